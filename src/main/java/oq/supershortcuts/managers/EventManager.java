/*
 * Listener that turns the swap-hands key into a shortcut trigger. The held hotbar slot selects a
 * shortcut, which is sent through player.chat, so a leading slash runs it as a command. If a
 * shortcut fired and cancelswap is true, the swap itself is cancelled.
 */
package oq.supershortcuts.managers;

import oq.supershortcuts.ShortcutProfile;
import oq.supershortcuts.SuperShortcuts;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class EventManager implements Listener {
	SuperShortcuts pl;
	public EventManager(SuperShortcuts pl) {
		this.pl = pl;
	}
	@EventHandler
	public void onPlayerSwapHandItems(PlayerSwapHandItemsEvent event)
	{
		Player player = event.getPlayer();
		if(pl.settings.getBoolean("usepermission"))
		{
			if(!player.hasPermission("supershortcuts.use")) return;
		}
		// The swap is cancelled only when a shortcut actually ran, so an empty slot keeps the
		// normal swap.
		if(execute(player, player.getInventory().getHeldItemSlot()) && pl.settings.getBoolean("cancelswap"))
		{
			event.setCancelled(true);
		}
	}
	private boolean execute(Player player, int heldItemSlot)
	{
		ShortcutProfile profile = getProfile(player);
		if(profile == null) return false;
		
		String content = profile.shortcuts.get(heldItemSlot);
		if(content == null) return false;
		
		player.chat(content);
		return true;
	}
	private ShortcutProfile getProfile(Player player)
	{
		// In homogenize mode, a profile is built fresh on every swap from the servershortcuts list
		// instead of using the player's stored profile.
		if(pl.settings.getBoolean("homogenize")) return new ShortcutProfile(pl.settings.getStringList("servershortcuts"));
		return pl.pManager.playerProfiles.get(player.getUniqueId());
	}
}
