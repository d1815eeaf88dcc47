/*
 * Admin command that rereads the settings and messages files. It needs supershortcuts.admin and
 * exactly zero arguments, and otherwise sends the no-permission or usage message.
 */
package oq.supershortcuts.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.supershortcuts.SuperShortcuts;
import oq.supershortcuts.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SSReload extends PluginCommand {
	public SSReload(SuperShortcuts pl) {
		super(pl);
		
		name = "ssreload";
		usage = "/ssreload";
		correctArgs = 0;
		String[] aliasInit = {"supershortcutsreload"};
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}
	
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!hasPermission(sender, "supershortcuts.admin", true)) return;
		if(!isArgsNumberCorrect(args.length))
		{
			sendUsage(sender);
			return;
		}
		// Player profiles are not reread here. The reload also writes both files back with any
		// missing bundled defaults filled in.
		pl.fileManager.reloadAllSettingsData();
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}
}
