/*
 * Handles the plugin's command: a player whose only argument is open, in any case, gets a new
 * Inventory's inventory opened, and any other sender or arguments return false so the usage is
 * shown.
 */
package com.quaneto.glowgui.commands;

import com.quaneto.glowgui.inventories.Inventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlowGUI implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player && args.length == 1 && args[0].equalsIgnoreCase("open"))
		{
			((Player)sender).openInventory(new Inventory().getInventory());
			return true;
		}
		
		return false;
	}
}
