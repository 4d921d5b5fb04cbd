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
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private ConfigurationSection config;

	public JavaPlugin()
	{
		for(String name : description.getConfigurationSection("commands").getKeys(false))
		{
			commands.put(name, new Command(description.getString("commands." + name + ".usage")));
		}
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public ConfigurationSection getConfig()
	{
		try
		{
			if(config == null)
			{
				config = new ConfigurationSection(new Yaml().load(configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")));
			}
			return config;
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig()
	{
		try
		{
			if(!configFile.exists())
			{
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
