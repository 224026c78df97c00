/*
 * Checks what each pick in the wardrobe menus does to the player: the armour worn, the chat reply,
 * the particles and the repeating disco task. Each test joins a new player through openMenus and
 * drives clicks, ticks and moves as server commands. It then reads back inventory slots 36 to 39,
 * the last message and the world's played effects. Every test shares one scheduler, so
 * pending-task counts are compared with a count taken at the start, not with zero.
 */
package me.venom.wdp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ArmorTest extends ServerFixture {
	/**
	 * Number of tasks still queued on the server-wide scheduler.
	 */
	private static int pending() {
		return Bukkit.getScheduler().getPendingCount();
	}

	@Test
	void aGradientPieceIsWornWithItsColourAndParticles() {
		// Wardrobe slot 2 opens the chestplates, and their preview slot 1 opens the red gradient,
		// whose slot 26 holds pure #FF0000.
		Player p = openMenus(2, 1);
		int effects = p.getWorld().getPlayedEffects().size();
		act(p, "click 26");
		assertEquals("LEATHER_CHESTPLATE #FF0000", p.getInventory().getItem(38).toString());
		// Exactly one particle effect is played for the pick.
		assertEquals(effects + 1, p.getWorld().getPlayedEffects().size());
		assertEquals("\u00A7aYou have chosen a \u00A7cleather chestplate\u00A7a with color \u00A7c#FF0000", lastMessage(p));
	}

	@Test
	void aMaterialPieceIsWornAndNamed() {
		// Slot 8 opens the boots menu, where slot 14 is the gold piece, as in the hats menu.
		Player p = openMenus(8);
		act(p, "click 14");
		assertEquals(Material.GOLD_BOOTS, p.getInventory().getItem(36).getType());
		assertEquals("\u00A7aYou have equipped a \u00A7cgold boots \u00A7aas your boots!", lastMessage(p));
	}

	@Test
	void particlesFollowTheConfig() throws Exception {
		// With particles off the pick still works but plays nothing.
		edit("config.yml", "particles.enabled", false);
		Player p = openMenus(0);
		int effects = p.getWorld().getPlayedEffects().size();
		act(p, "click 22");
		assertEquals(effects, p.getWorld().getPlayedEffects().size());
		assertEquals("\u00A7aYou have equipped a \u00A7cdiamond helmet \u00A7aas your helmet!", lastMessage(p));

		edit("config.yml", "particles.enabled", true);
		// With an effect name the server does not know, the helmet is still worn but no message at
		// all is sent.
		edit("config.yml", "particles.type", "NO_SUCH_EFFECT");
		int messages = p.getMessages().size();
		act(p, "click 13");
		assertEquals(Material.IRON_HELMET, p.getInventory().getItem(39).getType());
		assertEquals(messages, p.getMessages().size());
	}

	@Test
	void discoRecoloursEveryTickAndChoosingItAgainReplacesIt() {
		int before = pending();
		Player p = openMenus(6);
		// Slot 18 of a piece menu is disco; choosing it twice must leave one task, not two.
		act(p, "click 18");
		assertEquals("\u00A7dYou selected disco armor!", lastMessage(p));
		act(p, "click 18");
		assertEquals(before + 1, pending());
		// Each tick puts a new leggings item in slot 37, so the items from two ticks are distinct
		// objects.
		server.run("tick 1");
		ItemStack first = p.getInventory().getItem(37);
		assertEquals(Material.LEATHER_LEGGINGS, first.getType());
		server.run("tick 1");
		assertNotSame(first, p.getInventory().getItem(37));
		// Quitting stops the task so it does not count among the pending tasks of later tests.
		act(p, "quit");
	}

	@Test
	void resetStopsDiscoAndClearsArmor() {
		int before = pending();
		Player p = openMenus(0);
		// Disco helmet, back, diamond chestplate from the chestplates menu, back, then slot 4, the
		// reset.
		act(p, "click 18");
		act(p, "click 26");
		act(p, "click 2");
		act(p, "click 22");
		act(p, "click 26");
		act(p, "click 4");
		assertEquals("\u00A76You have reset your wardrobe!", lastMessage(p));
		assertEquals(before, pending());
		// A tick after the reset shows that no task puts the helmet back.
		server.run("tick 1");
		assertNull(p.getInventory().getItem(39));
		assertNull(p.getInventory().getItem(38));
	}

	@Test
	void armorAndWardrobeSlotsAreLockedOutsideCreative() {
		Player p = openMenus(0);
		act(p, "click 22");
		// True means the click was cancelled: the worn helmet (39) and the wardrobe chest (8) stay
		// put in survival and adventure, and can be moved only in creative.
		assertTrue(clickOwn(p, 39));
		assertTrue(clickOwn(p, 8));
		act(p, "mode ADVENTURE");
		assertTrue(clickOwn(p, 8));
		act(p, "mode CREATIVE");
		assertFalse(clickOwn(p, 39));
		assertFalse(clickOwn(p, 8));
		// Even a creative shift-click leaves an item in slot 8.
		act(p, "click inv 8 shift");
		assertNotNull(p.getInventory().getItem(8));
	}

	private static boolean clickOwn(Player p, int slot) {
		// A plain click on the player's own inventory, fired through the plugin manager so the
		// plug-in's listener sees it.
		InventoryClickEvent click = new InventoryClickEvent(p, p.getInventory(), slot);
		Bukkit.getPluginManager().callEvent(click);
		return click.isCancelled();
	}

	@Test
	void leavingStopsDiscoAndClearsArmorFromEnabledWorlds() {
		int before = pending();
		Player p = openMenus(0);
		act(p, "click 18");
		server.run("tick 1");
		// world2 is the other enabled world, so the task survives the move; nether is not enabled,
		// so going there stops it and takes the helmet off.
		act(p, "world world2");
		assertEquals(before + 1, pending());
		act(p, "world nether");
		assertEquals(before, pending());
		assertNull(p.getInventory().getItem(39));

		Player quitter = openMenus(0);
		act(quitter, "click 18");
		server.run("tick 1");
		act(quitter, "quit");
		assertEquals(before, pending());
		assertNull(quitter.getInventory().getItem(39));

		// Armour is cleared only when leaving from an enabled world, so this quitter keeps the
		// helmet.
		Player elsewhere = join("nether");
		elsewhere.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
		act(elsewhere, "quit");
		assertNotNull(elsewhere.getInventory().getItem(39));
	}

	@Test
	void menusDoNothingOutsideEnabledWorlds() {
		Player p = openMenus();
		Inventory wardrobe = p.getOpenInventory();
		// After the move, neither a menu click nor using the chest changes the open wardrobe.
		act(p, "world nether");
		act(p, "click 0");
		act(p, "use 8");
		assertSame(wardrobe, p.getOpenInventory());
	}
}
