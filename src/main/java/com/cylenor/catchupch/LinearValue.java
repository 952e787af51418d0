/*
 * Moves value linearly from startValue to dist over time, measured on bb_Framework.g_GameTime. The
 * clock starts on the first update2, so dist is the target value and not a distance. For example,
 * 0 to 100 over 1000 gives 25 after 250. valueAchieved snaps value to the target once the span has
 * passed.
 */
package com.cylenor.catchupch;

// linear value.  used in level complete dialog to show stats
class LinearValue {
   float value = 0;
   float dist = 0;
   float time = 0; // total time
   float startValue = 0;
   int startTime = 0;
   public LinearValue init() {
      return this;
   }

   public static LinearValue create(float start, float d, float totalTime) {
      LinearValue cv = new LinearValue().init();
      cv.value = start;
      cv.dist = d;
      cv.time = totalTime;
      cv.startValue = start;
      return cv;
   }

   public int update2() {
      if (this.startTime == 0) {
         this.startTime = bb_Framework.g_GameTime;
        }
      if (bb_Framework.g_GameTime - this.startTime > this.time) {
         this.value = this.dist;
      } else {
         this.value = this.startValue + (this.dist - this.startValue) * ((bb_Framework.g_GameTime - this.startTime) / (float) this.time);
      }
      return 0;
   }

   public int valueAchieved() {
      // Called before any update2, startTime is 0, so the elapsed time is the whole game clock.
      if (bb_Framework.g_GameTime - this.startTime > this.time) {
         this.value = this.dist;
         return 1;
      }
      return 0;
   }
}
