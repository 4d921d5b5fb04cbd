/*
 * Drops a leaving player from the rainbow list, which makes that player's rainbow task cancel
 * itself on its next run.
 */
package com.quaneto.glowgui.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener
{
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		
		if(InventoryClick.rainbow.contains(p))
		{
			InventoryClick.rainbow.remove(p);
		}
	}
}
