/*
 * Adapts one camt.052 charges entry to the ChargeRecord interface. Amount and currency code are
 * read once in the constructor, so a charges entry without an amount fails there; every other
 * getter reads the wrapped entry on demand and returns null when the optional element is absent.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05200102.ChargeType2Choice;
import de.garvovio.format.iso20022.camt05200102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05200102.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05200102.FinancialInstitutionIdentification7;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt052ChargeRecord implements Serializable, ChargeRecord
{
    private static final long serialVersionUID = 1L;
    
    private final ChargesInformation6 chargesRecord;
    private final BigDecimal amount;
    private final String currencyCode;
    
    /**
     * The amount uses the record's own credit/debit indicator, not the one of the booking entry.
     */
    public Camt052ChargeRecord(ChargesInformation6 chargesRecord)
    {
        this.chargesRecord = chargesRecord;
        amount = Camt052Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
        currencyCode = chargesRecord.getAmt().getCcy().getValue();
    }
    
    @Override
    public BigDecimal getAmount()
    {
        return amount;
    }

    @Override
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    @Override
    public BigDecimal getRate()
    {
        if(chargesRecord.getRate() != null)
        {
            return chargesRecord.getRate().getValue();
        }
        
        return null;
    }

    @Override
    public boolean isIncluded()
    {
        // Not supported by format, so switched on.
        return true;
    }

    /**
     * Picks the first present identifier in the order BIC, name, other id, clearing system member
     * id. For a member id the clearing system code, or else its proprietary value, is appended in
     * parentheses, e.g. member 12345678 with code ABC gives 12345678 (ABC); without a clearing
     * system only the member id is returned. A party with none of these yields null.
     */
    @Override
    public String getBankIdentification()
    {
        if(chargesRecord.getPty() != null)
        {
            FinancialInstitutionIdentification7 identification = chargesRecord.getPty().getFinInstnId();
            
            if(identification.getBIC() != null)
            {
                return identification.getBIC().getValue();
            }
            else if(identification.getNm() != null)
            {
                return identification.getNm().getValue();
            }
            else if(identification.getOthr() != null)
            {
                return identification.getOthr().getId().getValue();
            }
            else if(identification.getClrSysMmbId() != null)
            {            
                String clearingSystem = null;
                ClearingSystemIdentification2Choice clrSysIdChoice =  identification.getClrSysMmbId().getClrSysId();
                
                if(clrSysIdChoice != null)
                {
                    if(clrSysIdChoice.getChoice1().getCd() != null)
                    {
                        clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
                    }
                    else if(clrSysIdChoice.getChoice1().getPrtry() != null )
                    {
                        clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
                    }
                }
                
                if(clearingSystem != null)
                {
                    return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
                }
                else
                {
                    return identification.getClrSysMmbId().getMmbId().getValue();
                }
            }
        }
        
        return null;
    }

    /**
     * Prefers the coded charge type; for a proprietary type its id is returned.
     */
    @Override
    public String getType()
    {
        if(chargesRecord.getTp() != null)
        {
            ChargeType2Choice.ChargeType2Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
            
            if(typeChoice.getCd() != null)
            {
                return typeChoice.getCd().getValue();
            }
            else if(typeChoice.getPrtry() != null)
            {
                return typeChoice.getPrtry().getId().getValue();
            }
        }
        
        return null;
    }

    @Override
    public String getChargeBearerType()
    {
        if(chargesRecord.getBr() != null)
        {
            return chargesRecord.getBr().getValue();
        }
        
        return null;
    }

    /**
     * Tax values come from the optional Tax block; each getter checks its own sub-element, so id,
     * amount and rate can be present independently.
     */
    @Override
    public String getTaxIdentification()
    {
        if(chargesRecord.getTax() != null && chargesRecord.getTax().getId() != null)
        {
            return chargesRecord.getTax().getId().getValue();
        }        
        
        return null;
    }

    @Override
    public BigDecimal getTaxAmount()
    {
        if(chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null)
        {
            return chargesRecord.getTax().getAmt().getValue();
        }        
        
        return null;
    }

    /**
     * Uses the currency of the tax amount itself, which may differ from the charge currency.
     */
    @Override
    public String getTaxCurrencyCode()
    {
        if(chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null)
        {
            return chargesRecord.getTax().getAmt().getCcy().getValue();
        }
        
        return null;
    }

    @Override
    public BigDecimal getTaxRate()
    {
        if(chargesRecord.getTax() != null && chargesRecord.getTax().getRate() != null)
        {
            return chargesRecord.getTax().getRate().getValue();
        }
        
        return null;
    }
}
