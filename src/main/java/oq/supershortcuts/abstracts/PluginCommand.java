/*
 * Base class for the plugin's commands. Subclasses set name, usage, correctArgs and aliases in
 * their constructor, and SuperShortcuts.onCommand calls execute. The helpers compare an argument
 * count with correctArgs and send usage or no-permission messages, using templates from msgConfig
 * formatted through Utils.
 */
package oq.supershortcuts.abstracts;

import java.util.HashSet;
import java.util.Set;

import oq.supershortcuts.SuperShortcuts;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {
	public String name;
	public SuperShortcuts pl;
	public String usage;
	public int correctArgs;
	public Set<String> aliases = new HashSet<String>();
	public PluginCommand(SuperShortcuts pl)
	{
		this.pl = pl;
	}
	//Executor
	abstract public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);
	//Helper methode (always give return true when result is true)
	public boolean isArgsNumberCorrect(int testedArgsNumb)
	{
		if(correctArgs == testedArgsNumb) return true;
		return false;
	}
	public boolean isArgsNumberLessThanNeeded(int testedArgsNumb)
	{
		if(correctArgs > testedArgsNumb) return true;
		return false;
	}
	public boolean isArgsNumberMoreThanNeeded(int testedArgsNumb)
	{
		if(correctArgs < testedArgsNumb) return true;
		return false;
	}
	public void sendUsage(CommandSender target)
	{
		// This relies on msgConfig already being loaded, which onEnable's reload does before any
		// command is dispatched.
		target.sendMessage(pl.utils.format(pl.msgConfig.getString("usage").replace("{usage}", usage)));
	}
	//permissions play methode
	public boolean hasPermission(CommandSender target, String permission, boolean sendMessage)
	{
		if(target.hasPermission(permission))
		{
			return true;
		}
		else
		{
			// Passing false lets a caller test a permission without telling the sender.
			if(sendMessage)
			{
				target.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			}
			return false;
		}
	}
}
