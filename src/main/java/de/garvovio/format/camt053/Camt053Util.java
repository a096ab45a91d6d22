/*
 * Static helpers that turn camt.053 schema elements into plain values: signed amounts, dates,
 * BICs, account numbers, party names and creditor IDs. Most take a schema object that may be null
 * and fall back from a preferred field to an alternative. They return null or an empty string when
 * nothing is available, and which one depends on the helper.
 */
package de.garvovio.format.camt053;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05300102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300102.BranchAndFinancialInstitutionIdentification4;
import de.garvovio.format.iso20022.camt05300102.CashAccount16;
import de.garvovio.format.iso20022.camt05300102.CreditDebitCode;
import de.garvovio.format.iso20022.camt05300102.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05300102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05300102.PersonIdentification5;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Camt053Util {

    /**
     * Any code other than "DBIT" keeps the sign, but a missing code is treated like a debit: 100
     * with "CRDT" gives 100, and 100 with "DBIT" or null gives -100.
     */
    public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode creditDebitCode) {
        if (creditDebitCode != null && !"DBIT".equals(creditDebitCode.getValue())) {
            return amt.getValue();
        }
        return amt.getValue().negate();
    }

    public static Date getDateFromChoice(DateAndDateTimeChoice dateAndTime) {
        if (dateAndTime != null) {
            DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = dateAndTime.getChoice1();
            // Prefers the plain date; otherwise the date-time variant is read without a null
            // check.
            if (choice.getDt() != null) {
                return choice.getDt().getDate();
            }
            return choice.getDtTm().getDate();
        }
        return null;
    }

    /**
     * Tries the BIC first, then the other identification; returns null when the bank is null or
     * neither is present.
     */
    public static String getBic(BranchAndFinancialInstitutionIdentification4 bank) {
        if (bank != null) {
            if (bank.getFinInstnId().getBIC() != null) {
                return bank.getFinInstnId().getBIC().getValue();
            } else if (bank.getFinInstnId().getOthr() != null) {
                return bank.getFinInstnId().getOthr().getId().getValue();
            }
        }
        return null;
    }

    public static String getAccount(CashAccount16 account) {
        if (account != null) {
            if (account.getId().getChoice1().getIBAN() != null) {
                return account.getId().getChoice1().getIBAN().getValue();
            } else {
                return account.getId().getChoice1().getOthr().getId().getValue();
            }
        }
        return null;
    }

    /**
     * Returns an array of zero or one element: empty when the party has no name, and null only
     * when the party itself is null.
     */
    public static String[] getName(PartyIdentification32 party) {
        if (party != null) {
            List<String> names = new ArrayList<String>();
            if (party.getNm() != null) {
                names.add(party.getNm().getValue());

            }
            return names.toArray(new String[names.size()]);
        }

        return null;
    }
    
    /**
     * Uses only the first private "other" identification; returns "" rather than null when there
     * is none.
     */
    public static String getCreditorId(final PartyIdentification32 cdtr) {
        if (cdtr != null && cdtr.getId() != null) {
            PersonIdentification5 prvtId = cdtr.getId().getChoice1().getPrvtId();
            if (prvtId != null && prvtId.getOthrs().size() > 0) {
                return getValue(prvtId.getOthrs().get(0).getId());
            }
        }

        return "";
    }
    
    public static String getPartyName(PartyIdentification32 party) {
        if (party != null) {
            String nm = getValue(party.getNm());
            // Falls back to the first postal address line when the name is missing or empty.
            if ((nm == null || nm.isEmpty()) &&
                    (party.getPstlAdr() != null && party.getPstlAdr().getAdrLines() != null && !party.getPstlAdr().getAdrLines().isEmpty())) {
                nm = getValue(party.getPstlAdr().getAdrLines().get(0));
            }
            return nm;
        }

        return null;
    }
    
    /**
     * A null element yields "" rather than null, which is why getCreditorId and getPartyName see
     * empty strings for absent fields.
     */
    public static String getValue(final SimpleStringElement e) {
        if (e != null) {
            return e.getValue();
        }

        return "";
    }

}
