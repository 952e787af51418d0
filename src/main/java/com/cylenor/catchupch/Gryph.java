/*
 * Runs one level of the game as a window. load reads a song's MIDI note file and starts the music.
 * Each update then reads the music position, turns MIDI notes into items ahead of their start
 * time, marks one reachable item golden, advances the items and decides which are picked up or
 * missed. Pickups feed razogrevList and the magnet bar, and the sum of razogrevList drives
 * razogrev, which fades the light and sky values and plays the gold rush sound. draw paints the
 * background, light layers, items, bat, timed message images and emitters back to front. load must
 * come after addedToManager, which creates buttonSkipTutorial, and before update or draw, which
 * need the midi, bat and CCurveValue objects that load creates.
 */
package com.cylenor.catchupch;

/**
 * The static fields bat, levelStat and model are shared across instances, so only the most
 * recently initialised and loaded Gryph is reflected in them.
 */
class Gryph extends Window
{
  c_CButtonWidget buttonSkipTutorial;
  /**
   * Music position read from g_MusicPosition each update, compared against MIDI note start times
   * and lengths.
   */
  int songTime;

  /**
   * Static copy of songTime, refreshed at the start of every update.
   */
  static int musicTime = 0;
  CButtonWithBar buttonMagnet;
  /**
   * Set by pause and used by resume to shift startTime by the length of the pause.
   */
  int pauseStartTime;

  /**
   * Drawn before the items, while emitters are drawn after the bat.
   */
  EmitterList emittersBack; //back emitters

  /**
   * New items go to the front of this list, so enumeration visits the most recently spawned items
   * first.
   */
  ItemList items;

  /**
   * Replaced by every load and set to null by stopGame.
   */
  static c_CBat bat;

  int startTime;

  /**
   * update consumes m_notes as items spawn, while drawMessages only reads m_Messages.
   */
  c_CMidiFile midi;

  /**
   * Entry k, counting from 1, is the position for the message image whose note velocity is k.
   */
  VectorList messagesPos; //Vector
  /**
   * draw clears time1 to time10 once more than 1000 ms have passed since time, and time3 to time10
   * collect the milliseconds spent in each draw section within that window.
   */
  int time, time1, time2, time3, time4, time5, time6, time7, time8, time9, time10; //debug
  /**
   * Smoothed toward the sum of razogrevList. It is compared with razogrev2, razogrev3, razogrev4
   * and goldRushStart to drive the light, the sky fades and the gold rush sound.
   */
  float razogrev;
  int goldRushStart;

  CCurveValue lightSFXAlpha;
  CCurveValue linesLightAlpha;
  CCurveValue blueSkyAlpha;

  CCurveValue messagesAlpha;
  c_Image messagesImage;
  /**
   * Velocity of the loaded message image, so the image is fetched again only when the velocity
   * changes.
   */
  int messageImageN;
  Vector messagesCurrentPos;

  static LevelStat levelStat;

  /**
   * Lead time in ms. An item spawns gryphTime/speed before its note starts: at speed 1 that is
   * 2000 ms, and at speed 1.4 about 1429 ms.
   */
  int gryphTime;

  /**
   * Last item spawned by addItem, of any type, so a fret or bonus in between breaks the note chain
   * that addNote builds.
   */
  c_CItem lastItem;
  /**
   * Yellow sky thresholds: the yellow fade starts at razogrev3 and reaches 1 at razogrev4.
   */
  int razogrev3, razogrev4;
  /**
   * mouseDowned marks a fresh press, and mouseUppTime is when the last release was seen.
   * canPickUpItem clears both so that one press picks at most one fret or note.
   */
  int mouseDowned, mouseUppTime;
  /**
   * A queue of c_CRazogrevValue entries. Picks append, misses and timed decay remove from the
   * front, and update caps it at 70 entries.
   */
  RazogrevValueList razogrevList;
  int pickupTime;

  /**
   * Decays toward 0 and is clamped to at most 3 in update.
   */
  float gryphLightNoteAlpha;
  c_CItem pickItem; //item, который последний захватили
  int errorTime; //последнее время не правильного захвата
  int mouseUpped, mouseDownTime; //последнее время когда была нажата левая кнопка мыши
  int goldRushLastTime;
  int razogrevLastMinus;
  /**
   * Threshold where the blue sky fade starts, and the divisor for razogrev in gryphLightDist.
   */
  int razogrev2;
  float gryphLightDist, gryphLightAlpha, yellowSkyAlpha;

  /**
   * Game time when the magnet was pressed, or 0 when no magnet start is pending.
   */
  int magnetButtonPressTime;
  int magnetSoundStarted;
  
  /**
   * Filled from skins.xml by loadGlazPos.
   */
  Vector glaz1_1, glaz1_2, glaz2_1, glaz2_2;
  int pickedStars, pickedFrets, notPickedStars, notPickedFrets;
  float multGlaza1, multGlaza2, multGlaza3;

  /**
   * Channel of the looping magnet sound, which is paused, resumed and stopped along with the
   * magnet.
   */
  static int magnetLoopChannel;

  static Gryph model; //ссылка на себя
  
  /**
   * Puts every field back to its starting value and creates the item and emitter lists. Setting
   * model to this makes the static magnetIsActive read this instance's magnet button. midi, bat
   * and the three CCurveValue fields besides messagesAlpha stay null until load.
   */
  @Override
  public Gryph init()
  {
    super.init();
    id = "window_gryph";
    buttonMagnet = null;
    pauseStartTime = 0;
    emittersBack = null;
    items = null;
    startTime = 0;
    messagesPos = new VectorList().init();
    time = 0; time1 = 0; time2 = 0; time3 = 0; time4 = 0; time5 = 0;
    time6 = 0; time7 = 0; time8 = 0; time9 = 0; time10 = 0;
    razogrev = 0;
    goldRushStart = 40;
    lightSFXAlpha = null;
    linesLightAlpha = null;
    midi = null;
    songTime = 0;
    messagesAlpha = new CCurveValue().init(0, 0, 10);
    messagesImage = null;
    messageImageN = 0;
    messagesCurrentPos = null;
    gryphTime = 2000;
    lastItem = null;
    razogrev3 = 30;
    razogrev4 = 40;
    mouseDowned = 0;
    mouseUppTime = 0;
    razogrevList = new RazogrevValueList().init();
    pickupTime = 0;
    gryphLightNoteAlpha = 0;
    pickItem = null;
    errorTime = 0;
    mouseUpped = 0;
    mouseDownTime = 0;
    goldRushLastTime = 0;
    razogrevLastMinus = 0;
    razogrev2 = 20;
    gryphLightDist = 0;
    gryphLightAlpha = 0;
    yellowSkyAlpha = 0;
    blueSkyAlpha = null;
    magnetButtonPressTime = 0;
    magnetSoundStarted = 0;
    buttonSkipTutorial = null;
    glaz1_1 = null; glaz1_2 = null; glaz2_1 = null; glaz2_2 = null;
    pickedStars = 0;
    pickedFrets = 0;
    notPickedStars = 0;
    notPickedFrets = 0;
    multGlaza1 = 0;
    multGlaza2 = 0;
    multGlaza3 = 0;

    items = new ItemList().init();
    emitters = new EmitterList().init();
    emittersBack = new EmitterList().init();
    model = this;
    // Twelve entries, so velocities 1 to 12 have a position. Any other velocity matches none and
    // leaves messagesCurrentPos unchanged.
    messagesPos.addLast(new Vector().init(273, 287));
    messagesPos.addLast(new Vector().init(206, 292));
    messagesPos.addLast(new Vector().init(206, 292));
    messagesPos.addLast(new Vector().init(1, 235));
    messagesPos.addLast(new Vector().init(193, 226));
    messagesPos.addLast(new Vector().init(290, 197));
    messagesPos.addLast(new Vector().init(287, 256));
    messagesPos.addLast(new Vector().init(257, 226));
    messagesPos.addLast(new Vector().init(279, 224));
    messagesPos.addLast(new Vector().init(11, 160));
    messagesPos.addLast(new Vector().init(1, 160));
    messagesPos.addLast(new Vector().init(1, 274));

    return this;
  }

  public int drawMessages()
  {
    {
    // Every message note whose span from m_startTime to m_startTime + m_length contains songTime
    // sets messagesAlpha to 1. When several match, the last one enumerated decides the image. For
    // velocity 4 the image is IMAGE_MESSAGE_4, placed at the fourth entry, (1, 235).
    MidiNoteEnumerator enum_ = midi.m_Messages.objectEnumerator();
    while (enum_.hasNext())
    {
      c_CMidiNote n = enum_.nextObject();
      {
        if (songTime >= n.m_startTime
            && songTime <= n.m_startTime+n.m_length)
        {
          messagesAlpha.value = 1;
          if ((messagesImage == null) || (messageImageN != n.m_velocity))
          {
            messagesImage = c_CResManager.m_GetImage("IMAGE_MESSAGE_"+String.valueOf(n.m_velocity));
            messageImageN = n.m_velocity;

            int i = 1;
            VectorEnumerator enum1 = messagesPos.objectEnumerator();
            while (enum1.hasNext())
            {
              Vector p = enum1.nextObject();
              if (i == n.m_velocity)
                messagesCurrentPos = p;
              i++;
            }

          }

        }
      }
    }
    }

    // Nothing is drawn until both an image and a position exist. update clears messagesImage once
    // messagesAlpha settles, which ends the message.
    if ((messagesImage != null) && (messagesCurrentPos != null))
    {
      bb_graphics.g_SetAlpha(messagesAlpha.value);
      StdGlobals.imageDraw(messagesImage, messagesCurrentPos.x, messagesCurrentPos.y, 0);
      bb_graphics.g_SetAlpha(0);
    }

    return 0;
  }

  /**
   * Paints in a fixed back-to-front order: background, lightSFX, lines light, multiplier line,
   * back emitters, bat light lines, items, bat, messages, front emitters and finally the level
   * label. draw needs load to have run first, because it reads bat and the curve values.
   */
  @Override
  public int draw()
  {
    {
      if (time == 0)
        time = App.millisecs();

      if (App.millisecs() - time > 1000)
      {
        time1 = 0; time2 = 0; time3 = 0; time4 = 0; time5 = 0; time6 = 0;
        time7 = 0; time8 = 0; time9 = 0; time10 = 0;
        time = App.millisecs();
      }
    }


    int t2;
    int t3;

    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

      bb_graphics.g_SetAlpha(1);
      StdGlobals.setScale(1, 1);

      // A non-zero goldRush draws the light background in place of the normal one.
      if (Game.model.goldRush() != 0)
      {
        StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_LIGHT, 0, 0, 0);
      }
      else
      {
        StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_BACK, 0, 0, 0);
      }
      
    t3 += App.millisecs() - t3; //debug
    
    time3 += App.millisecs() - t2; //debug
    
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    t3 += App.millisecs() - t3; //debug

    time4 += App.millisecs() - t2; //debug

    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    StdGlobals.setScale(1, 1);
    // Driven by MIDI note 92 in update, so this layer stays hidden until such a note sets a
    // positive value.
    if (lightSFXAlpha.value > 0)
    {
      bb_graphics.g_SetAlpha(lightSFXAlpha.value);
      StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_LIGHTSFX, 147,214, 0);
    }

    t3 += App.millisecs() - t3; //debug
    time5 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    // The 1.6 factor makes a linesLightAlpha of 0.625 already draw at full alpha.
    if (linesLightAlpha.value * 1.6f > 0)
    {
      bb_graphics.g_SetAlpha(linesLightAlpha.value*1.6f);
      StdGlobals.setScale(1, 1);
      bb_graphics.g_SetBlend(0);

      StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_LINES_LIGHT, 0, 109, 0);
    }

    //мультипликатор коьичества захваченных нот
StdGlobals.setScale(1, 1);
bb_graphics.g_SetAlpha(1);

    int t = bat.m_DrawMult;
    // Only m_DrawMult 0 and 2 draw a line image. Other values draw none.
    if (t == 0)
    {
      StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_VERTICAL_LINE, 447, 300, 0);
    }
    else if (t == 2)
    {
        StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_VERTICAL_LINE_X2, 462, 260, 0);
    }
    bb_graphics.g_SetAlpha(1);

    StdGlobals.setScale(1, 1);
    t3 += App.millisecs() - t3; //debug
    time6 += App.millisecs() - t2;//debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    // The push and pop keep the blend mode set for the emitters from leaking into the calls that
    // follow.
    StdGlobals.pushGraphicsState();
    bb_graphics.g_SetBlend(0);

    EmitterEnumerator enum1 = emittersBack.objectEnumerator();
    while (enum1.hasNext())
    {
      c_CEmitter e1 = enum1.nextObject();
      e1.p_Draw();
    }
    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time7 += App.millisecs() - t2; //debug

    // Drawn between the back emitters and the items, so the items cover the light lines.
    bat.p_DrawLightLines();

    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    StdGlobals.pushGraphicsState();
    bb_graphics.g_SetBlend(0);
    bb_graphics.g_SetAlpha(1);

    ItemEnumerator enum2 = items.objectEnumerator();
    while (enum2.hasNext())
    {
      c_CItem i = enum2.nextObject();

      c_CBonus50 b = (i instanceof c_CBonus50) ? (c_CBonus50)i : null;
      if (b == null)
        i.p_Draw();
    }

    // c_CBonus50 items are drawn in a second pass so they appear on top of all other items.
    ItemEnumerator enum3 = items.objectEnumerator();
    while (enum3.hasNext())
    {
      c_CItem i = enum3.nextObject();

      c_CBonus50 b1 = (i instanceof c_CBonus50) ? (c_CBonus50)i : null;
      if (b1 != null)
        i.p_Draw();
    }

    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time8 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    // The bat is drawn after every item, so it stays on top of them.
    bb_graphics.g_SetAlpha(1);
    bb_graphics.g_SetBlend(0);
    bat.p_Draw();

    t3 += App.millisecs() - t3; //debug
    time9 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    drawMessages();

    StdGlobals.pushGraphicsState();

    EmitterEnumerator enum4 = emitters.objectEnumerator();
    while (enum4.hasNext())
    {
      c_CEmitter e4 = enum4.nextObject();
      e4.p_Draw();
    }

    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time10 += App.millisecs() - t2; //debug

  //bb_language.g_LangText[45] - текст на языке
    bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_MAIN);
    bb_graphics.g_SetAlpha(1);
    bb_graphics.g_SetColor(255, 255, 255);
    // Level label built from language entry 45 and the current level id.
    bb_FontClass.g_TextDraw(bb_language.g_LangText[45]+" "+String.valueOf(Game.model.levelInfo.id), 80, 20);

    return 0;
  }

  //get note type: 1 - note, 0 - no
  public Vector getItemType(c_CMidiNote midiNote)
  {
    // Note 92 reaches the last branch, so update's spawn test skips it and treats it only as a
    // light cue.
    float sp = 0;

    Vector ret = null;
    // x is the item type and y its speed: 3 is c_CBonus50 at 1.4, 1 is a note, 2 is a fret, and 0
    // spawns nothing.
    if (midiNote.m_note == 91)
    {
      sp = 2*0.7f;
      ret = new Vector().init(3, sp);
    }
    else if ((midiNote.m_note >= 84) && (midiNote.m_note <= 88)) //notes
    {
      sp = c_CItem.m_gSpeedCoef;
      ret = new Vector().init(1, c_CItem.m_gSpeedCoef);
    }
    else if (midiNote.m_note == 89)
    {
      sp = c_CItem.m_gSpeedCoef;
      ret = new Vector().init(2, c_CItem.m_gSpeedCoef);
    }
    else
      ret = new Vector().init(0, 0);

    return ret;
  }

  public c_CItem addNote(c_CMidiNote midiNote)
  {
    // Notes 84 to 88 become types 0 to 4 for c_CNote.m_Create.
    int type = midiNote.m_note - 84;
    c_CNote note = c_CNote.m_Create(type, midiNote.m_single, midiNote.m_length, midiNote.m_starred);

    // Chaining uses lastItem before addItem replaces it, so the new note links to the item spawned
    // just before it.
    c_CItem prevNote = lastItem;
    if (null != lastItem)
    {
      prevNote = (prevNote instanceof c_CNote) ? prevNote : null;
      // A note is chained to the previous item only if that item was a c_CNote and neither note is
      // single or starts a line.
      if (prevNote != null)
        if ((lastItem.m_single == 0) && (midiNote.m_startLine == 0) && (midiNote.m_single == 0))
        note.p_SetPrevious(lastItem);
    }

    return note;
  }

  /**
   * Only types 1 to 3 build an item, and update only calls this with a type above 0 from
   * getItemType. The item is stored with its MIDI note and owner, recorded as lastItem and put at
   * the front of items.
   */
  public int addItem(c_CMidiNote midiNote, int itemType, float speedCoef)
  {
    c_CItem item = null;

    if (itemType == 1)
      item = addNote(midiNote);

    if (itemType == 2)
      item = Fret.create();

    if (itemType == 3)
      item = c_CBonus50.m_Create();

    c_CBonus50 b1 = (item instanceof c_CBonus50) ? (c_CBonus50)item : null;
    // c_CBonus50 is left out of notesAll, so it does not lower accuracy.
    if (b1 == null)
      levelStat.notesAll += 1;

    // time is the ideal spawn moment. It is negative when the note starts sooner than the lead
    // time after the song start, and then the item starts partly advanced. Example: start 1000 at
    // speed 1 gives -1000, so m_time becomes about 33.
    int time = (int) (midiNote.m_startTime - gryphTime / speedCoef);
    if (time < 0)
      item.m_time = (MathGlobals.abs(time) / 30) * speedCoef;

    item.m_MidiNote = midiNote;
    item.m_owner = this;

    lastItem = item;

    items.addFirst(item);

    return 0;
  }

  //return 0 -note not catching
  public int canPickUpItem(c_CItem item)
  {
    // Returns 1 when the item may be picked this frame and 0 otherwise. A fret also needs a click,
    // a held space key or an active magnet. Other items need a matching line unless they are
    // golden. A successful fret or starred note also sets points, lights the lines, fires an
    // impulse and queues razogrev.
    int ret = 0;

    // The pick window is 73.75 < item.m_time < 75.5, which is uneven around 74. An item that has
    // already started its pickup is never picked twice.
    if ((74 - item.m_time < 0.25f) && (item.m_time - 74 < 1.5f) && (item.m_PickUpStarted != 1))
    {
      {
        Fret fret = (item instanceof Fret) ? (Fret)item : null;
        if (null != fret)
        {
          int pick = 0;
          // A release less than 300 ms ago still counts as a click, so a quick tap just before the
          // window opens is not lost.
          if ((0 != mouseDowned) || (bb_Framework.g_GameTime - mouseUppTime < 300) || (0 != bb_input.g_KeyDown(32)))
          pick = 1;

          if (0 != magnetIsActive())
          pick = 1;

          if (pick != 0)
          {
            mouseDowned = 0;
            mouseUppTime = 0;

            // Points fall off with distance from 74. At m_time 74.5 a fret gets (3 - 0.5) * 100 *
            // 2 = 500, and a starred note with factor 1.5 gets 375.
            item.m_Points = (int) (((3 - MathGlobals.abs(74 - item.m_time))*100)*2);
            linesLightAlpha.value = 1;

            c_CImpulseEffectController.m_CreateImpulse(bb_ResHelper.g_EFFECT_IMPULSE_STAR);

            // A fret adds 4 to the razogrev queue and a starred note adds 2, while plain notes add
            // nothing.
            razogrevList.addLast(new c_CRazogrevValue().m_new(4));

            c_CPrizesControl.m_SendEvent("fretclick");
            c_CHintWindow.m_Model.p_SendEvent("fretpick");

            ret = 1;
          }
        }
        else
        {
          if (0 == magnetIsActive())
          {
            if ((0 == item.m_IsGolden) && (bat.m_LineNum != item.m_LineNum))
            return 0;
          }
          else
            if ((0 == item.m_IsGolden) && (MathGlobals.abs(bat.m_LineNum - item.m_LineNum) > 1) && !(((bat.m_LineNum == 0) || (bat.m_LineNum == 4)) && (item.m_LineNum == 2)))
            return 0;

          {
            c_CNote note2 = (item instanceof c_CNote) ? (c_CNote)item : null;
            if (note2 != null)
            {
              //простой захват ноты
              //если захваченно в неправильный момент начисляем ошибку
              int canPick = 1;

              if (canPick != 0)
              {
                mouseDowned = 0;
                mouseUppTime = 0;

                if (note2.m_Starred != 0)
                {
                  item.m_Points = (int) (((3 - MathGlobals.abs(74 - item.m_time))*100)*1.5f);
                  linesLightAlpha.value = 1;

                  c_CImpulseEffectController.m_CreateImpulse(bb_ResHelper.g_EFFECT_IMPULSE_STAR);

                  razogrevList.addLast(new c_CRazogrevValue().m_new(2));

                  c_CPrizesControl.m_SendEvent("starclick");
                  c_CHintWindow.m_Model.p_SendEvent("starpick");
                }
                else
                  c_CPrizesControl.m_SendEvent("noteclick");

                ret = 1;
              }
              else
              {
                if (note2.m_Starred != 0)
                {
                  //если захвачено без мыши и звезда не собрана то это ошибка
                  c_CHintWindow.m_Model.p_SendEvent("starpick");
                  c_CPrizesControl.m_SendEvent("starclickfailed");
                  razogrevList.addLast(new c_CRazogrevValue().m_new(1));
                }
              }
            }
          }

          // Any item that passes the line test reports a pickup here, c_CBonus50 included.
          ret = 1;
        }
      }
    }

    return ret;
  }

  //увеличить шкалу магнита
  //d - значение от 0 до 100
  public int addToMagnetBar(int d)
  {
      // d is clamped so the bar never passes 100, and barTime grows by the same share of
      // barMaxTime. Example: bar at 95 with d 8 becomes d 5, bar 100, and barTime gains 5% of
      // barMaxTime.
      if (buttonMagnet.barPosition + d > 100)
      {
          d = (int) (100 - buttonMagnet.barPosition);
      }

      buttonMagnet.barPosition += d;
      buttonMagnet.barTime = (int) (buttonMagnet.barTime + buttonMagnet.barMaxTime*(d/100.0f));

      return 0;
  }

  /**
   * Starts the item's pickup and tells noteLineWidget with flag 0, where errorPick uses 1. It then
   * adds magnet charge by item type.
   */
  public int pickUpItem(c_CItem item)
  {
    pickupTime = bb_Framework.g_GameTime;
    item.p_PickUp();
    pickItem = item;

    Game.model.noteLineWidget.p_PickNote(item.m_MidiNote, 0);

    {
      Fret fret = (item instanceof Fret) ? (Fret)item : null;
      if (fret != null)
      {
        //если фретка
        c_CPrizesControl.m_SendEvent("notepick");
        // A fret adds 8 to the magnet bar, a starred note 4 and a c_CBonus50 12.
        addToMagnetBar(8);
      }
    }

    {
      c_CNote starred = (item instanceof c_CNote) ? (c_CNote)item : null;
      if (starred != null)
      {
        if (starred.m_Starred != 0)
            addToMagnetBar(4);
      }
    }

    {
      c_CBonus50 b1 = (item instanceof c_CBonus50) ? (c_CBonus50)item : null;
      if (b1 != null)
        addToMagnetBar(12);
    }

    //включаем звук захвата
    if (bb_Framework.g_GameTime - errorTime > 100)
      c_CAppMusic.m_EnableGuitarChannel();

    return 0;
  }

  //no catching this item
  public int errorPick(c_CItem item)
  {
    {
      // A missed bonus costs nothing. A missed starred note drops up to 2 of the oldest razogrev
      // entries. A fret that has gone out drops up to 4. Every non-fret item is marked
      // m_SongError, which stops update from calling this again for it, and it mutes the guitar
      // channel.
      c_CBonus50 b = (item instanceof c_CBonus50) ? (c_CBonus50)item : null;
      if (b == null)
      {
        //если позабыли захватить звезду
        {
          c_CNote note1 = (item instanceof c_CNote) ? (c_CNote)item : null;
          if (note1 != null)
            if (note1.m_Starred != 0)
          {
            {
              int k = 1;
              while (k <= 2)
              {
                k++;
                // The count check makes the removal stop quietly when the list holds fewer entries
                // than the penalty.
                if (razogrevList.count() > 0)
                  razogrevList.removeFirst();
              }
            }

            if (note1.m_Starred != 0)
              c_CHintWindow.m_Model.p_SendEvent("starfail");
          }
        }

        //если позабыли захватить фретку
        {
          Fret f = (item instanceof Fret) ? (Fret)item : null;
          // Frets never get m_SongError, so update calls errorPick for a missed fret every frame.
          // The penalty lands only on the frame m_IsOut is set, just before update removes the
          // fret.
          if (null != f)
            if (item.m_IsOut != 0)
          {
            c_CHintWindow.m_Model.p_SendEvent("fretfail");
            {
              int k = 1;
              while (k <= 4)
              {
              {
                k++;
                if (razogrevList.count() > 0)
                razogrevList.removeFirst();
              }
              }
            }
          }
        }

        {
          Fret f2 = (item instanceof Fret) ? (Fret)item : null;
          if (f2 == null)
          {
            //если позабыли захватить ноту
            item.m_SongError = 1;

            c_CPrizesControl.m_SendEvent("notefail");

            Game.model.noteLineWidget.p_PickNote(item.m_MidiNote, 1);

            // Flashes the light of the missed item's own line, not the bat's line.
            bat.m_LineLight[item.m_LineNum].impulseBad();

            errorTime = bb_Framework.g_GameTime;
            //отключим звук захвата
            c_CAppMusic.m_DisableGuitarChannel();
          }
        }
      }
    }

    return 0;
  }

  /**
   * dePress presses the button down before phase 2, so the magnet already counts as active during
   * the short start delay.
   */
  public static int magnetIsActive()
  {
      return model.buttonMagnet.pressed;
  }

  /**
   * Stops the music, disables the window and freezes the emitters. It pauses the magnet loop and
   * the channel of every long note that has one.
   */
  public int pause()
  {
    c_CAppMusic.m_PauseGameMusic();

    setEnable(0);

    if (0 != magnetIsActive())
    bb_audio.g_PauseChannel(magnetLoopChannel);

    pauseStartTime = App.millisecs();

    {
      EmitterEnumerator enum_ = emitters.objectEnumerator();
      while (enum_.hasNext())
      {
        c_CEmitter e = enum_.nextObject();
        e.m_Pause = 1;
      }
    }

    {
      EmitterEnumerator enum1 = emittersBack.objectEnumerator();
      while (enum1.hasNext())
      {
        c_CEmitter e1 = enum1.nextObject();
        e1.m_Pause = 1;
      }
    }

    {
      ItemEnumerator enum2 = items.objectEnumerator();
      while (enum2.hasNext())
      {
        c_CItem i = enum2.nextObject();

        c_CNote note1 = (i instanceof c_CNote) ? (c_CNote)i : null;
        if (note1 != null)
        {
          if (note1.m_LongnoteChannel != 0)
          {
            bb_audio.g_PauseChannel(note1.m_LongnoteChannel);
          }
        }
      }
    }

    return 0;
  }

  public int resume()
  {
    {
      ItemEnumerator enum_ = items.objectEnumerator();
      while (enum_.hasNext())
      {
        c_CItem i = enum_.nextObject();

        c_CNote note1 = (i instanceof c_CNote) ? (c_CNote)i : null;
        if (note1 != null)
        {
          if (note1.m_LongnoteChannel != 0)
          {
            bb_audio.g_ResumeChannel(note1.m_LongnoteChannel);
          }
        }
      }
    }


    // The magnet loop resumes only if the button is still pressed.
    buttonMagnet.resume();
    if (0 != magnetIsActive())
    bb_audio.g_ResumeChannel(magnetLoopChannel);

    {
      EmitterEnumerator enum1 = emitters.objectEnumerator();
      while (enum1.hasNext())
      {
        c_CEmitter e1 = enum1.nextObject();
        e1.m_Pause = 0;
        // Resetting m_OldTime stops the emitter from counting the pause as one long frame.
        e1.m_OldTime = App.millisecs();
      }
    }

    {
      EmitterEnumerator enum2 = emittersBack.objectEnumerator();
      while (enum2.hasNext())
      {
        c_CEmitter e2 = enum2.nextObject();
        e2.m_Pause = 0;
        e2.m_OldTime = App.millisecs();
      }
    }

    // Shifting startTime by the pause length keeps elapsed time from including the pause.
    startTime += App.millisecs() - pauseStartTime;

    c_CAppMusic.m_LastLevelCompleteTest = App.millisecs();
    setEnable(1);
    c_CAppMusic.m_ResumeGameMusic();

    return 0;
  }

  /**
   * Each frame does the following in order: sync songTime, spawn items, choose a golden item,
   * update each item and test it for pick or miss, update the bat and emitters, track mouse and
   * space key edges, recompute razogrev and its light and sky values, then tick the magnet,
   * messages, impulses and level-complete check.
   */
  @Override
  public int update(float dt)
  {
    songTime = bb_audio.g_MusicPosition();
    musicTime = songTime;

    // This sends every frame for as long as both lists stay empty.
    if ((midi.m_notes.count() == 0) && (items.count() == 0))
        c_CPrizesControl.m_SendEvent("notesended");

   //midi update
   {
     MidiNoteEnumerator enum_ = midi.m_notes.objectEnumerator();
     while (enum_.hasNext())
     {
       c_CMidiNote n = enum_.nextObject();
       {
         Vector temp = getItemType(n);
         int midiItemType = (int)temp.x;
         float midiItemSpeed = temp.y;

         // Example: a note at 5000 ms with speed 1 spawns once songTime reaches 3000.
         if ((midiItemType > 0) && (songTime >= n.m_startTime - gryphTime/midiItemSpeed))
         {
           addItem(n, midiItemType, midiItemSpeed);
           midi.m_notes.remove(n);
         }

         // MIDI note 92 spawns no item. Its velocity, 0–100, sets the light effect alpha, 0–1.
         if ((n.m_note == 92) && (songTime >= n.m_startTime))
         {
           lightSFXAlpha.value = n.m_velocity/100.0f;
           midi.m_notes.remove(n);
         }
       }
     }
   }
    //end midi update

    c_CItem curLastItem = null;

    //update golden notes
    {
      ItemEnumerator enum1 = items.objectEnumerator();
      while (enum1.hasNext())
      {
        c_CItem g = enum1.nextObject();
        {
          // Of the reachable items between 67 and 75.5, the last one enumerated becomes golden.
          // Since addItem uses addFirst, that is the earliest-spawned one. m_IsGolden is only ever
          // set here, never cleared, and it lets the item skip the line test in canPickUpItem.
          if (g.m_time >= 67 && g.m_time < 75.5f)
          {
            if (g.m_IsGolden == 0)
            if ((0 == magnetIsActive() && (bat.m_LineNum == g.m_LineNum)) ||
            (0 != magnetIsActive() && ((MathGlobals.abs(bat.m_LineNum - g.m_LineNum) <= 1) ||
                    (((bat.m_LineNum == 0) || (bat.m_LineNum == 4)) && (g.m_LineNum == 2)))))
            curLastItem = g;
          }
        }
      }
    }
    if (null != curLastItem)
    curLastItem.m_IsGolden = 1;
    //end update golden notes

    {
      ItemEnumerator enum2 = items.objectEnumerator();
      while (enum2.hasNext())
      {
        c_CItem item = enum2.nextObject();

        // Per item the order is update, pick test, miss test, pickup light, then removal of items
        // that are out.
        item.p_Update(dt);

        //при захвате
        if (canPickUpItem(item) != 0)
        pickUpItem(item);

        //если захват не удался
        if (item.m_time > 76)
        if (0 == item.m_SongError)
        if (0 == item.m_PickUpStarted)
        errorPick(item);

        // While a pickup is under way, the light of the bat's current line keeps pulsing.
        if (0 != item.m_PickUpStarted)
        if (0 == item.m_IsOut)
        if (0 == item.m_PickUpEnded)
        bat.m_LineLight[bat.m_LineNum].impulse(1);

        if (item.m_IsOut != 0)
        {
          item.p_Remove();
          items.remove(item);
        }
      }
    }

    bat.p_Update(dt);

    {
      EmitterEnumerator enum3 = emitters.objectEnumerator();
      while (enum3.hasNext())
      {
        c_CEmitter e3 = enum3.nextObject();
        e3.p_Update(dt);
        if (e3.m_Death != 0)
          emitters.remove(e3);
      }
    }

    {
      EmitterEnumerator enum4 = emittersBack.objectEnumerator();
      while (enum4.hasNext())
      {
        c_CEmitter e4 = enum4.nextObject();
        e4.p_Update(dt);
        if (e4.m_Death != 0)
          emittersBack.remove(e4);
      }
    }

    //mouse test
    //проверяем была ли отпущено нажатие мыши
    if ((0 == bb_input.g_MouseDown(0)) && (0 == bb_input.g_KeyDown(32)))
    {
      // mouseUpped turns the held state into edges: a release is recorded once, and a press after
      // it sets mouseDowned once.
      if (mouseUpped == 0)
      {
        mouseUpped = 1;
        mouseUppTime = bb_Framework.g_GameTime;
        mouseDowned = 0;
      }
    }

    //проверяем была ли нажата мышь
    if (((0 != bb_input.g_MouseDown(0)) || (0 != bb_input.g_KeyDown(32))) && (mouseUpped == 1))
    {
      mouseUpped = 0;
      mouseDowned = 1;
      mouseDownTime = bb_Framework.g_GameTime;
    }
    //end mouse test

    //razogrev update
    float newRazogrev = 0;
    //razogrev
    if (razogrevList.count() > 70)
      razogrevList.removeFirst();

    //если длительность Gold Rush больше 5 сек, увеличиваем скорость уменьшения разогрева
    float grCoef = 1.0f/((bb_Framework.g_GameTime - goldRushLastTime)/5000.0f);
    if (razogrev < goldRushStart*0.5f)
      goldRushLastTime = 0;
    if (goldRushLastTime == 0)
      grCoef = 1;

    // Timed decay removes one entry per interval, and only while the queue holds more than 15.
    if (bb_Framework.g_GameTime - razogrevLastMinus > 2000*grCoef)
    if (razogrevList.count() > 15)
      {
      razogrevList.removeFirst();
      razogrevLastMinus = bb_Framework.g_GameTime;
      }
    {
      RazogrevValueEnumerator enum_ = razogrevList.objectEnumerator();
      while (enum_.hasNext())
      {
        c_CRazogrevValue razValue = enum_.nextObject();
        newRazogrev += razValue.m_value;
      }
    }

    int oldRazogrev = (int)razogrev;


    newRazogrev = (newRazogrev/100.0f)*100 ;
    // Eases razogrev toward the queue sum rather than jumping to it. Example: 10 starred picks sum
    // to 20.
    razogrev = StdGlobals.curveValueDt(razogrev, newRazogrev, 3, dt);

    // Crossing goldRushStart upward plays the sound once and starts the gold rush timer, and it
    // does not fire again until razogrev drops below and rises past it again.
    if ((razogrev >= goldRushStart) && (oldRazogrev < goldRushStart))
      {
      StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_GOLDRUSH);
      goldRushLastTime = bb_Framework.g_GameTime;
      }
    ////end razogrev update

    gryphLightNoteAlpha = StdGlobals.curveValueDt(gryphLightNoteAlpha, 0, 5, dt);
    if (gryphLightNoteAlpha > 3)
    gryphLightNoteAlpha = 3;

    // Example: razogrev 20 with no note light gives (20/20) * 0.75 = 0.75.
    gryphLightDist = ((razogrev/razogrev2) * 0.75f) + ((gryphLightNoteAlpha/3.0f) * 0.4f);
    gryphLightAlpha = StdGlobals.curveValueDt(gryphLightAlpha, gryphLightDist, 20, dt);

    if (razogrev >= razogrev3)
    {
      // The yellow fade goes from 0 at razogrev3 (30) to 1 at razogrev4 (40). At 35 it targets
      // 0.5, and it exceeds 1 above 40.
      float alpha = ((razogrev - razogrev3)/(razogrev4 - razogrev3));
      yellowSkyAlpha = StdGlobals.curveValueDt(yellowSkyAlpha, alpha, 20, dt);
    }
    else
    yellowSkyAlpha = StdGlobals.curveValueDt(yellowSkyAlpha, 0, 20, dt);

    if (razogrev >= razogrev2)
    {
      // The blue fade goes from 0 at razogrev2 (20) to 1 at razogrev3 (30). At 25 it targets 0.5.
      float mult = ((razogrev - razogrev2)/(razogrev3 - razogrev2));
      blueSkyAlpha.dist = mult;
    }
    else
      blueSkyAlpha.dist = 0;

    blueSkyAlpha.update(dt);
    linesLightAlpha.update(dt);
    lightSFXAlpha.update(dt);

    updateMagnet();

    messagesAlpha.update(dt);
    if (messagesAlpha.valueAchieved() != 0)
    messagesImage = null;

    c_CImpulseEffectController.m_Update(dt);

    c_CAppMusic.m_CheckLevelComplete();

    return 0;
  }

  @Override
  public int addedToManager()
  {
    // The button ids 1, 2 and 3 are the pIDs that dePress switches on.
    c_CButtonWidget b = bb_DialogHelper.g_AddButton(this, "menu", 1, 1);
    b.m_TranslateX = 0;
    b.m_TranslateY = 0;

    buttonSkipTutorial = bb_DialogHelper.g_AddButton(this, "skiptutorial", 2, 1);

    buttonMagnet = CButtonWithBar.createMagnetButton(this, 3, 40, 180);
    widgets.addLast(buttonMagnet);

    return 0;
  }

  /**
   * midi and bat become null, so update and draw must not run again until the next load.
   */
  public int stopGame()
  {
    midi = null;
    c_CAppMusic.m_StopGameMusic();
    bat = null;

    items.clear();

    App.showMouse(); //show mouse

    return 0;
  }

  public int loadGlazPos(String skin)
  {
    // Element names and id attributes are lowercased before comparing, but skin is compared as
    // given, so it must already be lower case. A missing glaz attribute defaults to (0, 0), and no
    // matching skin ends in bb_std_lang.error.
    c_XMLDocument xml = new c_XMLParser().m_new().p_ParseFile("skins.xml");
    c_ArrayList list = xml.p_Root().p_Children();

    c_AbstractEnumerator enum_ = list.p_ObjectEnumerator();
    while (enum_.p_HasNext())
    {
        c_XMLElement e = enum_.p_NextObject();
        String nodename = e.p_Name().toLowerCase();
        if (nodename.compareTo("skin") != 0)
            continue;

        String skinid = e.p_GetAttribute("id", "");
        skinid = skinid.toLowerCase();
        if (skinid.compareTo(skin) != 0)
            continue;

        //skin found
        glaz1_1 = e.p_GetAttribute2("glaz1_1", new Vector().init(0, 0));
        glaz1_2 = e.p_GetAttribute2("glaz1_2", new Vector().init(0, 0));
        glaz2_1 = e.p_GetAttribute2("glaz2_1", new Vector().init(0, 0));
        glaz2_2 = e.p_GetAttribute2("glaz2_2", new Vector().init(0, 0));
    
        return 0;
    }
  
    bb_std_lang.error("Not found glaz position for skin: " + skin);
    return 0;
  }
 
  /**
   * Reads songs/<song>/notes.txt for the given complexity and creates a fresh LevelStat and bat.
   * On replay the music already loaded is reset instead of loaded again. All razogrev, light and
   * sky state returns to zero so no value carries over from the previous run.
   */
  public int load(String song, int complexity, int replay)
  {
    String gameFolder = "songs/"+song+"/";
    midi = new c_CMidiFile().m_new();

    midi.p_Load5(gameFolder+"notes.txt", complexity);

    levelStat = new LevelStat().init();

    c_CAppMusic.m_OldSongChannelPosition = -1;

    //show skip tutorial button
    if (Game.model.levelInfo.id == 1)
      buttonSkipTutorial.setHided(0);
    else
      buttonSkipTutorial.setHided(1);

    if (replay == 0)
      c_CAppMusic.m_LoadGameMusic(gameFolder);
    else
      c_CAppMusic.m_ResetGameMusic();

    c_CAppMusic.m_EnableGuitarChannel();

    // The framework time is reset before startTime is taken and the music starts, so game time and
    // song time begin together.
    bb_Framework.g_FrameWorkResetTime();
    startTime = diddy.systemMillisecs();
    c_CAppMusic.m_PlayGameMusic();

    razogrevList.clear();
    lastItem = null;
    pickedStars = 0;
    pickedFrets = 0;
    mouseUpped = 0;
    notPickedStars = 0;
    notPickedFrets = 0;

    gryphLightNoteAlpha = 0;
    gryphLightAlpha = 0;
    yellowSkyAlpha = 0;
    razogrev = 0;
    multGlaza1 = 0;
    multGlaza2 = 0;
    multGlaza3 = 0;

    linesLightAlpha = new CCurveValue().init(0, 0, 20);
    lightSFXAlpha = new CCurveValue().init(0, 0, 20);
    blueSkyAlpha = new CCurveValue().init(0, 0, 20);

    messagesImage = null;
    
    bat = new c_CBat().m_new();
    bat.p_UpdatePosition();

    bb_flurry.g_Flurry_LogEvent("Level started: "+String.valueOf(Game.model.levelInfo.id));

    return 0;
  }

  /**
   * Sets magnetSoundStarted and plays the start sound at volume 0.6. The loop itself starts in
   * phase 2.
   */
  public int magnetStartPhase1()
  {
    magnetSoundStarted = 1;
    int chan = StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_MAGNET_START);
    bb_audio.g_SetChannelVolume(chan, 0.6f);

    return 0;
  }

  //start magnet phase 2
  public int magnetStartPhase2()
  {
    // Presses the button again, starts the loop on magnetLoopChannel and clears
    // magnetButtonPressTime, so updateMagnet calls this only once per press.
    magnetSoundStarted = 0;

    buttonMagnet.pressDown();

    bb_audio.g_PlaySound(bb_ResHelper.g_SOUND_GRYPH_MAGNET, magnetLoopChannel, 1);
    bb_audio.g_SetChannelVolume(magnetLoopChannel, 0.6f);

    //create SFX
    c_CImpulseEffectController.m_CreateImpulse(bb_ResHelper.g_EFFECT_IMPULSE_LONGNOTE);

    magnetButtonPressTime = 0;

    return 0;
  }

  //update magnet button
  public int updateMagnet()
  {
      //если уровень заряда магнита меньше требуемого
      if ((buttonMagnet.barPosition < 30) && (0 == magnetIsActive()))
          buttonMagnet.m_ButtonImage = bb_ResHelper.g_IMAGE_GAMEPLAY_MAGNET_OVER;
      else
          buttonMagnet.m_ButtonImage = bb_ResHelper.g_IMAGE_GAMEPLAY_MAGNET;

      //если нажали магнит
      if (magnetButtonPressTime > 0)
      {
      // Phase 2 begins once more than 20 ms of game time pass after the press. The image swap
      // above uses the same threshold of 30 that dePress needs to start the magnet.
      if (bb_Framework.g_GameTime - magnetButtonPressTime > 20)
        magnetStartPhase2();
      }

      return 0;
  }

  @Override
  public int dePress(int pID)
  {
    int t = pID;
    if (t == 1)
    {
      bb_InGameMenu.g_ShowInGameMenu();
    }
    else if (t == 2)
    {
      Game.model.levelComplete();
    }
    else if (t == 3)
    {
      // A press needs at least 30 charge to start the magnet. A press while it is active stops it
      // and cancels any pending phase 2.
      if (0 == magnetIsActive())
      {
        if (buttonMagnet.barPosition >= 30)
        {
          magnetStartPhase1();
          buttonMagnet.pressDown();
          magnetButtonPressTime = bb_Framework.g_GameTime;
        }
      }
      else
      {
        buttonMagnet.pressUp();
        magnetButtonPressTime = 0;
      }
    }

    return 0;
  }

  /**
   * Stops the magnet and computes accuracy as a percentage of notesAll. Example: 45 of 60 gives
   * 75.
   */
  public int levelComplete()
  {
    buttonMagnet.pressUp();
    magnetButtonPressTime = 0;
    bb_audio.g_StopChannel(magnetLoopChannel);
    levelStat.accuracy = (int)(((float)levelStat.notesCount / levelStat.notesAll)*100);
    bb_flurry.g_Flurry_LogEventP1("Level finished: "+ String.valueOf(Game.model.levelInfo.id), "Accuracy", String.valueOf((float)Math.floor((float)levelStat.accuracy)));
    return 0;
  }
}
