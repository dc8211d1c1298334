// Stand-in for the house-ads server (https://www.houseads.example/HouseAdsNew/) from which HouseAd
// loads its settings (Version1/<package>.xml, else general.xml), the ad's layout
// (<pack>/adinfo.xml) and the ad's picture (<pack>/image[_landscape]_<l|m|h|x|xh>.jpg). It listens
// on 127.0.0.1 only, holds one cross-promotion campaign in memory and writes the XML and the
// picture (plain shapes: the labelled install button and close box, at the size of the screen class)
// from it. start() points the setting "houseads.url", read by HouseAd, at it.
package com.garlevel.standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class HouseAdsServer implements HttpHandler {

	/** The campaign's folder and the app it advertises. */
	private static final String PACK = "promo";
	private static final String ADVERTISED = "com.example.promo";

	/** Screen classes and their long and short sides. */
	private static final String[] SEGMENTS = {"l", "m", "h", "x", "xh"};
	private static final int[][] SIZES = {{400, 240}, {640, 480}, {1024, 600}, {1280, 800}, {1920, 1200}};

	/** The settings every app gets (general.xml), under HouseAd's names; no app has its own. */
	private static final Map<String, String> SETTINGS = new LinkedHashMap<>();
	static {
		SETTINGS.put("h", "false"); // not just once: every f-th chance
		SETTINGS.put("pack", PACK);
		SETTINGS.put("f", "3");
		SETTINGS.put("vd", "5"); // rewarded videos allowed
		SETTINGS.put("rem", "true"); // reminder notifications
		SETTINGS.put("snd1", "true");
		SETTINGS.put("sndx", "true");
		SETTINGS.put("svd", "true"); // video ads
		SETTINGS.put("firstad", "false");
		SETTINGS.put("wf", "Admob:2,FB:1,AppNext:1,Video"); // ad network order
		SETTINGS.put("stfrom", "1");
	}

	private static final Pattern IMAGE = Pattern.compile(PACK + "/image(_landscape)?_(l|m|h|x|xh)\\.jpg");

	private static HttpServer server;

	private HouseAdsServer() {
	}

	/** Starts the server once and sets "houseads.url" to its base URL. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = Loopback.serve("/HouseAdsNew/", new HouseAdsServer());
			System.setProperty("houseads.url", Loopback.url(server) + "/HouseAdsNew/");
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/HouseAdsNew/".length());
		Matcher image = IMAGE.matcher(path);
		byte[] body = new byte[0];
		if (path.equals("general.xml")) {
			StringBuilder xml = new StringBuilder("<a>");
			for (Map.Entry<String, String> setting : SETTINGS.entrySet()) {
				xml.append('<').append(setting.getKey()).append('>').append(setting.getValue()).append("</").append(setting.getKey()).append('>');
			}
			body = xml.append("</a>").toString().getBytes(StandardCharsets.UTF_8);
		} else if (path.equals(PACK + "/adinfo.xml")) {
			body = adInfo().getBytes(StandardCharsets.UTF_8);
		} else if (image.matches()) {
			body = picture(image.group(1) != null, Arrays.asList(SEGMENTS).indexOf(image.group(2)));
		}
		Loopback.reply(exchange, body.length > 0 ? 200 : 404, image.matches() ? "image/jpeg" : "text/xml", body);
	}

	/** The install button (low centre) and the close box (top right) of a w x h picture, as x,y,w,h. */
	private static int[][] buttons(int w, int h) {
		int box = h / 8;
		return new int[][] {{w / 3, h * 2 / 3, w / 3, h / 6}, {w - box, 0, box, box}};
	}

	private static String rect(int[] r) {
		return r[0] + "," + r[1] + "," + r[2] + "," + r[3];
	}

	/** The campaign's two events (open the store, close) with their places for every screen class. */
	private static String adInfo() {
		String[] clicks = {"market://details?id=" + ADVERTISED, "close"};
		String[] colors = {"40C040", "C04040"};
		StringBuilder xml = new StringBuilder("<b><pack>" + ADVERTISED + "</pack>");
		for (int event = 0; event < clicks.length; event++) {
			xml.append("<event click=\"").append(clicks[event]).append('"');
			for (int s = 0; s < SEGMENTS.length; s++) {
				xml.append(" rect").append(SEGMENTS[s]).append("=\"").append(rect(buttons(SIZES[s][1], SIZES[s][0])[event])).append('"');
				xml.append(" lrect").append(SEGMENTS[s]).append("=\"").append(rect(buttons(SIZES[s][0], SIZES[s][1])[event])).append('"');
			}
			xml.append(" color=\"").append(colors[event]).append("\" al=\"40\"/>");
		}
		return xml.append("</b>").toString();
	}

	/** A dark blue picture with a green install button and a red close box, each with its word, where the events are. */
	private static byte[] picture(boolean landscape, int segment) throws IOException {
		int w = SIZES[segment][landscape ? 0 : 1];
		int h = SIZES[segment][landscape ? 1 : 0];
		BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		Color[] colors = {new Color(0x1E2A5A), new Color(0x30B030), new Color(0xC03030)};
		g.setColor(colors[0]);
		g.fillRect(0, 0, w, h);
		int[][] buttons = buttons(w, h);
		String[] words = {"INSTALL", "X"};
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 16));
		for (int i = 0; i < buttons.length; i++) {
			int[] b = buttons[i];
			g.setColor(colors[i + 1]);
			g.fillRect(b[0], b[1], b[2], b[3]);
			g.setColor(Color.WHITE);
			g.drawString(words[i], b[0] + (b[2] - g.getFontMetrics().stringWidth(words[i])) / 2, b[1] + (b[3] + g.getFontMetrics().getAscent()) / 2);
		}
		g.dispose();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(picture, "jpg", jpeg);
		return jpeg.toByteArray();
	}
}
