/*
 * Holds one payment-information block of a ZZV05 pain.001 file: debtor fields set by package code,
 * a flags word, and per-currency totals filled through add. append writes the block into a
 * Pain001ZZV05Ticket as currency-labelled count and sum lines followed by the execution date. It
 * keeps no overall sum or count; the owning ticket derives its totals from the currency map.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

public class Pain001ZZV05PaymentInstruction implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Flag layout: the low four bits hold the account type and the next four the bank code type,
	 * for example 0x12 is another account with a BIC.
	 */
	public static int ACCOUNT_TYPE_IBAN = 1;
	public static int ACCOUNT_TYPE_OTHR = 2;
	public static int ACCOUNT_TYPE_MASK = 0xf;
	public static int BANKCODE_TYPE_BIC = 0x10;
	public static int BANKCODE_TYPE_MASK = 0xf0;
	String pmtInfId;
	YYMMDD reqdExctnDt;
	String dbtrAcct;
	String dbtrNm;
	String dbtrAgt;
	String dbtrAgtNm;

	int dbtrFlags;
	/**
	 * Sorted by currency code, which fixes the output order and what firstKey returns.
	 * getCurrencies exposes this live map.
	 */
	private final TreeMap<String, CurrencyInfo> currencies = new TreeMap<String, CurrencyInfo>();


	public void append(Pain001ZZV05Ticket m) {
		m.minorSeparator();
		m.writeKeyValue("PMT_INF_ID", pmtInfId);
		m.writeKeyValue("BANK_CODE", dbtrAgt);
		m.writeKeyValue("BANK_NAME", dbtrAgtNm);
		m.writeKeyValue("ACCOUNT_NUMBER", dbtrAcct);
		m.writeKeyValue("ORIGINATOR2", dbtrNm);

		// The labelled keys are used even when there is only one currency.
		MessageFormat nbOfTxs = new MessageFormat(m.bundle.getString("NB_OF_TXS_CUR"));
		MessageFormat ctrlSum = new MessageFormat(m.bundle.getString("CTRL_SUM_CUR"));
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(m.locale));
		for (Map.Entry<String, CurrencyInfo> me: currencies.entrySet()) {
			Object[] cur = { me.getKey() };
			CurrencyInfo ci = me.getValue();
			m.writeRawKeyValue(nbOfTxs.format(cur), Integer.toString(ci.getNbOfTxs()));
			m.writeRawKeyValue(ctrlSum.format(cur), df.format(ci.getSum()));
		}
		// A missing date prints as an empty value instead of reaching the formatter with null.
		if (getReqdExctnDt() == null) {
			m.writeKeyValue("EXECUTION_DATE", "");
		} else {
			// The DATE_FORMAT pattern comes from the bundle; no locale is passed, so
			// SimpleDateFormat uses the JVM default.
			m.writeKeyValue("EXECUTION_DATE", new SimpleDateFormat(m.bundle.getString("DATE_FORMAT")).format(getReqdExctnDt()));
		}
	}

	/**
	 * The first amount for a currency creates its entry, and later amounts for that currency are
	 * added into it.
	 */
	void add(String currency, BigDecimal amount) {
		CurrencyInfo ci = currencies.get(currency);
		if (ci == null) {
			currencies.put(currency, new CurrencyInfo(amount));
		} else {
			ci.add(amount);
		}
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public YYMMDD getReqdExctnDt() {
		return reqdExctnDt;
	}

	public String getDbtrAcct() {
		return dbtrAcct;
	}

	public String getDbtrNm() {
		return dbtrNm;
	}

	public String getDbtrAgt() {
		return dbtrAgt;
	}

	public String getDbtrAgtNm() {
		return dbtrAgtNm;
	}

	public TreeMap<String, CurrencyInfo> getCurrencies() {
		return currencies;
	}

	public int getDbtrFlags() {
		return dbtrFlags;
	}

	public boolean isIban() {
		return (dbtrFlags & ACCOUNT_TYPE_MASK) == ACCOUNT_TYPE_IBAN;
	}

	public boolean isOtherAcct() {
		return (dbtrFlags & ACCOUNT_TYPE_MASK) == ACCOUNT_TYPE_OTHR;
	}

	public boolean isBic() {
		return (dbtrFlags & BANKCODE_TYPE_MASK) == BANKCODE_TYPE_BIC;
	}

}
