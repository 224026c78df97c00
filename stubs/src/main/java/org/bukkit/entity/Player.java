// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends HumanEntity {
	public Player(String name, Location location) {
		super(name, location);
	}
}
