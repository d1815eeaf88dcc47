// Stand-in for the Minecraft server: loads a plug-in jar from its plugin.yml, as Bukkit does,
// then plays one player, Steve, from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final String HELP = "Type /command, console /command, swap <1-9>, tab /command, op or deop";
	JavaPlugin plugin;
	Player steve;
	PrintStream out;
	// Each command under its name and its aliases
	Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// The plug-in's jar (or classes folder), and the folder that holds plugins/
	@SuppressWarnings("unchecked")
	public Server(File jar, File folder, PrintStream out) throws Exception
	{
		this.out = out;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
		Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) yml.get("commands");
		Map<String, String> defaults = new HashMap<String, String>();
		// Permissions come only from each default in plugin.yml, unlike a Bukkit server, where a
		// player can also be given permissions through attachments.
		for(String permission : permissions.keySet()) defaults.put(permission, String.valueOf(permissions.get(permission).get("default")));
		steve = new Player("Steve", defaults, out);
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
		for(String name : pluginCommands.keySet())
		{
			PluginCommand command = new PluginCommand(name);
			plugin.commands.put(name, command);
			commands.put(name, command);
			for(Object alias : (List<?>) pluginCommands.get(name).get("aliases")) commands.put(String.valueOf(alias), command);
		}
		Bukkit.pluginManager = new PluginManager();
		plugin.onEnable();
	}
	// One typed line
	public void type(String line) throws Exception
	{
		String[] words = line.split(" ", -1);
		if(line.startsWith("/")) command(steve, line.substring(1));
		else if(line.startsWith("console /")) command(new CommandSender("CONSOLE", null, out), line.substring(9));
		else if(words[0].equals("swap"))
		{
			steve.getInventory().setHeldItemSlot(Integer.parseInt(words[1]) - 1);
			PlayerSwapHandItemsEvent event = new PlayerSwapHandItemsEvent(steve);
			Bukkit.getPluginManager().callEvent(event);
			out.println(event.isCancelled() ? "Swap cancelled" : "Swap went through");
		}
		else if(words[0].equals("tab"))
		{
			// The completer is called directly, unlike Bukkit, which falls back to player names
			// when a command has none or it returns null.
			PluginCommand command = commands.get(words[1].substring(1));
			out.println(command.getTabCompleter().onTabComplete(steve, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)));
		}
		else if(line.equals("op") || line.equals("deop")) steve.op = line.equals("op");
		else out.println(HELP);
	}
	void command(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		// What onCommand returns is ignored, so false prints nothing here, whereas Bukkit then
		// sends the command's usage message.
		if(command == null) out.println("Unknown command: " + words[0]);
		else plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	// The plug-in's jar, then the typed lines
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]), new File("."), System.out);
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			try
			{
				server.type(line);
			}
			catch(Exception e)
			{
				System.out.println("Can't run " + line + ": " + e);
			}
		}
	}
}
