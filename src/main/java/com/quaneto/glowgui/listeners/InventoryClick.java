/*
 * Handles clicks in the glow menu. The clicked item is matched against items rebuilt from each
 * menu entry, and the matching entry's color sets, clears or cycles the player's glow through
 * GlowAPI. Rainbow mode is tracked in the static rainbow list, which PlayerQuit also edits. Each
 * rainbow player gets one repeating task, recorded in tasks, that picks random colors until the
 * player leaves the list.
 */
package com.quaneto.glowgui.listeners;

import com.quaneto.glowgui.inventories.Inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.inventivetalent.glow.GlowAPI;

public class InventoryClick implements Listener
{
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("GlowGUI");
	Inventory inventory = new Inventory();
	
	/**
	 * Maps each rainbow player to the scheduler id of its repeating task, so a second task is not
	 * started and the running one can be cancelled by id.
	 */
	private Map<Player, Integer> tasks = new HashMap<Player, Integer>();
	
	public static List<Player> rainbow = new ArrayList<Player>();
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		HumanEntity he = e.getWhoClicked();
		
		if(he instanceof Player)
		{
			Player p = (Player)he;
			
			// The menu is recognized only by title, compared with a freshly built menu's title, so
			// any inventory with the same title is treated as the menu.
			if(e.getInventory().getName().equals(inventory.getInventory().getName()))
			{
				ItemStack clicked = e.getCurrentItem();
				
				if(clicked != null && clicked.getType() != Material.AIR)
				{
					if(!clicked.hasItemMeta())
					{
						e.setCancelled(true);
					}
					else
					{
						// Clicks on any real item in the menu are cancelled so items cannot be
						// taken out, whether or not the item matches an entry.
						e.setCancelled(true);
						for(String items : plugin.getConfig().getConfigurationSection("menu").getKeys(false))
						{
							String type = plugin.getConfig().getString("menu." + items + ".type");
							int data = plugin.getConfig().getInt("menu." + items + ".data");
							String name = plugin.getConfig().getString("menu." + items + ".name");
							List<String> l = plugin.getConfig().getStringList("menu." + items + ".lore");
							int amount = plugin.getConfig().getInt("menu." + items + ".amount");
							int position = plugin.getConfig().getInt("menu." + items + ".position");
							String color = plugin.getConfig().getString("menu." + items + ".color");
							
							List<String> lore = new ArrayList<String>();
							for(String lores : l)
							{
								lores = ChatColor.translateAlternateColorCodes('&', lores);
								lore.add(lores);
							}
							
							ItemStack is = new ItemStack(Material.matchMaterial(type), amount, (short)data);
							ItemMeta meta = is.getItemMeta();
							meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
							meta.setLore(lore);
							is.setItemMeta(meta);
							
							// Each entry is rebuilt the same way Inventory builds it so that
							// isSimilar can compare type, data and meta, which leaves amount out
							// of the comparison.
							if(clicked.isSimilar(is))
							{
								// Permission is per slot: an entry at position 5 needs
								// glowgui.use.5.
								if(p.hasPermission("glowgui.use." + position))
								{
									if(color.equalsIgnoreCase("RAINBOW"))
									{
										if(!rainbow.contains(p))
										{
											rainbow.add(p);
											
											for(Player pls : Bukkit.getServer().getOnlinePlayers())
											{
												if(pls.hasPermission("glowgui.view"))
												{
													// This is called once per viewer, but the tasks
													// check in rainbow means only the first call
													// schedules a task.
													rainbow(p, plugin.getConfig().getLong("rainbowChangeInterval"));
												}
											}
											
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.nowGlowing").replace("%color%", color)));
											return;
										}	
										else
										{
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.alreadyOnRainbow")));
											return;
										}
									}
									else if(color.equalsIgnoreCase("NONE"))
									{
										// NONE ends the glow for all online players only when
										// GlowAPI reports the player glowing, and it also ends
										// rainbow mode.
										if(GlowAPI.isGlowing(p, Bukkit.getServer().getOnlinePlayers(), false))
										{
											GlowAPI.setGlowing(p, null, Bukkit.getServer().getOnlinePlayers());
											if(rainbow.contains(p))
											{
												rainbow.remove(p);
											}
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.notGlowingAnymore")));
											return;
										}
										else
										{
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.wasNotGlowing")));
											return;
										}
									}
									else
									{
										for(Player pls : Bukkit.getServer().getOnlinePlayers())
										{
											if(pls.hasPermission("glowgui.view"))
											{
												// The color must name a GlowAPI.Color constant in
												// any case, so red becomes RED. The glow is shown
												// only to viewers with glowgui.view.
												GlowAPI.setGlowing(p, GlowAPI.Color.valueOf(color.toUpperCase()), pls);
											}
										}
										
										// Leaving the list makes any rainbow task for this player
										// cancel itself on its next run, so that task stops
										// replacing the fixed color.
										if(rainbow.contains(p))
										{
											rainbow.remove(p);
										}
										
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.nowGlowing").replace("%color%", color)));
									}
								}
								else
								{
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.noPermission")));
									return;
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * The task starts at once and repeats every `ticks` ticks, one per player. It cancels itself when
	 * the player has left the list.
	 */
	private void rainbow(final Player p, long ticks)
    {
        // A task already running for this player keeps cycling colors, so nothing more is
        // scheduled.
        if(tasks.containsKey(p))
        {
        	return;
        }
        int task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
        {
            @Override
            public void run()
            {
            	if(rainbow.contains(p))
            	{
	                for(Player pls : Bukkit.getServer().getOnlinePlayers())
					{
						if(pls.hasPermission("glowgui.view"))
						{
							GlowAPI.setGlowing(p, getColor(), pls);
						}
					}
            	}
            	else
            	{
            		// Removing the entry before cancelling lets a later rainbow pick for this
            		// player schedule a fresh task.
            		Bukkit.getServer().getScheduler().cancelTask(tasks.remove(p));
            	}
            }
        }, 0L, ticks);
        tasks.put(p, task);
    }
    
    private GlowAPI.Color getColor()
    {
    	// Each call picks among all GlowAPI colors independently, so consecutive runs can repeat
    	// the same color.
    	int i = new Random().nextInt(GlowAPI.Color.values().length);
    	return GlowAPI.Color.values()[i];
    }
}
