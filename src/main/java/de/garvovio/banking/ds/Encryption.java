/*
 * Collects all regular files beneath the workspace's "ds" subdirectory: getItems starts a
 * recursive depth-first walk, and search appends each non-directory file to one shared list, which
 * becomes the returned array.
 */
package de.garvovio.banking.ds;

import de.garvovio.banking.core.EncryptionHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * @see de.garvovio.banking.core.EncryptionHandler
 */
public class Encryption implements EncryptionHandler {
	
	/**
	 * @see de.garvovio.banking.core.EncryptionHandler#getItems(File)
	 */
	@Override
	public File[] getItems(File workspaceDirectory) {
		ArrayList<File> list = new ArrayList<File>();
		// If "ds" is missing or unreadable, listFiles gives null, search adds nothing, and an
		// empty array is returned.
		search(new File(workspaceDirectory, "ds").listFiles(), list);
		return list.toArray(new File[list.size()]);
	}
	
	private void search(File[] files, ArrayList<File> list) {
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					search(file.listFiles(), list);
				} else {
					list.add(file);
				}
			}
		}
	}
	
}
