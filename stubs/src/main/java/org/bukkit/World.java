// Stand-in for a Bukkit world (see README): flat, solid at y 64 and below, air above.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	public Block getBlockAt(Location location) {
		return () -> location.getY() < 65 ? Material.STONE : Material.AIR;
	}
}
