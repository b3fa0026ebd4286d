/*
 * Drives the plug-in with console lines such as "Bob join entermessages.use" or "Bob /em motd" and
 * compares captured standard output, where each message shows as "[name] text". The server is
 * built lazily on the first type call, so edit can first create it, which copies the default
 * config.yml, and then rewrite that file. Setting server to null makes the next type build a new
 * server and plug-in over the same temp folder, which keep the edited file.
 */
package ru.tallavia.entermessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays console lines on the stand-in server and checks what is sent.
 */
class EnterMessagesTest {

    @TempDir
    Path folder;
    /**
     * Null until the first type call; a test resets it to get a fresh server.
     */
    private Server server;

    /**
     * The server is created while System.out is redirected, so anything printed while enabling the
     * plug-in is captured as well.
     */
    private String type(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        if (server == null) {
            server = new Server(folder.toFile());
        }
        for (String line : lines) {
            server.type(line);
        }
        System.setOut(console);
        return out.toString("UTF-8");
    }

    /**
     * Calling type with no lines only makes sure the server exists, so config.yml is in the data
     * folder before the text replace.
     */
    private void edit(String from, String to) throws Exception {
        type();
        // The folder name comes from the name key of plugin.yml.
        Path config = folder.resolve("EnterMessages/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @Test
    void joinAndQuitReachEveryoneOnline() throws Exception {
        // Alex's own join output is thrown away; with required false by default, Bob needs no
        // flags for his join, welcome and leave lines.
        type("Alex join");
        assertEquals("[Alex] §eBob joined\n[Bob] §eBob joined\n[Bob] §6Welcome, Bob!\n[Alex] §eBob left\n"
            + "[Bob] §eBob left\n", type("Bob join", "Bob quit"));
    }

    @Test
    void flagsLimitTheMessages() throws Exception {
        // Alex holds no flags, so his join and quit are not announced, yet he still receives Bob's
        // join; Bob's leave reaches only Bob because Alex has already quit.
        edit("required: false", "required: true");
        assertEquals("[Alex] §eBob joined\n[Bob] §eBob joined\n[Bob] §6Welcome, Bob!\n[Bob] §eBob left\n",
            type("Alex join", "Bob join entermessages.join entermessages.leave entermessages.personal", "Alex quit",
                "Bob quit"));
        // The next type builds a new server; Alex is dropped with the old one, with no quit line.
        server = null;
        // Every "enabled: true" in the file is replaced; only the join line remains, not the
        // welcome, although Alex holds both flags.
        edit("enabled: true", "enabled: false");
        assertEquals("[Alex] §eAlex joined\n", type("Alex join entermessages.join entermessages.personal"));
    }

    @Test
    void helpListsTheSubcommands() throws Exception {
        // (?s) lets .* span newlines, so the three subcommands only need to appear in this order.
        assertTrue(type("Bob join entermessages.use", "Bob /em").matches("(?s).*/em reload.*/em motd.*/em fake.*"));
    }

    @Test
    void motdShowsThePersonalMessageAndReloadReadsItAgain() throws Exception {
        assertTrue(type("Bob join entermessages.use", "Bob /em motd")
            .endsWith("[Bob] \n\n§6§lEM §3>> §f§eMOTD:\n\n§6Welcome, Bob!\n"));
        // The motd after /em reload must show the edited text.
        edit("Welcome", "Hello");
        assertTrue(type("Bob /em reload", "Bob /em motd").matches("(?s).*has been reloaded!\n.*:\n\n§6Hello, Bob!\n"));
    }

    @Test
    void fakeReachesEveryoneOnlineOrAnswersTheUsage() throws Exception {
        // Only Bob can use the command; Alex is there to receive.
        type("Alex join", "Bob join entermessages.use");
        // Sam never becomes a player, yet the fake lines match real join and leave lines and reach
        // both online players.
        assertEquals("[Alex] §eSam joined\n[Bob] §eSam joined\n[Alex] §eSam left\n[Bob] §eSam left\n",
            type("Bob /em fake join Sam", "Bob /em fake quit Sam"));
        // A missing name and an action other than join or quit both get this usage reply, which
        // ends in two blank lines.
        String usage = "[Bob] §6§lEM §3>> §fFake join/quit message - §e/em fake <join|quit> <playername>\n\n\n";
        assertEquals(usage + usage, type("Bob /em fake join", "Bob /em fake kick Sam"));
    }

    @Test
    void refusesTheConsoleAndPlayersWithoutPermission() throws Exception {
        type("Alex join");
        assertTrue(type("console /em").startsWith("[console] §6§lEM §3>> §fСообщение"));
        // Alex lacks entermessages.use.
        assertEquals("[Alex] §cAlex, you may not do that.\n", type("Alex /em motd"));
    }
}
