/*
 * Handles the plugin's command for players. Console senders are turned away, and players without
 * entermessages.use get the configured denial text. For everyone else the first argument chooses
 * between reloading the config, showing the personal MOTD to the sender, and broadcasting a join
 * or leave message under any given name. Message templates are read from the plugin's config, with
 * "&" turned into the "§" color marker and "{player}" replaced by a name before sending. Every
 * path returns true, so Bukkit never prints the command's usage line.
 */
package ru.tallavia.entermessages.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tallavia.entermessages.EnterMessages;

public class EnterMessagesCommands implements CommandExecutor {

    /**
     * Plugin handle, used only to read and reload its config.
     */
    private EnterMessages plugin;

    public EnterMessagesCommands(EnterMessages enterMessages) {
        this.plugin = enterMessages;
    }

    /**
     * Colored "EM >>" tag placed before the command's own replies. It ends in white, so the text
     * after it starts white.
     */
    public static final String PREFIX = ChatColor.GOLD + "" + ChatColor.BOLD + "EM " + ChatColor.DARK_AQUA + ">> " + ChatColor.WHITE;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(PREFIX + "Сообщение должно быть отправлено от имени игрока, а не консоли!");
            return true;
        }

        // This check runs after the console check, so only players reach it. The denial text comes
        // from messages.permissions.cant.
        if (!sender.hasPermission("entermessages.use")) {
            String cant_string = plugin.getConfig().getString("messages.permissions.cant");
            cant_string = cant_string.replace("&","§");
            cant_string = cant_string.replace("{player}", sender.getName());
            sender.sendMessage(cant_string);
            return true;
        }

        Player player = (Player) sender;

        // With no arguments the sender gets a help list built from the label they typed, so an
        // alias shows as typed.
        if (args.length == 0) {
            player.sendMessage("\n\n" + PREFIX + "Reload plugin - "+ ChatColor.YELLOW + "/" + label + " reload");
            player.sendMessage(PREFIX + "Show Custom MOTD - "+ ChatColor.YELLOW + "/" + label + " motd");
            player.sendMessage(PREFIX + "Fake join/quit message - "+ ChatColor.YELLOW + "/" + label + " fake <join|quit> <playername>" + "\n\n");
            return true;
        }

        // Unlike motd and fake, this match is case-sensitive, so "Reload" falls through to the
        // final return.
        if (args[0].equals("reload")) {
            plugin.reloadConfig();
            sender.sendMessage(PREFIX + ChatColor.YELLOW + "has been reloaded!");
            return true;
        }

        if (args[0].equalsIgnoreCase("motd")) {
            String personal_string = plugin.getConfig().getString("messages.personal.message");
            personal_string = personal_string.replace("&","§");
            // Uses the sender's display name, as the join listener does for the same template.
            personal_string = personal_string.replace("{player}", player.getDisplayName());
            player.sendMessage("\n\n" + PREFIX + ChatColor.YELLOW + "MOTD:" + "\n\n" + personal_string);
            return true;
        }

        if (args[0].equalsIgnoreCase("fake")) {
            // With fewer than three arguments, or an action other than join or quit, the sender
            // sees the fake usage line instead.
            if (args.length < 3) {
                player.sendMessage(PREFIX + "Fake join/quit message - "+ ChatColor.YELLOW + "/" + label + " fake <join|quit> <playername>" + "\n\n");
                return true;
            }

            if (!args[1].equalsIgnoreCase("join") && !args[1].equalsIgnoreCase("quit")) {
                player.sendMessage(PREFIX + "Fake join/quit message - "+ ChatColor.YELLOW + "/" + label + " fake <join|quit> <playername>" + "\n\n");
                return true;
            }

            // "quit" maps to the "leave" section of the config
            String type = args[1].equalsIgnoreCase("join") ? "join" : "leave";

            String message = plugin.getConfig().getString("messages." + type + ".message");
            message = message.replace("&","§");
            // The name is inserted exactly as typed, and no player by that name has to exist or be
            // online.
            message = message.replace("{player}", args[2]);

            for (Player players : Bukkit.getOnlinePlayers()) {
                players.sendMessage(message);
            }


            return true;
        }
        // Any other first argument ends here without a reply.
        return true;
    }
}
