// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * No already-scheduled check or BukkitTask, unlike Bukkit.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin) { new Thread(this).start(); }
}
