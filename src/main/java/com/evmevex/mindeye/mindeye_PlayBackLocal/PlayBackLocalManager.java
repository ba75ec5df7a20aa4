/*
 * Plays back a locally stored recording by reading it on a background thread, splitting it into
 * records and turning each record's payload into video or audio objects queued for VideoPlayer.
 * The file starts with two 4-byte times, followed by records made of a position, a key-frame flag,
 * a payload length and the payload. Callers set the path and handler, then call start for a first
 * pass, or setSeekBarPosition and afterSeekStart to resume from a seek. The static videoState is
 * shared by every instance. The reader loop reads it live to pause, while the value captured at
 * thread start decides which records are handled.
 */
package com.evmevex.mindeye.mindeye_PlayBackLocal;

import android.os.Handler;

import com.evmevex.mindeye.mindeye_PlayBackLocal.audio.AudioData;
import com.evmevex.mindeye.mindeye_PlayBackLocal.video.VideoInfo;
import com.evmevex.mindeye.mindeye_PlayBackLocal.video.VideoPlayer;
import com.evmevex.mindeye.protocol.message.MessageID;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.CharacterCodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.proxy.utils.ByteUtilities;

public class PlayBackLocalManager {
	/**
	 * Shared by all instances and read by the reader thread without locking, hence volatile. pause
	 * and continuePlay write it, and start and afterSeekStart hand its current value to the reader
	 * as a fixed mode.
	 */
	public static volatile int videoState;
	public static final int PLAYING=0;
	public static final int PAUSE=1;
	public static final int AFTER_PAUSE_CONTINUE=2;
	public static final int SEEKTO=3;
	public static final int FIRST_PLAY=4;
	private VideoPlayer videoPlayer=new VideoPlayer();	
	private Handler showVideoHandler;
	private String videoPath;
	private AudioData audioData;
	/**
	 * Polled by the reader loop once per record. readFromSDCard resets it to false when it begins,
	 * so a stop request only takes effect once the loop is running.
	 */
	private volatile boolean isStopReadSD;
	/**
	 * position is the last record position read, nextPosition is the key-frame target of a seek,
	 * and seekBarPosition is the seek progress passed on by afterSeekStart.
	 */
	private int position,nextPosition,seekBarPosition;
	private IoBuffer ioBuffer;
		
	public void start(){
		if(videoPath!=null && !"".equals(videoPath)){			
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The mode is captured as a snapshot here; later pause or continue calls
					// affect only the loop's pause check, not which records get handled.
					readFromSDCard(videoPath,videoState,0);							
				}
			}).start();
			
			// The player is started on the caller's thread without waiting for the reader thread
			// to produce any data.
			videoPlayer.start();
		}
	}
		
	/**
	 * Same as start but passes seekBarPosition, which the SEEKTO branch scales to pick a key
	 * frame. Records are only handled if the state is SEEKTO and an earlier FIRST_PLAY pass filled
	 * the key-frame list.
	 */
	public void afterSeekStart(){
		
		if(videoPath!=null && !"".equals(videoPath)){			
			new Thread(new Runnable() {
				@Override
				public void run() {
					readFromSDCard(videoPath,videoState,seekBarPosition);							
				}
			}).start();
			
			videoPlayer.start();
		}
	}
	
	/**
	 * Stops only the player; the reader thread keeps going until setStopReadSD(true) or the end of
	 * the file.
	 */
	public void stop(){
		if(videoPlayer!=null){
			videoPlayer.stop();
		}			
	}
			
	public void pause(){
		// While this holds, the reader loop sleeps 100 ms per pass without reading.
		videoState=PAUSE;	
	}
	
	public void continuePlay(){
		// Any value other than PAUSE lets the reader loop read again.
		videoState=AFTER_PAUSE_CONTINUE;
	}
	
	
	/**
	 * Reads the two big-endian ints at the start of the file and returns end minus start, so 1000
	 * and 61000 give 60000. Returns 0 for a null or empty path, a missing file or a read failure.
	 */
	public int getVideoTimeLength(String videoPath){
		if(videoPath==null || "".equals(videoPath))
			return 0;
		
		RandomAccessFile in = null;
		try {
			in = new RandomAccessFile(videoPath, "r");
			try {
				int startTime=in.readInt();
				int endTime=in.readInt();
				int totalTime=endTime-startTime;
				System.out.println("getVideoTimeLength==startTime "+startTime);
				System.out.println("getVideoTimeLength==endTime "+endTime);
				System.out.println("getVideoTimeLength==totalTime "+totalTime);
				in.close();
				return totalTime;
			} catch (IOException e) {
				e.printStackTrace();
				try {
					in.close();					
					return 0;
				} catch (IOException e1) {	
					e1.printStackTrace();					
				}					
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();			
		}
		
		return 0;
	}
	
	
	/**
	 * Reads records until the end of the file, a stop request or an out-of-range length. The
	 * videoState parameter hides the static field, so the switch below uses this fixed copy.
	 */
	private void readFromSDCard(String videoPath,int videoState,int progress) {
        
		File videoFile=new File(videoPath);
		
		if(!videoFile.exists())
			return;
		
		BufferedInputStream  input=null;
		ByteArrayOutputStream baos=null;		
		
		try {
			input=new BufferedInputStream (new FileInputStream(videoFile));
			byte[] buffer_position=new byte[4];
			byte[] buffer_iskey_flag=new byte[4];
			byte[] buffer_packageLen = new byte[4];
			int packageLen=1024;
			byte[] buffer_dataLen=new byte[1024];
			int len=0;
			isStopReadSD=false;
			boolean isBeginHandleData=false;
			
			
			baos = new ByteArrayOutputStream();
			try {
				// skip the start and end time header
				int headerLen=8;
				input.skip(headerLen);
					
				// each record: position, key frame flag, data length, data
				while(len!=-1 && !isStopReadSD){
					// The class field is named explicitly so pause requests made after the thread
					// started are seen.
					if(PlayBackLocalManager.videoState==PAUSE){
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if(PlayBackLocalManager.videoState!=PAUSE){							
						//控制播放进度条位置
						try {
							// Each 4-byte field goes through baos before conversion. If read
							// returns -1, nothing is written, the array is empty and the field
							// keeps its previous value.
							len = input.read(buffer_position);
							if(len != -1)
								baos.write(buffer_position, 0, buffer_position.length);
						}catch(IOException e){
							e.printStackTrace();
						}
						byte[] array_position = baos.toByteArray();
						if (array_position.length != 0) {
							position = ByteUtilities.makeIntFromByte4(array_position);
						}
						baos.flush();
						baos.reset();
						
						//判读该帧是否为关键帧
						try {
							len = input.read(buffer_iskey_flag);
							if(len != -1)
								baos.write(buffer_iskey_flag, 0, buffer_iskey_flag.length);
						}catch(IOException e){
							e.printStackTrace();
						}
						byte[] array_iskey_flag = baos.toByteArray();
						if (array_iskey_flag.length != 0) {
							int iskey_flag = ByteUtilities.makeIntFromByte4(array_iskey_flag);
							// The list filled here is what the SEEKTO branch searches, so a seek
							// needs an earlier FIRST_PLAY pass over the file.
							if(videoState==FIRST_PLAY && iskey_flag==1){//只第一次添加关键帧所在的播放进度条位置
								VideoPlayer.allKeyFramePositionList.add(position);
								System.out.println("VideoPlayer.position  "+position);							
							}
						}
						baos.flush();
						baos.reset();
						
						try {
							len = input.read(buffer_packageLen);
							if(len != -1)
								baos.write(buffer_packageLen, 0, buffer_packageLen.length);
						}catch(IOException e){
							e.printStackTrace();
						}
						byte[] array_packageLen = baos.toByteArray();
						if (array_packageLen.length != 0) {
							packageLen = ByteUtilities.makeIntFromByte4(array_packageLen);
						}
						baos.flush();
						baos.reset();
						
						// A negative length, or one larger than the whole file, cannot be a real
						// record, so reading stops instead of allocating that buffer.
						if(packageLen<0 || packageLen>videoFile.length()){
							break;
						}
						
						try {
							// Sized to this record's length, so the wrapped buffer's limit equals
							// the payload length that handleData uses as dataLen.
							buffer_dataLen=new byte[packageLen];  
							len = input.read(buffer_dataLen);
							if(len != -1)
								baos.write(buffer_dataLen, 0, packageLen);
						}catch(IOException e){
							e.printStackTrace();
						}
						
						baos.flush();
						baos.reset();
						
						switch(videoState){
							case FIRST_PLAY:
								ioBuffer=IoBuffer.wrap(buffer_dataLen);
								handleData(ioBuffer, position);
								break;
								
							case SEEKTO:
								// latest key frame before the seek target
								for(int m=VideoPlayer.allKeyFramePositionList.size();m>0;m--){
									if(progress*10<50){
										nextPosition = 0;
									}else if(progress*10-50>VideoPlayer.allKeyFramePositionList.get(m-1)){
										nextPosition=VideoPlayer.allKeyFramePositionList.get(m-1);						
										break;
									}
								}
								// Records before the chosen key frame are read but dropped; once a
								// record with that exact position appears, it and every later
								// record are handled.
								if(position==nextPosition){
									isBeginHandleData=true;						                
								}
								if(isBeginHandleData){						                	
									IoBuffer ioBuffer=IoBuffer.wrap(buffer_dataLen);						                	
									handleData(ioBuffer, position);
								}
								break;
								
							// In PLAYING or any other mode, records are read through without being
							// handled.
							case PLAYING:
							default:
								break;
								
						}					            
					}				
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		}
	    finally {
				if (input != null) {
					try {
						input.close();
					} catch (final IOException ioe) {
						ioe.printStackTrace();
					}
				}
			
				if (baos!= null) {
					try {
						baos.close();
					} catch (final IOException ioe) {
						ioe.printStackTrace();
					}
				}	
				   
		}			
		
	}
	
	/**
	 * Parses one payload: a 2-byte message id, a message type byte and a protocol type byte, then
	 * a header that depends on the id. Video headers total 20 bytes and audio headers 11, counting
	 * those four, so the rest up to the limit is data. For example, a 1020-byte video payload
	 * yields 1000 data bytes. Other ids are ignored.
	 */
	public void handleData(Object obj,int position) throws CharacterCodingException{
		IoBuffer buf = (IoBuffer) obj;
		
		buf.mark();

		System.out.println("++++++++++++++++++++"+buf);
		// The limit is the whole payload length, because the buffer wraps an array sized exactly
		// to the record.
		int dataLen=buf.limit();
		System.out.println(" =========== dataLen "+dataLen);
		short msgID=buf.getShort();
		System.out.println(" =========== msgID "+msgID);
		byte mesType=buf.get();
		System.out.println(" =========== mesType "+mesType);
		byte protocolType=buf.get();
		System.out.println(" =========== protocolType "+protocolType);
		
		if(msgID==MessageID.VIDEO_DATA_MSG_ID){//获取视频帧数据
			int year=buf.getShort();
			System.out.println(" =========== year "+year);
			int month=buf.get();
			System.out.println(" =========== month "+month);
			int day=buf.get();
			System.out.println(" =========== day "+day);
			int hour=buf.get();
			System.out.println(" =========== hour "+hour);
			int minute=buf.get();
			System.out.println(" =========== minute "+minute);
			int second=buf.get();
			System.out.println(" =========== second "+second);
			int millSec=buf.getShort();
			System.out.println(" =========== millSec "+millSec);
			int codecType=buf.get();
			System.out.println(" =========== codecType "+codecType);
			
			int isKey=buf.get();
			System.out.println(" =========== isKey "+isKey);
			int imgWidth=buf.getShort();
			System.out.println(" =========== imgWidth "+imgWidth);
			int imgHeigth=buf.getShort();
			System.out.println(" =========== imgHeigth "+imgHeigth);
			int frameRate=buf.get();
			System.out.println(" =========== frameRate "+frameRate);
			
				
			int dataLength=dataLen-20;
			System.out.println(" ********** dataLen "+dataLen);
			byte[] b=new byte[dataLength];
			// Copies the frame bytes into their own array, so VideoInfo holds only the data past
			// the header.
			buf.get(b);
			
			
			VideoInfo videoInfo=new VideoInfo();
			videoInfo.setDataLen(dataLen);
			videoInfo.setMessageID(msgID);
			videoInfo.setMesType(mesType);
			videoInfo.setProtocolType(protocolType);					
			videoInfo.setYear(year);
			videoInfo.setMonth(month);
			videoInfo.setDay(day);					
			videoInfo.setHour(hour);
			videoInfo.setMinute(minute);
			videoInfo.setSecond(second);
			videoInfo.setMillSec(millSec);
			videoInfo.setCodecType(codecType);
			videoInfo.setIsKey(isKey);					
			videoInfo.setImgWidth(imgWidth);
			videoInfo.setImgHeigth(imgHeigth);
			videoInfo.setFrameRate(frameRate);
			videoInfo.setData(b);
			
			try {
				
				VideoPlayer.videoDataQueue.put(videoInfo);
			} catch (InterruptedException e) {				
				e.printStackTrace();
			}
			
			// Only video packets are counted; audio records leave this count unchanged.
			VideoPlayer.videoPacketCount++;
						
		}else if(msgID==MessageID.AUDIO_DATA_MSG_ID){//获取语音帧数据
			
			int voiceType=buf.get();
			System.out.println("==================voiceType "+voiceType);
			int cyhz=buf.getShort();
			System.out.println("==================cyhz "+cyhz);
			int cylv=buf.get();
			System.out.println("==================cylv "+cylv);
			int channelNum=buf.get();
			System.out.println("==================channelNum "+channelNum);
			int blockSize=buf.getShort();
			System.out.println("==================blockSize "+blockSize);
			
			int dataLength=dataLen-11;
			byte[] b=new byte[dataLength];
			buf.get(b);
			System.out.println("==================b "+b);
			
			audioData=new AudioData();
			audioData.setVoiceType(voiceType);
			audioData.setCyhz(cyhz);
			audioData.setCylv(cylv);
			audioData.setChannelNum(channelNum);
			audioData.setBlockSize(blockSize);
			audioData.setAudioData(b);
			
			try {
				// Audio goes into the same queue as video, so the consumer receives both in the
				// order the reader found them in the file.
				VideoPlayer.videoDataQueue.put(audioData);
			} catch (InterruptedException e) {				
				e.printStackTrace();
			}
				
		}
	
	}

	
	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}


	public static int getVideoState() {
		return videoState;
	}


	public static void setVideoState(int videoState) {
		PlayBackLocalManager.videoState = videoState;
	}


	public Handler getShowVideoHandler() {
		return showVideoHandler;
	}


	/**
	 * Also passes the handler on to the player, which is created with this object.
	 */
	public void setShowVideoHandler(Handler showVideoHandler) {
		this.showVideoHandler = showVideoHandler;
		if(videoPlayer!=null){
			videoPlayer.setVideoHandler(showVideoHandler);
		}
	}

	public boolean isStopReadSD() {
		return isStopReadSD;
	}


	public void setStopReadSD(boolean isStopReadSD) {
		this.isStopReadSD = isStopReadSD;
	}


	public int getSeekBarPosition() {
		return seekBarPosition;
	}


	public void setSeekBarPosition(int seekBarPosition) {
		this.seekBarPosition = seekBarPosition;
	}

	
}
