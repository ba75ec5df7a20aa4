/*
 * Plays a stream of audio packets through a single Android AudioTrack owned by one shared
 * instance. Callers call start() to launch a playback thread, hand packets to play(), which queues
 * them only while playing, and call stop() to end playback. The thread polls the queue and passes
 * each packet to checkAudioTrack, which reads its header and rebuilds the track and buffers when
 * the format changes. playAudio then copies or ADPCM-decodes the payload and writes it. Packet
 * length selects the layout: 167 bytes is a 7-byte header plus ADPCM data, 647 is a 7-byte header
 * plus 640 PCM bytes, and 655 puts an 8-byte prefix before that header. The track and buffers are
 * swapped under the instance lock.
 */
package com.evmevex.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.evmevex.mindeye.codec.ADPCMDecode;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioPlay {
	
	/**
	 * The single shared instance returned by getInstance; the constructor is private.
	 */
	private static AudioPlay audioPlayIns = new AudioPlay();
	private static Object sendDevLoginLock = new Object();
	/**
	 * The playback thread reads this on every loop pass, and clearing it ends that thread.
	 */
	private volatile boolean isPlaying = false;
	/**
	 * Marks the current playback thread; a thread that no longer matches leaves its loop even
	 * while isPlaying is true.
	 */
	private volatile Thread playThread;
	private AudioTrack audioTrack;
	private int audioTime = -1; 
	/**
	 * The format from the last header, -1 until the first packet arrives; if a new header differs,
	 * checkAudioTrack rebuilds the track.
	 */
	private int audioType = -1;
	private int audioCycle = -1;
	private int audioBit = -1;
	private int audioChannel = -1;
	/**
	 * Bytes per packet payload: blockBuff holds this many and adpcmBuff a quarter, e.g. 640 and
	 * 160.
	 */
	private int audioBlock = -1;
	private ConcurrentLinkedQueue<byte[]> audioData = new ConcurrentLinkedQueue<byte[]>();
	private byte[] adpcmBuff;
	private byte[] blockBuff ;
	private ADPCMDecode adpcm = new ADPCMDecode(0);
	
	private AudioPlay(){
		
	}
	
	public static AudioPlay getInstance(){
		return audioPlayIns;
	}
	public boolean isPlay(){
		return isPlaying;
	}
	
	/**
	 * Packets arriving while stopped are dropped; otherwise the array itself is queued.
	 */
	public void play(byte[] data){
		if ( isPlaying ){
			audioData.offer(data);
		}		
	}
	
	
	
	/**
	 * A second call while already playing is ignored.
	 */
	public void start(){
		if ( !isPlaying ){			
			isPlaying = true;
			playThread = new Thread(playRunnable);
			playThread.start();
		}
	}

	
	/**
	 * Only clears the flag; the thread sees it on its next pass, then empties the queue and
	 * releases the track.
	 */
	public void stop(){
		isPlaying = false;

	}

	Runnable playRunnable = new Runnable() {
		
		
		@Override
		public void run() {
			while ( isPlaying && playThread == Thread.currentThread() ){				
				byte[] head = audioData.poll();
				// When the queue is empty, waits up to 1 ms on the instance monitor, which nothing
				// in this file notifies, so this is a short pause before one more poll; an
				// interrupt goes straight back to the loop test.
				if (head == null) {
					synchronized (AudioPlay.this) {
					     try {
					          AudioPlay.this.wait(1);
					     } catch (InterruptedException e) {
					          continue;
					     }
					}
	               head = audioData.poll();
				}
				if ( head != null ){
					checkAudioTrack( head );
					playAudio( head );
				}
			}
			// Leftover packets are discarded so that a later start does not play old audio.
			audioData.clear();
			
			synchronized (AudioPlay.this) {
				if (audioTrack != null) {
					audioTrack.stop();
					audioTrack.release();
					audioTrack = null;
				}
			}
		}

		private void playAudio(byte[] head) {
			if ( isPlaying ) {
				if ( null != audioTrack ){
					System.out.println("===音频head_length02====="+head.length);
					// For a 167-byte packet, the 160 bytes after the 7-byte header are decoded;
					// with audioBlock 640 the check 640/4 <= 160 holds.
					if ( 167 == head.length && audioBlock/4 <= head.length - 7 ){
						System.arraycopy(head, 7, adpcmBuff, 0, audioBlock/4);
							int len = adpcm.decodeData(adpcmBuff,blockBuff);
							synchronized ( AudioPlay.this ) {
								if ( audioTrack != null && len > 0 && len <= blockBuff.length ){							
									audioTrack.write(blockBuff, 0, len);
									audioTrack.flush();
								 }
							}
					}
					else if ( 655 == head.length ){
						// A 655-byte packet is an 8-byte prefix, a 7-byte header and 640 bytes of
						// payload, copied from offset 15; it is played only when the header type
						// is 2.
						if ( 2 == audioType && audioBlock <= head.length - 15 )
						{
							System.arraycopy(head, 15, blockBuff, 0, audioBlock);
							synchronized ( AudioPlay.this ) {
								if ( audioTrack != null ){
									// Writes a fixed 640 bytes whatever audioBlock is.
									audioTrack.write(blockBuff, 0, 640);
									audioTrack.flush();
								}
							}
						}						
					}					
					else if ( 647 == head.length && audioBlock <= head.length - 7 ){
						System.arraycopy(head, 7, blockBuff, 0, audioBlock);
						synchronized ( AudioPlay.this ) {
							if ( audioTrack != null ){
								audioTrack.write(blockBuff, 0, 640);
								audioTrack.flush();
							}
						}
					}
				}			
			}
		}

		private void checkAudioTrack(byte[] head) {
		
			if( 167 == head.length ){
				// Header: type, sample rate (2 bytes), bits, channels, block size (2 bytes)
				int inType     = head[0] & 0xff;
				// Big-endian 16-bit sample rate: bytes 0x1F and 0x40 give 8000, which becomes the
				// AudioTrack rate.
				int inCycle  = ( ( (head[1] & 0xff) << 8 ) | (head[2] & 0xff) );
				int inBit         = head[3] & 0xff;
				int inChannel = head[4] & 0xff;
				int inBlock    =  ( ( (head[5] & 0xff) << 8 ) | (head[6] & 0xff) );
			
			// Block size is not part of this test, so a change in block size alone only resizes
			// the buffers below.
			if ( inType != audioType || inCycle != audioCycle || inBit != audioBit || inChannel != audioChannel 
				|| null == audioTrack ){
				audioType = inType;				
				audioCycle = inCycle;
				audioBit = inBit;
				audioChannel = inChannel;
				
				synchronized ( AudioPlay.this ) {
					if ( audioTrack != null ){
						audioTrack.stop();
						audioTrack.release();						
						audioTrack = null;
					}
					// The track is always 16-bit PCM with default channel output and a 40000-byte
					// buffer; only the sample rate comes from the header, while the bit and
					// channel fields only trigger a rebuild.
					int bufsize  = 40000;
				    audioTrack = new AudioTrack(        
				                AudioManager.STREAM_MUSIC,        
				                audioCycle,        
				                AudioFormat.CHANNEL_OUT_DEFAULT,         
				                AudioFormat.ENCODING_PCM_16BIT,        
			                    bufsize,        
			                    AudioTrack.MODE_STREAM);
				    audioTrack.play();
				}
		    }
				audioBlock   = inBlock;
				synchronized ( AudioPlay.this ) {
					// The buffers are reallocated under the lock only when the block size changes,
					// and adpcmBuff is sized at a quarter of blockBuff.
					if ( blockBuff == null || blockBuff.length != audioBlock ){
						blockBuff = new byte[audioBlock];
						adpcmBuff = new byte[audioBlock/4];
					}
				}
			}
			if( 647 == head.length ){
				int inType     = head[0] & 0xff;
				int inCycle  = ( ( (head[1] & 0xff) << 8 ) | (head[2] & 0xff) );
				int inBit         = head[3] & 0xff;
				int inChannel = head[4] & 0xff;
				int inBlock    =  ( ( (head[5] & 0xff) << 8 ) | (head[6] & 0xff) );
			
			if ( inType != audioType || inCycle != audioCycle || inBit != audioBit || inChannel != audioChannel 
				|| null == audioTrack ){
				audioType = inType;				
				audioCycle = inCycle;
				audioBit = inBit;
				audioChannel = inChannel;

				
				synchronized ( AudioPlay.this ) {
					if ( audioTrack != null ){
						audioTrack.stop();
						audioTrack.release();						
						audioTrack = null;
					}
					int bufsize  = 40000;
				    audioTrack = new AudioTrack(        
				                AudioManager.STREAM_MUSIC,        
				                audioCycle,        
				                AudioFormat.CHANNEL_OUT_DEFAULT,     
				                AudioFormat.ENCODING_PCM_16BIT,        
				                bufsize,        
				                AudioTrack.MODE_STREAM);
				    audioTrack.play();
				}
			}
				audioBlock   = inBlock;				
				synchronized ( AudioPlay.this ) {
					if ( blockBuff == null || blockBuff.length != audioBlock ){
						blockBuff = new byte[audioBlock];
						adpcmBuff = new byte[audioBlock/4];
					}
				}
			}
			if( 655 == head.length ){
				// Same header as above, starting at offset 8
				int inType     = head[8] & 0xff;
				int inCycle  = ( ( (head[9] & 0xff) << 8 ) | (head[10] & 0xff) );
				int inBit         = head[11] & 0xff;
				int inChannel = head[12] & 0xff;
				int inBlock    =  ( ( (head[13] & 0xff) << 8 ) | (head[14] & 0xff) );
			
			if ( inType != audioType || inCycle != audioCycle || inBit != audioBit || inChannel != audioChannel 
				|| null == audioTrack ){
				audioType = inType;				
				audioCycle = inCycle;
				audioBit = inBit;
				audioChannel = inChannel;
				audioBlock   = inBlock;
				synchronized ( AudioPlay.this ) {
					if ( audioTrack != null ){
						audioTrack.stop();
						audioTrack.release();						
						audioTrack = null;
					}
					int bufsize  = 40000;
				    audioTrack = new AudioTrack(        
				                AudioManager.STREAM_MUSIC,        
				                audioCycle,        
				                AudioFormat.CHANNEL_OUT_DEFAULT,           
				                AudioFormat.ENCODING_PCM_16BIT,        
				                bufsize,        
				                AudioTrack.MODE_STREAM);
				    audioTrack.play();
				}
			}
				audioBlock   = inBlock;				
				synchronized ( AudioPlay.this ) {
					if ( blockBuff == null || blockBuff.length != audioBlock ){
						blockBuff = new byte[audioBlock];
						adpcmBuff = new byte[audioBlock/4];
					}
				}
			}

		}	
	};

}
