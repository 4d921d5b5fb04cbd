package org.bukkit.inventory;

// Stand-in for Bukkit's Inventory.
public class Inventory
{
	private final String title;
	private final ItemStack[] items;

	/**
	 * Bukkit's Inventory is an interface; this stub is a concrete class.
	 */
	public Inventory(int size, String title)
	{
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName()
	{
		return title;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	public String toString()
	{
		String text = title + " (" + items.length + " slots)";
		for(int slot = 0; slot < items.length; slot++)
		{
			if(items[slot] != null)
			{
				text += "\n  slot " + slot + ": " + items[slot];
			}
		}
		return text;
	}
}
