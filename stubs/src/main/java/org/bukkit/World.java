// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * A world by name. It draws nothing: each effect played is printed and recorded.
 */
public class World {
	private final String name;
	private final List<Effect> playedEffects = new ArrayList<>();
	private final Spigot spigot = new Spigot();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Spigot spigot() {
		return spigot;
	}

	/**
	 * Stand-in only: the effects played in this world so far.
	 */
	public List<Effect> getPlayedEffects() {
		return playedEffects;
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			playedEffects.add(effect);
			System.out.println("effect " + effect + " x" + particleCount + " at " + location);
		}
	}
}
