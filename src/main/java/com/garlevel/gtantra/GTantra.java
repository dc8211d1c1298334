package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * A sprite sheet read from a plain text "*.GT" file. Modules are rectangles cut from the PNG of
 * the sheet, frames place modules at offsets from an anchor and carry collision rectangles, and
 * animations list frames with hold timers and offsets. Lines of the file (# starts a comment):
 *
 * <pre>
 * image NAME.png                  picture to cut from (default: base name + ".png")
 * palette ID RRGGBB               tint multiplied onto the picture when that palette is current
 * module ID X Y W H               rectangle of the picture
 * frame ID M[,DX,DY] ...          modules drawn with their top-left at anchor + (DX, DY)
 * coll FRAME X Y W H              adds a collision rectangle (relative to the anchor) to a frame
 * anim ID F[,T[,DX[,DY]]][*N] ... frames with hold ticks T (default 1) and offsets, N repeats
 * </pre>
 *
 * All geometry is scaled at load by the global resize percentage (screen height / 800).
 */
public class GTantra {

	private static int resizeGlobalPercentage = 100;

	/** Draw flags: mirror left-right / top-bottom about the anchor. */
	public static final int FLIP_X = 1;
	public static final int FLIP_Y = 2;

	private int resizePercentage = 100;
	private int currentPallete = -1;
	private boolean loaded;

	private Bitmap[] modules = new Bitmap[0];
	private int[][] frameModules = new int[0][];
	private int[][] frameModuleX = new int[0][];
	private int[][] frameModuleY = new int[0][];
	private int[] frameMinX = new int[0];
	private int[] frameMinY = new int[0];
	private int[] frameMaxX = new int[0];
	private int[] frameMaxY = new int[0];

	int[][] _iFrameCollX = new int[0][];
	int[][] _iFrameCollY = new int[0][];
	int[][] _iFrameCollWidth = new int[0][];
	int[][] _iFrameCollHeight = new int[0][];

	int[] _iAnimFrameCnt = new int[0];
	int[][] _iAnimFrames = new int[0][];
	int[][] _iAnimFrameX = new int[0][];
	int[][] _iAnimFrameY = new int[0][];
	byte[][] frameTimer = new byte[0][];

	public static void setResizeGlobalPercentage(int percentage) {
		resizeGlobalPercentage = percentage;
	}

	public int getResizePercentage() {
		return resizePercentage;
	}

	/**
	 * Takes effect on the next Load; an id the sheet has no palette for draws untinted.
	 */
	public void setCurrentPallete(int pallete) {
		currentPallete = pallete;
	}

	public boolean Isloaded() {
		return loaded;
	}

	/**
	 * Reads an asset; a leading '/' is ignored and the folder comes from Resources.getBasePath.
	 * Returns null (and prints the name) when the asset cannot be read.
	 */
	public static InputStream getFileByteDataInputStream(String name, Context context) {
		if (name.startsWith("/")) {
			name = name.substring(1);
		}
		try {
			return context.getAssets().open(Resources.getBasePath(name) + name);
		} catch (Exception e) {
			System.out.println("Problem loading asset: " + name);
			return null;
		}
	}

	public static byte[] getFileByteData(String name, Context context) {
		InputStream in = getFileByteDataInputStream(name, context);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			System.out.println("Problem reading asset: " + name);
			return null;
		}
	}

	public void Load(InputStream gt, boolean loadImages, String baseName) {
		Load(gt, loadImages, false, baseName);
	}

	/**
	 * Reads the sheet and, if loadImages is set, cuts and scales the module bitmaps with the
	 * current palette's tint. The second flag of the format is not needed by the text form and is
	 * accepted for the callers' sake. A missing or broken file leaves the sheet unloaded.
	 */
	public void Load(InputStream gt, boolean loadImages, boolean secondFlag, String baseName) {
		unload();
		if (gt == null) {
			return;
		}
		resizePercentage = resizeGlobalPercentage;
		String imageName = baseName + ".png";
		int tint = -1;
		ArrayList<int[]> moduleRects = new ArrayList<int[]>();
		ArrayList<int[]> frames = new ArrayList<int[]>();
		ArrayList<ArrayList<int[]>> colls = new ArrayList<ArrayList<int[]>>();
		ArrayList<int[]> anims = new ArrayList<int[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(gt, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int hash = line.indexOf('#');
				if (hash >= 0) {
					line = line.substring(0, hash);
				}
				String[] t = line.trim().split("\\s+");
				if (t[0].length() == 0) {
					continue;
				}
				if (t[0].equals("image")) {
					imageName = t[1];
				} else if (t[0].equals("palette")) {
					if (Integer.parseInt(t[1]) == currentPallete) {
						tint = Integer.parseInt(t[2], 16);
					}
				} else if (t[0].equals("module")) {
					set(moduleRects, Integer.parseInt(t[1]), new int[] { Integer.parseInt(t[2]), Integer.parseInt(t[3]),
							Integer.parseInt(t[4]), Integer.parseInt(t[5]) });
				} else if (t[0].equals("frame")) {
					// Stored flat as module, dx, dy triples.
					int[] parts = new int[(t.length - 2) * 3];
					for (int i = 2; i < t.length; i++) {
						int[] v = numbers(t[i], 3);
						System.arraycopy(v, 0, parts, (i - 2) * 3, 3);
					}
					set(frames, Integer.parseInt(t[1]), parts);
				} else if (t[0].equals("coll")) {
					int frame = Integer.parseInt(t[1]);
					while (colls.size() <= frame) {
						colls.add(new ArrayList<int[]>());
					}
					colls.get(frame).add(new int[] { Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4]),
							Integer.parseInt(t[5]) });
				} else if (t[0].equals("anim")) {
					// Stored flat as frame, timer, dx, dy quadruples.
					ArrayList<int[]> steps = new ArrayList<int[]>();
					for (int i = 2; i < t.length; i++) {
						String token = t[i];
						int repeat = 1;
						int star = token.indexOf('*');
						if (star >= 0) {
							repeat = Integer.parseInt(token.substring(star + 1));
							token = token.substring(0, star);
						}
						int[] v = numbers(token, 4);
						if (token.indexOf(',') < 0) {
							v[1] = 1;
						}
						for (int r = 0; r < repeat; r++) {
							steps.add(v);
						}
					}
					int[] flat = new int[steps.size() * 4];
					for (int i = 0; i < steps.size(); i++) {
						System.arraycopy(steps.get(i), 0, flat, i * 4, 4);
					}
					set(anims, Integer.parseInt(t[1]), flat);
				}
			}
			gt.close();
		} catch (Exception e) {
			System.out.println("Problem reading sprite sheet: " + baseName);
			e.printStackTrace();
			try {
				gt.close();
			} catch (Exception ignored) {
			}
			return;
		}

		modules = new Bitmap[moduleRects.size()];
		if (loadImages) {
			cutModules(imageName, tint, moduleRects);
		}
		buildFrames(frames, colls, moduleRects);
		buildAnims(anims);
		loaded = true;
	}

	private static void set(ArrayList<int[]> list, int index, int[] value) {
		while (list.size() <= index) {
			list.add(null);
		}
		list.set(index, value);
	}

	/**
	 * "a,b,c" into count ints, missing ones 0.
	 */
	private static int[] numbers(String token, int count) {
		int[] v = new int[count];
		String[] parts = token.split(",");
		for (int i = 0; i < parts.length && i < count; i++) {
			v[i] = Integer.parseInt(parts[i]);
		}
		return v;
	}

	private int scale(int value) {
		return value * resizePercentage / 100;
	}

	private void cutModules(String imageName, int tint, ArrayList<int[]> moduleRects) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap sheet = null;
		try {
			InputStream in = getFileByteDataInputStream(imageName, CricketGameActivity.getInstance());
			sheet = BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (Exception e) {
			System.out.println("Problem loading sheet image: " + imageName);
		}
		if (sheet == null) {
			return;
		}
		if (tint != -1) {
			Bitmap tinted = Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setColorFilter(new LightingColorFilter(tint, 0));
			new Canvas(tinted).drawBitmap(sheet, 0, 0, paint);
			sheet = tinted;
		}
		for (int i = 0; i < modules.length; i++) {
			int[] r = moduleRects.get(i);
			if (r != null) {
				Bitmap module = Bitmap.createBitmap(sheet, r[0], r[1], r[2], r[3]);
				if (resizePercentage != 100) {
					module = Bitmap.createScaledBitmap(module, Math.max(1, scale(r[2])), Math.max(1, scale(r[3])), true);
				}
				modules[i] = module;
			}
		}
	}

	private void buildFrames(ArrayList<int[]> frames, ArrayList<ArrayList<int[]>> colls, ArrayList<int[]> moduleRects) {
		int count = Math.max(frames.size(), colls.size());
		frameModules = new int[count][];
		frameModuleX = new int[count][];
		frameModuleY = new int[count][];
		frameMinX = new int[count];
		frameMinY = new int[count];
		frameMaxX = new int[count];
		frameMaxY = new int[count];
		_iFrameCollX = new int[count][];
		_iFrameCollY = new int[count][];
		_iFrameCollWidth = new int[count][];
		_iFrameCollHeight = new int[count][];
		for (int f = 0; f < count; f++) {
			int[] parts = f < frames.size() && frames.get(f) != null ? frames.get(f) : new int[0];
			int n = parts.length / 3;
			frameModules[f] = new int[n];
			frameModuleX[f] = new int[n];
			frameModuleY[f] = new int[n];
			for (int k = 0; k < n; k++) {
				int m = parts[k * 3];
				int[] r = moduleRects.get(m);
				frameModules[f][k] = m;
				frameModuleX[f][k] = scale(parts[k * 3 + 1]);
				frameModuleY[f][k] = scale(parts[k * 3 + 2]);
				int right = scale(parts[k * 3 + 1] + r[2]);
				int bottom = scale(parts[k * 3 + 2] + r[3]);
				if (k == 0 || frameModuleX[f][k] < frameMinX[f]) {
					frameMinX[f] = frameModuleX[f][k];
				}
				if (k == 0 || frameModuleY[f][k] < frameMinY[f]) {
					frameMinY[f] = frameModuleY[f][k];
				}
				if (k == 0 || right > frameMaxX[f]) {
					frameMaxX[f] = right;
				}
				if (k == 0 || bottom > frameMaxY[f]) {
					frameMaxY[f] = bottom;
				}
			}
			ArrayList<int[]> rects = f < colls.size() ? colls.get(f) : new ArrayList<int[]>();
			_iFrameCollX[f] = new int[rects.size()];
			_iFrameCollY[f] = new int[rects.size()];
			_iFrameCollWidth[f] = new int[rects.size()];
			_iFrameCollHeight[f] = new int[rects.size()];
			for (int k = 0; k < rects.size(); k++) {
				_iFrameCollX[f][k] = scale(rects.get(k)[0]);
				_iFrameCollY[f][k] = scale(rects.get(k)[1]);
				_iFrameCollWidth[f][k] = scale(rects.get(k)[2]);
				_iFrameCollHeight[f][k] = scale(rects.get(k)[3]);
			}
		}
	}

	private void buildAnims(ArrayList<int[]> anims) {
		int count = anims.size();
		_iAnimFrameCnt = new int[count];
		_iAnimFrames = new int[count][];
		_iAnimFrameX = new int[count][];
		_iAnimFrameY = new int[count][];
		frameTimer = new byte[count][];
		for (int a = 0; a < count; a++) {
			int[] flat = anims.get(a) != null ? anims.get(a) : new int[0];
			int n = flat.length / 4;
			_iAnimFrameCnt[a] = n;
			_iAnimFrames[a] = new int[n];
			_iAnimFrameX[a] = new int[n];
			_iAnimFrameY[a] = new int[n];
			frameTimer[a] = new byte[n];
			for (int i = 0; i < n; i++) {
				_iAnimFrames[a][i] = flat[i * 4];
				frameTimer[a][i] = (byte) flat[i * 4 + 1];
				_iAnimFrameX[a][i] = scale(flat[i * 4 + 2]);
				_iAnimFrameY[a][i] = scale(flat[i * 4 + 3]);
			}
		}
	}

	/**
	 * Drops the bitmaps and data; safe on a sheet that was never loaded. The bitmaps are not
	 * recycled, since fonts may still hold module images.
	 */
	public void unload() {
		loaded = false;
		modules = new Bitmap[0];
		frameModules = new int[0][];
		_iAnimFrameCnt = new int[0];
	}

	public int getFrameWidth(int frame) {
		return frameMaxX[frame] - frameMinX[frame];
	}

	public int getFrameHeight(int frame) {
		return frameMaxY[frame] - frameMinY[frame];
	}

	public int getFrameWidth(int frame, boolean rescale, float percentage) {
		return rescale ? (int) (getFrameWidth(frame) * percentage / 100) : getFrameWidth(frame);
	}

	public int getFrameHeight(int frame, boolean rescale, float percentage) {
		return rescale ? (int) (getFrameHeight(frame) * percentage / 100) : getFrameHeight(frame);
	}

	/**
	 * Top of the frame's box relative to its anchor; negative for figures anchored at their feet.
	 */
	public int getFrameMinimumY(int frame) {
		return frameMinY[frame];
	}

	public int getFrameNoOfCollision(int frame) {
		return _iFrameCollX[frame].length;
	}

	public int getFrameId(int anim, int index) {
		return _iAnimFrames[anim][index];
	}

	/**
	 * Fills out with {x, y, w, h} of the frame's collision rectangle index, relative to the
	 * anchor and scaled.
	 */
	public void getCollisionRect(int frame, int[] out, int index) {
		out[0] = _iFrameCollX[frame][index];
		out[1] = _iFrameCollY[frame][index];
		out[2] = _iFrameCollWidth[frame][index];
		out[3] = _iFrameCollHeight[frame][index];
	}

	public Bitmap getModuleImage(int module) {
		return modules[module];
	}

	public Bitmap getModuleRescaled(int module, int percentage) {
		Bitmap image = modules[module];
		return Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() * percentage / 100),
				Math.max(1, image.getHeight() * percentage / 100), true);
	}

	public void DrawFrame(Canvas g, int frame, int x, int y, int flags) {
		DrawFrame(g, frame, x, y, flags, null);
	}

	/**
	 * Draws the frame's modules about the anchor (x, y); FLIP_X / FLIP_Y mirror it there.
	 */
	public void DrawFrame(Canvas g, int frame, int x, int y, int flags, Paint paint) {
		if (flags != 0) {
			g.save();
			g.scale((flags & FLIP_X) != 0 ? -1 : 1, (flags & FLIP_Y) != 0 ? -1 : 1, x, y);
		}
		for (int k = 0; k < frameModules[frame].length; k++) {
			Bitmap module = modules[frameModules[frame][k]];
			if (module != null) {
				g.drawBitmap(module, x + frameModuleX[frame][k], y + frameModuleY[frame][k], paint);
			}
		}
		if (flags != 0) {
			g.restore();
		}
	}

	/**
	 * Draws the frame scaled by percentage about the anchor (x, y) when rescale is set.
	 */
	public void DrawFrame(Canvas g, int frame, int x, int y, int flags, boolean rescale, float percentage, Paint paint) {
		if (!rescale) {
			DrawFrame(g, frame, x, y, flags, paint);
			return;
		}
		g.save();
		g.scale(percentage / 100, percentage / 100, x, y);
		DrawFrame(g, frame, x, y, flags, paint);
		g.restore();
	}

	public void DrawAnimationFrame(Canvas g, int anim, int index, int x, int y, int flags) {
		DrawAnimationFrame(g, anim, index, x, y, flags, null);
	}

	public void DrawAnimationFrame(Canvas g, int anim, int index, int x, int y, int flags, Paint paint) {
		int dx = (flags & FLIP_X) != 0 ? -_iAnimFrameX[anim][index] : _iAnimFrameX[anim][index];
		int dy = (flags & FLIP_Y) != 0 ? -_iAnimFrameY[anim][index] : _iAnimFrameY[anim][index];
		DrawFrame(g, _iAnimFrames[anim][index], x + dx, y + dy, flags, paint);
	}
}
