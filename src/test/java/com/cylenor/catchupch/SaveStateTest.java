/*
 * Checks the exact bytes UserOptions writes to the state file and that loading them gives the same
 * users back. A system property points App at a temporary file before each initialize, so every
 * test starts with no state. The expected bytes are built with DataOutputStream, which makes the
 * format's fields and order explicit: big-endian ints, and byte flags for current and game data.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// UserOptions.saveUserList / loadUserList through App's state file.
class SaveStateTest {
	@TempDir
	Path dir;
	Path state;

	@BeforeEach
	void fresh() {
		state = dir.resolve("state.bin");
		// The property must be set before initialize so that App uses this test's own empty file.
		System.setProperty("catchup.state", state.toString());
		AppBootstrap.initialize();
	}

	// No state yet: one current user "User" at level 1; loading writes nothing, the first save
	// writes the 34 default bytes.
	@Test
	void emptyStateGivesTheDefaultUser() throws Exception {
		UserOptions.loadUserList();
		assertFalse(Files.exists(state));
		assertEquals(1, UserOptions.userList.count());
		assertEquals("User", UserOptions.currentUser.m_name);
		assertEquals(1, UserOptions.currentUser.m_GameData.currentLevel);

		UserOptions.saveUserList();
		// The 34 bytes are: user count 1, name length 4, four name bytes, current flag 1,
		// game-data flag 2, currentLevel 1, zero prizes, level 1's score and stars, and the rated
		// flag 0. That is 4 + 4 + 4 + 1 + 1 + 4 * 5 = 34.
		assertEquals("00000001" + "00000004" + "55736572" + "01" + "02" + "00000001" + "00000000" + "00000000"
				+ "00000000" + "00000000", HexFormat.of().withUpperCase().formatHex(Files.readAllBytes(state)));
	}

	// Two users, the second current; the first without game data (flag 0, loads with the
	// defaults). Only levels up to currentLevel are written. Load and save again: same bytes.
	@Test
	void saveAndLoadKeepEveryByte() throws Exception {
		// A user with null game data is written with flag 0 and nothing after it.
		UserOptions.createUser("Zo\u00eb").m_GameData = null;
		c_CUser bob = UserOptions.createUser("Bob");
		UserOptions.currentUser = bob;
		GameData data = bob.m_GameData;
		data.currentLevel = 3;
		data.prizes.addLast("200");
		data.prizes.addLast("211");
		data.scores[0] = 1500;
		data.scores[2] = 70000;
		data.scores[3] = 999;
		data.stars[0] = 3;
		data.stars[2] = 1;
		data.stars[3] = 2;
		c_CPRDialog.m_RatePressed = 1;
		UserOptions.saveUserList();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(2);
		out.writeInt(3);
		// The name is expected as one byte per character.
		out.write(new byte[] {'Z', 'o', (byte) 0xEB, 0, 0}); // name, not current, no game data
		out.writeInt(3);
		out.writeBytes("Bob");
		out.write(new byte[] {1, 2}); // current, game data follows
		out.writeInt(3); // currentLevel
		out.writeInt(2); // prizes
		out.writeInt(3);
		out.writeBytes("200");
		out.writeInt(3);
		out.writeBytes("211");
		// With currentLevel 3, only levels 1 to 3 are written: the three scores first, then the
		// three stars. Level 4's values (999 and 2) are dropped.
		for (int v : new int[] {1500, 0, 70000, 3, 0, 1}) { // scores, stars of levels 1-3
			out.writeInt(v);
		}
		out.writeInt(1); // ratePressed
		byte[] saved = Files.readAllBytes(state);
		assertArrayEquals(bytes.toByteArray(), saved);

		// Re-initializing before the load means the loaded users come only from the file.
		AppBootstrap.initialize();
		UserOptions.loadUserList();
		assertEquals(2, UserOptions.userList.count());
		c_CUser first = UserOptions.userList.objectEnumerator().nextObject();
		assertEquals("Zo\u00eb", first.m_name);
		assertEquals(1, first.m_GameData.currentLevel);
		assertEquals("Bob", UserOptions.currentUser.m_name);
		// Level 4 was not written, so its score comes back as 0.
		assertEquals(0, UserOptions.currentUser.m_GameData.scores[3]);
		assertEquals(0, UserOptions.currentUser.m_GameData.getLevelStars(4));
		assertEquals(1, c_CPRDialog.m_RatePressed);

		// This restores the null game data so the second save again writes flag 0 and the bytes
		// match.
		first.m_GameData = null;
		UserOptions.saveUserList();
		assertArrayEquals(saved, Files.readAllBytes(state));
	}
}
