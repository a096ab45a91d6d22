/*
 * Wraps one camt.052 charges record as a ChargeRecord. Amount and currency code are computed once
 * in the constructor, which requires Amt to be present. Every other getter reads the wrapped
 * record on each call and returns null when its optional element is absent, except isIncluded,
 * which defaults to true.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05200104.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05200104.ChargesRecord2;
import de.garvovio.format.iso20022.camt05200104.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05200104.FinancialInstitutionIdentification8;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05200104ChargeRecord implements Serializable, ChargeRecord {

    private static final long serialVersionUID = 1L;
    /**
     * The wrapped record, read again by every getter except getAmount and getCurrencyCode.
     */
    private final ChargesRecord2 chargesRecord;
    private final BigDecimal amount;
    private final String currencyCode;

    public Camt05200104ChargeRecord(ChargesRecord2 chargesRecord) {
      this.chargesRecord = chargesRecord;
      // The sign comes from the record's own CdtDbtInd, not from the indicator of the entry the
      // charge belongs to.
      this.amount = Camt05200104Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
      this.currencyCode = chargesRecord.getAmt().getCcy().getValue();
    }

    @Override
    public BigDecimal getAmount() {
      return amount;
    }
    
    @Override
    public String getCurrencyCode() {
      return currencyCode;
    }

    @Override
    public BigDecimal getRate() {
      if (chargesRecord.getRate()!=null) {
        return chargesRecord.getRate().getValue();
      }
      return null;
    }
    
    @Override
    public boolean isIncluded() {
      // An absent ChrgInclInd counts as included, so the method returns true.
      if (chargesRecord.getChrgInclInd()!=null) {
        return chargesRecord.getChrgInclInd().booleanValue();
      }
      return true;
    }

    @Override
    public String getBankIdentification() {
      // Returns the agent's BIC, else its name, else its other id, else its clearing member id.
      // Null is returned when there is no agent or none of these is set.
      if (chargesRecord.getAgt()!=null) {
    	FinancialInstitutionIdentification8 identification = chargesRecord.getAgt().getFinInstnId();
    	if (identification.getBICFI()!=null) {
          return identification.getBICFI().getValue();
        } else if (identification.getNm()!=null) {
          return identification.getNm().getValue();
        } else if (identification.getOthr()!=null) {
          return identification.getOthr().getId().getValue();          
        } else if (identification.getClrSysMmbId()!=null) {
          // Optionally use clearing system id if available
          String clearingSystem = null;
          // For example, MmbId "123" with ClrSysId Cd "ABC" gives "123 (ABC)". With neither Cd nor
          // Prtry present it gives "123".
          ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
          if (clrSysIdChoice!=null) {
            if (clrSysIdChoice.getChoice1().getCd()!=null) {
              clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
            } else if (clrSysIdChoice.getChoice1().getPrtry()!=null) {
              clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
            }
          }
          if (clearingSystem!=null) {
            return identification.getClrSysMmbId().getMmbId().getValue()+" ("+clearingSystem+")";
          } else {
            return identification.getClrSysMmbId().getMmbId().getValue();
          }
        }
      }
      return null;
    }         
    
    @Override
    public String getType() {
      // The ISO code takes precedence over the proprietary id.
      if (chargesRecord.getTp()!=null) {
        ChargeType3Choice.ChargeType3Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
        if (typeChoice.getCd()!=null) {
          return typeChoice.getCd().getValue();
        } else if (typeChoice.getPrtry()!=null) {
          return typeChoice.getPrtry().getId().getValue();
        }
      }
      return null;
    }
 
    @Override
    public String getChargeBearerType() {
      if (chargesRecord.getBr()!=null) {
        return chargesRecord.getBr().getValue();
      }
      return null;
    }

    @Override
    public String getTaxIdentification() {
      // The tax getters are independent of each other. Id, amount and rate are each checked
      // separately, so any subset can be null.
      if (chargesRecord.getTax()!=null && 
          chargesRecord.getTax().getId()!=null) {
        return chargesRecord.getTax().getId().getValue();	
      }
      return null;
    }

    @Override
    public BigDecimal getTaxAmount() {
      if (chargesRecord.getTax()!=null && 
          chargesRecord.getTax().getAmt()!=null) {
        return chargesRecord.getTax().getAmt().getValue();	
      }
      return null;
    }

    @Override
    public String getTaxCurrencyCode() {
      // The currency is taken from the tax amount, so it is null exactly when getTaxAmount is
      // null.
      if (chargesRecord.getTax()!=null && 
          chargesRecord.getTax().getAmt()!=null) {
        return chargesRecord.getTax().getAmt().getCcy().getValue();	
      }
      return null;
    }

    @Override
    public BigDecimal getTaxRate() {
      if (chargesRecord.getTax()!=null && 
          chargesRecord.getTax().getRate()!=null) {
        return chargesRecord.getTax().getRate().getValue();	
      }
      return null;
    }

}
