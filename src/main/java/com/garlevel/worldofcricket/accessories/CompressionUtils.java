/*
 * compress deflates bytes into a zlib stream and decompress inflates one back; each drains its
 * engine through a 1 KB buffer, then calls end to free the engine's native memory.
 */
package com.garlevel.worldofcricket.accessories;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib compression of saved records.
 */
public class CompressionUtils {

	public static byte[] compress(byte[] data) throws IOException {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		// Without finish the deflater keeps waiting for input and finished() never turns true, so
		// the loop would not end.
		deflater.finish();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[1024];
		while (!deflater.finished()) {
			int count = deflater.deflate(buffer);
			outputStream.write(buffer, 0, count);
		}
		deflater.end();
		outputStream.close();
		return outputStream.toByteArray();
	}

	/**
	 * Throws DataFormatException for data that is not zlib or ends before the stream does.
	 */
	public static byte[] decompress(byte[] data) throws IOException, DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[1024];
		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				// No output while more input or a dictionary is needed means the data stopped
				// early; without this check the loop would spin forever.
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("incomplete zlib data");
				}
				outputStream.write(buffer, 0, count);
			}
		} finally {
			// In finally so the engine is freed even when inflate throws.
			inflater.end();
		}
		outputStream.close();
		return outputStream.toByteArray();
	}
}
