package de.garvovio.format.camt05x;

import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.Currency;

import java.math.BigDecimal;

/**
 * Base class for CAMT.05x wrapper.
 * 
 */
public abstract class BaseBooking implements Booking {

	protected BigDecimal amount;
	/**
	 * Holds the debit indicator of the raw entry, independent of the sign of amount.
	 */
	private boolean hasNegativeAmount;
	protected Currency currency;
	private boolean isDirectDebit = false;
	protected boolean isReversal;
	protected String status;
	protected String domainCode;
	protected String familyCode;
	protected String subFamilyCode;
	private String transactionCode;
	private String bookingKey;
	private String gvc;
	private String primanota;
	private String textKeyAppendix;
	protected String counterParty;
	protected String counterPartyAccount;
	protected String counterPartyBankCode;
	protected String counterPartyCreditorId;
	protected String ultimateCounterParty;
	protected String localParty;
	protected String localPartyAccount;
	protected String localPartyBankCode;
	protected String localPartyCreditorId;
	protected String ultimateLocalParty;
	protected String mandateId;
	protected String ntryRef;
	protected Integer nbOfTxs;

	@Override
	public final BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Returns the currency.
	 */
	@Override
	public final Currency getCurrency() {
		return currency;
	}

	/**
	 * Returns <code>true</code> if this entry is a direct debit.
	 * This is deduced from current {@link #getGvc GVC} value or indicated by the presence of a mandate id
	 * or creditor id.
	 */
	@Override
	public final boolean isDirectDebit() {
		return isDirectDebit;
	}

	/**
	 * Returns <code>true</code> if this entry is marked as a reversal.
	 */
	@Override
	public final boolean isReversal() {
		return isReversal;
	}

	@Override
	public final String getStatus() {
		return status;
	}

	@Override
	public final String getDomainCode() {
		return domainCode;
	}

	@Override
	public final String getFamilyCode() {
		return familyCode;
	}

	@Override
	public final String getSubFamilyCode() {
		return subFamilyCode;
	}

	@Override
	public final String getTransactionCode() {
		return transactionCode;
	}

	@Override
	public final String getBookingKey() {
		return bookingKey;
	}

	@Override
	public final String getGvc() {
		return gvc;
	}

	@Override
	public final String getPrimanota() {
		return primanota;
	}

	@Override
	public final String getTextKeyAppendix() {
		return textKeyAppendix;
	}

	@Override
	public final String getCounterParty() {
		return counterParty;
	}

	@Override
	public final String getCounterPartyAccount() {
		return counterPartyAccount;
	}

	@Override
	public final String getCounterPartyBankCode() {
		return counterPartyBankCode;
	}

	@Override
	public final String getCounterPartyCreditorId() {
		return counterPartyCreditorId;
	}

	@Override
	public final String getUltimateCounterParty() {
		return ultimateCounterParty;
	}

	@Override
	public final String getLocalParty() {
		return localParty;
	}

	@Override
	public final String getLocalPartyAccount() {
		return localPartyAccount;
	}

	@Override
	public final String getLocalPartyBankCode() {
		return localPartyBankCode;
	}

	@Override
	public final String getLocalPartyCreditorId() {
		return localPartyCreditorId;
	}

	@Override
	public final String getUltimateLocalParty() {
		return ultimateLocalParty;
	}

	@Override
	public final String getMandateId() {
		return mandateId;
	}

	@Override
	public final String getNtryRef() {
		return ntryRef;
	}

	@Override
	public final Integer getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Integer nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	protected final void setHasNegativeAmount(String creditDebitIndicator) {
		this.hasNegativeAmount = "DBIT".equals(creditDebitIndicator);
	}

	/**
	 * Without a reversal, a debit means the counterparty is the creditor; a reversal flips this,
	 * so a reversed debit treats the counterparty as debtor.
	 */
	protected final boolean isCounterPartyCreditor() {
		if (isReversal) {
			return hasNegativeAmount ? false : true;
		}
		return hasNegativeAmount;
	}

	/**
	 * Splits the transaction code at '+' into booking key (or transaction code), GVC, primanota
	 * and text key appendix.
	 * 
	 * @param txCode transaction code field from the statement XML
	 */
	protected void evaluateTransactionCode(String txCode) {
		if (txCode != null) {
			// Because of the split, trailing empty fields are dropped: "N123+166+" yields only a
			// booking key and a GVC.
			String[] array = txCode.split("\\+");
			if (array != null) {
				if (array.length > 0) {
					String s = array[0];
					// Only four-character codes starting with N are booking keys, stored without
					// the N; for example "N123" becomes "123". Any other value is cut to four
					// characters and stored as the transaction code.
					if (s != null && s.length() == 4 && s.startsWith("N")) {
						// This is a booking key (starting with leading letter N)
						bookingKey = s.substring(1);
					} else {
						// Unexpected booking key or perhaps this is a classic transaction code
						transactionCode = shorten(s, 4);
					}
				}
				if (array.length > 1) {
					// Fields are cut to fixed lengths: three for the GVC and text key appendix,
					// ten for the primanota.
					gvc = shorten(array[1], 3);
				}
				if (array.length > 2) {
					primanota = shorten(array[2], 10);
				}
				if (array.length > 3) {
					textKeyAppendix = shorten(array[3], 3);
				}
			}
		}
	}

	private static String shorten(String in, int maxLengh) {
		if (in == null) {
			// Maximum checksize is implicitely met
			return null;
		}
		if (in.length() <= maxLengh) {
			return in;
		}
		return in.substring(0, maxLengh);
	}

	/**
	 * Intended to derive the GVC from the ISO booking key; currently does nothing.
	 */
	protected void determineGvcFromISOBtc() {
		if (gvc == null) {
		}
	}

	/**
	 * Determines the direct debit flag by inspecting GVC first and if this test fails
	 * the presence of a mandate id or creditor id.
	 */
	protected void determineDirectDebitFlag() {
		// The flag is computed only when this method is called, so the GVC, mandate id and
		// creditor ids must be set first; empty strings do not count as present.
		isDirectDebit = CMUtil.isDirectDebit(gvc)
				|| (mandateId != null && mandateId.length() > 0)
				|| (counterPartyCreditorId != null && counterPartyCreditorId.length() > 0)
				|| (localPartyCreditorId != null && localPartyCreditorId.length() > 0);
	}

}
