package com.priravex.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decode the stream on the fly
 */
class DecodingInputStream extends InputStream {

	/**
	 * Each refill overwrites swapBuffer, which also backs decodedBuffer.
	 */
	private byte[] readBuffer = new byte[1024];
	private byte[] swapBuffer = new byte[readBuffer.length];
	
	private InputStream source;
	private ByteArrayInputStream decodedBuffer;
	private long bytesRead;
	private long totalLength;
	
	public DecodingInputStream(InputStream source, long totalLength) {
		this.source = source;
		this.totalLength = totalLength;
		this.bytesRead = 0;
	}
	
	private synchronized int fillBuffer(InputStream source) throws IOException {
		
		int len = 0;
		int i = 0;
		long left;

		// Close the old
		if (decodedBuffer != null) decodedBuffer.close();

		// Read into read buffer
		len = readBuffer.length;
		if (totalLength == -1) {
			// Unknown length: read as much as the source gives
			len = source.read(readBuffer);
		} else {
			// Never asks the source for more than the entry's remaining bytes, so reading stops at
			// the entry boundary.
			left = totalLength - bytesRead;
			if (left <= 0) {
				if(left < 0){
					System.err.println("avalable is " + left);
				}
				return -1;
			}

			if (left >= readBuffer.length) {
				len = source.read(readBuffer);
                bytesRead += len;
			} else
            {
				len = source.read(readBuffer, 0, (int) left);
                bytesRead += len;
            }
		}

		// An odd read before the end is topped up by one byte, so pairs stay aligned to the
		// stream's start.
		if (len > 0 && len % 2 == 1 && (totalLength == -1 || bytesRead < totalLength)) {
			int next = source.read();
			if (next != -1) {
				readBuffer[len++] = (byte) next;
				bytesRead++;
			}
		}

		// Decode from read buffer into swap buffer
		// Swaps each byte pair and inverts both bytes. For example, 0x12 0x34 becomes 0xCB 0xED.
		// Only the stream's last chunk can be odd; its trailing byte is copied as is.
		for (i = 0; i + 1 < len; i += 2) {
			swapBuffer[i] = (byte) ~readBuffer[i + 1];
			swapBuffer[i + 1] = (byte) ~readBuffer[i];
		}
		if (i + 1 == len) {
			// Directly copy last byte
			swapBuffer[i] = readBuffer[i];
		}
		// Set the buffer to our parsed data
		decodedBuffer = new ByteArrayInputStream(swapBuffer, 0, len);
		
		return len;
	}

	@Override
	public int read() throws IOException {
		if (decodedBuffer == null && fillBuffer(source) == -1) {
			// An empty entry ends before any buffer is made.
			return -1;
		}
		// Just keep going
		int val = decodedBuffer.read();
		// An empty buffer triggers one refill. -1 is returned only when that refill also reports
		// -1.
		if (val == -1) {
			if(fillBuffer(source) != -1)
                val = decodedBuffer.read();
		}

		return val;
	}
}
