package com.cylenor.catchupch;

class Gryph extends Window
{
  ButtonWidget buttonSkipTutorial;
  int songTime;

  static int musicTime = 0;
  ButtonWithBar buttonMagnet;
  int pauseStartTime;

  EmitterList emittersBack; //back emitters

  ItemList items;

  static Bat bat;

  int startTime;

  MidiFile midi;

  VectorList messagesPos; //Vector2
  int time, time1, time2, time3, time4, time5, time6, time7, time8, time9, time10; //debug
  float razogrev;
  int goldRushStart;

  CurveValue lightSFXAlpha;
  CurveValue linesLightAlpha;
  CurveValue blueSkyAlpha;

  CurveValue messagesAlpha;
  Image messagesImage;
  int messageImageN;
  Vector2 messagesCurrentPos;

  static LevelStat levelStat;

  int gryphTime;

  Item lastItem;
  int razogrev3, razogrev4;
  int mouseDowned, mouseUppTime;
  RazogrevValueList razogrevList;
  int pickupTime;

  float gryphLightNoteAlpha;
  Item pickItem; //item, который последний захватили
  int errorTime; //последнее время не правильного захвата
  int mouseUpped, mouseDownTime; //последнее время когда была нажата левая кнопка мыши
  int goldRushLastTime;
  int razogrevLastMinus;
  int razogrev2;
  float gryphLightDist, gryphLightAlpha, yellowSkyAlpha;

  int magnetButtonPressTime;
  int magnetSoundStarted;
  
  Vector2 glaz1_1, glaz1_2, glaz2_1, glaz2_2;
  int pickedStars, pickedFrets, notPickedStars, notPickedFrets;
  float multGlaza1, multGlaza2, multGlaza3;

  static int magnetLoopChannel;

  static Gryph model; //ссылка на себя
  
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
    messagesAlpha = new CurveValue().init(0, 0, 10);
    messagesImage = null;
    messageImageN = 0;
    messagesCurrentPos = null;
    // Lead time in ms between an item spawning and its note's start time, at speed 1.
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
    // Positions for messages 1..12, in order.
    messagesPos.addLast(new Vector2().init(273, 287));
    messagesPos.addLast(new Vector2().init(206, 292));
    messagesPos.addLast(new Vector2().init(206, 292));
    messagesPos.addLast(new Vector2().init(1, 235));
    messagesPos.addLast(new Vector2().init(193, 226));
    messagesPos.addLast(new Vector2().init(290, 197));
    messagesPos.addLast(new Vector2().init(287, 256));
    messagesPos.addLast(new Vector2().init(257, 226));
    messagesPos.addLast(new Vector2().init(279, 224));
    messagesPos.addLast(new Vector2().init(11, 160));
    messagesPos.addLast(new Vector2().init(1, 160));
    messagesPos.addLast(new Vector2().init(1, 274));

    return this;
  }

  public int drawMessages()
  {
    MidiNote n = null;
    
    {
    MidiNoteEnumerator enum_ = midi.messages.objectEnumerator();
    while (enum_.hasNext())
    {
      MidiNote e = enum_.nextObject();
      {
        n = e;

        if (songTime >= n.startTime
            && songTime <= n.startTime+n.length)
        {
          // Alpha is held at 1 while a message note is active. update then fades it, and drops the
          // image once the fade completes.
          messagesAlpha.value = 1;
          // The image is reloaded only when the message number changes. velocity is also the
          // 1-based index into messagesPos. A velocity outside 1..12 keeps the previous position.
          if ((messagesImage == null) || (messageImageN != n.velocity))
          {
            messagesImage = ResManager.getImage("IMAGE_MESSAGE_"+String.valueOf(n.velocity));
            messageImageN = n.velocity;

            int i = 1;
            VectorEnumerator enum1 = messagesPos.objectEnumerator();
            while (enum1.hasNext())
            {
              Vector2 e1 = enum1.nextObject();
              {
                Vector2 p = e1;
                if (i == n.velocity)
                  messagesCurrentPos = p;
              }
              i++;
            }

          }

        }
      }
    }
    }

    if ((messagesImage != null) && (messagesCurrentPos != null))
    {
      Graphics.setAlpha(messagesAlpha.value);
      StdGlobals.imageDraw(messagesImage, messagesCurrentPos.x, messagesCurrentPos.y, 0);
      Graphics.setAlpha(0);
    }

    return 0;
  }

  @Override
  public int draw()
  {
    int t1 = App.millisecs();//debug

    {
      if (time == 0)
        time = App.millisecs();

      // The debug timing totals are cleared every second.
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

      Graphics.setAlpha(1);
      StdGlobals.setScale(1, 1);

      if (Game.model.goldRush() != 0)
      {
        StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_LIGHT, 0, 0, 0);
      }
      else
      {
        StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_BACK, 0, 0, 0);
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
    if (lightSFXAlpha.value > 0)
    {
      Graphics.setAlpha(lightSFXAlpha.value);
      StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_LIGHTSFX, 147,214, 0);
    }

    t3 += App.millisecs() - t3; //debug
    time5 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    if (linesLightAlpha.value * 1.6f > 0)
    {
      Graphics.setAlpha(linesLightAlpha.value*1.6f);
      StdGlobals.setScale(1, 1);
      Graphics.setBlend(0);

      StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_LINES_LIGHT, 0, 109, 0);
    }

    //мультипликатор коьичества захваченных нот
StdGlobals.setScale(1, 1);
Graphics.setAlpha(1);

    int t = bat.drawMult;
    // Only drawMult 0 and 2 draw a line image. Other values draw none.
    if (t == 0)
    {
      StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_VERTICAL_LINE, 447, 300, 0);
    }
    else if (t == 2)
    {
        StdGlobals.imageDraw(ResHelper.IMAGE_GRYPH_VERTICAL_LINE_X2, 462, 260, 0);
    }
    Graphics.setAlpha(1);

    StdGlobals.setScale(1, 1);
    t3 += App.millisecs() - t3; //debug
    time6 += App.millisecs() - t2;//debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    StdGlobals.pushGraphicsState();
    Graphics.setBlend(0);

    EmitterEnumerator enum1 = emittersBack.objectEnumerator();
    while (enum1.hasNext())
    {
      Emitter e1 = enum1.nextObject();
      e1.draw();
    }
    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time7 += App.millisecs() - t2; //debug

    bat.drawLightLines();

    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    StdGlobals.pushGraphicsState();
    Graphics.setBlend(0);
    Graphics.setAlpha(1);

    ItemEnumerator enum2 = items.objectEnumerator();
    while (enum2.hasNext())
    {
      Item e2 = enum2.nextObject();
      {
        Item i = e2;

        Bonus50 b = null;
        { Bonus50 castBonus = (i instanceof Bonus50) ? (Bonus50)i : (Bonus50)null; b = castBonus; }
        if (b == null)
          i.draw();
      }
    }

    // Bonus50 items are drawn in a second pass so they appear on top of all other items.
    ItemEnumerator enum3 = items.objectEnumerator();
    while (enum3.hasNext())
    {
      Item e3 = enum3.nextObject();
      {
        Item i = e3;

        Bonus50 b1 = null;
        { Bonus50 castBonus = (i instanceof Bonus50) ? (Bonus50)i : (Bonus50)null; b1 = castBonus; }
        if (b1 != null)
          i.draw();
      }
    }

    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time8 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    Graphics.setAlpha(1);
    Graphics.setBlend(0);
    bat.draw();

    t3 += App.millisecs() - t3; //debug
    time9 += App.millisecs() - t2; //debug
    t2 = App.millisecs(); //debug
    t3 = App.millisecs(); //debug

    drawMessages();

    StdGlobals.pushGraphicsState();

    EmitterEnumerator enum4 = emitters.objectEnumerator();
    while (enum4.hasNext())
    {
      Emitter e4 = enum4.nextObject();
      e4.draw();
    }

    StdGlobals.popGraphicsState();

    t3 += App.millisecs() - t3; //debug
    time10 += App.millisecs() - t2; //debug

  //Language.langText[45] - текст на языке
    FontClass.setImageFont(ResHelper.FONT_MAIN);
    Graphics.setAlpha(1);
    Graphics.setColor(255, 255, 255);
    FontClass.textDraw(Language.langText[45]+" "+String.valueOf(Game.model.levelInfo.id), 80, 20);

    return 0;
  }

  //get note type: 1 - note, 0 - no
  public Vector2 getItemType(MidiNote midiNote)
  {
    float sp = 0;

    Vector2 ret = null;
    // x is the item type and y its speed: 3 is Bonus50 at 1.4, 1 is a note, 2 is a fret, and 0
    // spawns nothing.
    if (midiNote.note == 91)
    {
      sp = 2*0.7f;
      ret = new Vector2().init(3, sp);
    }
    else if ((midiNote.note >= 84) && (midiNote.note <= 88)) //notes
    {
      sp = Item.gSpeedCoef;
      ret = new Vector2().init(1, Item.gSpeedCoef);
    }
    else if (midiNote.note == 89)
    {
      sp = Item.gSpeedCoef;
      ret = new Vector2().init(2, Item.gSpeedCoef);
    }
    else
      ret = new Vector2().init(0, 0);

    return ret;
  }

  public Item addNote(MidiNote midiNote)
  {
    // Notes 84..88 map to type 0..4.
    int type = midiNote.note - 84;
    Note note = Note.create(type, midiNote.single, midiNote.length, midiNote.starred);

    Item prevNote = lastItem;
    if (null != lastItem)
    {
      { Note castNote = (prevNote instanceof Note) ? (Note)prevNote : (Note)null; prevNote = castNote; }
      // A note is chained to the previous item only if that item was a Note and neither note is
      // single or starts a line.
      if (prevNote != null)
        if ((lastItem.single == 0) && (midiNote.startLine == 0) && (midiNote.single == 0))
        note.setPrevious(lastItem);
    }

    return note;
  }

  public int addItem(MidiNote midiNote, int itemType, float speedCoef)
  {
    Item item = null;

    if (itemType == 1)
      item = addNote(midiNote);

    if (itemType == 2)
      item = Fret.create();

    if (itemType == 3)
      item = Bonus50.create();

    Bonus50 b1 = null;
    { Bonus50 castBonus = (item instanceof Bonus50) ? (Bonus50)item : (Bonus50)null; b1 = castBonus; }
    // Bonus50 is left out of notesAll, so it does not lower accuracy.
    if (b1 == null)
      levelStat.notesAll += 1;

    // Spawn lead time is gryphTime divided by the item's speed, in ms before the note's startTime.
    // If the song has not reached that much lead yet, the item starts part-way along its path.
    // Example: startTime 500, speed 1.4: 2000/1.4 ≈ 1429, so time = -928 and the item starts about
    // 928/30 × 1.4 ≈ 43 units along.
    int time = (int) (midiNote.startTime - gryphTime / speedCoef);
    if (time < 0)
      item.time = (MathGlobals.abs(time) / 30) * speedCoef;

    item.midiNote = midiNote;
    item.owner = this;

    lastItem = item;

    items.addFirst(item);

    return 0;
  }

  //return 0 -note not catching
  public int canPickUpItem(Item item)
  {
    int ret = 0;

    // The pick window is 73.75 < item.time < 75.5, which is uneven around 74. An item that has
    // already started its pickup is never picked twice.
    if ((74 - item.time < 0.25f) && (item.time - 74 < 1.5f) && (item.pickUpStarted != 1))
    {
      {
        Fret e = null;
        { Fret castFret = (item instanceof Fret) ? (Fret)item : (Fret)null; e = castFret; }
        if (null != e)
        {
          int pick = 0;
          // A fret needs a fresh press, a release within the last 300 ms, the space key held, or
          // an active magnet.
          if ((0 != mouseDowned) || (Framework.gameTime - mouseUppTime < 300) || (0 != Input.keyDown(32)))
          pick = 1;

          if (0 != magnetIsActive())
          pick = 1;

          if (pick != 0)
          {
            // The press is consumed here, so one press or release picks at most one fret.
            mouseDowned = 0;
            mouseUppTime = 0;

            // Score falls with distance from 74. For example, time 74.5 gives (3 - 0.5) × 100 × 2
            // = 500 for a fret, and 375 for a starred note at factor 1.5.
            item.points = (int) (((3 - MathGlobals.abs(74 - item.time))*100)*2);
            linesLightAlpha.value = 1;

            ImpulseEffectController.createImpulse(ResHelper.EFFECT_IMPULSE_STAR);

            razogrevList.addLast(new RazogrevValue().init(4));

            PrizesControl.sendEvent("fretclick");
            HintWindow.model.sendEvent("fretpick");

            ret = 1;
          }
        }
        else
        {
          if (0 == magnetIsActive())
          {
            if ((0 == item.isGolden) && (bat.lineNum != item.lineNum))
            return 0;
          }
          else
            if ((0 == item.isGolden) && (MathGlobals.abs(bat.lineNum - item.lineNum) > 1) && !(((bat.lineNum == 0) || (bat.lineNum == 4)) && (item.lineNum == 2)))
            return 0;

          {
            Note note2 = null;
            { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; note2 = castNote;}
            if (note2 != null)
            {
              //простой захват ноты
              //если захваченно в неправильный момент начисляем ошибку
              int canPick = 1;

              if (canPick != 0)
              {
                mouseDowned = 0;
                mouseUppTime = 0;

                Note note1;
                { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; note1 = castNote; }
                if (note1.starred != 0)
                {
                  item.points = (int) (((3 - MathGlobals.abs(74 - item.time))*100)*1.5f);
                  linesLightAlpha.value = 1;

                  ImpulseEffectController.createImpulse(ResHelper.EFFECT_IMPULSE_STAR);

                  razogrevList.addLast(new RazogrevValue().init(2));

                  PrizesControl.sendEvent("starclick");
                  HintWindow.model.sendEvent("starpick");
                }
                else
                  PrizesControl.sendEvent("noteclick");

                ret = 1;
              }
              else
              {
                Note canPick1;
                { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; canPick1 = castNote; }
                if (canPick1.starred != 0)
                {
                  //если захвачено без мыши и звезда не собрана то это ошибка
                  HintWindow.model.sendEvent("starpick");
                  PrizesControl.sendEvent("starclickfailed");
                  razogrevList.addLast(new RazogrevValue().init(1));
                }
              }
            }
          }

          // Any item that passes the line test reports a pickup here, Bonus50 included.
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
      if (buttonMagnet.barPosition + d > 100)
      {
          // The bar is clamped at 100. barTime grows by the same share of barMaxTime, so d = 8
          // with barMaxTime 10000 adds 800.
          d = (int) (100 - buttonMagnet.barPosition);
      }

      buttonMagnet.barPosition += d;
      buttonMagnet.barTime = (int) (buttonMagnet.barTime + buttonMagnet.barMaxTime*(d/100.0f));

      return 0;
  }

  public int pickUpItem(Item item)
  {
    pickupTime = Framework.gameTime;
    item.pickUp();
    pickItem = item;

    Game.model.noteLineWidget.pickNote(item.midiNote, 0);

    {
      Fret t1 = null;
      { Fret castFret = (item instanceof Fret) ? (Fret)item : (Fret)null; t1 = castFret; }
      if (t1 != null)
      {
        //если фретка
        PrizesControl.sendEvent("notepick");
        // A fret adds 8 to the magnet bar, a starred note 4 and a Bonus50 12.
        addToMagnetBar(8);
      }
    }

    {
      Note starred = null;
      { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; starred = castNote; }
      if (starred != null)
      {
        {
          Note starred1 = null;
          { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; starred1 = castNote; }
          if (starred1.starred != 0)
              addToMagnetBar(4);
        }
      }
    }

    {
      Bonus50 b1 = null;
      { Bonus50 castBonus = (item instanceof Bonus50) ? (Bonus50)item : (Bonus50)null; b1 = castBonus; }
      if (b1 != null)
        addToMagnetBar(12);
    }

    //включаем звук захвата
    if (Framework.gameTime - errorTime > 100)
      AppMusic.enableGuitarChannel();

    return 0;
  }

  //no catching this item
  public int errorPick(Item item)
  {
    {
      Bonus50 b = null;
      { Bonus50 castBonus = (item instanceof Bonus50) ? (Bonus50)item : (Bonus50)null; b = castBonus; }
      if (b == null)
      {
        //если позабыли захватить звезду
        {
          Note note1 = null;
          { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; note1 = castNote; }
          if (note1 != null)
            if (note1.starred != 0)
          {
            {
              // A missed starred note drops up to two of the oldest razogrev entries, and a missed
              // fret up to four. The count check keeps removeFirst off an empty list.
              int k = 1;
              while (k <= 2)
              {
                k++;
                if (razogrevList.count() > 0)
                  razogrevList.removeFirst();
              }
            }

            {
              Note starred = null;
              { Note castNote = (item instanceof Note) ? (Note)item : (Note)null; starred = castNote; }
              if (starred.starred != 0)
                HintWindow.model.sendEvent("starfail");
            }
          }
        }

        //если позабыли захватить фретку
        {
          Fret f;
          { Fret castFret = (item instanceof Fret) ? (Fret)item : (Fret)null; f = castFret; }
          if (null != f)
            if (item.isOut != 0)
          {
            HintWindow.model.sendEvent("fretfail");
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
          Fret f2;
          { Fret castFret = (item instanceof Fret) ? (Fret)item : (Fret)null; f2 = castFret; }
          if (f2 == null)
          {
            //если позабыли захватить ноту
            item.songError = 1;

            PrizesControl.sendEvent("notefail");

            Game.model.noteLineWidget.pickNote(item.midiNote, 1);

            bat.lineLight[item.lineNum].impulseBad();

            // For the next 100 ms, pickUpItem will not re-enable the guitar channel.
            errorTime = Framework.gameTime;
            //отключим звук захвата
            AppMusic.disableGuitarChannel();
          }
        }
      }
    }

    return 0;
  }

  public static int magnetIsActive()
  {
      // This reads the button of the last initialized Gryph. The button is created only in
      // addedToManager, which must run first.
      return model.buttonMagnet.pressed;
  }

  public int pause()
  {
    AppMusic.pauseGameMusic();

    setEnable(0);

    if (0 != magnetIsActive())
    Audio.pauseChannel(magnetLoopChannel);

    pauseStartTime = App.millisecs();

    {
      EmitterEnumerator enum_ = emitters.objectEnumerator();
      while (enum_.hasNext())
      {
        Emitter e = enum_.nextObject();
        e.pause = 1;
      }
    }

    {
      EmitterEnumerator enum1 = emittersBack.objectEnumerator();
      while (enum1.hasNext())
      {
        Emitter e1 = enum1.nextObject();
        e1.pause = 1;
      }
    }

    {
      ItemEnumerator enum2 = items.objectEnumerator();
      while (enum2.hasNext())
      {
        Item e2 = enum2.nextObject();
        Item i = e2;

        Note note1 = null;
        { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; note1 = castNote; }
        if (note1 != null)
        {
          {
            Note note3 = null;
            { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; note3 = castNote; }
            if (note3.longnoteChannel != 0)
            {
              {
                Note longnoteChannel = null;
                { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; longnoteChannel = castNote; }
                Audio.pauseChannel(longnoteChannel.longnoteChannel);
              }
            }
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
        Item e = enum_.nextObject();
        Item i = e;

        Note note1 = null;
        { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; note1 = castNote; }
        if (note1 != null)
        {
          {
            Note note3 = null;
            { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; note3 = castNote; }
            if (note3.longnoteChannel != 0)
            {
              {
                Note longnoteChannel = null;
                { Note castNote = (i instanceof Note) ? (Note)i : (Note)null; longnoteChannel = castNote; }
                Audio.resumeChannel(longnoteChannel.longnoteChannel);
              }
            }
          }
        }
      }
    }


    buttonMagnet.resume();
    if (0 != magnetIsActive())
    Audio.resumeChannel(magnetLoopChannel);

    {
      EmitterEnumerator enum1 = emitters.objectEnumerator();
      while (enum1.hasNext())
      {
        Emitter e1 = enum1.nextObject();
        e1.pause = 0;
        // Resetting oldTime stops the emitter from counting the pause as one long frame.
        e1.oldTime = App.millisecs();
      }
    }

    {
      EmitterEnumerator enum2 = emittersBack.objectEnumerator();
      while (enum2.hasNext())
      {
        Emitter e2 = enum2.nextObject();
        e2.pause = 0;
        e2.oldTime = App.millisecs();
      }
    }

    // The start time is shifted by the paused span so that elapsed song time excludes the pause.
    startTime += App.millisecs() - pauseStartTime;

    AppMusic.lastLevelCompleteTest = App.millisecs();
    setEnable(1);
    AppMusic.resumeGameMusic();

    return 0;
  }

  @Override
  public int update(float dt)
  {
    songTime = Audio.musicPosition();
    musicTime = songTime;

    // Once the MIDI notes and items are both exhausted, this event is sent every frame.
    if ((midi.notes.count() == 0) && (items.count() == 0))
        PrizesControl.sendEvent("notesended");

   //midi update
   MidiNote n = null;
   {
     MidiNoteEnumerator enum_ = midi.notes.objectEnumerator();
     while (enum_.hasNext())
     {
       MidiNote e = enum_.nextObject();
       {
         n = e;
         Vector2 temp = getItemType(n);
         int midiItemType = (int)temp.x;
         float midiItemSpeed = temp.y;

         if ((midiItemType > 0) && (songTime >= n.startTime - gryphTime/midiItemSpeed))
         {
           addItem(n, midiItemType, midiItemSpeed);
           // The note is removed once it has spawned, so each MIDI note creates only one item.
           midi.notes.remove(n);
         }

         // Note 92 spawns no item. Its velocity, 0–100, sets the light effect alpha, 0–1.
         if ((n.note == 92) && (songTime >= n.startTime))
         {
           lightSFXAlpha.value = n.velocity/100.0f;
           midi.notes.remove(n);
         }
       }
     }
   }
    //end midi update

    Item curLastItem = null;

    //update golden notes
    Item g;
    {
      ItemEnumerator enum1 = items.objectEnumerator();
      while (enum1.hasNext())
      {
        Item e1 = enum1.nextObject();
        {
          g = e1;
          // Of the reachable items between 67 and 75.5, the last one enumerated becomes golden.
          // Since addItem uses addFirst, that is the earliest-spawned one. isGolden is only ever
          // set here, never cleared, and it lets the item skip the line test in canPickUpItem.
          if (g.time >= 67 && g.time < 75.5f)
          {
            if (g.isGolden == 0)
            if ((0 == magnetIsActive() && (bat.lineNum == g.lineNum)) ||
            (0 != magnetIsActive() && ((MathGlobals.abs(bat.lineNum - g.lineNum) <= 1) ||
                    (((bat.lineNum == 0) || (bat.lineNum == 4)) && (g.lineNum == 2)))))
            curLastItem = g;
          }
        }
      }
    }
    if (null != curLastItem)
    curLastItem.isGolden = 1;
    //end update golden notes

    {
      ItemEnumerator enum2 = items.objectEnumerator();
      while (enum2.hasNext())
      {
        Item e2 = enum2.nextObject();
        Item item = e2;

        item.update(dt);

        //при захвате
        if (canPickUpItem(item) != 0)
        pickUpItem(item);

        //если захват не удался
        if (item.time > 76)
        if (0 == item.songError)
        if (0 == item.pickUpStarted)
        errorPick(item);

        if (0 != item.pickUpStarted)
        if (0 == item.isOut)
        if (0 == item.pickUpEnded)
        bat.lineLight[bat.lineNum].impulse(1);

        if (item.isOut != 0)
        {
          item.remove();
          items.remove(item);
        }
      }
    }

    bat.update(dt);

    {
      EmitterEnumerator enum3 = emitters.objectEnumerator();
      while (enum3.hasNext())
      {
        Emitter e3 = enum3.nextObject();
        e3.update(dt);
        if (e3.death != 0)
          emitters.remove(e3);
      }
    }

    {
      EmitterEnumerator enum4 = emittersBack.objectEnumerator();
      while (enum4.hasNext())
      {
        Emitter e4 = enum4.nextObject();
        e4.update(dt);
        if (e4.death != 0)
          emittersBack.remove(e4);
      }
    }

    //mouse test
    //проверяем была ли отпущено нажатие мыши
    if ((0 == Input.mouseDown(0)) && (0 == Input.keyDown(32)))
    {
      // This is edge detection. A release is recorded once, and a press counts only after a
      // release. load clears mouseUpped so that a button held from before the level does not
      // count.
      if (mouseUpped == 0)
      {
        mouseUpped = 1;
        mouseUppTime = Framework.gameTime;
        mouseDowned = 0;
      }
    }

    //проверяем была ли нажата мышь
    if (((0 != Input.mouseDown(0)) || (0 != Input.keyDown(32))) && (mouseUpped == 1))
    {
      mouseUpped = 0;
      mouseDowned = 1;
      mouseDownTime = Framework.gameTime;
    }
    //end mouse test

    //razogrev update
    float newRazogrev = 0;
    //razogrev
    if (razogrevList.count() > 70)
      razogrevList.removeFirst();

    //если длительность Gold Rush больше 5 сек, увеличиваем скорость уменьшения разогрева
    float grCoef = 1.0f/((Framework.gameTime - goldRushLastTime)/5000.0f);
    if (razogrev < goldRushStart*0.5f)
      goldRushLastTime = 0;
    if (goldRushLastTime == 0)
      grCoef = 1;

    // Decay removes one oldest entry per interval, and only while more than 15 entries remain.
    if (Framework.gameTime - razogrevLastMinus > 2000*grCoef)
    if (razogrevList.count() > 15)
      {
      razogrevList.removeFirst();
      razogrevLastMinus = Framework.gameTime;
      }
    {
      RazogrevEnumerator enum_ = razogrevList.objectEnumerator();
      while (enum_.hasNext())
      {
        RazogrevValue e = enum_.nextObject();
        {
          RazogrevValue razValue = e;
          newRazogrev += razValue.value;
        }
      }
    }

    // The old value is truncated, so the gold rush sound fires on an upward crossing of
    // goldRushStart (40 by default).
    int oldRazogrev = (int)razogrev;


    newRazogrev = (newRazogrev/100.0f)*100 ;
    razogrev = StdGlobals.curveValueDt(razogrev, newRazogrev, 3, dt);

    if ((razogrev >= goldRushStart) && (oldRazogrev < goldRushStart))
      {
      StdGlobals.soundPlay(ResHelper.SOUND_GRYPH_GOLDRUSH);
      goldRushLastTime = Framework.gameTime;
      }
    ////end razogrev update

    gryphLightNoteAlpha = StdGlobals.curveValueDt(gryphLightNoteAlpha, 0, 5, dt);
    if (gryphLightNoteAlpha > 3)
    gryphLightNoteAlpha = 3;

    // For example, razogrev 20 with a note glow of 3 gives 0.75 + 0.4 = 1.15.
    gryphLightDist = ((razogrev/razogrev2) * 0.75f) + ((gryphLightNoteAlpha/3.0f) * 0.4f);
    gryphLightAlpha = StdGlobals.curveValueDt(gryphLightAlpha, gryphLightDist, 20, dt);

    if (razogrev >= razogrev3)
    {
      // Yellow sky ramps from razogrev3 to razogrev4, for example 35 gives 0.5. It goes past 1
      // above razogrev4.
      float alpha = ((razogrev - razogrev3)/(razogrev4 - razogrev3));
      yellowSkyAlpha = StdGlobals.curveValueDt(yellowSkyAlpha, alpha, 20, dt);
    }
    else
    yellowSkyAlpha = StdGlobals.curveValueDt(yellowSkyAlpha, 0, 20, dt);

    if (razogrev >= razogrev2)
    {
      // Blue sky ramps from razogrev2 to razogrev3, for example 25 gives 0.5.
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

    ImpulseEffectController.update(dt);

    AppMusic.checkLevelComplete();

    return 0;
  }

  @Override
  public int addedToManager()
  {
    ButtonWidget b = DialogHelper.addButton(this, "menu", 1, 1);
    b.translateX = 0;
    b.translateY = 0;

    buttonSkipTutorial = DialogHelper.addButton(this, "skiptutorial", 2, 1);

    buttonMagnet = ButtonWithBar.createMagnetButton(this, 3, 40, 180);
    widgets.addLast(buttonMagnet);

    return 0;
  }

  public int stopGame()
  {
    midi = null;
    AppMusic.stopGameMusic();
    // After stopGame, bat and midi are null until the next load.
    bat = null;

    items.clear();

    App.showMouse(); //show mouse

    return 0;
  }

  public int loadGlazPos(String skin)
  {
    XMLDocument xml = new XMLParser().init().parseFile("skins.xml");
    ArrayList list = xml.root().children();

    AbstractEnumerator enum_ = list.objectEnumerator();
    while (enum_.hasNext())
    {
        XMLElement e = enum_.nextObject();
        String nodename = e.name().toLowerCase();
        if (nodename.compareTo("skin") != 0)
            continue;

        String skinid = e.getAttribute("id", "");
        skinid = skinid.toLowerCase();
        // Only the id is lowercased, so skin must be passed in lowercase. The first matching skin
        // element wins, and missing attributes default to (0, 0).
        if (skinid.compareTo(skin) != 0)
            continue;

        //skin found
        glaz1_1 = e.getAttribute("glaz1_1", new Vector2().init(0, 0));
        glaz1_2 = e.getAttribute("glaz1_2", new Vector2().init(0, 0));
        glaz2_1 = e.getAttribute("glaz2_1", new Vector2().init(0, 0));
        glaz2_2 = e.getAttribute("glaz2_2", new Vector2().init(0, 0));
    
        return 0;
    }
  
    // If no skin matches, the eye positions keep their previous values.
    StdLang.error("Not found glaz position for skin: " + skin);
    return 0;
  }
 
  public int load(String song, int complexity, int replay)
  {
    String gameFolder = "songs/"+song+"/";
    midi = new MidiFile().init();

    midi.load(gameFolder+"notes.txt", complexity);

    levelStat = new LevelStat().init();

    AppMusic.oldSongChannelPosition = -1;

    //show skip tutorial button
    if (Game.model.levelInfo.id == 1)
      buttonSkipTutorial.setHided(0);
    else
      buttonSkipTutorial.setHided(1);

    // A replay restarts the already loaded music instead of loading it again.
    if (replay == 0)
      AppMusic.loadGameMusic(gameFolder);
    else
      AppMusic.resetGameMusic();

    AppMusic.enableGuitarChannel();

    Framework.frameWorkResetTime();
    startTime = diddy.systemMillisecs();
    AppMusic.playGameMusic();

    razogrevList.clear();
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

    // These curves and bat are created only here, so draw and update need load to have run.
    linesLightAlpha = new CurveValue().init(0, 0, 20);
    lightSFXAlpha = new CurveValue().init(0, 0, 20);
    blueSkyAlpha = new CurveValue().init(0, 0, 20);

    messagesImage = null;
    
    bat = new Bat().init();
    bat.updatePosition();

    Flurry.logEvent("Level started: "+String.valueOf(Game.model.levelInfo.id));

    return 0;
  }

  public int magnetStartPhase1()
  {
    magnetSoundStarted = 1;
    int chan = StdGlobals.soundPlay(ResHelper.SOUND_GRYPH_MAGNET_START);
    Audio.setChannelVolume(chan, 0.6f);

    return 0;
  }

  //start magnet phase 2
  public int magnetStartPhase2()
  {
    magnetSoundStarted = 0;

    buttonMagnet.pressDown();

    Audio.playSound(ResHelper.SOUND_GRYPH_MAGNET, magnetLoopChannel, 1);
    Audio.setChannelVolume(magnetLoopChannel, 0.6f);

    //create SFX
    ImpulseEffectController.createImpulse(ResHelper.EFFECT_IMPULSE_LONGNOTE);

    // Clearing the stamp makes phase 2 run once per activation.
    magnetButtonPressTime = 0;

    return 0;
  }

  //update magnet button
  public int updateMagnet()
  {
      //если уровень заряда магнита меньше требуемого
      if ((buttonMagnet.barPosition < 30) && (0 == magnetIsActive()))
          buttonMagnet.buttonImage = ResHelper.IMAGE_GAMEPLAY_MAGNET_OVER;
      else
          buttonMagnet.buttonImage = ResHelper.IMAGE_GAMEPLAY_MAGNET;

      //если нажали магнит
      if (magnetButtonPressTime > 0)
      {
      if (Framework.gameTime - magnetButtonPressTime > 20)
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
      InGameMenu.showInGameMenu();
    }
    else if (t == 2)
    {
      Game.model.levelComplete();
    }
    else if (t == 3)
    {
      if (0 == magnetIsActive())
      {
        // Activation needs a bar of at least 30, the same threshold that updateMagnet shows on the
        // button image.
        if (buttonMagnet.barPosition >= 30)
        {
          // Phase 1 only plays the start sound and stamps the time. updateMagnet starts the loop
          // more than 20 ms later.
          magnetStartPhase1();
          buttonMagnet.pressDown();
          magnetButtonPressTime = Framework.gameTime;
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

  public int levelComplete()
  {
    buttonMagnet.pressUp();
    magnetButtonPressTime = 0;
    Audio.stopChannel(magnetLoopChannel);
    // With notesAll at 0 and nothing counted, 0/0 gives NaN, which casts to 0.
    levelStat.accuracy = (int)(((float)levelStat.notesCount / levelStat.notesAll)*100);
    Flurry.logEventP1("Level finished: "+ String.valueOf(Game.model.levelInfo.id), "Accuracy", String.valueOf((float)Math.floor((float)levelStat.accuracy)));
    return 0;
  }
}
