/*
 * Formats outgoing chat text by wrapping it in the configured messageformat template, unless it
 * starts with the negateformat prefix, and then converts & colour codes.
 */
package oq.supershortcuts;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	SuperShortcuts pl;
	public Utils(SuperShortcuts pl) {this.pl = pl;}
	public String format(String message)
	{
		if(message.startsWith(pl.settings.getString("negateformat")))
		{
			// This strips exactly two characters, so it assumes the negateformat prefix is two
			// characters long.
			message = message.substring(2);
		}
		else
		{
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		}
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
