package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The ground: a grid of tiles, each a frame of the map's GTantra sheet, all of the size of frame
 * 0. A "*.tl" file is plain text (# starts a comment): one line per row, top to bottom, of frame
 * ids left to right; "F*N" stands for N tiles of frame F and -1 for no tile.
 */
public class TileMapInfo {

	private int[][] tiles = new int[0][];
	private GTantra tantra;

	/**
	 * Reads the rows of the map. The layer number picks nothing here: these maps have one layer.
	 */
	public void loadTitleMap(InputStream tl, int layer) throws Exception {
		ArrayList<int[]> rows = new ArrayList<int[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(tl, "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			int hash = line.indexOf('#');
			if (hash >= 0) {
				line = line.substring(0, hash);
			}
			line = line.trim();
			if (line.length() == 0) {
				continue;
			}
			ArrayList<Integer> row = new ArrayList<Integer>();
			for (String token : line.split("\\s+")) {
				int star = token.indexOf('*');
				int frame = Integer.parseInt(star < 0 ? token : token.substring(0, star));
				int count = star < 0 ? 1 : Integer.parseInt(token.substring(star + 1));
				for (int i = 0; i < count; i++) {
					row.add(frame);
				}
			}
			int[] cells = new int[row.size()];
			for (int i = 0; i < cells.length; i++) {
				cells[i] = row.get(i);
			}
			rows.add(cells);
		}
		reader.close();
		tiles = rows.toArray(new int[rows.size()][]);
	}

	public void setMapTantra(GTantra tantra) {
		this.tantra = tantra;
	}

	private int tileWidth() {
		return tantra.getFrameWidth(0);
	}

	private int tileHeight() {
		return tantra.getFrameHeight(0);
	}

	public int getMapWidth() {
		return tiles.length == 0 ? 0 : tiles[0].length * tileWidth();
	}

	public int getMapHeight() {
		return tiles.length * tileHeight();
	}

	/**
	 * Draws the tiles that show in the clip rectangle with the camera at (camX, camY). Tiles lying
	 * wholly under the background rectangle (bgX, bgY, bgW, bgH, in screen pixels), which is drawn
	 * over the map afterwards, are skipped.
	 */
	public void drawMap(Canvas g, int clipX, int clipY, int clipW, int clipH, int camX, int camY, Paint paint, int bgX,
			int bgY, int bgW, int bgH) {
		int tileW = tileWidth();
		int tileH = tileHeight();
		int firstRow = Math.max(0, camY / tileH);
		int lastRow = Math.min(tiles.length - 1, (camY + clipH) / tileH);
		for (int row = firstRow; row <= lastRow; row++) {
			int firstCol = Math.max(0, camX / tileW);
			int lastCol = Math.min(tiles[row].length - 1, (camX + clipW) / tileW);
			for (int col = firstCol; col <= lastCol; col++) {
				int x = clipX + col * tileW - camX;
				int y = clipY + row * tileH - camY;
				boolean covered = x >= bgX && y >= bgY && x + tileW <= bgX + bgW && y + tileH <= bgY + bgH;
				if (tiles[row][col] >= 0 && !covered) {
					tantra.DrawFrame(g, tiles[row][col], x, y, 0, paint);
				}
			}
		}
	}
}
