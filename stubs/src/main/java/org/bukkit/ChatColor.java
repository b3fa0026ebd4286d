// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), BOLD('l'), DARK_AQUA('3'), WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
