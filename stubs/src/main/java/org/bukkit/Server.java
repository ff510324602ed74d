package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Minecraft server and its plugin manager: loads plugins, runs console commands.
public class Server implements CommandSender {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	/**
	 * This stub always has the same two worlds, whatever plugins are loaded.
	 */
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"));

	public Server() {
		Bukkit.server = this;
	}

	@SuppressWarnings("unchecked")
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
		plugin.init(name, new File(file.getAbsoluteFile().getParentFile(), name), commands.keySet());
		plugins.put(name, plugin);
	}

	public void enablePlugins() {
		new ArrayList<>(plugins.values()).forEach(Plugin::onEnable);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void disablePlugin(Plugin plugin) {
		// Unlike Bukkit, which keeps a disabled plugin registered, this removes it, so getPlugin
		// then gives null.
		plugins.values().remove(plugin);
		plugin.onDisable();
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins.values()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage("/" + words[0]);
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage("An internal error occurred while attempting to perform this command");
				}
				return true;
			}
		}
		return false;
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args) {
			server.loadPlugin(new File(arg));
		}
		server.enablePlugins();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			if (!server.dispatchCommand(server, line)) {
				server.sendMessage("Unknown command.");
			}
		}
		new ArrayList<>(server.plugins.values()).forEach(server::disablePlugin);
	}
}
