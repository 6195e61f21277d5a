/*
 * Drives the plugin through the stub server: each run builds a fresh server over one temporary
 * plugins folder, enables the plugin, dispatches the lines and returns the printed output, so a
 * config written by one run is read by the next run in the same test.
 */
package com.velsaria.randomteleporter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MainTest {

	static final String REFUSAL = "You do not have permission to use this command!\n";

	@TempDir
	File folder;
	Server server;

	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		server = new Server(folder, new PrintStream(out, true));
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}

	@Test
	void enableMakesEveryCommandAnswerAndWritesTheConfig() throws Exception {
		String out = run("console RandomS", "console RS", "console RandomM", "console RM", "console RandomF", "console RF");
		assertEquals(("[console] " + REFUSAL).repeat(6), out);
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()),
				Files.readString(folder.toPath().resolve("RandomTeleporter/config.yml")));
	}

	@ParameterizedTest
	@CsvSource({"RS, 0, 100", "RandomM, 200, 300", "RF, 1000, 500"})
	void teleportsAnOpIntoItsRange(String command, int min, int span) throws Exception {
		String out = run("op Steve", "Steve " + command);
		var to = server.getPlayer("Steve").getLocation();
		// Players start at (0, 65, 0) and the stub world is solid below 65, so landing two above
		// the top block at 64 gives y 66.
		assertTrue(to.getX() >= min && to.getX() < min + span && to.getZ() >= min && to.getZ() < min + span && to.getY() == 66);
		// The + 1 is the one-block height gap squared: x 30 and z 40 give sqrt(2501), shown as 50.
		int distance = (int) Math.sqrt(to.getX() * to.getX() + 1 + to.getZ() * to.getZ());
		assertTrue(out.endsWith("\u00a7dYou have been teleported " + distance + " blocks away!\n"), out);
	}

	@Test
	void refusesANonOpAndTheConsole() throws Exception {
		assertEquals("[Alex] \u00a7c" + REFUSAL + "[console] " + REFUSAL, run("Alex RM", "console RF"));
	}

	@Test
	void keepsAnEditedValueAndWritesBackARemovedKey() throws Exception {
		Path config = Files.createDirectory(folder.toPath().resolve("RandomTeleporter")).resolve("config.yml");
		Files.writeString(config, "ShortXmin: 5000\nShortXmax: 1\n");
		run("op Steve", "Steve RandomS");
		// A span of 1 leaves no room for a random offset, so x must equal the edited 5000.
		assertEquals(5000, server.getPlayer("Steve").getLocation().getX());
		// LackPerm, absent from the edited file, must come back while both edited values stay as
		// written.
		assertTrue(Files.readString(config).matches("LackPerm: You do not(.|\n)*ShortXmin: 5000\nShortXmax: 1\n(.|\n)*"));
		Files.writeString(config, "ShortXmin: 30000000\nMediumXmin: 30000000\nFarXmin: 30000000\n");
		// At 30000000 every column is air in the stub world, so each command must print nothing
		// and end within nine seconds.
		assertEquals("", assertTimeoutPreemptively(java.time.Duration.ofSeconds(9), () -> run("op Steve", "Steve RS", "Steve RM", "Steve RF")));
	}
}
