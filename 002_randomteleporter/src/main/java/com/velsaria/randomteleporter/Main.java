/*
 * Bukkit plugin entry point: on enable it registers the rt.use permission, binds the Random
 * command to a RandomTeleporter executor and saves the config with defaults, then logs the name
 * and version from plugin.yml, while disable only logs.
 */
package com.velsaria.randomteleporter;

import java.util.logging.Logger;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public Permission playerPermission = new Permission("rt.use");

    @Override
    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription(); //Getting information/data from the plugin.yml file.
        Logger logger = this.getLogger();
        PluginManager pm = this.getServer().getPluginManager();
        pm.addPermission(this.playerPermission);
        this.registerCommands();
        this.registerConfig();
        logger.info(pdfFile.getName() + " V." + pdfFile.getVersion() + " has been enabled");
    }

    @Override
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription(); //Getting information/data from the plugin.yml file.
        Logger logger = this.getLogger();
        logger.info(pdfFile.getName() + " V." + pdfFile.getVersion() + " has been disabled");
    }

    public void registerCommands() {
        // The Random command must be declared in plugin.yml, otherwise getCommand returns null and
        // this call fails during enable.
        this.getCommand("Random").setExecutor(new RandomTeleporter());
    }

    private void registerConfig() {
        // saveConfig then writes these merged defaults to the data folder, so missing keys appear
        // in the file.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
