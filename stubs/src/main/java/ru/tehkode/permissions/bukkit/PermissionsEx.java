package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

// Stand-in for the PermissionsEx plugin: each instance has a fresh PermissionManager.
public class PermissionsEx extends JavaPlugin {
	private static PermissionManager manager;

	public PermissionsEx() {
		manager = new PermissionManager();
	}

	public static PermissionManager getPermissionManager() {
		return manager;
	}
}
