// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server's one plugin manager and scheduler, and the factory of menus.
 */
public final class Bukkit {
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();
	private static final BukkitScheduler SCHEDULER = new BukkitScheduler();

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	public static BukkitScheduler getScheduler() {
		return SCHEDULER;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
