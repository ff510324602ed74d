/*
 * Loads the plugin in target/classes into the stub server, enables it and checks that mob griefing
 * reads false in every world.
 */
package fr.fenvelix.pq_creeperNoExplod;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.bukkit.*;
import org.junit.Test;

public class MainTest {
	@Test
	public void enableTurnsMobGriefingOffInEveryWorld() throws Exception {
		Server server = new Server();
		server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
		for (World world : server.getWorlds()) {
			assertEquals(false, world.getGameRuleValue(GameRule.MOB_GRIEFING));
		}
	}
}
