/*
 * Downloads one zip file over HTTP in an AsyncTask, showing a horizontal progress dialog, and then
 * unzips it on a separate thread. The zip and its contents go to app-specific external storage
 * when it is mounted writable and has room, otherwise to app-private internal files.
 * doInBackground returns 0 for a finished download, 1 when there is no connection and 2 on error.
 * Only 0 leads to unzip. Start, completion and failure are reported to the CallBacks singleton,
 * whose unzipFailed can launch one retry. Extracted file names and their count are stored in
 * GlobalStorage.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Type parameters: the URL string goes in, each progress value is a percent as a string, and the
 * result is the status code returned by doInBackground.
 */
public class ZipAndUnzipUtil extends AsyncTask<String, String, Integer> {

	public static String zipURL = null;
	public static String UrlFor_LFC_ = "http://downloads.example/WorldOfCricket/";
	public static String UrlFor_Torranix_ = System.getProperty("torranix.cdn", "https://cdn.torranix.com/staticfiles/app/YOUR_APP_ID/");
	public static String url_final = "";

	/**
	 * 1024 * 1568 = 1,605,632 bytes; onPostExecute checks free external space against this fixed
	 * figure to choose where to unzip.
	 */
	public static long size = 1024 * 1568;
	/**
	 * Static and shared by all instances; unzip clears it at the start so it lists only the
	 * current run's files.
	 */
	static Vector fileName = new Vector();
	private static String fileNameString = "TotalFiles", noOffileString = "noOfFiles";
	static String StorezipFileLocation = "WorldOfCricketZip";
	static String StorePath = "WorldOfCricket";

	private long startTime;
	ProgressDialog dialog = null;
	/**
	 * All status callbacks go to the CallBacks singleton.
	 */
	ExternalResourcesDownloadingStatus resources = CallBacks.getInstance();
	int noOfFiles = 0;
	InputStream inputstream = null;
	FileOutputStream outputStream = null;
	ZipInputStream zis = null;

	/**
	 * The dialog is created inside a posted Runnable, so the dialog field stays null until the
	 * main thread runs it; background code must null-check before dismissing.
	 */
	public void showDailog(final String mesg) {
		CricketGameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				dialog = new ProgressDialog(CricketGameActivity.getInstance());
				dialog.setMessage(mesg);

				dialog.setIndeterminate(false);
				dialog.setMax(100);
				dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				dialog.setCancelable(false);
				dialog.show();

			}
		});
	}

	/**
	 * Computed once when the class loads, so later changes to the download directory are not seen
	 * here.
	 */
	private static String DirectoryNameForEgyptExternal = StorePath + "/" + Resources.getDownloadDirectory();

	public static String getExternalPath() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/" + DirectoryNameForEgyptExternal;

	}

	public static String getInternalPath() {
		return StorePath;
	}

	/**
	 * This path names the zip file itself: doInBackground writes it and unzip reads it back.
	 */
	public static String getExternalPathForZip() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null) + "/" + StorezipFileLocation;
	}

	/**
	 * Used only as a bare file name with openFileOutput and openFileInput; unzip also compares its
	 * source to this string to choose its internal branch.
	 */
	public static String getInternalPathForZip() {
		return StorezipFileLocation;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showDailog(StringConstant.downloading_files_please_wait);
		// Records 3 as the in-progress id in CallBacks and marks the unzip as started.
		resources.unzipStart(3);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// Read once: the unzip thread may clear the field in between.
		ProgressDialog dialog = this.dialog;
		if (dialog != null)
			dialog.setProgress(Integer.parseInt(values[0]));
	}

	@Override
	protected void onPostExecute(final Integer result) {
		super.onPostExecute(result);

		// Runs on the main thread; a result of 0 means the whole zip was written.
		if (result == 0) {
			// The unzip runs off the main thread, so the app stays responsive and the dialog
			// shows its progress.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Passes a source-and-target pair; the internal pair makes unzip take its
						// app-private branch.
						if (checkExternalMedia() && isExtrenalStorageAvailable(ZipAndUnzipUtil.size)) {
							unzip(new String[] { getExternalPathForZip(), getExternalPath() });

						} else {
							unzip(new String[] { getInternalPathForZip(), getInternalPath() });
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else {
			CricketGameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
				}
			});
		}
		// Measures time since doInBackground began; the unzip thread may still be running when
		// this logs.
		Log.v("Size",
				"Time  unzip: " + Math.abs((System.currentTimeMillis()) - startTime));
	}

	int result = -1;

	@Override
	protected Integer doInBackground(String... params) {

		startTime = System.currentTimeMillis();
		outputStream = null;
		inputstream = null;
		HttpURLConnection urlConnection = null;
		DataInputStream input = null;
		try {

			if (CricketGameActivity.checkInternetConnection()) {
				URL url = new URL(params[0]);
				// The multi-argument URI constructor quotes illegal characters, e.g. a path with
				// "a b.zip" becomes "a%20b.zip".
				URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
						url.getQuery(), url.getRef());

				url = uri.toURL(); // Perform additional character encoding
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// Only the connect phase gets a 10-second limit.
				urlConnection.setConnectTimeout(10 * 1000);
				urlConnection.connect();
				// The reported length serves both as the free-space requirement and as the
				// denominator of the percent.
				int lenghtOfFile = urlConnection.getContentLength();
				input = new DataInputStream(urlConnection.getInputStream());
				byte[] data = new byte[1024];
				long total = 0;
				int count;

				if (checkExternalMedia() && isExtrenalStorageAvailable(lenghtOfFile)) {
					outputStream = new FileOutputStream(getExternalPathForZip());
					while ((count = input.read(data)) != -1) {
						total += count;
						// Example: 512 KB received of a 2048 KB file gives 512 * 100 / 2048 = 25
						// percent.
						resources.setProgressBarUpdate((int) (total * 100 / lenghtOfFile));
						publishProgress("" + (int) (total * 100 / lenghtOfFile));
						outputStream.write(data, 0, count);
					}

					outputStream.close();

				} else if (isInternalStorageAvailable(lenghtOfFile)) {
					// Only the last name segment is used; openFileOutput places the file in the
					// app's private files directory.
					File f = new File(getInternalPathForZip());
					outputStream = CricketGameActivity.getInstance().openFileOutput(f.getName(),
							Context.MODE_PRIVATE);
					while ((count = input.read(data)) != -1) {
						total += count;
						resources.setProgressBarUpdate((int) (total * 100 / lenghtOfFile));
						publishProgress("" + (int) (total * 100 / lenghtOfFile));
						outputStream.write(data, 0, count);
					}
					outputStream.close();
				} else {
					// Throwing here routes to the catch block, which reports unzipFailed and
					// returns 2.
					throw new IOException("Not enough free space for the download");
				}

				input.close();
				result = 0;
			} else {
				// No connection returns 1 without calling unzipFailed, so no fallback retry
				// happens.
				CallBacks.getInstance().setUnzipStart(false);
				CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
						StringConstant.CHECK_CONNECTION);
				result = 1;
			}

		} catch (Exception e) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			CallBacks.getInstance().setUnzipStart(false);
			// This callback may start a new task for the retry from this background thread.
			resources.unzipFailed(StringConstant.Failed_to_download_data);

			result = 2;
			e.printStackTrace();

		} finally {
			// The finally block closes both streams even when the loop throws; closing a
			// FileOutputStream already closed is a no-op.
			try {
				if (input != null)
					input.close();
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null)
				urlConnection.disconnect();
		}

		return result;
	}

	/**
	 * Requires strictly more free bytes than the given length.
	 */
	public static boolean isExtrenalStorageAvailable(long lenghtOfFile) {
		File external = Environment.getExternalStorageDirectory();
		long availible_external_r = external.getFreeSpace();
		return availible_external_r > lenghtOfFile;
	}

	public static boolean isInternalStorageAvailable(long lenghtOfFile) {
		File external = CricketGameActivity.getInstance().getFilesDir();
		long availible_external_r = external.getFreeSpace();
		return availible_external_r > lenghtOfFile;

	}

	/**
	 * 
	 * @param sourceAndTarget
	 *            [0] Souce File Location,[1] Target file Location
	 * @throws java.io.IOException
	 */
	public void unzip(String sourceAndTarget[]) throws IOException {
		// The stream fields are reset because they are shared with doInBackground on this
		// instance.
		fileName.clear();
		inputstream = null;
		outputStream = null;

		try {
			// Any source other than the internal zip name is read as a file path on external
			// storage.
			if (checkExternalMedia() && !getInternalPathForZip().equals(sourceAndTarget[0])) {
				inputstream = new FileInputStream(sourceAndTarget[0]);
				zis = new ZipInputStream(new BufferedInputStream(inputstream));
				File f1 = new File(sourceAndTarget[0]);
				int lenghtOfFile = (int) f1.length();
				int total = 0;

				byte[] buffer = new byte[8192];

				String filePath = sourceAndTarget[1];
				while (true) {
					ZipEntry ze = zis.getNextEntry();
					if (ze == null)
						break;
					String name = ze.getName();
					// strip the top-level folder from the entry path
					if (ze.getName().contains("/")) {

						// Drops everything up to the first slash, e.g. "pack/img/a.png" becomes
						// "img/a.png"; an entry with no slash keeps its name.
						int no = ze.getName().indexOf("/");
						name = ze.getName().substring(no + 1, ze.getName().length());
					}

					File file = new File(filePath, name);
					// Rejects entries that resolve outside the target, which aborts the whole
					// unzip through the catch block.
					if (!isInsideDirectory(new File(filePath), file)) {
						throw new IOException("Entry is outside of the target dir: " + name);
					}
					// Directory entries write nothing; the parent directories of each file entry
					// are created instead.
					if (!ze.isDirectory()) {
						fileName.add(file.getName());
						File dir = ze.isDirectory() ? file : file.getParentFile();
						if (!dir.isDirectory() && !dir.mkdirs()) {
							throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
						}
						if (!ze.isDirectory()) {
							outputStream = new FileOutputStream(file);
							int count;

							while ((count = zis.read(buffer)) != -1) {

								total = total + count;
								publishProgress("" + (int) (total * 100 / lenghtOfFile));
								outputStream.write(buffer, 0, count);
							}
							outputStream.close();

						}

					}
				}

			} else {
				File f1 = new File(sourceAndTarget[0]);
				// Internal branch: reads the zip by bare name from the app's private files.
				zis = new ZipInputStream(CricketGameActivity.getInstance().openFileInput(f1.getName()));

				ZipEntry zipEntry;
				byte[] buffer = new byte[8192];

				int count;
				int total = 0;
				int lenghtOfFile = (int) f1.length();
				// mydir is only the parent of the File object; output is opened by file.getName(),
				// so entries land flat in the app's files directory.
				File mydir = CricketGameActivity.getInstance().getDir(getInternalPath(), Context.MODE_PRIVATE);
				while ((zipEntry = zis.getNextEntry()) != null) {
					File file = new File(mydir, zipEntry.getName());
					if (!zipEntry.isDirectory()) {
						fileName.add(zipEntry.getName());
						outputStream = CricketGameActivity.getInstance().openFileOutput(file.getName(),
								Context.MODE_PRIVATE);
						while ((count = zis.read(buffer)) != -1) {
							outputStream.write(buffer, 0, count);
							total = total + count;
							// The zero check skips progress when the length is 0.
							if (lenghtOfFile != 0) {
								publishProgress("" + (int) (total * 100 / lenghtOfFile));
							}
						}
						outputStream.close();
					}

				}
			}
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// unzipComplete runs before the file list is stored; it marks the data available and
			// clears the in-progress state.
			resources.unzipComplete();

			// Saves the count under "noOfFiles" and the name vector under "TotalFiles".
			noOfFiles = fileName.size();
			GlobalStorage.getInstance().addValue(noOffileString, noOfFiles);
			GlobalStorage.getInstance().addValue(fileNameString, (fileName));

		} catch (Exception e) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any extraction error, including a rejected entry path, goes here and may trigger the
			// fallback retry.
			resources.unzipFailed("Failed to download data, please try again.");
			e.printStackTrace();
		} finally {

			try {
				if (outputStream != null)
					outputStream.close();
				if (zis != null)
					zis.close();
				if (inputstream != null)
					inputstream.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Compares canonical paths, e.g. base "/d" with entry "../x" resolves to "/x" and fails;
	 * appending the separator stops "/dX" from counting as inside "/d".
	 */
	private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String path = file.getCanonicalPath();
		return path.equals(basePath) || path.startsWith(basePath + File.separator);
	}

	/**
	 * Only MEDIA_MOUNTED returns true; read-only media counts as unavailable because writing is
	 * required.
	 */
	public static boolean checkExternalMedia() {
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Can't read or write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		return (mExternalStorageAvailable && mExternalStorageWriteable);
	}
}
