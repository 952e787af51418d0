/*
 * Draws one lane's highlight: a base image whose alpha eases back to alphaDef while inactive, and
 * a "bad" flash from impulseBad that fades after a 100-unit hold. While the lane is active, moving
 * road sprites are also drawn along it. create picks the images and screen position for lanes 0 to
 * 4.
 */
package com.cylenor.catchupch;

class LineLight {
   float badAlpha = 0;
   c_Image imageBad = null;
	Vector pos = null;
	float alpha = 0;
	c_Image image = null;
	int active = 0;
	int lineNum = 0;
	Vector pos2 = new Vector().init(0, 0);
   c_Image imageRoad = null;
   int badStart = 0;
   float alphaDef = 0;

	public int draw() {
      bb_graphics.g_SetBlend(0);
      bb_graphics.g_SetAlpha(this.badAlpha);
      if (this.badAlpha > 0.1f) {
         StdGlobals.imageDraw(this.imageBad, this.pos.x, this.pos.y, 0);
      }
      // The base image fades as the bad flash shows; badAlpha 0.75 with alpha 0.8 gives 0.2.
      bb_graphics.g_SetAlpha((1 - this.badAlpha) * this.alpha);

		StdGlobals.imageDraw(this.image, this.pos.x, this.pos.y, 0);

		// roads
		if (this.active != 0) {
			StdGlobals.setScale(1, 1);
         // Lane colours are created on first use, before m_Colors is indexed by lineNum.
         if (c_CNote.m_Colors[0] == null) {
            c_CNote.m_CreateColors();
         }
			c_CNote.m_Colors[this.lineNum].set();
			{
				float linePos = c_CItem.m_LineX(this.lineNum);
				// timeDt runs from 0 up to 2 every 200 ms, which moves the road sprites.
				float timeDt = (App.millisecs() / 100.f) % 2;
				for (int j = 1; j <= 7; j = j + 2) {
					float height = j + 63 + timeDt;
					// With j 1, 3, 5 and 7, the four sprites get alpha 0.8*(j+timeDt)/9; j=1 at
					// timeDt 0 gives about 0.09, j=7 at 1.9 about 0.79.
					float alpha = 0.8f * ((j + timeDt) / 9.f);
					bb_graphics.g_SetAlpha(alpha);
					if (height < 74) {
						this.pos2 = c_CItem.m_to2d(linePos, -c_CItem.m_LineY(height), 17 + height, null);
						StdGlobals.imageDraw(this.imageRoad, this.pos2.x, this.pos2.y, 0);
					}
				}
			}
		}
      // Colour, scale and alpha are reset so later drawing is not tinted or faded by this lane.
      bb_graphics.g_SetColor(255,255,255);
      StdGlobals.setScale(1, 1);
      bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

   public int impulseBad() {
      this.badAlpha = 1;
      this.badStart = bb_Framework.g_GameTime;
      return 0;
   }

	public int impulse(float value) {
      this.alpha = value;
      return 0;
   }

	public int update(float dt) {
		if (this.active == 0) {
			this.alpha = StdGlobals.curveValueDt(this.alpha, this.alphaDef, 30, dt);
      }
		// Alpha below 0.01 snaps to 0, so the eased value reaches zero.
		if (this.alpha < 0.01f) {
			this.alpha = 0;
      }
      // The bad flash stays full for 100 game-time units after impulseBad, then eases to 0.
      if (bb_Framework.g_GameTime - this.badStart > 100) {
         this.badAlpha = StdGlobals.curveValueDt(this.badAlpha, 0, 10, dt);
      }
		return 0;
	}

   public LineLight init() {
      // alphaDef is still 0 here, so a new light starts fully transparent.
      this.alpha = this.alphaDef;
      return this;
   }

   public static LineLight create(int key) {
		LineLight l = new LineLight().init();
		l.lineNum = key;
      // A key outside 0 to 4 leaves image, imageBad, imageRoad and pos null.
      switch (key) {
         case 0: {
				l.image = bb_ResHelper.g_IMAGE_GRYPH_LINE_LIGHT_1;
            l.imageBad = bb_ResHelper.g_IMAGE_GRYPH_LINE_BAD_1;
				l.imageRoad = bb_ResHelper.g_IMAGE_ITEM_ROAD_1;
				l.pos = new Vector().init(145, 340);
				break;
			}
         case 1: {
				l.image = bb_ResHelper.g_IMAGE_GRYPH_LINE_LIGHT_2;
            l.imageBad = bb_ResHelper.g_IMAGE_GRYPH_LINE_BAD_2;
				l.imageRoad = bb_ResHelper.g_IMAGE_ITEM_ROAD_2;
				l.pos = new Vector().init(219, 342);
				break;
			}
         case 2: {
				l.image = bb_ResHelper.g_IMAGE_GRYPH_LINE_LIGHT_3;
            l.imageBad = bb_ResHelper.g_IMAGE_GRYPH_LINE_BAD_3;
				l.imageRoad = bb_ResHelper.g_IMAGE_ITEM_ROAD_3;
				l.pos = new Vector().init(292, 340);
				break;
			}
         case 3: {
				l.image = bb_ResHelper.g_IMAGE_GRYPH_LINE_LIGHT_4;
            l.imageBad = bb_ResHelper.g_IMAGE_GRYPH_LINE_BAD_4;
				l.imageRoad = bb_ResHelper.g_IMAGE_ITEM_ROAD_4;
				l.pos = new Vector().init(347, 344);
				break;
			}
         case 4: {
				l.image = bb_ResHelper.g_IMAGE_GRYPH_LINE_LIGHT_5;
            l.imageBad = bb_ResHelper.g_IMAGE_GRYPH_LINE_BAD_5;
				l.imageRoad = bb_ResHelper.g_IMAGE_ITEM_ROAD_5;
				l.pos = new Vector().init(398, 349);
				break;
			}
		}
		return l;
	}
}
