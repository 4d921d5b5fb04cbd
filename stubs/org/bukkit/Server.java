package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.glow.GlowAPI;

// Stand-in for a Minecraft server with its plugin manager and scheduler, run as a console program.
public class Server
{
	public final File pluginsFolder;
	public PluginDescriptionFile description;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private JavaPlugin plugin;
	private int lastTaskId;

	public Server(File pluginsFolder)
	{
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"));
		server.start(!Arrays.asList(args).contains("--without-GlowAPI"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			try
			{
				server.run(in.nextLine());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		server.stop();
	}

	public void start(boolean withGlowAPI) throws Exception
	{
		if(withGlowAPI)
		{
			plugins.put("GlowAPI", new GlowAPI());
		}
		description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName(description.getString("main")).newInstance();
		plugins.put(description.getString("name"), plugin);
		plugin.onEnable();
	}

	public void stop()
	{
		for(Plugin plugin : plugins.values().toArray(new Plugin[0]))
		{
			disablePlugin(plugin);
		}
	}

	public void run(String line) throws Exception
	{
		String[] words = line.split(" ");
		Player player = players.get(words[1]);
		switch(words[0])
		{
			case "join":
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				break;
			case "chat":
				PlayerCommandPreprocessEvent chat = new PlayerCommandPreprocessEvent(player, line.split(" ", 3)[2]);
				callEvent(chat);
				if(!chat.isCancelled())
				{
					player.performCommand(chat.getMessage().substring(1));
				}
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(words[2]));
				callEvent(click);
				player.sendMessage("click " + (click.isCancelled() ? "" : "not ") + "cancelled");
				break;
			case "quit":
				// The player leaves the online list before listeners run, whereas Bukkit still
				// lists a quitting player during PlayerQuitEvent.
				players.remove(words[1]);
				callEvent(new PlayerQuitEvent(player));
				break;
			case "tick":
				for(long tick = Long.parseLong(words[1]); tick > 0; tick--)
				{
					for(Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet()))
					{
						if(--task.getValue()[0] <= 0)
						{
							task.getValue()[0] = task.getValue()[1];
							task.getKey().run();
						}
					}
				}
				break;
		}
	}

	private void callEvent(Object event) throws Exception
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		Command command = plugins.containsValue(plugin) ? plugin.getCommand(words[0]) : null;
		if(command == null)
		{
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Logger getLogger()
	{
		return new Logger("Minecraft", null)
		{
			public void log(LogRecord record)
			{
				System.out.println(record.getLevel() + ": " + record.getMessage());
			}
		};
	}

	public Server getPluginManager()
	{
		return this;
	}

	public Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	public void disablePlugin(Plugin plugin)
	{
		if(plugins.values().remove(plugin))
		{
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// The plugin argument is ignored, so disabling a plugin leaves its listeners registered,
		// unlike Bukkit.
		listeners.add(listener);
	}

	public Server getScheduler()
	{
		return this;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period)
	{
		// Tasks are keyed by Runnable, so scheduling the same one twice replaces it, and disabling
		// a plugin does not cancel them as Bukkit does.
		tasks.put(task, new long[] {delay, period, ++lastTaskId});
		return lastTaskId;
	}

	public void cancelTask(int taskId)
	{
		tasks.values().removeIf(times -> times[2] == taskId);
	}

	public Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}

	public Inventory createInventory(Object owner, int size, String title)
	{
		// Bukkit rejects sizes that are not multiples of 9; any size passes here.
		return new Inventory(size, title);
	}
}
