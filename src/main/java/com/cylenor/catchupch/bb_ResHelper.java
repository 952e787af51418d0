/*
 * Caches named game resources (images, bitmap fonts, effects and sounds) in package-level static
 * fields so other code can read them directly instead of looking them up by name each time.
 * Resources are split into scopes, and each scope method copies every handle it covers from
 * c_CResManager into its fields, keyed by a string equal to the field name without the "g_"
 * prefix. Every field starts null and stays null until its scope method has run, so a caller must
 * run the right scope method before it reads the field. Calling a scope method again overwrites
 * that scope's fields with whatever the manager returns at that moment.
 */
package com.cylenor.catchupch;

/**
 * Package-private holder with only static state and static methods; it is never instantiated in
 * the code shown, and each scope method is an independent batch of lookups that calls no other
 * method in this class.
 */
class bb_ResHelper {
    /**
     * Splash scope fields, filled only by g_ResExtractSplashScope; until that call they hold null,
     * so any draw code that uses them must run after it.
     */
    static c_Image g_IMAGE_SPLASH_1 = null;
    static c_Image g_IMAGE_SPLASH_2 = null;
    static c_Image g_IMAGE_SPLASH_3 = null;

    /**
     * Fetches the three splash images and returns the constant 0, which carries no status. The
     * method does not test what c_CResManager.m_GetImage hands back, so whatever the manager
     * returns for a key, including null, lands in the field as is.
     */
    public static int g_ResExtractSplashScope() {
        // The key string is the field name minus "g_"; keeping the two identical is the rule every
        // assignment in this class follows, so a new resource means a new field plus a matching
        // key in the same scope method.
        g_IMAGE_SPLASH_1 = c_CResManager.m_GetImage("IMAGE_SPLASH_1");
        g_IMAGE_SPLASH_2 = c_CResManager.m_GetImage("IMAGE_SPLASH_2");
        g_IMAGE_SPLASH_3 = c_CResManager.m_GetImage("IMAGE_SPLASH_3");
        // Every scope method ends the same way; the 0 never depends on the lookups, so a caller
        // cannot use it to detect a missing resource.
        return 0;
    }

    /**
     * Init scope fields: four bitmap fonts, seven PRDIALOG images, the loading background, seven
     * particle images and eighteen effects, all assigned only by g_ResExtractInitScope.
     */
    static c_BitmapFont g_FONT_MAIN = null;
    static c_BitmapFont g_FONT_POINTS = null;
    static c_BitmapFont g_FONT_BUTTON = null;
    static c_BitmapFont g_FONT_SMALL = null;
    /**
     * The PRDIALOG images are fetched together in one block with the fonts and particles, so they
     * become usable at the same moment.
     */
    static c_Image g_IMAGE_PRDIALOG_BACK = null;
    static c_Image g_IMAGE_PRDIALOG_ANDROID = null;
    static c_Image g_IMAGE_PRDIALOG_APPSTORE = null;
    static c_Image g_IMAGE_PRDIALOG_FACEBOOK = null;
    static c_Image g_IMAGE_PRDIALOG_MOREGAMES = null;
    static c_Image g_IMAGE_PRDIALOG_RATEME = null;
    static c_Image g_IMAGE_PRDIALOG_GETFULL = null;
    /**
     * Loading background belongs to the init scope rather than the menu scope, so it is available
     * once init has run even when the menu scope has not.
     */
    static c_Image g_IMAGE_LOADING_BACK = null;
    /**
     * Only the particle keys listed here are fetched; a new particle image needs both a field here
     * and a matching line in g_ResExtractInitScope, or it stays null.
     */
    static c_Image g_IMAGE_PARTICLE_01 = null;
    static c_Image g_IMAGE_PARTICLE_02 = null;
    static c_Image g_IMAGE_PARTICLE_03 = null;
    static c_Image g_IMAGE_PARTICLE_04 = null;
    static c_Image g_IMAGE_PARTICLE_05 = null;
    static c_Image g_IMAGE_PARTICLE_07 = null;
    static c_Image g_IMAGE_PARTICLE_10 = null;
    /**
     * Effect handles use the c_CEffect type and are fetched through m_GetEffect, a separate lookup
     * from images, fonts and sounds; putting an effect key into an image call would fetch from the
     * wrong lookup.
     */
    static c_CEffect g_EFFECT_NOTE = null;
    static c_CEffect g_EFFECT_BUTTON = null;
    static c_CEffect g_EFFECT_COUNTER = null;
    static c_CEffect g_EFFECT_LINE = null;
    static c_CEffect g_EFFECT_MAP = null;
    static c_CEffect g_EFFECT_BONUS50 = null;
    static c_CEffect g_EFFECT_NOTE_GOLD = null;
    static c_CEffect g_EFFECT_BONUS50_PICK = null;
    static c_CEffect g_EFFECT_MELODY = null;
    static c_CEffect g_EFFECT_LONGCHILD = null;
    static c_CEffect g_EFFECT_NOTE_STAR = null;
    static c_CEffect g_EFFECT_STARSLONG = null;
    /**
     * This field keeps mixed case, and its key is written exactly as "EFFECT_water" to match it;
     * changing either one alone breaks the name-to-key pairing the class relies on.
     */
    static c_CEffect g_EFFECT_water = null;
    static c_CEffect g_EFFECT_IMPULSE_STAR = null;
    static c_CEffect g_EFFECT_IMPULSE_NOTE = null;
    static c_CEffect g_EFFECT_IMPULSE_LONGNOTE = null;
    static c_CEffect g_EFFECT_IMPULSE_MELODY = null;
    static c_CEffect g_EFFECT_MAGNET_BAR = null;

    /**
     * Fills all thirty-seven init-scope fields: fonts first through m_GetBitmapFont, then images
     * through m_GetImage, then effects through m_GetEffect. The order follows the declaration
     * order above and has no dependency inside this method, since no lookup uses another's result.
     */
    public static int g_ResExtractInitScope() {
        // Fonts are fetched with m_GetBitmapFont and stored as c_BitmapFont; text drawing that
        // reads these before init has run would see null.
        g_FONT_MAIN = c_CResManager.m_GetBitmapFont("FONT_MAIN");
        g_FONT_POINTS = c_CResManager.m_GetBitmapFont("FONT_POINTS");
        g_FONT_BUTTON = c_CResManager.m_GetBitmapFont("FONT_BUTTON");
        g_FONT_SMALL = c_CResManager.m_GetBitmapFont("FONT_SMALL");
        // The seven PRDIALOG lookups run back to back; each assignment is independent, so one null
        // result does not stop the rest.
        g_IMAGE_PRDIALOG_BACK = c_CResManager.m_GetImage("IMAGE_PRDIALOG_BACK");
        g_IMAGE_PRDIALOG_ANDROID = c_CResManager.m_GetImage("IMAGE_PRDIALOG_ANDROID");
        g_IMAGE_PRDIALOG_APPSTORE = c_CResManager.m_GetImage("IMAGE_PRDIALOG_APPSTORE");
        g_IMAGE_PRDIALOG_FACEBOOK = c_CResManager.m_GetImage("IMAGE_PRDIALOG_FACEBOOK");
        g_IMAGE_PRDIALOG_MOREGAMES = c_CResManager.m_GetImage("IMAGE_PRDIALOG_MOREGAMES");
        g_IMAGE_PRDIALOG_RATEME = c_CResManager.m_GetImage("IMAGE_PRDIALOG_RATEME");
        g_IMAGE_PRDIALOG_GETFULL = c_CResManager.m_GetImage("IMAGE_PRDIALOG_GETFULL");
        g_IMAGE_LOADING_BACK = c_CResManager.m_GetImage("IMAGE_LOADING_BACK");
        g_IMAGE_PARTICLE_01 = c_CResManager.m_GetImage("IMAGE_PARTICLE_01");
        g_IMAGE_PARTICLE_02 = c_CResManager.m_GetImage("IMAGE_PARTICLE_02");
        g_IMAGE_PARTICLE_03 = c_CResManager.m_GetImage("IMAGE_PARTICLE_03");
        g_IMAGE_PARTICLE_04 = c_CResManager.m_GetImage("IMAGE_PARTICLE_04");
        g_IMAGE_PARTICLE_05 = c_CResManager.m_GetImage("IMAGE_PARTICLE_05");
        g_IMAGE_PARTICLE_07 = c_CResManager.m_GetImage("IMAGE_PARTICLE_07");
        g_IMAGE_PARTICLE_10 = c_CResManager.m_GetImage("IMAGE_PARTICLE_10");
        // Effect block: eighteen m_GetEffect calls, one per c_CEffect field declared above, in the
        // same order as the declarations.
        g_EFFECT_NOTE = c_CResManager.m_GetEffect("EFFECT_NOTE");
        g_EFFECT_BUTTON = c_CResManager.m_GetEffect("EFFECT_BUTTON");
        g_EFFECT_COUNTER = c_CResManager.m_GetEffect("EFFECT_COUNTER");
        g_EFFECT_LINE = c_CResManager.m_GetEffect("EFFECT_LINE");
        g_EFFECT_MAP = c_CResManager.m_GetEffect("EFFECT_MAP");
        g_EFFECT_BONUS50 = c_CResManager.m_GetEffect("EFFECT_BONUS50");
        g_EFFECT_NOTE_GOLD = c_CResManager.m_GetEffect("EFFECT_NOTE_GOLD");
        g_EFFECT_BONUS50_PICK = c_CResManager.m_GetEffect("EFFECT_BONUS50_PICK");
        g_EFFECT_MELODY = c_CResManager.m_GetEffect("EFFECT_MELODY");
        g_EFFECT_LONGCHILD = c_CResManager.m_GetEffect("EFFECT_LONGCHILD");
        g_EFFECT_NOTE_STAR = c_CResManager.m_GetEffect("EFFECT_NOTE_STAR");
        g_EFFECT_STARSLONG = c_CResManager.m_GetEffect("EFFECT_STARSLONG");
        // Key passed exactly as written, lower-case suffix included, mirroring the field name.
        g_EFFECT_water = c_CResManager.m_GetEffect("EFFECT_water");
        g_EFFECT_IMPULSE_STAR = c_CResManager.m_GetEffect("EFFECT_IMPULSE_STAR");
        g_EFFECT_IMPULSE_NOTE = c_CResManager.m_GetEffect("EFFECT_IMPULSE_NOTE");
        g_EFFECT_IMPULSE_LONGNOTE = c_CResManager.m_GetEffect("EFFECT_IMPULSE_LONGNOTE");
        g_EFFECT_IMPULSE_MELODY = c_CResManager.m_GetEffect("EFFECT_IMPULSE_MELODY");
        g_EFFECT_MAGNET_BAR = c_CResManager.m_GetEffect("EFFECT_MAGNET_BAR");
        // Constant return, like every other scope method here.
        return 0;
    }

    /**
     * Menu scope fields: one hundred nine images and four sounds, all filled only by
     * g_ResExtractMenuScope; they cover the menu screens, form controls, dialogs, buttons, story
     * map, results, help pages and prize badges.
     */
    static c_Image g_IMAGE_MENU_BACK_LAYER1 = null;
    static c_Image g_IMAGE_MENU_BACK = null;
    static c_Image g_IMAGE_MENU_ANIMAL_1 = null;
    static c_Image g_IMAGE_MENU_ANIMAL_2 = null;
    static c_Image g_IMAGE_MENU_ANIMAL_3 = null;
    static c_Image g_IMAGE_MENU_UNLOCK_FACE = null;
    static c_Image g_IMAGE_MENU_UNLOCK_FACE_ON = null;
    static c_Image g_IMAGE_MENU_UNLOCK = null;
    static c_Image g_IMAGE_MENU_UNLOCK_ON = null;
    static c_Image g_IMAGE_MENU_NAG_SCREEN = null;
    static c_Image g_IMAGE_MENU_SPINNER = null;
    static c_Image g_IMAGE_MENU_SUN = null;
    static c_Image g_IMAGE_MENU_EYE_LEFT = null;
    static c_Image g_IMAGE_MENU_EYE_RIGHT = null;
    static c_Image g_IMAGE_MENU_EYE_ZRACHOK = null;
    static c_Image g_IMAGE_MENU_MODE1 = null;
    static c_Image g_IMAGE_MENU_MODE1_ON = null;
    static c_Image g_IMAGE_MENU_BUTTONBACK = null;
    static c_Image g_IMAGE_MENU_BUTTONBACK_ON = null;
    static c_Image g_IMAGE_MENU_FRAME = null;
    static c_Image g_IMAGE_MENU_LOGO = null;
    static c_Image g_IMAGE_MENU_BUTTON2 = null;
    static c_Image g_IMAGE_MENU_BUTTON2_ON = null;
    static c_Image g_IMAGE_MENU_OPTIONS = null;
    static c_Image g_IMAGE_MENU_OPTIONS_ON = null;
    static c_Image g_IMAGE_MENU_LINK = null;
    static c_Image g_IMAGE_MENU_LINK_ON = null;
    static c_Image g_IMAGE_MENU_SCORES = null;
    static c_Image g_IMAGE_MENU_SCORES_ON = null;
    static c_Image g_IMAGE_MENU_EXIT = null;
    static c_Image g_IMAGE_MENU_EXIT_ON = null;
    static c_Image g_IMAGE_MENU_HELP = null;
    static c_Image g_IMAGE_MENU_HELP_ON = null;
    /**
     * Form widget images for scroll bars and checkboxes live in the menu scope, so form drawing
     * depends on that scope having been extracted.
     */
    static c_Image g_IMAGE_FORMS_SCROLL_EMPTY = null;
    static c_Image g_IMAGE_FORMS_SCROLL_FULL = null;
    static c_Image g_IMAGE_FORMS_SCROLL_MARKER = null;
    static c_Image g_IMAGE_FORMS_CHECKBOX_ON = null;
    static c_Image g_IMAGE_FORMS_CHECKBOX_OFF = null;
    /**
     * Dialog frame images: a body plus four edge pieces, each a separate key and field.
     */
    static c_Image g_IMAGE_DIALOG = null;
    static c_Image g_IMAGE_DIALOG_UP = null;
    static c_Image g_IMAGE_DIALOG_DOWN = null;
    static c_Image g_IMAGE_DIALOG_LEFT = null;
    static c_Image g_IMAGE_DIALOG_RIGHT = null;
    /**
     * Button images in three states; each state is a distinct key, so a missing state leaves just
     * that one field null.
     */
    static c_Image g_IMAGE_BUTTON_D = null;
    static c_Image g_IMAGE_BUTTON_D_ON = null;
    static c_Image g_IMAGE_BUTTON_D_ON_CLICK = null;
    static c_Image g_IMAGE_OPTIONS_LABEL = null;
    static c_Image g_IMAGE_EXIT_LABEL = null;
    static c_Image g_IMAGE_PLAYER_LABEL = null;
    static c_Image g_IMAGE_MENUOFF = null;
    static c_Image g_IMAGE_MENUON = null;
    static c_Image g_IMAGE_PAUSEOFF = null;
    static c_Image g_IMAGE_PAUSEON = null;
    static c_Image g_IMAGE_NEXTOFF = null;
    static c_Image g_IMAGE_NEXTON = null;
    static c_Image g_IMAGE_SKIP_TUTORIAL_OFF = null;
    static c_Image g_IMAGE_SKIP_TUTORIAL_ON = null;
    static c_Image g_IMAGE_REPLAYOFF = null;
    static c_Image g_IMAGE_REPLAYON = null;
    /**
     * Story map images; the numbered ones run from 001 to 009, each with its own field and key.
     */
    static c_Image g_IMAGE_STORY_BACK = null;
    static c_Image g_IMAGE_STORY_ISLANDS = null;
    static c_Image g_IMAGE_STORY_POINT = null;
    static c_Image g_IMAGE_STORY_LOCKED = null;
    static c_Image g_IMAGE_STORY_LEVELSTAR = null;
    static c_Image g_IMAGE_STORY_STAR = null;
    static c_Image g_IMAGE_STORY_HIGHLIGHT = null;
    /**
     * Numbered story images are individual fields, not an array, so code that picks one by number
     * must branch to the right field itself.
     */
    static c_Image g_IMAGE_STORY_001 = null;
    static c_Image g_IMAGE_STORY_002 = null;
    static c_Image g_IMAGE_STORY_003 = null;
    static c_Image g_IMAGE_STORY_004 = null;
    static c_Image g_IMAGE_STORY_005 = null;
    static c_Image g_IMAGE_STORY_006 = null;
    static c_Image g_IMAGE_STORY_007 = null;
    static c_Image g_IMAGE_STORY_008 = null;
    static c_Image g_IMAGE_STORY_009 = null;
    /**
     * Result screen images, fetched in the same pass as every other menu image.
     */
    static c_Image g_IMAGE_RESULT_LABEL = null;
    static c_Image g_IMAGE_RESULT_STAR = null;
    /**
     * Field and key share the same spelling, so the lookup string must stay exactly as written, or
     * this field is assigned from a different key.
     */
    static c_Image g_IMAGE_RESULT_STAR_EMPTHY = null;
    static c_Image g_IMAGE_RESULT_HISCORE = null;
    static c_Image g_IMAGE_HELP_LABEL = null;
    static c_Image g_IMAGE_HELP_RIGHTOFF = null;
    static c_Image g_IMAGE_HELP_RIGHTON = null;
    static c_Image g_IMAGE_HELP_LEFTON = null;
    static c_Image g_IMAGE_HELP_LEFTOFF = null;
    static c_Image g_IMAGE_HELP_01 = null;
    static c_Image g_IMAGE_HELP_02 = null;
    static c_Image g_IMAGE_HELP_03 = null;
    static c_Image g_IMAGE_HELP_04 = null;
    static c_Image g_IMAGE_HELP_05 = null;
    static c_Image g_IMAGE_HELP_06 = null;
    static c_Image g_IMAGE_HELP_07 = null;
    /**
     * Prize badge images, one field per prize key; adding a prize means adding both a field here
     * and a line in g_ResExtractMenuScope.
     */
    static c_Image g_IMAGE_PRIZES_5LINES = null;
    static c_Image g_IMAGE_PRIZES_5MELODY = null;
    static c_Image g_IMAGE_PRIZES_5STARS = null;
    static c_Image g_IMAGE_PRIZES_10LINES = null;
    static c_Image g_IMAGE_PRIZES_10MELODY = null;
    static c_Image g_IMAGE_PRIZES_10SERIES = null;
    static c_Image g_IMAGE_PRIZES_10STARS = null;
    static c_Image g_IMAGE_PRIZES_15MELODY = null;
    static c_Image g_IMAGE_PRIZES_20SERIES = null;
    static c_Image g_IMAGE_PRIZES_40SERIES = null;
    static c_Image g_IMAGE_PRIZES_100SERIES = null;
    static c_Image g_IMAGE_PRIZES_ALLNOTES = null;
    static c_Image g_IMAGE_PRIZES_LINES = null;
    static c_Image g_IMAGE_PRIZES_LONG = null;
    static c_Image g_IMAGE_PRIZES_MELODY = null;
    static c_Image g_IMAGE_PRIZES_NOTES = null;
    static c_Image g_IMAGE_PRIZES_X2 = null;
    static c_Image g_IMAGE_PRIZES_X4 = null;
    /**
     * Menu sounds are c_Sound handles fetched with m_GetSound after all menu images.
     */
    static c_Sound g_SOUND_MENU_DIALOGOPEN = null;
    static c_Sound g_SOUND_MENU_MAIN_CLOSE = null;
    static c_Sound g_SOUND_MENU_MAIN_OPEN = null;
    static c_Sound g_SOUND_MENU_MAP_OPEN = null;

    /**
     * Fills every menu-scope field: one hundred nine m_GetImage calls followed by four m_GetSound
     * calls, in declaration order. Nothing here depends on the init or splash scopes, and no
     * result is checked before it is stored.
     */
    public static int g_ResExtractMenuScope() {
        // First lookup of the menu scope; the two background layers are separate keys, each stored
        // in its own field.
        g_IMAGE_MENU_BACK_LAYER1 = c_CResManager.m_GetImage("IMAGE_MENU_BACK_LAYER1");
        g_IMAGE_MENU_BACK = c_CResManager.m_GetImage("IMAGE_MENU_BACK");
        g_IMAGE_MENU_ANIMAL_1 = c_CResManager.m_GetImage("IMAGE_MENU_ANIMAL_1");
        g_IMAGE_MENU_ANIMAL_2 = c_CResManager.m_GetImage("IMAGE_MENU_ANIMAL_2");
        g_IMAGE_MENU_ANIMAL_3 = c_CResManager.m_GetImage("IMAGE_MENU_ANIMAL_3");
        g_IMAGE_MENU_UNLOCK_FACE = c_CResManager.m_GetImage("IMAGE_MENU_UNLOCK_FACE");
        g_IMAGE_MENU_UNLOCK_FACE_ON = c_CResManager.m_GetImage("IMAGE_MENU_UNLOCK_FACE_ON");
        g_IMAGE_MENU_UNLOCK = c_CResManager.m_GetImage("IMAGE_MENU_UNLOCK");
        g_IMAGE_MENU_UNLOCK_ON = c_CResManager.m_GetImage("IMAGE_MENU_UNLOCK_ON");
        g_IMAGE_MENU_NAG_SCREEN = c_CResManager.m_GetImage("IMAGE_MENU_NAG_SCREEN");
        g_IMAGE_MENU_SPINNER = c_CResManager.m_GetImage("IMAGE_MENU_SPINNER");
        g_IMAGE_MENU_SUN = c_CResManager.m_GetImage("IMAGE_MENU_SUN");
        g_IMAGE_MENU_EYE_LEFT = c_CResManager.m_GetImage("IMAGE_MENU_EYE_LEFT");
        g_IMAGE_MENU_EYE_RIGHT = c_CResManager.m_GetImage("IMAGE_MENU_EYE_RIGHT");
        g_IMAGE_MENU_EYE_ZRACHOK = c_CResManager.m_GetImage("IMAGE_MENU_EYE_ZRACHOK");
        g_IMAGE_MENU_MODE1 = c_CResManager.m_GetImage("IMAGE_MENU_MODE1");
        g_IMAGE_MENU_MODE1_ON = c_CResManager.m_GetImage("IMAGE_MENU_MODE1_ON");
        g_IMAGE_MENU_BUTTONBACK = c_CResManager.m_GetImage("IMAGE_MENU_BUTTONBACK");
        g_IMAGE_MENU_BUTTONBACK_ON = c_CResManager.m_GetImage("IMAGE_MENU_BUTTONBACK_ON");
        g_IMAGE_MENU_FRAME = c_CResManager.m_GetImage("IMAGE_MENU_FRAME");
        g_IMAGE_MENU_LOGO = c_CResManager.m_GetImage("IMAGE_MENU_LOGO");
        g_IMAGE_MENU_BUTTON2 = c_CResManager.m_GetImage("IMAGE_MENU_BUTTON2");
        g_IMAGE_MENU_BUTTON2_ON = c_CResManager.m_GetImage("IMAGE_MENU_BUTTON2_ON");
        g_IMAGE_MENU_OPTIONS = c_CResManager.m_GetImage("IMAGE_MENU_OPTIONS");
        g_IMAGE_MENU_OPTIONS_ON = c_CResManager.m_GetImage("IMAGE_MENU_OPTIONS_ON");
        g_IMAGE_MENU_LINK = c_CResManager.m_GetImage("IMAGE_MENU_LINK");
        g_IMAGE_MENU_LINK_ON = c_CResManager.m_GetImage("IMAGE_MENU_LINK_ON");
        g_IMAGE_MENU_SCORES = c_CResManager.m_GetImage("IMAGE_MENU_SCORES");
        g_IMAGE_MENU_SCORES_ON = c_CResManager.m_GetImage("IMAGE_MENU_SCORES_ON");
        g_IMAGE_MENU_EXIT = c_CResManager.m_GetImage("IMAGE_MENU_EXIT");
        g_IMAGE_MENU_EXIT_ON = c_CResManager.m_GetImage("IMAGE_MENU_EXIT_ON");
        g_IMAGE_MENU_HELP = c_CResManager.m_GetImage("IMAGE_MENU_HELP");
        g_IMAGE_MENU_HELP_ON = c_CResManager.m_GetImage("IMAGE_MENU_HELP_ON");
        // Form control images follow the menu buttons; their keys use the FORMS prefix exactly as
        // in the field names.
        g_IMAGE_FORMS_SCROLL_EMPTY = c_CResManager.m_GetImage("IMAGE_FORMS_SCROLL_EMPTY");
        g_IMAGE_FORMS_SCROLL_FULL = c_CResManager.m_GetImage("IMAGE_FORMS_SCROLL_FULL");
        g_IMAGE_FORMS_SCROLL_MARKER = c_CResManager.m_GetImage("IMAGE_FORMS_SCROLL_MARKER");
        g_IMAGE_FORMS_CHECKBOX_ON = c_CResManager.m_GetImage("IMAGE_FORMS_CHECKBOX_ON");
        g_IMAGE_FORMS_CHECKBOX_OFF = c_CResManager.m_GetImage("IMAGE_FORMS_CHECKBOX_OFF");
        g_IMAGE_DIALOG = c_CResManager.m_GetImage("IMAGE_DIALOG");
        g_IMAGE_DIALOG_UP = c_CResManager.m_GetImage("IMAGE_DIALOG_UP");
        g_IMAGE_DIALOG_DOWN = c_CResManager.m_GetImage("IMAGE_DIALOG_DOWN");
        g_IMAGE_DIALOG_LEFT = c_CResManager.m_GetImage("IMAGE_DIALOG_LEFT");
        g_IMAGE_DIALOG_RIGHT = c_CResManager.m_GetImage("IMAGE_DIALOG_RIGHT");
        g_IMAGE_BUTTON_D = c_CResManager.m_GetImage("IMAGE_BUTTON_D");
        g_IMAGE_BUTTON_D_ON = c_CResManager.m_GetImage("IMAGE_BUTTON_D_ON");
        g_IMAGE_BUTTON_D_ON_CLICK = c_CResManager.m_GetImage("IMAGE_BUTTON_D_ON_CLICK");
        g_IMAGE_OPTIONS_LABEL = c_CResManager.m_GetImage("IMAGE_OPTIONS_LABEL");
        g_IMAGE_EXIT_LABEL = c_CResManager.m_GetImage("IMAGE_EXIT_LABEL");
        g_IMAGE_PLAYER_LABEL = c_CResManager.m_GetImage("IMAGE_PLAYER_LABEL");
        g_IMAGE_MENUOFF = c_CResManager.m_GetImage("IMAGE_MENUOFF");
        g_IMAGE_MENUON = c_CResManager.m_GetImage("IMAGE_MENUON");
        g_IMAGE_PAUSEOFF = c_CResManager.m_GetImage("IMAGE_PAUSEOFF");
        g_IMAGE_PAUSEON = c_CResManager.m_GetImage("IMAGE_PAUSEON");
        g_IMAGE_NEXTOFF = c_CResManager.m_GetImage("IMAGE_NEXTOFF");
        g_IMAGE_NEXTON = c_CResManager.m_GetImage("IMAGE_NEXTON");
        g_IMAGE_SKIP_TUTORIAL_OFF = c_CResManager.m_GetImage("IMAGE_SKIP_TUTORIAL_OFF");
        g_IMAGE_SKIP_TUTORIAL_ON = c_CResManager.m_GetImage("IMAGE_SKIP_TUTORIAL_ON");
        g_IMAGE_REPLAYOFF = c_CResManager.m_GetImage("IMAGE_REPLAYOFF");
        g_IMAGE_REPLAYON = c_CResManager.m_GetImage("IMAGE_REPLAYON");
        g_IMAGE_STORY_BACK = c_CResManager.m_GetImage("IMAGE_STORY_BACK");
        g_IMAGE_STORY_ISLANDS = c_CResManager.m_GetImage("IMAGE_STORY_ISLANDS");
        g_IMAGE_STORY_POINT = c_CResManager.m_GetImage("IMAGE_STORY_POINT");
        g_IMAGE_STORY_LOCKED = c_CResManager.m_GetImage("IMAGE_STORY_LOCKED");
        g_IMAGE_STORY_LEVELSTAR = c_CResManager.m_GetImage("IMAGE_STORY_LEVELSTAR");
        g_IMAGE_STORY_STAR = c_CResManager.m_GetImage("IMAGE_STORY_STAR");
        g_IMAGE_STORY_HIGHLIGHT = c_CResManager.m_GetImage("IMAGE_STORY_HIGHLIGHT");
        // Numbered story images are fetched one by one, so adding a tenth needs both a new field
        // and a new line here.
        g_IMAGE_STORY_001 = c_CResManager.m_GetImage("IMAGE_STORY_001");
        g_IMAGE_STORY_002 = c_CResManager.m_GetImage("IMAGE_STORY_002");
        g_IMAGE_STORY_003 = c_CResManager.m_GetImage("IMAGE_STORY_003");
        g_IMAGE_STORY_004 = c_CResManager.m_GetImage("IMAGE_STORY_004");
        g_IMAGE_STORY_005 = c_CResManager.m_GetImage("IMAGE_STORY_005");
        g_IMAGE_STORY_006 = c_CResManager.m_GetImage("IMAGE_STORY_006");
        g_IMAGE_STORY_007 = c_CResManager.m_GetImage("IMAGE_STORY_007");
        g_IMAGE_STORY_008 = c_CResManager.m_GetImage("IMAGE_STORY_008");
        g_IMAGE_STORY_009 = c_CResManager.m_GetImage("IMAGE_STORY_009");
        g_IMAGE_RESULT_LABEL = c_CResManager.m_GetImage("IMAGE_RESULT_LABEL");
        g_IMAGE_RESULT_STAR = c_CResManager.m_GetImage("IMAGE_RESULT_STAR");
        g_IMAGE_RESULT_STAR_EMPTHY = c_CResManager.m_GetImage("IMAGE_RESULT_STAR_EMPTHY");
        g_IMAGE_RESULT_HISCORE = c_CResManager.m_GetImage("IMAGE_RESULT_HISCORE");
        g_IMAGE_HELP_LABEL = c_CResManager.m_GetImage("IMAGE_HELP_LABEL");
        g_IMAGE_HELP_RIGHTOFF = c_CResManager.m_GetImage("IMAGE_HELP_RIGHTOFF");
        g_IMAGE_HELP_RIGHTON = c_CResManager.m_GetImage("IMAGE_HELP_RIGHTON");
        g_IMAGE_HELP_LEFTON = c_CResManager.m_GetImage("IMAGE_HELP_LEFTON");
        g_IMAGE_HELP_LEFTOFF = c_CResManager.m_GetImage("IMAGE_HELP_LEFTOFF");
        g_IMAGE_HELP_01 = c_CResManager.m_GetImage("IMAGE_HELP_01");
        g_IMAGE_HELP_02 = c_CResManager.m_GetImage("IMAGE_HELP_02");
        g_IMAGE_HELP_03 = c_CResManager.m_GetImage("IMAGE_HELP_03");
        g_IMAGE_HELP_04 = c_CResManager.m_GetImage("IMAGE_HELP_04");
        g_IMAGE_HELP_05 = c_CResManager.m_GetImage("IMAGE_HELP_05");
        g_IMAGE_HELP_06 = c_CResManager.m_GetImage("IMAGE_HELP_06");
        g_IMAGE_HELP_07 = c_CResManager.m_GetImage("IMAGE_HELP_07");
        // Prize images are fetched last among the menu images, just before the menu sounds.
        g_IMAGE_PRIZES_5LINES = c_CResManager.m_GetImage("IMAGE_PRIZES_5LINES");
        g_IMAGE_PRIZES_5MELODY = c_CResManager.m_GetImage("IMAGE_PRIZES_5MELODY");
        g_IMAGE_PRIZES_5STARS = c_CResManager.m_GetImage("IMAGE_PRIZES_5STARS");
        g_IMAGE_PRIZES_10LINES = c_CResManager.m_GetImage("IMAGE_PRIZES_10LINES");
        g_IMAGE_PRIZES_10MELODY = c_CResManager.m_GetImage("IMAGE_PRIZES_10MELODY");
        g_IMAGE_PRIZES_10SERIES = c_CResManager.m_GetImage("IMAGE_PRIZES_10SERIES");
        g_IMAGE_PRIZES_10STARS = c_CResManager.m_GetImage("IMAGE_PRIZES_10STARS");
        g_IMAGE_PRIZES_15MELODY = c_CResManager.m_GetImage("IMAGE_PRIZES_15MELODY");
        g_IMAGE_PRIZES_20SERIES = c_CResManager.m_GetImage("IMAGE_PRIZES_20SERIES");
        g_IMAGE_PRIZES_40SERIES = c_CResManager.m_GetImage("IMAGE_PRIZES_40SERIES");
        g_IMAGE_PRIZES_100SERIES = c_CResManager.m_GetImage("IMAGE_PRIZES_100SERIES");
        g_IMAGE_PRIZES_ALLNOTES = c_CResManager.m_GetImage("IMAGE_PRIZES_ALLNOTES");
        g_IMAGE_PRIZES_LINES = c_CResManager.m_GetImage("IMAGE_PRIZES_LINES");
        g_IMAGE_PRIZES_LONG = c_CResManager.m_GetImage("IMAGE_PRIZES_LONG");
        g_IMAGE_PRIZES_MELODY = c_CResManager.m_GetImage("IMAGE_PRIZES_MELODY");
        g_IMAGE_PRIZES_NOTES = c_CResManager.m_GetImage("IMAGE_PRIZES_NOTES");
        g_IMAGE_PRIZES_X2 = c_CResManager.m_GetImage("IMAGE_PRIZES_X2");
        g_IMAGE_PRIZES_X4 = c_CResManager.m_GetImage("IMAGE_PRIZES_X4");
        // Sounds come after all images; each is a separate m_GetSound call into its own c_Sound
        // field.
        g_SOUND_MENU_DIALOGOPEN = c_CResManager.m_GetSound("SOUND_MENU_DIALOGOPEN");
        g_SOUND_MENU_MAIN_CLOSE = c_CResManager.m_GetSound("SOUND_MENU_MAIN_CLOSE");
        g_SOUND_MENU_MAIN_OPEN = c_CResManager.m_GetSound("SOUND_MENU_MAIN_OPEN");
        g_SOUND_MENU_MAP_OPEN = c_CResManager.m_GetSound("SOUND_MENU_MAP_OPEN");
        // Returns 0 whatever the lookups produced.
        return 0;
    }

    /**
     * Gameplay fields start here. This field, together with the GRYPH_LIGHT and GRYPH_LINES_LIGHT
     * fields, is declared with this group but assigned only by g_ResExtractSkin1Scope;
     * g_ResExtractGryphScope fills the other seventy-nine, so code that draws these three needs
     * the Skin1 scope as well.
     */
    static c_Image g_IMAGE_GRYPH_BACK = null;
    static c_Image g_IMAGE_GRYPH_BAT_MAIN = null;
    static c_Image g_IMAGE_GRYPH_BAT_ELECTRO_FX = null;
    static c_Image g_IMAGE_GRYPH_BAT_MAGNET = null;
    static c_Image g_IMAGE_GRYPH_BAT_GOLD = null;
    static c_Image g_IMAGE_GRYPH_BAT_SILVER = null;
    static c_Image g_IMAGE_GRYPH_VERTICAL_LINE = null;
    static c_Image g_IMAGE_GRYPH_VERTICAL_LINE_X2 = null;
    static c_Image g_IMAGE_GRYPH_STAR = null;
    /**
     * Filled by g_ResExtractSkin1Scope, not by the gryph scope, unlike the LIGHTSFX field below
     * it.
     */
    static c_Image g_IMAGE_GRYPH_LIGHT = null;
    static c_Image g_IMAGE_GRYPH_LIGHTSFX = null;
    /**
     * Also filled only by g_ResExtractSkin1Scope; the numbered LINE_LIGHT and LINE_BAD fields are
     * filled by g_ResExtractGryphScope.
     */
    static c_Image g_IMAGE_GRYPH_LINES_LIGHT = null;
    static c_Image g_IMAGE_GRYPH_LINE_LIGHT_1 = null;
    static c_Image g_IMAGE_GRYPH_LINE_LIGHT_2 = null;
    static c_Image g_IMAGE_GRYPH_LINE_LIGHT_3 = null;
    static c_Image g_IMAGE_GRYPH_LINE_LIGHT_4 = null;
    static c_Image g_IMAGE_GRYPH_LINE_LIGHT_5 = null;
    static c_Image g_IMAGE_GRYPH_LINE_BAD_1 = null;
    static c_Image g_IMAGE_GRYPH_LINE_BAD_2 = null;
    static c_Image g_IMAGE_GRYPH_LINE_BAD_3 = null;
    static c_Image g_IMAGE_GRYPH_LINE_BAD_4 = null;
    static c_Image g_IMAGE_GRYPH_LINE_BAD_5 = null;
    static c_Image g_IMAGE_GRYPH_EYE_FX1 = null;
    static c_Image g_IMAGE_GRYPH_EYE_FX2 = null;
    static c_Image g_IMAGE_ITEM_GOLD_LIGHT = null;
    static c_Image g_IMAGE_ITEM_NOTE_1 = null;
    static c_Image g_IMAGE_ITEM_NOTE_2 = null;
    static c_Image g_IMAGE_ITEM_NOTE_3 = null;
    static c_Image g_IMAGE_ITEM_NOTE_4 = null;
    static c_Image g_IMAGE_ITEM_NOTE_5 = null;
    static c_Image g_IMAGE_ITEM_ROAD_1 = null;
    static c_Image g_IMAGE_ITEM_ROAD_2 = null;
    static c_Image g_IMAGE_ITEM_ROAD_3 = null;
    static c_Image g_IMAGE_ITEM_ROAD_4 = null;
    static c_Image g_IMAGE_ITEM_ROAD_5 = null;
    static c_Image g_IMAGE_ITEM_FRET = null;
    static c_Image g_IMAGE_ITEM_BONUS50_1 = null;
    static c_Image g_IMAGE_ITEM_BONUS50_2 = null;
    static c_Image g_IMAGE_ITEM_BONUS50_3 = null;
    static c_Image g_IMAGE_ITEM_NOTE_ANIM_1 = null;
    static c_Image g_IMAGE_ITEM_NOTE_ANIM_2 = null;
    static c_Image g_IMAGE_ITEM_NOTE_ANIM_3 = null;
    static c_Image g_IMAGE_ITEM_NOTE_ANIM_4 = null;
    static c_Image g_IMAGE_ITEM_NOTE_ANIM_5 = null;
    static c_Image g_IMAGE_HINT_1 = null;
    static c_Image g_IMAGE_HINT_2 = null;
    static c_Image g_IMAGE_HINT_3 = null;
    static c_Image g_IMAGE_MESSAGE_1 = null;
    static c_Image g_IMAGE_MESSAGE_2 = null;
    static c_Image g_IMAGE_MESSAGE_3 = null;
    static c_Image g_IMAGE_MESSAGE_4 = null;
    static c_Image g_IMAGE_MESSAGE_5 = null;
    static c_Image g_IMAGE_MESSAGE_6 = null;
    static c_Image g_IMAGE_MESSAGE_7 = null;
    static c_Image g_IMAGE_MESSAGE_8 = null;
    static c_Image g_IMAGE_MESSAGE_9 = null;
    static c_Image g_IMAGE_MESSAGE_10 = null;
    static c_Image g_IMAGE_MESSAGE_11 = null;
    static c_Image g_IMAGE_MESSAGE_12 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_1 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_2 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_3 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_4 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_5 = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_FAIL = null;
    static c_Image g_IMAGE_NOTELINE_CIRCLE_COMPLETED = null;
    /**
     * Gameplay sounds, assigned in g_ResExtractGryphScope after its note-line images.
     */
    static c_Sound g_SOUND_GRYPH_FAIL = null;
    static c_Sound g_SOUND_GRYPH_GOLDRUSH = null;
    static c_Sound g_SOUND_GRYPH_CLICK = null;
    static c_Sound g_SOUND_GRYPH_LONG = null;
    static c_Sound g_SOUND_GRYPH_MELODY = null;
    static c_Sound g_SOUND_GRYPH_LONGNOTE = null;
    static c_Sound g_SOUND_GRYPH_MAGNET = null;
    static c_Sound g_SOUND_GRYPH_MAGNET_END = null;
    static c_Sound g_SOUND_GRYPH_MAGNET_START = null;
    static c_Sound g_SOUND_BONUSEAT = null;
    static c_Sound g_SOUND_RESULT_ACHIVEMENT = null;
    /**
     * Magnet and bar images, fetched at the very end of g_ResExtractGryphScope, after its sounds.
     */
    static c_Image g_IMAGE_GAMEPLAY_MAGNET = null;
    static c_Image g_IMAGE_GAMEPLAY_MAGNET_ON = null;
    static c_Image g_IMAGE_GAMEPLAY_MAGNET_OVER = null;
    static c_Image g_IMAGE_GAMEPLAY_BAR_OFF = null;
    static c_Image g_IMAGE_GAMEPLAY_BAR_ON = null;

    /**
     * Fills seventy-nine gameplay fields: sixty-three images, then eleven sounds, then five more
     * images. It skips the three background and light fields that g_ResExtractSkin1Scope assigns,
     * so running this scope alone leaves those three null, or at whatever Skin1 last set them to.
     */
    public static int g_ResExtractGryphScope() {
        // First gryph lookup; the background image is not fetched here, it comes from the Skin1
        // scope.
        g_IMAGE_GRYPH_BAT_MAIN = c_CResManager.m_GetImage("IMAGE_GRYPH_BAT_MAIN");
        g_IMAGE_GRYPH_BAT_ELECTRO_FX = c_CResManager.m_GetImage("IMAGE_GRYPH_BAT_ELECTRO_FX");
        g_IMAGE_GRYPH_BAT_MAGNET = c_CResManager.m_GetImage("IMAGE_GRYPH_BAT_MAGNET");
        g_IMAGE_GRYPH_BAT_GOLD = c_CResManager.m_GetImage("IMAGE_GRYPH_BAT_GOLD");
        g_IMAGE_GRYPH_BAT_SILVER = c_CResManager.m_GetImage("IMAGE_GRYPH_BAT_SILVER");
        g_IMAGE_GRYPH_VERTICAL_LINE = c_CResManager.m_GetImage("IMAGE_GRYPH_VERTICAL_LINE");
        g_IMAGE_GRYPH_VERTICAL_LINE_X2 = c_CResManager.m_GetImage("IMAGE_GRYPH_VERTICAL_LINE_X2");
        g_IMAGE_GRYPH_STAR = c_CResManager.m_GetImage("IMAGE_GRYPH_STAR");
        // Only LIGHTSFX is fetched here; GRYPH_LIGHT is left to the Skin1 scope.
        g_IMAGE_GRYPH_LIGHTSFX = c_CResManager.m_GetImage("IMAGE_GRYPH_LIGHTSFX");
        g_IMAGE_GRYPH_LINE_LIGHT_1 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_LIGHT_1");
        g_IMAGE_GRYPH_LINE_LIGHT_2 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_LIGHT_2");
        g_IMAGE_GRYPH_LINE_LIGHT_3 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_LIGHT_3");
        g_IMAGE_GRYPH_LINE_LIGHT_4 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_LIGHT_4");
        g_IMAGE_GRYPH_LINE_LIGHT_5 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_LIGHT_5");
        g_IMAGE_GRYPH_LINE_BAD_1 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_BAD_1");
        g_IMAGE_GRYPH_LINE_BAD_2 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_BAD_2");
        g_IMAGE_GRYPH_LINE_BAD_3 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_BAD_3");
        g_IMAGE_GRYPH_LINE_BAD_4 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_BAD_4");
        g_IMAGE_GRYPH_LINE_BAD_5 = c_CResManager.m_GetImage("IMAGE_GRYPH_LINE_BAD_5");
        g_IMAGE_GRYPH_EYE_FX1 = c_CResManager.m_GetImage("IMAGE_GRYPH_EYE_FX1");
        g_IMAGE_GRYPH_EYE_FX2 = c_CResManager.m_GetImage("IMAGE_GRYPH_EYE_FX2");
        g_IMAGE_ITEM_GOLD_LIGHT = c_CResManager.m_GetImage("IMAGE_ITEM_GOLD_LIGHT");
        g_IMAGE_ITEM_NOTE_1 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_1");
        g_IMAGE_ITEM_NOTE_2 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_2");
        g_IMAGE_ITEM_NOTE_3 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_3");
        g_IMAGE_ITEM_NOTE_4 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_4");
        g_IMAGE_ITEM_NOTE_5 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_5");
        g_IMAGE_ITEM_ROAD_1 = c_CResManager.m_GetImage("IMAGE_ITEM_ROAD_1");
        g_IMAGE_ITEM_ROAD_2 = c_CResManager.m_GetImage("IMAGE_ITEM_ROAD_2");
        g_IMAGE_ITEM_ROAD_3 = c_CResManager.m_GetImage("IMAGE_ITEM_ROAD_3");
        g_IMAGE_ITEM_ROAD_4 = c_CResManager.m_GetImage("IMAGE_ITEM_ROAD_4");
        g_IMAGE_ITEM_ROAD_5 = c_CResManager.m_GetImage("IMAGE_ITEM_ROAD_5");
        g_IMAGE_ITEM_FRET = c_CResManager.m_GetImage("IMAGE_ITEM_FRET");
        g_IMAGE_ITEM_BONUS50_1 = c_CResManager.m_GetImage("IMAGE_ITEM_BONUS50_1");
        g_IMAGE_ITEM_BONUS50_2 = c_CResManager.m_GetImage("IMAGE_ITEM_BONUS50_2");
        g_IMAGE_ITEM_BONUS50_3 = c_CResManager.m_GetImage("IMAGE_ITEM_BONUS50_3");
        g_IMAGE_ITEM_NOTE_ANIM_1 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_ANIM_1");
        g_IMAGE_ITEM_NOTE_ANIM_2 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_ANIM_2");
        g_IMAGE_ITEM_NOTE_ANIM_3 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_ANIM_3");
        g_IMAGE_ITEM_NOTE_ANIM_4 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_ANIM_4");
        g_IMAGE_ITEM_NOTE_ANIM_5 = c_CResManager.m_GetImage("IMAGE_ITEM_NOTE_ANIM_5");
        g_IMAGE_HINT_1 = c_CResManager.m_GetImage("IMAGE_HINT_1");
        g_IMAGE_HINT_2 = c_CResManager.m_GetImage("IMAGE_HINT_2");
        g_IMAGE_HINT_3 = c_CResManager.m_GetImage("IMAGE_HINT_3");
        g_IMAGE_MESSAGE_1 = c_CResManager.m_GetImage("IMAGE_MESSAGE_1");
        g_IMAGE_MESSAGE_2 = c_CResManager.m_GetImage("IMAGE_MESSAGE_2");
        g_IMAGE_MESSAGE_3 = c_CResManager.m_GetImage("IMAGE_MESSAGE_3");
        g_IMAGE_MESSAGE_4 = c_CResManager.m_GetImage("IMAGE_MESSAGE_4");
        g_IMAGE_MESSAGE_5 = c_CResManager.m_GetImage("IMAGE_MESSAGE_5");
        g_IMAGE_MESSAGE_6 = c_CResManager.m_GetImage("IMAGE_MESSAGE_6");
        g_IMAGE_MESSAGE_7 = c_CResManager.m_GetImage("IMAGE_MESSAGE_7");
        g_IMAGE_MESSAGE_8 = c_CResManager.m_GetImage("IMAGE_MESSAGE_8");
        g_IMAGE_MESSAGE_9 = c_CResManager.m_GetImage("IMAGE_MESSAGE_9");
        g_IMAGE_MESSAGE_10 = c_CResManager.m_GetImage("IMAGE_MESSAGE_10");
        g_IMAGE_MESSAGE_11 = c_CResManager.m_GetImage("IMAGE_MESSAGE_11");
        g_IMAGE_MESSAGE_12 = c_CResManager.m_GetImage("IMAGE_MESSAGE_12");
        // Note-line circle images: five numbered plus a fail and a completed state, each its own
        // key.
        g_IMAGE_NOTELINE_CIRCLE_1 = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_1");
        g_IMAGE_NOTELINE_CIRCLE_2 = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_2");
        g_IMAGE_NOTELINE_CIRCLE_3 = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_3");
        g_IMAGE_NOTELINE_CIRCLE_4 = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_4");
        g_IMAGE_NOTELINE_CIRCLE_5 = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_5");
        g_IMAGE_NOTELINE_CIRCLE_FAIL = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_FAIL");
        g_IMAGE_NOTELINE_CIRCLE_COMPLETED = c_CResManager.m_GetImage("IMAGE_NOTELINE_CIRCLE_COMPLETED");
        // Sound block of the gryph scope, eleven m_GetSound calls; the achievement sound is in
        // this scope, not the menu scope.
        g_SOUND_GRYPH_FAIL = c_CResManager.m_GetSound("SOUND_GRYPH_FAIL");
        g_SOUND_GRYPH_GOLDRUSH = c_CResManager.m_GetSound("SOUND_GRYPH_GOLDRUSH");
        g_SOUND_GRYPH_CLICK = c_CResManager.m_GetSound("SOUND_GRYPH_CLICK");
        g_SOUND_GRYPH_LONG = c_CResManager.m_GetSound("SOUND_GRYPH_LONG");
        g_SOUND_GRYPH_MELODY = c_CResManager.m_GetSound("SOUND_GRYPH_MELODY");
        g_SOUND_GRYPH_LONGNOTE = c_CResManager.m_GetSound("SOUND_GRYPH_LONGNOTE");
        g_SOUND_GRYPH_MAGNET = c_CResManager.m_GetSound("SOUND_GRYPH_MAGNET");
        g_SOUND_GRYPH_MAGNET_END = c_CResManager.m_GetSound("SOUND_GRYPH_MAGNET_END");
        g_SOUND_GRYPH_MAGNET_START = c_CResManager.m_GetSound("SOUND_GRYPH_MAGNET_START");
        g_SOUND_BONUSEAT = c_CResManager.m_GetSound("SOUND_BONUSEAT");
        g_SOUND_RESULT_ACHIVEMENT = c_CResManager.m_GetSound("SOUND_RESULT_ACHIVEMENT");
        // Images fetched after the sounds; their order has no effect because no lookup reads
        // another field.
        g_IMAGE_GAMEPLAY_MAGNET = c_CResManager.m_GetImage("IMAGE_GAMEPLAY_MAGNET");
        g_IMAGE_GAMEPLAY_MAGNET_ON = c_CResManager.m_GetImage("IMAGE_GAMEPLAY_MAGNET_ON");
        g_IMAGE_GAMEPLAY_MAGNET_OVER = c_CResManager.m_GetImage("IMAGE_GAMEPLAY_MAGNET_OVER");
        g_IMAGE_GAMEPLAY_BAR_OFF = c_CResManager.m_GetImage("IMAGE_GAMEPLAY_BAR_OFF");
        g_IMAGE_GAMEPLAY_BAR_ON = c_CResManager.m_GetImage("IMAGE_GAMEPLAY_BAR_ON");
        // Constant return, independent of the lookups.
        return 0;
    }

    /**
     * Fills the three gameplay fields left out of g_ResExtractGryphScope: background, light and
     * lines light. Either scope may run first, since neither reads the other's fields, but
     * gameplay drawing that uses all gryph fields needs both to have run.
     */
    public static int g_ResExtractSkin1Scope() {
        // Background image for this skin; running this method again replaces the handle with
        // whatever the manager returns for the key at that time.
        g_IMAGE_GRYPH_BACK = c_CResManager.m_GetImage("IMAGE_GRYPH_BACK");
        g_IMAGE_GRYPH_LIGHT = c_CResManager.m_GetImage("IMAGE_GRYPH_LIGHT");
        g_IMAGE_GRYPH_LINES_LIGHT = c_CResManager.m_GetImage("IMAGE_GRYPH_LINES_LIGHT");
        // Returns the same constant 0 as every other scope method here.
        return 0;
    }
}
