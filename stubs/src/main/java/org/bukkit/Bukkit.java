// Stand-in for the Minecraft server's Bukkit API
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
	public static PluginManager pluginManager = new PluginManager();
	public static PluginManager getPluginManager() { return pluginManager; }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
