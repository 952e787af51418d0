/*
 * Base UI element holding position, size, integer 0/1 flags and a list of child widgets.
 * setEnable, setVisible and setHided apply their flag to the widget and recurse into every child.
 * removedFromManager deregisters each child from WidgetManager. The event and drawing hooks return
 * 0 and do nothing here, so subclasses override only what they need. WidgetManager drives the
 * hooks and reads modal, mouseSensetive, clip and onShowFirst.
 */
package com.cylenor.catchupch;

class Widget {
    float x;
    float y;
    int width;
    int height;
    /**
     * Nonzero makes WidgetManager treat this widget as the top modal one when it is added.
     */
    int modal;
    int visible;
    int enable;
    /**
     * Created in the constructor, so the recursive methods never see a null child list.
     */
    WidgetList widgets;
    EmitterList emitters;
    int ix;
    int iy;
    /**
     * When 0, WidgetManager.widgetAt never returns this widget for a touch.
     */
    int mouseSensetive;
    int isOver;
    /**
     * Set to 1 by WidgetManager.update after the first update in which the widget is visible, so
     * that path calls onShow only once.
     */
    int onShowFirst;
    /**
     * When nonzero, WidgetManager draws this widget with the origin and viewport set to its
     * bounds.
     */
    int clip;
    float originX;
    float originY;

    Widget() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.width = 0;
        this.height = 0;
        this.modal = 0;
        this.visible = 1;
        this.enable = 1;
        this.widgets = new WidgetList().init();
        this.emitters = null;
        this.ix = 0;
        this.iy = 0;
        this.mouseSensetive = 1;
        this.isOver = 0;
        this.onShowFirst = 0;
        this.clip = 1;
        this.originX = 0.0f;
        this.originY = 0.0f;
    }

    public Widget init() {
        return this;
    }

    public int resize(final int n, final int n2, final int width, final int height) {
        this.x = n;
        this.y = n2;
        this.width = width;
        this.height = height;
        return 0;
    }

    public int addedToManager() {
        return 0;
    }

    public int setEnable(final int enable) {
        this.enable = enable;
        final WidgetEnumerator objectEnumerator = this.widgets.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            objectEnumerator.nextObject().setEnable(enable);
        }
        return 0;
    }

    /**
     * Goes through resize so that subclass overrides, such as ones that move dependent widgets,
     * also run on a plain move.
     */
    public int setPosition(final int n, final int n2) {
        this.resize(n, n2, this.width, this.height);
        return 0;
    }

    public int mouseEnter() {
        return 0;
    }

    public int mouseDown(final int n) {
        return 0;
    }

    public int mouseUp(final int n) {
        return 0;
    }

    public int mouseLeave() {
        return 0;
    }

    public int dePress(final int n) {
        return 0;
    }

    public int update(final float n) {
        return 0;
    }

    public int onShow() {
        return 0;
    }

    public int draw() {
        return 0;
    }

    public int setHided(final int n) {
        // onShow fires only on a hidden-to-shown change; this must be tested before visible is
        // updated below.
        if (n == 0 && this.visible == 0) {
            this.onShow();
        }
        // Children are switched before this widget's own flags change.
        final WidgetEnumerator objectEnumerator = this.widgets.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            objectEnumerator.nextObject().setHided(n);
        }
        // Hiding also disables and showing re-enables: setHided(1) leaves enable 0 and visible 0,
        // and setHided(0) leaves both at 1.
        this.enable = n == 0 ? 1 : 0;
        this.visible = n != 0 ? 0 : 1;
        return 0;
    }

    public int eventMouseOver(final int n) {
        return 0;
    }

    public int eventMouseEnter(final int n) {
        return 0;
    }

    public int eventMouseLeave(final int n) {
        return 0;
    }

    public int removedFromManager() {
        // Each removeWidget call in turn calls the child's removedFromManager, so deregistration
        // cascades down the whole subtree.
        final WidgetEnumerator objectEnumerator = this.widgets.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            WidgetManager.removeWidget(objectEnumerator.nextObject());
        }
        return 0;
    }

    public int setVisible(final int visible) {
        this.visible = visible;
        final WidgetEnumerator objectEnumerator = this.widgets.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            objectEnumerator.nextObject().setVisible(visible);
        }
        return 0;
    }
}
