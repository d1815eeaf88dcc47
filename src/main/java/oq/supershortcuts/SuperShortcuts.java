/*
 * Bukkit plugin entry point that wires up the managers, loads stored data when enabled and routes
 * commands. onEnable registers the swap-hand listener, then reloads settings and messages so that
 * the settings and msgConfig fields are set before anything reads them. It then rebuilds the
 * UUID-to-profile map from the playerprofiles file. onCommand compares the command's name with
 * each registered PluginCommand's name and aliases, and hands off to the first match.
 */
package oq.supershortcuts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import oq.supershortcuts.abstracts.PluginCommand;
import oq.supershortcuts.commands.SSReload;
import oq.supershortcuts.commands.Shortcuts;
import oq.supershortcuts.commands.ShortcutsTabCompleter;
import oq.supershortcuts.managers.EventManager;
import oq.supershortcuts.managers.FileManager;
import oq.supershortcuts.managers.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperShortcuts extends JavaPlugin {
	//Commands arrayList
	public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
	//Intaces some needed managers/luibs
	public FileManager fileManager = new FileManager(this);
	/**
	 * These managers are built in field initialisers before onEnable runs, and their constructors
	 * only keep the plugin reference, so no config has been read yet.
	 */
	public PlayerManager pManager = new PlayerManager(this);
	public Utils utils = new Utils(this);
	
	//global plugin configFiles
	public FileConfiguration msgConfig; public FileConfiguration settings;
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		//inits conf stuff
		fileManager.reloadAllSettingsData(); 
		//inits profiles hashMap
		FileConfiguration data = fileManager.getConcreteData("playerprofiles");
		// Each top-level key is a UUID string, and each nested key is a 0-based slot index as
		// written by saveProfiles. A malformed UUID or a non-numeric slot key throws out of
		// onEnable.
		for(String uuidString : data.getKeys(false) )
		{
			UUID uuid = UUID.fromString(uuidString);
			ConfigurationSection uuidData = data.getConfigurationSection(uuidString);
			Map<Integer, String> shortcuts = new HashMap<Integer, String>();
			for(String slotString : uuidData.getKeys(false))
			{
				shortcuts.put(Integer.parseInt(slotString), uuidData.getString(slotString));
			}
			pManager.playerProfiles.put(uuid, new ShortcutProfile(shortcuts));
		}
		//Intance commands
		//intances main command
		commandList.add(new SSReload(this));
		// Both commands must be in commandList before any command arrives, because onCommand
		// searches only this list.
		commandList.add(new Shortcuts(this));
		//sets tab completer for the main command
		getCommand("shortcuts").setTabCompleter(new ShortcutsTabCompleter());
	}
	
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
    	String sentCmd = cmd.getName().toLowerCase();
    	for(PluginCommand currentCmd : commandList)
    	{
    		// Only the first matching command runs. Returning false when nothing matches lets
    		// Bukkit show the usage text from the plugin descriptor.
    		if(sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd))
    		{
    			currentCmd.execute(sender, cmd, commandLabel, args);
    			return true;
    		}
    	}
    	return false;
    }
}
