// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.command;

public class PluginCommand extends Command {
	TabCompleter completer;
	public PluginCommand(String name) { super(name); }
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
	public TabCompleter getTabCompleter() { return completer; }
}
