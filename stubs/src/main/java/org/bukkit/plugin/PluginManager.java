// Stand-in for the Bukkit API: the stand-in server gives every permission to operators alone.
package org.bukkit.plugin;

import org.bukkit.permissions.Permission;

public class PluginManager {
	public void addPermission(Permission permission) {
	}
}
