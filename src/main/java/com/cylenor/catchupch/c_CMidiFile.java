/*
 * Parses a MIDI file into a list of notes, then filters them and sets flags on each one. p_Load5
 * opens the file into stream, walks the chunks, takes the tick resolution from the header chunk
 * and hands each track chunk to p_readtrackdata. p_readtrackdata decodes events using the shared
 * stream cursor and the running-status command kept in fields. Note-on events add notes, note-off
 * events fill in their lengths, and meta events can set m_tempo and m_BPM. Every reader method
 * needs stream, which only p_Load5 sets, so p_Load5 is the entry point.
 */
package com.cylenor.catchupch;

class c_CMidiFile
{
	/**
	 * Receives the notes numbered 90 after rescaling, with their lengths multiplied back by 30;
	 * p_Load5 creates it.
	 */
	MidiNoteList m_Messages;
	/**
	 * Notes in the order their note-on events were read across all tracks; p_Load5 later removes
	 * every note outside the kept note numbers.
	 */
	MidiNoteList m_notes;
	c_CStream stream;
	int chunkLength;
    /**
     * Ticks per quarter note, read from the header chunk; it is a divisor when p_Load5 rescales
     * times.
     */
    float m_PPQN;
	/**
	 * Last channel command nibble (8 to 14), reused when a data byte appears where a status byte
	 * was expected; meta events leave it unchanged.
	 */
	int m_RunningStatusCommand;
	/**
	 * Big-endian value of the three-byte meta type 81 payload; p_Load5 uses 500000 when no such
	 * event set it.
	 */
	float m_tempo;
	float    m_BPM;
	/**
	 * Number of kept notes with velocity above 120, counted by p_Load5.
	 */
	int m_StarredCount;
	/**
	 * Number of kept notes numbered 89 after the toneDelta shift.
	 */
	int m_FretsCount;
	
	c_CMidiFile()
	{
		m_Messages=null;
		m_notes=null;
		stream=null;
		chunkLength=0;
		m_PPQN=0.0f;
		m_RunningStatusCommand=0;
		m_tempo=.0f;
		m_BPM=0.0f;
		m_StarredCount=0;
		m_FretsCount=0;
	}
	public c_CMidiFile m_new(){
		return this;
	}
	/**
	 * Reads four bytes as a big-endian integer, shifting the running value left 8 bits before
	 * adding each byte; bytes 0,0,1,2 give 258.
	 */
	public int p_get32(){
		int r=0;
		int v=bb_Midi.g_ReadByte(stream);
		r+=v;
		v=bb_Midi.g_ReadByte(stream);
		r<<=8;
		r+=v;
		v=bb_Midi.g_ReadByte(stream);
		r<<=8;
		r+=v;
		v=bb_Midi.g_ReadByte(stream);
		r<<=8;
		r+=v;
		return r;
	}
	/**
	 * Big-endian two-byte read; bytes 1,224 give 480.
	 */
	public int p_get16(){
		int i=bb_Midi.g_ReadByte(stream);
		int n=bb_Midi.g_ReadByte(stream);
		int r=i;
		r<<=8;
		r+=n;
		return r;
	}
	/**
	 * Reads a variable-length quantity: while a byte has its high bit (128) set, another byte
	 * follows, and each byte adds its low seven bits. Bytes 129,0 give (1<<7)+0 = 128; a single
	 * byte below 128 is returned unchanged.
	 */
	public int p_ReadVarLen(){
		int r=bb_Midi.g_ReadByte(stream);
		if((r&128)!=0){
			r&=127;
			int i;
			do{
				i=bb_Midi.g_ReadByte(stream);
				r=(r<<7)+(i&127);
			}while(!((i&128)==0));
		}
		return r;
	}
	/**
	 * Reads a variable-length count, then that many bytes, and returns them as "$xx " pairs; the
	 * track parser calls it to step over meta payloads it does not use.
	 */
	public String p_ReadEventData(){
		int length=p_ReadVarLen();
		bb_Midi.g_Log("   Data Length = "+String.valueOf(length));
		String s="";
		for(int i=1;i<=length;i=i+1){
			String t="$"+StdGlobals.right(StdGlobals.hex(bb_Midi.g_ReadByte(stream)),2)+" ";
			s=s+(t);
		}
		return s;
	}
	/**
	 * Builds a string with one char per byte read, each byte value lowered by 3.
	 */
	public static String m_ReadString2(c_CStream stream1,int length){
		String s="";
		for(int i=1;i<=length;i=i+1){
			String t=String.valueOf((char)(bb_Midi.g_ReadByte(stream1)-3));
			s=s+(t);
		}
		return s;
	}
	/**
	 * Decodes one track chunk: it reads the chunk length, remembers where the data starts and
	 * loops until the stream reaches start plus length. Each event is a variable-length delta time
	 * followed by a status byte.
	 */
	public int p_readtrackdata(){
		int startTime=0;
		chunkLength=p_get32();
		int starttrackpos=bb_Midi.g_StreamPos(stream);
		bb_Midi.g_Log("chunk length "+String.valueOf(chunkLength));
		int channel=0;
		do{
			int deltaTime=p_ReadVarLen();
			bb_Midi.g_Log("TimeStamp = "+String.valueOf(deltaTime));
			// startTime is local, so each track starts at zero. It grows by three times each delta
			// and is divided by 3 wherever it is stored, so stored values are plain sums of delta
			// ticks.
			startTime+=deltaTime*3;
			int event=bb_Midi.g_ReadByte(stream);
			int command=StdGlobals.hexToDecimal(StdGlobals.left(StdGlobals.right(StdGlobals.hex(event),2),1));
			bb_Midi.g_Log(String.valueOf(command));
			// A nibble below 8 means this byte is data, not a status byte; channel then keeps its
			// value from the last status byte.
			if((command)<8){
				// running status: reuse the previous command and step back to the data byte
				bb_Midi.g_Log("   Running Status Detected $"+StdGlobals.hex(command));
				command=m_RunningStatusCommand;
				bb_Midi.g_SeekStream(stream,bb_Midi.g_StreamPos(stream)-1);
			}else{
				channel=StdGlobals.hexToDecimal(StdGlobals.right(StdGlobals.hex(event),1));
			}
			if(command==8){
				int note=bb_Midi.g_ReadByte(stream);
				int velocity=bb_Midi.g_ReadByte(stream);
				bb_Midi.g_Log("   Event Command $"+StdGlobals.right(StdGlobals.hex(command),1)+" = Note off");
				bb_Midi.g_Log("   Channel = "+String.valueOf(channel));
				bb_Midi.g_Log("   note number = "+String.valueOf(note));
				bb_Midi.g_Log("   note velocity = "+String.valueOf(velocity));
				c_CMidiNote midinote=null;
				// Scans the whole list and keeps the last note with this number, so the most
				// recently started note of that pitch gets its length set, even if it already had
				// one. With no match, the event only updates running status.
				MidiNoteEnumerator noteIterator=m_notes.objectEnumerator();
				while(noteIterator.hasNext()){
					c_CMidiNote n=noteIterator.nextObject();
					if(n.m_note==note){
						midinote=n;
					}
				}
				if(midinote!=null){
					// Length in ticks: a note started at 96 and released when startTime/3 is 192
					// gets 96.
					int lenght=startTime/3;
					lenght-=midinote.m_startTime;
					midinote.m_length=lenght;
				}
				m_RunningStatusCommand=command;
			}else if(command==9){
				int note=bb_Midi.g_ReadByte(stream);
				int velocity=bb_Midi.g_ReadByte(stream);
				bb_Midi.g_Log("   Event Command $"+StdGlobals.right(StdGlobals.hex(command),1)+" = Note on");
				bb_Midi.g_Log("   Channel = "+String.valueOf(channel));
				bb_Midi.g_Log("   note number = "+String.valueOf(note));
				bb_Midi.g_Log("   note velocity = "+String.valueOf(velocity));
				c_CMidiNote midinote=new c_CMidiNote().m_new();
				midinote.m_note=note;
				midinote.m_velocity=velocity;
				midinote.m_startTime=startTime/3;
				m_notes.addLast(midinote);
				bb_Midi.g_Log(String.valueOf(midinote.m_startTime)+" "+String.valueOf(midinote.m_note));
				m_RunningStatusCommand=command;
			}else if(command==10){
				// Commands 10, 11 and 14 carry two data bytes, and 12 and 13 carry one; those
				// bytes are read and dropped only to keep the stream aligned.
				bb_Midi.g_ReadByte(stream);
				bb_Midi.g_ReadByte(stream);
				m_RunningStatusCommand=command;
			}else if(command==11){
				bb_Midi.g_ReadByte(stream);
				bb_Midi.g_ReadByte(stream);
				m_RunningStatusCommand=command;
			}else if(command==12){
				bb_Midi.g_ReadByte(stream);
				m_RunningStatusCommand=command;
			}else if(command==13){
				bb_Midi.g_ReadByte(stream);
				m_RunningStatusCommand=command;
			}else if(command==14){
				bb_Midi.g_ReadByte(stream);
				bb_Midi.g_ReadByte(stream);
				m_RunningStatusCommand=command;
			}else if(command==15){
				// only meta events (0xFF) are parsed
				if(channel==15){
					int metatype=bb_Midi.g_ReadByte(stream);
					if(metatype==0){
						p_ReadEventData();
					}else if(metatype==1){
						// Types 1 to 4 read a text payload of the given length; the string is
						// thrown away.
						int len=p_ReadVarLen();
						m_ReadString2(stream,len);
					}else if(metatype==2){
						int len2=p_ReadVarLen();
						m_ReadString2(stream,len2);
					}else if(metatype==3){
						int len3=p_ReadVarLen();
						m_ReadString2(stream,len3);
					}else if(metatype==4){
						int len4=p_ReadVarLen();
						m_ReadString2(stream,len4);
					}else if(metatype==5){
						p_ReadEventData();
					}else if(metatype==6){
						p_ReadEventData();
					}else if(metatype==7){
						p_ReadEventData();
					}else if(metatype==33){
						p_ReadEventData();
					}else if(metatype==47){
						// For type 47 only the length value is read; the loop still ends by stream
						// position.
						p_ReadVarLen();
					}else if(metatype==81){
						// Skips the length byte, joins three data bytes as two-digit hex and
						// converts the result, giving their big-endian value: bytes 7,161,32 give
						// 500000.
						bb_Midi.g_ReadByte(stream);
						String s4="";
						for(int i=0;i<=2;i=i+1){
							int md=bb_Midi.g_ReadByte(stream);
							String q=StdGlobals.right(StdGlobals.hex(md),2);
							s4=s4+(q);
						}
						m_tempo=StdGlobals.hexToDecimal(s4);
					}else if(metatype==84){
						p_ReadEventData();
					}else if(metatype==88){
						// Type 88 skips the length and two bytes, keeps the third in m_BPM and
						// skips the fourth.
						p_ReadVarLen();
						bb_Midi.g_ReadByte(stream);
						bb_Midi.g_ReadByte(stream);
						m_BPM=bb_Midi.g_ReadByte(stream);
						bb_Midi.g_ReadByte(stream);
					}else if(metatype==89){
						p_ReadEventData();
					}else if(metatype==127){
						p_ReadEventData();
					}else{
						// Any other meta type is stepped over using its length prefix.
						p_ReadEventData();
					}
				}
			}
		}while(bb_Midi.g_StreamPos(stream)<(chunkLength+starttrackpos));
		bb_Midi.g_Log("Chunk end");
		return 0;
	}
	/**
	 * Parses every chunk, then rescales, splits, filters and flags the notes. toneDelta shifts
	 * each note by 12 per step before filtering, so a nonzero toneDelta changes which notes
	 * survive the note-number filter.
	 */
	public int p_Load5(String filename,int toneDelta){
		stream=c_CStream.m_ReadFile(filename);
		stream.m_HexEncoded=1;
		m_notes=new MidiNoteList().init();
		m_Messages=new MidiNoteList().init();
		// Each pass reads a four-byte chunk id and then consumes the whole chunk, so reads stay on
		// chunk boundaries until end of stream.
		while(stream.p_Eof()==0){
			int id=p_get32();
			// Header chunk: the format is read and ignored, the track count is logged and the
			// division becomes m_PPQN.
			if(id==1297377380){
				bb_Midi.g_Log("midi chunk");
				chunkLength=p_get32();
				bb_Midi.g_Log("chunk length "+String.valueOf(chunkLength));
				p_get16();
				String formatstr="";
				bb_Midi.g_Log("format = "+formatstr);
				int numtracks=p_get16();
				bb_Midi.g_Log("Num Tracks "+String.valueOf(numtracks));
				int division=p_get16();
				bb_Midi.g_Log("Division "+String.valueOf(division)+" pulses per quarter note");
				m_PPQN=division;
				// The header length includes the six bytes just read as three 16-bit values; only
				// the rest is skipped.
				chunkLength-=6;
				stream.p_Seek(stream.p_Pos()+chunkLength);
			}else{
				if(id==1297379947){
					bb_Midi.g_Log("---------------------------------------------------");
					bb_Midi.g_Log("track chunk"+String.valueOf(stream.p_Pos()));
					p_readtrackdata();
				}else{
					bb_Midi.g_Log("unknown chunk"+String.valueOf(id));
					// An unrecognised chunk is skipped using its own length field.
					chunkLength=p_get32();
					bb_Midi.g_Log("chunk length "+String.valueOf(chunkLength));
					stream.p_Seek(stream.p_Pos()+chunkLength);
				}
			}
			bb_Midi.g_Log("- "+String.valueOf(stream.p_Eof()));
		}
		bb_Midi.g_Log("********************");
		if(m_tempo==0.0f){
			m_tempo=500000.0f;
		}
		bb_Midi.g_Log(String.valueOf(m_tempo));
		MidiNoteEnumerator scaleIterator=m_notes.objectEnumerator();
		while(scaleIterator.hasNext()){
			c_CMidiNote x=scaleIterator.nextObject();
			// Scaled time = ticks * tempo / (1000 * PPQN). With PPQN 480 and tempo 500000, 960
			// ticks become 1000. Lengths are also divided by 30, so 480 ticks become 16 after
			// truncation.
			x.m_startTime=(int)((x.m_startTime/(m_PPQN*2.0f))/(1.0f/(m_tempo/500.0f)));
			x.m_length=(int)((x.m_length/(m_PPQN*2.0f))/(1.0f/(m_tempo/500.0f))/30.0f);
			x.m_note+=toneDelta*12;
		}
		c_CMidiNote prevnote=null;
		MidiNoteEnumerator messageIterator=m_notes.objectEnumerator();
		while(messageIterator.hasNext()){
			c_CMidiNote x2=messageIterator.nextObject();
			// Notes numbered 90 move to m_Messages, and their division by 30 is undone apart from
			// truncation.
			if(x2.m_note==90){
				x2.m_length*=30;
				m_Messages.addLast(x2);
				m_notes.remove(x2);
			}
		}
		MidiNoteEnumerator filterIterator=m_notes.objectEnumerator();
		while(filterIterator.hasNext()){
			c_CMidiNote x3=filterIterator.nextObject();
			// Keeps only notes 84 to 89, 91 and 92. Of those, it drops any note that starts at the
			// same scaled time as the last kept note (prevnote), so each start time keeps the
			// first note seen there.
			if((x3.m_note>=84 && x3.m_note<=89)||x3.m_note==91||x3.m_note==92){
				if(prevnote!=null && (x3.m_startTime-prevnote.m_startTime)==0){
					m_notes.remove(x3);
				}else{
					prevnote=x3;
				}
			}else{
				m_notes.remove(x3);
			}
		}
		prevnote=null;
		int i=0;
		m_StarredCount=0;
		m_FretsCount=0;
		MidiNoteEnumerator flagIterator=m_notes.objectEnumerator();
		while(flagIterator.hasNext()){
			c_CMidiNote x4=flagIterator.nextObject();
			// Notes 91 and 92 stay in the list but get no flags, count or link.
			if(x4.m_note!=91 && x4.m_note!=92){
				i+=1;
				bb_Midi.g_Log(String.valueOf(i)+": "+String.valueOf(x4.m_startTime)+"; note: "+String.valueOf(x4.m_note)+"; velocity: "+String.valueOf(x4.m_velocity));
				// Velocity sets the flags. 20 gives not single and marks a single previous note as
				// startLine; 45 gives not single plus startLine; 100 gives single and keeps its
				// length; 127 gives single, starred and zero length. Velocities of exactly 30 and
				// from 60 to 89 stay single with zero length.
				x4.m_single=1;
				if(x4.m_velocity<30){
					x4.m_single=0;
					if(prevnote!=null && prevnote.m_single==1){
						prevnote.m_startLine=1;
					}
				}
				if(x4.m_velocity>30 && x4.m_velocity<60){
					x4.m_single=0;
					x4.m_startLine=1;
				}
				if(x4.m_velocity<90 || x4.m_velocity>120){
					x4.m_length=0;
				}
				if(x4.m_velocity>120){
					x4.m_starred=1;
				}
				if(x4.m_starred!=0){
					m_StarredCount+=1;
				}
				if(x4.m_note==89){
					m_FretsCount+=1;
				}
				// Chains consecutive non-single notes through m_next. A startLine note is never
				// linked from the note before it, so it opens a new chain, but it can still link
				// forward.
				if(prevnote!=null && prevnote.m_single==0 && x4.m_single==0 && x4.m_startLine==0){
					prevnote.m_next=x4;
				}
				prevnote=x4;
			}
		}
		bb_Midi.g_Log("StarredCount = "+String.valueOf(m_StarredCount));
		bb_Midi.g_Log("FretsCount = "+String.valueOf(m_FretsCount));
		return 0;
	}
}
