// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from and written to a YAML file; SnakeYAML does the parsing and writing.
 */
public class YamlConfiguration extends ConfigurationSection {
	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	/**
	 * Replaces what was held by the file's content; an empty file loads as empty. A file that is not
	 * a YAML mapping leaves the configuration as it was.
	 */
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		Object loaded;
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			loaded = new Yaml().load(reader);
		} catch (RuntimeException e) {
			throw new IOException("Cannot read " + file + ": " + e.getMessage(), e);
		}
		if (loaded != null && !(loaded instanceof Map)) {
			throw new IOException(file + " is not a YAML mapping");
		}
		values.clear();
		if (loaded != null) {
			values.putAll((Map<String, Object>) loaded);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
