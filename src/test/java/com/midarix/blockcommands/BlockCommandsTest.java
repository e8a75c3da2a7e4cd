/*
 * Drives the mod through the stub game start and checks what it leaves behind: setup lines written
 * to standard error, the file config/blockedcommands.json, and whether GameStart.run answers with
 * the disabled message or with "Ran: " plus the line. Each test starts with no file, so a start
 * either writes the default tp, teleport and seed list or reads a list that the test wrote
 * beforehand.
 */
package com.midarix.blockcommands;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import net.minecraft.GameStart;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockCommandsTest {
    private static final String DISABLED = "This Command has been Disabled By the Owner";
    private final File file = new File("config/blockedcommands.json");
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final PrintStream err = System.err;
    private GameStart game;

    @BeforeEach
    void setUp() throws IOException {
        new File("config").mkdirs();
        Files.deleteIfExists(file.toPath());
        System.setErr(new PrintStream(log, true));
    }

    @AfterEach
    void stopGame() {
        System.setErr(err);
        // NeoForge.EVENT_BUS is static, so the mod built by one test would otherwise stay
        // registered and keep cancelling commands in later tests.
        if (game != null) NeoForge.EVENT_BUS.unregister(game.mod);
    }

    @Test
    void serverLoadsWithTheDefaultList() {
        game = new GameStart(null);
        assertTrue(log.toString().contains("BlockedCommands mod setup complete."));
        assertTrue(file.isFile());
        assertEquals(Set.of("tp", "teleport", "seed"), new CommandConfig(file).getBlockedCommands());
    }

    @Test
    void blocksListedCommandsWhateverTheirSlashNamespaceCaseOrRedirect() {
        game = new GameStart(null);
        assertEquals(DISABLED, game.run("tp @s 0 0 0"));
        assertTrue(log.toString().contains("Blocked command: tp @s 0 0 0"));
        // The nested execute becomes a chain of child contexts in GameStart.parse, so the final tp
        // sits two levels down and must still be found.
        for (String blocked : List.of("tp", "/seed", "minecraft:seed", "TP Bob", "execute as @a run execute at @s run tp @s ~ ~ ~")) {
            assertEquals(DISABLED, game.run(blocked), blocked);
        }
        // tpa shares the tp prefix but is another command, and an execute whose last command is
        // say is allowed.
        for (String allowed : List.of("tpa Bob", "execute as @a run say hi")) {
            assertEquals("Ran: " + allowed, game.run(allowed));
        }
    }

    @Test
    void nextStartBlocksWhatTheFileLists() throws IOException {
        // The entry is capitalised, so blocking "say hi" shows that file entries are matched
        // without regard to case.
        Files.writeString(file.toPath(), "[\"Say\"]");
        game = new GameStart(null);
        assertEquals(DISABLED, game.run("say hi"));
        assertEquals("Ran: tp @s", game.run("tp @s"));
        // An empty file and unclosed JSON are both expected to load as an empty set rather than
        // throw.
        Files.writeString(file.toPath(), "");
        assertEquals(Set.of(), new CommandConfig(file).getBlockedCommands());
        Files.writeString(file.toPath(), "[tp");
        assertEquals(Set.of(), new CommandConfig(file).getBlockedCommands());
    }

    @Test
    void clientLogsThePlayerNameAndOffersTheConfigScreen() {
        game = new GameStart("Alex");
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP"));
        assertTrue(log.toString().contains("MINECRAFT NAME >> Alex"));
        // The stub screen lists the registered config types, so COMMON shows that the common spec
        // was registered.
        assertTrue(assertInstanceOf(ConfigurationScreen.class, game.configScreen()).render().contains("COMMON"));
    }
}
