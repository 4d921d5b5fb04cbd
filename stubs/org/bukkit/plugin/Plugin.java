package org.bukkit.plugin;

import org.bukkit.configuration.ConfigurationSection;

// Stand-in for Bukkit's Plugin.
public interface Plugin
{
	/**
	 * Always null here, unlike Bukkit.
	 */
	default ConfigurationSection getConfig()
	{
		return null;
	}

	default void onEnable()
	{
	}

	default void onDisable()
	{
	}
}
