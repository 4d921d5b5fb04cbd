/*
 * Bootstraps the plugin. On enable it requires GlowAPI to be loaded, then registers the three
 * event listeners and the glowgui command executor and writes the default config. On disable it
 * only writes the default config again.
 */
package com.quaneto.glowgui;

import com.quaneto.glowgui.commands.GlowGUI;
import com.quaneto.glowgui.listeners.InventoryClick;
import com.quaneto.glowgui.listeners.PlayerCommandPreprocess;
import com.quaneto.glowgui.listeners.PlayerQuit;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Looked up when this object is constructed, so it reflects whether GlowAPI was loaded at that
	 * moment rather than at enable time.
	 */
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("GlowAPI");
	
	public void onEnable()
	{
		Bukkit.getServer().getLogger().info("[GlowGUI] Enabling the plugin...");
		
		if(plugin == null)
		{
			Bukkit.getServer().getLogger().severe("[GlowGUI] Disabling the plugin because GlowAPI was not found!");
			// Disabling and returning here skips every registration below, so no listener or
			// command handler is registered without GlowAPI.
			Bukkit.getServer().getPluginManager().disablePlugin(this);
			Bukkit.getServer().getLogger().info("[GlowGUI] Disabled GlowGUI v" + getDescription().getVersion() + "!");
			return;
		}
		
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClick(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerCommandPreprocess(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuit(), this);
		getCommand("glowgui").setExecutor(new GlowGUI());
		saveDefaultConfig();
		
		Bukkit.getServer().getLogger().info("[GlowGUI] Enabled GlowGUI v" + getDescription().getVersion() + "!");
	}
	
	public void onDisable()
	{
		Bukkit.getServer().getLogger().info("[GlowGUI] Disabling the plugin...");
		
		saveDefaultConfig();
		
		Bukkit.getServer().getLogger().info("[GlowGUI] Disabled GlowGUI v" + getDescription().getVersion() + "!");
	}
}
