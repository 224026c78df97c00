/*
 * Keeps config.yml in one shared static YamlConfiguration, with the file kept in the WardrobePlus
 * data folder. Most readers reload the file from disk before reading, so edits made on disk show
 * up without a restart. Writers go through saveConfigs, which is gated by the loaded flag.
 * setupConfigs either writes a full default layout into a new file or adds the particles and
 * enabled-worlds keys to an existing one. getConfigSection, setValue and getValue call
 * setupConfigs first when the file is missing.
 */
package me.venom.wdp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles the configuration files
 */
public class Utils {
	public static YamlConfiguration config = new YamlConfiguration();
	/**
	 * The path is built once, when the class initializes, so the WardrobePlus plugin must already
	 * be registered the first time Utils is touched.
	 */
	public static File file = new File(
			Bukkit.getPluginManager().getPlugin("WardrobePlus").getDataFolder() + File.separator + "config.yml");

	/**
	 * False after a load fails, so that the file the user is mending is not saved over.
	 */
	private static boolean loaded = false;

	/**
	 * Runs before almost every read, so each getter costs a disk read and returns what is on disk
	 * at that moment.
	 */
	public static void loadConfigs() {
		try {
			// Load errors are only printed, so readers carry on with whatever config holds, and
			// saves wait for the next good load.
			config.load(file);
			loaded = true;
		} catch (Exception e) {
			loaded = false;
			e.printStackTrace();
		}
	}

	/**
	 * A failed write is only printed, so a caller cannot tell whether the value reached disk.
	 */
	public static void saveConfigs() {
		try {
			if (loaded) {
				config.save(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the path is absent or is a plain value rather than a section.
	 */
	public static ConfigurationSection getConfigSection(String path) {
		if (!file.exists()) {
			setupConfigs();
		}
		loadConfigs();
		return config.getConfigurationSection(path);
	}

	/**
	 * Reloads first so that a save writes back values edited on disk alongside this one.
	 */
	public static void setValue(String path, Object value) {
		if (!file.exists()) {
			setupConfigs();
		}
		loadConfigs();
		config.set(path, value);
		saveConfigs();
	}

	/**
	 * Writes only when the path is absent, so a value the user has set is kept; unlike setValue,
	 * it does not create a missing file.
	 */
	protected static void setConfigValue(String path, Object value) {
		loadConfigs();
		if (!config.contains(path)) {
			config.set(path, value);
			saveConfigs();
		}
	}

	public static Object getValue(String path) {
		if (!file.exists()) {
			setupConfigs();
		}
		loadConfigs();
		return config.get(path);
	}

	/**
	 * Unlike the getters, this does not reload, so it reflects the last load.
	 */
	public static Boolean contains(String path) {
		return config.contains(path);
	}

	public static String getString(String path) {
		loadConfigs();
		return config.getString(path);
	}

	/**
	 * When the path is missing, Bukkit returns 0 here, false from getBoolean and an empty list
	 * from getStringList.
	 */
	public static int getInteger(String path) {
		loadConfigs();
		return config.getInt(path);
	}

	public static boolean getBoolean(String path) {
		loadConfigs();
		return config.getBoolean(path);
	}

	public static List<String> getStringList(String path) {
		loadConfigs();
		return config.getStringList(path);
	}

	public static void setupConfigs() {
		if (!file.exists()) {
			try {
				// The folder is made first because createNewFile fails without its parent. A
				// failure is only logged; the load below then fails, loaded stays false, and the
				// save at the end is skipped.
				Bukkit.getPluginManager().getPlugin("WardrobePlus").getDataFolder().mkdirs();
				file.createNewFile();
			} catch (Exception e) {
				Bukkit.getLogger().severe(e.getMessage());
			}
			// Loading the new empty file sets loaded to true, so the save after the defaults is
			// allowed through.
			loadConfigs();
			List<String> worlds = new ArrayList<String>();
			worlds.add("world");
			worlds.add("world2");
			config.set("enabled-worlds", worlds);
			config.set("particles.enabled", true);
			config.set("particles.type", "HAPPY_VILLAGER");
			config.set("wardrobe.slot", 8);
			config.set("wardrobe.name", "&6&lWardrobe");
			config.set("wardrobe.lore.enabled", true);
			config.set("wardrobe.lore.lore", "&cThis is &4lore");
			config.set("wardrobe.inventory.name", "&a&lWardrobe");
			config.set("hats.inventory.name", "&b&lHats");
			config.set("hats.red.name", "&4&lRed Hats");
			config.set("hats.orange.name", "&6&lOrange Hats");
			config.set("hats.yellow.name", "&e&lYellow Hats");
			config.set("hats.green.name", "&2&lGreen Hats");
			config.set("hats.blue.name", "&1&lBlue Hats");
			config.set("hats.purple.name", "&5&lPurple Hats");
			config.set("hats.gray.name", "&8&lGray Hats");
			config.set("chestplates.inventory.name", "&b&lChestplates");
			config.set("chestplates.red.name", "&4&lRed Chestplates");
			config.set("chestplates.orange.name", "&6&lOrange Chestplates");
			config.set("chestplates.yellow.name", "&e&lYellow Chestplates");
			config.set("chestplates.green.name", "&2&lGreen Chestplates");
			config.set("chestplates.blue.name", "&1&lBlue Chestplates");
			config.set("chestplates.purple.name", "&5&lPurple Chestplates");
			config.set("chestplates.gray.name", "&8&lGray Chestplates");
			config.set("leggings.inventory.name", "&b&lleggings");
			config.set("leggings.red.name", "&4&lRed Leggings");
			config.set("leggings.orange.name", "&6&lOrange Leggings");
			config.set("leggings.yellow.name", "&e&lYellow Leggings");
			config.set("leggings.green.name", "&2&lGreen Leggings");
			config.set("leggings.blue.name", "&1&lBlue Leggings");
			config.set("leggings.purple.name", "&5&lPurple Leggings");
			config.set("leggings.gray.name", "&8&lGray Leggings");
			config.set("boots.inventory.name", "&b&lBoots");
			config.set("boots.red.name", "&4&lRed Boots");
			config.set("boots.orange.name", "&6&lOrange Boots");
			config.set("boots.yellow.name", "&e&lYellow Boots");
			config.set("boots.green.name", "&2&lGreen Boots");
			config.set("boots.blue.name", "&1&lBlue Boots");
			config.set("boots.purple.name", "&5&lPurple Boots");
			config.set("boots.gray.name", "&8&lGray Boots");
			saveConfigs();
		} else {
			loadConfigs();
			// A partial particles section counts as present, so this block is skipped.
			if (!config.contains("particles")) {
				config.set("particles.enabled", true);
				config.set("particles.type", "HAPPY_VILLAGER");
				saveConfigs();
			}
			// A file that has particles.enabled but no particles.type gets the type alone.
			setConfigValue("particles.type", "HAPPY_VILLAGER");
			// A key that holds an empty list still counts as present and is left alone.
			if (!config.contains("enabled-worlds")) {
				List<String> worlds = new ArrayList<String>();
				worlds.add("world");
				worlds.add("world2");
				config.set("enabled-worlds", worlds);
				saveConfigs();
			}
		}
	}
}
