/*
 * Callbacks through which the download task reports unzip start, progress, completion and failure.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

public interface ExternalResourcesDownloadingStatus {
	public void unzipComplete();
	public void unzipStart(int resortnameForZip);
	public void unzipFailed(String message);
	public void setProgressBarUpdate(int upgradePercent);
}
