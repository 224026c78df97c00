/*
 * Runs a chest-item wardrobe. Joining an enabled world puts a named chest in a configured
 * inventory slot, and using that chest opens a nine-slot wardrobe. Its leather pieces open
 * per-piece menus of colour swatches, plain chainmail, iron, gold and diamond pieces, and a disco
 * option. Each swatch opens a 54-slot shade menu, clicking any offered piece equips it, and a
 * redstone item in each menu steps back one level. Menus are told apart only by their configured
 * titles. Disco task IDs live in four static maps keyed by player UUID and are cancelled on reset,
 * on moving into a world outside enabled-worlds, and on quit.
 */
package me.venom.wdp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class MainListener implements Listener {

	/**
	 * Each map holds, per player UUID, the scheduler ID of the repeating disco task for one armor
	 * slot. Choosing disco again for the same slot cancels the stored ID before putting the new
	 * one. Being static, the maps are shared by every instance of this listener.
	 */
	private static HashMap<UUID, Integer> helmetDiscoTasks = new HashMap<>();
	private static HashMap<UUID, Integer> chestDiscoTasks = new HashMap<>();
	private static HashMap<UUID, Integer> legsDiscoTasks = new HashMap<>();
	private static HashMap<UUID, Integer> bootsDiscoTasks = new HashMap<>();

	/**
	 * Fills slots 0 to 52 of a 54-slot menu with red shades of the given leather piece, puts the
	 * back item in slot 53 and opens it. The loop value b becomes the red channel and r both green
	 * and blue. Slots 0 to 25 run from dark to bright (x=0 gives 48,0,0 and x=25 gives 248,0,0),
	 * and slot 26 is 255,0,0. Slots 27 to 52 keep red at 255 while green and blue rise toward
	 * white: x=27 gives 56, and x=52 computes 256, clamped to 255.
	 */
	public void red(Player p, Material m, String type) {
		// The title comes from "<type>.red.name", the same key onClickInventory collects into its
		// shade lists, so clicks in this menu are recognised only while both read the same key.
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".red" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		for (int x = 0; x < 53; x++) {
			int r = 0;
			if (x >= 27) {
				r = 40 + (8 * (x - 25));
			}

			int b = 40;
			if (x <= 25) {
				b = 48 + (8 * x);
			}
			if (x > 25) {
				b = 255;
			}

			// The clamps keep every channel within 0 to 255, because Color.fromRGB in leatherArmor
			// throws IllegalArgumentException for larger values.
			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}

			// leatherArmor takes red, green, blue in that order, so b drives red and r drives both
			// green and blue.
			leatherArmor(m, menu, x, b, r, r);
		}

		// A redstone click in any shade menu reopens the piece menu for that type.
		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Builds the orange shade menu the same way as red, but with b and r kept outside the loop so
	 * they grow step by step. b starts at 51 and adds 8 on even x and 7 on odd x: 59 at x=0, 66 at
	 * x=1, 246 at x=25, then 255 from x=26. Green is g=25+5x, which is 155 at x=26 and reaches 255
	 * at x=46. r stays 0 until x=27, then adds 9 on odd and 10 on even x, giving 9 at x=27 and 247
	 * at x=52.
	 */
	public void orange(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".orange" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		int b = 51;
		int r = 0;
		for (int x = 0; x < 53; x++) {
			int g = 25 + (5 * x);
			if (x >= 27) {
				int c = 9;
				if (x % 2 == 0) {
					c = 10;
				}
				r = r + c;
			}
			if (x <= 25) {
				int c = 7;
				if (x % 2 == 0) {
					c = 8;
				}
				b = b + c;
			} else {
				b = 255;
			}

			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}
			if (g > 255) {
				g = 255;
			}

			// b is the red channel, g the green channel and r the blue channel.
			leatherArmor(m, menu, x, b, g, r);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Yellow uses the same stepping b as orange for both red and green, so slots 0 to 25 run from
	 * 59,59 up to 246,246. Slot 26 is 255,255,0. From x=27 blue is 10*(x-26), so 10 at x=27 and
	 * 255 at x=52 after clamping 260.
	 */
	public void yellow(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".yellow" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		int b = 51;
		for (int x = 0; x < 53; x++) {
			int r = 0;
			if (x >= 27) {
				r = 10 * (x - 26);
			}
			if (x <= 25) {
				int c = 7;
				if (x % 2 == 0) {
					c = 8;
				}
				b = b + c;
			} else {
				b = 255;
			}

			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}

			leatherArmor(m, menu, x, b, b, r);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Green puts 48+8x (48 at x=0, 248 at x=25, then 255 from x=26) on the green channel. Red and
	 * blue both get 10*(x-26) from x=27 on, so the upper half fades toward white.
	 */
	public void green(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".green" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		for (int x = 0; x < 53; x++) {
			int r = 0;
			int b = 0;
			if (x >= 27) {
				r = 10 * (x - 26);
			}
			if (x <= 25) { // green
				b = 48 + (8 * x);
			} else {
				b = 255;
			}

			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}

			leatherArmor(m, menu, x, r, b, r);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Produces the same values as green but passes them as (r, r, b), so the ramp lands on blue
	 * and red and green whiten it.
	 */
	public void blue(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".blue" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		for (int x = 0; x < 53; x++) {
			int r = 0;
			int b = 0;
			if (x >= 27) {
				r = 10 * (x - 26);
			}
			if (x <= 25) {
				b = 48 + (8 * x);
			} else {
				b = 255;
			}

			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}

			leatherArmor(m, menu, x, r, r, b);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Produces the same values as green passed as (b, r, b), so red and blue ramp together to
	 * purple and green whitens it.
	 */
	public void purple(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".purple" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		for (int x = 0; x < 53; x++) {
			int r = 0;
			int b = 0;
			if (x >= 27) {
				r = 10 * (x - 26);
			}
			if (x <= 25) {
				b = 48 + (8 * x);
			} else {
				b = 255;
			}

			if (b > 255) {
				b = 255;
			}
			if (r > 255) {
				r = 255;
			}

			leatherArmor(m, menu, x, b, r, b);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Gray sets all three channels to 5x: black at x=0 and 245 at x=49. x=50 and x=51 are forced
	 * to 248 and 250 instead of 250 and 255, and x=52 computes 260, clamped to 255.
	 */
	public void gray(Player p, Material m, String type) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString(type + ".gray" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 54, title);

		for (int x = 0; x < 53; x++) {
			int r = 5 * x;
			if (x == 50) {
				r = 248;
			}
			if (x == 51) {
				r = 250;
			}

			if (r > 255) {
				r = 255;
			}

			leatherArmor(m, menu, x, r, r, r);
		}

		setInvMat(Material.REDSTONE, menu, 53);
		p.openInventory(menu);
	}

	/**
	 * Puts the given item into the helmet slot, replacing whatever is there, optionally plays
	 * particles, then sends a message naming what was equipped. setChest, setLegs and setBoots
	 * repeat these steps with their own slot, leather material and Lang entries.
	 */
	public void setHat(ItemStack hat, Player p) {
		p.getInventory().setHelmet(hat);
		Random random = new Random();
		float maxX = 1F;
		float minX = -1F;
		float maxZ = 1F;
		float minZ = -1F;
		// nextFloat lies in [0, 1), so scaling by 2 and subtracting 1 puts each offset in [-1, 1).
		float x = (random.nextFloat() * (maxX - minX) + minX);
		float z = (random.nextFloat() * (maxZ - minZ) + minZ);
		if (Utils.getBoolean("particles.enabled")) {
			// Effect.valueOf throws IllegalArgumentException if particles.type is not an Effect
			// constant name. The Spigot arguments are id 0, data 0, offsets x, 1 and z, speed 200,
			// 100 particles and radius 2.
			p.getWorld().spigot().playEffect(p.getLocation(), Effect.valueOf(Utils.getString("particles.type")), 0, 0, x, 1F, z, 200F, 100, 2);
		}
		// The LeatherArmorMeta cast is valid only for leather items, hence the type check. A
		// colour of 153,51,51 formats as "#993333" for the %hex% placeholder.
		if (hat.getType().equals(Material.LEATHER_HELMET)) {
			LeatherArmorMeta lam = (LeatherArmorMeta) hat.getItemMeta();
			int red = lam.getColor().getRed();
			int green = lam.getColor().getGreen();
			int blue = lam.getColor().getBlue();
			String hex = String.format("#%02X%02X%02X", red, green, blue);

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.LEATHER_HELMET.toString().replace("%hex%", hex)));
		} else {
			// Non-leather pieces are named by their material, for example GOLD_HELMET becomes
			// "gold helmet" in %type%.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.OTHER_HELMET.toString().replace("%type%", hat.getType().toString().toLowerCase().replace("_", " "))));
		}
	}

	/**
	 * Same steps as setHat, for the chestplate slot with LEATHER_CHESTPLATE and the chestplate
	 * Lang entries.
	 */
	public void setChest(ItemStack hat, Player p) {
		p.getInventory().setChestplate(hat);
		Random random = new Random();
		float maxX = 1F;
		float minX = -1F;
		float maxZ = 1F;
		float minZ = -1F;
		float x = (random.nextFloat() * (maxX - minX) + minX);
		float z = (random.nextFloat() * (maxZ - minZ) + minZ);
		if (Utils.getBoolean("particles.enabled")) {
			p.getWorld().spigot().playEffect(p.getLocation(), Effect.valueOf(Utils.getString("particles.type")), 0, 0, x, 1F, z, 200F, 100, 2);
		}
		if (hat.getType().equals(Material.LEATHER_CHESTPLATE)) {
			LeatherArmorMeta lam = (LeatherArmorMeta) hat.getItemMeta();
			int red = lam.getColor().getRed();
			int green = lam.getColor().getGreen();
			int blue = lam.getColor().getBlue();
			String hex = String.format("#%02X%02X%02X", red, green, blue);

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.LEATHER_CHESTPLATE.toString().replace("%hex%", hex)));
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.OTHER_CHESTPLATE.toString().replace("%type%", hat.getType().toString().toLowerCase().replace("_", " "))));
		}
	}

	/**
	 * Same steps as setHat, for the leggings slot with LEATHER_LEGGINGS and the leggings Lang
	 * entries.
	 */
	public void setLegs(ItemStack hat, Player p) {
		p.getInventory().setLeggings(hat);
		Random random = new Random();
		float maxX = 1F;
		float minX = -1F;
		float maxZ = 1F;
		float minZ = -1F;
		float x = (random.nextFloat() * (maxX - minX) + minX);
		float z = (random.nextFloat() * (maxZ - minZ) + minZ);
		if (Utils.getBoolean("particles.enabled")) {
			p.getWorld().spigot().playEffect(p.getLocation(), Effect.valueOf(Utils.getString("particles.type")), 0, 0, x, 1F, z, 200F, 100, 2);
		}
		if (hat.getType().equals(Material.LEATHER_LEGGINGS)) {
			LeatherArmorMeta lam = (LeatherArmorMeta) hat.getItemMeta();
			int red = lam.getColor().getRed();
			int green = lam.getColor().getGreen();
			int blue = lam.getColor().getBlue();
			String hex = String.format("#%02X%02X%02X", red, green, blue);

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.LEATHER_LEGGINGS.toString().replace("%hex%", hex)));
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.OTHER_LEGGINGS.toString().replace("%type%", hat.getType().toString().toLowerCase().replace("_", " "))));
		}
	}

	/**
	 * Same steps as setHat, for the boots slot with LEATHER_BOOTS and the boots Lang entries.
	 */
	public void setBoots(ItemStack hat, Player p) {
		p.getInventory().setBoots(hat);
		Random random = new Random();
		float maxX = 1F;
		float minX = -1F;
		float maxZ = 1F;
		float minZ = -1F;
		float x = (random.nextFloat() * (maxX - minX) + minX);
		float z = (random.nextFloat() * (maxZ - minZ) + minZ);
		if (Utils.getBoolean("particles.enabled")) {
			p.getWorld().spigot().playEffect(p.getLocation(), Effect.valueOf(Utils.getString("particles.type")), 0, 0, x, 1F, z, 200F, 100, 2);
		}
		if (hat.getType().equals(Material.LEATHER_BOOTS)) {
			LeatherArmorMeta lam = (LeatherArmorMeta) hat.getItemMeta();
			int red = lam.getColor().getRed();
			int green = lam.getColor().getGreen();
			int blue = lam.getColor().getBlue();
			String hex = String.format("#%02X%02X%02X", red, green, blue);

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.LEATHER_BOOTS.toString().replace("%hex%", hex)));
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.OTHER_BOOTS.toString().replace("%type%", hat.getType().toString().toLowerCase().replace("_", " "))));
		}
	}

	/**
	 * Routes each click by the title of the clicked inventory: first the wardrobe, then the four
	 * piece menus, then the shade menus. Every title is read from config and colour-translated on
	 * each click. Because the branches are tested in that order, a shade title equal to the
	 * wardrobe or a piece-menu title is handled by the earlier branch.
	 */
	@EventHandler
	public void onClickInventory(InventoryClickEvent event) {
		// Outside the enabled worlds nothing is cancelled and no menu logic runs.
		if (!Utils.getStringList("enabled-worlds").contains(event.getWhoClicked().getWorld().getName())) {
			return;
		}

		// A null current item ends handling before any inventory title is compared.
		if (event.getCurrentItem() == null) {
			return;
		}

		// The cast assumes the clicker is a Player.
		Player player = (Player) event.getWhoClicked();
		// Clicks in the player's own inventory never reach the menu logic. In adventure and
		// survival, the armor slots 36 to 39 and the configured wardrobe slot are locked. Other
		// game modes are not restricted here, except that in any mode a shift-click is cancelled
		// while the wardrobe or a piece menu is open, as it would move the item into the menu, where
		// it is lost when the menu closes. The full color menus take no items.
		if (event.getClickedInventory().equals(player.getInventory())) {
			if ((player.getGameMode().equals(GameMode.ADVENTURE) || player.getGameMode().equals(GameMode.SURVIVAL))
					&& (event.getSlot() == 36 || event.getSlot() == 37 || event.getSlot() == 38
							|| event.getSlot() == 39 || event.getSlot() == Utils.getInteger("wardrobe.slot"))) {
				event.setCancelled(true);
			}
			for (String menu : new String[] { "wardrobe", "hats", "chestplates", "leggings", "boots" }) {
				// getInventory is the open top inventory, so its title, not the clicked player
				// inventory, decides whether a shift-click is blocked.
				if (event.isShiftClick() && event.getInventory().getName()
						.equals(ChatColor.translateAlternateColorCodes('&', Utils.getString(menu + ".inventory.name")))) {
					event.setCancelled(true);
				}
			}
			return; //checks if they're editing their inv
		}

		// These lists gather the seven shade-menu titles per piece from the same
		// <type>.<color>.name keys the shade methods use. Only contains is called on them, so the
		// order inside each list has no effect.
		List<String> helmets = new ArrayList<>();
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.red.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.green.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.blue.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.purple.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.gray.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.orange.name")));
		helmets.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.yellow.name")));
		List<String> chestplates = new ArrayList<>();
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.red.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.green.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.blue.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.purple.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.gray.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.orange.name")));
		chestplates.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.yellow.name")));
		List<String> leggings = new ArrayList<>();
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.red.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.green.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.blue.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.purple.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.gray.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.orange.name")));
		leggings.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.yellow.name")));
		List<String> boots = new ArrayList<>();
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.red.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.orange.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.yellow.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.green.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.blue.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.purple.name")));
		boots.add(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.gray.name")));

		// Every click in the wardrobe is cancelled, so none of its items can be taken out.
		if (event.getClickedInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.inventory.name")))) {
			event.setCancelled(true);
			ItemStack clicked = event.getCurrentItem();

			if (clicked.getType().equals(Material.LEATHER_HELMET)) {
				hats(player);
			} else if (clicked.getType().equals(Material.LEATHER_CHESTPLATE)) {
				chest(player);
			} else if (clicked.getType().equals(Material.LEATHER_LEGGINGS)) {
				legs(player);
			} else if (clicked.getType().equals(Material.LEATHER_BOOTS)) {
				boots(player);
			} else if (event.getSlot() == 4) {
				event.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Lang.RESET_WARDROBE.toString()));
				if (helmetDiscoTasks.containsKey(event.getWhoClicked().getUniqueId())) {
					Bukkit.getScheduler().cancelTask(helmetDiscoTasks.get(event.getWhoClicked().getUniqueId()));
				}
				if (chestDiscoTasks.containsKey(event.getWhoClicked().getUniqueId())) {
					Bukkit.getScheduler().cancelTask(chestDiscoTasks.get(event.getWhoClicked().getUniqueId()));
				}
				if (legsDiscoTasks.containsKey(event.getWhoClicked().getUniqueId())) {
					Bukkit.getScheduler().cancelTask(legsDiscoTasks.get(event.getWhoClicked().getUniqueId()));
				}
				if (bootsDiscoTasks.containsKey(event.getWhoClicked().getUniqueId())) {
					Bukkit.getScheduler().cancelTask(bootsDiscoTasks.get(event.getWhoClicked().getUniqueId()));
				}
				event.getWhoClicked().getInventory().setArmorContents(null);
			}
		} else if (event.getClickedInventory().getName()
				.equals(ChatColor.translateAlternateColorCodes('&', Utils.getString("hats.inventory.name")))) {
			// Every click in a piece menu is cancelled. Leather clicks are then told apart by
			// slot, and other pieces by material.
			event.setCancelled(true);
			if (event.getCurrentItem().getType().equals(Material.LEATHER_HELMET)) {
				// Slots 1 to 7 match the swatches placed by hats, chest, legs and boots. They open
				// red, orange, yellow, green, blue, purple and gray in that order.
				if (event.getSlot() == 1) {
					red(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 2) {
					orange(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 3) {
					yellow(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 4) {
					green(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 5) {
					blue(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 6) {
					purple(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 7) {
					gray(player, Material.LEATHER_HELMET, "hats");
				} else if (event.getSlot() == 18) {
					player.sendMessage(Lang.SELECTED_DISCO.toString());
					if (helmetDiscoTasks.containsKey(player.getUniqueId())) {
						Bukkit.getScheduler().cancelTask(helmetDiscoTasks.get(player.getUniqueId()));
					}
					helmetDiscoTasks.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

						public void run() {
							DiscoRun d = new DiscoRun(player, Material.LEATHER_HELMET);
							d.helmet();
						}

					}, 0L, 1L));
				}
			} else if (event.getCurrentItem().getType().equals(Material.DIAMOND_HELMET)) {
				// Non-leather helmets equip the clicked menu item itself.
				setHat(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.CHAINMAIL_HELMET)) {
				setHat(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.IRON_HELMET)) {
				setHat(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.GOLD_HELMET)) {
				setHat(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
				// The redstone back item reopens the wardrobe, which again checks the permission
				// and world.
				openWardrobe(player);
			}
		} else if (event.getClickedInventory().getName()
				.equals(ChatColor.translateAlternateColorCodes('&', Utils.getString("chestplates.inventory.name")))) {
			event.setCancelled(true);
			// Mirrors the hat branch with chestplate materials, chestDiscoTasks, DiscoRun.chest
			// and setChest.
			if (event.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)) {
				if (event.getSlot() == 1) {
					red(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 2) {
					orange(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 3) {
					yellow(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 4) {
					green(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 5) {
					blue(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 6) {
					purple(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 7) {
					gray(player, Material.LEATHER_CHESTPLATE, "chestplates");
				} else if (event.getSlot() == 18) {
					player.sendMessage(Lang.SELECTED_DISCO.toString());
					if (chestDiscoTasks.containsKey(player.getUniqueId())) {
						Bukkit.getScheduler().cancelTask(chestDiscoTasks.get(player.getUniqueId()));
					}
					chestDiscoTasks.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

						public void run() {
							DiscoRun d = new DiscoRun(player, Material.LEATHER_CHESTPLATE);
							d.chest();
						}

					}, 0L, 1L));
				}
			} else if (event.getCurrentItem().getType().equals(Material.DIAMOND_CHESTPLATE)) {
				setChest(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.CHAINMAIL_CHESTPLATE)) {
				setChest(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.IRON_CHESTPLATE)) {
				setChest(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.GOLD_CHESTPLATE)) {
				setChest(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
				openWardrobe(player);
			}
		} else if (event.getClickedInventory().getName()
				.equals(ChatColor.translateAlternateColorCodes('&', Utils.getString("leggings.inventory.name")))) {
			event.setCancelled(true);
			// Mirrors the hat branch with leggings materials, legsDiscoTasks, DiscoRun.legs and
			// setLegs.
			if (event.getCurrentItem().getType().equals(Material.LEATHER_LEGGINGS)) {
				if (event.getSlot() == 1) {
					red(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 2) {
					orange(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 3) {
					yellow(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 4) {
					green(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 5) {
					blue(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 6) {
					purple(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 7) {
					gray(player, Material.LEATHER_LEGGINGS, "leggings");
				} else if (event.getSlot() == 18) {
					player.sendMessage(Lang.SELECTED_DISCO.toString());
					if (legsDiscoTasks.containsKey(player.getUniqueId())) {
						Bukkit.getScheduler().cancelTask(legsDiscoTasks.get(player.getUniqueId()));
					}
					legsDiscoTasks.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

						public void run() {
							DiscoRun d = new DiscoRun(player, Material.LEATHER_LEGGINGS);
							d.legs();
						}

					}, 0L, 1L));
				}
			} else if (event.getCurrentItem().getType().equals(Material.DIAMOND_LEGGINGS)) {
				setLegs(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.CHAINMAIL_LEGGINGS)) {
				setLegs(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.IRON_LEGGINGS)) {
				setLegs(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.GOLD_LEGGINGS)) {
				setLegs(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
				openWardrobe(player);
			}
		} else if (event.getClickedInventory().getName()
				.equals(ChatColor.translateAlternateColorCodes('&', Utils.getString("boots.inventory.name")))) {
			event.setCancelled(true);
			// Mirrors the hat branch with boots materials, bootsDiscoTasks, DiscoRun.boots and
			// setBoots.
			if (event.getCurrentItem().getType().equals(Material.LEATHER_BOOTS)) {
				if (event.getSlot() == 1) {
					red(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 2) {
					orange(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 3) {
					yellow(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 4) {
					green(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 5) {
					blue(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 6) {
					purple(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 7) {
					gray(player, Material.LEATHER_BOOTS, "boots");
				} else if (event.getSlot() == 18) {
					player.sendMessage(Lang.SELECTED_DISCO.toString());
					if (bootsDiscoTasks.containsKey(player.getUniqueId())) {
						Bukkit.getScheduler().cancelTask(bootsDiscoTasks.get(player.getUniqueId()));
					}
					bootsDiscoTasks.put(player.getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

						public void run() {
							DiscoRun d = new DiscoRun(player, Material.LEATHER_BOOTS);
							d.boots();
						}

					}, 0L, 1L));
				}
			} else if (event.getCurrentItem().getType().equals(Material.DIAMOND_BOOTS)) {
				setBoots(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.CHAINMAIL_BOOTS)) {
				setBoots(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.IRON_BOOTS)) {
				setBoots(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.GOLD_BOOTS)) {
				setBoots(event.getCurrentItem(), player);
			} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
				openWardrobe(player);
			}
		} else {
			// In shade menus a click is cancelled only when it hits a leather piece of the
			// matching type or the redstone back item. Other clicks pass through uncancelled.
			if (helmets.contains(event.getClickedInventory().getName())) {
				if (event.getCurrentItem().getType().equals(Material.LEATHER_HELMET)) {
					// The clicked shade item is equipped as is, so its colour is the one set by
					// the shade method.
					setHat(event.getCurrentItem(), player);
					event.setCancelled(true);
				} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
					hats(player);
					event.setCancelled(true);
				}
			} else if (chestplates.contains(event.getClickedInventory().getName())) {
				if (event.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)) {
					event.setCancelled(true);
					setChest(event.getCurrentItem(), player);
				} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
					event.setCancelled(true);
					chest(player);
				}
			} else if (leggings.contains(event.getClickedInventory().getName())) {
				if (event.getCurrentItem().getType().equals(Material.LEATHER_LEGGINGS)) {
					event.setCancelled(true);
					setLegs(event.getCurrentItem(), player);
				} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
					event.setCancelled(true);
					legs(player);
				}
			} else if (boots.contains(event.getClickedInventory().getName())) {
				if (event.getCurrentItem().getType().equals(Material.LEATHER_BOOTS)) {
					event.setCancelled(true);
					setBoots(event.getCurrentItem(), player);
				} else if (event.getCurrentItem().getType().equals(Material.REDSTONE)) {
					event.setCancelled(true);
					boots(player);
				}
			}
		}
	}

	/**
	 * Returns false only when getType throws. For a null argument the call raises
	 * NullPointerException, which the catch turns into false.
	 */
	public boolean isApplicable(ItemStack in) {
		try {
			in.getType();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Builds the 27-slot helmet menu. Slots 1 to 7 hold leather swatches whose colours preview
	 * red, orange, yellow, green, blue, purple and gray. Chainmail, iron and gold sit at 12 to 14
	 * and diamond at 22, the disco item at 18 and redstone at 26. These slots must stay in step
	 * with the slot checks in onClickInventory.
	 */
	public void hats(Player p) {
		String hatsinvname = ChatColor
				.translateAlternateColorCodes('&', Utils.getString("hats" + ".inventory" + ".name"));
		Inventory hatsinv = Bukkit.createInventory(null, 27, hatsinvname);

		leatherArmor(Material.LEATHER_HELMET, hatsinv, 1, 153, 51, 51);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 2, 216, 127, 51);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 3, 229, 229, 51);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 4, 102, 127, 51);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 5, 51, 76, 178);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 6, 127, 63, 178);
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 7, 76, 76, 76);

		setInvMat(Material.CHAINMAIL_HELMET, hatsinv, 12);
		setInvMat(Material.IRON_HELMET, hatsinv, 13);
		setInvMat(Material.GOLD_HELMET, hatsinv, 14);
		setInvMat(Material.DIAMOND_HELMET, hatsinv, 22);
		// The disco item's colour only marks it; the click handler identifies it by slot 18.
		leatherArmor(Material.LEATHER_HELMET, hatsinv, 18, 255, 20, 147);
		setInvMat(Material.REDSTONE, hatsinv, 26);

		p.openInventory(hatsinv);
	}

	/**
	 * Same layout as hats with chestplate materials, titled from chestplates.inventory.name.
	 */
	public void chest(Player p) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString("chestplates" + ".inventory" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 27, title);

		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 1, 153, 51, 51);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 2, 216, 127, 51);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 3, 229, 229, 51);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 4, 102, 127, 51);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 5, 51, 76, 178);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 6, 127, 63, 178);
		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 7, 76, 76, 76);

		setInvMat(Material.CHAINMAIL_CHESTPLATE, menu, 12);
		setInvMat(Material.IRON_CHESTPLATE, menu, 13);
		setInvMat(Material.GOLD_CHESTPLATE, menu, 14);
		setInvMat(Material.DIAMOND_CHESTPLATE, menu, 22);

		leatherArmor(Material.LEATHER_CHESTPLATE, menu, 18, 255, 20, 147);
		setInvMat(Material.REDSTONE, menu, 26);

		p.openInventory(menu);
	}

	/**
	 * Same layout as hats with leggings materials, titled from leggings.inventory.name.
	 */
	public void legs(Player p) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString("leggings" + ".inventory" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 27, title);

		leatherArmor(Material.LEATHER_LEGGINGS, menu, 1, 153, 51, 51);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 2, 216, 127, 51);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 3, 229, 229, 51);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 4, 102, 127, 51);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 5, 51, 76, 178);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 6, 127, 63, 178);
		leatherArmor(Material.LEATHER_LEGGINGS, menu, 7, 76, 76, 76);

		setInvMat(Material.CHAINMAIL_LEGGINGS, menu, 12);
		setInvMat(Material.IRON_LEGGINGS, menu, 13);
		setInvMat(Material.GOLD_LEGGINGS, menu, 14);
		setInvMat(Material.DIAMOND_LEGGINGS, menu, 22);

		leatherArmor(Material.LEATHER_LEGGINGS, menu, 18, 255, 20, 147);
		setInvMat(Material.REDSTONE, menu, 26);

		p.openInventory(menu);
	}

	/**
	 * Same layout as hats with boots materials, titled from boots.inventory.name.
	 */
	public void boots(Player p) {
		String title = ChatColor
				.translateAlternateColorCodes('&', Utils.getString("boots" + ".inventory" + ".name"));
		Inventory menu = Bukkit.createInventory(null, 27, title);

		leatherArmor(Material.LEATHER_BOOTS, menu, 1, 153, 51, 51);
		leatherArmor(Material.LEATHER_BOOTS, menu, 2, 216, 127, 51);
		leatherArmor(Material.LEATHER_BOOTS, menu, 3, 229, 229, 51);
		leatherArmor(Material.LEATHER_BOOTS, menu, 4, 102, 127, 51);
		leatherArmor(Material.LEATHER_BOOTS, menu, 5, 51, 76, 178);
		leatherArmor(Material.LEATHER_BOOTS, menu, 6, 127, 63, 178);
		leatherArmor(Material.LEATHER_BOOTS, menu, 7, 76, 76, 76);

		setInvMat(Material.CHAINMAIL_BOOTS, menu, 12);
		setInvMat(Material.IRON_BOOTS, menu, 13);
		setInvMat(Material.GOLD_BOOTS, menu, 14);
		setInvMat(Material.DIAMOND_BOOTS, menu, 22);

		leatherArmor(Material.LEATHER_BOOTS, menu, 18, 255, 20, 147);
		setInvMat(Material.REDSTONE, menu, 26);

		p.openInventory(menu);
	}

	/**
	 * Places a single plain item with no meta changes.
	 */
	public void setInvMat(Material mat, Inventory inv, int slot) {
		ItemStack t = new ItemStack(mat, 1);
		inv.setItem(slot, t);
	}

	/**
	 * Places one leather piece dyed to the given colour. The LeatherArmorMeta cast holds only for
	 * leather materials. Color.fromRGB throws IllegalArgumentException if any channel is outside 0
	 * to 255, which is why the shade methods clamp first.
	 */
	public void leatherArmor(Material mat, Inventory inv, int slot, int red, int green, int blue) {
		ItemStack leatherArmor = new ItemStack(mat, 1);
		LeatherArmorMeta lam = (LeatherArmorMeta) leatherArmor.getItemMeta();
		lam.setColor(Color.fromRGB(red, green, blue));
		leatherArmor.setItemMeta(lam);

		inv.setItem(slot, leatherArmor);
	}

	/**
	 * Without the wardrobes.use permission the player gets a Lang message. With it but in a world
	 * outside enabled-worlds, nothing opens and no message is sent.
	 */
	public void openWardrobe(Player p) {
		if (p.hasPermission("wardrobes.use")) {

			if (Utils.getStringList("enabled-worlds").contains(p.getWorld().getName())) {
				String title = ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.inventory.name"));
				Inventory main = Bukkit.createInventory(null, 9, title);
				// Pieces sit at slots 0, 2, 6 and 8 as undyed leather. The click handler matches
				// them by material alone, and the reset item by slot 4.
				main.setItem(0, new ItemStack(Material.LEATHER_HELMET, 1));
				main.setItem(2, new ItemStack(Material.LEATHER_CHESTPLATE, 1));

				// The reset item is an ink sack with data value 1 plus a display name and three
				// lore lines. The click handler checks neither its name nor its lore.
				ItemStack mid = new ItemStack(Material.INK_SACK, 1, (short) 1);
				ItemMeta midMeta = mid.getItemMeta();
				midMeta.setDisplayName(ChatColor.RED + "Armor Reset");
				List<String> midlore = new ArrayList<>();
				midlore.add(ChatColor.translateAlternateColorCodes('&', "&a&l&m+--------------------+"));
				midlore.add(ChatColor.translateAlternateColorCodes('&', "&c        Clear Armor"));
				midlore.add(ChatColor.translateAlternateColorCodes('&', "&a&l&m+--------------------+"));
				midMeta.setLore(midlore);
				mid.setItemMeta(midMeta);

				main.setItem(4, mid);
				main.setItem(6, new ItemStack(Material.LEATHER_LEGGINGS, 1));
				main.setItem(8, new ItemStack(Material.LEATHER_BOOTS, 1));
				p.openInventory(main);
			}
		} else {
			p.sendMessage(Lang.NO_WARDROBE_ACCESS.toString());
		}
	}

	/**
	 * getWorld here is the world just entered. Entering a world outside enabled-worlds cancels all
	 * four disco tasks and clears armor. Entering an enabled world does nothing, and the wardrobe
	 * chest is handed out only by onJoin.
	 */
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent event) {
		if (!Utils.getStringList("enabled-worlds").contains(event.getPlayer().getWorld().getName())) {
			if (helmetDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
				Bukkit.getScheduler().cancelTask(helmetDiscoTasks.get(event.getPlayer().getUniqueId()));
			}
			if (chestDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
				Bukkit.getScheduler().cancelTask(chestDiscoTasks.get(event.getPlayer().getUniqueId()));
			}
			if (legsDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
				Bukkit.getScheduler().cancelTask(legsDiscoTasks.get(event.getPlayer().getUniqueId()));
			}
			if (bootsDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
				Bukkit.getScheduler().cancelTask(bootsDiscoTasks.get(event.getPlayer().getUniqueId()));
			}
			event.getPlayer().getInventory().setArmorContents(null);
		}
	}

	/**
	 * Disco tasks are cancelled on every quit, whatever the world. Armor is cleared only when the
	 * player leaves from an enabled world.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		if (helmetDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
			Bukkit.getScheduler().cancelTask(helmetDiscoTasks.get(event.getPlayer().getUniqueId()));
		}

		if (chestDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
			Bukkit.getScheduler().cancelTask(chestDiscoTasks.get(event.getPlayer().getUniqueId()));
		}

		if (legsDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
			Bukkit.getScheduler().cancelTask(legsDiscoTasks.get(event.getPlayer().getUniqueId()));
		}

		if (bootsDiscoTasks.containsKey(event.getPlayer().getUniqueId())) {
			Bukkit.getScheduler().cancelTask(bootsDiscoTasks.get(event.getPlayer().getUniqueId()));
		}

		if (Utils.getStringList("enabled-worlds").contains(event.getPlayer().getWorld().getName())) {
			event.getPlayer().getInventory().setArmorContents(null);
		}
	}

	/**
	 * Gives a named chest at wardrobe.slot, overwriting that slot, but only when the join happens
	 * in an enabled world.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (Utils.getStringList("enabled-worlds").contains(event.getPlayer().getWorld().getName())) {
			ItemStack wardrobe = new ItemStack(Material.CHEST, 1);
			ItemMeta wardrobeMeta = wardrobe.getItemMeta();
			wardrobeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.name")));
			// Lore is added as one line only when wardrobe.lore.enabled is true and Utils.contains
			// reports the lore key. onClick tests the same two conditions, so a chest given here
			// matches there.
			if (Utils.getBoolean("wardrobe.lore.enabled") && Utils.contains("wardrobe.lore.lore")) {
				String lore = ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.lore.lore"));
				List<String> lores = new ArrayList<>();
				lores.add(lore);
				wardrobeMeta.setLore(lores);
			}
			wardrobe.setItemMeta(wardrobeMeta);
			int slot = Utils.getInteger("wardrobe.slot");
			event.getPlayer().getInventory().setItem(slot, wardrobe);
		}
	}

	/**
	 * Recognises the wardrobe chest by material, display name and, when configured, its exact
	 * one-line lore. It opens the wardrobe only in enabled worlds.
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent event) {
		if (Utils.getStringList("enabled-worlds").contains(event.getPlayer().getWorld().getName())) {
			if (event.getItem() != null && event.getItem().getType().equals(Material.CHEST)) {
				ItemStack iih = event.getItem();
				ItemMeta iihmeta = iih.getItemMeta();

				if (iihmeta.hasDisplayName()) {
					String iihname = iihmeta.getDisplayName();
					String name = ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.name"));

					// If lore is configured but the held chest has none, control falls to the
					// name-only branch below, so a chest matching the name still opens the
					// wardrobe.
					if (Utils.getBoolean("wardrobe.lore.enabled") && Utils.contains("wardrobe.lore.lore")
							&& iihmeta.hasLore()) {
						String lore = ChatColor.translateAlternateColorCodes('&', Utils.getString("wardrobe.lore.lore"));
						List<String> lores = new ArrayList<>();
						lores.add(lore);
						List<String> iihlores = iihmeta.getLore();
						if (iihlores.equals(lores) && iihname.equals(name)) {
							openWardrobe(event.getPlayer());
							// Cancelling the interaction stops the chest being used normally, for
							// example being placed as a block.
							event.setCancelled(true);
						}
					} else if (iihname.equals(name)) {
						openWardrobe(event.getPlayer());
						event.setCancelled(true);
					}
				}
			}
		}
	}
}
