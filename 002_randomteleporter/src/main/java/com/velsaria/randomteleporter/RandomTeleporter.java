/*
 * Runs the teleport command. The console and players without rt.use get the LackPerm message, in
 * red for players. Anyone else gets a random column from the config ranges, is placed two blocks
 * above the first non-air block found scanning down from y 150, and is told the whole-block
 * distance. The plugin is fetched when an executor is built, so Main must already be loaded by
 * then.
 */
package com.velsaria.randomteleporter;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomTeleporter implements CommandExecutor {

    private final Main plugin = JavaPlugin.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String lackPerm = this.plugin.getConfig().getString("LackPerm");
        if (!(sender instanceof Player)) {
            sender.sendMessage(lackPerm);
            return false;
        }
        Player player = (Player) sender;
        if (!player.hasPermission("rt.use")) {
            player.sendMessage(ChatColor.RED + lackPerm);
            return false;
        }
        Location originalLocation = player.getLocation();
        Random random = new Random();
        // Xmax is a span: nextInt gives 0 to Xmax - 1, so Xmin 200 and Xmax 100 give 200 to 299;
        // an Xmax of 0 or less makes nextInt throw.
        int x = random.nextInt(this.plugin.getConfig().getInt("Xmax")) + this.plugin.getConfig().getInt("Xmin");
        int z = random.nextInt(this.plugin.getConfig().getInt("Zmax")) + this.plugin.getConfig().getInt("Zmin");
        int y = 150;
        // Scan down from y=150 to y=0 for the first non-air block and land two blocks above it.
        Location teleportLocation = new Location(player.getWorld(), x, y, z);
        while (teleportLocation.getBlock().getType() == Material.AIR && y >= 0) {
            y = y - 1;
            teleportLocation = new Location(player.getWorld(), x, y, z);
        }
        // No solid block down to y 0 ends the command with false, and this method neither
        // teleports nor sends a message.
        if (y < 0) {
            return false;
        }
        player.teleport(new Location(player.getWorld(), x, y + 2.0D, z));
        // The distance runs to the found block, not the landing spot, and is truncated: a start of
        // (0, 65, 0) and a block at (3, 64, 4) give 5.09, shown as 5.
        player.sendMessage(ChatColor.LIGHT_PURPLE + "You have been teleported " + (int) teleportLocation.distance(originalLocation) + " blocks away!");
        return true;
    }
}
