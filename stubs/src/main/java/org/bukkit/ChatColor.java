package org.bukkit;

// Stand-in for Bukkit's ChatColor.
public enum ChatColor {
	/**
	 * Only four of Bukkit's colors exist in this stub.
	 */
	BLUE('9'), GREEN('a'), GOLD('6'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
	}
}
