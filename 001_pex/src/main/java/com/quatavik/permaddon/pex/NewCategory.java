/*
 * Runs the permc subcommands, which edit category entries under Categories in the plugin's shared
 * config and save the file after each change. Each subcommand reads a list with getStringList,
 * changes it, writes it back with set, then saves. Removals and prefix changes are also pushed
 * into PermissionsEx groups at once, while added groups or permissions are only stored and are
 * granted by Main on the next enable.
 */
package com.quatavik.permaddon.pex;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class NewCategory implements CommandExecutor {
	
	/**
	 * Owner of the config that every subcommand reads, sets and saves.
	 */
	Main plugin;
	
	public NewCategory(Main instance) {
		this.plugin = instance;
	}
	
	/**
	 * Chat tag put before every reply: yellow tag text, then blue message text.
	 */
	public static final String prefisso = (ChatColor.YELLOW+"PexCategories> " + ChatColor.BLUE);

	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("permc.command")) {
			// && binds tighter than ||, so fewer than 2 args always gives false (usage text), and
			// exactly 2 args is accepted only for create or prefixd, matched case-insensitively
			// against the whole word; for example "addg vip" returns false while "create vip" goes
			// on.
			if(args.length < 2 || args.length < 3 && !args[0].matches("(?i)create|prefixd")) {
				return false;
			}
			if(args[0].equalsIgnoreCase("create")) {
				FileConfiguration config = plugin.getConfig();
				
				String catname = args[1];
				String prefissi = "";
				List<String> gruppi = new ArrayList<String>();
				List<String> permessi = new ArrayList<String>();
				
				config.options().copyDefaults(true);
				// set replaces any existing entry, so creating an existing category clears its
				// prefix, groups and permissions.
				config.set("Categories." + catname + ".prefix", prefissi);
				config.set("Categories." + catname + ".groups", gruppi);
				config.set("Categories." + catname + ".permissions", permessi);
				
				plugin.saveConfig();
				
				sender.sendMessage(prefisso + "Category" + ChatColor.GREEN + " " + catname + ChatColor.BLUE + " created!");
			
			} else if(args[0].equalsIgnoreCase("addg")) {
				PermissionManager pex = PermissionsEx.getPermissionManager();
				String gruppo = args[2];
				String categoria = args[1];
				
	            // The group is only recorded here; its permissions are granted by
	            // Main.givePermissions on the next enable.
	            List<String> gruppi = plugin.getConfig().getStringList("Categories." + categoria + ".groups");
	            gruppi.add(gruppo);
	            plugin.getConfig().set("Categories." + categoria + ".groups", gruppi);
	            sender.sendMessage(prefisso + "Group " + ChatColor.GREEN + gruppo + ChatColor.BLUE + " added to the Category " + ChatColor.GOLD + categoria + ".");
	            plugin.saveConfig();
			    
			    
			} else if(args[0].equalsIgnoreCase("addp")) {
				PermissionManager pex = PermissionsEx.getPermissionManager();
				
				// As with addg, the permission is only stored here and reaches the groups on the
				// next enable.
				List<String> permessi = plugin.getConfig().getStringList("Categories." + args[1] + ".permissions");
				permessi.add(args[2]);
				plugin.getConfig().set("Categories." + args[1] + ".permissions", permessi);
                sender.sendMessage(prefisso + "Permission " + ChatColor.GREEN + args[2] + ChatColor.BLUE + " added to the Category " + ChatColor.GOLD + args[1] + ".");
                
				plugin.saveConfig();
				
			} else if(args[0].equalsIgnoreCase("delg")) {
			    
				List<String> gruppi = plugin.getConfig().getStringList("Categories." + args[1] + ".groups");
                // remove drops only the first matching name and returns false if the name is not
                // listed, in which case no PermissionsEx change is made, though the confirmation
                // is still sent.
                if(gruppi.remove(args[2])) {
					for(String permesso : plugin.getConfig().getStringList("Categories." + args[1] + ".permissions")) {
						PermissionsEx.getPermissionManager().getGroup(args[2]).removePermission(permesso);
					}
				}
                plugin.getConfig().set("Categories." + args[1] + ".groups", gruppi);
                
                sender.sendMessage(prefisso + "Group " + ChatColor.GREEN + args[2] + ChatColor.BLUE + " removed from the Category " + ChatColor.GOLD + args[1] + ".");
                
                plugin.saveConfig();
			
			} else if(args[0].equalsIgnoreCase("delp")) {
			    
				List<String> permessi = plugin.getConfig().getStringList("Categories." + args[1] + ".permissions");
                // Only when the permission was listed is it stripped from each of the category's
                // groups.
                if(permessi.remove(args[2])) {
					for(String gruppo : plugin.getConfig().getStringList("Categories." + args[1] + ".groups")) {
						PermissionsEx.getPermissionManager().getGroup(gruppo).removePermission(args[2]);
					}
				}
                plugin.getConfig().set("Categories." + args[1] + ".permissions", permessi);
                sender.sendMessage(prefisso + "Permission " + ChatColor.GREEN + args[2] + ChatColor.BLUE + " removed from the Category " + ChatColor.GOLD + args[1] + ".");
				plugin.saveConfig();
                
			} else if(args[0].equalsIgnoreCase("prefixa")) {
								
				// The raw text is stored with its & codes; only the copy sent to PermissionsEx is
				// translated.
				plugin.getConfig().set("Categories." + args[1] + ".prefix", args[2]);
				
				List<String> gruppi = plugin.getConfig().getStringList("Categories." + args[1] + ".groups");
				
				
				for(int j = 0; j < gruppi.size(); j++) {
					
					String gruppo = gruppi.get(j);
					
					// Turns & codes into colour codes, so "&aVIP" becomes a green "VIP" prefix.
					String prefix = ChatColor.translateAlternateColorCodes('&', args[2]);
					
					PermissionManager pex = PermissionsEx.getPermissionManager();
					pex.getGroup(gruppo).setOption("prefix", prefix);
					// Echoes the translated prefix and the group name to the sender once for each
					// group.
					sender.sendMessage(prefix);
					sender.sendMessage(gruppo);
				}
				
				plugin.saveConfig();
				sender.sendMessage(prefisso + "Prefix " + ChatColor.GREEN + args[2] + ChatColor.BLUE + " added to the Category " + ChatColor.GOLD + args[1] + ".");
				
				return true;
  	                            
			} else if(args[0].equalsIgnoreCase("prefixd")) {
								
				// Clears the stored prefix and sets each listed group's prefix option to empty.
				plugin.getConfig().set("Categories." + args[1] + ".prefix", "");
				
				List<String> gruppi = plugin.getConfig().getStringList("Categories." + args[1] + ".groups");
				
				
				for(int j = 0; j < gruppi.size(); j++) {
					
					String gruppo = gruppi.get(j);
					
					PermissionManager pex = PermissionsEx.getPermissionManager();
					pex.getGroup(gruppo).setOption("prefix", "");
				}
				
				plugin.saveConfig();
				sender.sendMessage(prefisso + "Prefix removed from the Category " + ChatColor.GOLD + args[1] + ".");
				
				return true;
			}
		}
		// Senders without permc.command and unknown subcommands with enough args also end here,
		// returning true with no reply.
		return true;
	}
}
