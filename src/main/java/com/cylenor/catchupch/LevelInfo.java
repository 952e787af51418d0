/*
 * Plain data holder for one level's settings; init only returns this.
 */
package com.cylenor.catchupch;

class LevelInfo {
   int id = 0;
   String song = "";
   String skin = "";
   String name = "";
   int complexity = 0;
   float speed = 0;

   public LevelInfo init() {
      return this;
   }
}
