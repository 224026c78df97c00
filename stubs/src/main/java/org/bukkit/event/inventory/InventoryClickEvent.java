// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a slot of a menu or of the clicker's own inventory.
 */
public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean shiftClick;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot) {
		this(whoClicked, clickedInventory, slot, false);
	}

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot, boolean shiftClick) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.shiftClick = shiftClick;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/**
	 * The top inventory of the clicker's view: the open menu, or the crafting grid when none is.
	 */
	public Inventory getInventory() {
		Inventory open = whoClicked.getOpenInventory();
		return open != null ? open : new Inventory(5, "Crafting");
	}

	public boolean isShiftClick() {
		return shiftClick;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * The item in the clicked slot, or null.
	 */
	public ItemStack getCurrentItem() {
		return clickedInventory.getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
