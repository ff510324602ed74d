package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's FileConfiguration: nested maps behind dotted paths, kept in a YAML file.
public class FileConfiguration {
	private final File file;
	private Map<String, Object> map = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			map = new Yaml().load(Files.readString(file.toPath()));
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads only loaded or set values; Bukkit's get falls back to defaults, which this stub
	 * ignores until copyDefaults copies them in.
	 */
	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.compute(keys[i], (key, old) -> old instanceof Map ? old : new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public List<String> getStringList(String path) {
		return new ArrayList<>(get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of());
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		// The deep flag is ignored, so only the section's direct keys come back.
		return get(path) instanceof Map<?, ?> section ? deep -> (Set<String>) section.keySet() : null;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach((path, value) -> {
				if (get(path) == null) {
					set(path, value);
				}
			});
		}
	}
}
