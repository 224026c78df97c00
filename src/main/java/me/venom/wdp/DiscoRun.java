/*
 * Equips a player with armor of one fixed material, each piece dyed a random color. Each slot
 * method draws three components in 0–255 and passes them to leatherArmor, which builds the stack
 * and applies the color. Each call replaces that slot's item.
 */
package me.venom.wdp;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class DiscoRun {
	private Player p;
	private Material m;
	/**
	 * The material must be dyeable, because leatherArmor casts the item's meta to
	 * LeatherArmorMeta.
	 */
	DiscoRun(Player player, Material m) {
		p = player;
		this.m = m;
	}
	public void helmet() {
		Random random = new Random();
		p.getInventory().setHelmet(leatherArmor(m, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
	}
	public void chest() {
		Random random = new Random();
		p.getInventory().setChestplate(leatherArmor(m, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
	}
	public void legs() {
		Random random = new Random();
		p.getInventory().setLeggings(leatherArmor(m, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
	}
	public void boots() {
		Random random = new Random();
		p.getInventory().setBoots(leatherArmor(m, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
	}
	/**
	 * For example, components 255, 0, 0 give a red single item of material m.
	 */
	private static ItemStack leatherArmor(Material m, int red, int green, int blue) {
		ItemStack leatherArmor = new ItemStack(m, 1);
		LeatherArmorMeta lam = (LeatherArmorMeta) leatherArmor.getItemMeta();
		lam.setColor(Color.fromRGB(red, green, blue));
		leatherArmor.setItemMeta(lam);
		return leatherArmor;
	}
}
