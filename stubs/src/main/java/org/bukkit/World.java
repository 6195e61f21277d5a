// Stand-in for a Bukkit world (see README).
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	public Block getBlockAt(Location location) {
		return () -> location.getY() < 65 && Math.abs(location.getX()) < 3e7 && Math.abs(location.getZ()) < 3e7 ? Material.STONE : Material.AIR;
	}
}
