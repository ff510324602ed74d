package org.bukkit.configuration;

import java.util.Set;

// Stand-in for Bukkit's ConfigurationSection.
public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
}
