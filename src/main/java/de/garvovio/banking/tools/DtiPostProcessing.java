package de.garvovio.banking.tools;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.mt940.api.DTIProcessingApi;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.IOException;
import java.util.Collections;

/**
 * Single bookings of fetched DTI files (DTAUS) go into the database; other fetches are left alone.
 */
public class DtiPostProcessing extends DTIProcessingApi {

	public DtiPostProcessing() throws InvalidPasswordException, IOException {
		super(Util.logger, EncryptData.getInstance(), new DatabasePreferenceStore(Preference.ApplicationId.CM, null), Collections.emptyList());
	}

	@Override
	public void doPostProcessing(Fetch item) throws Exception {
		// Fetches of other types return without error, so several processings can share one fetch.
		if (isFetchOf(item, DTI)) {
			super.doPostProcessing(item);
		}
	}

	/**
	 * The fetch was made for the order type, or for its BTF.
	 */
	static boolean isFetchOf(Fetch item, String orderType) {
		// orderType must not be null. A null file type matches only by order type.
		String fileType = item.getFileType();
		// With a file type equal to the BTF of the order type, a fetch made under the BTF matches
		// as well.
		return orderType.equals(item.getOrderType()) || orderType.equals(fileType)
				|| (fileType != null && fileType.equals(BTFTranslator.getBTFFromFetchOrderType(orderType)));
	}
}
