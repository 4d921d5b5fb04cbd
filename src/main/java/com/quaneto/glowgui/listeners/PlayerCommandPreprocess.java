/*
 * Makes the configured custom command an alias. When a player's whole message equals a slash plus
 * that command, ignoring case, the message is cancelled and the player runs glowgui open instead.
 */
package com.quaneto.glowgui.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class PlayerCommandPreprocess implements Listener
{
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("GlowGUI");
	String command = plugin.getConfig().getString("customCommand");
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		
		// Any arguments after the command make the message differ, so such messages are not
		// matched.
		if(e.getMessage().equalsIgnoreCase("/" + command))
		{
			e.setCancelled(true);
			p.performCommand("glowgui open");
		}
	}
}
