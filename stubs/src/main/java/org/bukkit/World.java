package org.bukkit;

import java.util.*;

// Stand-in for a Bukkit World.
public class World {
	private final String name;
	private final Map<GameRule<?>, Object> rules = new HashMap<>();

	World(String name) {
		this.name = name;
	}

	/**
	 * Returns nothing, where Bukkit's setGameRule returns whether the value was set.
	 */
	public <T> void setGameRule(GameRule<T> rule, T value) {
		rules.put(rule, value);
		System.out.println("[" + name + "] " + rule.name() + " = " + value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getGameRuleValue(GameRule<T> rule) {
		return (T) rules.get(rule);
	}
}
