package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;

/**
 * Built on an AuthenticatedReturnCode, the kind of code the response body carries.
 */
public class NoDownloadDataAvailableException extends EbicsException {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * Reports that the bank holds no data for the download.
	 */
	public NoDownloadDataAvailableException() {
		super(AuthenticatedReturnCode.EBICS_NO_DOWNLOAD_DATA_AVAILABLE);
	}
	
}
