/*
 * Keeps a Properties set in a file encrypted through KeyStore. If the file exists, the constructor
 * decrypts it and loads it; otherwise the keybag starts empty. Callers change entries through
 * getProperties and then call save, which writes the entries as properties text, encrypts them and
 * overwrites the file.
 */
package de.garvovio.banking.bank;

import de.garvovio.io.Streams;
import de.garvovio.util.ChangeAwareProperties;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.KeyStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class Keybag {
	/**
	 * The same password decrypts in the constructor and encrypts in save, so a new Keybag can read
	 * back a file that save wrote.
	 */
	private static final char[] PASSWORD = "CHANGEIT".toCharArray();
	private final File myFile;
	private final ChangeAwareProperties properties;

	public Keybag(File file) throws IOException, InvalidPasswordException {
		this.myFile = file;
		this.properties = new ChangeAwareProperties();
		// A missing file is not an error: only save creates the file.
		if (file.exists()) {
			final FileInputStream in = new FileInputStream(file);
			final byte[] enc = Streams.readAll(in);
			in.close();
			ByteArrayInputStream bin = new ByteArrayInputStream(KeyStore.decryptData(enc, PASSWORD));
			properties.load(bin);
		}
	}
	
	/**
	 * Returns the field itself, so any change made through it is what the next save writes.
	 */
	public Properties getProperties() {
		return properties;
	}
	
	public void save() throws IOException, InvalidPasswordException {
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Properties.store writes a timestamp comment line; the null argument adds no further
		// comment.
		properties.store(bout, null);
		final byte[] enc = KeyStore.encryptData(bout.toByteArray(), PASSWORD);
		final FileOutputStream fout = new FileOutputStream(myFile);
		fout.write(enc);
		fout.close();
	}
	
}
