/*
 * Static helpers that pull plain values out of generated XML types: signed amounts, dates, bank
 * and account identifiers, creditor ids and party names. Most of them pick the first non-null
 * alternative of a choice element. They return null or an empty string when the input is missing.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200104.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.camt05200104.CashAccount24;
import de.garvovio.format.iso20022.camt05200104.CreditDebitCode;
import de.garvovio.format.iso20022.camt05200104.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05200104.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05200104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05200104.PersonIdentification5;

import java.math.BigDecimal;
import java.util.Date;

public class Camt05200104Util {
    public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode creditDebitCode) {
    	// A missing indicator counts as a debit. So 100.00 with DBIT or with no code gives
    	// -100.00, and with CRDT gives 100.00.
    	if (creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue())) {
    		return amt.getValue().negate();
    	} else {
    		return amt.getValue();
    	}
    }
    /**
     * The date-only form is preferred, otherwise the date-time form is used. A null choice gives
     * null.
     */
    public static Date getDateFromChoice(DateAndDateTimeChoice c) {
        if (c != null) {
            DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = c.getChoice1();
            if (choice.getDt() != null)
                return choice.getDt().getDate();
            else
                return choice.getDtTm().getDate();
        }
        return null;
    }
    /**
     * Returns the BIC first, else the other-identification id. It is null when the bank is null or
     * has neither.
     */
    public static String getBic(BranchAndFinancialInstitutionIdentification5 bank) {
        if (bank != null) {
            if (bank.getFinInstnId().getBICFI() != null)
                return bank.getFinInstnId().getBICFI().getValue();
            else if (bank.getFinInstnId().getOthr() != null)
                return bank.getFinInstnId().getOthr().getId().getValue();
        }
        return null;
    }
    public static String getAccount(CashAccount24 account) {
        if (account != null) {
            if (account.getId().getChoice1().getIBAN() != null)
                return account.getId().getChoice1().getIBAN().getValue();
            else
                return account.getId().getChoice1().getOthr().getId().getValue();
        }
        return null;
    }
    /**
     * Uses the first entry of the private identification's other ids. When none is found it
     * returns an empty string, unlike getPartyName, which can return null.
     */
    public static String getCreditorId(PartyIdentification43 cdtr) {
    	if (cdtr != null && cdtr.getId() != null) {
			PersonIdentification5 prvtId = cdtr.getId().getChoice1().getPrvtId();
			if (prvtId != null && prvtId.getOthrs().size() > 0) {
				GenericPersonIdentification1 other = prvtId.getOthrs().get(0);
				return getValue(other.getId());
			}
		}
    	return "";
    }
    /**
     * A null party gives null, but a party without a name gives an empty string through getValue.
     */
    public static String getPartyName(PartyIdentification43 party) {
        if (party != null)
            return getValue(party.getNm());
        return null;
    }
    public static String getValue(SimpleStringElement e) {
        if (e != null)
            return e.getValue();
        return "";
    }
}
