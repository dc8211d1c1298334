/*
 * Opens a player's training popup from the players list and taps his name. It types a new name
 * into the dialog that appears and confirms it. It then checks the new name on the popup's player
 * and on his entry in the team list of the popup's country.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;

import org.robolectric.shadows.ShadowAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenamePlayerTest {

	/** Tapping the name in the training popup asks for a new one; OK renames the player in his team. */
	@Test
	public void newNameReplacesThePlayersName() throws Exception {
		StartGame game = EconomySteps.mainMenu();
		game.step("tap:465,510");
		EconomySteps.awaitPlayersList(game);
		game.step("tap:1163,352");
		EconomySteps.awaitState(game, 23);
		// Taken before the rename, so the assertions read the same object the popup showed.
		Player player = UpgradeMenu.getInstance().getPlayer();

		Control details = ((Container) Util.findControl(MenuHandler.getInstance().getUpgrademenu(), 1)).getChild(1);
		// The tap lands 150 pixels right of the details control's left edge and halfway down it.
		// The point comes from the control's on-screen position rather than fixed coordinates.
		game.step("tap:" + (Util.getActualX(details) + 150) + "," + (Util.getActualY(details) + details.getHeight() / 2));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText("K. NEWNAME");
		EconomySteps.pressDialog(game, AlertDialog.BUTTON_POSITIVE);

		assertEquals("K. NEWNAME", player.getName());
		// Entries are matched by player id. If none matches, the loop asserts nothing, so this
		// check covers only copies of the player that the team list holds.
		for (Player p : PlayerManager.getInst().getTeamList(UpgradeMenu.getInstance().getCountryId())) {
			if (p.getPlayerId() == player.getPlayerId()) {
				assertEquals("K. NEWNAME", p.getName());
			}
		}
	}
}
