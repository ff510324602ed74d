package com.quatavik.permaddon.pex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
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
			server.loadPlugin(new File("../stubs/target/classes"));
		}
		server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
	}

	private String run(String... commands) throws Exception {
		for (String command : commands) {
			server.dispatchCommand(server, "permc " + command);
		}
		return Files.readString(config.toPath());
	}

	@Test
	public void withoutPermissionsExItDisablesItself() throws Exception {
		start(false);
		assertFalse(server.dispatchCommand(server, "permc create x"));
	}

	@Test
	public void commandsKeepConfigAndStartGivesPermissions() throws Exception {
		start(true);
		assertEquals("Categories: []\n", run());
		assertEquals("Categories:\n  vip:\n    prefix: ''\n    groups: [mod]\n    permissions: [essentials.fly]\n",
				run("create vip", "addg vip admin", "addg vip mod", "delg vip admin", "addp vip essentials.fly",
						"addp vip kits.vip", "delp vip kits.vip"));
		start(true);
		assertEquals(List.of("essentials.fly"), PermissionsEx.getPermissionManager().getGroup("mod").getPermissions());
	}

	@Test
	public void prefixesGoToEachGroupAndConfig() throws Exception {
		start(true);
		var mod = PermissionsEx.getPermissionManager().getGroup("mod");
		assertTrue(run("create vip", "create solo", "addg vip mod", "prefixa vip &a[VIP]").contains("prefix: '&a[VIP]'"));
		assertEquals("\u00a7a[VIP]", mod.getOption("prefix"));
		assertFalse(run("prefixa solo &b", "prefixd vip", "prefixd solo").contains("&"));
		assertEquals("", mod.getOption("prefix"));
	}

	@Test
	public void senderWithoutPermissionChangesNothing() throws Exception {
		start(true);
		server.dispatchCommand(new CommandSender() {
			public boolean hasPermission(String name) {
				return false;
			}

			public void sendMessage(String message) {
			}
		}, "permc create vip");
		assertEquals("Categories: []\n", run());
	}
}
