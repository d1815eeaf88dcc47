// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Map;

// A sender whose permissions are plugin.yml's defaults; the console (no defaults) has all
public class CommandSender {
	public boolean op;
	protected String name;
	Map<String, String> defaults;
	protected PrintStream out;
	public CommandSender(String name, Map<String, String> defaults, PrintStream out) { this.name = name; this.defaults = defaults; this.out = out; }
	public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission)
	{
		String value = defaults == null ? "true" : String.valueOf(defaults.get(permission));
		// Undeclared permissions fail even for ops, unlike Bukkit.
		return value.equals("true") || op && value.equals("op");
	}
}
