// Stand-in for a Minecraft server (stubs/): it loads the plug-ins in plugins/ and plays the players'
// and the admin's part from lines typed at it. There is no game, network or client behind it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Started in a folder, it loads each jar in plugins/, then reads actions from standard input, one a
 * line, until the input ends:
 *
 * <pre>
 * join NAME WORLD            perm NAME PERMISSION       mode NAME SURVIVAL|ADVENTURE|CREATIVE
 * use NAME SLOT              click NAME SLOT            click NAME inv SLOT
 * (a click ending in "shift" is a shift-click)
 * world NAME WORLD           quit NAME                  tick N
 * NAME /COMMAND ARGS         console /COMMAND ARGS      show NAME
 * </pre>
 */
public class Server {
	private final File pluginsFolder;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, JavaPlugin> commandOwners = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("plugins"));
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
				System.out.println("enabled " + plugin.getName() + " from " + jar);
			} catch (Exception e) {
				System.out.println("could not load " + jar + ":");
				e.printStackTrace(System.out);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
	}

	/**
	 * Reads plugin.yml from the loader, makes its main class, gives it plugins/NAME/ as data folder,
	 * takes its commands, registers it by name and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException("no plugin.yml");
			}
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description
				.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey(), new Command(command.getKey(), usage == null ? "/" + command.getKey() : usage.toString()));
			commandOwners.put(command.getKey(), plugin);
		}
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	/**
	 * Plays one line; a wrong line prints a short error and changes nothing.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				command(words[0].equals("console") ? console : player(words[0]), Arrays.copyOfRange(words, 1, words.length));
				return;
			}
			switch (words[0]) {
			case "":
				break;
			case "join":
				Player joined = new Player(words[1], spawn(words[2]));
				players.put(joined.getName(), joined);
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(joined));
				break;
			case "perm":
				player(words[1]).addPermission(words[2]);
				break;
			case "mode":
				player(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
				break;
			case "use":
				ItemStack held = player(words[1]).getInventory().getItem(Integer.parseInt(words[2]));
				if (held == null) {
					throw new IllegalArgumentException("nothing in slot " + words[2]);
				}
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player(words[1]), held));
				break;
			case "click":
				click(player(words[1]), words);
				break;
			case "world":
				player(words[1]).teleport(spawn(words[2]));
				Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(player(words[1])));
				break;
			case "quit":
				Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
				players.remove(words[1]);
				break;
			case "tick":
				for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
					Bukkit.getScheduler().tick();
				}
				break;
			case "show":
				Player shown = player(words[1]);
				System.out.println(words[1] + " in " + shown.getLocation() + ", " + shown.getGameMode() + ": "
						+ shown.getInventory());
				break;
			default:
				throw new IllegalArgumentException("unknown action " + words[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("error: " + (e instanceof IllegalArgumentException ? e.getMessage() : e.toString()));
		}
	}

	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	private Location spawn(String world) {
		return new Location(worlds.computeIfAbsent(world, World::new), 0.5, 64, 0.5);
	}

	/**
	 * "click NAME SLOT" clicks the menu the player has open, "click NAME inv SLOT" the player's own
	 * inventory; then tells whether the click was cancelled. An uncancelled shift-click in the own
	 * inventory moves the item to the first empty slot of the open menu, if any.
	 */
	private void click(Player player, String[] words) {
		boolean own = words[2].equals("inv");
		Inventory inventory = own ? player.getInventory() : player.getOpenInventory();
		if (inventory == null) {
			throw new IllegalArgumentException(player.getName() + " has no menu open");
		}
		int slot = Integer.parseInt(words[own ? 3 : 2]);
		if (slot < 0 || slot >= inventory.getSize()) {
			throw new IllegalArgumentException("no slot " + slot + " in " + inventory.getSize() + " slots");
		}
		boolean shift = words[words.length - 1].equals("shift");
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, shift);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		Inventory menu = player.getOpenInventory();
		if (own && shift && !event.isCancelled() && menu != null) {
			for (int to = 0; to < menu.getSize(); to++) {
				if (menu.getItem(to) == null) {
					menu.setItem(to, inventory.getItem(slot));
					inventory.setItem(slot, null);
					System.out.println("[" + player.getName() + "] item moved to slot " + to + " of the menu");
					break;
				}
			}
		}
	}

	/**
	 * words is "/NAME ARGS..."; a command that its plug-in answers with false shows its usage.
	 */
	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1).toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command /" + label);
		} else if (!commandOwners.get(label).onCommand(sender, command, label,
				Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
	}
}
