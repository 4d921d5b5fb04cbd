package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open inventory.
public class InventoryClickEvent
{
	private final Player whoClicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, int slot)
	{
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked()
	{
		return whoClicked;
	}

	public Inventory getInventory()
	{
		return whoClicked.getOpenInventory();
	}

	/**
	 * Uses only the open inventory's slots; Bukkit's view also spans the player's own inventory.
	 */
	public ItemStack getCurrentItem()
	{
		return getInventory().getItem(slot);
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
