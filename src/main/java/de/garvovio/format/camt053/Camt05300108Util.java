/*
 * Static helpers that pull plain values out of camt.053 objects: signed amounts, dates, BICs,
 * account ids, party names and creditor ids. The amount helpers share one sign rule, with debits
 * negative, and the transaction-level variant falls back to entry-level data, so callers get a
 * signed value whenever the entry itself has an amount. The string helpers differ on missing
 * input: most return null, while getValue and getCreditorId return an empty string.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05300108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300108.AmountAndCurrencyExchange3;
import de.garvovio.format.iso20022.camt05300108.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.camt05300108.CashAccount38;
import de.garvovio.format.iso20022.camt05300108.CreditDebitCode;
import de.garvovio.format.iso20022.camt05300108.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.camt05300108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05300108.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05300108.Party40Choice;
import de.garvovio.format.iso20022.camt05300108.PartyIdentification135;
import de.garvovio.format.iso20022.camt05300108.PersonIdentification13;
import de.garvovio.format.iso20022.camt05300108.ReportEntry10;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class Camt05300108Util {

	/**
	 * Tries the transaction amount first, with its own credit/debit indicator or else the entry's;
	 * next the transaction amount from the amount details, with the entry indicator; and last the
	 * entry amount. A null transaction goes straight to the entry amount.
	 */
	public static BigDecimal getAmount(final EntryTransaction10 transaction, final ReportEntry10 ntry) {
		if (transaction != null) {
			ActiveOrHistoricCurrencyAndAmount amt = transaction.getAmt();
			if (amt != null) {
				if (transaction.getCdtDbtInd() != null) {
					return getAmount(amt, transaction.getCdtDbtInd());
				} else {
					return getAmount(amt, ntry.getCdtDbtInd());
				}
			}
			AmountAndCurrencyExchange3 amtDtls = transaction.getAmtDtls();
			if (amtDtls != null && amtDtls.getTxAmt() != null) {
				return getAmount(amtDtls.getTxAmt().getAmt(), ntry.getCdtDbtInd());
			}
		}
		return getAmount(ntry.getAmt(), ntry.getCdtDbtInd());
	}

	// debits and amounts without indicator are returned negative
	public static BigDecimal getAmount(final ActiveOrHistoricCurrencyAndAmount amt, final CreditDebitCode creditDebitCode) {
		// Example: 12.50 with DBIT gives -12.50 and with CRDT gives 12.50; the amount itself must
		// not be null.
		if (creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue())) {
			return amt.getValue().negate();
		} else {
			return amt.getValue();
		}
	}

	public static Date getDateFromChoice(final DateAndDateTime2Choice c) {
		if (c != null) {
			DateAndDateTime2Choice.DateAndDateTime2Choice_C1 c1 = c.getChoice1();
			// A plain date is preferred over a date-time.
			if (c1.getDt() != null) {
				return c1.getDt().getDate();
			} else {
				return c1.getDtTm().getDate();
			}
		}
		return null;
	}

	public static String getBic(final BranchAndFinancialInstitutionIdentification6 bank) {
		if (bank != null) {
			if (bank.getFinInstnId().getBICFI() != null) {
				return bank.getFinInstnId().getBICFI().getValue();
			} else if (bank.getFinInstnId().getOthr() != null) {
				return bank.getFinInstnId().getOthr().getId().getValue();
			}
		}
		return null;
	}

	public static String getAccount(final CashAccount38 account) {
		if (account != null) {
			if (account.getId().getChoice1().getIBAN() != null) {
				return account.getId().getChoice1().getIBAN().getValue();
			} else {
				return account.getId().getChoice1().getOthr().getId().getValue();
			}
		}
		return null;
	}

	public static String[] getName(final PartyIdentification135 party) {
		if (party != null) {
			ArrayList<String> l = new ArrayList<String>();
			if (party.getNm() != null) {
				l.add(party.getNm().getValue());
			}
			// The array holds at most one name and is empty when the party has no name.
			return l.toArray(new String[l.size()]);
		}
		return null;
	}

	public static String getCreditorId(final PartyIdentification135 cdtr) {
		if (cdtr != null && cdtr.getId() != null) {
			PersonIdentification13 prvtId = cdtr.getId().getChoice1().getPrvtId();
			// Only the first other identification of the private identification is read.
			if (prvtId != null && prvtId.getOthrs().size() > 0) {
				return getValue(prvtId.getOthrs().get(0).getId());
			}
		}
		return "";
	}

	public static String getPartyName(final Party40Choice party) {
		if (party != null) {
			return getPartyName(party.getChoice1().getPty());
		}
		return null;
	}
	
	// falls back to the first address line when the party has no name
	public static String getPartyName(final PartyIdentification135 party) {
		if (party != null) {
			// getValue turns a missing name into an empty string, which the check below treats
			// like null.
			String nm = getValue(party.getNm());
			if ((nm == null || nm.isEmpty())
				&& party.getPstlAdr() != null
				&& party.getPstlAdr().getAdrLines() != null
				&& !party.getPstlAdr().getAdrLines().isEmpty()) {
				return getValue(party.getPstlAdr().getAdrLines().get(0));
			}
			return nm;
		}
		return null;
	}

	public static String getValue(final SimpleStringElement e) {
		if (e != null) {
			return e.getValue();
		} else {
			return "";
		}
	}

}
