// Bukkit API stand-in: chat colour codes.
package org.bukkit;

public final class ChatColor {

    public static final String GOLD = "§6", BOLD = "§l", DARK_AQUA = "§3", WHITE = "§f", YELLOW = "§e";
}
