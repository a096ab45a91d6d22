/*
 * Holds one payment instruction's creditor data and its running totals, and writes them into a
 * ticket as key/value lines. Callers feed payments through add, which updates the overall count
 * and control sum and a per-currency entry in a map sorted by currency code. append then writes
 * the creditor fields, one count line and one sum line per currency in code order, and finally the
 * execution date.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

public class Pain00800102PaymentInstruction implements Serializable {
	private static final long serialVersionUID = 1L;

	String pmtInfId;
	YYMMDD reqdColltnDt;
	String cdtrAcct;
	String cdtrNm;
	String cdtrAgt;
	String cdtrAgtNm;
	int cdtrFlags;
	/**
	 * Keyed by currency code; the TreeMap's ordering fixes the order of the per-currency lines in
	 * append.
	 */
	private final TreeMap<String, CurrencyInfo> currencies = new TreeMap<String, CurrencyInfo>();
	String creditorAccountCcy;
	int numberOfPayments = 0;
	BigDecimal ctrlSum = BigDecimal.ZERO;
	
	public Currency getCreditorAccountCcy() {
		return creditorAccountCcy != null ? Currency.getInstance(creditorAccountCcy) : null;
	}

	public void append(Pain00800102Ticket ticket) {
		ticket.minorSeparator();
		ticket.writeKeyValue("PMT_INF_ID", pmtInfId);
		ticket.writeKeyValue("BANK_CODE", cdtrAgt);
		ticket.writeKeyValue("BANK_NAME", cdtrAgtNm);
		ticket.writeKeyValue("ACCOUNT_NUMBER", cdtrAcct);
		ticket.writeKeyValue("ORIGINATOR2", cdtrNm);
		// Each bundle pattern takes the currency code as its argument, so each currency gets its
		// own key text.
		MessageFormat nbOfTxs = new MessageFormat(ticket.bundle.getString("NB_OF_TXS_CUR"));
		MessageFormat ctrlSum = new MessageFormat(ticket.bundle.getString("CTRL_SUM_CUR"));
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(ticket.locale));
		for(Map.Entry<String,CurrencyInfo> me : currencies.entrySet()) {
			Object[] cur = {me.getKey()};
			CurrencyInfo ci = me.getValue();
			ticket.writeRawKeyValue(nbOfTxs.format(cur), Integer.toString(ci.getNbOfTxs()));
			ticket.writeRawKeyValue(ctrlSum.format(cur), df.format(ci.getSum()));
		}
		ticket.writeKeyValue("EXECUTION_DATE", new SimpleDateFormat(ticket.bundle.getString("DATE_FORMAT")).format(reqdColltnDt));
	}

	/**
	 * Counts one payment and adds its amount both to the overall control sum and to the currency's
	 * entry, creating the entry on first use. For example, add("EUR", 10) then add("EUR", 5)
	 * leaves a single EUR entry of 15 and numberOfPayments 2.
	 */
	void add(String currency, BigDecimal amount) {
		CurrencyInfo ci = currencies.get(currency);
		++numberOfPayments;
		ctrlSum = ctrlSum.add(amount);
		if(ci == null)
			currencies.put(currency, new CurrencyInfo(amount));
		else
			ci.add(amount);
	}

	public String getPmtInfId() {
		return pmtInfId;
	}
	
	public YYMMDD getReqdExctnDt() {
		return reqdColltnDt;
	}
	
	public String getCdtrAcct() {
		return cdtrAcct;
	}

	public String getCdtrNm() {
		return cdtrNm;
	}
		
	public String getCdtrAgt() {
		return cdtrAgt;
	}

	public String getCdtrAgtNm() {
		return cdtrAgtNm;
	}

	public TreeMap<String, CurrencyInfo> getCurrencies() {
		return currencies;
	}
	
	/**
	 * The low nibble of cdtrFlags holds the account kind, 1 here and 2 for isOthrAcct; the high
	 * nibble is checked separately, so 0x12 makes both isOthrAcct and isBic true.
	 */
	public boolean isIban() {
		return (cdtrFlags & 0x0f) == 1;
	}

	public boolean isOthrAcct() {
		return (cdtrFlags & 0x0f) == 2;
	}

	public boolean isBic() {
		return (cdtrFlags & 0xf0) == 0x10;
	}
}
