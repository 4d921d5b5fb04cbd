/*
 * Builds the menu inventory from config. The size and colored title come from the inventory
 * section, and each key under menu becomes one item placed at its configured slot.
 */
package com.quaneto.glowgui.inventories;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Inventory
{
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("GlowGUI");
	/**
	 * Read once per instance. Each row holds 9 slots, so 3 rows give a 27-slot inventory.
	 */
	int rows = plugin.getConfig().getInt("inventory.rows");
	String name = plugin.getConfig().getString("inventory.name");
	
	public org.bukkit.inventory.Inventory getInventory()
	{
		org.bukkit.inventory.Inventory inv = Bukkit.getServer().createInventory(null, 9 * rows, ChatColor.translateAlternateColorCodes('&', name));
		
		for(String items : plugin.getConfig().getConfigurationSection("menu").getKeys(false))
		{
			String type = plugin.getConfig().getString("menu." + items + ".type");
			int data = plugin.getConfig().getInt("menu." + items + ".data");
			String name = plugin.getConfig().getString("menu." + items + ".name");
			List<String> l = plugin.getConfig().getStringList("menu." + items + ".lore");
			int amount = plugin.getConfig().getInt("menu." + items + ".amount");
			int position = plugin.getConfig().getInt("menu." + items + ".position");
			
			List<String> lore = new ArrayList<String>();
			for(String lores : l)
			{
				lores = ChatColor.translateAlternateColorCodes('&', lores);
				lore.add(lores);
			}
			
			// matchMaterial resolves the configured type name, and data becomes the item's short
			// damage value.
			ItemStack is = new ItemStack(Material.matchMaterial(type), amount, (short)data);
			ItemMeta meta = is.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
			meta.setLore(lore);
			is.setItemMeta(meta);
			
			// Config positions count from 1 while slots count from 0, so position 1 fills slot 0
			// and position 27 fills slot 26 of a 3-row menu.
			inv.setItem(position - 1, is);
		}
		
		return inv;
	}
}
