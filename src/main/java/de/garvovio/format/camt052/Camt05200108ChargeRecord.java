/*
 * Wraps one camt.052 charges record as a ChargeRecord. Amount and currency are fixed at
 * construction, and the remaining attributes are read from the wrapped record on each call.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05200108.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05200108.ChargesRecord3;
import de.garvovio.format.iso20022.camt05200108.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05200108.FinancialInstitutionIdentification18;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05200108ChargeRecord implements Serializable, ChargeRecord {
	private static final long serialVersionUID = 1L;
  
  private final ChargesRecord3 chargesRecord;
  private final BigDecimal amount;
  private final String currencyCode;
  
  /**
   * The record must carry an amount, because its currency is read unconditionally. The amount is
   * computed with the record's own credit/debit indicator, not the entry's.
   */
  public Camt05200108ChargeRecord(ChargesRecord3 chargesRecord) {
    this.chargesRecord = chargesRecord;
    this.amount = Camt05200108Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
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
    if (chargesRecord.getRate() != null)
      return chargesRecord.getRate().getValue();
    
    return null;
  }

  @Override
  public boolean isIncluded() {
    // An absent inclusion indicator is treated as included.
    if (chargesRecord.getChrgInclInd() != null)
      return chargesRecord.getChrgInclInd().booleanValue();
    
    return true;
  }

  @Override
  public String getBankIdentification() {
    if (chargesRecord.getAgt() != null) {
      FinancialInstitutionIdentification18 identification = chargesRecord.getAgt().getFinInstnId();
      
      // The first identifier present wins: BIC, then name, other ID, clearing member ID and LEI.
      // Member ID 123 with clearing system code ABC gives "123 (ABC)"; without a system code or
      // proprietary value it gives just "123".
      if (identification.getBICFI() != null)
        return identification.getBICFI().getValue();
      else if (identification.getNm() != null)
        return identification.getNm().getValue();
      else if (identification.getOthr() != null)
        return identification.getOthr().getId().getValue();
      else if (identification.getClrSysMmbId() != null) {
        String clearingSystem = null;
        ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
        if (clrSysIdChoice != null) {
          if (clrSysIdChoice.getChoice1().getCd() != null)
            clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
          else if (clrSysIdChoice.getChoice1().getPrtry() != null)
            clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
        }
        
        if (clearingSystem != null)
          return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
        else
          return identification.getClrSysMmbId().getMmbId().getValue();
      }
      else if (identification.getLEI() != null)
        return identification.getLEI().getValue();
    }
    
    return null;
  }

  @Override
  public String getType() {
    // The type code is preferred over the proprietary type ID. The result is null when the type is
    // absent or neither is set.
    if (chargesRecord.getTp() != null) {
      ChargeType3Choice.ChargeType3Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
      if (typeChoice.getCd() != null)
        return typeChoice.getCd().getValue();
      if (typeChoice.getPrtry() != null)
        return typeChoice.getPrtry().getId().getValue();
    }
    
    return null;
  }

  @Override
  public String getChargeBearerType() {
    if (chargesRecord.getBr() != null)
      return chargesRecord.getBr().getValue();
    
    return null;
  }

  @Override
  public String getTaxIdentification() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getId() != null)
      return chargesRecord.getTax().getId().getValue();
    
    return null;
  }

  @Override
  public BigDecimal getTaxAmount() {
    // Tax amount and tax currency are both read only when the tax amount element exists.
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null)
      return chargesRecord.getTax().getAmt().getValue();
    
    return null;
  }

  @Override
  public String getTaxCurrencyCode() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null)
      return chargesRecord.getTax().getAmt().getCcy().getValue();
    
    return null;
  }

  @Override
  public BigDecimal getTaxRate() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getRate() != null)
      return chargesRecord.getTax().getRate().getValue();
    
    return null;
  }
}
