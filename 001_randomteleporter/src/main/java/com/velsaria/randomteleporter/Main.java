/*
 * Plugin entry point. On enable it registers the three range permissions, binds two command names
 * to each teleporter, and writes the default config to disk. On disable it saves the config again.
 * Each teleporter keeps this instance and reads its config values from it on every command.
 */
package com.velsaria.randomteleporter;

import java.util.logging.Logger;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	public Permission rtShortPermission = new Permission("rt.use.short");
	public Permission rtMediumPermission = new Permission("rt.use.medium");
	public Permission rtFarPermission = new Permission("rt.use.far");

	@Override
	public void onEnable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();

		PluginManager pm = this.getServer().getPluginManager();
		pm.addPermission(rtShortPermission);
		pm.addPermission(rtMediumPermission);
		pm.addPermission(rtFarPermission);

		
		// Commands are bound before the config is written, which is harmless because executors
		// only read config when a command runs.
		registerCommands();
		registerConfig();

		logger.info(pdfFile.getName() + " V." + pdfFile.getVersion() + " has been enabled");

	}
	
	@Override
	public void onDisable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();

		logger.info(pdfFile.getName() + " V." + pdfFile.getVersion() + " has been disabled");
		saveConfig();
	}
	
	public void registerCommands() {
		
		// Each name gets its own executor instance. Every name must be declared in the plugin
		// descriptor, or getCommand returns null and enabling fails.
		getCommand("RandomS").setExecutor(new ShortRandomTeleporter(this));
		getCommand("RS").setExecutor(new ShortRandomTeleporter(this));
		getCommand("RandomM").setExecutor(new MediumRandomTeleporter(this));
		getCommand("RM").setExecutor(new MediumRandomTeleporter(this));
		getCommand("RandomF").setExecutor(new FarRandomTeleporter(this));
		getCommand("RF").setExecutor(new FarRandomTeleporter(this));

	}
	private void registerConfig(){
		// copyDefaults(true) fills keys missing from the saved file with the bundled config.yml
		// defaults before saveConfig writes them out.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}

}
