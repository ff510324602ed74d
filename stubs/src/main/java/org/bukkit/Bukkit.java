package org.bukkit;

// Stand-in for Bukkit's static access to the running Server.
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Returns the Server itself, unlike Bukkit, which returns a PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}
}
