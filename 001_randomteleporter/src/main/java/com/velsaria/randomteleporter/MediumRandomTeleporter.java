/*
 * Handles the medium random-teleport command for players holding rt.use.medium, reading
 * MediumXmin, MediumXmax, MediumZmin and MediumZmax from the config on each call. It picks a
 * random x and z and scans that column down from y=150 for the first non-air block. It then
 * teleports the player two blocks above it in their current world and reports the distance.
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

public class MediumRandomTeleporter implements CommandExecutor {

	private Main plugin;

	public MediumRandomTeleporter(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		final String LackPerm = plugin.getConfig().getString("LackPerm");

		if (!(sender instanceof Player)) {
			sender.sendMessage(LackPerm);
			return false;
		}

		Player player = (Player) sender;

		// A player without the node gets the LackPerm text in red and a false return.
		if (!player.hasPermission("rt.use.medium")) {
			player.sendMessage(ChatColor.RED + plugin.getConfig().getString("LackPerm"));
			return false;
		}
		
		Location originalLocation = player.getLocation();
		Random random = new Random();
		Location teleportLocation = null;
		int xmin = plugin.getConfig().getInt("MediumXmin");
		int xmax = plugin.getConfig().getInt("MediumXmax");
		int zmin = plugin.getConfig().getInt("MediumZmin");
		int zmax = plugin.getConfig().getInt("MediumZmax");
		// x falls in [xmin, xmin+xmax-1]: MediumXmin=200, MediumXmax=800 gives 200..999. A
		// non-positive MediumXmax makes nextInt throw.
		int x = random.nextInt(xmax) + xmin;
		int y = 150;
		int z = random.nextInt(zmax) + zmin;
		boolean isOnLand = false;
		// Scan downwards from y=150 to y=0 for the first non-air block
		while (!isOnLand && y >= 0) {
			teleportLocation = new Location(player.getWorld(), x, y, z);
			// Any type other than AIR counts as ground, including water, leaves or lava.
			if (teleportLocation.getBlock().getType() != Material.AIR) {
				isOnLand = true;
			} else {
				y = (y-1);
			}
		}
		// Reached only when all 151 blocks from 150 down to 0 are air; returning false shows the
		// usage text.
		if (!isOnLand) {
			return false;
		}
		player.teleport(new Location(player.getWorld(),teleportLocation.getX(),teleportLocation.getY() + 2.0D,teleportLocation.getZ()));
		// The reported distance is straight-line from the found block, not the arrival point, and
		// the int cast truncates it.
		player.sendMessage(ChatColor.LIGHT_PURPLE + "You have been teleported " + (int) teleportLocation.distance(originalLocation) + " blocks away!");

		return true;
	}

}
