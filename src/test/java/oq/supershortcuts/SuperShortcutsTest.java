/*
 * Runs the compiled plug-in from target/classes inside a Server that loads it through plugin.yml.
 * It checks exactly what typed commands, swap keys and tab requests print, and what is written to
 * the plug-in's YAML files. Tests restart the server over the same temporary folder, so files must
 * persist and edits to them must take effect. Tests poll the player file because saves run on
 * another thread.
 */
package oq.supershortcuts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

// Each job through the built plug-in, loaded by the stand-in server as a server loads it
public class SuperShortcutsTest {
	/**
	 * The prefix of every wrapped reply: the sender's "[Steve] ", then the default wrap of
	 * messages.yml with its & codes turned into § codes.
	 */
	static final String STEVE = "[Steve] §8[§bSuperShortcuts§8] §7";
	@TempDir
	File folder;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	void start() throws Exception
	{
		// Calling this again acts as a restart: a fresh server over the same folder, so earlier
		// files are read back.
		server = new Server(new File("target/classes"), folder, new PrintStream(output, true, "UTF-8"));
	}
	// What the typed lines print
	String type(String... lines) throws Exception
	{
		// Cleared first, so the result holds only these lines' output.
		output.reset();
		for(String line : lines) server.type(line);
		return output.toString("UTF-8");
	}
	File file(String name)
	{
		return new File(folder, "plugins/SuperShortcuts/" + name);
	}
	String read(String name) throws Exception
	{
		return new String(Files.readAllBytes(file(name).toPath()), "UTF-8");
	}
	void write(String name, String text) throws Exception
	{
		Files.write(file(name).toPath(), text.getBytes("UTF-8"));
	}
	void edit(String name, String from, String to) throws Exception
	{
		write(name, read(name).replace(from, to));
	}
	// Waits for the asynchronous save of playerprofiles.yml
	void awaitSaved(boolean present, String text) throws Exception
	{
		// Polls up to 100 times at 50 ms, about five seconds; the assert then turns a timeout into
		// a failure.
		for(int i = 0; i < 100 && !(file("playerprofiles.yml").exists() && read("playerprofiles.yml").contains(text) == present); i++) Thread.sleep(50);
		assertEquals(present, read("playerprofiles.yml").contains(text));
	}

	@Test
	public void startWritesDefaultsKeepsEditsAndLoadsShortcuts() throws Exception
	{
		start();
		assertTrue(read("settings.yml").contains("cancelswap: true"));
		type("/ss 1 hello");
		awaitSaved(true, "hello");
		// Leaves only one key; after the restart it is used, and the missing keys, such as the
		// wrap and setted, are written back.
		write("messages.yml", "list: 'Edited{list}'\n");
		start();
		assertEquals(STEVE + "Edited\n§e1§7: §fhello\n", type("/ss"));
		assertTrue(read("messages.yml").contains("setted:"));
	}
	@Test
	public void setShortcutSavesItAndRefusesOtherSlots() throws Exception
	{
		start();
		assertEquals(STEVE + "Slot §e2§7 now says: §fsay hi there\n", type("/shortcuts 2 say hi there"));
		// Slot keys are zero-based, so slot 2 is stored as '1'.
		awaitSaved(true, "5627dd98-e6be-3c21-b8a8-e92344183641:\n  '1': say hi there");
		for(String slot : new String[] {"0", "10", "abc"})
		{
			assertEquals(STEVE + "§cThe slot must be a number from 1 to 9!\n", type("/ss " + slot + " x"));
		}
		assertEquals(STEVE + "Your shortcuts:\n§e2§7: §fsay hi there\n", type("/ss"));
	}
	@Test
	public void removeShortcutClearsItsSlot() throws Exception
	{
		start();
		type("/ss 4 hi");
		awaitSaved(true, "hi");
		assertEquals(STEVE + "Removed the shortcut of slot §e4§7.\n", type("/ss 4"));
		awaitSaved(false, "hi");
		assertEquals(STEVE + "Your shortcuts:\n", type("/ss"));
	}
	@Test
	public void listShowsSetSlotsInOrder() throws Exception
	{
		start();
		type("/ss 3 c");
		// The list below still comes out in slot order, not in the order the slots were set.
		awaitSaved(true, "'2': c");
		type("/ss 1 a");
		awaitSaved(true, "'0': a");
		assertEquals(STEVE + "Your shortcuts:\n§e1§7: §fa\n§e3§7: §fc\n", type("/ss"));
	}
	@Test
	public void swapKeySaysTheHeldShortcut() throws Exception
	{
		start();
		type("/ss 1 hello there");
		awaitSaved(true, "hello there");
		// Slot 1 says its shortcut and cancels the swap; slot 2 has none, so the swap goes on.
		assertEquals("<Steve> hello there\nSwap cancelled\n", type("swap 1"));
		assertEquals("Swap went through\n", type("swap 2"));
		edit("settings.yml", "cancelswap: true", "cancelswap: false");
		start();
		assertEquals("<Steve> hello there\nSwap went through\n", type("swap 1"));
	}
	@Test
	public void homogenizeGivesEveryoneTheServerShortcuts() throws Exception
	{
		start();
		edit("settings.yml", "homogenize: false", "homogenize: true");
		start();
		// Slot 2 runs the server's shortcut from the default settings, and personal changes are
		// refused.
		assertEquals("<Steve> /home\nSwap cancelled\n", type("swap 2"));
		assertEquals(STEVE + "Shortcuts are the same for everyone on this server.\n", type("/ss 1 x"));
	}
	@Test
	public void usePermissionGatesCommandAndSwap() throws Exception
	{
		start();
		type("/ss 1 hi");
		awaitSaved(true, "hi");
		edit("settings.yml", "usepermission: false", "usepermission: true");
		start();
		assertEquals("Swap went through\n", type("swap 1"));
		assertEquals(STEVE + "§cYou do not have permission to do that!\n", type("/ss"));
		assertEquals("<Steve> hi\nSwap cancelled\n", type("op", "swap 1"));
	}
	@Test
	public void reloadNeedsAdminNoArgumentsAndRereadsFiles() throws Exception
	{
		start();
		assertEquals(STEVE + "§cYou do not have permission to do that!\n", type("/ssreload"));
		assertEquals(STEVE + "Usage: §e/ssreload\n", type("op", "/ssreload now"));
		edit("messages.yml", "&8[&bSuperShortcuts&8] &7{message}", "<{message}>");
		// The wrap edited while running shows up, so the reload rereads messages.yml.
		assertEquals("[Steve] <Plugin reloaded!>\n", type("/supershortcutsreload"));
	}
	@Test
	public void tabCompletesOnlyTheSlot() throws Exception
	{
		start();
		// A trailing space adds an empty argument: alone it lists all nine, and as a second
		// argument it gets nothing.
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9]\n[1]\n[]\n", type("tab /shortcuts ", "tab /ss 1", "tab /ss 1 "));
	}
	@Test
	public void negateformatSendsWithoutTheWrap() throws Exception
	{
		start();
		edit("messages.yml", "'&cThe slot", "'!!&cThe slot");
		start();
		// The !! drops the wrap but keeps the colour codes.
		assertEquals("[Steve] §cThe slot must be a number from 1 to 9!\n", type("/ss 0"));
	}
	@Test
	public void consoleIsRefused() throws Exception
	{
		start();
		assertEquals("[CONSOLE] This command is player only!\n", type("console /shortcuts 1 x"));
	}
}
