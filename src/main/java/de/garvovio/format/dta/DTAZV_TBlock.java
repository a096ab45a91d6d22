/*
 * Copies the ordering account, fee account, currencies and execution date out of a raw T record at
 * fixed byte offsets and keeps them as byte arrays, turning them into strings or a date only on
 * first request. When all six date bytes of the T record are '0', the execution date comes from
 * the Q record of the logical file instead. equals and hashCode use account, account currency,
 * bank code, currency, execution date and the counter value flag, but not the fee fields. So two
 * blocks that differ only in their fee account compare equal. The fee helpers compare the fee
 * fields with the ordering account, or treat an all-zero fee field as the same account.
 */
package de.garvovio.format.dta;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class DTAZV_TBlock implements Serializable {

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance on first use.
	 */
	private static ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyMMdd");
		}
	};

	private final byte[] feeAccount = new byte[10];
	private final byte[] feeAccountCurrency = new byte[3];
	private final byte[] feeBankcode = new byte[8];
	private final byte[] account = new byte[10];
	private final byte[] accountCurrency = new byte[3];
	private final byte[] bankcode = new byte[8];
	private final byte[] currency = new byte[3];
	private final byte[] executionDate = new byte[6];

	// cached Strings and values
	private transient Date executionDateAsDate;
	/**
	 * Transient caches are null after deserialization and are rebuilt from the byte arrays on the
	 * next call. The two currency caches are serialized with the object.
	 */
	private transient String accountAsString;
	private transient String bankcodeAsString;
	private String accountCurrencyAsString;
	private transient String feeAccountAsString;
	private transient String feeBankcodeAsString;
	private String feeAccountCurrencyAsString;
	private transient String currencyAsString;

	private boolean isCounterValuePayment = false;
	private static final long serialVersionUID = 2647526290433893706L;

	public DTAZV_TBlock(DTAZVLogicalFile logicalFile, DTAZVItem item) {
		// The T record starts with a 5-byte header, so the bank code is bytes 5–12, the account
		// currency 13–15, the account 16–25 and the execution date 26–31.
		System.arraycopy(item.tblock, 5, bankcode, 0, bankcode.length);
		System.arraycopy(item.tblock, 13, accountCurrency, 0, accountCurrency.length);
		System.arraycopy(item.tblock, 16, account, 0, account.length);
		// check valid execution date else use execution date from Q-block
		boolean tExecutionDate = false;
		// A single byte other than '0' marks the date as given. A field of six '0' bytes leaves
		// tExecutionDate false, and the Q-block date is used instead.
		for (int i = 26; i < 32; i++) {
			if (item.tblock[i] != '0') {
				tExecutionDate = true;
				System.arraycopy(item.tblock, 26, executionDate, 0, 6);
				break;
			}
		}
		if (!tExecutionDate) {
			// Bytes 171–176 of the Q block hold the fallback date.
			System.arraycopy(logicalFile.q_block, 171, executionDate, 0, 6);
		}
		System.arraycopy(item.tblock, 455, currency, 0, currency.length);
		// Compares instruction code 4 with the counter value code. The flag takes part in equality
		// and makes getCurrencyThatCorrespondsToAmount return "EUR".
		isCounterValuePayment = DtazvApi.INSTRUCTION_CODE_COUNTER_VALUE.equals(item.getInstructionCode4());

		// feeAccount
		System.arraycopy(item.tblock, 32, feeBankcode, 0, bankcode.length);
		// The fee bank code is bytes 32–39, the fee currency 40–42 and the fee account 43–52. The
		// ordering fields' lengths used here equal the fee arrays' sizes.
		System.arraycopy(item.tblock, 32 + 8, feeAccountCurrency, 0, accountCurrency.length);
		System.arraycopy(item.tblock, 32 + 8 + 3, feeAccount, 0, account.length);
	}

	/**
	 * The internal array is returned as is. Writing into it changes equals and hashCode, but a
	 * string already cached by the AsString getters keeps its old value.
	 */
	public byte[] getAccount() {
		return account;
	}

	public byte[] getAccountCurrency() {
		return accountCurrency;
	}

	public byte[] getBankcode() {
		return bankcode;
	}

	public byte[] getCurrency() {
		return currency;
	}

	public byte[] getExecutionDate() {
		return executionDate;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DTAZV_TBlock other = (DTAZV_TBlock) obj;
		if (!Arrays.equals(account, other.account)) {
			return false;
		}
		if (!Arrays.equals(accountCurrency, other.accountCurrency)) {
			return false;
		}
		if (!Arrays.equals(bankcode, other.bankcode)) {
			return false;
		}
		if (!Arrays.equals(currency, other.currency)) {
			return false;
		}
		if (!Arrays.equals(executionDate, other.executionDate)) {
			return false;
		}
		if (isCounterValuePayment != other.isCounterValuePayment) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(account);
		result = prime * result + Arrays.hashCode(accountCurrency);
		result = prime * result + Arrays.hashCode(bankcode);
		result = prime * result + Arrays.hashCode(currency);
		result = prime * result + Arrays.hashCode(executionDate);
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isCounterValuePayment ? 1231 : 1237);
		return result;
	}

	/**
	 * Convert to String representation only if necessary
	 * 
	 * @return
	 */
	public String getAccountAsString() {
		if (accountAsString == null) {
			// new String(byte[]) decodes with the platform default charset.
			accountAsString = new String(account);
		}
		return accountAsString;
	}

	public String getBankcodeAsString() {
		if (bankcodeAsString == null) {
			bankcodeAsString = new String(bankcode);
		}
		return bankcodeAsString;
	}

	/**
	 * Convert to String representation only if necessary
	 * 
	 * @return
	 */
	public String getCurrencyAsString() {
		if (currencyAsString == null) {
			currencyAsString = new String(currency);
		}
		return currencyAsString;
	}

	public String getAccountCurrencyAsString() {
		if (accountCurrencyAsString == null) {
			accountCurrencyAsString = new String(accountCurrency);
		}
		return accountCurrencyAsString;
	}

	public String getFeeAccountCurrencyAsString() {
		if (feeAccountCurrencyAsString == null) {
			feeAccountCurrencyAsString = new String(feeAccountCurrency);
		}
		return feeAccountCurrencyAsString;
	}

	/**
	 * Convert to String representation only if necessary
	 * 
	 * @return
	 */
	public String getFeeAccountAsString() {
		if (feeAccountAsString == null) {
			feeAccountAsString = new String(feeAccount);
		}
		return feeAccountAsString;
	}

	public String getFeeBankcodeAsString() {
		if (feeBankcodeAsString == null) {
			feeBankcodeAsString = new String(feeBankcode);
		}
		return feeBankcodeAsString;
	}

	public boolean isSameFeeAccount() {
		// This is true in two cases. The first is a fee field of "00000000", "0000000000" and
		// three blanks, meaning no separate fee account. The second is when all three fee parts
		// equal the ordering account's parts. Because && binds tighter than ||, the last three
		// tests form one group.
		if (("00000000".equals(getFeeBankcodeAsString()) && "0000000000".equals(getFeeAccountAsString()) && "   ".equals(getFeeAccountCurrencyAsString()))
				|| (getFeeBankcodeAsString().equals(getBankcodeAsString())) && getFeeAccountAsString().equals(getAccountAsString())
				&& getFeeAccountCurrencyAsString().equals(getAccountCurrencyAsString())) {
			return true;
		}
		return false;
	}

	public boolean isSameFeeBankCode() {
		// A zero fee bank code counts as the ordering bank, as does an equal bank code.
		if ("00000000".equals(getFeeBankcodeAsString()) || getFeeBankcodeAsString().equals(getBankcodeAsString())) {
			return true;
		}
		return false;
	}

	/**
	 * Convert to date representation only if necessary
	 * 
	 * @return
	 * @throws ParseException
	 */
	public Date getExecutionDateAsDate() throws ParseException {
		if (executionDateAsDate == null) {
			// A date that cannot be parsed throws ParseException and leaves the cache null, so the
			// next call parses again.
			executionDateAsDate = DATE_FORMAT.get().parse(new String(executionDate));
		}
		return executionDateAsDate;
	}

	/**
	 * Returns "EUR" if this transaction is a counter value payment, otherwise the transaction currency.
	 * 
	 * @see #isCounterValuePayment()
	 * 
	 * @return
	 */
	public String getCurrencyThatCorrespondsToAmount() {
		if (isCounterValuePayment) {
			// For counter value payments the amount is stated in euro, whatever the transaction
			// currency field holds.
			return "EUR";
		} else {
			return getCurrencyAsString();
		}
	}

	/**
	 * 
	 * @return true if this transaction is a counter value payment
	 */
	public boolean isCounterValuePayment() {
		return isCounterValuePayment;
	}
}
