/*
 * Type 05 block whose three-letter qualifier at columns 45-48 selects how the rest of the record
 * is read; the fields belonging to other qualifiers stay null. CFONB120Booking parses each of
 * these blocks as it is added and files it by qualifier.
 */
package de.garvovio.format.cfonb120;

import java.math.BigDecimal;
import java.util.Currency;

public class CFONB120Block05 extends CFONB120Block {
	
	protected static final String LIB = "LIB";
	protected static final String MMO = "MMO";
	protected static final String IDO = "IDO";

	private String blockQualifier;
	private String additionalPurpose;
	private String originatorBankCode;
	private String originatorBranchCode;
	private String originatorAccountNumber;
	private String originator;
	private Currency originalCurrency;
	private BigDecimal originalAmount;
	
	public CFONB120Block05(String content) {
		super(content);
	}
	
	@Override
	protected void parseSpecialPart() {
		// parse block qualifier
		this.blockQualifier = content.substring(45, 48);
		// LIB and any unrecognised qualifier both fill additionalPurpose from columns 48-118.
		if (LIB.equals(blockQualifier)) {
			// parse libre
			this.additionalPurpose = content.substring(48, 118).trim();
		} else if (IDO.equals(blockQualifier)) {
			// parse originator
			this.originatorBankCode = content.substring(52, 57).trim();
			this.originatorBranchCode = content.substring(57, 62).trim();
			this.originatorAccountNumber = content.substring(62, 73).trim();
			// The originator name takes columns 73-118; columns 48-52 are not read for this
			// qualifier.
			this.originator = content.substring(73, 118).trim();
		} else if (MMO.equals(blockQualifier)) {
			// parse original currency
			try {
				// Any failure here, such as an unknown currency code or a non-digit decimals
				// count, is swallowed; fields set before the failure keep their values and the
				// rest stay null.
				String originalCurrencyCode = content.substring(48, 51);
				// This is java.util.Currency, not the Currency type that the base class returns
				// from getCurrency.
				this.originalCurrency = Currency.getInstance(originalCurrencyCode);
				// parse original amount
				int numberOfDecimals = Integer.parseInt(content.substring(51, 52));
				// A 14-character signed amount like the one in other block types, decoded with the
				// decimals count from column 51.
				String originalAmountStr = content.substring(52, 66);
				this.originalAmount = CFONB120AmountConverter.convertToBigDecimal(
						originalAmountStr, numberOfDecimals);
			} catch (Exception e) {
				
			}
		} else {
			this.additionalPurpose = content.substring(48, 118).trim();
		}
	}

	/**
	 * Get 'LIB': Libre (purpose); 'IDO': Identification débiteur originaire (Ultimate debtor);
	 * 'MMO': Montant monnaie origine (Original currency amount)
	 * @return block qualifier (optional)
	 */
	public String getBlockQualifier() {
		return blockQualifier;
	}

	public String getAdditionalPurpose() {
		return additionalPurpose;
	}

	public String getOriginatorBankCode() {
		return originatorBankCode;
	}

	public String getOriginatorBranchCode() {
		return originatorBranchCode;
	}

	public String getOriginatorAccountNumber() {
		return originatorAccountNumber;
	}

	/**
	 * get the name of the ultimate debtor
	 * @return name
	 */
	public String getOriginator() {
		return originator;
	}

	public Currency getOriginalCurrency() {
		return originalCurrency;
	}

	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

}
