/*
 * Reads the small test res.xml into c_TRes records, then loads scopes and checks what each typed
 * getter returns. g_AddRes only registers records. A scope's files are read only by m_LoadScope
 * followed by m_DoLoading. Missing required files end the load with a RuntimeException.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// res.xml scopes and setdefaults (bb_ResManager.g_AddRes) and the c_TRes records' loading, on
// the small test file data/rules/res.xml.
class ResourcesTest {
	@BeforeEach
	void addTestResources() {
		AppBootstrap.initialize();
		// This only registers the records; the getters return null until their scope is loaded.
		bb_ResManager.g_AddRes("rules/res.xml");
	}

	static void load(String scope) {
		c_CResManager.m_LoadScope(scope);
		// Passing 1 runs the queued scope's loading to completion, which leaves the queue empty.
		c_CResManager.m_DoLoading(1);
	}

	// Names are idprefix+id and files path+path, lower-cased; a setdefaults holds for the nodes
	// after it in its own <Resources> only; unknown nodes add nothing. Nothing is loaded yet.
	@Test
	void setDefaultsPrefixTheNodesAfterThemWithinTheirScope() {
		List<String> records = new ArrayList<String>();
		Enumerator it = c_CResManager.m_Resources.objectEnumerator();
		while (it.hasNext()) {
			c_TRes r = it.nextObject();
			records.add(r.m_Scope + " " + r.m_name + " " + r.m_FileName + (r.m_Optional != 0 ? " optional" : ""));
		}
		// The first eight records appear in file order, formatted as "scope name file", with
		// "optional" added when set.
		assertEquals(List.of("alpha image_loading gfx/init/loading.png", "alpha image_particle gfx/init/particle.png",
				"alpha image_anim gfx/init/particle.png", "alpha sound_eat snd/bonuseat.wav", "alpha font_main fonts/main",
				"alpha effect_note fx/note.txt", "alpha image_gone gfx/none.png optional", "beta image_b gfx/init/particle.png"),
				records.subList(0, 8));
		assertNull(c_CResManager.m_GetImage("IMAGE_LOADING"));
	}

	// Loading a scope loads only its records; each getter hands out its own kind, by name in any
	// case; handles come from handlex/handley or the middle. A missing optional file stays null.
	@Test
	void aLoadedScopeHandsOutEachKind() {
		// The scope name and the getter names are matched in any case.
		load("ALPHA");
		c_Image loading = c_CResManager.m_GetImage("Image_Loading");
		assertEquals("306x380 at 3,4", size(loading));
		assertEquals("16x16 at 8,8", size(c_CResManager.m_GetImage("IMAGE_PARTICLE")));
		c_Image anim = c_CResManager.m_GetImage("IMAGE_ANIM");
		assertEquals("8x16 at 4,8", size(anim));
		assertEquals(2, anim.p_Frames());
		assertEquals("snd/bonuseat.wav", c_CResManager.m_GetSound("SOUND_EAT").m_Path);
		assertEquals(20, c_CResManager.m_GetBitmapFont("FONT_MAIN").p_GetFontHeight());
		assertEquals(14, c_CResManager.m_GetEffect("EFFECT_NOTE").m_Burst);
		assertNull(c_CResManager.m_GetImage("SOUND_EAT"));
		assertNull(c_CResManager.m_GetImage("IMAGE_GONE"));
		// IMAGE_B belongs to scope beta, which is not loaded yet.
		assertNull(c_CResManager.m_GetImage("IMAGE_B"));
		assertEquals(0, c_CResManager.m_ScopesToLoad.count());
		assertEquals(0, c_CResManager.m_LoadingProcess);

		load("beta");
		assertEquals("16x16 at 0,0", size(c_CResManager.m_GetImage("IMAGE_B")));
	}

	// A missing file that is not optional stops the program, whatever kind of record it is.
	@ParameterizedTest
	@CsvSource({"NoImage,gfx/none.png", "NoAnim,gfx/none.png", "NoSound,snd/none.wav", "NoFont,fonts/none.txt",
			"NoEffect,fx/none.txt"})
	void aMissingRequiredFileIsAnError(String scope, String file) {
		// Each scope holds one required record of one kind whose file is missing. The message is
		// the path followed by " not found".
		RuntimeException e = assertThrows(RuntimeException.class, () -> load(scope));
		assertEquals(file + " not found", e.getMessage());
	}

	static String size(c_Image image) {
		return image.p_Width() + "x" + image.p_Height() + " at " + (int) image.p_HandleX() + "," + (int) image.p_HandleY();
	}
}
