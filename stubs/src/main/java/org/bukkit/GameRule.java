package org.bukkit;

// Stand-in for Bukkit's GameRule.
public record GameRule<T>(String name) {
	public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mobGriefing");
}
