// Stand-in for the Minecraft server's Bukkit API
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	public void setDefaults(ConfigurationSection defaults) { this.defaults = defaults; }
	// Plain: the options are the configuration's own
	public FileConfiguration options() { return this; }
	// Copies the missing keys in, so that save writes them
	public void copyDefaults(boolean copy)
	{
		if(copy) for(String key : defaults.getKeys(false)) if(!map.containsKey(key)) map.put(key, defaults.get(key));
	}
	public abstract void save(File file) throws IOException;
}
