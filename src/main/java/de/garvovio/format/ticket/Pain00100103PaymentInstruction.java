/*
 * Accumulates one pain.001 payment-information block: debtor account, name and agent fields, a
 * flags word, and, through add, a running control sum, payment count and per-currency totals.
 * append writes these as a block into a display message. It picks the count label by how many
 * currencies occur and the date format by the date's type.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class Pain00100103PaymentInstruction implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int ACCOUNT_TYPE_IBAN = 1;
	public static final int ACCOUNT_TYPE_OTHR = 2;
	/**
	 * dbtrFlags holds the account type in its low four bits and the bank code type in the next
	 * four, for example 0x11 means IBAN with BIC. The is* methods mask out one field and compare
	 * it.
	 */
	public static final int ACCOUNT_TYPE_MASK = 0xf;
	public static final int BANKCODE_TYPE_BIC = 0x10;
	public static final int BANKCODE_TYPE_CLR_SYS_MMB = 0x20;
	public static final int BANKCODE_TYPE_MASK = 0xf0;
	public String pmtInfId;
	public Date reqdExctnDt;
	public String dbtrAcct;
	public String dbtrNm;
	public String dbtrAgt;
	public String dbtrAgtNm;
	public BigDecimal ctrlSum = BigDecimal.ZERO;
	public int numberOfPayments = 0;
	public int dbtrFlags;

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public int getNumberOfPayments() {
		return numberOfPayments;
	}

	public final TreeMap<String, CurrencyInfo> currencies = new TreeMap<>();
	public String debitorAccountCcy;

	public Currency getDebitorAccountCcy() {
		// Returns null when no account currency was set, otherwise the code resolved through
		// Currency.getInstance.
		return debitorAccountCcy == null ? null : Currency.getInstance(debitorAccountCcy);
	}

	public void append(AbstractDisplayMessage m) {
		m.minorSeparator();
		m.writeKeyValue("PMT_INF_ID", pmtInfId);
		m.writeKeyValue("BANK_CODE", dbtrAgt);
		m.writeKeyValue("BANK_NAME", dbtrAgtNm);
		m.writeKeyValue("ACCOUNT_NUMBER", dbtrAcct);
		m.writeKeyValue("ORIGINATOR2", dbtrNm);

		// With zero or one currency the plain NB_OF_TXS label is used, and the currency argument
		// is still passed to it. With two or more currencies, each count line names its currency.
		// The control sum label always carries the currency.
		MessageFormat nbOfTxs = new MessageFormat(m.bundle.getString(currencies.size() < 2 ? "NB_OF_TXS" : "NB_OF_TXS_CUR"));
		MessageFormat ctrlSumFmt = new MessageFormat(m.bundle.getString("CTRL_SUM_CUR"));
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(m.locale));
		for (Map.Entry<String, CurrencyInfo> me: currencies.entrySet()) {
			Object[] cur = { me.getKey() };
			CurrencyInfo ci = me.getValue();
			m.writeRawKeyValue(nbOfTxs.format(cur), Integer.toString(ci.getNbOfTxs()));
			m.writeRawKeyValue(ctrlSumFmt.format(cur), df.format(ci.getSum()));
		}

		// YYMMDD values carry a day only, so they use the date format; any other Date prints as a
		// timestamp.
		m.writeDate("EXECUTION_DATE", reqdExctnDt instanceof YYMMDD ? "DATE_FORMAT": "TIMESTAMP_FORMAT", reqdExctnDt);
	}

	/**
	 * Updates the overall sum, the count and the currency entry together, so ctrlSum matches the
	 * per-currency sums as long as only add is used. For example, EUR 10, USD 5, EUR 2.5 gives
	 * ctrlSum 17.5, count 3, and two entries, with EUR built from 10 and then added 2.5.
	 */
	public void add(String currency, BigDecimal amount) {
		CurrencyInfo ci = currencies.get(currency);
		ctrlSum = ctrlSum.add(amount);
		numberOfPayments++;
		if (ci == null) {
			currencies.put(currency, new CurrencyInfo(amount));
		} else {
			ci.add(amount);
		}
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public Date getReqdExctnDt() {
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

	public boolean isClrSysMmb() {
		return (dbtrFlags & BANKCODE_TYPE_MASK) == BANKCODE_TYPE_CLR_SYS_MMB;
	}
}
