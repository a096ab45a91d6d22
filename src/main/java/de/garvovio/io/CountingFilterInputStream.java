package de.garvovio.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Counting filter input stream
 */
public class CountingFilterInputStream extends FilterInputStream {
	/**
	 * Bytes delivered so far; bytes skipped through skip() are not counted.
	 */
	long countRead=0;
	/** construct a counting input stream
	 * 
	 * @param in underlying inputstream
	 */
	public CountingFilterInputStream(InputStream in) {
		super(in);
	}
	
	@Override
	public int read() throws IOException {
		// End of stream (-1) is passed through and not counted.
		final int read=super.read();
		if(read>=0)
			countRead++;
		return read;
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		// Only a non-negative result is added, so the -1 at end of stream never lowers the count.
		final int countBytes=super.read(b, off, len);
		if(countBytes>=0)
			countRead+=countBytes;
		return countBytes;
	}
	
	/** get count of bytes read so far 
	 * @return bytes
	 */
	public long getCountRead() {
		return countRead;
	}
}
