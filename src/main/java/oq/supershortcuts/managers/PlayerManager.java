/*
 * Holds the in-memory map from player UUID to shortcut profile and writes the whole map to
 * playerprofiles.yml. saveProfiles builds a new YAML document with one section per UUID holding
 * that player's slot map, then saves it on an asynchronous task so the main thread does not wait
 * on disk I/O.
 */
package oq.supershortcuts.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import oq.supershortcuts.ShortcutProfile;
import oq.supershortcuts.SuperShortcuts;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerManager {
	SuperShortcuts pl;
	
	public PlayerManager(SuperShortcuts pl) {
		this.pl = pl;
	}
	
	/**
	 * Entries are added in onEnable from disk and by the shortcuts command on first use; nothing
	 * here removes them.
	 */
	public Map<UUID, ShortcutProfile> playerProfiles = new HashMap<UUID, ShortcutProfile>();
	
	
	public void saveProfiles()
	{
		new BukkitRunnable() {
			public void run() {
				YamlConfiguration configuration = new YamlConfiguration();
				for(UUID uuid : playerProfiles.keySet())
				{
					configuration.set(uuid.toString(), playerProfiles.get(uuid).shortcuts);
				}
				pl.fileManager.saveData("playerprofiles", configuration);
			}
		}.runTaskAsynchronously(pl);
	}
}
