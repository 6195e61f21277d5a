// Stand-in for the Bukkit API: operators hold every permission.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private Location location;
	private boolean op;

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
	}

	public Location getLocation() {
		return this.location;
	}

	public World getWorld() {
		return this.location.getWorld();
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String name) {
		return this.op;
	}

	@Override
	public void sendMessage(String message) {
		this.out.println("[" + this.name + "] " + message);
	}

	/**
	 * Unlike Bukkit, this returns nothing and prints a line to the server output.
	 */
	public void teleport(Location location) {
		this.location = location;
		this.out.println(this.name + " teleported to " + location.getX() + ", " + location.getY() + ", " + location.getZ());
	}
}
