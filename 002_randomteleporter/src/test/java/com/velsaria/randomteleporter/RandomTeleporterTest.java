/*
 * Checks the single-command teleporter through the stub server: run builds a fresh server over the
 * temporary plugins folder, enables the plugin, dispatches the lines and returns all printed
 * output, so later runs in one test read the config written earlier.
 */
package com.velsaria.randomteleporter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomTeleporterTest {

    @TempDir
    File folder;
    Server server;

    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        this.server = new Server(this.folder, new PrintStream(out, true));
        this.server.load(this.getClass().getClassLoader());
        for (String line : lines) {
            this.server.dispatch(line);
        }
        return out.toString();
    }

    @Test
    void enableWritesTheConfig() throws Exception {
        this.run();
        assertEquals(new String(this.getClass().getResourceAsStream("/config.yml").readAllBytes()),
                Files.readString(new File(this.folder, "RandomTeleporter/config.yml").toPath()));
    }

    @Test
    void teleportsAnOp() throws Exception {
        String out = this.run("op Steve", "Steve random");
        var to = this.server.getPlayer("Steve").getLocation();
        // The bundled ranges must put x and z in 0 to 999, and y 66 is two above the stub world's
        // top solid block at 64.
        assertTrue(to.getX() >= 0 && to.getX() < 1000 && to.getZ() >= 0 && to.getZ() < 1000 && to.getY() == 66);
        int distance = (int) Math.sqrt(to.getX() * to.getX() + 1 + to.getZ() * to.getZ());
        assertTrue(out.endsWith("\u00a7dYou have been teleported " + distance + " blocks away!\n"), out);
        // Only Xmin changes, so the other keys fall back to the bundled defaults; x then starts at
        // 30000000, where the stub world has no solid block, so the command must return quietly.
        Files.writeString(new File(this.folder, "RandomTeleporter/config.yml").toPath(), "Xmin: 30000000\n");
        assertEquals("", assertTimeoutPreemptively(java.time.Duration.ofSeconds(9), () -> this.run("op Steve", "Steve random")));
    }

    @Test
    void refusesANonOpAndTheConsole() throws Exception {
        String refusal = "You do not have permission to use this command!\n";
        // Command lookup lowercases the name, so Random reaches the random command.
        assertEquals("[Alex] \u00a7c" + refusal + "[console] " + refusal, this.run("Alex Random", "console Random"));
    }
}
