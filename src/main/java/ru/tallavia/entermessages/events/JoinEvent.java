/*
 * Listens for joins and quits and broadcasts configured messages to everyone online. The config is
 * read again on each event, so a reload takes effect at once. Each broadcast can be gated on the
 * moving player holding a configured permission. On join, the player also gets a personal message
 * from messages.personal, under its own enabled and permission flags. Templates turn "&" into "§"
 * and "{player}" into the player's display name.
 */
package ru.tallavia.entermessages.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.tallavia.entermessages.EnterMessages;

public class JoinEvent implements Listener {

    /**
     * Plugin handle, used only for config reads.
     */
    private EnterMessages plugin;

    public JoinEvent(EnterMessages enterMessages) {
        this.plugin = enterMessages;
    }

    @EventHandler
    public void join(PlayerJoinEvent evt) {
        Player player = evt.getPlayer();
        // The template is formatted before the permission check, so it is built even when nothing
        // is sent.
        String message = plugin.getConfig().getString("messages.join.message");
        message = message.replace("&","§");
        message = message.replace("{player}", player.getDisplayName());
        String permissionRequired = plugin.getConfig().getString("messages.join.permission-required");
        String permission = plugin.getConfig().getString("messages.join.permission");
        // Boolean.valueOf is true only for "true" in any letter case; anything else, including a
        // missing key, counts as false. With the flag on, everyone online sees the message only if
        // the joining player holds the permission. With it off, everyone online sees it.
        if (Boolean.valueOf(permissionRequired)) {
            if (player.hasPermission(permission)) {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    players.sendMessage(message);
                }
            }
        }
        else {
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.sendMessage(message);
            }
        }

        // The personal message is built on every join, but it is sent only when
        // messages.personal.enabled is "true", and then only to the joining player.
        String personal_enabled = plugin.getConfig().getString("messages.personal.enabled");
        String personal_string = plugin.getConfig().getString("messages.personal.message");
        personal_string = personal_string.replace("&","§");
        personal_string = personal_string.replace("{player}", player.getDisplayName());

        if (Boolean.valueOf(personal_enabled)) {
            String personal_permission_required = plugin.getConfig().getString("messages.personal.permission-required");
            // Same rule as the broadcast: when this flag is "true", the player must hold
            // messages.personal.permission.
            if (Boolean.valueOf(personal_permission_required)) {
                String personal_permission = plugin.getConfig().getString("messages.personal.permission");
                if (player.hasPermission(personal_permission)) {
                    player.sendMessage(personal_string);
                }
            }
            else {
                player.sendMessage(personal_string);
            }
        }
    }

    @EventHandler
    public void leave(PlayerQuitEvent evt) {
        Player player = evt.getPlayer();
        String message = plugin.getConfig().getString("messages.leave.message");
        message = message.replace("&","§");
        message = message.replace("{player}", player.getDisplayName());
        String permissionRequired = plugin.getConfig().getString("messages.leave.permission-required");
        String permission = plugin.getConfig().getString("messages.leave.permission");
        // This is the join check turned around. When the flag is not "true", everyone gets the
        // message and the method returns. Otherwise the message goes out only if the leaving
        // player holds messages.leave.permission, and nothing is sent when they don't.
        if (!Boolean.valueOf(permissionRequired)) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.sendMessage(message);
            }
            return;
        }
        if (player.hasPermission(permission)) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.sendMessage(message);
            }
            return;
        }
    }
}
