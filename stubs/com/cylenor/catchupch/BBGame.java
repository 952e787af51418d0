// Stand-in for mojo's native BBGame (Monkey X): the game singleton. The Host does its work here
// (clock, update/render loop); App does the file access.
package com.cylenor.catchupch;

class BBGame {
	private static final BBGame game = new BBGame();

	public static BBGame Game() {
		return game;
	}
}
