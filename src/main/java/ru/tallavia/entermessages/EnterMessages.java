package ru.tallavia.entermessages;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tallavia.entermessages.commands.EnterMessagesCommands;
import ru.tallavia.entermessages.events.JoinEvent;

/**
 * The plugin's main class: saves the default config, then sets up the command and the join and
 * leave listener.
 */
public class EnterMessages extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("entermessages").setExecutor(new EnterMessagesCommands(this));
        Bukkit.getPluginManager().registerEvents(new JoinEvent(this), this);
    }
}
