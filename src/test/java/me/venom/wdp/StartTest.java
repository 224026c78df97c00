/*
 * Checks the files the plug-in writes and reads: defaults on the first start, edits kept over
 * restarts, a broken config left alone, and the reload command with its permission. The fixture
 * restores both files after each test, so these edits do not reach other tests.
 */
package me.venom.wdp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends ServerFixture {
	@Test
	void firstStartWritesDefaultsAndLaterStartsKeepEdits() throws Exception {
		// Deleting both files and restarting is a first install.
		deleteData();
		start();
		YamlConfiguration config = file("config.yml");
		assertEquals(Arrays.asList("world", "world2"), config.getStringList("enabled-worlds"));
		assertEquals("HAPPY_VILLAGER", config.getString("particles.type"));
		assertEquals("&6&lWardrobe", config.getString("wardrobe.name"));
		for (Lang message : Lang.values()) {
			assertEquals(message.getDefault(), file("lang.yml").getString(message.getPath()));
		}

		edit("config.yml", "wardrobe.slot", 3);
		edit("lang.yml", "reloaded", "&6Edited");
		// Removed keys are filled in again on the next start, while edited keys keep their values.
		edit("lang.yml", "no-permission", null);
		edit("config.yml", "particles.type", null);
		start();
		assertEquals(3, file("config.yml").getInt("wardrobe.slot"));
		assertEquals("HAPPY_VILLAGER", file("config.yml").getString("particles.type"));
		assertEquals("&6Edited", file("lang.yml").getString("reloaded"));
		assertEquals(Lang.NO_PERMISSION.getDefault(), file("lang.yml").getString("no-permission"));
	}

	@Test
	void aConfigThatFailsToLoadIsNotSavedOver() throws Exception {
		Path config = new File(DATA, "config.yml").toPath();
		// Unparsable YAML: setValue must leave these bytes as they are rather than write a new
		// config over them.
		byte[] broken = "wardrobe: [\n  slot: 5\n".getBytes(StandardCharsets.UTF_8);
		Files.write(config, broken);
		Utils.setValue("wardrobe.slot", 5);
		assertArrayEquals(broken, Files.readAllBytes(config));
	}

	@Test
	void reloadReadsTheEditedLangFileOnlyWithPermission() throws Exception {
		Player admin = join("world", "wardrobes.reload");
		Player guest = join("world");
		edit("lang.yml", "reloaded", "&6Reloaded &cnow");
		server.run(guest.getName() + " /wardrobe reload");
		assertEquals("\u00A7cYou do not have permission for this command!", lastMessage(guest));
		server.run(admin.getName() + " /wardrobe reload");
		assertEquals("\u00A76Reloaded \u00A7cnow", lastMessage(admin));
		// Without the reload argument the command is not handled, and the reply is the command's
		// usage.
		server.run(admin.getName() + " /wardrobe");
		assertEquals("/wardrobe reload", lastMessage(admin));
	}
}
