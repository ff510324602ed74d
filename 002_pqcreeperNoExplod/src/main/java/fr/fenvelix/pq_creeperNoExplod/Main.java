package fr.fenvelix.pq_creeperNoExplod;

import org.bukkit.GameRule;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Worlds loaded after enable keep their own setting.
     */
    @Override
    public void onEnable() {
        // Turn off mob griefing in every loaded world so creeper explosions leave blocks intact
        getServer().getWorlds()
                .forEach(world->{
                    // Also affects endermen and other block-changing mobs.
                    world.setGameRule(GameRule.MOB_GRIEFING,false);
                });
    }
}
