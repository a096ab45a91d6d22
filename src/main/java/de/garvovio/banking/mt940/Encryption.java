package de.garvovio.banking.mt940;

import de.garvovio.banking.core.EncryptionHandler;

import java.io.File;
import java.util.ArrayList;

/** Used to get all files in a work-space which might need re-encryption.*/
public class Encryption implements EncryptionHandler {

	/**
	 * Get all files in a work-space which might need re-encryption.
	 * @param workspaceDirectory Directory to search.
	 * @return Files (or other items) which might need re-encryption.
	 */
	@Override
	public File[] getItems(File workspaceDirectory) {
		// Only the mt940, dti and cm subdirectories are searched; a missing one gives null from
		// listFiles and is skipped.
		ArrayList<File> list = new ArrayList<>();
		search(new File(workspaceDirectory, "mt940").listFiles(), list);
		search(new File(workspaceDirectory, "dti").listFiles(), list);
		search(new File(workspaceDirectory, "cm").listFiles(), list);
		return list.toArray(new File[list.size()]);
	}

	/**
	 * Recurses into subdirectories and collects only non-directory entries.
	 */
	private void search(File[] files, ArrayList<File> list) {
		if (files != null) {
			for (File file : files)
				if (file.isDirectory())
					search(file.listFiles(), list);
				else list.add(file);
		}
	}

}
