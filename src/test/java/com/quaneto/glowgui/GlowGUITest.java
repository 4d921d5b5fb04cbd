/*
 * Runs the plugin on org.bukkit.Server and checks its printed output. start redirects System.out
 * into a buffer, builds a server over a temporary plugins folder, joins three players, enables the
 * plugin and runs the given lines. run feeds chat, click, tick or quit lines and returns only the
 * output printed since its last call.
 */
package com.quaneto.glowgui;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GlowGUITest
{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	String start(boolean withGlowAPI, String... lines) throws Exception
	{
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(plugins.getRoot());
		// The players join before start, so all three are online when the plugin enables; alice
		// has three use nodes and view, bob has view, and carol has none.
		run("join alice glowgui.use.1 glowgui.use.4 glowgui.use.5 glowgui.view", "join bob glowgui.view", "join carol");
		server.start(withGlowAPI);
		return run(lines);
	}

	String run(String... lines) throws Exception
	{
		for(String line : lines)
		{
			server.run(line);
		}
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void startSavesConfig() throws Exception
	{
		// Enabling must log the version and create config.yml in the plugin's folder.
		assertTrue(start(true).contains("Enabled GlowGUI v1.0") && new File(plugins.getRoot(), "GlowGUI/config.yml").exists());
	}

	@Test
	public void withoutGlowAPINothingAnswers() throws Exception
	{
		String text = start(false, "chat alice /glow", "chat alice /glowgui open");
		// Without GlowAPI, neither command may open anything.
		assertTrue(text.contains("GlowAPI was not found") && !text.contains("opened"));
	}

	@Test
	public void openShowsMenuElseUsage() throws Exception
	{
		String text = start(true, "chat carol /glowgui open", "chat carol /glowgui");
		// A bare /glowgui returns false, so the usage is the last line printed.
		assertTrue(text.contains("(9 slots)\n  slot 0: WOOL x1 data 14 \"\u00a7cRed\" [\u00a77Glow in red]") && text.endsWith("glowing]\n[carol] /glowgui open\n"));
	}

	@Test
	public void customCommandAnyCaseNoMoreWords() throws Exception
	{
		assertTrue(start(true, "chat carol /GLOW").contains("opened"));
		// Unknown command. means the line reached normal dispatch, which has no glow command.
		assertEquals("[carol] Unknown command.\n", run("chat carol /glow now"));
	}

	@Test
	public void fixedColorGlowsForViewers() throws Exception
	{
		// bob sees the glow before alice's confirmation, and the click is cancelled.
		assertTrue(start(true, "chat alice /glow", "click alice 0").endsWith("[bob] sees alice glowing RED\n[alice] \u00a7aYou are now glowing in RED!\n[alice] click cancelled\n"));
	}

	@Test
	public void rainbowEachIntervalOnlyOnce() throws Exception
	{
		String glows = "(\\[\\w+] sees alice glowing \\w+\n){2}";
		start(true, "chat alice /glow", "click alice 3", "click alice 0", "click alice 3");
		// Only one rainbow task may fire: two viewer lines at tick 1, then one more firing within
		// the next 20 ticks.
		assertTrue(run("tick 1").matches(glows) && run("tick 19", "tick 1").matches(glows));
		assertTrue(run("click alice 3").contains("already on rainbow"));
	}

	@Test
	public void noneStopsGlowAndRainbow() throws Exception
	{
		assertTrue(start(true, "chat alice /glow", "click alice 4").contains("You were not glowing"));
		assertTrue(run("click alice 3", "tick 1", "click alice 4").contains("[carol] sees alice stop glowing\n[alice] \u00a7aYou are not"));
		// Silent ticks show that the rainbow task ended as well.
		assertEquals("", run("tick 40"));
	}

	@Test
	public void itemNeedsPermission() throws Exception
	{
		// bob lacks alice's use nodes, so slot 0 is refused, yet the click stays cancelled.
		assertTrue(start(true, "chat bob /glow", "click bob 0").endsWith("glowing]\n[bob] \u00a7cYou may not use this item.\n[bob] click cancelled\n"));
	}

	@Test
	public void otherInventoriesLeftAlone() throws Exception
	{
		start(true, "chat alice /glow");
		Player alice = server.getOnlinePlayers().iterator().next();
		Inventory chest = server.createInventory(null, 9, "Chest");
		chest.setItem(0, alice.getOpenInventory().getItem(0));
		alice.openInventory(chest);
		// The same item in another chest must be neither handled nor cancelled.
		assertTrue(run("click alice 0").endsWith("red]\n[alice] click not cancelled\n"));
	}

	@Test
	public void quitLeavesRainbowStopDisables() throws Exception
	{
		start(true, "chat alice /glow", "click alice 3", "quit alice");
		// Nothing may print for alice once she has quit.
		assertEquals("", run("tick 40"));
		server.stop();
		assertTrue(run().endsWith("Disabled GlowGUI v1.0!\n"));
	}

	@Test
	public void editedConfigUsedAtNextStart() throws Exception
	{
		start(true);
		File config = new File(plugins.getRoot(), "GlowGUI/config.yml");
		// Rewrites glow at line ends to menu and now glowing to lit; the next start must use the
		// edited file.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("glow\n", "menu\n").replace("now glowing", "lit").getBytes());
		assertTrue(start(true, "chat alice /menu", "click alice 0").contains("You are lit in RED"));
	}
}
