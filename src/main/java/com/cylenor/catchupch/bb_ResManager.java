/*
 * Loads resources declared in an XML file. g_AddRes parses the file and passes each Resources
 * element under the root to g_ResAddScope as a scope named by its lowercased id. g_ResAddScope
 * walks that element's children in order and dispatches each by lowercased name to a c_CResManager
 * loader for images, image fonts, effects, sounds or animated images. setdefaults elements change
 * the path and id prefixes, and any other name is skipped.
 */
package com.cylenor.catchupch;

class bb_ResManager{
	static public int g_ResAddScope(c_XMLElement t_pNode,String t_Scope){
		c_ArrayList t_nodes=t_pNode.p_Children();
		// Both prefixes start empty for each scope and change only at a setdefaults element, so
		// they affect later siblings in the same scope only.
		String t_DefPath=String.valueOf("");
		String t_idprefix=String.valueOf("");
		c_AbstractEnumerator t_enumerator=t_nodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_node=t_enumerator.p_NextObject();
			c_TRes t_Res=null;
			String t_id=t_node.p_GetAttribute(String.valueOf("id"),String.valueOf(""));
			String t_path=t_node.p_GetAttribute(String.valueOf("path"),String.valueOf(""));
			// Read for every element, but only the image branch assigns t_Res, so only images
			// receive the optional flag.
			int t_optional=t_node.p_GetAttribute3(String.valueOf("optional"),0);
			String t_n=t_node.p_Name().toLowerCase();
			if(t_n.compareTo(String.valueOf("setdefaults"))==0){
				// The #NONE# default tells an absent attribute from an empty one: path="" resets
				// the prefix to empty, while leaving path out keeps the current prefix.
				String t__path=t_node.p_GetAttribute(String.valueOf("path"),String.valueOf("#NONE#"));
				if(t__path.compareTo(String.valueOf("#NONE#"))!=0){
					t_DefPath=t__path;
				}
				String t__idprefix=t_node.p_GetAttribute(String.valueOf("idprefix"),String.valueOf("#NONE#"));
				if(t__idprefix.compareTo(String.valueOf("#NONE#"))!=0){
					t_idprefix=t__idprefix;
				}
			}else{
				if(t_n.compareTo(String.valueOf("image"))==0){
					// Parsed with Integer.parseInt after trimming, so a non-numeric midhandle
					// throws NumberFormatException; the mask name gets the same path prefix as the
					// image.
					String t_MidHandle=t_node.p_GetAttribute(String.valueOf("midhandle"),String.valueOf("0"));
					String t_mask=t_node.p_GetAttribute(String.valueOf("mask"),String.valueOf("0"));
					int t_HandleX=t_node.p_GetAttribute3(String.valueOf("handlex"),0);
					int t_HandleY=t_node.p_GetAttribute3(String.valueOf("handley"),0);
					// Images default to 1 frame, while animated images default to 0 frames and
					// animspeed -1.
					int t_frames=t_node.p_GetAttribute3(String.valueOf("frames"),1);
					int t_FrameWidth=t_node.p_GetAttribute3(String.valueOf("width"),0);
					int t_FrameHeight=t_node.p_GetAttribute3(String.valueOf("height"),0);
					// With setdefaults path "gfx/" and idprefix "ui_", an image with id "ok" and
					// path "ok.png" loads "gfx/ok.png" under id "ui_ok".
					t_Res=c_CResManager.m_ResLoadImage(t_DefPath+t_path,t_idprefix+t_id,t_Scope,Integer.parseInt(t_MidHandle.trim()),t_HandleX,t_HandleY,t_DefPath+t_mask,t_frames,t_FrameWidth,t_FrameHeight);
				}else{
					if(t_n.compareTo(String.valueOf("imagefont"))==0){
						// size defaults to "12" and is parsed as an int, so a non-numeric size
						// throws.
						String t_Size=t_node.p_GetAttribute(String.valueOf("size"),String.valueOf("12"));
						c_CResManager.m_ResLoadImageFont(t_DefPath+t_path,t_idprefix+t_id,t_Scope,Integer.parseInt(t_Size.trim()));
					}else{
						if(t_n.compareTo(String.valueOf("effect"))==0){
							c_CResManager.m_ResLoadEffect(t_DefPath+t_path,t_idprefix+t_id,t_Scope);
						}else{
							if(t_n.compareTo(String.valueOf("sound"))==0){
								// A missing loop attribute means 0; a non-numeric value throws
								// NumberFormatException.
								int t_Loop=Integer.parseInt(String.valueOf(t_node.p_GetAttribute(String.valueOf("loop"),String.valueOf("0"))).trim());
								c_CResManager.m_ResLoadSound(t_DefPath+t_path,t_idprefix+t_id,t_Loop,t_Scope);
							}else{
								if(t_n.compareTo(String.valueOf("animimage"))==0){
									int t_animMidHandle=t_node.p_GetAttribute3(String.valueOf("midhandle"),0);
									int t_animHandleX=t_node.p_GetAttribute3(String.valueOf("handlex"),0);
									int t_animHandleY=t_node.p_GetAttribute3(String.valueOf("handley"),0);
									int t_animFrameWidth=t_node.p_GetAttribute3(String.valueOf("width"),0);
									int t_animFrameHeight=t_node.p_GetAttribute3(String.valueOf("height"),0);
									int t_animFrames=t_node.p_GetAttribute3(String.valueOf("frames"),0);
									int t_AnimSpeed=t_node.p_GetAttribute3(String.valueOf("animspeed"),-1);
									c_CResManager.m_ResLoadAnimImage(t_DefPath+t_path,t_idprefix+t_id,t_animFrameWidth,t_animFrameHeight,t_animFrames,t_AnimSpeed,t_animMidHandle,t_Scope,t_animHandleX,t_animHandleY);
								}
							}
						}
					}
				}
			}
			if(t_Res!=null){
				t_Res.m_Optional=t_optional;
			}
		}
		return 0;
	}
	
	static public int g_AddRes(String t_FileName){
		c_XMLParser t_parser=new c_XMLParser().m_new();
		c_XMLDocument t_doc=t_parser.p_ParseFile(t_FileName);
		// Only direct children of the root named Resources are used.
		c_ArrayList t_nodes=t_doc.p_Root().p_GetChildrenByName(String.valueOf("Resources"));
		c_AbstractEnumerator t_enumerator=t_nodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_node=t_enumerator.p_NextObject();
			g_ResAddScope(t_node,t_node.p_GetAttribute(String.valueOf("id"),String.valueOf("")).toLowerCase());
		}
		return 0;
	}
}
