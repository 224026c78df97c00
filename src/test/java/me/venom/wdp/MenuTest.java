/*
 * Checks the wardrobe chest and the menus behind it: what a joining player is given, who may open
 * the wardrobe, which items count as the chest, and each menu's layout, titles and colours. Tests
 * walk the menus with slot clicks and compare item descriptions such as LEATHER_HELMET #993333,
 * where dyed leather carries its hex colour after the material.
 */
package me.venom.wdp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerFixture {
	@Test
	void joiningAnEnabledWorldGivesTheWardrobeChest() {
		// Slot 8 in an enabled world gets the chest. Its name and lore carry colour codes, which
		// the description shows stripped.
		ItemStack chest = join("world").getInventory().getItem(8);
		assertEquals("CHEST \"Wardrobe\" [This is lore]", chest.toString());
		assertEquals("\u00A76\u00A7lWardrobe", chest.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList("\u00A7cThis is \u00A74lore"), chest.getItemMeta().getLore());
		// nether is not an enabled world, so nothing is given there.
		assertNull(join("nether").getInventory().getItem(8));
	}

	@Test
	void theChestOpensTheWardrobeForWhoMayUseIt() {
		Inventory wardrobe = openMenus().getOpenInventory();
		assertEquals("\u00A7a\u00A7lWardrobe", wardrobe.getName());
		// Slots 0, 2, 6 and 8 hold the four pieces and slot 4 the reset, in a single row of nine.
		assertArrayEquals(new Object[] { Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.INK_SACK,
				Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS }, new Object[] { wardrobe.getItem(0).getType(),
						wardrobe.getItem(2).getType(), wardrobe.getItem(4).getType(), wardrobe.getItem(6).getType(),
						wardrobe.getItem(8).getType() });
		assertEquals("\u00A7cArmor Reset", wardrobe.getItem(4).getItemMeta().getDisplayName());
		assertEquals(9, wardrobe.getSize());

		// Without wardrobes.use the chest opens nothing and a refusal is sent.
		Player refused = join("world");
		act(refused, "use 8");
		assertNull(refused.getOpenInventory());
		assertEquals("\u00A7cYou do not have access to the wardrobe!", lastMessage(refused));
	}

	@Test
	void aChestOpensByItsNameAndByItsLoreWhenItHasOne() {
		Player p = join("world", "wardrobes.use");
		ItemStack chest = p.getInventory().getItem(8);
		// Slot 0 has another name, slot 1 the right name with other lore, and slot 2 the right
		// name with no lore. Only slot 2 opens, so the name must match, and the lore too when the
		// item has one.
		p.getInventory().setItem(0, rename(chest, "\u00A76\u00A7lOther", null));
		p.getInventory().setItem(1, rename(chest, null, "\u00A7cOther lore"));
		p.getInventory().setItem(2, rename(chest, null, null));
		act(p, "use 0");
		act(p, "use 1");
		assertNull(p.getOpenInventory());
		act(p, "use 2");
		assertNotNull(p.getOpenInventory());
	}

	/**
	 * Copies the chest's meta onto a new chest. A null name keeps the chest's name, while a null
	 * lore removes the lore.
	 */
	private static ItemStack rename(ItemStack chest, String name, String lore) {
		ItemStack copy = new ItemStack(Material.CHEST, 1);
		ItemMeta meta = chest.getItemMeta();
		if (name != null) {
			meta.setDisplayName(name);
		}
		meta.setLore(lore == null ? null : Collections.singletonList(lore));
		copy.setItemMeta(meta);
		return copy;
	}

	@Test
	void eachPieceOpensItsMenuAndRedstoneGoesBack() {
		Player p = openMenus();
		// Titles as the menus show them after the aqua bold codes; leggings really is lower-case.
		String[] titles = { "Hats", "Chestplates", "leggings", "Boots" };
		int[] slots = { 0, 2, 6, 8 };
		for (int i = 0; i < slots.length; i++) {
			act(p, "click " + slots[i]);
			assertEquals("\u00A7b\u00A7l" + titles[i], p.getOpenInventory().getName());
			// Redstone in slot 26 of each piece menu returns to the wardrobe.
			act(p, "click 26");
			assertEquals("\u00A7a\u00A7lWardrobe", p.getOpenInventory().getName());
		}

		act(p, "click 0");
		Inventory hats = p.getOpenInventory();
		assertEquals(27, hats.getSize());
		// Slots 1 to 7 hold the colour previews, 12 to 14 and 22 the material pieces, 18 the disco
		// piece and 26 the way back.
		assertEquals("LEATHER_HELMET #993333", hats.getItem(1).toString());
		assertEquals("LEATHER_HELMET #4C4C4C", hats.getItem(7).toString());
		assertEquals("CHAINMAIL_HELMET", hats.getItem(12).toString());
		assertEquals("IRON_HELMET", hats.getItem(13).toString());
		assertEquals("GOLD_HELMET", hats.getItem(14).toString());
		assertEquals("LEATHER_HELMET #FF1493", hats.getItem(18).toString());
		assertEquals("DIAMOND_HELMET", hats.getItem(22).toString());
		assertEquals("REDSTONE", hats.getItem(26).toString());
	}

	@Test
	void previewsOpenTheirGradientsAndRedstoneGoesBack() {
		Player p = openMenus(6);
		String[] titles = { "\u00A74\u00A7lRed", "\u00A76\u00A7lOrange", "\u00A7e\u00A7lYellow", "\u00A72\u00A7lGreen",
				"\u00A71\u00A7lBlue", "\u00A75\u00A7lPurple", "\u00A78\u00A7lGray" };
		// Preview slots 1 to 7 each open a 54-slot gradient named after its colour. Slot 52 still
		// holds the piece and slot 53 returns to the piece menu.
		for (int slot = 1; slot <= 7; slot++) {
			act(p, "click " + slot);
			Inventory gradient = p.getOpenInventory();
			assertEquals(titles[slot - 1] + " Leggings", gradient.getName());
			assertEquals(54, gradient.getSize());
			assertEquals(Material.LEATHER_LEGGINGS, gradient.getItem(52).getType());
			act(p, "click 53");
			assertEquals("\u00A7b\u00A7lleggings", p.getOpenInventory().getName());
		}
	}

	@Test
	void gradientsKeepTheirEdges() {
		Player p = openMenus(0);
		// Red runs from dark #300000 at slot 0 up to pure #FF0000 at slot 26, then toward white,
		// reaching #FFFFFF at 52. The other rows check the ends of orange, yellow, green and gray.
		assertEquals("[#300000, #F80000, #FF0000, #FF3838, #FFFFFF]", colours(p, 1, 0, 25, 26, 27, 52));
		assertEquals("[#3B1900, #F69600, #FFFFF7]", colours(p, 2, 0, 25, 52));
		assertEquals("[#FFFF0A, #FFFFFF]", colours(p, 3, 27, 52));
		assertEquals("[#00FF00, #FFFFFF]", colours(p, 4, 26, 52));
		assertEquals("[#F0F0F0, #F8F8F8, #FAFAFA, #FFFFFF]", colours(p, 7, 48, 50, 51, 52));
	}

	/**
	 * Opens the gradient behind a preview slot and gives the colours of the named slots.
	 */
	private static String colours(Player p, int preview, int... slots) {
		// Assumes a piece menu is open, so the preview click opens a gradient and slot 53 leads
		// back.
		act(p, "click " + preview);
		StringBuilder colours = new StringBuilder();
		for (int slot : slots) {
			// The colour is the second word of the item's description, so LEATHER_HELMET #FF0000
			// gives #FF0000.
			colours.append(colours.length() == 0 ? "[" : ", ")
					.append(p.getOpenInventory().getItem(slot).toString().split(" ")[1]);
		}
		act(p, "click 53");
		return colours.append(']').toString();
	}
}
