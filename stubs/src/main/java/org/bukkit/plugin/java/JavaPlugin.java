// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

// The server sets the data folder and the commands of plugin.yml
public class JavaPlugin {
	public File dataFolder;
	public Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public File getDataFolder() { return dataFolder; }
	// A file of the plug-in's jar, or null
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	public void saveResource(String name, boolean replace)
	{
		File file = new File(dataFolder, name);
		// Bukkit also logs a warning here, but this stub stays silent.
		if(file.exists() && !replace) return;
		try
		{
			file.getParentFile().mkdirs();
			Files.copy(getResource(name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Can't save " + name, e);
		}
	}
	public PluginCommand getCommand(String name) { return commands.get(name); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { return false; }
}
