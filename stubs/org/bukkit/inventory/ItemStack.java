package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for Bukkit's ItemStack.
public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short data)
	{
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType()
	{
		return type;
	}

	/**
	 * Returns the stored meta itself; Bukkit returns a copy that needs setItemMeta.
	 */
	public ItemMeta getItemMeta()
	{
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}

	public boolean hasItemMeta()
	{
		return meta != null;
	}

	public boolean isSimilar(ItemStack stack)
	{
		return type == stack.type && data == stack.data && String.valueOf(meta).equals(String.valueOf(stack.meta));
	}

	public String toString()
	{
		return type + " x" + amount + " data " + data + " " + meta;
	}
}
