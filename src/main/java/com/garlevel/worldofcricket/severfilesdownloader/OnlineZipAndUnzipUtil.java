/*
 * Downloads a zip archive over HTTP into app storage, extracts it, and records the names of the
 * extracted files under the id given to the constructor. doInBackground writes the response to the
 * external zip path when external media is mounted writable and has room for it; otherwise it
 * writes a private internal file. Either way it publishes percent progress to the shared dialog.
 * onPostExecute starts a plain thread that calls unzip with a zip path and target directory pair.
 * unzip writes each entry, fills the OnlineDataCallBacks name vector and stores the file count and
 * names in GlobalStorage. Start, completion and failure go to the resources callback object for
 * the same id.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * AsyncTask that downloads the zip named by the first argument, then unzips it on a thread that
 * onPostExecute starts.
 * Both phases drive the same progress dialog. doInBackground returns "true" or "false".
 */
public class OnlineZipAndUnzipUtil extends AsyncTask<String, String, String> {

	/**
	 * Shared by the main thread, doInBackground and the unzip thread. It is created in a posted
	 * Runnable, so it can still be null when the first progress or failure arrives. Each dismiss
	 * path nulls it so a later path does not dismiss it again.
	 */
	ProgressDialog dialog = null;
	private long startTime;
	private int id;
	public static long size = 1605632L;
	/**
	 * A bare name: the external helper prefixes it with the external files directory, and the
	 * internal paths use it as a file name inside private storage.
	 */
	static String StorezipFileLocation = "WorldOfCricketZip";
	static String storePath = "WorldOfCricket";
	/**
	 * Built once at class load from Resources.getDownloadDirectory(), e.g.
	 * "WorldOfCricket/<download dir>".
	 */
	private static String DirectoryNameForEgyptExternal =
	 storePath+"/"+Resources.getDownloadDirectory();

	ExternalResourcesDownloadingStatus resources = OnlineDataCallBacks
			.getInstance();
	int noOfFiles = 0;

	/**
	 * These stream fields are shared by doInBackground and unzip so that their catch and finally
	 * blocks can close whatever was opened before a failure.
	 */
	InputStream inputstream = null;
	FileOutputStream outputStream = null;
	ZipInputStream zis = null;
	String result = "";

	public OnlineZipAndUnzipUtil(int id) {
		this.id = id;
	}

	/**
	 * Built on the main thread, as in ZipAndUnzipUtil: a retry after a failed download or unzip
	 * starts the next task from a worker thread.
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
	 * Resolves under the app-specific external files directory, giving "<external files
	 * dir>/WorldOfCricket/<download dir>".
	 */
	public static String getExternalPath() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null)
				+ "/" + DirectoryNameForEgyptExternal;
	}

	public static String getInternalPath() {
		return storePath;
	}

	public static String getExternalPathForZip() {
		return CricketGameActivity.getInstance().getExternalFilesDir(null)
				+ "/" + StorezipFileLocation;
	}

	/**
	 * Returns only the bare name; callers reduce it with File.getName() before
	 * openFileOutput/openFileInput, which resolve it inside the app's private files directory.
	 */
	public static String getInternalPathForZip() {
		return StorezipFileLocation;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showDailog(StringConstant.downloading_files_please_wait);
		// Reports the start before doInBackground runs, while the dialog itself appears later
		// through the handler post.
		resources.unzipStart(id);
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		// setting progress percentage
		super.onProgressUpdate(progress);
		// Read once: the unzip thread may clear the field in between.
		ProgressDialog dialog = this.dialog;
		if (dialog != null) {
			// Values come from integer percentages, e.g. 512000 of 1024000 bytes gives "50".
			dialog.setProgress(Integer.parseInt(progress[0]));
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Only a finished download reaches unzip, which runs off the main thread so the app stays
		// responsive and the dialog shows its progress. The external pair is used only when media
		// is mounted writable and has more free space than ZipAndUnzipUtil.size. On success unzip
		// dismisses the dialog; on a failed download it is dismissed here.
		if (result.equalsIgnoreCase("true")) {

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						if (checkExternalMedia() && isExtrenalStorageAvailable(ZipAndUnzipUtil.size))
							unzip(new String[] { getExternalPathForZip(),
									getExternalPath() });
						else
							unzip(new String[] { getInternalPathForZip(),
									getInternalPath() });
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		} else {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
		// startTime was set in doInBackground and the unzip thread has only just been started, so
		// this mostly measures the download.
		Log.v("Size", "Time  unzip: " + Math.abs(System.currentTimeMillis() - startTime));
	}

	public static void reset(int _id) {
		// Clears the name list for this id so it only holds entries of the next extraction.
		OnlineDataCallBacks.getFileNameVector(_id).removeAllElements();
	}

	@Override
	protected String doInBackground(String... url) {
		startTime = System.currentTimeMillis();
		// initilize the output stream
		outputStream = null;
		// Cleared so the catch block closes only streams opened by this call.
		inputstream = null;

		try {
			if (CricketGameActivity.checkInternetConnection()) {

				URL url1 = new URL(url[0]);
				// The multi-argument URI constructor quotes characters that are illegal in a URI,
				// so a path with a space is sent as %20.
				HttpURLConnection urlConnection = (HttpURLConnection) new URI(
						url1.getProtocol(), url1.getUserInfo(), url1.getHost(),
						url1.getPort(), url1.getPath(), url1.getQuery(),
						url1.getRef()).toURL().openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				urlConnection.setConnectTimeout(10000);
				urlConnection.connect();
				// Used both for the free-space check and as the divisor of the progress
				// percentage; HttpURLConnection returns -1 when the length is unknown.
				int lenghtOfFile = urlConnection.getContentLength();

				// download the file
				DataInputStream input = new DataInputStream(urlConnection.getInputStream());
				inputstream = input;

				byte data[] = new byte[1024];

				long total = 0;
				int count;
				// check external storage is available or not, else fall back to internal storage
				if (checkExternalMedia() && isExtrenalStorageAvailable(lenghtOfFile)) {
					// output stream
					outputStream = new FileOutputStream(getExternalPathForZip());
					while ((count = input.read(data)) != -1) {
						total += count;
						// total is a long, so total * 100 cannot overflow an int for large files;
						// 307200 of 1228800 bytes publishes "25".
						publishProgress(""
								+ (int) ((total * 100) / lenghtOfFile));
						outputStream.write(data, 0, count);

					}
					outputStream.close();
				} else if (isInternalStorageAvailable(lenghtOfFile)) {
					// output stream
					File f = new File(getInternalPathForZip());
					// MODE_PRIVATE replaces any earlier file of the same name in the app files
					// directory.
					outputStream = CricketGameActivity.getInstance().openFileOutput(f.getName(), Context.MODE_PRIVATE);
					while ((count = input.read(data)) != -1) {
						total += count;
						publishProgress(""
								+ (int) ((total * 100) / lenghtOfFile));
						outputStream.write(data, 0, count);

					}
					outputStream.close();
				} else {
					// Goes to the catch block below, which passes this message to unzipFailed.
					throw new IOException("Not enough free space for the download");
				}
				input.close();
				result = "true";

			} else {
				// With no connection the dialog is left for onPostExecute to dismiss, since result
				// becomes "false".
				OnlineDataCallBacks.getInstance().setUnzipStart(false, id);
				CricketGameActivity.showInfoAlert(
						"Please check your Internet connetion",
						"Check Network");
				result = "false";
			}
		} catch (Exception e) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			try {
				if (outputStream != null)
					outputStream.close();
				if (inputstream != null)
					inputstream.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			// Clears the started flag before reporting failure, mirroring the no-connection path.
			OnlineDataCallBacks.getInstance().setUnzipStart(false, id);
			resources.unzipFailed(e.getMessage(), id);
			result = "false";
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isExtrenalStorageAvailable(long lenghtOfFile) {
		File external = Environment.getExternalStorageDirectory();
		// Strictly greater: free space equal to the file length counts as not enough.
		return external.getFreeSpace() > (lenghtOfFile);
	}

	public static boolean isInternalStorageAvailable(long lenghtOfFile) {
		File external = CricketGameActivity.getInstance().getFilesDir();
		return external.getFreeSpace() > (lenghtOfFile);
	}

	/**
	 * param[0] is the zip path and param[1] the target directory. The branch is chosen by the
	 * media state at the time of the call and by whether param[0] is the internal zip name. Any
	 * exception is reported through unzipFailed rather
	 * than thrown.
	 */
	public void unzip(String[] param) throws IOException {
		// Runs before any entry is read so the vector lists only this archive.
		reset(id);
		inputstream = null;
		outputStream = null;		
		try {
			// The internal fallback in onPostExecute passes exactly getInternalPathForZip(), so
			// that equality sends it to the private-storage branch even when media is mounted.
			if (checkExternalMedia() && !getInternalPathForZip().equals(param[0])) {
				inputstream = new FileInputStream(param[0]);
				zis = new ZipInputStream(new BufferedInputStream(inputstream));

				File f1 = new File(param[0]);
				// Progress here divides uncompressed bytes written by the archive's compressed
				// size.
				int lenghtOfFile = (int) f1.length();
				int count = 0;
				int total = 0;
				String filePath;
				byte[] buffer = new byte[8192];
				filePath = param[1];

				ZipEntry ze = null;
				while ((ze = zis.getNextEntry()) != null) {

					String name = ze.getName();
					// Drops everything up to and including the first "/", so "pack/img/a.png"
					// becomes "img/a.png" and "a.png" stays as is.
					if (ze.getName().contains("/")) {
						int no = ze.getName().indexOf("/");
						name = ze.getName().substring(no + 1,
								ze.getName().length());
					}
					File file = new File(filePath, name);
					// Compares canonical paths, so an entry such as "x/../../b.png" that resolves
					// outside filePath aborts the whole extraction.
					if (!isInsideDirectory(new File(filePath), file))
						throw new IOException("Entry is outside of the target dir: "
								+ ze.getName());
					if (!ze.isDirectory()) {
						// add file name to the vector list so that we can load
						// file from somewhare else
						OnlineDataCallBacks.getFileNameVector(id).add(
								file.getName());

						// Inside this block the entry is never a directory, so dir is the parent,
						// created on demand.
						File dir = ze.isDirectory() ? file : file.getParentFile();
						if (!dir.isDirectory() && !dir.mkdirs())
							throw new FileNotFoundException(
									"Failed to ensure directory: "
											+ dir.getAbsolutePath());

						if (!ze.isDirectory()) {

							outputStream = new FileOutputStream(file);
							// read returns -1 at the end of the current entry, so each inner loop
							// copies exactly one entry.
							while ((count = zis.read(buffer)) != -1) {
								total += count;
								publishProgress("" + (total * 100 / lenghtOfFile));
								outputStream.write(buffer, 0, count);
							}
							outputStream.close();
						}
					}
				}
			} else {
				File f1 = new File(param[0]);
				zis = new ZipInputStream(CricketGameActivity.getInstance().openFileInput(f1.getName()));
				byte[] buffer = new byte[8192];
				int count = 0;
				int total = 0;
				// When this length is 0 the zero check below skips progress rather than dividing
				// by zero.
				int lenghtOfFile = (int) f1.length();
				ZipEntry zipEntry = null;
				File mydir = CricketGameActivity.getInstance()
						.getDir(getInternalPath(), Context.MODE_PRIVATE);
				while ((zipEntry = zis.getNextEntry()) != null) {

					// Only file.getName() is used for output, so each entry is written flat into
					// the app files directory under its last path component, while the vector
					// keeps the full entry name.
					File file = new File(mydir, zipEntry.getName());
					if (!zipEntry.isDirectory()) {
						OnlineDataCallBacks.getFileNameVector(id).add(
								zipEntry.getName());
						outputStream = CricketGameActivity.getInstance()
								.openFileOutput(file.getName(),
										Context.MODE_PRIVATE);
						while ((count = zis.read(buffer)) != -1) {
							outputStream.write(buffer, 0, count);
							total += count;
							if (lenghtOfFile != 0) {
								publishProgress("" + (total * 100)
										/ lenghtOfFile);
							}
						}
						outputStream.close();
					}
				}
			}
			// Success path: dismiss, notify, then publish the file count and name vector under the
			// GlobalStorage keys indexed by id.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			resources.unzipComplete(id);
			noOfFiles = OnlineDataCallBacks.getFileNameVector(id).size();
			GlobalStorage.getInstance().addValue(
					OnlineDataCallBacks.noOffileString[id], (int) noOfFiles);
			GlobalStorage.getInstance().addValue(
					OnlineDataCallBacks.fileNameString[id],
					OnlineDataCallBacks.getFileNameVector(id));

		} catch (Exception e) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Reports a fixed message rather than the exception text used by the download's catch.
			resources.unzipFailed(StringConstant.Failed_to_download_data, id);
			e.printStackTrace();
		} finally {
			// Closes whatever is still open after success or failure; an exception while closing
			// is only printed.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (zis != null) {
					zis.close();
				}

				if (inputstream != null) {
					inputstream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.equals(dirPath)
				|| filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
	}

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

		// True only for MEDIA_MOUNTED; read-only media counts as unavailable.
		return (mExternalStorageAvailable && mExternalStorageWriteable);
	}
}
