package de.garvovio.io;

import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/** Enumeration Input stream for series of files
 */
public class IteratingFileInputStream extends java.io.InputStream {
	/**
	 * Bytes left in the current section. It is -1 or lower for a whole file, so it never reaches
	 * the 0 that moves on to the next file.
	 */
	protected long available;
	/**
	 * Starts at -1 so that the first openNextFile() moves it to index 0.
	 */
	int nowOpenIndex = -1;
	InputStream nowOpen = null;
	final File[] files;
	/**
	 * Exactly one of files and iterator is non-null; this decides how openNextFile() finds the
	 * next file.
	 */
	final Iterator<File> iterator;

	/** construct stream from file list
	 * 
	 * @param files files to concatenate
	 * @throws IOException problems opening files
	 */
	public IteratingFileInputStream(File[] files) throws IOException {
		this.files = files;
		iterator = null;
		openNextFile();
	}

	/** construct stream from list of files
	 * 
	 * @param iterator list of files to concatenate (or truncatet files of type IteratingFileInputStream.TruncatedFile)
	 * @throws IOException problems openening file
	 */
	public IteratingFileInputStream(Iterator<File> iterator) throws IOException {
		files = null;
		this.iterator = iterator;
		openNextFile();
	}

	@Override
	public int read() throws java.io.IOException {
		int toReturn = -1;
		// Moves past sections whose byte limit is used up before reading.
		while (nowOpen != null && available == 0)
			openNextFile();
		// A file that reports end of stream is replaced by the next one, so end of stream is only
		// returned after the last file.
		while (nowOpen != null && (toReturn = nowOpen.read()) < 0)
			openNextFile();
		// For whole files this only pushes the negative value further down.
		available--;
		return toReturn;
	}

	@Override
	public int read(byte[] b, int off, int len) throws java.io.IOException {
		int toReturn = -1;
		while (nowOpen != null && available == 0)
			openNextFile();
		// Shortens the request so a read never goes past readTill of a truncated section.
		if (available > 0 && available < len)
			len = (int) available;
		while (nowOpen != null && (toReturn = nowOpen.read(b, off, available > 0 && available < len ? (int) available : len)) < 0)
			openNextFile();
		// At final end of stream toReturn is -1, so available rises by one; no file is open by
		// then.
		available -= toReturn;
		return toReturn;
	}

	@Override
	public void close() throws java.io.IOException {
		if (nowOpen != null) {
			nowOpen.close();
			nowOpen = null;
		}
	}

	/**
	 * Closes the current stream before opening the next. When the list is used up, nowOpen stays
	 * null and every later read returns -1.
	 */
	private void openNextFile() throws IOException {
		if (nowOpen != null)
			nowOpen.close();
		if (files != null) {
			nowOpenIndex++;
			if (nowOpenIndex >= files.length) {
				nowOpen = null;
				return;
			}
			nowOpen = openFile(files[nowOpenIndex]);
		} else {
			// A null element from the iterator also ends the stream.
			File next = iterator.hasNext() ? iterator.next() : null;
			if (next != null)
				nowOpen = openFile(next);
			else
				nowOpen = null;
		}
	}

	/** open a file for input
	 * 
	 * @param file file to open
	 * @return inputstream
	 * @throws IOException problems opening file
	 */
	protected InputStream openFile(File file) throws IOException {
		FileInputStream toReturn = new FileInputStream(file);
		if (file instanceof TruncatedFile) {
			TruncatedFile tf = (TruncatedFile) file;
			// Byte budget for the section. Example: skip=100 and readTill=250 leave 150 readable
			// bytes.
			available = tf.readTill;
			if (tf.skip > 0) {
				try {
					toReturn.skip(tf.skip);
				} catch (IOException ioe) {
					// Closes the stream so it is not left open when skipping fails.
					SystemUtils.close(toReturn);
					throw ioe;
				}
				available -= tf.skip;
			}
		} else
			// negative: no byte limit for whole files
			available = -1;
		return toReturn;
	}

	/** file class for concatenating subsections from files
	 */
	public static class TruncatedFile extends File {
		private static final long serialVersionUID = 1L;
		final long skip;
		final long readTill;

		/** construct section
		 * 
		 * @param file file
		 * @param skip bytes to skip
		 * @param readTill point to stop reading
		 */
		public TruncatedFile(File file, long skip, long readTill) {
			// Stores the absolute path, so the section opens the same file whatever the working
			// directory later is.
			super(file.getAbsolutePath());
			// Requires 0 <= skip <= readTill, so the section length is never negative.
			if (skip < 0)
				throw new IllegalArgumentException("Skip must not be negative");
			if (skip > readTill)
				throw new IllegalArgumentException("Skip=" + skip + " bigger than readTill=" + readTill);
			this.skip = skip;
			this.readTill = readTill;
		}

		@Override
		public long length() {
			// Reports the section length instead of the file length. Example: skip=100 and
			// readTill=250 give 150.
			return readTill - skip;
		}
	}
}
