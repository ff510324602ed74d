package ru.tehkode.permissions;

import java.util.*;

// Stand-in for PermissionsEx's PermissionManager.
public class PermissionManager {
	private final Map<String, Group> groups = new HashMap<>();

	public Group getGroup(String name) {
		return groups.computeIfAbsent(name, Group::new);
	}

	public static class Group {
		private final String name;
		private final List<String> permissions = new ArrayList<>();
		private final Map<String, String> options = new HashMap<>();

		Group(String name) {
			this.name = name;
		}

		public void addPermission(String permission) {
			permissions.add(permission);
			System.out.println("group " + name + " gets " + permission);
		}

		public void setOption(String option, String value) {
			options.put(option, value);
			System.out.println("group " + name + " " + option + ": '" + value + "'");
		}

		public List<String> getPermissions() {
			return permissions;
		}

		public String getOption(String option) {
			return options.get(option);
		}
	}
}
