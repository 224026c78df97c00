package me.venom.wdp;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Server;

/**
 * Loads the plug-in once a run, as the stand-in server does, with its data folder in target/. Each
 * test gets new players, and config.yml and lang.yml are put back as they were after it.
 */
abstract class ServerFixture {
	static final File DATA = new File("target/test-server/plugins/WardrobePlus");
	static Server server;
	private static int players;
	private final Map<String, byte[]> saved = new HashMap<>();

	@BeforeAll
	static void startOnce() throws Exception {
		if (server == null) {
			deleteData();
			start();
		}
	}

	/**
	 * Starts the server again on the same data folder, as an admin's restart does.
	 */
	static void start() throws Exception {
		Bukkit.getPluginManager().clearPlugins();
		server = new Server(DATA.getParentFile());
		server.load(ServerFixture.class.getClassLoader());
	}

	static void deleteData() {
		for (String name : new String[] { "config.yml", "lang.yml" }) {
			new File(DATA, name).delete();
		}
	}

	@BeforeEach
	void saveFiles() throws Exception {
		for (String name : new String[] { "config.yml", "lang.yml" }) {
			saved.put(name, Files.readAllBytes(new File(DATA, name).toPath()));
		}
	}

	@AfterEach
	void restoreFiles() throws Exception {
		for (Map.Entry<String, byte[]> file : saved.entrySet()) {
			Files.write(new File(DATA, file.getKey()).toPath(), file.getValue());
		}
		server.run("console /wardrobe reload");
	}

	static YamlConfiguration file(String name) throws Exception {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(new File(DATA, name));
		return yaml;
	}

	/**
	 * Edits one value of a file in the data folder, as an admin would.
	 */
	static void edit(String name, String path, Object value) throws Exception {
		YamlConfiguration yaml = file(name);
		yaml.set(path, value);
		yaml.save(new File(DATA, name));
	}

	/**
	 * A new player who joins in the world, holding the permissions.
	 */
	static Player join(String world, String... permissions) {
		String name = "player" + ++players;
		server.run("join " + name + " " + world);
		for (String permission : permissions) {
			server.run("perm " + name + " " + permission);
		}
		return server.player(name);
	}

	/**
	 * Plays an action of the player's: "click 4" is typed as "click NAME 4".
	 */
	static void act(Player p, String action) {
		String[] words = action.split(" ", 2);
		server.run(words[0] + " " + p.getName() + (words.length > 1 ? " " + words[1] : ""));
	}

	/**
	 * Joins a player with wardrobes.use in an enabled world and opens the wardrobe, then the menus
	 * behind the given slots.
	 */
	static Player openMenus(int... slots) {
		Player p = join("world", "wardrobes.use");
		act(p, "use 8");
		for (int slot : slots) {
			act(p, "click " + slot);
		}
		return p;
	}

	static String lastMessage(Player p) {
		return p.getMessages().isEmpty() ? null : p.getMessages().get(p.getMessages().size() - 1);
	}
}
