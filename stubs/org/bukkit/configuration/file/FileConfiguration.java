package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's FileConfiguration: the keys of one YAML file, read when it is made.
 */
public class FileConfiguration {
	private final File file;
	/**
	 * Keys are kept flat, so a dotted path is not split into sections as in Bukkit; save reuses
	 * the file that was read.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if(file.exists()) {
			try(Reader in = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if(read != null) {
					values.putAll(read);
				}
			}
		}
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path, int def) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save() throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}
}
