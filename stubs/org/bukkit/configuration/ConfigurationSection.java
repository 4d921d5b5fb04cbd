package org.bukkit.configuration;

import java.util.*;

// Stand-in for Bukkit's ConfigurationSection: a YAML map read by dotted paths.
public class ConfigurationSection
{
	private final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map)
	{
		this.map = map;
	}

	private Object get(String path)
	{
		Object value = map;
		for(String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}

	public int getInt(String path)
	{
		return (int)getLong(path);
	}

	public long getLong(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number)value).longValue() : 0;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path)
	{
		Object value = get(path);
		return value instanceof List ? (List<String>)value : new ArrayList<>();
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>)value) : null;
	}

	/**
	 * deep is ignored here; in Bukkit, true also returns every nested dotted path.
	 */
	public Set<String> getKeys(boolean deep)
	{
		return map.keySet();
	}
}
