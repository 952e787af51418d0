/*
 * Plain holder for a finished level's counts and flags, all zero until set; init only returns
 * this.
 */
package com.cylenor.catchupch;

class LevelStat {
   int notesAll = 0;
   int frets = 0;
   int stars = 0;
   int notes = 0;
   int melodies = 0;
   int notesCount = 0;
   int accuracy = 0;
   int starsForLevel = 0;
   int isHiScore = 0;
   public LevelStat init() {
      return this;
   }
}
