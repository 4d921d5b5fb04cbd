package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's JavaPlugin: its plugin.yml, and its config.yml in plugins/<name>/.
public class JavaPlugin implements Plugin
{
	private final PluginDescriptionFile description = Bukkit.getServer().description;
	private final File configFile = new File(Bukkit.getServer().pluginsFolder, description.getString("name") + "/config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private ConfigurationSection config;

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Command getCommand(String name)
	{
		String path = "commands." + name;
		return description.getConfigurationSection(path) == null ? null : commands.computeIfAbsent(name, key -> new Command(description.getString(path + ".usage")));
	}

	public ConfigurationSection getConfig()
	{
		if(config == null)
		{
			saveDefaultConfig();
		}
		return config;
	}

	/**
	 * Also loads the file, which Bukkit leaves to getConfig, and never adds the jar's config.yml
	 * as defaults the way Bukkit does.
	 */
	public void saveDefaultConfig()
	{
		try
		{
			if(!configFile.exists())
			{
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
			config = new ConfigurationSection(new Yaml().load(new FileInputStream(configFile)));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
