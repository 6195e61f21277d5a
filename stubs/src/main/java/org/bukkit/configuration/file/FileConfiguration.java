// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		if (file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				// An empty file makes this throw, where Bukkit loads it as an empty config.
				this.values.putAll(new Yaml().<Map<String, Object>>load(reader));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private Object get(String path) {
		return this.values.getOrDefault(path, this.defaults.get(path));
	}

	public String getString(String path) {
		// A key missing from both maps gives the text "null" here, where Bukkit returns null.
		return String.valueOf(this.get(path));
	}

	public int getInt(String path) {
		return this.get(path) instanceof Number number ? number.intValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}

	public void save() {
		Map<String, Object> map = new LinkedHashMap<>(this.copyDefaults ? this.defaults : Map.of());
		map.putAll(this.values);
		this.file.getParentFile().mkdirs();
		try {
			Files.writeString(this.file.toPath(), new Yaml().dumpAsMap(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
