/*
 * Runs the BKA processing with three inputs: the export directory stored as a CM preference, the
 * shared encryption instance and the banking layer's logger.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.mt940.bka.api.BKAProcessing;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.IOException;

/**
 * PDF account statements (BKA) of the bank's BKA fetch type, exported to the configured directory.
 */
public class BkaPostProcessing extends BKAProcessing {

	public BkaPostProcessing() throws InvalidPasswordException, IOException {
		// The directory is read once, when the processor is built. A changed preference therefore
		// applies only to processors built afterwards.
		super(EncryptData.getInstance(), new DatabasePreferenceStore(Preference.ApplicationId.CM, null).getString(CmPreferenceConstants.BKA_EXPORT_DIRECTORY),
				Util.logger);
	}
}
