// Stand-in for mojo.audio's Sound (Monkey X): a sample handle that only knows its file.
package com.cylenor.catchupch;

class c_Sound {
	// The file (path under data/), for the event listing.
	String m_Path;
}
