package com.priravex.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class to extract assets out of a stream
 */
public class PackedStreams {
	
	/**
	 * Get an input stream for one of the packed files
	 * 
	 * @param is the input stream
	 * @param entryIndex
	 * @return an input stream
	 * @throws IOException
	 */
	public static InputStream openEntry(InputStream is, int entryIndex) throws IOException {
		DataInputStream dis = new DataInputStream(is);
		// The header is a signed byte count followed by one int offset per entry. An entry's
		// length is the next offset minus its own.
		byte entryCount = dis.readByte();
		long pos = 0;
		long length = -1;
		for (int i = 0; i < entryCount; ++i) {
			int offset = dis.readInt();
			if (i == entryIndex) {
				pos = offset;
			} else if (i == entryIndex + 1) {
				length = offset;
			}
		}
		// The last entry has no next offset, so its length stays -1 and it reads to the end of the
		// source.
		if (length != -1) {
			length -= pos;
		}
		

		long totalSkipped = 0;
		// skip may move fewer bytes than asked, so it repeats. Offsets count from the end of the
		// header.
		do {
			totalSkipped += dis.skip(pos - totalSkipped);
		} while (totalSkipped != pos && totalSkipped <= pos);
		
		return new DecodingInputStream(dis, length);
	}
}
