package ru.tehkode.permissions;

import java.util.*;

// Stand-in for PermissionsEx's PermissionManager.
public class PermissionManager {
	/**
	 * Groups exist only in this map and are lost with the manager, unlike PermissionsEx's stored
	 * groups.
	 */
	private final Map<String, Group> groups = new HashMap<>();

	public Group getGroup(String name) {
		return groups.computeIfAbsent(name, key -> new Group(key, new ArrayList<>(), new HashMap<>()));
	}

	public record Group(String name, List<String> permissions, Map<String, String> options) {
		public void addPermission(String permission) {
			permissions.add(permission);
			System.out.println("group " + name + " gets " + permission);
		}

		public void removePermission(String permission) {
			permissions.remove(permission);
			System.out.println("group " + name + " loses " + permission);
		}

		public void setOption(String option, String value) {
			options.put(option, value);
			System.out.println("group " + name + " " + option + ": '" + value + "'");
		}
	}
}
