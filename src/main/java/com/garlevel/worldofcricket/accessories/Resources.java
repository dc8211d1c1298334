/*
 * Picks an asset folder and scaling factors to fit the device screen, then loads bitmaps from the
 * app's assets and scales them to match. External and internal storage serve as fallbacks when an
 * asset is missing. init must run first: it stores the Context, records the screen size as long
 * side by short side, chooses a resolution bucket and its reference artwork size, and sends resize
 * percentages to this class, GTantra and the effect engine. getBasePath searches asset folders
 * from exact screen size down to generic ones, and createImage, the bounds reader and the decoder
 * all open assets through it. The loadResize methods read an image's bounds first, work out a
 * target size relative to the reference size, then decode and scale.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class Resources {


	/**
	 * Set by init to the longer display side, so this holds the landscape width whatever the
	 * current orientation.
	 */
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Reference artwork size for the chosen bucket, oriented to the current orientation;
	 * loadResizeImage divides requested sizes by these.
	 */
	public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;
	public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Index into resNames of the chosen bucket; getBasePath uses it as the starting point for its
	 * downward folder search.
	 */
	public static int resValue;
	/**
	 * Screen size as a percentage of a 1280x800 landscape baseline, for example 150 and 135 on a
	 * 1920x1080 display.
	 */
	public static float perX, perY;

	/**
	 * Size limits per bucket, in either orientation; there are five rows against six names, so the
	 * sixth name is reached only when no row fits.
	 */
	private static int[][] resInfo = { { 240, 400 }, { 480, 640 }, { 640, 1024 }, { 1000, 1500 }, { 2000, 1500 } };
    /**
     * Reference artwork sizes per bucket, short side first, indexed in step with resNames.
     */
    private static int[][] imagesTakenFromArtist = {{240, 320}, {320, 480}, {480, 800}, {800, 1280}, {800, 1280}, {800, 1280}};
    /**
     * Bucket names, which double as asset folder names.
     */
    private static String[] resNames = { "lres", "mres", "hres", "xres", "xhres", "xlarges" };
	/**
	 * Shared-size folder names, indexed in step with the two range tables below; each row there is
	 * {max, min} inclusive.
	 */
	private static String[] commanGroups = {"540x897","640x1024","800x1280"};
	/**
	 * Ranges applied to the long side (width); the height table applies to the short side.
	 */
	private static int[][] dimentionsRangeWidth = { {897, 640} , {1024, 960}, {1280, 1024}};
	private static int[][] dimentionsRangeHeight = { {540, 444} , {640, 480}, {800, 720}};

    /**
     * Percentages applied when a requested size equals the reference size; 0 means load unscaled.
     */
    public static float resizePercent = 0;
    public static float resizePercentX = 0;
    public static float resizePercentY = 0;

    public static void setResizePercent(float resizePercent) {
        Resources.resizePercent = resizePercent;
    }

    public static void setResizePercentX(float resizePercent) {
        Resources.resizePercentX = resizePercent;
    }

    public static void setResizePercentY(float resizePercent) {
        Resources.resizePercentY = resizePercent;
    }

	/**
	 * Bucket folder name chosen by init; null until init runs.
	 */
	public static String resDirectory;

	public static boolean inited = false;

	/**
	 * Application context used for assets, file paths and configuration; every loader needs init
	 * to have set it.
	 */
	public static Context context;

	/**
	 * Each call re-reads the display, so calling it again after a size change recomputes every
	 * value below.
	 */
	public static void init(Context appcontext) {
		inited = true;

		context = appcontext;
		WindowManager w = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		// Width takes the larger side and height the smaller, so a 1080x1920 portrait reading
		// becomes 1920x1080.
		ACTUL_IMAGE_WIDTH_RESOLUTION = Math.max(d.getWidth(), d.getHeight());
		ACTUL_IMAGE_HEIGHT_RESOLUTION = Math.min(d.getWidth(), d.getHeight());
        Constants.SCREEN_WIDTH = ACTUL_IMAGE_WIDTH_RESOLUTION;
        Constants.SCREEN_HEIGHT = ACTUL_IMAGE_HEIGHT_RESOLUTION;

		// Float division keeps the fraction: 1920*100/1280f is 150.0 and 1080*100/800f is 135.0.
		perX = ((ACTUL_IMAGE_WIDTH_RESOLUTION * 100) / 1280f);
		perY = ((ACTUL_IMAGE_HEIGHT_RESOLUTION * 100) / 800f);
		ImagePack.perX = perY;
		ImagePack.perY = perY;

		// Must run after the size fields are set, since it reads them to choose the bucket and the
		// reference size.
		resDirectory = getResolutionInfo();
		
		// getResolutionInfo only returns one of the six names, and each of the six branches sets
		// the same values, so the resize values are set on every init call.
		if (resDirectory.equals("lres")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			// GTantra gets the whole percentage (135 on 1920x1080), while the effect engine gets
			// the offset from 100 (50 and 35).
			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
			
		if (resDirectory.equals("mres")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
			
		if (resDirectory.equals("hres")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
			
		if (resDirectory.equals("xres")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
			
		if (resDirectory.equals("xhres")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
			
		if (resDirectory.equals("xlarges")) {
			setResizePercent(perY);
			setResizePercentX(perX);
			setResizePercentY(perY);

			GTantra.setResizeGlobalPercentage((int) perY);
			com.garlevel.effectengine.Util.setResizePercentX((int)(perX - 100));
			com.garlevel.effectengine.Util.setResizePercentY((int)(perY - 100));
		}
	}

	private static Resources instance;

	/**
	 * Lazily creates a single shared instance; synchronized so concurrent first calls don't create
	 * two.
	 */
	public static synchronized Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	/**
	 * Returns the first bucket whose limits the screen fits in either orientation, falling back to
	 * the last name, and stores the reference size and resValue as side effects.
	 */
	private static String getResolutionInfo() {
		for (int i = 0; i < resInfo.length; i++) {
			// For example, 800x480 fails rows 0 and 1 but fits row 2 because 800<=1024 and
			// 480<=640, giving "hres" with reference 800x480 in landscape.
			if ((ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1])
					|| (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0])) {

                if (!isPortrait()) {
                    CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
                    CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][0];
                } else {
                    CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
                    CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][1];
                }

				resValue = i;
				return resNames[i];
			}
		}

        // No row fitted, as with a screen wider than 2000, so the last artwork entry and name are
        // used.
        if (!isPortrait()) {
            CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][1];
            CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][0];
        } else {
            CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][0];
            CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[resNames.length - 1][1];
        }
		
		resValue = resNames.length - 1;
		return resNames[resNames.length - 1];
	}

	/**
	 * Returns null when the asset cannot be found or decoded, since getBasePath's RuntimeException
	 * is caught here as well.
	 */
	public static Bitmap createImage(String resourcePath) {
		Bitmap bitmap = null;
		// Asset paths are relative, so one leading slash is dropped before the folder prefix is
		// added.
		if (resourcePath.startsWith("/")) {
			resourcePath = resourcePath.substring(1, resourcePath.length());
		}

		try {
			// The folder prefix comes from getBasePath, so the same name can resolve to a
			// different folder on another screen.
			InputStream inputStream = context.getAssets().open(getBasePath(resourcePath) + resourcePath);
			Drawable d = Drawable.createFromStream(inputStream, null);
			inputStream.close();
			bitmap = ((BitmapDrawable) d).getBitmap();
		} catch (Exception ex) {
			System.out.println("Problem loading asset image:  "
					+ resourcePath);
		}

		return bitmap;
	}

    public static String getDownloadDirectory() {
        return "WOC_Xres";
    }



	/**
	 * Per-instance cache keyed by string; separate from all the static state.
	 */
	private Hashtable images = new Hashtable();

	/**
	 * Tries the external download folder first, then the app's private files; all errors are
	 * swallowed and null means neither gave a bitmap.
	 */
	public Bitmap getThumbnail(String filename, BitmapFactory.Options opt) {
		Bitmap thumbnail = null;
		try {
			// The file is looked up only when external media is reported ready and the base
			// directory exists.
			File sdCard = new File(ZipAndUnzipUtil.getExternalPath());
			if (ZipAndUnzipUtil.checkExternalMedia() && sdCard.exists()) {

				String imagePath = sdCard.getPath();
				File dirFile = new File(imagePath + "/" + filename);
				// The path is decoded only when it is absolute, which depends on what
				// getExternalPath returns.
				if (dirFile.isAbsolute()) {
					thumbnail = BitmapFactory.decodeFile(
							dirFile.getAbsolutePath(), opt);
				}
			}
		} catch (Exception e) {
		}
		// Also reached when the external file exists but fails to decode.
		if (thumbnail == null) {
			try {
				File filePath = context.getFileStreamPath(filename);
				FileInputStream fi = new FileInputStream(filePath);
				thumbnail = BitmapFactory.decodeStream(fi, null, opt);
				fi.close();
			} catch (Exception ex) {
			}
		}
		return thumbnail;
	}
	
	/**
	 * Returns the shared folder whose ranges hold the long side and the short side, inclusive;
	 * 1280x800 matches the third row, 960x540 the second, and anything else gives null.
	 */
	private static String nameCommanGroup(int width, int height) {
		for (int i = 0; i < commanGroups.length; i++) {
			if( dimentionsRangeWidth[i][0] >= width && width >= dimentionsRangeWidth[i][1] 
				&&
					dimentionsRangeHeight[i][0] >= height && height >= dimentionsRangeHeight[i][1]){
				return commanGroups[i];
			}
			
		}
		return null;
	}

	/**
	 * Search order: exact size folder, shared-size folder, the bucket folder, "all", then other
	 * bucket folders from higher to lower; throws if none holds the file.
	 */
	public static String getBasePath(String resourcePath) {
        String tempDir = "";
        // The exact folder name puts the long side first in portrait and the short side first in
        // landscape, so 1920x1080 becomes "1920x1080" in portrait and "1080x1920" in landscape.
        if (isPortrait()) {
            tempDir = ACTUL_IMAGE_WIDTH_RESOLUTION+"x"+ACTUL_IMAGE_HEIGHT_RESOLUTION;
        } else {
            tempDir = ACTUL_IMAGE_HEIGHT_RESOLUTION+"x"+ACTUL_IMAGE_WIDTH_RESOLUTION;
        }
        if (checkFilePresent(resourcePath, tempDir)) {
            return tempDir +"/";
        }
        // Null check matters here because sizes outside every range give no shared folder.
        tempDir = nameCommanGroup(ACTUL_IMAGE_WIDTH_RESOLUTION, ACTUL_IMAGE_HEIGHT_RESOLUTION);
        if (tempDir != null && checkFilePresent(resourcePath, tempDir)) {
            return tempDir+"/";
        }
		if (checkFilePresent(resourcePath, resDirectory)) {
			return resDirectory + "/";
		}
		if (checkFilePresent(resourcePath, "all")) {
			return "all/";
		}
		// Buckets from xres up search the names below their own; the three small buckets instead
		// start at index 3, so "hres" checks xres, hres and mres.
		int tempResValue = resValue - 1;

		if (Resources.getResDirectory().equals("mres")
				|| Resources.getResDirectory().equals("hres") || Resources.getResDirectory().equals("lres")) {
			tempResValue = 3;
		}
		
		// The loop stops before index 0, so it never searches the "lres" folder.
		for (int i = tempResValue; i > 0; i--) {
			if (checkFilePresent(resourcePath, resNames[i])) {
				return resNames[i]+"/";
			}
		}
		throw new RuntimeException("File "+resourcePath+" not present in asset");
	}

	/**
	 * Turns any exception from the lookup into false so the folder search can go on.
	 */
	private static boolean checkFilePresent(String resourcePath, String dirName) {
		boolean b = false;
		try {
			b =  assetExists(resourcePath, dirName);
		} catch (Exception e) {

		}

		return b;
	}
	
	/**
	 * Opens and closes the asset to test that it exists; it never reads the content.
	 */
	public static boolean assetExists(String resourcePath, String dirName) {
		boolean bAssetOk = false;
		try {
			InputStream is = context.getAssets().open(dirName+"/"+resourcePath);
			is.close();
			bAssetOk = true;
		} catch (Exception e) {

		}

		return bAssetOk;
	}

	/**
	 * Keys are built by string concatenation, and a null image removes the entry.
	 */
	protected void setImage(String name, Bitmap image) {
		if (image == null) {
			images.remove("" + name);
		} else {
			images.put("" + name, image);
		}
	}

	protected Bitmap getImage(String name) {
		return (Bitmap) images.get(name);
	}

	/**
	 * Bounds and decode settings from the last rescaleBitmapFactoryObjet call, shared by the
	 * static loaders.
	 */
	static BitmapFactory.Options bmfOption;

	/**
	 * Decoded bitmap before scaling; it is cleared again after scaling so the class does not keep
	 * the unscaled bitmap.
	 */
	static Bitmap b = null;
	
	/**
	 * Returns "75/", "63/" or "56/" when the short-to-long ratio is within 0.1 of that ratio,
	 * nearer than the other two, and the file exists in that folder; otherwise null.
	 */
	private static String getAspectRatioPath(String resourcePath) {
		final float ratio16By9 = 0.56f;
		final float ratio16By10 = 0.63f;
		final float ratio4By3 = 0.75f;
		
		float deviceRatio;
		
		// Both branches compute short side over long side, so the ratio does not depend on
		// orientation.
		if (isPortrait()) {
			deviceRatio = (float) ACTUL_IMAGE_HEIGHT_RESOLUTION / (float) ACTUL_IMAGE_WIDTH_RESOLUTION;
		} else {
			deviceRatio = (float) ACTUL_IMAGE_HEIGHT_RESOLUTION / (float) ACTUL_IMAGE_WIDTH_RESOLUTION;
		}
		
		float diff4By3 = Math.abs(ratio4By3- deviceRatio);
		float diff16By10 = Math.abs(ratio16By10- deviceRatio);
		float diff16By9  = Math.abs(ratio16By9 - deviceRatio);
		
		// Comparisons are strict, so a tie between two ratios gives null; 1920x1080 gives 0.5625,
		// nearest to 0.56, and so "56/" if the file is there.
		if (diff4By3 < 0.1f && 
				diff4By3 < diff16By10 && diff4By3 < diff16By9 && checkFilePresent(resourcePath, "75")) {
			return "75/";
		}else if (diff16By10 < 0.1f && 
				diff16By10 < diff4By3 && diff16By10 < diff16By9 && checkFilePresent(resourcePath, "63")) {
			return "63/";
		}else if (diff16By9 < 0.1f  && 
				diff16By9 < diff4By3 && diff16By9 < diff16By10 && checkFilePresent(resourcePath, "56")) {
			return "56/";
		}
		
		return null;
	}
	
	/**
	 * Portrait reference width for an aspect folder; any other string, including "56/", gives 720.
	 */
	public static int getAspectRatioWidth(String aspectRatioPath) {
		if (aspectRatioPath.equals("75/")) {
			return 768;
		}else if (aspectRatioPath.equals("63/")) {
			return 800;
		}else {
			return 720;
		}
	}

	/**
	 * Portrait reference height; only "75/" differs from 1280.
	 */
	public static int getAspectRatioHeight(String aspectRatioPath) {
		if (aspectRatioPath.equals("75/")) {
			return 1024;
		}else if (aspectRatioPath.equals("63/")) {
			return 1280;
		}else {
			return 1280;
		}
	}
	
	/**
	 * Scales relative to the reference size rather than filling the screen.
	 */
	public static Bitmap loadResizeImage(String filename, int width, int height) {
		return loadResizeImage(filename, width, height, false);
	}
	
	/**
	 * Returns null on any failure; -1 for width or height keeps that side at the image's own size.
	 */
	public static Bitmap loadResizeImage(String filename, int width, int height, boolean completeFill) {
		Bitmap b = null;
		try {
			String tempDir = "";

            if (isPortrait()) {
                tempDir = ACTUL_IMAGE_WIDTH_RESOLUTION+"x"+ACTUL_IMAGE_HEIGHT_RESOLUTION;
            } else {
                tempDir = ACTUL_IMAGE_HEIGHT_RESOLUTION+"x"+ACTUL_IMAGE_WIDTH_RESOLUTION;
            }

            // When an exact-size or shared-size asset exists it is loaded as is, and width, height
            // and completeFill are ignored.
            if (checkFilePresent(filename, tempDir)) {
                b = createImage(filename);
            } else {
                tempDir = nameCommanGroup(ACTUL_IMAGE_WIDTH_RESOLUTION, ACTUL_IMAGE_HEIGHT_RESOLUTION);
                if (tempDir != null && checkFilePresent(filename, tempDir)) {
                    b = createImage(filename);
                } else {
                    // The aspect folder only changes this reference size; decoding below still
                    // opens the file through getBasePath.
                    int Considered_TempWidth = CONSIDERED_IMAGE_WIDTH_RESOLUTION;
                    int Considered_TempHeight = CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

                    String aspectRatioPath = getAspectRatioPath(filename);
                    if (aspectRatioPath != null) {
                        Considered_TempWidth = getAspectRatioWidth(aspectRatioPath);
                        Considered_TempHeight = getAspectRatioHeight(aspectRatioPath);
                        if (!isPortrait()) {
                            int temp = Considered_TempWidth;
                            Considered_TempWidth = Considered_TempHeight;
                            Considered_TempHeight = temp;
                        }
                    }

                    // Reads only the bounds; a null result makes the next line throw, which the
                    // catch turns into a null bitmap.
                    bmfOption = rescaleBitmapFactoryObjet(filename);
                    int actualWidth = bmfOption.outWidth;
                    int actualHeight = bmfOption.outHeight;
                    float newWidth = actualWidth;
                    float newHeight = actualHeight;


                    // Scales uniformly by the larger screen-to-image ratio so the image covers the
                    // screen: 1280x800 on 1920x1080 takes 1.5 and becomes 1920x1200.
                    if (completeFill) {
                        double rX = (double) ACTUL_IMAGE_WIDTH_RESOLUTION / (double) actualWidth;
                        double rY = (double) ACTUL_IMAGE_HEIGHT_RESOLUTION / (double) actualHeight;

                        double selectedRatio = Math.max(rX, rY);
                        newWidth = (float) Math.abs(actualWidth * selectedRatio);
                        newHeight = (float) Math.abs(actualHeight * selectedRatio);
                    } else {
                        if (width == -1) {
                            newWidth = actualWidth;
                        } else {
                            // The product and division are integer math before the float store, so
                            // 400*200/1280 gives 62, not 62.5.
                            newWidth = actualWidth * width / Considered_TempWidth;
                        }

                        if (height == -1) {
                            newHeight = actualHeight;
                        } else {
                            newHeight = actualHeight * height / Considered_TempHeight;
                        }
                    }

                    // load original image as those are resolution is same

                    //if Req Height and Width is same as data available in Resources then load Image directly from Res folder
                    if ((actualWidth == newWidth && actualHeight == newHeight) || (width == Considered_TempWidth && height == Considered_TempHeight)) {
                        // Reached when the computed size matches the image or the request equals
                        // the reference size; a nonzero resizePercent of 135 turns 400x300 into
                        // 540x405.
                        if (resizePercent == 0) {
                            b = createImage(filename);
                        } else {
                            int W = (int) (actualWidth * resizePercent / 100);
                            int H = (int) (actualHeight * resizePercent / 100);
                            b = decodeSampledBitmapFromResource(filename, W, H, bmfOption);
                        }
                    } else {
                        int W = (int) (newWidth);
                        int H = (int) (newHeight);
                        // load resize image as data aa available and reqwidth height is different then resources
                        b = decodeSampledBitmapFromResource(filename, W, H, bmfOption);
                    }
                }
            }
		} catch (Exception e) {
			// Prints the error and returns null; nothing is rethrown.
			e.printStackTrace();
			b = null;
		}

		return b;
	}

	/**
	 * Decodes the full image with the options from rescaleBitmapFactoryObjet, trying the asset
	 * first and then getThumbnail, and returns the result scaled to the requested size.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String filename, int reqWidth, int reqHeight, BitmapFactory.Options options) throws Exception {
		// The options come from a bounds-only pass; without this reset the decode would return no
		// pixels.
		options.inJustDecodeBounds = false;

		b = null;

		try {
			InputStream is = context.getAssets().open(getBasePath(filename) + filename);
			b = BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (Exception ex) {
			try {
				// The fallback reuses the same options, so it decodes pixels too.
				b = Resources.getInstance().getThumbnail(filename, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			System.gc();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// If both sources failed, b is null here and is still passed on.
		Bitmap scaledBitmap = Util.createScaledBitmap(b, reqWidth, reqHeight);
		b = null;
		return scaledBitmap;
	}

	public static String getResDirectory() {
		return resDirectory;
	}
	
	/**
	 * Uses the configuration orientation and, for any other value, falls back to the display size
	 * from the game activity instance.
	 */
	public static boolean isPortrait() {
		boolean isPortrait = false;
		
		int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortrait = false;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            	isPortrait = true;
                break;
            // A square display counts as portrait in this fallback.
            default:
            	CricketGameActivity activity = CricketGameActivity.getInstance();
 				Display display = activity.getWindowManager().getDefaultDisplay();
 				int width = display.getWidth();
 				int height = display.getHeight();
 				if (width == height) {
 					isPortrait = true;
 				}else if (width < height) {
 					isPortrait = true;
 				}else{
 					isPortrait = false;
 				}
        }
        
        return isPortrait;
	}

	/**
	 * Same lookup and sizing as loadResizeImage, except the unscaled-size branch scales each axis
	 * by its own percentage.
	 */
	public static Bitmap loadResizeImageFitToScreen(String filename, int width, int height, boolean completeFill) {
		Bitmap b = null;
		try {
			String tempDir = "";

            if (isPortrait()) {
                tempDir = ACTUL_IMAGE_WIDTH_RESOLUTION+"x"+ACTUL_IMAGE_HEIGHT_RESOLUTION;
            } else {
                tempDir = ACTUL_IMAGE_HEIGHT_RESOLUTION+"x"+ACTUL_IMAGE_WIDTH_RESOLUTION;
            }

            if (checkFilePresent(filename, tempDir)) {
                b = createImage(filename);
            } else {
                tempDir = nameCommanGroup(ACTUL_IMAGE_WIDTH_RESOLUTION, ACTUL_IMAGE_HEIGHT_RESOLUTION);
                if (tempDir != null && checkFilePresent(filename, tempDir)) {
                    b = createImage(filename);
                } else {
                    int Considered_TempWidth = CONSIDERED_IMAGE_WIDTH_RESOLUTION;
                    int Considered_TempHeight = CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

                    String aspectRatioPath = getAspectRatioPath(filename);
                    if (aspectRatioPath != null) {
                        Considered_TempWidth = getAspectRatioWidth(aspectRatioPath);
                        Considered_TempHeight = getAspectRatioHeight(aspectRatioPath);
                        if (!isPortrait()) {
                            int temp = Considered_TempWidth;
                            Considered_TempWidth = Considered_TempHeight;
                            Considered_TempHeight = temp;
                        }
                    }
                    bmfOption = rescaleBitmapFactoryObjet(filename);
                    int actualWidth = bmfOption.outWidth;
                    int actualHeight = bmfOption.outHeight;
                    float newWidth = actualWidth;
                    float newHeight = actualHeight;


                    if (completeFill) {
                        double rX = (double) ACTUL_IMAGE_WIDTH_RESOLUTION / (double) actualWidth;
                        double rY = (double) ACTUL_IMAGE_HEIGHT_RESOLUTION / (double) actualHeight;

                        double selectedRatio = Math.max(rX, rY);
                        newWidth = (float) Math.abs(actualWidth * selectedRatio);
                        newHeight = (float) Math.abs(actualHeight * selectedRatio);
                    } else {
                        if (width == -1) {
                            newWidth = actualWidth;
                        } else {
                            newWidth = actualWidth * width / Considered_TempWidth;
                        }

                        if (height == -1) {
                            newHeight = actualHeight;
                        } else {
                            newHeight = actualHeight * height / Considered_TempHeight;
                        }
                    }

                    // load original image as those are resolution is same

                    //if Req Height and Width is same as data available in Resources then load Image directly from Res folder
                    if ((actualWidth == newWidth && actualHeight == newHeight) || (width == Considered_TempWidth && height == Considered_TempHeight)) {
                        // Loads unscaled only when both percentages are 0; with 150 and 135,
                        // 400x300 becomes 600x405.
                        if (resizePercentX == 0 && resizePercentY == 0) {
                            b = createImage(filename);
                        } else {
                            int W = (int) (actualWidth * resizePercentX / 100);
                            int H = (int) (actualHeight * resizePercentY / 100);
                            b = decodeSampledBitmapFromResource(filename, W, H, bmfOption);
                        }

                    } else {
                        int W = (int) (newWidth);
                        int H = (int) (newHeight);
                        // load resize image as data aa available and reqwidth height is different then resources
                        b = decodeSampledBitmapFromResource(filename, W, H, bmfOption);
                    }
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
			b = null;
		}

		return b;
	}

	/**
	 * Returns bounds-only options with ARGB_4444 and dithering preset, so
	 * decodeSampledBitmapFromResource can reuse them; null if the file is not found anywhere.
	 */
	private static BitmapFactory.Options rescaleBitmapFactoryObjet(String filename) {
		BitmapFactory.Options options = null;

		boolean thumbnailPresent = false;
		try {
			options = new BitmapFactory.Options();
			// Only the bounds are read here, so outWidth and outHeight are filled without decoding
			// pixels.
			options.inJustDecodeBounds = true;

			// set bitmap options to scale the image decode
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;

			options.inDither = true;

			// A missing asset makes getBasePath throw, which moves to the storage fallbacks below.
			InputStream is = context.getAssets()
					.open(getBasePath(filename) + filename);
			BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (Exception ex) {

			// Fresh options so nothing from the failed asset attempt carries over.
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			// set bitmap options to scale the image decode
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;

			options.inDither = true;
			try {
				// Same external then internal order as getThumbnail, but only bounds are read.
				File sdCard = new File(ZipAndUnzipUtil.getExternalPath());
				if (ZipAndUnzipUtil.checkExternalMedia() && sdCard.exists()) {
					String imagePath = sdCard.getPath();
					File dirFile = new File(imagePath + "/" + filename);
					if (dirFile.isAbsolute()) {
						BitmapFactory.decodeFile(
								dirFile.getAbsolutePath(), options);
						// Set only when the external copy yields bounds, so internal storage is
						// tried otherwise.
						thumbnailPresent = options.outWidth > 0;
					}
				}
			} catch (Exception e) {
				Log.e("getThumbnail() on external storage",
						ex.getMessage());
			}
			if (!thumbnailPresent) {
				try {
					File filePath = context.getFileStreamPath(filename);
					FileInputStream fi = new FileInputStream(filePath);
					BitmapFactory.decodeStream(fi, null, options);
					fi.close();
				} catch (Exception e) {
					Log.e("getThumbnail() on internal storage",
							e.getMessage());

					// A null result makes the callers' outWidth read throw, which their catch
					// turns into a null bitmap.
					options = null;
				}
			}
		}

		return options;
	}
}
