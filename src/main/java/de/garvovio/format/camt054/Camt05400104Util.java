package de.garvovio.format.camt054;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.camt05400104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400104.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.camt05400104.CashAccount24;
import de.garvovio.format.iso20022.camt05400104.CreditDebitCode;
import de.garvovio.format.iso20022.camt05400104.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.camt05400104.GenericPersonIdentification1;
import de.garvovio.format.iso20022.camt05400104.PartyIdentification43;
import de.garvovio.format.iso20022.camt05400104.PersonIdentification5;

import java.math.BigDecimal;
import java.util.Date;

public class Camt05400104Util
{
    /**
     * @return the given amount negated if the CreditDebitCode is DBIT or missing -- or the amount unchanged otherwise
     */
    public static BigDecimal getAmount(ActiveOrHistoricCurrencyAndAmount amt, final CreditDebitCode creditDebitCode)
    {
        // A missing credit/debit code is treated like DBIT. Only an explicit non-DBIT code keeps
        // the sign.
        if(creditDebitCode == null || "DBIT".equals(creditDebitCode.getValue()))
        {
            return amt.getValue().negate();
        }
        else
        {
            return amt.getValue();
        }
    }

    /**
     * @return the date extracted from the given DateAndDateTimeChoice or null if the given value is null
     */
    public static Date getDateFromChoice(DateAndDateTimeChoice c)
    {
        if(c != null)
        {
            DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = c.getChoice1();

            // Uses Dt when present and otherwise assumes DtTm is set.
            if(choice.getDt() != null)
            {
                return choice.getDt().getDate();
            }
            else
            {
                return choice.getDtTm().getDate();
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * @return the BIC extracted from the given BranchAndFinancialInstitutionIdentification5 or null if none is available
     */
    public static String getBic(final BranchAndFinancialInstitutionIdentification5 bnk)
    {
        if(bnk != null)
        {
            if(bnk.getFinInstnId().getBICFI() != null)
            {
                return bnk.getFinInstnId().getBICFI().getValue();
            }
            else if(bnk.getFinInstnId().getOthr() != null)
            {
                return bnk.getFinInstnId().getOthr().getId().getValue();
            }
        }

        return null;
    }

    /**
     * @return the account extracted from the given CashAccount24 or null if the given value is null
     */
    public static String getAccount(final CashAccount24 acct)
    {
        if(acct != null)
        {
            if(acct.getId().getChoice1().getIBAN() != null)
            {
                return acct.getId().getChoice1().getIBAN().getValue();
            }
            else
            {
                // Assumes that an account without an IBAN carries an Othr identification.
                return acct.getId().getChoice1().getOthr().getId().getValue();
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * @return the creditor ID extracted from the given creditor PartyIdentification43 or an empty string if none is available
     */
    public static String getCreditorId(final PartyIdentification43 cdtr)
    {
        if(cdtr != null && cdtr.getId() != null)
        {
            PersonIdentification5 prvtId = cdtr.getId().getChoice1().getPrvtId();

            // Only the first Othr entry of the private identification is used. Organisation
            // identifications are not read, so they yield "".
            if(prvtId != null && prvtId.getOthrs().size() > 0)
            {
                return getValue(prvtId.getOthrs().get(0).getId());
            }
        }

        return "";
    }

    /**
     * @return the name extracted from the given party PartyIdentification43 or null if the given value is null
     */
    public static String getPartyName(final PartyIdentification43 party)
    {
        if(party != null)
        {
            // Returns "" rather than null for a party without a name. Null is returned only when
            // the party itself is null.
            return getValue(party.getNm());
        }
        else
        {
            return null;
        }
    }

    /**
     * Maps a null element to "" rather than null, so callers can use the result without a null
     * check.
     */
    public static String getValue(final SimpleStringElement e)
    {
        if(e != null)
        {
            return e.getValue();
        }
        else
        {
            return "";
        }
    }
}
