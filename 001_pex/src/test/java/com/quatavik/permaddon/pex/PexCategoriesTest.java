/*
 * Integration tests for the permc command of the plugin built in target/classes. Each test starts
 * a stub server, sometimes with the PermissionsEx stub, and sends console commands. It then checks
 * the saved config.yml text and the groups' permissions and options. The config file is deleted
 * before every test, but a second start within one test keeps it, so that start reads what the
 * first one wrote.
 */
package com.quatavik.permaddon.pex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.*;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PexCategoriesTest {
	private final File config = new File("target/PexCategories/config.yml");
	private Server server;

	@Before
	public void clean() {
		config.delete();
	}

	private void start(boolean withPermissionsEx) throws Exception {
		server = new Server();
		if (withPermissionsEx) {
			// Loaded ahead of the plugin under test, so enablePlugins enables PermissionsEx first.
			server.loadPlugin(new File("../stubs/target/classes"));
		}
		server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
	}

	private String run(String... commands) throws Exception {
		for (String command : commands) {
			server.dispatchCommand(server, "permc " + command);
		}
		// The config file must exist by now or readString throws, so the plugin has to have saved
		// it after the commands.
		return Files.readString(config.toPath());
	}

	@Test
	public void withoutPermissionsExItDisablesItself() throws Exception {
		start(false);
		// False means no loaded plugin owns permc at dispatch time.
		assertFalse(server.dispatchCommand(server, "permc create x"));
	}

	@Test
	public void commandsKeepConfigAndStartGivesPermissions() throws Exception {
		start(true);
		assertEquals("Categories: []\n", run());
		run("create vip", "addg vip admin", "addg vip mod", "addp vip essentials.fly", "addp vip kits.vip");
		// A new server also builds a new PermissionManager, so the permissions checked below must
		// come from the saved config, not from the first manager.
		start(true);
		var pex = PermissionsEx.getPermissionManager();
		assertEquals("Categories:\n  vip:\n    prefix: ''\n    groups: [mod]\n    permissions: [essentials.fly]\n",
				run("delg vip admin", "delp vip kits.vip"));
		assertEquals(List.of("essentials.fly"), pex.getGroup("mod").permissions());
		assertEquals(List.of(), pex.getGroup("admin").permissions());
	}

	@Test
	public void prefixesGoToEachGroupAndConfig() throws Exception {
		start(true);
		var mod = PermissionsEx.getPermissionManager().getGroup("mod");
		assertTrue(run("create vip", "create solo", "addg vip mod", "prefixa vip &a[VIP]").contains("prefix: '&a[VIP]'"));
		assertEquals("\u00a7a[VIP]", mod.options().get("prefix"));
		assertFalse(run("prefixa solo &b", "prefixd vip", "prefixd solo").contains("&"));
		assertEquals("", mod.options().get("prefix"));
	}

	@Test
	public void commandNeedsPermissionThenEnoughArguments() {
		NewCategory permc = new NewCategory(null);
		// A sender lacking permission still gets true, while no arguments or a two-word addg give
		// false.
		assertTrue(permc.onCommand(new Server() {
			public boolean hasPermission(String name) {
				return false;
			}
		}, null, "permc", "create vip".split(" ")));
		assertFalse(permc.onCommand(new Server(), null, "permc", new String[0]));
		assertFalse(permc.onCommand(new Server(), null, "permc", "addg vip".split(" ")));
	}
}
