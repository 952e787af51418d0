/*
 * Static registry of top-level widgets in one ordered list, plus the current top modal widget.
 * addWidget and removeWidget maintain that modal pointer and call the widget's added and removed
 * hooks. Each frame, update sets the default font, turns touches into enter/down/up/leave calls
 * through widgetAt, then updates enabled widgets from the modal one onward and fires first-show
 * events. draw applies the fit scale and draws each visible widget inside its own pushed graphics
 * state, clipped to its bounds when clip is set.
 */
package com.cylenor.catchupch;

class WidgetManager {
    static float originX;
    static float originY;
    static WidgetList widgetsList;
    static c_BitmapFont defaultFont;
    static Widget topModalWidget;
    /**
     * One entry per touch slot; updateListener indexes slots 0 to 20, so the array needs at least
     * 21 entries.
     */
    static Widget[] lastDownWidgets;

    public static int addWidget(final Widget widget) {
        // Later widgets sit later in the list, so they are drawn over earlier ones, and a later
        // modal widget takes over as top.
        WidgetManager.widgetsList.addLast(widget);
        if (widget.modal != 0) {
            WidgetManager.topModalWidget = widget;
        }
        widget.addedToManager();
        return 0;
    }

    public static int removeWidget(final Widget widget) {
        // A null widget is ignored.
        if (widget != null) {
            // The widget is unlinked before the search below, so it cannot be chosen again as the
            // modal widget.
            WidgetManager.widgetsList.remove(widget);
            if (widget == WidgetManager.topModalWidget) {
                WidgetManager.topModalWidget = null;
                // The last modal widget in list order becomes the new top, or none if no widget is
                // modal.
                final WidgetEnumerator objectEnumerator = WidgetManager.widgetsList.objectEnumerator();
                while (objectEnumerator.hasNext()) {
                    final Widget nextObject = objectEnumerator.nextObject();
                    if (nextObject.modal != 0) {
                        WidgetManager.topModalWidget = nextObject;
                    }
                }
            }
            // Runs after unlinking; the base Widget version cascades removal to the children.
            widget.removedFromManager();
        }
        return 0;
    }

    public static Widget widgetAt(final int n, final int n2) {
        Widget hit = null;
        boolean b = false;
        if (WidgetManager.topModalWidget == null) {
            b = true;
        }
        // The smallest area seen so far, starting at 4000000; a widget of 2000×2000 or larger can
        // never be hit.
        int n3 = 4000000;
        // Only widgets from the top modal one onwards are hit-tested; the smallest hit wins
        final WidgetEnumerator objectEnumerator = WidgetManager.widgetsList.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            final Widget widget = objectEnumerator.nextObject();
            if (WidgetManager.topModalWidget == widget) {
                b = true;
            }
            // Edges are exclusive, so a widget at x=10 with width 20 accepts x from 11 to 29. The
            // strict area test keeps the earlier widget when two have equal areas.
            if (b && n > widget.x && n < widget.x + widget.width && n2 > widget.y && n2 < widget.y + widget.height && widget.mouseSensetive != 0 && widget.enable != 0 && n3 > widget.width * widget.height) {
                n3 = widget.width * widget.height;
                hit = widget;
            }
        }
        return hit;
    }

    public static int updateListener() {
        // Touch slots 0 through 20 inclusive are polled, 21 in all.
        for (int i = 0; i <= 20; ++i) {
            if (bb_input.g_TouchDown(i) != 0) {
                final Widget widgetAt = widgetAt((int)StdGlobals.virtualTouchX(i), (int)StdGlobals.virtualTouchY(i));
                // isOver ensures mouseEnter fires once per press, not on every frame the touch is
                // held.
                if (widgetAt != null && widgetAt.isOver == 0) {
                    widgetAt.isOver = 1;
                    widgetAt.mouseEnter();
                }
                if (widgetAt != null) {
                    // mouseDown is sent on every frame the touch is down, and the slot remembers
                    // the latest widget hit so the release goes to it.
                    widgetAt.mouseDown(1);
                    WidgetManager.lastDownWidgets[i] = widgetAt;
                }
            }
            else if (WidgetManager.lastDownWidgets[i] != null) {
                // On release the widget gets mouseUp then mouseLeave, and the slot is cleared so
                // these fire once.
                WidgetManager.lastDownWidgets[i].mouseUp(1);
                WidgetManager.lastDownWidgets[i].mouseLeave();
                WidgetManager.lastDownWidgets[i].isOver = 0;
                WidgetManager.lastDownWidgets[i] = null;
            }
        }
        return 0;
    }

    public static int update(final float n) {
        // The default font is set before any widget updates.
        bb_FontClass.g_SetImageFont(WidgetManager.defaultFont);
        updateListener();
        boolean b = false;
        // With no modal widget every widget qualifies; otherwise only the modal widget and those
        // after it update, and earlier ones are frozen.
        if (WidgetManager.topModalWidget == null) {
            b = true;
        }
        final WidgetEnumerator objectEnumerator = WidgetManager.widgetsList.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            final Widget nextObject = objectEnumerator.nextObject();
            if (WidgetManager.topModalWidget == nextObject) {
                b = true;
            }
            if (!b) {
                continue;
            }
            if (nextObject.enable == 0) {
                continue;
            }
            nextObject.update(n);
            // The first-show call happens after an update, and only while visible is exactly 1.
            if (nextObject.onShowFirst != 0 || nextObject.visible != 1) {
                continue;
            }
            nextObject.onShowFirst = 1;
            nextObject.onShow();
        }
        return 0;
    }

    public static int draw() {
        final float fitScaleX = StdGlobals.getFitScaleX();
        final float fitScaleY = StdGlobals.getFitScaleY();
        // The fit scale is applied once for the frame, so widgets work in virtual-device
        // coordinates.
        bb_graphics.g_Scale(fitScaleX, fitScaleY);
        // Unclipped widgets inherit this full virtual-screen viewport and zero origin.
        StdGlobals.setViewport(0.0f, 0.0f, StdGlobals.virtualDeviceWidth, StdGlobals.virtualDeviceHeight);
        StdGlobals.setOrigin(0.0f, 0.0f);
        final WidgetEnumerator objectEnumerator = WidgetManager.widgetsList.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            final Widget widget = objectEnumerator.nextObject();
            // Hidden widgets are skipped; visible but disabled widgets are still drawn.
            if (widget.visible == 0) {
                continue;
            }
            // Push and pop keep one widget's scale, rotation, origin or viewport changes from
            // affecting the next widget.
            StdGlobals.pushGraphicsState();
            StdGlobals.setScale(1.0f, 1.0f);
            StdGlobals.setRotation(0.0f);
            if (widget.clip != 0) {
                // The origin combines the widget's position, its own originX/originY and the
                // manager's offset, while the viewport uses only the widget's bounds.
                StdGlobals.setOrigin(widget.x + widget.originX + WidgetManager.originX, widget.y + widget.originY + WidgetManager.originY);
                StdGlobals.setViewport(widget.x, widget.y, widget.width, widget.height);
            }
            widget.draw();
            StdGlobals.popGraphicsState();
        }
        return 0;
    }
}
