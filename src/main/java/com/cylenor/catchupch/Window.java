/*
 * A Widget carrying a string id that starts empty; init runs Widget.init and returns the instance
 * typed as Window.
 */
package com.cylenor.catchupch;

class Window extends Widget {
    String id;

    Window() {
        this.id = "";
    }

    @Override
    public Window init() {
        super.init();
        return this;
    }
}
