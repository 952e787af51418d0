/*
 * Per-user progress: the highest unlocked level, the collected prize names, and per-level best
 * scores and stars in fixed 50-entry arrays indexed by level - 1. load and save use the same
 * order: current level, prize count, prizes, then currentLevel scores followed by currentLevel
 * stars.
 */
package com.cylenor.catchupch;

class GameData
{
	int currentLevel;
	StringList prizes;
	int[] scores;
	int[] stars;

	public GameData()
	{
		currentLevel = 1;
		prizes = new StringList().init();
		scores = new int[50];
		stars = new int[50];
	}

	public GameData init()
	{
		return this;
	}

	public int load(c_CStream file)
	{
		currentLevel = bb_Midi.g_ReadInt(file);
		int count = bb_Midi.g_ReadInt(file);
		prizes.clear();
		for (int i = 1; i <= count; i++)
		{
			String prize = bb_Midi.g_ReadString(file);
			prizes.addLast(prize);
		}
		for (int i2 = 0; i2 <= currentLevel - 1; i2++)
		{
			scores[i2] = bb_Midi.g_ReadInt(file);
		}
		for (int i3 = 0; i3 <= currentLevel - 1; i3++)
		{
			stars[i3] = bb_Midi.g_ReadInt(file);
		}
		return 0;
	}

	public int setLevelStars(int level, int star)
	{
		int res;
		// Stars only go up: an equal value is rewritten and reported as a change with 1, and a
		// lower one is ignored with 0.
		if (stars[level - 1] > star)
			res = 0;
		else
		{
			stars[level - 1] = star;
			res = 1;
		}
		return res;
	}

	public int setHiScore(int level, int score)
	{
		int res;
		// A zero score never counts, and a tie with the stored best is stored and reported as a
		// new high score.
		if (scores[level - 1] <= score && score != 0)
		{
			scores[level - 1] = score;
			res = 1;
		}
		else
			res = 0;
		return res;
	}

	public int save(c_CStream file)
	{
		bb_Midi.g_WriteInt(file, currentLevel);
		bb_Midi.g_WriteInt(file, prizes.count());
		StringEnumerator enumerator = prizes.objectEnumerator();
		while (enumerator.hasNext())
		{
			String prize = enumerator.nextObject();
			bb_Midi.g_WriteString(file, prize);
		}
		for (int i = 0; i <= currentLevel - 1; i++)
			bb_Midi.g_WriteInt(file, scores[i]);
		for (int i2 = 0; i2 <= currentLevel - 1; i2++)
			bb_Midi.g_WriteInt(file, stars[i2]);
		return 0;
	}

	public int getLevelStars(int level)
	{
		// Levels above currentLevel report 0 stars.
		return (level > currentLevel ? 0 : stars[level - 1]);
	}
}
