/*
 * Keeps one shared static list of registered resources; names, file names and scopes are
 * lowercased on entry, so lookups ignore case. The ResLoad methods only register entries.
 * LoadScope queues a scope, LoadingPanelAddScope counts its entries into m_LoadingMax, and
 * DoLoading loads the first queued scope. In incremental mode DoLoading interleaves with
 * DrawLoading: it waits until the drawn progress has caught up and returns after a small step. The
 * getters return data only for entries that have already loaded.
 */
package com.cylenor.catchupch;

class c_CResManager {
	static List m_Resources;
	static c_CLoadingBase m_Loading;
	/**
	 * Progress value last passed to the loading panel; reset to -1 so it starts behind
	 * m_LoadingPos.
	 */
	static float m_LoadingDrawed;
	/**
	 * Set to 1 when a scope is queued and back to 0 when DoLoading finishes a scope.
	 */
	static int m_LoadingProcess;
	static int m_LoadingMax;
	static float m_LoadingPos;
	static StringList m_ScopesToLoad;
	/**
	 * The entry's names are set even when it is skipped. An entry is dropped only if one with the
	 * same name already holds data; a same-name entry that has not loaded yet is still appended.
	 */
	public static int m_ResAddData(String t_filename,String t_name,c_TRes t_res,String t_scope) {
		String t_fname = t_filename.toLowerCase();
		String t_rname = t_name.toLowerCase();
		String t_sname = t_scope.toLowerCase();
		t_res.m_FileName = t_fname;
		t_res.m_name = t_rname;
		t_res.m_Scope = t_sname;
		Enumerator t_it=c_CResManager.m_Resources.objectEnumerator();
		while(t_it.hasNext()){
			c_TRes t_r = t_it.nextObject();
			if(t_r.m_name.compareTo(t_rname)==0 && t_r.m_data!=null){
				bb_std_lang.print("File already loaded "+t_fname);
				return 0;
			}
		}
		c_CResManager.m_Resources.addLast(t_res);
		return 0;
	}
	/**
	 * Fields set after registration still reach the listed entry because the list holds this same
	 * object. The entry is returned whether or not it was appended.
	 */
	public static c_TRes m_ResLoadImage(String t_filename,String t_name,String t_scope,int t_MidHandle,int t_HandleX,int t_HandleY,String t_img_mask,int t_img_frames,int t_img_frame_width,int t_img_frame_height) {
		c_TResImage t_res = new c_TResImage().m_new();
		c_CResManager.m_ResAddData(t_filename,t_name,t_res,t_scope);
		t_res.m_MidHandle = t_MidHandle;
		t_res.m_mask = t_img_mask;
		t_res.m_HandleX = t_HandleX;
		t_res.m_HandleY = t_HandleY;
		t_res.m_frames = t_img_frames;
		t_res.m_FrameWidth = t_img_frame_width;
		t_res.m_FrameHeight = t_img_frame_height;
		return t_res;
	}
	public static int m_ResLoadImageFont(String t_filename,String t_name,String t_scope,int t_size) {
		c_TResImageFont t_res = new c_TResImageFont().m_new();
		c_CResManager.m_ResAddData(t_filename,t_name,t_res,t_scope);
		t_res.m_Size = t_size;
		return 0;
	}
	public static int m_ResLoadEffect(String t_filename,String t_name,String t_scope) {
		c_TResEffect t_res = new c_TResEffect().m_new();
		c_CResManager.m_ResAddData(t_filename,t_name,t_res,t_scope);
		return 0;
	}
	public static int m_ResLoadSound(String t_filename,String t_name,int t_loop,String t_scope) {
		c_TResSound t_res = new c_TResSound().m_new();
		t_res.m_Loop = t_loop;
		c_CResManager.m_ResAddData(t_filename,t_name,t_res,t_scope);
		return 0;
	}
	public static int m_ResLoadAnimImage(String t_filename,String t_name,int t_frame_width,int t_frame_height,int t_frames_num,int t_anim_speed,int t_MidHandle,String t_scope,int t_HandleX,int t_HandleY) {
		c_CResAnimImage t_res = new c_CResAnimImage().m_new();
		t_res.m_FrameWidth = t_frame_width;
		t_res.m_FrameHeight = t_frame_height;
		t_res.m_FramesNum = t_frames_num;
		t_res.m_MidHandle = t_MidHandle;
		t_res.m_HandleX = t_HandleX;
		t_res.m_HandleY = t_HandleY;
		t_res.m_AnimSpeed = t_anim_speed;
		c_CResManager.m_ResAddData(t_filename,t_name,t_res,t_scope);
		return 0;
	}
	/**
	 * After a reset, m_LoadingDrawed (-1) is below m_LoadingPos (0), so incremental DoLoading does
	 * nothing until DrawLoading has run once.
	 */
	public static int m_ResetLoadingPanel() {
		c_CResManager.m_LoadingPos = 0.0f;
		c_CResManager.m_LoadingMax = 0;
		c_CResManager.m_LoadingDrawed = -1.0f;
		return 0;
	}
	public static int m_LoadScope(String t_scope) {
		c_CResManager.m_ScopesToLoad.addLast(t_scope.toLowerCase());
		c_CResManager.m_LoadingProcess = 1;
		return 0;
	}
	public static int m_DoLoading(int t_full) {
		// Percent of the bar each resource is worth, for example 100/50 = 2.0 when the queued
		// scopes hold 50 resources.
		float t_cnt = 100.0f / c_CResManager.m_LoadingMax;
		// Load further only once the panel has drawn the progress so far, unless a full load is requested
		if(!(c_CResManager.m_LoadingDrawed<c_CResManager.m_LoadingPos) || t_full!=0){
			String t_current = c_CResManager.m_ScopesToLoad.first();
			if(t_current.compareTo("")!=0){
				Enumerator t_it=c_CResManager.m_Resources.objectEnumerator();
				while(t_it.hasNext()){
					c_TRes t_r = t_it.nextObject();
					// Already loaded entries are skipped, so a later call resumes where an early
					// return stopped.
					if(t_r.m_Scope.toLowerCase().compareTo(t_current)==0 && t_r.p_IsLoaded()==0){
						c_CResManager.m_LoadingPos = c_CResManager.m_LoadingPos+t_cnt;
						t_r.p_Load();
						// Incremental step: with 2.0 per resource and 0 drawn, the first load
						// gives pos 2 (not over 2) and the second gives 4, so two resources load
						// per frame before returning to let the panel draw.
						if(t_full==0 && c_CResManager.m_LoadingPos-c_CResManager.m_LoadingDrawed>2.0f){
							return 0;
						}
					}
				}
				// Reached only after the whole list has been walked for this scope. In full mode
				// the remaining queued scopes load recursively before m_LoadingProcess is cleared.
				c_CResManager.m_ScopesToLoad.removeFirst();
				if(c_CResManager.m_ScopesToLoad.count()>0 && t_full!=0){
					c_CResManager.m_DoLoading(t_full);
				}
				c_CResManager.m_LoadingProcess = 0;
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Returns the data of the first entry with this name that has loaded, or null if the name is
	 * unregistered or not yet loaded.
	 */
	public static Object m_GetData(String t_name) {
		String t_rname = t_name.toLowerCase();
		Enumerator t_it=c_CResManager.m_Resources.objectEnumerator();
		while(t_it.hasNext()){
			c_TRes t_r = t_it.nextObject();
			if(t_r.m_name.compareTo(t_rname)==0 && t_r.m_data!=null){
				return t_r.m_data;
			}
		}
		return null;
	}
	/**
	 * Null also when the data is not an image; the other typed getters below behave the same way.
	 */
	public static c_Image m_GetImage(String t_name) {
		Object t_r = c_CResManager.m_GetData(t_name);
		return t_r instanceof c_Image ? (c_Image)t_r : null;
	}
	/**
	 * m_LoadingDrawed is updated even without a panel, so incremental loading still advances.
	 */
	public static int m_DrawLoading() {
		if(c_CResManager.m_Loading!=null){
			c_CLoadingBase.m_Draw(c_CResManager.m_LoadingPos);
		}
		c_CResManager.m_LoadingDrawed = c_CResManager.m_LoadingPos;
		return 0;
	}
	/**
	 * Like m_GetData, but returns the resource entry itself rather than its data.
	 */
	public static Object m_GetRes(String t_name) {
		String t_rname = t_name.toLowerCase();
		Enumerator t_it=c_CResManager.m_Resources.objectEnumerator();
		while(t_it.hasNext()){
			c_TRes t_r = t_it.nextObject();
			if(t_r.m_name.compareTo(t_rname)==0 && t_r.m_data!=null){
				return t_r;
			}
		}
		return null;
	}
	/**
	 * Counts every registered entry in the scope, loaded or not, and adds to the running maximum.
	 * Call it after registration and before loading so the percent step in DoLoading is right.
	 */
	public static int m_LoadingPanelAddScope(String t_scope) {
		String t_sname = t_scope.toLowerCase();
		Enumerator t_it=c_CResManager.m_Resources.objectEnumerator();
		while(t_it.hasNext()){
			c_TRes t_r = t_it.nextObject();
			if(t_r.m_Scope.compareTo(t_sname)==0){
				c_CResManager.m_LoadingMax = c_CResManager.m_LoadingMax+1;
			}
		}
		return 0;
	}
	public static c_BitmapFont m_GetBitmapFont(String t_name) {
		Object t_r = c_CResManager.m_GetData(t_name);
		return t_r instanceof c_BitmapFont ? (c_BitmapFont)t_r : null;
	}
	public static c_CEffect m_GetEffect(String t_name) {
		Object t_r = c_CResManager.m_GetData(t_name);
		return t_r instanceof c_CEffect ? (c_CEffect)t_r : null;
	}
	public static c_Sound m_GetSound(String t_name) {
		Object t_r = c_CResManager.m_GetData(t_name);
		return t_r instanceof c_Sound ? (c_Sound)t_r : null;
	}
}
