// Stand-in for mojo.app's App class (Monkey X): the base class of the game's app. Creating it
// registers it as App.app; the Host drives the lifecycle hooks.
package com.cylenor.catchupch;

class c_App {
	public c_App m_new() {
		App.app = this;
		return this;
	}

	public int p_OnCreate() {
		return 0;
	}

	public int p_OnUpdate() {
		return 0;
	}

	public int p_OnRender() {
		return 0;
	}

	public int p_OnSuspend() {
		return 0;
	}

	public int p_OnResume() {
		return 0;
	}
}
