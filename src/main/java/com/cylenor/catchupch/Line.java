package com.cylenor.catchupch;

// segment from a start point, stored as start plus direction vector
class Line {
   Vector start = null;
   Vector line = null;

   public Line init(Vector start, Vector end) {
      this.start = start;
      this.line = new Vector().init(end.x - start.x, end.y - start.y);
      return this;
   }

   public Line init2() {
      return this;
   }

   /**
    * part 0 gives the start and 1 gives the end; coordinates are truncated. From (0,0) to (10,5),
    * part 0.5 gives (5,2).
    */
   public Vector getPoint(float part) {
      int x = (int) (this.start.x + this.line.x * part);
      int y = (int) (this.start.y + this.line.y * part);
      Vector res = new Vector().init(x, y);
      return res;
   }
}
