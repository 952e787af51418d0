// Stand-in for monkey.random (Monkey X): Rnd from a java.util.Random seeded from g_Seed. The
// generator is made on first use and made again whenever g_Seed has been changed since.
package com.cylenor.catchupch;

class bb_random {
	static int g_Seed = 1234;

	static private java.util.Random m_generator;
	static private int m_generatorSeed;

	static private java.util.Random p_Generator() {
		if (m_generator == null || m_generatorSeed != g_Seed) {
			m_generator = new java.util.Random(g_Seed);
			m_generatorSeed = g_Seed;
		}
		return m_generator;
	}

	// Uniform in [0,1).
	static public float g_Rnd() {
		// Unlike Monkey's Rnd, this leaves g_Seed unchanged and gives another sequence.
		return p_Generator().nextFloat();
	}

	// Uniform in [low,high).
	static public float g_Rnd2(float t_low, float t_high) {
		float t_r = g_Rnd() * (t_high - t_low) + t_low;
		if (t_high > t_low && t_r >= t_high) {
			t_r = Math.nextDown(t_high);
		}
		return t_r;
	}
}
