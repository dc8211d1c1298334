// Stand-in for the NTP time server time-a.nist.gov (UDP) that RewardEngine asks for the time with
// commons-net's NTPUDPClient. It listens on a free UDP port of 127.0.0.1 and answers each request
// with this machine's current time. start() points the settings "ntp.host" and "ntp.port", read by
// RewardEngine, at it.
package com.garlevel.standins;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

public final class NtpServer implements Runnable {

	/** The reference id of a server that keeps time by its own clock: "LOCL". */
	private static final int LOCAL_CLOCK = ('L' << 24) | ('O' << 16) | ('C' << 8) | 'L';

	private static DatagramSocket socket;

	private NtpServer() {
	}

	/** Starts the server once and sets "ntp.host" and "ntp.port" to its address. */
	public static synchronized void start() throws IOException {
		if (socket == null) {
			socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
			Thread thread = new Thread(new NtpServer(), "ntp-stand-in");
			thread.setDaemon(true);
			thread.start();
			System.setProperty("ntp.host", socket.getLocalAddress().getHostAddress());
			System.setProperty("ntp.port", String.valueOf(socket.getLocalPort()));
		}
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(new byte[48], 48);
				socket.receive(packet);
				TimeStamp received = TimeStamp.getCurrentTime();
				NtpV3Impl request = new NtpV3Impl();
				request.setDatagramPacket(packet);
				NtpV3Impl reply = new NtpV3Impl();
				reply.setMode(NtpV3Packet.MODE_SERVER);
				reply.setVersion(request.getVersion());
				reply.setStratum(1);
				reply.setReferenceId(LOCAL_CLOCK);
				reply.setReferenceTime(received);
				reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
				reply.setReceiveTimeStamp(received);
				reply.setTransmitTime(TimeStamp.getCurrentTime());
				DatagramPacket answer = reply.getDatagramPacket();
				answer.setSocketAddress(packet.getSocketAddress());
				socket.send(answer);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
