// Stand-in for a Bukkit server (see README).
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
	}

	public File getPluginsFolder() {
		return this.pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	public Command getPluginCommand(String name) {
		return this.commands.get(name.toLowerCase());
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(this, loader);
		for (Object name : plugin.getDescription().getCommands().keySet()) {
			this.commands.put(name.toString().toLowerCase(), new Command());
		}
		this.plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Unlike Bukkit, which gives null for a player not online, this creates the player at (0, 65,
	 * 0) on first lookup.
	 */
	public Player getPlayer(String name) {
		return this.players.computeIfAbsent(name, n -> new Player(n, new Location(this.world, 0, 65, 0), this.out));
	}

	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("op")) {
				this.getPlayer(words[1]).setOp(true);
				return;
			}
			CommandSender sender = words[0].equals("console") ? message -> this.out.println("[console] " + message) : this.getPlayer(words[0]);
			Command command = this.getPluginCommand(words[1]);
			if (command == null) {
				sender.sendMessage("Unknown command: " + words[1]);
			} else {
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		} catch (RuntimeException e) {
			e.printStackTrace(this.out);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}));
		}
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			if (!line.isEmpty()) {
				server.dispatch(line);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}
}
