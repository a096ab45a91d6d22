/*
 * Wraps a file input or output stream so that every byte passing through is counted and fed into
 * an MD5 digest. Callers thus learn the size and hash after a read or write without a second pass.
 * The counting stream is the outermost one and is what callers use; the stream beneath it comes
 * from EncryptData. Each create call replaces the wrappers of its direction and clears the cached
 * hash.
 */
package de.garvovio.banking.mt940;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.io.CountingFilterInputStream;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.util.HexTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class StreamHandler {

	private DigestOutputStream digestOutputStream;
	private DigestInputStream digestInputStream;
	private CountingFilterOutputStream countingOutputStream;
	private CountingFilterInputStream countingInputStream;
	private String md5Hash;

	public InputStream createExistingFileInputStream(File in, EncryptData encrypt) throws IOException {
		md5Hash = null;
		InputStream inStream = encrypt.openInputStream(in);
		digestInputStream = new DigestInputStream(inStream, getMD5MessageDigest());
		countingInputStream = new CountingFilterInputStream(digestInputStream);
		return countingInputStream;
	}

	public OutputStream createTempFileOutputStream(File tempFile, EncryptData encrypt) throws IOException {
		md5Hash = null;
		OutputStream out = encrypt.openOutputStream(tempFile);
		digestOutputStream = new DigestOutputStream(out, getMD5MessageDigest());
		countingOutputStream = new CountingFilterOutputStream(digestOutputStream);
		return countingOutputStream;
	}

	private MessageDigest getMD5MessageDigest() throws IOException {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (GeneralSecurityException ge) {
			throw new IOException(ge);
		}
	}

	public long getFileSize() {
		// If both an output and an input stream were created on this instance, the output count
		// wins. Before either is created the size is 0.
		if (countingOutputStream != null)
			return countingOutputStream.getWritten();
		else if (countingInputStream != null)
			return countingInputStream.getCountRead();
		else return 0;
	}

	public String getMD5Hash() {
		// The hash is computed once and cached because digest() resets the MessageDigest, so a
		// second digest would hash no data. Call this only after the stream has been fully read or
		// written.
		if (md5Hash == null)
			if (digestOutputStream != null)
				md5Hash = HexTool.toHex(digestOutputStream.getMessageDigest().digest());
			else if (digestInputStream != null)
				md5Hash = HexTool.toHex(digestInputStream.getMessageDigest().digest());
		return md5Hash;
	}
}
