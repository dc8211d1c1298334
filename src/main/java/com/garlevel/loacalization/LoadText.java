package com.garlevel.loacalization;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText {

	byte[] tmpData;

	// The buffer used to store the loaded text before it is assigned to a
	// string
	private StringBuffer textReaderBuffer;
	private static boolean isRTLText = false;

	/**
	 * Load the packed text file and add the texts of one language to vars
	 * vector
	 * 
	 * @param vars
	 *            The text will be stored here
	 * @param fileName
	 *            The packed text resource
	 * @param languagePack
	 *            Index of the language to load
	 */
	public void loadText(Vector vars, String fileName, int languagePack) {

		try {

			// Every language pack other than 0 is marked as right-to-left.
			if (languagePack == 0) {
				isRTLText = false;
			} else {
				isRTLText = true;

			}
			// Any failure from here on is only printed, and vars keeps whatever texts were added
			// before it.
			InputStream is = new ByteArrayInputStream(GTantra.getFileByteData(
					fileName, CricketGameActivity.getInstance()));

			DataInputStream dis = new DataInputStream(is);

			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			// The number of languages
			byte totalLanguagesPacked = (byte) read(dis, 1);
			// The number of text ids packed
			short totalTextIds = (short) read(dis, 2);

			// Check if the file actually contains some text
			if (totalLanguagesPacked == 0 || totalTextIds == 0)
				throw new Exception(
						"no languages or text id's are present in the file");

			// The number of bytes used to represent each language name
			byte[] repData = new byte[totalLanguagesPacked];
			for (byte i = 0; i < totalLanguagesPacked; i++) {
				repData[i] = (byte) read(dis, 1);
			}

			// Read the language names
			String[] langRepresentations = new String[totalLanguagesPacked];
			for (byte i = 0; i < totalLanguagesPacked; i++) {
				langRepresentations[i] = readString(dis, repData[i] & 0x00FF);
			}

			short languageId = (byte) languagePack;

			// Now create an array to store the offsets of various languages
			long[] languageOffsets = new long[totalLanguagesPacked];
			for (byte i = 0; i < totalLanguagesPacked; i++) {
				languageOffsets[i] = read(dis);
			}

			if (languageId != 0) {
				// Skip the length tables of the languages before the selected one, two bytes per
				// text id: 100 ids and language 2 skip 400 bytes.
				dis.skip(languageId * totalTextIds * 2);
			}

			// Now read the byte lengths of the strings
			short[] tmpBytes = new short[totalTextIds];

			for (int i = 0; i < (int) totalTextIds; i++) {
				tmpBytes[i] = (short) read(dis, 2);
			}

			// Skip the length tables of the languages after the selected one
			int skipNextLanguage = (int) totalTextIds * totalLanguagesPacked
					* 2 - (languageId * totalTextIds * 2)
					- (totalTextIds * 2) ;

			if (skipNextLanguage > 0) {
				dis.skip(skipNextLanguage);
			}

			// now goto the language
			if (languageOffsets[languageId] > 0) {
				// The offset is counted from the end of all length tables, where the text of
				// language 0 begins.
				dis.skip(languageOffsets[languageId]);
			}

			for (int i = 0; i < (int) totalTextIds; i++) {
				vars.addElement(readString(dis, tmpBytes[i] & 0x0000FFFF));
			}

			is.close();
			dis.close();

			// Both buffers are rebuilt at the start of loadText, so readString only works during a
			// load.
			textReaderBuffer = null;
			tmpData = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String readString(DataInputStream is, int length) throws Exception {
		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}
		char tmp;
		for (int i = 0; i < length; i += 2) {
			is.read(tmpData);
			// Each character is two bytes, low byte first: 0x41, 0x00 gives 'A'. The length is in
			// bytes.
			tmp = (char) (((tmpData[1] & 0x00FF) << 8) + (tmpData[0] & 0x00FF));
			textReaderBuffer.append(tmp);
		}

		return textReaderBuffer.toString();
	}

	private int read(InputStream is, int bytes) throws Exception {
		int value = 0;

		for (int i = 0; i < bytes; ++i)
			value += (is.read() & 0x000000FF) << (i * 8);

		return value;
	}

	private long read(InputStream is) throws Exception {
		long value = 0;

		for (int i = 0; i < 8; ++i)
			value += ((is.read() & 0x000000FF) << (i * 8));

		return value;
	}
}
