/*
 * Checks how bb_DialogHelper places dialogs, labels, images and buttons from gui.xml nodes. Each
 * test first reaches the main menu so fonts, images and strings exist, then replaces
 * CDialogHelper.xmlElement with the parsed test file, so every lookup in the test reads that file.
 * dialog builds a bare CDialog with a chosen id, and bounds prints position and size as "x,y wxh".
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// gui.xml lookups (bb_DialogHelper) on the small test file data/rules/gui.xml, put in place of
// the parsed gui.xml that CDialogHelper.xml() keeps, in a started game (fonts, images, strings).
class GuiXmlTest {
	@BeforeEach
	void startWithTestGui() {
		GameDriver.toMainMenu();
		// Replaces the shared parsed root for every later lookup in this test.
		CDialogHelper.xmlElement = new c_XMLParser().m_new().p_ParseFile("rules/gui.xml").p_Root();
	}

	static CDialog dialog(String id) {
		CDialog d = new CDialog().init();
		d.id = id;
		return d;
	}

	static String bounds(Widget w) {
		// x and y are cast to int, so fractions are cut: 170.5 prints as 170.
		return (int) w.x + "," + (int) w.y + " " + w.width + "x" + w.height;
	}

	// The last <window> with the exact id wins; without pos it is centred on 640x480; without
	// size it keeps its own.
	@Test
	void aDialogTakesItsLastWindowNode() {
		CDialog w1 = dialog("w1");
		bb_DialogHelper.g_AddDialog(w1);
		// Centred on 640x480 with the node's 300x150 size: (640-300)/2 = 170 and (480-150)/2 =
		// 165.
		assertEquals("170,165 300x150", bounds(w1));

		CDialog w2 = dialog("w2");
		// Size set before adding; a window node without size keeps this 80x90.
		w2.resize(0, 0, 80, 90);
		bb_DialogHelper.g_AddDialog(w2);
		assertEquals("40,60 80x90", bounds(w2));
	}

	// Labels and images of the dialog's window (window_id in any case), in document order, at
	// their pos in the dialog, x_centered on the text or image width; a missing image is skipped.
	@Test
	void labelsAndImagesOfTheWindowAreAdded() {
		CDialog w1 = dialog("w1");
		bb_DialogHelper.g_AddDialog(w1);
		bb_DialogHelper.g_AddLabels(w1, "");
		assertEquals(2, w1.widgets.count());
		WidgetEnumerator it = w1.widgets.objectEnumerator();
		c_CLabel label = (c_CLabel) it.nextObject();
		// The label's screen place is the dialog's 170,165 plus its 90,10 in the dialog: 260,175.
		assertEquals("OK at 90,10 / 260,175 red 255", label.m_text + " at " + label.ix + "," + label.iy + " / "
				+ (int) label.x + "," + (int) label.y + " red " + label.m_LabelColor.r);
		c_CImageWidget image = (c_CImageWidget) it.nextObject();
		assertEquals("80,30 140x40", image.ix + "," + image.iy + " " + image.width + "x" + image.height);
	}

	// The first <button> whose id (any case) and window match; a dialog without id takes any
	// window's; no match gives no button.
	@Test
	void aButtonIsTheFirstMatchingNode() {
		CDialog w1 = dialog("w1");
		bb_DialogHelper.g_AddDialog(w1);
		c_CButtonWidget ok = bb_DialogHelper.g_AddButton(w1, "ok", 7, 1);
		assertEquals("80,100 140x40 OK 7", ok.ix + "," + ok.iy + " " + ok.width + "x" + ok.height + " " + ok.m_Label + " " + ok.m_ID);
		assertSame(w1, ok.m_Listener);
		assertSame(c_CResManager.m_GetImage("IMAGE_BUTTON_D_ON"), ok.m_OverImage);
		assertNull(ok.m_DownImage);
		assertNull(bb_DialogHelper.g_AddButton(w1, "missing", 8, 1));

		c_CButtonWidget any = bb_DialogHelper.g_AddButton(dialog(""), "ok", 9, 0);
		// 1,2 comes from the first node with id ok in the test file, whichever window it belongs
		// to.
		assertEquals("1,2", any.ix + "," + any.iy);
	}
}
