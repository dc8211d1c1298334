/*
 * Seeds storage as an older install with stadium 2 downloaded and its unpacked file on disk, then
 * starts the game. The stored version must become "1.0", and the stadium's availability and file
 * list for index 0 must both be cleared.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.accessories.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpdateResetTest {

	/** After an update (stored version older than the app's) the downloaded stadium is reset, and the new version stored. */
	@Test
	public void updateResetsDownloadedStadium() throws Exception {
		// Storage is initialised on the test application before any value is added, so the game
		// finds these keys when it starts.
		GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
		// "0.9" is older than the "1.0" asserted after start; that difference is what counts as an
		// update.
		GlobalStorage.getInstance().addValue("curentApkVersionStr", "0.9");
		GlobalStorage.getInstance().addValue("Stadium_2_DataAvil", true);
		Vector<String> files = new Vector<>();
		files.add("img/pitch1_2.jpg");
		GlobalStorage.getInstance().addValue("Stadium_2_TotalFiles", files);
		// the unpacked files are there, so only the update makes the stadium go
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "WorldOfCricket/" + Resources.getDownloadDirectory() + "/img/pitch1_2.jpg");
		file.getParentFile().mkdirs();
		file.createNewFile();
		// Starting the game runs its version check against the values seeded above.
		new StartGame().start();
		assertEquals("1.0", GlobalStorage.getInstance().getValue("curentApkVersionStr"));
		assertFalse(OnlineDataCallBacks.getInstance().isEgyptDataAvilable(0));
		// Both the availability flag and the file-name vector for index 0 must be cleared; the
		// file on disk does not keep them.
		assertTrue(OnlineDataCallBacks.getFileNameVector(0).isEmpty());
	}
}
