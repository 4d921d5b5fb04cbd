package org.bukkit;

// Stand-in for Bukkit's Material.
public enum Material
{
	AIR, WOOL;

	public static Material matchMaterial(String name)
	{
		return valueOf(name.toUpperCase());
	}
}
