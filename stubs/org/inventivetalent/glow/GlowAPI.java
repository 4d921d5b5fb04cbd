package org.inventivetalent.glow;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

// Stand-in for the GlowAPI plugin: keeps each glow per viewer and prints each change.
public class GlowAPI implements Plugin
{
	private static final Map<List<Player>, Color> glows = new HashMap<>();

	public enum Color
	{
		BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
	}

	public static void setGlowing(Player player, Color color, Player viewer)
	{
		glows.put(Arrays.asList(player, viewer), color);
		// Unlike this chat message, the real GlowAPI sends glow packets to the viewer.
		viewer.sendMessage("sees " + player.getName() + (color == null ? " stop glowing" : " glowing " + color));
	}

	public static void setGlowing(Player player, Color color, Collection<? extends Player> viewers)
	{
		for(Player viewer : viewers)
		{
			setGlowing(player, color, viewer);
		}
	}

	public static boolean isGlowing(Player player, Collection<? extends Player> viewers, boolean checkAll)
	{
		for(Player viewer : viewers)
		{
			if((glows.get(Arrays.asList(player, viewer)) != null) != checkAll)
			{
				return !checkAll;
			}
		}
		return checkAll;
	}
}
