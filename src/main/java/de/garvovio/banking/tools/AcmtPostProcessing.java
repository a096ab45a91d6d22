package de.garvovio.banking.tools;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.transfer.api.AcmtPostProcessingAPI;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.IOException;
import java.util.Locale;

/**
 * Account limit reports (acmt.014 of B14, acmt.011 of B11) go into the database.
 */
public class AcmtPostProcessing extends AcmtPostProcessingAPI {

	public AcmtPostProcessing() throws InvalidPasswordException, IOException {
		// Messages follow the JVM's default locale. If the encryption instance cannot be had, the
		// error goes to whoever creates this processing.
		super(Util.logger, Locale.getDefault(), EncryptData.getInstance());
	}
}
