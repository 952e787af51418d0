/*
 * Grows an array of GraphicsState on push and lowers the logical length on pop. length, not
 * data.length, marks the top.
 */
package com.cylenor.catchupch;

/**
 * Array stack of GraphicsState (monkey.stack); freed slots are set to NIL.
 */
class Stack {
    static GraphicsState NIL;
    GraphicsState[] data;
    int length;

    Stack() {
        this.data = new GraphicsState[0];
        this.length = 0;
    }

    public Stack init() {
        return this;
    }

    public int push(final GraphicsState value) {
        if (this.length == this.data.length) {
            // Capacity goes 0, 10, 30, 70, because each full array is copied to twice its length
            // plus 10.
            this.data = java.util.Arrays.copyOf(this.data, this.length * 2 + 10);
        }
        this.data[this.length] = value;
        this.length += 1;
        return 0;
    }

    /**
     * Removes and returns the top; an empty stack gives NIL.
     */
    public GraphicsState pop() {
        if (this.length == 0) {
            return NIL;
        }
        this.length -= 1;
        final GraphicsState value = this.data[this.length];
        // The vacated slot is set to NIL rather than left pointing at the popped state.
        this.data[this.length] = NIL;
        return value;
    }
}
