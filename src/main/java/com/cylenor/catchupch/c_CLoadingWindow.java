/*
 * Loading screen that resets the viewport and origin to cover the whole virtual device, then draws
 * the loading backdrop at (167, 50), ignoring progress.
 */
package com.cylenor.catchupch;

class c_CLoadingWindow extends c_CLoadingBase
{
	@Override public c_CLoadingWindow m_new(){
		super.m_new();
		return this;
	}
	public static int m_Draw(float t_Progress){
		StdGlobals.setViewport(0.0f,0.0f,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		StdGlobals.setOrigin(0.0f,0.0f);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_LOADING_BACK,167.0f,50.0f,0);
		return 0;
	}
}
