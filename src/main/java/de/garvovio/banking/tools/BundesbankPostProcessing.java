/*
 * Passes a fetch on to the Bundesbank processing only when it belongs to order type YG2 or YWA, or
 * carries one of two fixed file types. Any other fetch returns without work and without error.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.mt940.api.BundesbankSwiftProcessingApi;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.IOException;
import java.util.Collections;

/**
 * Bundesbank account statements (YG2) and status reports (YWA) go into the database; other fetches
 * are left alone.
 */
public class BundesbankPostProcessing extends BundesbankSwiftProcessingApi {

	public BundesbankPostProcessing() throws InvalidPasswordException, IOException {
		super(Util.logger, EncryptData.getInstance(), new DatabasePreferenceStore(Preference.ApplicationId.CM, null), Collections.emptyList());
	}

	@Override
	public void doPostProcessing(Fetch item) throws Exception {
		// The order type checks go through DtiPostProcessing.isFetchOf, which also matches the
		// fetch's file type against the order type and its BTF. The two literal file types are
		// compared exactly as they stand.
		if (DtiPostProcessing.isFetchOf(item, "YG2") || DtiPostProcessing.isFetchOf(item, "YWA") || "DCT:BIL:URG_gtbbksw".equals(item.getFileType())
				|| "REP:BIL:URG_wabbksw".equals(item.getFileType())) {
			super.doPostProcessing(item);
		}
	}
}
