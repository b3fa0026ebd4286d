package ru.tallavia.entermessages;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tallavia.entermessages.commands.EnterMessagesCommands;
import ru.tallavia.entermessages.events.JoinEvent;

/**
 * The main class: saves the default config, sets up the command and registers the listener.
 */
public class EnterMessages extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("entermessages").setExecutor(new EnterMessagesCommands(this));
        Bukkit.getPluginManager().registerEvents(new JoinEvent(this), this);
    }
}
