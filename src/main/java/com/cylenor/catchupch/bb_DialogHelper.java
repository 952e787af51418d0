/*
 * Reads the shared dialog XML from CDialogHelper.xml() and turns its elements into widgets.
 * g_AddDialog styles and registers a window, then sizes and places it from its matching window
 * element. g_AddLabels then adds the label and image elements tagged with that window's id, and
 * g_AddButton finds one button element through g_GetGuiNode. Each child widget goes into the
 * dialog's widgets list, and every label, image and button is registered with WidgetManager except
 * buttons created with a zero AddToManager flag.
 */
package com.cylenor.catchupch;

/**
 * Builds dialogs and their labels, images and buttons from the XML that CDialogHelper.xml()
 * returns.
 */
class bb_DialogHelper{
	/**
	 * Keeps the last window element whose id equals the dialog's id exactly; only the element name
	 * is lowercased. The node is used without a null check, so a matching window element must
	 * exist. Size and pos default to (-1,-1) when absent.
	 */
	static public int g_AddDialog(CDialog t_Window){
		c_XMLElement t_XML=CDialogHelper.xml();
		c_ArrayList t_nodes=t_XML.p_Children();
		c_XMLElement t_node=null;
		c_AbstractEnumerator t_enumerator=t_nodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_n=t_enumerator.p_NextObject();
			if(t_n.p_Name().toLowerCase().compareTo(String.valueOf("window"))==0 && t_n.p_GetAttribute(String.valueOf("id"),String.valueOf("")).compareTo(t_Window.id)==0){
				t_node=t_n;
			}
		}
		Vector t_Size=t_node.p_GetAttribute2(String.valueOf("size"),new Vector().init(-1.0f,-1.0f));
		Vector t_Pos=t_node.p_GetAttribute2(String.valueOf("pos"),new Vector().init(-1.0f,-1.0f));
		t_Window.setImage(bb_ResHelper.g_IMAGE_DIALOG);
		t_Window.tileUp=bb_ResHelper.g_IMAGE_DIALOG_UP;
		t_Window.tileDown=bb_ResHelper.g_IMAGE_DIALOG_DOWN;
		t_Window.tileLeft=bb_ResHelper.g_IMAGE_DIALOG_LEFT;
		t_Window.tileRight=bb_ResHelper.g_IMAGE_DIALOG_RIGHT;
		WidgetManager.addWidget(t_Window);
		// Either component above -1 replaces both width and height, so size (320,240) gives a
		// 320x240 dialog; fractions are truncated by the int casts.
		if(t_Size.x>-1.0f || t_Size.y>-1.0f){
			t_Window.width=(int)t_Size.x;
			t_Window.height=(int)t_Size.y;
		}
		// a position of (-1,-1) means the dialog is centered
		if(t_Pos.x==-1.0f && t_Pos.y==-1.0f){
			t_Window.centerToScreen();
		}else{
			t_Window.setPosition((int)t_Pos.x,(int)t_Pos.y);
		}
		return 0;
	}
	
	/**
	 * The text attribute is an index into g_LangText, 0 when absent; the font is looked up by
	 * name, and pos defaults to (0,0) relative to the dialog.
	 */
	static public int g_AddLabel(Window t__dialog,c_XMLElement t_node){
		c_CLabel t_label=new c_CLabel().init();
		t_label.m_text=bb_language.g_LangText[t_node.p_GetAttribute3(String.valueOf("text"),0)];
		t_label.m_XMLText=t_label.m_text;
		t_label.m_Font=c_CResManager.m_GetBitmapFont(t_node.p_GetAttribute(String.valueOf("font"),String.valueOf("")));
		Vector t_Pos=t_node.p_GetAttribute2(String.valueOf("pos"),new Vector().init(0.0f,0.0f));
		t_label.m_id=t_node.p_GetAttribute(String.valueOf("id"),String.valueOf(""));
		int t_x_centered=t_node.p_GetAttribute3(String.valueOf("x_centered"),0);
		// x_centered makes pos.x the text's horizontal centre: pos.x 200 with text 80 wide gives
		// ix 160. It needs the font to resolve.
		if(t_x_centered!=0){
			t_Pos.x-=t_label.m_Font.p_GetTxtWidth(t_label.m_text)/2.0f;
		}
		t_label.ix=(int)t_Pos.x;
		t_label.iy=(int)t_Pos.y;
		// ix/iy hold the offset inside the dialog. x/y are screen coordinates built from
		// the dialog's current origin, so the dialog should already be placed.
		t_label.x=t__dialog.x+t_Pos.x;
		t_label.y=t__dialog.y+t_Pos.y;
		CColor t_Color=t_node.p_GetAttributeColor(String.valueOf("color"),null);
		t_label.m_LabelColor=t_Color;
		t__dialog.widgets.addLast(t_label);
		WidgetManager.addWidget(t_label);
		return 0;
	}
	
	/**
	 * Follows the label rules, but an image name that cannot be resolved only prints a message and
	 * adds no widget. Size comes from the image, and x_centered subtracts half its width: pos.x
	 * 100 with a 64-pixel image gives ix 68.
	 */
	static public int g_AddImage(Window t__dialog,c_XMLElement t_node){
		c_CImageWidget t_imagewg=new c_CImageWidget().init();
		t_imagewg.m_image=c_CResManager.m_GetImage(t_node.p_GetAttribute(String.valueOf("image"),String.valueOf("")));
		if(t_imagewg.m_image==null){
			bb_std_lang.print("IMAGE TO WIDGET NOT FOUND: "+t_node.p_GetAttribute(String.valueOf("image"),String.valueOf("")));
		}else{
			Vector t_Pos=t_node.p_GetAttribute2(String.valueOf("pos"),new Vector().init(0.0f,0.0f));
			t_imagewg.m_id=t_node.p_GetAttribute(String.valueOf("id"),String.valueOf(""));
			int t_x_centered=t_node.p_GetAttribute3(String.valueOf("x_centered"),0);
			if(t_x_centered!=0){
				t_Pos.x-=StdGlobals.imageWidth(t_imagewg.m_image)/2.0f;
			}
			t_imagewg.ix=(int)t_Pos.x;
			t_imagewg.iy=(int)t_Pos.y;
			t_imagewg.x=t__dialog.x+t_Pos.x;
			t_imagewg.y=t__dialog.y+t_Pos.y;
			t_imagewg.width=StdGlobals.imageWidth(t_imagewg.m_image);
			t_imagewg.height=StdGlobals.imageHeight(t_imagewg.m_image);
			CColor t_Color=t_node.p_GetAttributeColor(String.valueOf("color"),null);
			t_imagewg.m_Color=t_Color;
			t__dialog.widgets.addLast(t_imagewg);
			WidgetManager.addWidget(t_imagewg);
		}
		return 0;
	}
	
	/**
	 * Adds matching label and image elements in document order, comparing each lowercased
	 * window_id with the dialog's lowercased id.
	 */
	static public int g_AddLabels(Window t__dialog,String t_AnotherID){
		c_XMLElement t_XML=CDialogHelper.xml();
		c_ArrayList t_nodes=t_XML.p_Children();
		String t_window_id=t__dialog.id.toLowerCase();
		// compareTo against the empty string is positive for every non-empty string, so any
		// non-empty AnotherID takes over; it is not lowercased, so only a lowercase override can
		// match.
		if(t_AnotherID.compareTo(String.valueOf(""))>0){
			t_window_id=t_AnotherID;
		}
		c_AbstractEnumerator t_enumerator=t_nodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_node=t_enumerator.p_NextObject();
			if(t_node.p_Name().toLowerCase().compareTo(String.valueOf("label"))==0 && t_node.p_GetAttribute(String.valueOf("window_id"),String.valueOf("")).toLowerCase().compareTo(t_window_id)==0){
				g_AddLabel(t__dialog,t_node);
			}
			if(t_node.p_Name().toLowerCase().compareTo(String.valueOf("image"))==0 && t_node.p_GetAttribute(String.valueOf("window_id"),String.valueOf("")).toLowerCase().compareTo(t_window_id)==0){
				g_AddImage(t__dialog,t_node);
			}

		}
		return 0;
	}
	
	/**
	 * Returns the first element whose name matches the type case-insensitively, whose lowercased
	 * id equals gui_id as given, and whose window_id matches the dialog's id; a dialog with an
	 * empty id accepts any window_id. Returns null if none match.
	 */
	static public c_XMLElement g_GetGuiNode(Window t__dialog,String t_gui_id,int t__id,String t_type){
		c_XMLElement t_XML=CDialogHelper.xml();
		c_ArrayList t_nodes=t_XML.p_Children();
		String t_window_id=t__dialog.id.toLowerCase();
		c_XMLElement t_node=null;
		String t_typeLowerCase=t_type.toLowerCase();
		c_AbstractEnumerator t_enumerator=t_nodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_node=t_enumerator.p_NextObject();
			if(t_node.p_Name().toLowerCase().compareTo(t_typeLowerCase)==0 && (t_node.p_GetAttribute(String.valueOf("id"),String.valueOf("")).toLowerCase().compareTo(t_gui_id)==0) && ((t_window_id.compareTo(String.valueOf(""))==0) || (t_node.p_GetAttribute(String.valueOf("window_id"),String.valueOf("")).toLowerCase().compareTo(t_window_id)==0)) ){
				return t_node;
			}
		}
		return null;
	}
	
	/**
	 * Returns null when no button element matches; otherwise the button always joins the dialog's
	 * widgets, and joins WidgetManager only when AddToManager is non-zero.
	 */
	static public c_CButtonWidget g_AddButton(Window t__dialog,String t_gui_id,int t__id,int t_AddToManager){
		c_XMLElement t_node=g_GetGuiNode(t__dialog,t_gui_id,t__id,String.valueOf("button"));
		if(t_node==null){
			return null;
		}
		c_Image t_normalimage=c_CResManager.m_GetImage(t_node.p_GetAttribute(String.valueOf("image"),String.valueOf("")));
		Vector t_widget_pos=t_node.p_GetAttribute2(String.valueOf("pos"),new Vector().init(0.0f,0.0f));
		int t_x_centered=t_node.p_GetAttribute3(String.valueOf("x_centered"),0);
		if(t_x_centered!=0){
			t_widget_pos.x-=StdGlobals.imageWidth(t_normalimage)/2.0f;
		}
		String t_text=String.valueOf("");
		// Text index 0 or an absent attribute leaves the button without text.
		if(t_node.p_GetAttribute3(String.valueOf("text"),0)>0){
			t_text=bb_language.g_LangText[t_node.p_GetAttribute3(String.valueOf("text"),0)];
		}
		c_CButtonWidget t_widget=bb_ButtonWidget.g_CreateButton((int)t_widget_pos.x,(int)t_widget_pos.y,t_normalimage,t_text,t__id,t__dialog,1,2);
		t_widget.m_OverImage=c_CResManager.m_GetImage(t_node.p_GetAttribute(String.valueOf("image_over"),String.valueOf("")));
		t_widget.m_DownImage=c_CResManager.m_GetImage(t_node.p_GetAttribute(String.valueOf("image_press"),String.valueOf("")));
		t_widget.ix=(int)t_widget_pos.x;
		t_widget.iy=(int)t_widget_pos.y;
		t_widget.m_EffectOver=bb_ResHelper.g_EFFECT_BUTTON;
		if(t_AddToManager!=0){
			WidgetManager.addWidget(t_widget);
		}
		t__dialog.widgets.addLast(t_widget);
		return t_widget;
	}
}
