// Stand-in for fontmachine's Font interface: declares nothing (the game's FontImpl implements it
// without methods).
package com.cylenor.catchupch;

interface Font {
}
