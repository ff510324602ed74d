package org.bukkit;

// Stand-in for Bukkit's ChatColor.
public enum ChatColor {
	BLUE, GREEN, GOLD, YELLOW;

	@Override
	public String toString() {
		return "\u00a7" + "9a6e".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
	}
}
