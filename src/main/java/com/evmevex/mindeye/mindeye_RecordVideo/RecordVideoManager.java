/*
 * Saves byte frames taken from the shared static queue into a .x264 file under external storage,
 * with an 8-byte header at the start of the file. startRecordVideo builds a RecordVideoRunnable,
 * whose constructor chooses the file name, opens the file and fills the name, path and time
 * fields; a new thread then runs it and appends each queued frame. stopRecordVideo raises the
 * runnable's stop flag and blocks on Lock until run() reports that it has finished, then returns
 * the result code run() left. The queue must be set before the thread starts, because run() reads
 * its size at once, and the save path and custom name are read in the constructor.
 */
package com.evmevex.mindeye.mindeye_RecordVideo;

import android.text.format.Time;

import com.evmevex.mindeye.mindeye_RecordVideo.utils.AndroidEnv;
import com.evmevex.mindeye.protocol.message.MessageID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

public class RecordVideoManager {
	private String savePath;// 视频保存路径
	private String videoPathName;//包括路径，文件名，文件扩展名
	private String fileName;// 文件名
	private String fileNameCustom;
	public String fileName1;// 自动生成文件名
	public String dateTime;// 年月日时分秒
	public String sequenceTime;// 年月日时分秒,用作做顺序用
	/**
	 * Static, so all instances share one queue; each entry is written to the file as one whole
	 * block, in the order taken.
	 */
	public static LinkedBlockingQueue<byte[]> originalDataQueue;// H.264图片流放入此队列
	private RecordVideoRunnable recordVideoRunnable;// 执行保存视频的线程对象
	private Thread startRecordVideoThread;
	/**
	 * Guards isRunFinish: run() sets it and calls notifyAll under this lock, and stopRecordVideo
	 * waits on it.
	 */
	private Object Lock = new Object();// 同步锁对象
	/**
	 * Values 0, 1 and 3 are set at the end of run(), and 2 when the file cannot be opened.
	 * stopRecordVideo() returns this value.
	 */
	private int result;//0:false, 1:true,2:创建文件时出错, 3:队列为空
	/**
	 * Seconds-of-day values, one per video-data message seen in the current recording; only the
	 * first and last are used, for the file header.
	 */
	private ArrayList<Integer> currentTimes = new ArrayList<Integer>();;
	// 启动视频录制线程
	public void startRecordVideo() {
		recordVideoRunnable = new RecordVideoRunnable();
		startRecordVideoThread = new Thread(recordVideoRunnable);
		startRecordVideoThread.start();
	}

	// 停止视频录制
	public int stopRecordVideo() {
		if (startRecordVideoThread != null)
			startRecordVideoThread = null;
		if (recordVideoRunnable != null) {
			recordVideoRunnable.isRecordFinish = true;
			RecordVideoRunnable runnable = recordVideoRunnable;
			recordVideoRunnable = null;
			synchronized (Lock) {
				try {
					while (!runnable.isRunFinish)
						Lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	// 生成根据时间排序的字符串
	private String produceSequenceTime() {
		Time t = new Time();
		t.setToNow();
		int year = t.year;
		int month = t.month + 1;// month返回0-11，+1才是我们平时用的日期
		int date = t.monthDay;
		int hour = t.hour;
		int minute = t.minute;
		int second = t.second;
		String yearString = year + "";
		String monthString = month + "";
		String dateString = date + "";
		String hourString = hour + "";
		String minuteString = minute + "";
		String secondString = second + "";
		if (month < 10)
			monthString = "0" + month;
		if (date < 10)
			dateString = "0" + date;
		if (hour < 10)
			hourString = "0" + hour;
		if (minute < 10)
			minuteString = "0" + minute;
		if (second < 10)
			secondString = "0" + second;
		String sequenceTime = yearString + monthString + dateString + hourString + minuteString + secondString;
		return sequenceTime;
	}

	// 把int值转换成字节数组
	public byte[] int2Byte(final int x) {
		ByteArrayOutputStream boutput = new ByteArrayOutputStream();
		DataOutputStream doutput = new DataOutputStream(boutput);
		try {
			doutput.writeInt(x);
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] newByte = boutput.toByteArray();
		try {
			boutput.close();
			doutput.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return newByte;
	}

	// 保存视频线程类
	class RecordVideoRunnable implements Runnable {
		private RandomAccessFile randomFile = null;
		/**
		 * Volatile because stopRecordVideo sets it from another thread; run() checks it once at
		 * the end of each loop pass.
		 */
		private volatile boolean isRecordFinish = false;// 是否停止录制视频标志
		/**
		 * Read and written only while holding Lock.
		 */
		private boolean isRunFinish = false;
		/**
		 * Uses the custom name if it is set and non-empty, otherwise the current milliseconds. An
		 * existing file with that name is deleted first, so each recording starts from an empty
		 * file. If opening fails, randomFile stays null and result becomes 2, which run() then
		 * leaves unchanged.
		 */
		public RecordVideoRunnable() {
			// 获取文件名(用户自定义文件名或当前毫秒数)
			if(fileNameCustom!=null&&!fileNameCustom.equals(""))
			{
				fileName1 = fileNameCustom;//使用用户自定义的文件名
				
			}else{
				fileName1 = System.currentTimeMillis()+"";//使用毫秒
			}
			File filep = new File(AndroidEnv.SDCARD_PATH + savePath);
			if (!filep.isDirectory()) {
				filep.mkdirs();
			}
			File file = new File(filep.getAbsoluteFile() + "/" + fileName1 + ".x264");
			if (file.exists()) {
				file.delete();
			}
			if (file != null) {
				try {
					// 此类的构造方法中带有两个参数，其中一个是String类型的路径（目的地）、另一个是String类型的模式（只读、读写）。
					randomFile = new RandomAccessFile(file.getAbsolutePath(), "rw");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					result = 2;
				}
			}
			// Set even when opening failed, so the getters report the intended path.
			videoPathName = filep.getAbsoluteFile() + "/" + fileName1 + ".x264";
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dateTime = sDateFormat.format(new Date());// 获得当前时间
			sequenceTime = produceSequenceTime();
			fileName = fileName1 + ".x264";// 包括名称和类型
		}

		/**
		 * Reserves the header, then loops: each pass appends one queued frame and, for video-data
		 * messages, records the frame's time. Once stopped, it writes the first and last times
		 * into the header, closes the file, sets result and signals Lock.
		 */
		public void run() {
			int currentTime;
			boolean writeFailed = false;
			// If the queue is empty when run() starts, nothing is written and the result is 3. If the
			// file could not be opened, the result stays 2.
			if (randomFile != null && originalDataQueue.size() > 0) {
				byte[] data = null;
				// 首先，将当前时间置零
				try {
					// The two zero ints reserve the header so that frames start at offset 8; they
					// are overwritten at the end if any time was recorded, and otherwise stay
					// zero.
					randomFile.seek(0);
					randomFile.write(int2Byte(0));
					randomFile.write(int2Byte(0));
					currentTimes.clear();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				while (true) {
					try {
						if (randomFile != null) {
							// Seeking to the end on each pass appends after the header and all
							// earlier frames.
							randomFile.seek(randomFile.length());
							// A frame is taken only when the queue is non-empty, so take() does
							// not block and the stop flag is checked on every pass.
							if (originalDataQueue.size() > 0) {
								try {
									data = originalDataQueue.take();
									// Parsing uses a copy; the original array is written below
									// whether or not it is a video message.
									byte[] dataTemp = data.clone();
									DataInputStream dis = new DataInputStream(new ByteArrayInputStream(dataTemp));
									if (dis.available() > 0) {
										// Layout read here: the message ID as a big-endian short
										// at offset 12 and, for video data, hour, minute and
										// second as single unsigned bytes at offsets 20, 21 and
										// 22.
										dis.skipBytes(12);
										short msgID = dis.readShort();
										System.out.println("dis==msgID " + msgID);
										if (msgID == MessageID.VIDEO_DATA_MSG_ID) {
											//前面与确定消息ID无关的字节，全部跳过,共12+2+6
											dis.skipBytes(6);
											int hour = dis.read();
											int minute = dis.read();
											int second = dis.read();
											// Seconds since midnight; e.g. 01:02:03 gives 3600 +
											// 120 + 3 = 3723.
											currentTime = hour * 60 * 60 + minute * 60 + second;
											currentTimes.add(currentTime);
											System.out.println("dis==hour "+hour);
											System.out.println("dis==minute "+minute);
											System.out.println("dis==second "+second);
											System.out.println("dis==currentTime "+currentTime);
										}
									}
									dis.close();
								} catch (InterruptedException e) {
									e.printStackTrace();

								}
								randomFile.write(data);
							}
						}
					} catch (IOException e) {
						// A failed write ends the loop and marks the run as failed; after this
						// close, the header rewrite below throws and is caught, so the header
						// keeps whatever it held.
						e.printStackTrace();
						isRecordFinish = true;
						writeFailed = true;
						try {
							randomFile.close();
						} catch (IOException e1) {
							e1.printStackTrace();
							result = 1;
						}
					}
					if (isRecordFinish)
						break;
				}
				if (randomFile != null) {
					try {
						// Both header values are big-endian seconds of day; if no video message
						// was seen, the header stays two zeros.
						randomFile.seek(0);
						//currentTimes第一个为开始时间，最后一个是结束时间
						if (!currentTimes.isEmpty()) {
							randomFile.writeInt(currentTimes.get(0));
							randomFile.writeInt(currentTimes.get(currentTimes.size()-1));
							System.out.println("currentTimes==0:"+currentTimes.get(0));
							System.out.println("currentTimes==size()-1:"+currentTimes.get(currentTimes.size()-1));
						}
						currentTimes.clear();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					try {
						randomFile.close();
					} catch (IOException e) {
						e.printStackTrace();
						result = 1;
					}
				}
				// Overrides any result set in the close handlers above: 0 after a failed write, 1
				// otherwise.
				result = writeFailed ? 0 : 1;
			} else if (randomFile != null) {
				try {
					randomFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The queue was empty at start, so the file is closed with no bytes at all,
				// because the header is written only in the other branch.
				result = 3;
			}
			// 唤醒stopRecordVideo()中阻塞的等待线程
			synchronized (Lock) {
				// Setting the flag under Lock before notifyAll lets the waiter's loop see it even
				// if the waiter only starts waiting after this point.
				isRunFinish = true;
				Lock.notifyAll();
			}
		}
	}

	public String getSavePath() {
		return savePath;
	}

	// 存储路径
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getVideoPathName() {
		return videoPathName;
	}

	public void setVideoPathName(String videoPathName) {
		this.videoPathName = videoPathName;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setSequenceTime(String sequenceTime) {
		this.sequenceTime = sequenceTime;
	}

	public String getSequenceTime() {
		return sequenceTime;
	}

	public static LinkedBlockingQueue<byte[]> getOriginalDataQueue() {
		return originalDataQueue;
	}

	// H.264编码数据队列
	public static void setOriginalDataQueue(LinkedBlockingQueue<byte[]> originalDataQueue) {
		// Replaces the queue for every instance, including a recording already running, since
		// run() reads the static field on each pass.
		RecordVideoManager.originalDataQueue = originalDataQueue;
	}

	public String getFileNameCustom() {
		return fileNameCustom;
	}
	/**
	 * Read only by the next RecordVideoRunnable constructor, so it affects recordings started
	 * after this call.
	 */
	public void setFileNameCustom(String fileNameCustom) {
		this.fileNameCustom = fileNameCustom;
	}

}
