/*
 * Declares one operation that selects files from a base folder.
 */
package de.garvovio.banking.core;

import java.io.File;

public interface EncryptionHandler {

	public File[] getItems(final File baseFolder);

}
