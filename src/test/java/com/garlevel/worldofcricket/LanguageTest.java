package com.garlevel.worldofcricket;

import com.garlevel.loacalization.LoadText;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = StartGame.ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {

	/** The scripts of the text packs after English, in the order the language menu lists them. */
	static final Character.UnicodeScript[] SCRIPTS = { Character.UnicodeScript.DEVANAGARI, Character.UnicodeScript.TAMIL,
			Character.UnicodeScript.TELUGU, Character.UnicodeScript.DEVANAGARI, Character.UnicodeScript.BENGALI,
			Character.UnicodeScript.KANNADA };

	/**
	 * The first launch offers the languages; picking Hindi switches and stores the language, and the
	 * game's texts are then Hindi. Every other pack holds its language too, not English.
	 */
	@Test
	public void firstLaunchPicksHindi() throws Exception {
		StartGame game = new StartGame();
		game.start();
		game.step("tap:510,610");
		ReturningPlayer.await(game, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 1);
		game.step("tap:640,341");
		assertEquals(2, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
		assertEquals(1, WorldOfCricketCanvas.getLanguageSelected());
		assertTrue(Constants.Hindi_Selected);
		assertEquals(1, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index"));
		assertEquals(true, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
		assertEquals(Character.UnicodeScript.DEVANAGARI, Character.UnicodeScript.of(StringConstant.EXIT.codePointAt(0)));
		// The toss's BAT is reloaded with the rest, and MEDIUM has its own text, not EASY's.
		assertEquals(Character.UnicodeScript.DEVANAGARI, Character.UnicodeScript.of(StringConstant.BAT.codePointAt(0)));
		assertTrue(!StringConstant.MEDIUM.equals(StringConstant.EASY));

		for (int pack = 1; pack <= SCRIPTS.length; pack++) {
			Vector<String> texts = new Vector<>();
			new LoadText().loadText(texts, "textfile", pack);
			Character.UnicodeScript script = SCRIPTS[pack - 1];
			int inScript = 0;
			for (String text : texts) {
				inScript += text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == script) ? 1 : 0;
			}
			assertTrue("pack " + pack + ": " + inScript + " of " + texts.size(), inScript > texts.size() * 9 / 10);
		}
	}
}
