// Stand-in for the Bukkit API: a permission that, as on a server, only operators hold.
package org.bukkit.permissions;

public class Permission {
	public Permission(String name) {
	}
}
