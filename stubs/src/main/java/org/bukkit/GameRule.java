package org.bukkit;

// Stand-in for Bukkit's GameRule.
public final class GameRule<T> {
	public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mobGriefing");

	final String name;

	private GameRule(String name) {
		this.name = name;
	}
}
