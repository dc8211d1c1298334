/*
 * Keeps the player's language choice and the base text list. The constructor restores the saved
 * selection flag and language index from GlobalStorage, then loads the text of language pack 0
 * from "langfile" into initalText. languageSelected stores a new index, records the first-time
 * selection flag and, through disableLanguage, leaves one of the seven per-language flags in
 * Constants set; enableLanguage switches those flags without storing anything. getLanguageText
 * reads from the list filled by the constructor.
 */
package com.garlevel.loacalization;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.Vector;

public class LocalizedText {

	int languageSelected;

	Vector initalText = new Vector();
	LoadText textLoader;

	public LocalizedText() {

		// Each key is read only if present, so on a first run the flag keeps its value from
		// Constants and languageSelected stays 0.
		if (GlobalStorage.getInstance().getValue(
				"WOC_LANGUAGE_SELECTED") != null) {
			Constants.WOC_LANGUAGE_SELECTED = (Boolean) (GlobalStorage
					.getInstance().getValue(
							"WOC_LANGUAGE_SELECTED"));
		}
		if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index") != null) {
			languageSelected = (Integer) (GlobalStorage.getInstance()
					.getValue("WOC_LANGUAGE_Index"));
		}
		textLoader = new LoadText();
		// LoadText catches its own exceptions, so a missing or bad file leaves initalText empty or
		// partly filled instead of failing the constructor.
		textLoader.loadText(initalText, "langfile", 0);

	}

	public int getLanguageSelected() {
		return languageSelected;
	}

	/**
	 * Persists the index under "WOC_LANGUAGE_Index" so the next constructor restores it.
	 */
	public void setLanguageSelected(int languageSelected) {
		this.languageSelected = languageSelected;
		GlobalStorage.getInstance().addValue("WOC_LANGUAGE_Index",
				this.languageSelected);
	}

	/**
	 * Ids 0 to 6 each store the index and set one language flag; any other id reaches the empty
	 * default and changes nothing.
	 */
	public void languageSelected(int id) {
		switch (id) {
		case 0: {

			setLanguageSelected(0);
			// The selection flag is written to storage only on the first choice; later calls skip
			// it.
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			// Clearing all flags first means only the chosen language's flag is true afterwards.
			disableLanguage();

			Constants.English_Selected = true;
		}
			break;
		case 1: {

			setLanguageSelected(1);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);
			}
			disableLanguage();

			Constants.Hindi_Selected = true;
		}
			break;
		case 2: {

			setLanguageSelected(2);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			disableLanguage();

			Constants.Tamil_Selected = true;
		}
			break;
		case 3: {

			setLanguageSelected(3);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			disableLanguage();

			Constants.Telugu_Selected = true;
		}
			break;
		case 4: {

			setLanguageSelected(4);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			disableLanguage();
			Constants.Marathi_Selected = true;
		}
			break;
		case 5: {

			setLanguageSelected(5);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			disableLanguage();

			Constants.Bengali_Selected = true;
		}
			break;
		case 6: {

			setLanguageSelected(6);
			if (!Constants.WOC_LANGUAGE_SELECTED) {
				Constants.WOC_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(
						"WOC_LANGUAGE_SELECTED",
						Constants.WOC_LANGUAGE_SELECTED);

			}
			disableLanguage();

			Constants.Kannada_Selected = true;
		}
			break;
		default: {

		}
			break;
		}

	}

	/**
	 * Same flag switching as languageSelected, but the index is neither changed nor persisted.
	 */
	public void enableLanguage(int id) {
		switch (id) {
		case 0: {
			disableLanguage();
			Constants.English_Selected = true;
		}
			break;
		case 1: {
			disableLanguage();
			Constants.Hindi_Selected = true;
		}
			break;
		case 2: {
			disableLanguage();
			Constants.Tamil_Selected = true;
		}
			break;
		case 3: {
			disableLanguage();

			Constants.Telugu_Selected = true;
		}
			break;
		case 4: {
			disableLanguage();
			Constants.Marathi_Selected = true;
		}
			break;
		case 5: {
			disableLanguage();

			Constants.Bengali_Selected = true;
		}
			break;
		case 6: {
			disableLanguage();

			Constants.Kannada_Selected = true;
		}
			break;
		default: {

		}
			break;
		}
	}

	public void disableLanguage() {

		Constants.English_Selected = false;

		Constants.Hindi_Selected = false;

		Constants.Tamil_Selected = false;

		Constants.Telugu_Selected = false;

		Constants.Marathi_Selected = false;

		Constants.Bengali_Selected = false;

		Constants.Kannada_Selected = false;
	}

	/**
	 * Indexes the text list loaded from pack 0; an index outside that list, including any index
	 * when loading failed, throws ArrayIndexOutOfBoundsException.
	 */
	public String getLanguageText(int languageId) {

		return (String) initalText.elementAt(languageId);

	}

}
