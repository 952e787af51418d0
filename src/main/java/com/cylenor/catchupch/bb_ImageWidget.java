/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cylenor.catchupch;

class bb_ImageWidget{
}
