/*
 * Hooks into PermissionsEx at startup: if the plugin is missing it logs an error and disables
 * itself, otherwise it registers the permc command, makes sure the config has a Categories entry,
 * and grants every stored category's permissions to that category's groups. The Categories data in
 * the config is shared with NewCategory, which edits it at runtime, so permissions added there
 * reach groups here only on the next enable.
 */
package com.quatavik.permaddon.pex;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main extends JavaPlugin {
	

	
	@Override
	public void onEnable() {
		
		Plugin pex = Bukkit.getPluginManager().getPlugin("PermissionsEx");
		
		
		if(pex == null) {
        	 getLogger().log(Level.SEVERE, "PermissionsEx not found!");
             Bukkit.getPluginManager().disablePlugin(this);
		} else {
			getLogger().log(Level.INFO, "Hooked into PermissionsEx!");
			
			registerCommands();
			
			// writeConfig runs before givePermissions so the Categories key is already in the
			// config before it is read.
			writeConfig();
			
			givePermissions();
			
		}	
	}

	
	@Override
	public void onDisable() {
		getLogger().log(Level.INFO, "CategoryAddon for PEX disabled!");
	}
	
	public void writeConfig() {
		FileConfiguration config = this.getConfig();
		
		List<String> categories = new ArrayList<String>();
		
		// With copyDefaults(true), saveConfig writes this empty list only when the key is missing,
		// leaving existing categories untouched.
		config.addDefault("Categories", categories);
		
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	public void registerCommands() {
		getCommand("permc").setExecutor(new NewCategory(this));
	}
	
	private void givePermissions() {
		PermissionManager pex = PermissionsEx.getPermissionManager();
		// The default "Categories" entry is an empty list, not a section
		ConfigurationSection sezione = getConfig().getConfigurationSection("Categories");
		if(sezione == null) {
			return;
		}
		Set<String> categorie = sezione.getKeys(false);
		List<String> cate = new ArrayList<String>();
		cate.addAll(categorie);
		
		// Every group in a category gets every permission of that category, so 2 groups and 3
		// permissions make 6 addPermission calls; a category with no groups or no permissions
		// makes none.
		for(int i = 0; i < cate.size(); i++) {
			List<String> permessi = getConfig().getStringList("Categories."+cate.get(i)+".permissions");
			List<String> gruppi = getConfig().getStringList("Categories." + cate.get(i) + ".groups");
			
			
			for(int j = 0; j < gruppi.size(); j++) {
				
				String gruppo = gruppi.get(j);
				
				for(int x = 0; x < permessi.size(); x++) {
					
					String permesso = permessi.get(x);				
					
					pex.getGroup(gruppo).addPermission(permesso);
					
				}
			}
		}
	}
}
