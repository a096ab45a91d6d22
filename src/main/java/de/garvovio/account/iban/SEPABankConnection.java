package de.garvovio.account.iban;

/**
 * A bank connection for SEPA payments: BIC and IBAN.
 */
public class SEPABankConnection {
	private final String bic;
	private final String iban;

	public SEPABankConnection(String bic, String iban) {
		this.bic = bic;
		this.iban = iban;
	}

	public String getBic() {
		return bic;
	}

	public String getIban() {
		return iban;
	}

	@Override
	public String toString() {
		// IBAN first, then BIC, joined by one space; a missing part prints as "null".
		return iban + " " + bic;
	}
}
