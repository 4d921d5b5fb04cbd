package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's PluginDescriptionFile.
public class PluginDescriptionFile extends ConfigurationSection
{
	public PluginDescriptionFile(InputStream in)
	{
		// There is no check for the required name, version or main.
		super(new Yaml().load(in));
	}

	public String getVersion()
	{
		return getString("version");
	}
}
