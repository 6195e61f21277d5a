// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public static JavaPlugin load(Server server, ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		PLUGINS.put(plugin.getClass(), plugin);
		return plugin;
	}

	/**
	 * An unregistered class gives null here, where Bukkit throws IllegalArgumentException.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(PLUGINS.get(type));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return this.description;
	}

	public Logger getLogger() {
		return Logger.getLogger(this.description.getName());
	}

	public Server getServer() {
		return this.server;
	}

	public Command getCommand(String name) {
		return this.server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = new FileConfiguration(new File(this.server.getPluginsFolder(), this.description.getName() + "/config.yml"),
					this.getClass().getClassLoader().getResourceAsStream("config.yml"));
		}
		return this.config;
	}

	public void saveConfig() {
		// A failed write throws here, where Bukkit logs it instead.
		this.getConfig().save();
	}
}
