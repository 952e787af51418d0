/*
 * An empty class that holds no state and defines no behavior.
 */
package com.cylenor.catchupch;

class bb_Links{
}
