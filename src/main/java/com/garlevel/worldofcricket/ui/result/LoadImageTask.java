/*
 * Only the first URL given to execute is used. Connecting and reading each time out after 10
 * seconds, and every failure path ends with a null bitmap.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a profile picture and hands it (null on failure) to the callback on the UI thread.
 */
public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

	private ImageDownload callback;

	public LoadImageTask(ImageDownload callback) {
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				// decodeStream returns null for data it cannot decode. The finally block closes
				// the stream and disconnects in both cases.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			// Timeouts, HTTP errors and an empty urls array all end up here and yield null.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// The callback is invoked even for a null bitmap, so it has to handle failure itself.
		callback.imageDownloadComplete(bitmap);
	}
}
