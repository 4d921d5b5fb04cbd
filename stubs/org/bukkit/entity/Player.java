package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's Player: prints what the player sees.
public class Player extends HumanEntity implements CommandSender
{
	private final String name;
	private final List<String> permissions;
	private Inventory openInventory;

	public Player(String name, List<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Only listed nodes count here; Bukkit also grants permission defaults, such as those given to
	 * operators.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}

	public boolean performCommand(String command)
	{
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
		sendMessage("opened " + inventory);
	}

	public Inventory getOpenInventory()
	{
		return openInventory;
	}
}
