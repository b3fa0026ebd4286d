// Bukkit API stand-in: a command sender, printing messages.
package org.bukkit.command;

import java.util.List;

public class CommandSender {

    private final String name;
    private final List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    /**
     * Only listed names count; Bukkit also weighs op status and defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String text) {
        System.out.println("[" + name + "] " + text);
    }
}
