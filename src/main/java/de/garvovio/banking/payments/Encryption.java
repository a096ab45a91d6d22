/*
 * Recursively collects the files under the workspace's "payments" directory and returns them as an
 * array. It skips every directory named "orders" at any depth and two named property files.
 */
package de.garvovio.banking.payments;

import de.garvovio.banking.core.EncryptionHandler;

import java.io.File;
import java.util.ArrayList;

public class Encryption implements EncryptionHandler {
	public Encryption() {}

	@Override
	public File[] getItems(File workspaceDirectory) {
		ArrayList<File> list = new ArrayList<File>();
		search(new File(workspaceDirectory, "payments").listFiles(), list); 
		return list.toArray(new File[0]);
	}
	
	private void search(File[] files, ArrayList<File> list) {
		// listFiles returns null for a missing directory or an I/O error, so the result is then
		// empty.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					if (file.getName().equals("orders")) {
						continue;
					}
					else {
						search(file.listFiles(), list);
					}
				}
				else if ("SwiftToCheque.properties".equals(file.getName())) {
					continue;
				}
				else if ("countries.properties".equals(file.getName())) {
					continue;
				}
				else {
					list.add(file);
				}
			}
		}
	}

}
