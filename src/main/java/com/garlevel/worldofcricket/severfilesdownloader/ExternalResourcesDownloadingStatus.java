/*
 * Callbacks reporting, per stadium index, when an unzip starts, completes or fails.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

public interface ExternalResourcesDownloadingStatus {
 
	public void unzipComplete(int index);
	public void unzipStart(int index);
	public void unzipFailed(String error, int index);
	
}
