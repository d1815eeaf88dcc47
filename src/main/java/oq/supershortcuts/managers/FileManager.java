/*
 * Loads, caches and saves YAML files in the plugin data folder. initDataFrom reads name.yml from
 * disk, and when the jar bundles a resource of that name, it first copies the file out if missing
 * and then attaches the bundled copy as defaults. reloadAllSettingsData does this for settings and
 * messages, caches them in settingsList, writes them back and points the plugin's settings and
 * msgConfig fields at the cached copies. Player profiles bypass the cache through getConcreteData
 * and saveData.
 */
package oq.supershortcuts.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oq.supershortcuts.SuperShortcuts;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	public SuperShortcuts pl;
	public Map<String, FileConfiguration> settingsList = new HashMap<String, FileConfiguration>();
	
	public FileManager(SuperShortcuts pl) {this.pl = pl;}
	
	final String[] pluginConfigNames = {"settings", "messages"};
	
	/**
	 * This only writes files already held in settingsList. An IOException is printed, not thrown.
	 */
	public void saveLocalData(String name) //Save to disk
	{
		if(!settingsList.containsKey(name))
		{
			Bukkit.getLogger().info("Can't save " + name + " as it does not exist locally!");
			return;
		}
		try {
			settingsList.get(name).save(new File(pl.getDataFolder(),  name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveData(String name, FileConfiguration newData) //Save to disk
	{
		try {
			newData.save(new File(pl.getDataFolder(),  name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null after logging for a name that has never been loaded.
	 */
	public FileConfiguration getLocalData(String name) //Get from memory
	{
		if(!settingsList.containsKey(name))
		{
			Bukkit.getLogger().info("Can't get " + name + " as it does not exist locally!");
			return null;
		}
		return settingsList.get(name);
	}
	public FileConfiguration getConcreteData(String name) //Get from disk
	{
		return initDataFrom(name);
	}
	public FileConfiguration initDataFrom(String name)
	{
		//Init util data
		File dataFile = new File(pl.getDataFolder(),  name + ".yml");
		// With no bundled resource, a missing file gives an empty configuration, and it is
		// returned as-is.
		FileConfiguration configuration = YamlConfiguration.loadConfiguration(dataFile);
		
		if(pl.getResource(name + ".yml") != null)
		{
			//Check if file exist
			if(!dataFile.exists())
			{
				// False keeps an existing file on disk from being overwritten.
				pl.saveResource(name + ".yml", false);
			}
			
			//Reload for concistency
			configuration = YamlConfiguration.loadConfiguration(dataFile);
			
			//Get resource and set defaults
			Reader defConfigStream = null;
			try {
				defConfigStream = new InputStreamReader(pl.getResource(name + ".yml"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if(defConfigStream != null)
			{
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				configuration.setDefaults(defConfig);
				// copyDefaults makes the next save write any bundled keys missing from the disk
				// file.
				configuration.options().copyDefaults(true);
			}
		}
		return configuration;
	}
	
	public void reloadAllSettingsData()
	{
		for(String name : pluginConfigNames)
		{
			FileConfiguration data = initDataFrom(name);
			settingsList.put(name, data);
			// The save must come after the put, because saveLocalData reads only from
			// settingsList.
			saveLocalData(name);
		}
		updateConfigFields();
	}
	private void updateConfigFields()
	{
		pl.msgConfig = getLocalData("messages");
		pl.settings = getLocalData("settings");
	}
}
