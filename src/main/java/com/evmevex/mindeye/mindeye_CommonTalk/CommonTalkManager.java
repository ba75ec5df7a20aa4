/*
 * Captures microphone audio as 8000 Hz mono 16-bit PCM on a RecordThread, halves each sample and,
 * in silent mode, zeroes it. Each block is then encoded with Speex (voiceType 0) or ADPCM
 * (voiceType 1) into a 1505 request sent through the shared CommunicationManager. start creates
 * and launches a new recording thread. stop sends a 1531 request on its own thread, clears isRun
 * so the loop ends, and empties the packet queue. When its loop ends, the thread stops and
 * releases the recorder and the Speex encoder. The running thread reads the connection, device,
 * channel, account, voice type and flag fields. When isEncodeAudio is false, nothing is sent.
 */
package com.evmevex.mindeye.mindeye_CommonTalk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.evmevex.mindeye.codec.ADPCMEncode;
import com.evmevex.mindeye.codec.SpeexEncode;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.request_entity.Request1505Entity;
import com.evmevex.mindeye.protocol.request_entity.Request1531Entity;
import com.evmevex.mindeye.protocol.request_message.Request1505Message;
import com.evmevex.mindeye.protocol.request_message.Request1531Message;

import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.mina.core.buffer.IoBuffer;

public class CommonTalkManager {
	private CommunicationManager communicationManager;
	private String deviceID;
	private String channelNo;
	private String account;
	private boolean isEncodeAudio;
	private AudioRecord audioRecord;
	private boolean isCollectSilent;
	private int bufferSize;
	private RecordThread recordThread;
	private ArrayList<byte[]> byteList = new ArrayList<byte[]>();
	
	private SpeexEncode speexEncode = new SpeexEncode(0);
	private ADPCMEncode aDPCMEncode = new ADPCMEncode(0);
	private int voiceType;
	
	/**
	 * @category 协议管理器
	 * */
	private ProtocalManager protocolManager = new ProtocalManager();
	
	public void start() {
		// speexEncode is set to null when a recording thread finishes, so a later start builds a
		// new encoder.
		if(speexEncode == null) {
			speexEncode = new SpeexEncode(0);
		}
		recordThread = new RecordThread();
		recordThread.start();
	}
	
	public void stop() {
		// The 1531 request carries device, channel and account, and it is built before the
		// recording loop is told to stop.
		sendStopTalkRequest1531(deviceID, channelNo, account);
		
		if(recordThread != null) {
			recordThread.isRun = false;
			// Cleared under the queue's own lock because the recording thread adds and removes
			// entries under that same lock.
			if(recordThread.packetQueue != null && recordThread.packetQueue.size() > 0) {
				synchronized(recordThread.packetQueue) {
					recordThread.packetQueue.clear();
				}
			}
			
			// Only the reference is dropped here; the thread itself exits at its next isRun check,
			// after its current read returns.
			recordThread = null;
		}
	}
	
	private void sendStopTalkRequest1531(String deviceID, String channelNo, String account) {
		final IoBuffer ib1531 = createRequest1531IoBuffer(deviceID, channelNo, account);
		
		// The send runs on a new thread, so stop returns without waiting for the network, and the
		// connection must be active at that moment for anything to be sent.
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				if(communicationManager != null && communicationManager.getConnector() != null 
						&& communicationManager.getConnector().isActive()) {
					communicationManager.sendData(ib1531);
				}
			}
		});
		
		thread.start();
	}
	
	private IoBuffer createRequest1531IoBuffer(String deviceID, String channelNo, String account) {
		Request1531Entity r1531e = new Request1531Entity(deviceID, channelNo, account);
		Request1531Message r1531m = new Request1531Message();
		r1531m.setRequest1531Entity(r1531e);
		protocolManager.setMessage(r1531m);
		IoBuffer ioBuffer = protocolManager.getIoBuffer();
		System.out.println("===ioBuffe 1531r===" + " " +ioBuffer);
		
		return ioBuffer;
	}
	
	private void voiceEncode(int blockSize, byte[] b) {
		System.out.println("voiceEncode voiceType==========================" + voiceType);
		
		if(isEncodeAudio) {
			if(voiceType == 0) {
				// The Speex output buffer is sized at an eleventh of the input, e.g. 960 / 11 = 87
				// bytes for a 960-byte block.
				byte[] outData = new byte[blockSize / 11];
				System.out.println("voiceEncodeHandler bs/11==========================" + bufferSize / 11);
				int r = speexEncode.encodeData(b, outData);
				
				if(r > 0) {
					// The 1505 fields are codec type, 8000 Hz rate, 16-bit samples, 1 channel, the
					// raw PCM byte count and the encoded data.
					IoBuffer ib1505 = get1505ReqMessage(0, 8000, 16, 
	        				1, blockSize, outData);
					
					System.out.println("voiceEncodeHandler blockSize======================= " + blockSize);
                    System.out.println("voiceEncodeHandler r======================= " + r);
					
	        		communicationManager.sendData(ib1505);
				}
			} else if(voiceType == 1) {
				// ADPCM stores each 16-bit sample in 4 bits, a 4:1 ratio, so 960 input bytes need
				// 240 output bytes.
				byte[] outData = new byte[blockSize / 4];
				int r = aDPCMEncode.encodeData(b, outData);
				
				System.out.println("adpcm r==========================" + r);
				
				if(r > 0) {
					IoBuffer ib1505 = get1505ReqMessage(1, 8000, 16, 
	        				1, blockSize, outData);
	        		communicationManager.sendData(ib1505);
				}
			} else if(voiceType == -1) {
			} 
		}
	}
	
	/**
	 * Splits into chunks of splitSize bytes with a shorter last chunk; 10 bytes at size 4 give 3
	 * views (limits 4, 8, 10) and lengths 4, 4, 2. Empty input gives an empty list, and a
	 * splitSize of zero throws on the division. The returned list is the shared byteList, cleared
	 * on each call.
	 */
	public ArrayList<byte[]> splitData(byte[] bigByte, int splitSize) {
		byteList.clear();
		IoBuffer bigData = IoBuffer.wrap(bigByte);
		int size = (bigData.limit() + splitSize -1) / splitSize;
		IoBuffer [] ret = new IoBuffer[size];
		size = 0;
		for (int i = 0; i < ret.length; ++i) {
			ret[i] = bigData.duplicate();
			ret[i].position(size);
			size += splitSize;
			ret[i].limit(size < bigData.limit() ? size : bigData.limit());
		}
		
		/**
		 * @function 根据splitSize大小，将语音分包
		 * */
		for(int j=0; j<ret.length; j++) {
			// The limit minus the chunk's start offset gives this chunk's length, which is shorter
			// only for the last chunk.
			int len = ret[j].limit() - splitSize * j;
			byte[] smallByte = new byte[len];
			System.out.println("byteList=======smallByte size " + smallByte.length);
			
			ret[j].get(smallByte);
			byteList.add(smallByte);
		}
		
		return byteList;
	}

	/**
	 * The ints are narrowed to byte or short for the entity fields, so values beyond those ranges
	 * wrap.
	 */
	public IoBuffer get1505ReqMessage(int voiceType, int cyhz, int cylv, int channelNum, 
			int blockSize, byte[] audioData) {
		/**
		 * @category 该处理独立处理request message
		 * */
		Request1505Entity r1505e = new Request1505Entity();
    	r1505e.setVoiceType((byte)voiceType);
    	r1505e.setCyhz((short)cyhz);
    	r1505e.setCylv((byte)cylv);
    	r1505e.setChannelNum((byte)channelNum);
    	r1505e.setBlockSize((short)blockSize);
    	r1505e.setAudioData(audioData);
    	
    	Request1505Message 	r1505m = new Request1505Message();
    	r1505m.setRequest1505Entity(r1505e);
    	protocolManager.setMessage(r1505m);
    	IoBuffer ioBuffer = protocolManager.getIoBuffer();
			
		return ioBuffer;
	}
	
	public class RecordThread extends Thread {
		private static final int SAMPLE_RATE_IN_HZ = 8000;
		/**
		 * @category 语音消息队列
		 * */
		private LinkedList<byte[]> packetQueue = new LinkedList<byte[]>();
		private byte[] bytes_pkg;
		private volatile boolean isRun = false;
		private int LENGTH;
		
		/**
		 * Runs on the creating thread: sets the outer bufferSize to the platform minimum and
		 * builds a new AudioRecord for each session.
		 */
		public RecordThread() {
			bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, 
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) ;
			System.out.println("RecordThread======bs " + bufferSize);
			
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, 
					AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		}
		
		/**
		 * 将每个16位小端样本的值减半
		 * */
		void calc1(byte [] lin, int off,int len)
		{
			int i,j;
			   
			// i + 1 < len skips a trailing odd byte, so a sample is never read past the range.
			for (i = 0;i + 1 < len;i += 2)
			{
			
			// The unsigned low byte joined with the sign-extended high byte gives the signed
			// sample; bytes 0x00, 0x80 give -32768, halved to -16384 and written back as 0x00,
			// 0xC0.
			j=(lin[i+off] & 0xff) | (lin[i+off+1] << 8);
			
			lin[i+off] =(byte)(j>>1);
			lin[i+off+1] =(byte)(j>>9);
			}
			
			
		}
		
		@Override
		public void run() {
			super.run();
			
			// Caps each read at 960 bytes, i.e. 480 samples or 60 ms at 8000 Hz.
			if(bufferSize > 960) {
				bufferSize = 960;
			}
			
			// If the recorder failed to initialize, run returns at once and sends nothing.
			if(audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
				audioRecord.startRecording();
				
				System.out.println("r=========voiceType " + voiceType);
				
				byte[] buffer = new byte[bufferSize];
				isRun = true;
				
				while(isRun) {
					int r = audioRecord.read(buffer, 0, bufferSize);
					
					System.out.println("r========= " + r );
					
					calc1(buffer,0,bufferSize);
					
					if (r > 0 && r >0) {
						// Cloned because buffer is reused by the next read while the queue keeps
						// this block.
						bytes_pkg = buffer.clone();
						
						// Silent mode keeps sending packets of the same length, but filled with
						// zeros.
						if(isCollectSilent) {
							for (int i = 0; i < bytes_pkg.length; i++) {
								bytes_pkg[i] = 0;
							}
						}
						
						byte[] first;
						synchronized(packetQueue) {
							if(packetQueue.size() >= 2) {
								packetQueue.removeFirst();
							}
							
							packetQueue.add(bytes_pkg);
							
							// Because the head is taken after adding, the first block is encoded
							// on both of the first two passes, and each later pass encodes the
							// block read one pass earlier.
							first = packetQueue.getFirst();
						}
						
						// r, the byte count from the read, becomes the block size in the 1505
						// request.
						voiceEncode(r, first);
					}
				}
				
				// Reached only after stop clears isRun; the released recorder stays in the field
				// until the next RecordThread replaces it.
				if(audioRecord != null) {
					audioRecord.stop();
					audioRecord.release(); //releases resources associated with the object
				}
				
				if(speexEncode != null) {
					speexEncode.releaseSpeexEncode();
					speexEncode = null;
					System.out.println("===============release speexEncode编码");
				}
			}
		}
	}

	
	
	/**
	 * @category 语音类型
	 * */
	public int getVoiceType() {
		return voiceType;
	}

	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public boolean isEncodeAudio() {
		return isEncodeAudio;
	}

	public void setEncodeAudio(boolean isEncodeAudio) {
		this.isEncodeAudio = isEncodeAudio;
	}

	public AudioRecord getAudioRecord() {
		return audioRecord;
	}

	public void setAudioRecord(AudioRecord audioRecord) {
		this.audioRecord = audioRecord;
	}

	public boolean isCollectSilent() {
		return isCollectSilent;
	}

	public void setCollectSilent(boolean isCollectSilent) {
		this.isCollectSilent = isCollectSilent;
	}


}
