// Minecraft server stand-in: loads the plug-in and plays console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class loads the plug-in named by plugin.yml from the
 * classpath and enables it in its constructor.
 */
public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new LinkedHashMap<>();

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, settings) -> {
            Command command = new Command();
            commands.put(name, command);
            settings.getOrDefault("aliases", List.of()).forEach(alias -> commands.put(alias, command));
        });
        plugin.onEnable();
    }

    public void type(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[1].equals("join")) {
            players.put(words[0], new Player(words[0], Arrays.asList(words).subList(2, words.length)));
            pluginManager.callEvent(new PlayerJoinEvent(players.get(words[0])));
        } else if (words[1].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(players.get(words[0])));
            players.remove(words[0]);
        } else {
            CommandSender sender = words[0].equals("console") ? new CommandSender("console", List.of()) : players.get(words[0]);
            // Lookup is case-sensitive here, whereas Bukkit's command map lower-cases labels.
            Command command = commands.get(words[1].substring(1));
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else {
                command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            server.type(input.nextLine());
        }
    }
}
