package me.venom.wdp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: sets up config.yml and lang.yml, registers the wardrobe listener and answers
 * /wardrobe reload.
 */
public class Main extends JavaPlugin {
	private static Main plugin;

	@Override
	public void onEnable() {
		plugin = this;
		Utils.setupConfigs();
		loadLang();
		Bukkit.getPluginManager().registerEvents(new MainListener(), this);
	}

	/**
	 * The enabled instance, which the disco tasks are scheduled under.
	 */
	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * Loads lang.yml from the data folder, creating it when missing. Every key the file lacks gets
	 * its default and is saved, while edited messages are kept. The result goes to Lang.setFile.
	 */
	public void loadLang() {
		File file = new File(getDataFolder(), "lang.yml");
		YamlConfiguration lang = new YamlConfiguration();
		try {
			file.createNewFile();
			lang.load(file);
			for (Lang item : Lang.values()) {
				if (!lang.contains(item.getPath())) {
					lang.set(item.getPath(), item.getDefault());
				}
			}
			lang.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Lang.setFile(lang);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("wardrobe") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if (sender.hasPermission("wardrobes.reload")) {
				loadLang();
				sender.sendMessage(Lang.RELOADED.toString());
			} else {
				sender.sendMessage(Lang.NO_PERMISSION.toString());
			}
			return true;
		}
		return false;
	}
}
