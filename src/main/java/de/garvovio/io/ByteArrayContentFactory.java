/*
 * Serves an in-memory byte array as content that can be read any number of times, each stream
 * starting at the first byte.
 */
package de.garvovio.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Content held in memory
 */
public class ByteArrayContentFactory implements ContentFactory {
	private final byte[] content;

	public ByteArrayContentFactory(byte[] content) {
		this.content = content;
	}

	@Override
	public InputStream createInputStream() {
		// A fresh stream per call keeps readers independent of each other.
		return new ByteArrayInputStream(content);
	}

	@Override
	public long getLength() {
		return content.length;
	}
}
