/*
 * Gathers every regular file below the workspace's data/sent, data/fetched and notifications
 * folders, descending into subfolders, and returns them as one flat array to the encryption
 * handler.
 */
package de.garvovio.banking.transfer.gui;

import de.garvovio.banking.core.EncryptionHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects all sent, fetched and notification files of a workspace so that they can be
 * encrypted.
 */
public class Encryption implements EncryptionHandler{

	@Override
	public File[] getItems(File workspaceDirectory) {
        File data = new File(workspaceDirectory, "data");
		ArrayList<File> list = new ArrayList<File>();
		search(new File(data, "sent").listFiles(), list);
		search(new File(data, "fetched").listFiles(), list);
		search(new File(workspaceDirectory, "notifications").listFiles(), list);
		return list.toArray(new File[list.size()]);
	}

	/**
	 * listFiles returns null for a folder that is missing or unreadable, so such a folder adds
	 * nothing instead of failing the whole collection.
	 */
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
