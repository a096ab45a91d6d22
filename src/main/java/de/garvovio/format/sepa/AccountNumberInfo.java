package de.garvovio.format.sepa;

/**
 * Container fuer Kontonummer inkl. eines Flags, ob diese vom IBAN-Element stammt.
 */
public class AccountNumberInfo {
	/**
	 * Plain account number, with no IBAN framing.
	 */
	private final String accountNumber;
	/**
	 * True when the number was taken from the IBAN element rather than a separate account field.
	 */
	private final boolean isFromIbanTag;

	public AccountNumberInfo(String accountNumber, boolean isFromIbanTag) {
		this.accountNumber = accountNumber;
		this.isFromIbanTag = isFromIbanTag;
	}

	/**
	 * Gibt die Kontonummer zurueck.
	 * 
	 * @return Kontonummer als String
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Gibt zurueck, ob die Kontonummer aus dem IBAN-Element stammt.
	 * 
	 * @return true, wenn vom IBAN-Element, sonst false
	 */
	public boolean isFromIbanTag() {
		return isFromIbanTag;
	}
}
