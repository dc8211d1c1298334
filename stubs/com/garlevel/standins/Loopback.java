// Shared by the server stand-ins of this package (torranix API, file CDN, house ads): an HTTP
// server that listens on 127.0.0.1 only, at a free port. Not a stand-in itself.
package com.garlevel.standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

final class Loopback {

	private Loopback() {
	}

	/**
	 * Serves the path with the handler. The server's thread takes its daemon flag from the thread
	 * that starts it, so it is started from a daemon thread and never keeps the program alive.
	 */
	static HttpServer serve(String path, HttpHandler handler) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(path, handler);
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return server;
	}

	static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Sends the reply; an empty body goes out without one. */
	static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
