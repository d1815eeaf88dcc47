/*
 * Player command that lists or edits nine per-player chat shortcuts. With no arguments it shows
 * every filled slot. When the first argument is a slot digit, it joins the remaining arguments
 * into the new shortcut, stores it in the player's profile and saves all profiles. While
 * homogenize is on, the command refuses to run, because the listener then uses the server list
 * instead.
 */
package oq.supershortcuts.commands;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import oq.supershortcuts.ShortcutProfile;
import oq.supershortcuts.SuperShortcuts;
import oq.supershortcuts.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Shortcuts extends PluginCommand {
	public Shortcuts(SuperShortcuts pl) {
		super(pl);
		
		name = "shortcuts";
		usage = "/shortcuts";
		correctArgs = 0;
		String[] aliasInit = {"ss"};
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(pl.settings.getBoolean("usepermission"))
		{
			if(!hasPermission(sender, "supershortcuts.use", true)) return;
		}
		if(pl.settings.getBoolean("homogenize"))
		{
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("thinksame")));
			return;
		}
		if(!(sender instanceof Player))
		{
			sender.sendMessage("This command is player only!");
			return;
		}
		
		Player player = (Player) sender;
		UUID uuid = player.getUniqueId();
		// A profile is created on first use, so the get below never returns null.
		if(!pl.pManager.playerProfiles.containsKey(uuid))
		{
			pl.pManager.playerProfiles.put(uuid, new ShortcutProfile());
		}
		ShortcutProfile shortcutProfile = pl.pManager.playerProfiles.get(uuid);
		
		if(args.length != 0)
		{
			String slotArgs = args[0];
			if(!slotArgs.matches("[1-9]"))
			{
				sender.sendMessage(pl.utils.format(pl.msgConfig.getString("invalidslot")));
				return;
			}
			// Players type slots 1 to 9, but keys are stored as 0 to 8 to match getHeldItemSlot's
			// hotbar index. For example, "/shortcuts 3 say hi" stores the shortcut under key 2.
			int slot = Integer.parseInt(slotArgs)-1; //Slot 0 meaning no slot (starting at slot 1)
			String newShortcut = "";
			// This skips args[0] and joins the rest with single spaces, so {"3","say","hi"} gives
			// "say hi". A lone slot argument gives "", which removes the shortcut.
			for(int i = 0; i < args.length; i++)
			{
				if(i != 0)
				{
					newShortcut += args[i];
					if(i != args.length-1)newShortcut += " ";
				}
			}
			setShortcut(shortcutProfile, slot, newShortcut);
			if(newShortcut.equals(""))
			{
				sender.sendMessage(pl.utils.format(pl.msgConfig.getString("removed").replace("{number}", ""+(slot+1))));
				
			}
			else
			{
				sender.sendMessage(pl.utils.format(pl.msgConfig.getString("setted").replace("{number}", ""+(slot+1)).replace("{new}", newShortcut)));
			}
			return;
		}
		
		displayMain(sender, shortcutProfile);
	}
	private void setShortcut(ShortcutProfile shortcutProfile, int slot, String newShortcut)
	{
		// Empty text is stored as null so that both displayMain and the swap listener treat the
		// slot as empty.
		shortcutProfile.shortcuts.put(slot, newShortcut.equals("") ? null : newShortcut);
		pl.pManager.saveProfiles();
	}
	private void displayMain(CommandSender sender, ShortcutProfile shortcutProfile)
	{
		String theList = "";
		// Only keys 0 to 8 are shown, printed as 1 to 9. If every slot is empty, {list} is
		// replaced with an empty string.
		for(int i = 0; i < 9; i++)
		{
			String currentShortcut = shortcutProfile.shortcuts.get(i);
			if(currentShortcut != null)
			{
				theList += pl.msgConfig.getString("listelement").replace("{number}", ""+(i+1)).replace("{shortcut}", currentShortcut);
			}
		}
		sender.sendMessage(pl.utils.format(pl.msgConfig.getString("list").replace("{list}", theList)));
	}
}
