/*
 * Follows c_CEmitter instances from creation to death after loading the init scope of res.xml.
 * Each update advances App.clock by 17 ms before calling p_Update(1), so the emitter sees the
 * clock move as it would in the game. particles copies the emitter's live list, so the tests can
 * keep particle references after the emitter lets them go. Each test checks spawning, motion,
 * fading, scaling, trails and pausing through the emitter's fields and the static
 * c_CParticle.m_ParticlesCount.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// An emitter's life: c_CEmitter with the game's effects from res.xml's Init scope,
// updated every 17 ms of the clock with dt 1, as its owners do.
class ParticlesTest {
	@BeforeEach
	void loadInitScope() {
		AppBootstrap.initialize();
		bb_ResManager.g_AddRes("res.xml");
		c_CResManager.m_LoadScope("init");
		c_CResManager.m_DoLoading(1);
		// The draw log starts empty in each test, so counting particle image lines after two
		// p_Draw calls gives exactly the draws made here.
		Host.drawList = new ArrayList<String>();
	}

	static c_CEmitter emitter(String effect) {
		// The last argument starts the emitter paused when it is 1. The pause test passes 1 and
		// then clears m_Pause to resume it.
		return new c_CEmitter().m_new(100, 100, c_CResManager.m_GetEffect(effect), 0);
	}

	static void run(c_CEmitter e, int ms) {
		// The loop rounds up to whole 17 ms steps. run(e, 17) is exactly one update, while run(e,
		// 400) makes 24 updates and advances the clock by 408 ms.
		for (int t = 0; t < ms; t += 17) {
			App.clock += 17;
			e.p_Update(1);
		}
	}

	static List<c_CParticle> particles(c_CEmitter e) {
		List<c_CParticle> out = new ArrayList<c_CParticle>();
		// The particles go into a new list, so the test still holds each particle after the
		// emitter has dropped it.
		ParticleEnumerator it = e.m_Particles.objectEnumerator();
		while (it.hasNext()) {
			out.add(it.nextObject());
		}
		return out;
	}

	// EFFECT_NOTE: a burst of 14 (life 450 +-100 ms) at the first update; they move, are drawn
	// fading, die, and then the emitter is over.
	@Test
	void aBurstSpawnsParticlesThatMoveFadeAndDieThenTheEmitterEnds() {
		c_CEmitter e = emitter("EFFECT_NOTE");
		assertEquals(0, particles(e).size());
		run(e, 17);
		List<c_CParticle> burst = particles(e);
		assertEquals(14, burst.size());
		// m_ParticlesCount is static and counts live particles across all emitters, so 14 here
		// means only this burst is alive.
		assertEquals(14, c_CParticle.m_ParticlesCount);
		List<String> start = new ArrayList<String>();
		for (c_CParticle p : burst) {
			start.add(p.m_x + "," + p.m_y);
		}
		e.p_Draw();
		float alpha = burst.get(0).m_color.a;

		run(e, 170);
		e.p_Draw();
		// Two p_Draw calls with 14 particles each give 28 lines for the particle image.
		assertEquals(28, Host.drawList.stream().filter(l -> l.startsWith("image gfx/init/particle.png 0")).count());
		assertTrue(burst.get(0).m_color.a < alpha);
		for (int i = 0; i < 14; i++) {
			assertNotEquals(start.get(i), burst.get(i).m_x + "," + burst.get(i).m_y);
		}
		assertEquals(0, e.m_Death);

		// By now 11 updates (187 ms) have run. The 24 updates here bring the total to 595 ms, past
		// the longest life of 450 + 100 = 550 ms.
		run(e, 400);
		assertEquals(0, particles(e).size());
		assertEquals(0, c_CParticle.m_ParticlesCount);
		assertEquals(1, e.m_Death);
	}

	// EFFECT_NOTE_GOLD emits 4 + 30/s for 300 ms, then ends once they die. EFFECT_MAP (no
	// duration) emits until it is stopped.
	@Test
	void aRateEmitterStopsAfterItsDurationOrWhenStopped() {
		c_CEmitter gold = emitter("EFFECT_NOTE_GOLD");
		run(gold, 306);
		// Eighteen updates cover exactly 306 ms. A burst of 4 plus 30/s over 300 ms (9 more) gives
		// 13.
		assertEquals(13, gold.m_Emitted);
		assertEquals(1, gold.m_GenerationStop);
		run(gold, 400);
		assertEquals(1, gold.m_Death);

		c_CEmitter map = emitter("EFFECT_MAP");
		run(map, 1700);
		assertEquals(3 + 42, map.m_Emitted);
		assertEquals(0, map.m_Death);
		// Setting the flag directly stops further emission. The emitter dies only once the
		// particles already out are gone.
		map.m_GenerationStop = 1;
		run(map, 800);
		assertEquals(1, map.m_Death);
		assertEquals(0, c_CParticle.m_ParticlesCount);
	}

	// EFFECT_STARSLONG particles (500 ms) carry an EFFECT_LONGCHILD trail: at the end of their
	// life they hide and stay until the trail's own particles (250 ms) are gone.
	@Test
	void aParticleWithATrailWaitsForItThenTheEmitterEnds() {
		c_CEmitter e = emitter("EFFECT_STARSLONG");
		// Thirty-one updates make 527 ms, just past the stars' 500 ms life, while their trails are
		// still alive.
		run(e, 527);
		List<c_CParticle> stars = particles(e);
		assertEquals(6, stars.size());
		for (c_CParticle p : stars) {
			assertEquals(1, p.m_Hidden);
		}
		assertTrue(c_CParticle.m_ParticlesCount > 6);
		assertEquals(0, e.m_Death);
		run(e, 340);
		assertEquals(1, e.m_Death);
		assertEquals(0, c_CParticle.m_ParticlesCount);
	}

	// EFFECT_NOTE_GOLD particles (400 ms) shrink from scale 0.5 to 0.1 over their life.
	@Test
	void aParticleScalesFromStartToEndOverItsLife() {
		c_CEmitter gold = emitter("EFFECT_NOTE_GOLD");
		run(gold, 17);
		c_CParticle p = particles(gold).get(0);
		// After the first update the particle is 0 ms old. Twelve more updates make it 204 ms old,
		// so its scale is 0.5 - 0.4 * 204 / 400 = 0.296.
		run(gold, 200);
		assertEquals(0.5f - 0.4f * 204 / 400, p.m_scale, 0.001f);
	}

	// A paused emitter emits nothing until resumed; p_SetDeath ends it at once; an emitter of a
	// missing effect ends at its first update.
	@Test
	void pauseHoldsWhileSetDeathOrAMissingEffectEndsAtOnce() {
		c_CEmitter e = new c_CEmitter().m_new(0, 0, c_CResManager.m_GetEffect("EFFECT_NOTE"), 1);
		run(e, 170);
		assertEquals(0, particles(e).size());
		e.m_Pause = 0;
		run(e, 17);
		assertEquals(14, particles(e).size());
		// p_SetDeath clears the particles and the global count at once, with no update in between.
		e.p_SetDeath(1);
		assertEquals(0, particles(e).size());
		assertEquals(0, c_CParticle.m_ParticlesCount);
		assertEquals(1, e.m_Death);

		c_CEmitter none = new c_CEmitter().m_new(0, 0, c_CResManager.m_GetEffect("EFFECT_NONE"), 0);
		run(none, 17);
		assertEquals(1, none.m_Death);
	}
}
