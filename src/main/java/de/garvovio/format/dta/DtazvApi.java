package de.garvovio.format.dta;

/**
 * Enthält Konstanten wie Kennzeichen, Abkürzungen, Codes, Begriffe und ähnliches, die für den Datenaustausch im Zahlungsverkehr wichtig sind.
 */
public class DtazvApi {

	/**
	 * Kennzeichen Einzugstermingutschrift
	 */
	public static final String PAYMENT_TYPE_EUE = "11";

	/**
	 * Kennzeichen Schecks
	 */
	public static final String PAYMENT_TYPE_ESU = "13";

	/**
	 * Prefix string; its use is not shown in this class.
	 */
	public static final String BLZ_PREFIX = "///";

	/**
	 * Weisungsschlüsselcode "Kurswert" (Der Kurswert der Transaktion in Euro (EUR) ist anzugeben)
	 */
	public static final String INSTRUCTION_CODE_COUNTER_VALUE = "91";

	/**
	 * Returns false for keys that DtazvPaymentType does not know, including null if getForKey
	 * returns null for it.
	 */
	public static boolean isChequePaymentType(String paymentType) {
		DtazvPaymentType dtazvPaymentType = DtazvPaymentType.getForKey(paymentType);
		return dtazvPaymentType != null && dtazvPaymentType.isChequeType();
	}

}
