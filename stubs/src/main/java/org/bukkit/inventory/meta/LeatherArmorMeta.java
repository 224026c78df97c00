// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * The meta of leather armor; an uncoloured piece has leather's colour, A06540.
 */
public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	public Color getColor() {
		return color == null ? Color.fromRGB(0xA0, 0x65, 0x40) : color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}
}
