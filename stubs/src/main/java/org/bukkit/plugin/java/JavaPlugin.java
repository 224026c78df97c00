// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A plug-in's main class. The server gives it its name and data folder before onEnable.
 */
public abstract class JavaPlugin {
	private String name;
	private File dataFolder;

	/**
	 * Stand-in only: called by the server that loads the plug-in.
	 */
	public final void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	/**
	 * False makes the server show the command's usage.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
