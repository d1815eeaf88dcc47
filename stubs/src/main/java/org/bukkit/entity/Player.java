// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	PlayerInventory inventory = new PlayerInventory();
	public Player(String name, Map<String, String> defaults, PrintStream out) { super(name, defaults, out); }
	// The offline-mode UUID, the same at every start
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * This prints /commands too, whereas Bukkit runs them.
	 */
	public void chat(String message) { out.println("<" + name + "> " + message); }
}
