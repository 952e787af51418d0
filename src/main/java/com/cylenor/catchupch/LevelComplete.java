/*
 * Shows the end-of-level results dialog and drives it until the player leaves. addedToManager
 * builds the labels, three buttons and an effects layer, and centres the prize row. update then
 * steps labelsShowingState from 0 to 7: it counts each stat up with LinearValue animations, pops
 * collected prizes, then fills the stars, while draw shows the dialog, a high-score badge and
 * three star slots. Pressing Next starts a handshake: update, draw and a second draw show a
 * loading frame before the next level starts.
 */
package com.cylenor.catchupch;

class LevelComplete extends CDialog {
   /**
    * Non-zero when this is the last level, which makes Next end the run instead of loading another
    * level.
    */
   int finalLevel = 0;
   int isHiScore = 0;
   /**
    * The animated counters start null and must be assigned before update or draw runs, because
    * both read them every frame.
    */
   LinearValue notes = null;
   LinearValue frets = null;
   LinearValue stars = null;
   LinearValue melodies = null;
   LinearValue accuracy = null;
   LinearValue totalScore = null;
   LinearValue starsForLevel = null;

   int buttonMenuId = 1;
   int buttonReplayId = 2;
   int buttonNextId = 3;
   LevelCompleteEffects effectsLayer = null;
   /**
    * X position of the next prize image, relative to the dialog; it starts centred and moves right
    * after each prize.
    */
   int prizesX = 0;
   /**
    * Set by Next; while it is non-zero, update only keeps the dialog visible and draw shows the
    * loading screen.
    */
   int waitStartNextLevel = 0;
   int loadScreenUpdated = 0;
   /**
    * Reveal stage: 0 notes, 1 stars, 2 frets, 3 melodies, 4 accuracy, 5 prizes, 6 level stars, 7
    * done.
    */
   int labelsShowingState = 0;
   /**
    * Zero means no prize has been added yet, so the first prize appears at once.
    */
   int prizesAddTime = 0;  // time of latest adding prize image
   int loadScreenDrawed = 0;
   /**
    * Set by Next so that draw stops rendering the dialog.
    */
   int windowClosed = 0;

   @Override
   public LevelComplete init() { 
      super.init();
      id = "window_levelcomplete";
      return this;
   }

   public int updateLabels() {
      {
         // Fills each label's "%s" template from the counter that matches its m_id. Counts are
         // truncated to int and accuracy is rounded to one decimal. Labels with other ids are left
         // unchanged.
         WidgetEnumerator it = widgets.objectEnumerator();
         while (it.hasNext()) {
            Widget w = it.nextObject();
            c_CLabel label = w instanceof c_CLabel ? (c_CLabel) w : null;
            if (label != null) {
               String checkedValue = label.m_id;
               if (checkedValue.compareTo("notes") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", String.valueOf((int) notes.value));
               } else
               if (checkedValue.compareTo("stars") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", String.valueOf((int) stars.value));
               } else
               if (checkedValue.compareTo("frets") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", String.valueOf((int) frets.value));
               } else
               if (checkedValue.compareTo("melodies") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", String.valueOf((int) melodies.value));
               } else
               if (checkedValue.compareTo("accuracy") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", StdGlobals.round(accuracy.value, 1));
               } else
               if (checkedValue.compareTo("totalscore") == 0) {
                  label.m_text = bb_std_lang.replace(label.m_XMLText, "%s", String.valueOf((int) totalScore.value));
               }
            }
         }
      }
      return 0;
   }

   @Override
   public int addedToManager() {
      bb_DialogHelper.g_AddLabels(this, "");

      bb_DialogHelper.g_AddButton(this, "menu", buttonMenuId, 1);
      bb_DialogHelper.g_AddButton(this, "replay", buttonReplayId, 1);
      bb_DialogHelper.g_AddButton(this, "next", buttonNextId, 1);

      this.effectsLayer = new LevelCompleteEffects().init();
      // The layer covers 640x480 and is registered both with the manager and in this dialog's
      // widgets, so hiding the children for the loading screen hides it too.
      this.effectsLayer.resize(0, 0, 640, 480);
      WidgetManager.addWidget(this.effectsLayer);
      widgets.addLast(this.effectsLayer);

      // Each prize takes its image width plus a 10px gap. For example, two 50px prizes give summ
      // 120 and prizesX = 280 - 60 + 40 = 260, which centres the row on x 320.
      int summ = 0;
      {
         PrizeEnumerator it = c_CPrizesControl.m_Collected.objectEnumerator();
         while (it.hasNext()) {
            c_CPrize prize = it.nextObject();
            summ = summ + (StdGlobals.imageWidth(prize.m_image) + 10);
         }
      }
      this.prizesX = 280 - summ / 2 + 40;
      return 0;
   }

   public Vector getLabelPos(String lbl) {
      // Returns null when no label has the id; otherwise returns a dialog-local point one "X"
      // width left of the text's right end, lowered by half the height of "30000".
      Vector res = null;
      c_CLabel label = null;
      {
         WidgetEnumerator it = widgets.objectEnumerator();
         while (it.hasNext()) {
            label = null;
            Widget w = it.nextObject();
            c_CLabel l = w instanceof c_CLabel ? (c_CLabel) w : null;
            if (l == null) continue;
            if (l.m_id.compareTo(lbl) != 0) continue;
            label = l;
            break;
         }
      }
      if (label != null) {
         // The font is switched only to measure text, so the graphics state is restored
         // afterwards.
         StdGlobals.pushGraphicsState();
         bb_FontClass.g_SetImageFont(label.m_Font);
         res = new Vector().init(label.x - x + bb_FontClass.g_TextWidth(label.m_text) - bb_FontClass.g_TextWidth("X"), label.y - y + bb_FontClass.g_TextHeight("30000") / 2);
         StdGlobals.popGraphicsState();
      }
      return res;
   }

   /**
    * Takes prizes off c_CPrizesControl.m_Collected, so each prize is shown once. Returns at once when
    * the list is empty.
    */
   public int addNextPrize() {
      if (c_CPrizesControl.m_Collected.count() == 0) return 0;
      c_CPrize prize = c_CPrizesControl.m_Collected.first();
      c_CPrizesControl.m_Collected.removeFirst();
      // Prizes sit 185px below the dialog top; adding x and y turns the local position into an
      // absolute one.
      c_CPrizeWidget.m_Create(new Vector().init(this.prizesX + x, 185 + y), prize.m_image, 0);
      this.prizesX = this.prizesX + (StdGlobals.imageWidth(prize.m_image) + 10);
      StdGlobals.soundPlay(bb_ResHelper.g_SOUND_RESULT_ACHIVEMENT);
      return 0;
   }

   @Override
   public int update(float dt) {
      // Next hid the dialog, so it is made visible again here. The flag tells draw that update has
      // run in loading mode.
      if (this.waitStartNextLevel != 0) {
         this.loadScreenUpdated = 1;
         setVisible(1);
      } else {
         App.showMouse();
         if (this.labelsShowingState == 0) {
            this.totalScore.update2();
            this.notes.update2();
            if (this.notes.valueAchieved() != 0) {
               StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
               this.labelsShowingState = 1;
               this.effectsLayer.addPointsEffect(getLabelPos("notes"));
               // Total restarts from its last target toward the sum that includes the next stat.
               // With notes 120 and stars 30, it runs 120 to 150 over 1000 while stars counts up.
               this.totalScore = LinearValue.create(this.totalScore.dist, this.notes.dist + this.stars.dist, 1000);
            }
         } else
         if (this.labelsShowingState == 1) {
            this.stars.update2();
            this.totalScore.update2();
            if (this.stars.valueAchieved() != 0) {
               this.labelsShowingState = 2;
               StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
               // Each stage re-targets the total to a running sum. Melodies finishing does not
               // re-target it, because this one already includes melodies.
               this.totalScore = LinearValue.create(this.totalScore.dist, this.notes.dist + this.stars.dist + this.frets.dist, 1000);
               this.effectsLayer.addPointsEffect(getLabelPos("stars"));
            }
         } else
         if (this.labelsShowingState == 2) {
            this.totalScore.update2();
            this.frets.update2();
            if (this.frets.valueAchieved() != 0) {
               this.labelsShowingState = 3;
               StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
               this.totalScore = LinearValue.create(this.totalScore.dist, this.notes.dist + this.stars.dist + this.frets.dist + this.melodies.dist, 1000);
               this.effectsLayer.addPointsEffect(getLabelPos("frets"));
            }
         } else
         if (this.labelsShowingState == 3) {
            this.totalScore.update2();
            this.melodies.update2();
            if (this.melodies.valueAchieved() != 0) {
               this.labelsShowingState = 4;
               StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
               this.effectsLayer.addPointsEffect(getLabelPos("melodies"));
            }
         } else
         if (this.labelsShowingState == 4) {
            this.accuracy.update2();
            this.totalScore.update2();
            if (this.accuracy.valueAchieved() != 0) {
               this.labelsShowingState = 5;
               StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
               this.effectsLayer.addPointsEffect(getLabelPos("accuracy"));
            }
         } else
         if (this.labelsShowingState == 5) {
            // && binds tighter than ||, so the first call happens at once, even on an empty list,
            // where addNextPrize just returns. After that, a prize is added every 500ms while any
            // remain.
            if (this.prizesAddTime == 0 || App.millisecs() - this.prizesAddTime > 500 && c_CPrizesControl.m_Collected.count() > 0) {
               addNextPrize();
               this.prizesAddTime = App.millisecs();
            }
            // Checked in the same frame, so with no prizes the dialog goes straight on to the
            // stars.
            if (c_CPrizesControl.m_Collected.count() == 0) {
               this.labelsShowingState = 6;
            }
         } else
         if (this.labelsShowingState == 6) {
            // The star count animates so that draw fills the slots one by one as the value passes
            // 1, 2 and 3.
            this.starsForLevel.update2();
            if (this.starsForLevel.valueAchieved() != 0) {
               this.labelsShowingState = 7;
            }
         }
         updateLabels();
      }
      return 0;
   }

   @Override
   public int draw() {
      // Runs on the draw after the loading frame was shown, so the next level starts only once
      // that frame has been drawn. windowClosed then keeps the dialog blank until it is gone.
      if (loadScreenDrawed != 0) {
         WidgetManager.removeWidget(this);
         Game.model.startNextLevel();
         this.waitStartNextLevel = 0;
         this.loadScreenDrawed = 0;
      }
      if (loadScreenUpdated != 0 && waitStartNextLevel != 0) {
         WidgetEnumerator it = widgets.objectEnumerator();
         while (it.hasNext()) {
            Widget widget = it.nextObject();
            widget.setHided(1);
         }
         // All children are hidden so only the loading window is drawn; it gets a random argument
         // between 15 and 35.
         c_CLoadingWindow.m_Draw(StdGlobals.rand2(15, 35));
         loadScreenDrawed = 1;
      } else
      if (windowClosed == 0) {
         super.draw();
         // The badge appears only once melodies have finished counting.
         if (labelsShowingState > 3 && isHiScore != 0) {
            StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_RESULT_HISCORE, 344, 200, 0);
         }

         // The middle star is drawn 4px higher than the two outer ones.
         StdGlobals.imageDraw(starsForLevel.value >= 1 ? bb_ResHelper.g_IMAGE_RESULT_STAR : bb_ResHelper.g_IMAGE_RESULT_STAR_EMPTHY, 258, 328, 0);
         StdGlobals.imageDraw(starsForLevel.value >= 2 ? bb_ResHelper.g_IMAGE_RESULT_STAR : bb_ResHelper.g_IMAGE_RESULT_STAR_EMPTHY, 292, 324, 0);
         StdGlobals.imageDraw(starsForLevel.value >= 3 ? bb_ResHelper.g_IMAGE_RESULT_STAR : bb_ResHelper.g_IMAGE_RESULT_STAR_EMPTHY, 326, 328, 0);
      }
      return 0;
   }

   @Override
   public int onShow() {
      StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
      return 0;
   }

   @Override
   public int dePress(int tag) {
      if (tag == this.buttonMenuId) {
         WidgetManager.removeWidget(this);
         // Menu removes the dialog, stops the game and shows the story menu again.
         Game.model.stopGame(0);
         c_CMainMenu.m_StoryMenu.setHided(0);
      } else
      if (tag == this.buttonReplayId) {
         // Replay hides the ad view and clears g_ShowAdmob before restarting the level.
         bb_AppClass.g_gadmob.HideAdView();
         bb_AppClass.g_ShowAdmob = 0;
         WidgetManager.removeWidget(this);
         Game.model.replayGame();
      } else
      if (tag == this.buttonNextId) {
         bb_AppClass.g_gadmob.HideAdView();
         bb_AppClass.g_ShowAdmob = 0;
         c_CPrizeWidget.m_RemoveAll();
         this.windowClosed = 1;
         setVisible(0);
         // On the last level the dialog is removed, and the free version opens the nag screen
         // instead of the game-over screen. Otherwise the dialog stays in the manager so update
         // and draw can run the loading handshake.
         if (finalLevel != 0) {
            WidgetManager.removeWidget(this);
            if (bb_AppClass.g_FREE_VERSION != 0) {
               c_CMainMenu.m_StoryMenu.setHided(0);
               c_CNagScreen.m_Open();
            } else {
               bb_GameOver.g_ShowGameOver();
               c_CMainMenu.m_StoryMenu.setHided(0);
            }
         } else {
            this.waitStartNextLevel = 1;
         }
      }
      return 0;
   }
}
