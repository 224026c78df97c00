// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * An item of a material, with a data value (1 makes INK_SACK red dye) and its meta.
 */
public class ItemStack {
	private final Material type;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A copy: changes reach the item only through setItemMeta. Leather armor has a
	 * LeatherArmorMeta.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		}
		return meta.clone();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
	}

	/**
	 * The material, the data value when set, the colour of leather as #RRGGBB, the name and the lore.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(type.name());
		if (damage != 0) {
			text.append(':').append(damage);
		}
		ItemMeta shown = getItemMeta();
		if (shown instanceof LeatherArmorMeta) {
			Color color = ((LeatherArmorMeta) shown).getColor();
			text.append(String.format(" #%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue()));
		}
		if (shown.hasDisplayName()) {
			text.append(" \"").append(ChatColor.stripColor(shown.getDisplayName())).append('"');
		}
		if (shown.hasLore()) {
			text.append(' ').append(ChatColor.stripColor(shown.getLore().toString()));
		}
		return text.toString();
	}
}
