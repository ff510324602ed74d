package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin.
public abstract class JavaPlugin implements Plugin {
	private String name;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public void init(String name, File dataFolder, Set<String> commandNames) throws IOException {
		this.name = name;
		// The config is read once here, with no defaults from a bundled config.yml, unlike
		// Bukkit's getConfig.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
		commandNames.forEach(command -> commands.put(command, new Command()));
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}
}
