/*
 * Keeps the program-wide user list in static fields and persists it as one state string.
 * loadUserList parses that string, or creates a default user when it is empty. saveUserList writes
 * a user count, each user's record and the rate flag, in the same order the loader reads them. The
 * dialog part plays a sound on show, routes Enter and Escape to onOk and onCancel, and keeps its
 * listbox positioned and deregistered along with itself.
 */
package com.cylenor.catchupch;

class UserOptions extends CDialog {
    static c_CUser currentUser;
    static UserList userList;
    c_CListbox userListBox = null;

    /**
     * The list is created lazily, so this may run before any load.
     */
    public static c_CUser createUser(String s) {
        if (UserOptions.userList == null) {
            UserOptions.userList = new UserList().init();
        }
        c_CUser user = new c_CUser().m_new();
        // The new id is one more than the last listed user's id, not the maximum; ids 1, 5, 3 give
        // 4, and an empty list gives 1.
        int n = 1;
        final UserEnumerator objectEnumerator = UserOptions.userList.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            n = objectEnumerator.nextObject().m_id + 1;
        }
        user.m_id = n;
        user.m_name = s;
        UserOptions.userList.addLast(user);
        return user;
    }

    public static int loadUserList() {
        final c_CStream stream = new c_CStream().m_new();
        stream.m_data = App.loadState();
        // An empty state string means nothing has been saved: a single default user is created and
        // made current. Otherwise currentUser is not assigned here.
        if (stream.m_data.compareTo("") == 0) {
            UserOptions.currentUser = createUser("User");
        } else {
            // The stream is read as an int count, then that many user records, then the
            // RatePressed int; this must match saveUserList exactly.
            for (int intData = bb_Midi.g_ReadInt(stream), i = 1; i <= intData; ++i) {
                // Each record gets a fresh id and is appended before p_Load4 fills it from the
                // stream.
                createUser("").p_Load4(stream);
            }
            c_CPRDialog.m_RatePressed = bb_Midi.g_ReadInt(stream);
        }
        return 0;
    }

    public static int saveUserList() {
        final c_CStream stream = new c_CStream().m_new();
        // The write order here mirrors loadUserList; changing either side alone would misread
        // saved data.
        bb_Midi.g_WriteInt(stream, UserOptions.userList.count());
        final UserEnumerator objectEnumerator = UserOptions.userList.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            objectEnumerator.nextObject().p_Save(stream);
        }
        bb_Midi.g_WriteInt(stream, c_CPRDialog.m_RatePressed);
        App.saveState(stream.m_data);
        return 0;
    }

    @Override
    public int onShow() {
        StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
        return 0;
    }

    public int onOk() {
        return 0;
    }

    public int onCancel() {
        return 0;
    }

    @Override
    public int update(float n) {
        // Enter confirms, Escape cancels
        if (bb_input.g_KeyHit(13) != 0) {
            this.onOk();
        }
        if (bb_input.g_KeyHit(27) != 0) {
            this.onCancel();
        }
        return 0;
    }

    @Override
    public int dePress(int n) {
        return 0;
    }

    @Override
    public int draw() {
        super.draw();
        return 0;
    }

    @Override
    public int addedToManager() {
        return 0;
    }

    @Override
    public int removedFromManager() {
        super.removedFromManager();
        // The listbox is deregistered together with the dialog so that it does not stay in the
        // manager on its own.
        WidgetManager.removeWidget(this.userListBox);
        return 0;
    }

    @Override
    public int resize(int n, int n2, int n3, int n4) {
        super.resize(n, n2, n3, n4);
        // The listbox sits at a fixed offset (94, 100) inside the dialog with a fixed 214×147
        // size, so it follows every move; userListBox must be set before resize runs.
        this.userListBox.resize((int)(this.x + 94.0f), (int)(this.y + 100.0f), 214, 147);
        return 0;
    }
}
