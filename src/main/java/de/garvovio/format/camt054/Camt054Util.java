package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400102.BranchAndFinancialInstitutionIdentification4;
import de.garvovio.format.iso20022.camt05400102.CashAccount16;
import de.garvovio.format.iso20022.camt05400102.CreditDebitCode;
import de.garvovio.format.iso20022.camt05400102.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05400102.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05400102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05400102.PersonIdentification5;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Static helpers for reading optional CAMT.054 elements, returning null or an empty string when an
 * element is absent.
 */
public class Camt054Util {
	
	/**
	 * Determine the amount and negates it if DBIT or no code is specified.
	 * @param amt
	 * @return the amount with depending on creditDebitCode a positive or negative value
	 */
	public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt,
			CreditDebitCode creditDebitCode) {
		// A missing code counts as a debit, so the amount is negated unless the code is CRDT; for
		// example 12.50 with DBIT gives -12.50.
		if (creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue())) {
			return amt.getValue().negate();
		}
		return amt.getValue();
	}

	/**
	 * Extracts a date value from date/time choice.
	 * 
	 */
	public static Date getDateFromChoice(DateAndDateTimeChoice dateChoice) {
		if (dateChoice != null) {
			DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = dateChoice.getChoice1();
			// A date takes precedence over a date-time; when neither is set the date-time branch
			// throws a NullPointerException.
			if (choice.getDt() != null) {
				return choice.getDt().getDate();
			} else {
				return choice.getDtTm().getDate();
			}
		}
		return null;
	}

	/**
	 * Get the BIC from a branch financial institution.
	 * Falls back to the other identification if no direct BIC was set.
	 * 
	 */
	public static String getBic(BranchAndFinancialInstitutionIdentification4 bank) {
		if (bank != null) {
			// Returns null when the institution has neither a BIC nor another identification.
			if (bank.getFinInstnId().getBIC() != null) {
				return bank.getFinInstnId().getBIC().getValue();
			} else if (bank.getFinInstnId().getOthr() != null) {
				return bank.getFinInstnId().getOthr().getId().getValue();
			}
		}
		return null;
	}

	/**
	 * Get the IBAN value from an account identification.
	 * Falls back to the other identification if no direct IBAN was set.
	 * 
	 */
	public static String getAccount(CashAccount16 account) {
		if (account != null) {
			if (account.getId().getChoice1().getIBAN() != null) {
				return account.getId().getChoice1().getIBAN().getValue();
			} else {
				// When no IBAN is set, the other identification is assumed to be present.
				return account.getId().getChoice1().getOthr().getId().getValue();
			}
		}
		return null;
	}

	/**
	 * Gets the creditor id from the first other identification of a private party identification.
	 * Returns an empty string if none is present.
	 * 
	 */
	public static String getCreditorId(PartyIdentification32 cdtr) {
		if (cdtr != null && cdtr.getId() != null) {
			PersonIdentification5 prvtId = cdtr.getId().getChoice1().getPrvtId();
			// Only the first other identification is used; any further ones are ignored.
			if (prvtId != null && prvtId.getOthrs().size() > 0) {
				return getValue(prvtId.getOthrs().get(0).getId());
			}
		}
		return "";
	}

	/**
	 * Gets the name from a party identification.
	 * 
	 */
	public static String getPartyName(PartyIdentification32 party) {
		if (party != null) {
			return getValue(party.getNm());
		}
		return null;
	}

	/**
	 * Gets the value from a {@link SimpleStringElement} element.
	 * Null safe method.
	 * 
	 */
	public static String getValue(SimpleStringElement e) {
		if (e != null) {
			return e.getValue();
		}
		// Returns an empty string rather than null, so callers such as getCreditorId and
		// getPartyName can return "" for an absent element.
		return "";
	}

}
