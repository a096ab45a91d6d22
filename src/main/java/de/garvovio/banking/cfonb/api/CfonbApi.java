/*
 * Tells whether a payment type uses one of the two CFONB formats.
 */
package de.garvovio.banking.cfonb.api;

import de.garvovio.banking.database.vo.PaymentTransferType;

/**
 * CFONB API
 */
public class CfonbApi {
	
	public static boolean isCfonbPmtType(final PaymentTransferType.PmtType pmtType) {
		// Equals is called on the constants, so a null format type yields false.
		return (PaymentTransferType.FormatType.cfonb160.equals(pmtType.getFormatType()) || PaymentTransferType.FormatType.cfonb320.equals(pmtType.getFormatType()));
	}
	
}
