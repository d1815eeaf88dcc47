/*
 * Offers the slot numbers 1 to 9 that start with what has been typed, and nothing once a second
 * argument begins.
 */
package oq.supershortcuts.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ShortcutsTabCompleter implements TabCompleter {
	//Completes the slot (first argument), not the shortcut text
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args)
	{
		List<String> slots = new ArrayList<String>();
		if(args.length != 1) return slots;
		for(int i = 1; i <= 9; i++)
		{
			// An empty argument matches all nine, and "1" gives just [1].
			if((""+i).startsWith(args[0])) slots.add(""+i);
		}
		return slots;
	}
}
