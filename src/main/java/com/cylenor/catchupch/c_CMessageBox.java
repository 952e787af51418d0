/*
 * Modal message dialog with one or two labelled buttons. addedToManager creates the buttons,
 * resize sizes the box to the wrapped text and centres the buttons, and any press removes the box
 * and forwards the button ID to m_Listener. Enter presses the first button, and Escape presses the
 * second when there are two.
 */
package com.cylenor.catchupch;

class c_CMessageBox extends CDialog {
    Widget m_Listener = null;
    String m_Text = "";
    int m_ButtonsCount = 0;
    String m_ButtonName1 = "";
    String m_ButtonName2 = "";
    c_CButtonWidget m_Button_1 = null;
    c_CButtonWidget m_Button_2 = null;

    @Override
    public c_CMessageBox init() {
        super.init();
        id = "messagebox";
        return this;
    }

    @Override
    public int resize(int t_pX, int t_pY, int t_pWidth, int t_pHeight) {
        super.resize(t_pX, t_pY, t_pWidth, t_pHeight);
        // m_Button_1 must exist, so this may only run after addedToManager with at least one
        // button.
        int t_bw = m_Button_1.width + 5;
        // The returned value is added as the text height, with 80 px above and below. The wrap
        // width must match the one in draw.
        int t_y = 80 + StdGlobals.writeWordWrapped(0.0f, 0.0f, this.m_Text, this.width - 100, 1, 0) + 80;
        this.height = 70 + m_Button_1.height + t_y;
        // Example: a button width of 95 gives t_bw 100. A single button starts at x + width/2 -
        // 50. With two, button 1 ends 5 px left of centre and button 2 starts 5 px right of it,
        // leaving a 10 px gap.
        if (this.m_ButtonsCount == 1) {
            m_Button_1.setPosition((int) (this.x + this.width / 2 - t_bw / 2), (int) (this.y + t_y));
        } else if (this.m_ButtonsCount == 2) {
            m_Button_1.setPosition((int) (this.x + this.width / 2 - t_bw), (int) (this.y + t_y));
            m_Button_2.setPosition((int) (this.x + this.width / 2 + 5.0f), (int) (this.y + t_y));
        }
        return 0;
    }

    @Override
    public int removedFromManager() {
        super.removedFromManager();
        return 0;
    }

    @Override
    public int addedToManager() {
        if (this.m_ButtonsCount >= 1) {
            // IDs 15001 and 15002 are also sent by the keyboard shortcuts in update.
            this.m_Button_1 = bb_DialogHelper.g_AddButton(this, "button_1", 15001, 1);
            this.m_Button_1.m_Label = this.m_ButtonName1;
        }
        if (this.m_ButtonsCount >= 2) {
            this.m_Button_2 = bb_DialogHelper.g_AddButton(this, "button_2", 15002, 1);
            this.m_Button_2.m_Label = this.m_ButtonName2;
        }
        return 0;
    }

    @Override
    public int dePress(int t_pID) {
        // m_Listener must be non-null before any press, or this throws a NullPointerException
        // after the box is already removed.
        WidgetManager.removeWidget(this);
        m_Listener.dePress(t_pID);
        return 0;
    }

    @Override
    public int update(float t_dt) {
        // Key codes 13 and 27 are Enter and Escape.
        if (bb_input.g_KeyHit(13) != 0) {
            dePress(15001);
        }
        if (bb_input.g_KeyHit(27) != 0 && this.m_ButtonsCount >= 2) {
            dePress(15002);
        }
        return 0;
    }

    @Override
    public int draw() {
        super.draw();
        bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_MAIN);
        StdGlobals.writeWordWrapped(50.0f, 100.0f, this.m_Text, this.width - 100, 1, 1);
        return 0;
    }
}
