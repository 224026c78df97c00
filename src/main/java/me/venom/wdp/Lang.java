package me.venom.wdp;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each constant pairs a key in the lang YAML with its default message. Placeholders such as %hex%
 * and %type% are left in the text for callers to replace.
 */
public enum Lang {
	LEATHER_HELMET("leather-helmet", "&aYou have chosen a &cleather helmet&a with color &c%hex%"),
	OTHER_HELMET("other-helmet", "&aYou have equipped a &c%type% &aas your helmet!"),
	LEATHER_CHESTPLATE("leather-chestplate", "&aYou have chosen a &cleather chestplate&a with color &c%hex%"),
	OTHER_CHESTPLATE("other-chestplate", "&aYou have equipped a &c%type% &aas your chestplate!"),
	LEATHER_LEGGINGS("leather-leggings", "&aYou have chosen &cleather leggings&a with color &c%hex%"),
	OTHER_LEGGINGS("other-leggings", "&aYou have equipped &c%type% &aas your leggings!"),
	LEATHER_BOOTS("leather-boots", "&aYou have chosen &cleather boots&a with color &c%hex%"),
	OTHER_BOOTS("other-boots", "&aYou have equipped a &c%type% &aas your boots!"),
	NO_PERMISSION("no-permission", "&cYou do not have permission for this command!"),
	RELOADED("reloaded", "&6You have reloaded the lang file!"),
	RESET_WARDROBE("reset-wardrobe", "&6You have reset your wardrobe!"),
	SELECTED_DISCO("selected-disco", "&dYou selected disco armor!"),
	NO_WARDROBE_ACCESS("no-wardrobe-access", "&cYou do not have access to the wardrobe!");

	/**
	 * The path to the string.
	 */
	private String path;
	/**
	 * The default string.
	 */
	private String def;
	/**
	 * The configuration file.
	 */
	private static YamlConfiguration LANG;

	Lang(String path, String def) {
		this.path = path;
		this.def = def;
	}

	/**
	 * Set the {@code YamlConfiguration} to use.
	 * 
	 * @param config
	 *            The config to set.
	 */
	public static void setFile(YamlConfiguration config) {
		// All constants share this one config, so swapping it affects every message. Because
		// lookups happen on each toString, a reload applies without rebuilding anything.
		LANG = config;
	}

	@Override
	public String toString() {
		// setFile must have been called first, or LANG is null. A key missing from the file falls
		// back to the default, and '&' codes are turned into chat colors.
		return ChatColor.translateAlternateColorCodes('&', LANG.getString(this.path, this.def));
	}

	/**
	 * Get the default value of the path.
	 * 
	 * @return The default value of the path.
	 */
	public String getDefault() {
		return this.def;
	}

	/**
	 * Get the path to the string.
	 * 
	 * @return The path to the string.
	 */
	public String getPath() {
		return this.path;
	}
}
