// Stand-in for diddy's native class `diddy`: systemMillisecs reads the app clock (App.millisecs).
package com.cylenor.catchupch;

class diddy {
	static public int systemMillisecs() {
		return App.millisecs();
	}
}
