/*
 * Static helpers that turn camt.052 schema elements into plain Java values: signed amounts, a date
 * from a date-or-datetime choice, and identifiers or names with fixed fallbacks. Most helpers
 * return null for a null input, while getCreditorId and getValue return an empty string.
 */
package de.garvovio.format.camt052;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05200102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200102.BranchAndFinancialInstitutionIdentification4;
import de.garvovio.format.iso20022.camt05200102.CashAccount16;
import de.garvovio.format.iso20022.camt05200102.CreditDebitCode;
import de.garvovio.format.iso20022.camt05200102.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05200102.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05200102.PartyIdentification32;
import de.garvovio.format.iso20022.camt05200102.PersonIdentification5;

import java.math.BigDecimal;
import java.util.Date;

public class Camt052Util {
    
    /**
     * A missing indicator counts as a debit, just like "DBIT", and any other code keeps the sign;
     * e.g. 50 with DBIT or with no indicator gives -50, and with CRDT gives 50.
     */
    public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd )
    {
        if (cdtDbtInd == null || "DBIT".equals(cdtDbtInd.getValue()))
            return amt.getValue().negate();
        
        return amt.getValue();
    }

    /**
     * The plain date is preferred over the date-time; a null choice gives null.
     */
    public static Date getDateFromChoice(DateAndDateTimeChoice dateChoice)
    {
        if (dateChoice != null )
        {
            DateAndDateTimeChoice.DateAndDateTimeChoice_C1 c1 = dateChoice.getChoice1();

            if (c1.getDt() != null)
                return c1.getDt().getDate();
            
            return c1.getDtTm().getDate();
        }
        
        return null;
    }

    /**
     * Returns the BIC first, then the other identification's id, and null when the bank is null or
     * neither is set.
     */
    public static String getBic(BranchAndFinancialInstitutionIdentification4 bank)
    {
        if (bank != null) 
        {
            if (bank.getFinInstnId().getBIC() != null)
                return bank.getFinInstnId().getBIC().getValue();
            else
                if (bank.getFinInstnId().getOthr() != null)
                  return bank.getFinInstnId().getOthr().getId().getValue();
        }
        
        return null;
    }

    /**
     * Returns the IBAN when set and otherwise the other identification's id; a null account gives
     * null.
     */
    public static String getAccount(CashAccount16 account)
    {
        if (account != null)
        {
            if (account.getId().getChoice1().getIBAN() != null)
              return account.getId().getChoice1().getIBAN().getValue();
            else
              return account.getId().getChoice1().getOthr().getId().getValue();
        }

        return null;
    }

    /**
     * Only the first other-identification of a private person is used; with no id, no private id
     * or no entries the result is an empty string rather than null.
     */
    public static String getCreditorId(PartyIdentification32 cdtr)
    {
        if (cdtr != null && cdtr.getId() != null) 
        {
            PersonIdentification5 prvtId  = cdtr.getId().getChoice1().getPrvtId();

            if (prvtId != null && prvtId.getOthrs().size() > 0) 
            {
                return getValue(prvtId.getOthrs().get(0).getId());
            }
        }
        
        return "";
    }
    
    /**
     * A party without a name gives "" through getValue, while a null party gives null.
     */
    public static String getPartyName(PartyIdentification32 party)
    {
        if (party != null) 
            return getValue(party.getNm());
        
        return null;
    }

    public static String getValue(SimpleStringElement element)
    {
        if (element != null)
            return element.getValue();
        
        return "";
    }
}
