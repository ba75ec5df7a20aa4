/*
 * Receives binary-framed replies on the UDPInfo server port and decodes each one into a
 * ResponseJsonMessage placed on a per-instance queue. Each receive call starts its own listener
 * thread, which opens a fresh socket. Both receive methods share one volatile isRun flag with that
 * thread and with a 10 s Timer task. The caller polls the queue every 100 ms, and whichever stop
 * condition comes first clears isRun.
 */
package com.evmevex.mindeye.LANApplyWatch.UDP;

import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * Receives framed binary replies. receiveDelay blocks the caller until 2 s after the first reply,
 * or for 10 s when none arrives; receive returns as soon as the first reply is in.
 */
public class UDPServerDatagram0 implements Runnable {

	private DatagramSocket datagramSocket;
	/**
	 * Capacity 100. A reply beyond that makes add throw, and the reply is discarded by the catch
	 * in run.
	 */
	private LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = new LinkedBlockingQueue<ResponseJsonMessage>(100);	
	/**
	 * Overwritten with a new object for each packet, so it holds only the most recently decoded
	 * reply.
	 */
	public ResponseJsonMessage responseJsonMessage;
	/**
	 * Written by the caller, the listener thread and the Timer thread, so it is volatile; each
	 * reads its latest value.
	 */
	private volatile boolean isRun = false;
	private int alreadyReadLength;
	private Timer timer;

	public LinkedBlockingQueue<ResponseJsonMessage> receiveDelay() {
		jsonMsgQueue.clear();
		isRun = true;
		// UDP start receiving thread
		new Thread(this).start();

		// stop receiving after 10 seconds if nothing arrives
		timer = new Timer();
		timer.schedule(new MyTimerTask(), 10000);	

		while (isRun) {
			if (jsonMsgQueue.size() <= 0) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else {
				// first reply arrived: wait a little longer for others, then stop
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}	
				// The flag is cleared before the socket is closed, so the listener, woken by the
				// exception from the close, exits instead of receiving again.
				isRun = false;
				timer.cancel();
				closeDatagramSocket();		
				break;
			}

		}

		return jsonMsgQueue;
	}

	/**
	 * Waits for one reply, for at most 10 s. Returns the live queue, not a copy.
	 */
	public LinkedBlockingQueue<ResponseJsonMessage> receive() {
		jsonMsgQueue.clear();
		isRun = true;
		new Thread(this).start();

		timer = new Timer();
		timer.schedule(new MyTimerTask(), 10000);

		while (isRun) {
			if (jsonMsgQueue.size() <= 0) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else {
				// Same order as in receiveDelay, but without the grace period, so the queue
				// usually holds just one reply.
				isRun = false;
				timer.cancel();
				closeDatagramSocket();
				break;
			}
		}

		return jsonMsgQueue;
	}

	/**
	 * On timeout it only clears the flag and does not close the socket. The listener thread leaves
	 * its loop only when its blocked receive returns, either from a packet or from the 60 s socket
	 * timeout.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			isRun =false;
			timer.cancel();
		}

	}

	@Override
	public void run() {		
		try {
			// The socket is created inside run, so each receive call binds the port anew. If the
			// port is still bound, this throws, datagramSocket stays null or keeps an earlier
			// socket, and the receives below fail into the catch.
			datagramSocket= new DatagramSocket(UDPInfo.getBROADCAST_SERVER_PORT());
			datagramSocket.setSoTimeout(60000);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] buf = new byte[1024];
		DatagramPacket packet = new DatagramPacket(buf, buf.length);
		System.out.println("==================buf.length " + buf.length);
		System.out.println("==================buf 0 " + buf);
		while (isRun) {
			System.out.println("==================receive");
			try {
				datagramSocket.receive(packet);
				System.out.println("==================buf 1 " + buf);
				System.out.println("receive content : " + new String(buf, 0, packet.getLength()));
				System.out.println("==================datagramSocket ReceiveBufferSize " + datagramSocket.getReceiveBufferSize());
				System.out.println("==================packet getLength() " + packet.getLength());
				// The buffer is reused for every packet, and decoding always starts at offset 0.
				IoBuffer ioBuffer = IoBuffer.wrap(buf);

				// header: length (4), message id (2), message type (1), protocol type (1)
				int dataLen = ioBuffer.getInt();
				System.out.println("===========responseJsonMessage dataLen " + dataLen);

				short messageID = ioBuffer.getShort();
				System.out.println("===========responseJsonMessage messageID " + messageID);

				byte mesType = ioBuffer.get();
				System.out.println("===========responseJsonMessage mesType " + mesType);
				
				byte protocolType = ioBuffer.get();
				System.out.println("===========responseJsonMessage protocolType " + protocolType);

				// Counts header bytes consumed so far, so the body length can be derived from the
				// packet length.
				alreadyReadLength = 8;
				responseJsonMessage = new ResponseJsonMessage(messageID, 1024);
				responseJsonMessage.setMessageLength(dataLen);
				responseJsonMessage.setMessageType(mesType);
				responseJsonMessage.setBodyProtocolType(protocolType);

				// Types 1 and 2 carry an 8-byte request id. Type 2 also carries a 1-byte state, so
				// the header is 8, 16 or 17 bytes.
				if (mesType == 1 || mesType == 2) {
					long rid = ioBuffer.getLong();
					responseJsonMessage.setRequestId(rid);	
					System.out.println("==================responseJsonMessage rid " + rid);
					alreadyReadLength +=8;
				}

				if (mesType == 2) {
					byte rstate = ioBuffer.get();
					responseJsonMessage.setResponseState(rstate);
					System.out.println("==================receive responseJsonMessage rstate " + rstate);
					alreadyReadLength +=1;
				}

				CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();
				
				String s = null;
				try {
					// Body length is packet length minus header. For a type-2 packet of 100 bytes,
					// 100 - 17 = 83 bytes are decoded. The dataLen field read above is stored but
					// not used for this.
					s = ioBuffer.getString(packet.getLength() - alreadyReadLength, charsetDecoder);
				} catch (CharacterCodingException e) {				
					e.printStackTrace();
				}
				responseJsonMessage.setBody(s);
				System.out.println("==================receive responseJsonMessage body " + s);

				jsonMsgQueue.add(responseJsonMessage);				
				Thread.sleep(10);
			} catch (Exception e) {				
				e.printStackTrace();
			}

		}
		System.out.println("==================buf break");
		// Runs when the loop ends by itself, for example after the timer cleared the flag. If the
		// caller already closed the socket, the close here repeats it.
		closeDatagramSocket();
	}
	
	private void closeDatagramSocket(){
		if (datagramSocket == null) {
			return;
		}
		datagramSocket.disconnect();
		datagramSocket.close();
	}

}
