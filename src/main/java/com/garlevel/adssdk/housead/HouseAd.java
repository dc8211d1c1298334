/*
 * Loads a house ad configuration and creative over HTTP and tracks whether the ad may be shown.
 * loadAd posts to the ads handler, which starts an AdLoader task. Its background step first reads
 * an app-level XML, which sets this object's display rules and several static flags elsewhere in
 * the SDK. It then reads the pack's adinfo.xml, which supplies clickable event rectangles and the
 * image. Callers then poll isAdLoaded or actualAdLoaded, read the image and events, and report
 * each display through houseAdShown, which moves adsCounter toward frequency.
 */
package com.garlevel.adssdk.housead;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.adsai.WaterfallGenerator;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.w3c.dom.Node;

public class HouseAd {
	/**
	 * Static and shared by every instance; set from the optional error node, with the text "null"
	 * mapped back to null.
	 */
	public static String textError = null;
	/**
	 * -1 until a creative loads, 0 for a decoded bitmap, 1 for raw GIF bytes; reset to -1 when
	 * loading fails.
	 */
	private int adType = -1;

	private Bitmap loadedImage;

	ByteArrayInputStream gifData;

	private boolean isAdOver = false;
	private boolean showOneTime = false;
	private int frequency = 0;
	private int adsCounter = 0;
	public boolean alternate = false;
	private boolean isAdLoadingComplete = false;

	private int startFrom = 1;

	public ArrayList<HouseAdEvent> getHouseAdEvents() {
		return houseAdEvents;
	}

	ArrayList<HouseAdEvent> houseAdEvents = new ArrayList<HouseAdEvent>();

	public int getStartFrom() {
		return startFrom;
	}
	/**
	 * Unlike isAdLoaded, this ignores frequency and showOneTime and only checks that the creative
	 * for the current adType is present.
	 */
	public boolean actualAdLoaded() {
		if ((getAdType() == 1 && getGifData() != null && isAdLoadingComplete)
				|| (getAdType() == 0 && getLoadedImage() != null && isAdLoadingComplete)) {
		return true;	
		}
		
		return false;
	}
	/**
	 * Once loaded, the result is false only when showOneTime is set and adsCounter has reached
	 * frequency. For example, with frequency 2, showOneTime true and adsCounter 2, neither branch
	 * sets canShow.
	 */
	public boolean isAdLoaded(){
		boolean canShow = false;
		if ((getAdType() == 1 && getGifData() != null && isAdLoadingComplete)
				|| (getAdType() == 0 && getLoadedImage() != null && isAdLoadingComplete)) {

			if (frequency > adsCounter) {
				canShow = true;
			}

			if (showOneTime || canShow) {

			} else {
				canShow = true;
			}
		}

		return canShow;
	}

	/**
	 * Flips the flag before returning it, so successive calls alternate between true and false.
	 */
	public boolean isAlternate() {
		toggleAlter();
		return alternate;
	}

	public int getAdsCounter() {
		return adsCounter;
	}

	public boolean isAdOver() {
		return isAdOver;
	}

	public void toggleAlter() {
		alternate = !alternate;
	}

	/**
	 * With showOneTime and frequency 2, the third call raises adsCounter to 3 and marks the ad
	 * over.
	 */
	public void houseAdShown() {
		this.adsCounter++;
		if (this.adsCounter > frequency && showOneTime) {
			isAdOver = true;
		}
	}

	public boolean isShowOneTime() {
		return showOneTime;
	}
	/**
	 * Nothing loads when the SDK has no context yet; the task is started through the ads handler
	 * rather than from the caller's thread.
	 */
	public void loadAd(){
		if( AppOnAdActivity.apponAds.getContext()!= null){
			AppOnAdActivity.apponAds.getContext().getAdsHandler().post(new Runnable() {
				public void run() {
					new AdLoader().execute();
				}
			});
		}
	
	}
	class AdLoader extends AsyncTask<Void, Void, Void> {

		@SuppressWarnings("deprecation")
		public boolean isLandscape() {
			WindowManager wm = (WindowManager) AppOnAdActivity
					.getAdsActivity().getSystemService(
							AppOnAdActivity.adsActivity.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			if (screenWidth > screenHeight) {
				return true;
			} else {
				return false;
			}
		}

		@SuppressWarnings("deprecation")
		public String getResolutionSegment() {
			WindowManager wm = (WindowManager) AppOnAdActivity
					.getAdsActivity().getSystemService(
							AppOnAdActivity.adsActivity.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int screenWidth = Math.max(display.getWidth(), display.getHeight());
			int screenHeight = Math.min(display.getWidth(), display.getHeight());
			if (screenWidth <= 400 && screenHeight <= 240) {
				return "l";
			}

			if (screenWidth <= 640 && screenHeight <= 480) {
				return "m";
			}

			if (screenWidth <= 1024 && screenHeight <= 600) {
				return "h";
			}

			if (screenWidth <= 1280 && screenHeight <= 800) {
				return "x";
			}

			return "xh";
		}

		/**
		 * Expects at least four comma-separated integers in x,y,w,h order. For example, "10, 20,
		 * 300, 50" gives x=10, y=20, w=300, h=50. Fewer parts or non-numeric text throw, and that
		 * exception aborts the whole load.
		 */
		private Rectangle getRect(String rawRectangle) {
			String[] rawList = rawRectangle.split(",");
			Rectangle r = new Rectangle();
			r.setX(convertToInt(rawList[0]));
			r.setY(convertToInt(rawList[1]));
			r.setW(convertToInt(rawList[2]));
			r.setH(convertToInt(rawList[3]));
			return r;
		}

		private int convertToInt(String raw) {
			return Integer.parseInt(raw.trim());
		}

		/**
		 * Matches names case-insensitively and returns the first match. A null result makes the
		 * caller's trim throw, so every required attribute must be present.
		 */
		private String getAttribuateValue(String key, ArrayList<Attribute> list) {
			for (Attribute attribute : list) {
				if (attribute.getName().equalsIgnoreCase(key)) {
					return attribute.getValue();
				}
			}
			return null;
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Any exception escaping this block, for example a missing required node or a bad
			// integer, leaves the ad marked as not loaded with adType -1.
			try {
				String houseAdsUrl = System.getProperty("houseads.url", "https://www.houseads.example/HouseAdsNew/");
				String xmlAdress = houseAdsUrl + "Version1/"
						+ AppOnAdActivity.getAdsActivity().getPackageName()
						+ ".xml";
				byte[] xmlData = null;
				try {
					xmlData = download(xmlAdress);
				} catch (Exception e) {

				}
				// The package-specific XML is optional: a failed or empty download falls back to
				// general.xml, which is not guarded.
				if (xmlData == null || xmlData.length == 0) {
					xmlData = download(houseAdsUrl + "general.xml");
				}
				Node a = XmlUtil.getXmlDocument(xmlData);
				Node h = XmlUtil.selectSingleNode(a, "a/h");
				if (XmlUtil.getNodeText(h).equalsIgnoreCase("true")) {
					showOneTime = true;
				}

				Node pack = XmlUtil.selectSingleNode(a, "a/pack");
				String packName = XmlUtil.getNodeText(pack).trim();

				Node f = XmlUtil.selectSingleNode(a, "a/f");
				frequency = Integer.parseInt(XmlUtil.getNodeText(f));

				Node vd = XmlUtil.selectSingleNode(a, "a/vd");
				RewardedVideoAd.MAX_ADS_ALLOWED = Integer
						.parseInt(XmlUtil.getNodeText(vd));
				Node rem = XmlUtil.selectSingleNode(a, "a/rem");
				if (XmlUtil.getNodeText(rem).equalsIgnoreCase("true")) {
					AppOnAds.showReminders = true;
					GlobalStorage.getInstance().addValue("ALARMON", "true");
					
				} else {
					AppOnAds.showReminders = false;
					GlobalStorage.getInstance().addValue("ALARMON", "false");
				}

				if (XmlUtil.isExist(a, "a/vt")) {
					Node v = XmlUtil.selectSingleNode(a, "a/vt");
					try {
						// Converts seconds to milliseconds. For example, "30" gives 30000.
						// Unparsable text keeps the previous value.
						int temp = (int) (Long.parseLong(XmlUtil.getNodeText(v)) * 1000);
							AdsConstants.VIDEO_ADS_TIMING_GENERAL = temp;
					
						
					} catch (Exception e) {
					}
				}
				
				
				if (XmlUtil.isExist(a, "a/vet")) {
					Node v = XmlUtil.selectSingleNode(a, "a/vet");
					try {
						int temp = (int) (Long.parseLong(XmlUtil.getNodeText(v)) * 1000);
							AdsConstants.VIDEO_ADS_TIMING_ON_EXIT = temp;
					
						
					} catch (Exception e) {
					}
				}
				
				if ( XmlUtil.isExist(a, "a/error")) {
					Node v = XmlUtil.selectSingleNode(a, "a/error");
					try {
						
						textError = XmlUtil.getNodeText(v);
						if("null".equalsIgnoreCase(textError)){
							textError = null;
						}
					
						
					} catch (Exception e) {
					}
				}
				
				if (XmlUtil.isExist(a, "a/vupdate")) {
					Node v = XmlUtil.selectSingleNode(a, "a/vupdate");
					try {
						Constants.LATEST_VERSION = Float.parseFloat(XmlUtil
								.getNodeText(v));
						GlobalStorage.getInstance().addValue("LATEST_VERSION",
								Constants.LATEST_VERSION);
					} catch (Exception e) {
					}
				}
				

				 Node snd1st = XmlUtil.selectSingleNode(a, "a/snd1");
					if(XmlUtil.getNodeText(snd1st).equalsIgnoreCase("true")){
						GlobalStorage.getInstance().addValue("snd1st", "true");
					}else{
						GlobalStorage.getInstance().addValue("snd1st", "false");
					}
				 Node sndxst = XmlUtil.selectSingleNode(a, "a/sndx");
					if(XmlUtil.getNodeText(sndxst).equalsIgnoreCase("true")){
						GlobalStorage.getInstance().addValue("sndxst", "true");
					}else{
						GlobalStorage.getInstance().addValue("sndxst", "false");
					}
				 
				 Node vsd = XmlUtil.selectSingleNode(a, "a/svd");
					if(XmlUtil.getNodeText(vsd).equalsIgnoreCase("true")){
						RewardedVideoAd.showVideoAds =true;
					}else{
						RewardedVideoAd.showVideoAds = false;
					}
					

				// Alarms change only when the server setting differs from the default: they are
				// cancelled when on by default but now off, and reset when off by default but now
				// on.
				if (AdsConstants.DEFAULT_ALERT_ON && !AppOnAds.showReminders) {
					RemindersAlerts
							.cancelAlarms(AppOnAdActivity.adsActivity);

				}
				if (!AdsConstants.DEFAULT_ALERT_ON
						&& AppOnAds.showReminders) {
					RemindersAlerts
							.resetAlarm(true, AppOnAdActivity.adsActivity,"1st");
					
				}
				
				Node vad = XmlUtil.selectSingleNode(a, "a/firstad");
				// The flag is inverted: a firstad of "true" turns off first-time skipping.
				if(XmlUtil.getNodeText(vad).equalsIgnoreCase("true")){
					AppOnAds.firstTimeSkipAd= false;
				}else{
					AppOnAds.firstTimeSkipAd= true;	
				}
				
				Node vstf = XmlUtil.selectSingleNode(a, "a/stfrom");
				startFrom=Integer.parseInt(XmlUtil.getNodeText(vstf));
				
				
				
				
				
				// Receives the whole first document, so waterfall data lives in the same XML as
				// the house ad settings.
				WaterfallGenerator.instance.parseAndFillData(a);
				
				
			// The second document comes from the pack folder named in the first.
			a = XmlUtil
						.getXmlDocument(download(houseAdsUrl
								+ packName + "/adinfo.xml"));
				// The name always ends in ".jpg". For example, landscape with segment "h" gives
				// image_landscape_h.jpg.
				String adImageAddress;
				if (isLandscape()) {
					adImageAddress = "/image_landscape_"
							+ getResolutionSegment() + ".jpg";
				} else {
					adImageAddress = "/image_" + getResolutionSegment()
							+ ".jpg";
				}
				adImageAddress = houseAdsUrl
						+ packName + adImageAddress;
				// Clears events from any earlier load so repeated loads do not duplicate them.
				houseAdEvents.removeAll(houseAdEvents);
				h = XmlUtil.selectSingleNode(a, "b/pack");
				packName = XmlUtil.getNodeText(h).trim();

				// When this returns true, no image is downloaded below, although loading is still
				// marked complete.
				isAdOver = AppOnAdActivity.getAdsActivity()
						.isPackageExists(packName);

				Node[] events = XmlUtil.selectNodes(a, "b/event");
				// A document with no events is treated as a failed load.
				if (events.length == 0) {
					throw new RuntimeException();
				}
				HouseAdEvent hsEvent;
				Node eventNode;
				for (int i = 0; i < events.length; i++) {
					eventNode = events[i];

					hsEvent = new HouseAdEvent();
					ArrayList<Attribute> attributes = XmlUtil
							.getAttributes(eventNode);
					hsEvent.setEvent(getAttribuateValue("click", attributes)
							.trim());
					String key = "";
					if (isLandscape()) {
						key += "l";
					}

					key += "rect";

					// The attribute name combines orientation and resolution. For example, it is
					// "lrecth" in landscape and "recth" in portrait for segment "h".
					hsEvent.setRect(getRect(getAttribuateValue(
							key + getResolutionSegment(), attributes).trim()));

					// For example, color "FF0000" with al "80" gives 0x80FF0000.
					int colorVal = Integer.parseInt(
							getAttribuateValue("color", attributes).trim(), 16);
					int alphaVal = Integer.parseInt(
							getAttribuateValue("al", attributes).trim(), 16);
					// RGB from "color" with the alpha byte from "al"
					int color = (colorVal & 0x00FFFFFF)
							| ((alphaVal & 0xFF) << 24);

					hsEvent.setColor(color);
					houseAdEvents.add(hsEvent);
				}

				if (!isAdOver) {
					if (!showOneTime) {
						// Waits 10 seconds before downloading the image unless the ad is shown
						// only once.
						Thread.sleep(10000);
					}
					if (adImageAddress.endsWith("gif")) {
						gifData = downloadGifData(adImageAddress);
						adType = 1;
					} else {
						try {
							String url = adImageAddress;
							loadedImage = getBitmapFromURL(url);
							adType = 0;

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				isAdLoadingComplete = true;
			} catch (Exception e) {
				isAdLoadingComplete = false;
				e.printStackTrace();
				adType = -1;
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}

	public int getAdType() {
		return adType;
	}

	public Bitmap getLoadedImage() {
		return loadedImage;
	}

	public ByteArrayInputStream getGifData() {
		return gifData;
	}

	/**
	 * Reads the whole response into memory in 50 KB chunks, with 60-second connect and read
	 * timeouts. Errors are logged and rethrown to the caller, and the finally block closes the
	 * stream while ignoring failures.
	 */
	public byte[] download(String path) throws Exception {
		URL url = null;
		InputStream input = null;
		try {
			url = new URL(path);
			URLConnection conexion = url.openConnection();
			conexion.setConnectTimeout(60000);
			conexion.setReadTimeout(60000);
			conexion.connect();
			conexion.getContentLength();

			input = new BufferedInputStream(conexion.getInputStream());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] chunk = new byte[50 * 1024];
			int read = -1;
			long total = 0;
			while ((read = input.read(chunk)) != -1) {
				total += read;
				bos.write(chunk, 0, read);
			}
			bos.flush();
			input.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				input.close();
			} catch (Exception ex) {

			}
		}
	}

	protected ByteArrayInputStream downloadGifData(String path) throws Exception {
		return new ByteArrayInputStream(download(path));
	}

	/**
	 * BitmapFactory.decodeStream returns null for bytes it cannot decode, and that null makes both
	 * loaded checks fail.
	 */
	public Bitmap getBitmapFromURL(String src) throws Exception {
		Bitmap myBitmap = BitmapFactory.decodeStream(downloadGifData(src));
		return myBitmap;
	}

}
