// Stand-in for the torranix file CDN (https://cdn.torranix.com/staticfiles/app/<app id>/) from which
// OnlineDataCallBacks / OnlineZipAndUnzipUtil download the stadium packs STADIUM_2_Xres.zip and
// STADIUM_3_Xres.zip. It listens on 127.0.0.1 only and builds each zip on request from the
// stadium's files in the game's asset folder (pitch1..4_<n>.*, map_<n>.*), all under one top
// folder as the unzipper expects. start() points the setting "torranix.cdn", read by
// ZipAndUnzipUtil, at it.
package com.garlevel.standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StadiumFilesServer implements HttpHandler {

	/** The setting that holds the base URL of the stadium packs. */
	public static final String PROPERTY = "torranix.cdn";

	/** The game's asset folder, as seen from the project's root where the game is run. */
	private static final File ASSETS = new File("src/main/assets/all");

	private static final Pattern PACK = Pattern.compile(".*/(STADIUM_(\\d+)_Xres)\\.zip");

	private static HttpServer server;

	private StadiumFilesServer() {
	}

	/** Starts the server once and sets "torranix.cdn" to its base URL. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = Loopback.serve("/", new StadiumFilesServer());
			System.setProperty(PROPERTY, Loopback.url(server) + "/");
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Matcher pack = PACK.matcher(exchange.getRequestURI().getPath());
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		int entries = 0;
		if (pack.matches()) {
			Pattern stadiumFile = Pattern.compile("(pitch[1-4]|map)_" + pack.group(2) + "\\.\\w+");
			String[] names = ASSETS.list();
			try (ZipOutputStream out = new ZipOutputStream(zip)) {
				for (String name : names == null ? new String[0] : names) {
					if (stadiumFile.matcher(name).matches()) {
						out.putNextEntry(new ZipEntry(pack.group(1) + "/" + name));
						Files.copy(new File(ASSETS, name).toPath(), out);
						entries++;
					}
				}
			}
		}
		Loopback.reply(exchange, entries > 0 ? 200 : 404, "application/zip", entries > 0 ? zip.toByteArray() : new byte[0]);
	}
}
