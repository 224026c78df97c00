// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

/**
 * 40 slots: 0-8 the hotbar, 9-35 the rest, 36 boots, 37 leggings, 38 chestplate, 39 helmet.
 */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(40, "Inventory");
	}

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}

	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}

	/**
	 * Boots first; null empties the four armor slots.
	 */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			setItem(36 + i, items == null ? null : items[i]);
		}
	}
}
