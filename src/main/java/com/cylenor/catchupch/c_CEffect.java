/*
 * Parses an effect file into one c_CEffect: m_Load reads the text line by line, sends numeric keys
 * through m_Numbers and then m_Pair or m_Rgb for their shape, and folds colour and alpha into one
 * CColor at the end. The image and the child effect are kept as names and resolved through
 * c_CResManager only by p_GetImage and p_GetChild. p_Copy gives each emitter a private version and
 * resolves both lookups on the way.
 */
package com.cylenor.catchupch;

/**
 * A particle effect definition, loaded from an effect file (data/fx/<name>.txt). Each emitter
 * works on its own copy (c_CEmitter.m_Config), so a caller may recolour one emitter's particles.
 *
 * Effect file: text lines "key=value"; blank lines and lines starting with # are skipped, an
 * unknown key is an error. Keys (default):
 *   image=<resource id>     particle image, e.g. IMAGE_PARTICLE_01 ("" = particles not drawn);
 *                           looked up when the emitter emits
 *   lifetime=<ms>           life of one particle (500)
 *   lifetimespread=<ms>     random -n..+n added to lifetime (0)
 *   burst=<n>               particles emitted at the emitter's first update (0)
 *   rate=<n>                particles per second after that (0 = burst only)
 *   duration=<ms>           how long rate emits; 0 = until the emitter is stopped (0)
 *   color=<r>,<g>,<b>       start colour, 0..255 (255,255,255)
 *   endcolor=<r>,<g>,<b>    end colour (= color)
 *   alpha=<start>,<end>     alpha over the particle's life (1,0)
 *   scale=<start>,<end>     scale; c_CParticle is halfway to end at death (1,1)
 *   speed=<f>               units per 17 ms frame (0)
 *   speedspread=<f>         random -f..+f added to speed (0)
 *   dir=<degrees>           direction, 0 = down (+y), 90 = right, 180 = up (0)
 *   dirspread=<degrees>     width of the random arc centred on dir; 360 = all round (0)
 *   gravity=<x>,<y>         added to the speed every frame (0,0)
 *   radius=<f>              particles start up to f units off the emitter on each axis (0)
 *   trajectory=<0|1>        1 = sideways wobble of c_CParticle (0)
 *   child=<effect id>       each particle carries an emitter of that effect ("")
 */
class c_CEffect {
	String m_ImageName="";
	/**
	 * Resolved lazily from m_ImageName by p_GetImage; m_Load never sets it directly.
	 */
	c_Image m_Image=null;
	int m_Lifetime=500;
	int m_LifetimeSpread=0;
	int m_Burst=0;
	/**
	 * Particles per second, as a float so that rates below one work: 0.5 gives one particle every
	 * two seconds of emitter age.
	 */
	float m_Rate=0.0f;
	/**
	 * Milliseconds; read only when m_Rate is above zero.
	 */
	int m_Duration=0;
	/**
	 * Start and end alpha; m_color carries them too.
	 */
	float[] m_alpha=new float[]{1.0f,0.0f};
	/**
	 * Start and end colour and alpha of every particle; callers may replace it.
	 */
	CColor m_color=null;
	float m_StartScale=1.0f;
	float m_EndScale=1.0f;
	float m_Speed=0.0f;
	float m_SpeedSpread=0.0f;
	float m_Dir=0.0f;
	float m_DirSpread=0.0f;
	float m_GravitationX=0.0f;
	float m_GravitationY=0.0f;
	float m_Radius=0.0f;
	int m_Trajectory=0;
	String m_ChildName="";
	/**
	 * Resolved from m_ChildName on the first p_GetChild call; stays null while the name is empty.
	 */
	c_CEffect m_Child=null;
	public c_CEffect m_new(){
		// The default is white fading from opaque to clear, built from m_alpha so the colour and
		// the alpha array agree; m_Load replaces it after parsing.
		this.m_color=new CColor().init3(255,255,255,this.m_alpha[0]);
		this.m_color.endColor(255,255,255,this.m_alpha[1]);
		return this;
	}
	/**
	 * Null when the file is missing or empty.
	 */
	public static c_CEffect m_Load(String t_path){
		String t_text=App.loadString(t_path);
		if(t_text==null || t_text.length()==0){
			return null;
		}
		c_CEffect t_e=new c_CEffect().m_new();
		// Colours are gathered as int triples and turned into a CColor only after the loop,
		// because the alpha line may come after the color line.
		int[] t_color=new int[]{255,255,255};
		// Null means no endcolor line was seen.
		int[] t_endColor=null;
		for(String t_line : t_text.split("\r\n|\r|\n")){
			t_line=t_line.trim();
			// The line is trimmed first, so indented comments and whitespace-only lines are
			// skipped too.
			if(t_line.length()==0 || t_line.startsWith("#")){
				continue;
			}
			int t_eq=t_line.indexOf('=');
			if(t_eq<0){
				bb_std_lang.error(t_path+": not key=value: "+t_line);
			}
			// Keys are matched case-insensitively, so Lifetime and LIFETIME both work; values keep
			// their case.
			String t_key=t_line.substring(0,t_eq).trim().toLowerCase();
			String t_value=t_line.substring(t_eq+1).trim();
			float[] t_v=null;
			// image and child take a raw string; every other key must be a comma-separated number
			// list.
			if(t_key.compareTo("image")==0){
				t_e.m_ImageName=t_value;
			}else if(t_key.compareTo("child")==0){
				t_e.m_ChildName=t_value;
			}else{
				// "1,0.5" gives {1.0, 0.5}; single-valued keys read only t_v[0] and ignore any
				// extra numbers.
				t_v=m_Numbers(t_path,t_key,t_value);
				if(t_key.compareTo("lifetime")==0){
					t_e.m_Lifetime=(int)t_v[0];
				}else if(t_key.compareTo("lifetimespread")==0){
					t_e.m_LifetimeSpread=(int)t_v[0];
				}else if(t_key.compareTo("burst")==0){
					t_e.m_Burst=(int)t_v[0];
				}else if(t_key.compareTo("rate")==0){
					t_e.m_Rate=t_v[0];
				}else if(t_key.compareTo("duration")==0){
					t_e.m_Duration=(int)t_v[0];
				}else if(t_key.compareTo("color")==0){
					// Fractional components are truncated, so 127.8 becomes 127.
					t_color=m_Rgb(t_path,t_key,t_v);
				}else if(t_key.compareTo("endcolor")==0){
					t_endColor=m_Rgb(t_path,t_key,t_v);
				}else if(t_key.compareTo("alpha")==0){
					// Only stored here; it reaches the colour when m_color is rebuilt after the
					// loop.
					t_e.m_alpha=m_Pair(t_path,t_key,t_v);
				}else if(t_key.compareTo("scale")==0){
					float[] t_s=m_Pair(t_path,t_key,t_v);
					t_e.m_StartScale=t_s[0];
					t_e.m_EndScale=t_s[1];
				}else if(t_key.compareTo("speed")==0){
					t_e.m_Speed=t_v[0];
				}else if(t_key.compareTo("speedspread")==0){
					t_e.m_SpeedSpread=t_v[0];
				}else if(t_key.compareTo("dir")==0){
					t_e.m_Dir=t_v[0];
				}else if(t_key.compareTo("dirspread")==0){
					t_e.m_DirSpread=t_v[0];
				}else if(t_key.compareTo("gravity")==0){
					float[] t_g=m_Pair(t_path,t_key,t_v);
					t_e.m_GravitationX=t_g[0];
					t_e.m_GravitationY=t_g[1];
				}else if(t_key.compareTo("radius")==0){
					t_e.m_Radius=t_v[0];
				}else if(t_key.compareTo("trajectory")==0){
					t_e.m_Trajectory=(int)t_v[0];
				}else{
					bb_std_lang.error(t_path+": unknown key "+t_key);
				}
			}
		}
		if(t_endColor==null){
			t_endColor=t_color;
		}
		// Example: color=255,0,0 with endcolor=0,0,255 and alpha=1,0 gives particles going from
		// opaque red to clear blue over their life.
		t_e.m_color=new CColor().init3(t_color[0],t_color[1],t_color[2],t_e.m_alpha[0]);
		t_e.m_color.endColor(t_endColor[0],t_endColor[1],t_endColor[2],t_e.m_alpha[1]);
		return t_e;
	}
	static float[] m_Numbers(String t_path,String t_key,String t_value){
		// An empty value splits into one empty part, which fails to parse and is reported as an
		// error.
		String[] t_parts=t_value.split(",");
		float[] t_v=new float[t_parts.length];
		for(int t_i=0;t_i<t_parts.length;t_i=t_i+1){
			try{
				// Spaces around each part are trimmed, and forms such as -0.5 or 1e3 are accepted.
				t_v[t_i]=Float.parseFloat(t_parts[t_i].trim());
			}catch(NumberFormatException t_ex){
				bb_std_lang.error(t_path+": "+t_key+" is not a number list: "+t_value);
			}
		}
		return t_v;
	}
	static float[] m_Pair(String t_path,String t_key,float[] t_v){
		if(t_v.length!=2){
			bb_std_lang.error(t_path+": "+t_key+" needs 2 values");
		}
		return new float[]{t_v[0],t_v[1]};
	}
	static int[] m_Rgb(String t_path,String t_key,float[] t_v){
		if(t_v.length!=3){
			bb_std_lang.error(t_path+": "+t_key+" needs r,g,b");
		}
		return new int[]{(int)t_v[0],(int)t_v[1],(int)t_v[2]};
	}
	/**
	 * A copy for one emitter: its own alpha array and colour, sharing the resolved image.
	 */
	public c_CEffect p_Copy(){
		// Built without m_new, so no default colour is made; every field is set below.
		c_CEffect t_e=new c_CEffect();
		t_e.m_ImageName=this.m_ImageName;
		// Resolving here also stores the image on this definition, so later copies skip the lookup
		// once it has succeeded.
		t_e.m_Image=this.p_GetImage();
		t_e.m_Lifetime=this.m_Lifetime;
		t_e.m_LifetimeSpread=this.m_LifetimeSpread;
		t_e.m_Burst=this.m_Burst;
		t_e.m_Rate=this.m_Rate;
		t_e.m_Duration=this.m_Duration;
		t_e.m_alpha=new float[]{this.m_alpha[0],this.m_alpha[1]};
		t_e.m_color=this.m_color.copy();
		t_e.m_StartScale=this.m_StartScale;
		t_e.m_EndScale=this.m_EndScale;
		t_e.m_Speed=this.m_Speed;
		t_e.m_SpeedSpread=this.m_SpeedSpread;
		t_e.m_Dir=this.m_Dir;
		t_e.m_DirSpread=this.m_DirSpread;
		t_e.m_GravitationX=this.m_GravitationX;
		t_e.m_GravitationY=this.m_GravitationY;
		t_e.m_Radius=this.m_Radius;
		t_e.m_Trajectory=this.m_Trajectory;
		t_e.m_ChildName=this.m_ChildName;
		// The child stays a shared definition; each particle's emitter makes its own copy of it in
		// c_CEmitter.m_new.
		t_e.m_Child=this.p_GetChild();
		return t_e;
	}
	/**
	 * The particle image, looked up by resource id on first use (resources of one scope load in
	 * any order). Null while it is not loaded.
	 */
	public c_Image p_GetImage(){
		// A null result is not cached, so a resource that loads later is found on a later call; an
		// empty name never looks anything up.
		if(this.m_Image==null && this.m_ImageName.length()!=0){
			this.m_Image=c_CResManager.m_GetImage(this.m_ImageName);
		}
		return this.m_Image;
	}
	/**
	 * The child effect, looked up by resource id on first use; null when there is none.
	 */
	public c_CEffect p_GetChild(){
		// As with the image, a failed lookup is tried again on the next call.
		if(this.m_Child==null && this.m_ChildName.length()!=0){
			this.m_Child=c_CResManager.m_GetEffect(this.m_ChildName);
		}
		return this.m_Child;
	}
}
