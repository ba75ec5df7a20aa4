package com.evmevex.mindeye.LANApplyWatch.UDP;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPClientDatagram {

	private DatagramSocket datagramSocket;

	/*send message via UDP */
	public void send(byte[] data) {
		Thread thread = new Thread(new UDPClientRunnable(data));
		thread.start();
	}

	//create a thread , the UDP client sends packet data via the datagram socket	
	class UDPClientRunnable implements Runnable {
		private byte[] data;

		public UDPClientRunnable(byte[] data) {
			this.data = data;
		}

		@Override
		public void run() {
			DatagramSocket datagramSocket = null;
			try {
				datagramSocket = new DatagramSocket();
				// The port is read when each packet is built, so a later UDPInfo.setBROADCAST_PORT
				// changes only later sends.
				DatagramPacket dataPacket = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"), UDPInfo.getBROADCAST_PORT());

				datagramSocket.send(dataPacket);
				datagramSocket.disconnect();
				datagramSocket.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (datagramSocket != null) {
					datagramSocket.close();
				}
			}	
		}
	}


}
