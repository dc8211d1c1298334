/*
 * Counts how many times each asset is loaded. The key is an "IMG_" or "GT_" prefix followed by the
 * path. Unloading decrements the count and drops the key when it falls below one. With
 * disableChecker true, as initialized, every load, unload and print call returns at once.
 * printDetailsSoFarOnce walks the table once and then sets disableEntries, after which counts stop
 * changing.
 */
package com.garlevel.worldofcricket;

import java.util.Enumeration;
import java.util.Hashtable;

public class HeapChecker {

	private static HeapChecker	inst;
	public static boolean		disableChecker	= true;

	public static HeapChecker getInst() {
		if (inst == null)
			inst = new HeapChecker();
		return inst;
	}

	public Hashtable<String, Integer>	loadedResource	= new Hashtable<String, Integer>();

	boolean								printDetails	= false;

	boolean								disableEntries	= false;

	private void loadContent(String asset) {
		if (disableEntries)
			return;
		if (disableChecker)
			return;
		if (loadedResource.containsKey(asset)) {
			// Example: loading the same image a second time turns its count from 1 into 2.
			int noOfTimesLoaded = loadedResource.get(asset) + 1;
			loadedResource.remove(asset);
			loadedResource.put(asset, noOfTimesLoaded);
		} else {
			loadedResource.put(asset, 1);
		}
	}

	public void printDetailsSoFar() {
		if (disableChecker)
			return;
		Enumeration<String> keys = loadedResource.keys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			int noOfTimesLoaded = loadedResource.get(key);
		}
	}

	public void printDetailsSoFarOnce() {
		if (printDetails)
			return;
		if (disableChecker)
			return;
		Enumeration<String> keys = loadedResource.keys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			int noOfTimesLoaded = loadedResource.get(key);
		}
		disableEntries = true;
		printDetails = true;
	}

	public void loadImage(String path) {
		// The prefix keeps an image and a GT asset with the same path under separate keys.
		loadContent("IMG_" + path);
	}

	public void loadGT(String path) {
		loadContent("GT_" + path);
	}

	public void unloadImage(String path) {
		unloadContent("IMG_" + path);
	}

	private void unloadContent(String asset) {
		if (disableEntries)
			return;

		if (disableChecker)
			return;
		if (loadedResource.containsKey(asset)) {
			int noOfTimesLoaded = loadedResource.get(asset);
			noOfTimesLoaded--;
			loadedResource.remove(asset);
			// A count reaching 0 is not put back, so the key disappears. Unloading a path that is
			// not in the table is ignored.
			if (noOfTimesLoaded >= 1) {
				loadedResource.put(asset, noOfTimesLoaded);
			}
		}
	}

}
