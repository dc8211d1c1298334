/*
 * Callback that receives a downloaded Bitmap; FriendsAndGloble implements it.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;

public interface ImageDownload {
	public void imageDownloadComplete(Bitmap bitmap);
}
