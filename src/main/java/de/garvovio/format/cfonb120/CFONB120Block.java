/*
 * Base for one CFONB 120 record read at fixed columns. The constructor reads the fields that every
 * block type shares (bank, branch, currency, account number, date) and builds an account
 * identifier. The transaction code, decimals count, amount and subtype fields are read only when
 * parseContent runs. parseContent calls parseGeneralPart and then the subclass's parseSpecialPart,
 * so those getters return null or 0 until it has been called.
 */
package de.garvovio.format.cfonb120;

import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CFONB120Block {

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance; subclasses use it
	 * for their own date fields.
	 */
	protected static ThreadLocal<SimpleDateFormat> DDMMYY = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("ddMMyy");
		}
	};
	
	private static final char SLASH = '/';
	
	/**
	 * Two-character record type codes found in columns 0-1; the parser dispatches on them and
	 * CFONB120Booking starts a synthetic block with one.
	 */
	public static final String BLOCK_TYPE_01 = "01";
	public static final String BLOCK_TYPE_04 = "04";
	public static final String BLOCK_TYPE_05 = "05";
	public static final String BLOCK_TYPE_07 = "07";
	public static final String BLOCK_TYPE_08 = "08";
	public static final String BLOCK_TYPE_09 = "09";

	protected String content;
	private String bankCode;
	private String branchCode;
	private String accountNumber;
	private String currencyCode;
	private Currency currency;
	private int numberOfDecimals;
	private String dateAsDDMMYY;
	private String dateAsYYMMDD;
	private Date date;
	private String amountStr;
	private BigDecimal amount;
	private String accountIdentifier;
	private String rib;
	private String transactionCode;
	private String interbankTransactionCode;

	/**
	 * Requires at least 40 characters, since the date ends at column 40; shorter input throws
	 * StringIndexOutOfBoundsException. The columns skipped here are read later by parseGeneralPart
	 * or not at all.
	 */
	public CFONB120Block(String block) {
		this.content = block;
		// parse account identifier
		this.bankCode = block.substring(2, 7);
		this.branchCode = block.substring(11, 16);
		this.currencyCode = block.substring(16, 19);
		this.accountNumber = block.substring(21, 32);
		this.dateAsDDMMYY = block.substring(34, 40);
		// An unparsable date leaves date null instead of failing construction.
		try {
			this.date = DDMMYY.get().parse(dateAsDDMMYY); 
		} catch (Exception e) {
			this.date = null;
		}
		// The identifier joins the four raw, untrimmed fields with '/', so any padding spaces
		// inside them are kept.
		StringBuffer sb = new StringBuffer();
		sb.append(bankCode);
		sb.append(SLASH);
		sb.append(branchCode);
		sb.append(SLASH);
		sb.append(accountNumber);
		sb.append(SLASH);
		sb.append(currencyCode);
		accountIdentifier = sb.toString();
	}

	public String getContent() {
		return content;
	}
	
	public String getAccountIdentifier() {
		return accountIdentifier;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public Currency getCurrency() {
		// Looked up once from the currency code, then cached.
		if (currency == null) {
			currency = Currency.getInstance(currencyCode);
		}
		return currency;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getRIB() {
		// Computed on the first call and cached; a null result is recomputed on each call.
		if (rib == null) {
			rib = PaymentUtils.getRib(bankCode, branchCode, accountNumber, null, SLASH);
		}
		return rib;
	}
	
	public String getDateAsYYMMDD() {
		// Reorders the raw DDMMYY text without checking it; for example "abcdef" becomes "efcdab".
		if (dateAsYYMMDD == null) {
			StringBuffer sb = new StringBuffer();
			sb.append(dateAsDDMMYY.substring(4));
			sb.append(dateAsDDMMYY.substring(2, 4));
			sb.append(dateAsDDMMYY.substring(0, 2));
			dateAsYYMMDD = sb.toString();
		}
		return dateAsYYMMDD;
	}

	/**
	 * Must run before the transaction code, decimals count, amount or subtype fields are read;
	 * CFONB120Booking calls it.
	 */
	protected void parseContent() {
		parseGeneralPart();
		parseSpecialPart();
	}

	protected void parseGeneralPart() {
		// parse transaction code
		this.transactionCode = content.substring(7, 11).trim();
		// parse number of decimals
		try {
			// Column 19 holds the fraction digit count used for the amount below; a non-digit
			// there falls back to 2.
			this.numberOfDecimals = Integer.parseInt(content.substring(19, 20));
		} catch (NumberFormatException e) {
			// assume two decimals if not given
			this.numberOfDecimals = 2;
		}
		// parse interbank transaction code
		this.interbankTransactionCode = content.substring(32, 34).trim();
		// parse amount
		if (!(this instanceof CFONB120Block05)) {
			// Block 05 uses columns 90-104 for qualifier-specific text, so only other types read
			// the 14-character amount here; a malformed amount leaves amount null.
			this.amountStr = content.substring(90, 104);
			this.amount = CFONB120AmountConverter.convertToBigDecimal(amountStr, numberOfDecimals);
		}
	}

	protected abstract void parseSpecialPart();

	public Date getDate() {
		return date;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	
	public String getTransactionCode() {
		return transactionCode;
	}

	public String getInterbankTransactionCode() {
		return interbankTransactionCode;
	}
	
	public int getNumberOfDecimals() {
		return numberOfDecimals;
	}

}
