/*
 * Adapts one camt.053 version 04 charges record to the ChargeRecord interface. Amount and currency
 * code are computed once in the constructor, so the record must carry an amount. All other values
 * are read from the wrapped record on each call, returning null when the ISO element is absent.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05300104.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05300104.ChargesRecord2;
import de.garvovio.format.iso20022.camt05300104.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05300104.FinancialInstitutionIdentification8;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05300104ChargeRecord implements Serializable, ChargeRecord {

  private static final long serialVersionUID = 1L;

  private final BigDecimal amount;

  private final String currencyCode;

  private final ChargesRecord2 chargesRecord;

  public Camt05300104ChargeRecord(ChargesRecord2 chargesRecord) {
    this.chargesRecord = chargesRecord;
    // The amount is derived through Camt05300104Util.getAmount using the record's own credit/debit
    // indicator.
    this.amount = Camt05300104Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
    this.currencyCode = chargesRecord.getAmt().getCcy().getValue();
  }

  @Override
  public BigDecimal getAmount() {
    return this.amount;
  }

  @Override
  public String getCurrencyCode() {
    return this.currencyCode;
  }

  @Override
  public BigDecimal getRate() {
    if (chargesRecord.getRate() != null) {
      return chargesRecord.getRate().getValue();
    }
    return null;
  }

  @Override
  public boolean isIncluded() {
    if (chargesRecord.getChrgInclInd() != null) {
      return chargesRecord.getChrgInclInd().booleanValue();
    } else {
      return true;
    }
  }

  @Override
  public String getBankIdentification() {
    // Picks the first identification present, in this order: BIC, name, other id, then clearing
    // system member id. Example: member id "M1" with clearing system code "C1" gives "M1 (C1)",
    // and without a clearing system just "M1".
    if (chargesRecord.getAgt() != null) {
      FinancialInstitutionIdentification8 identification = chargesRecord.getAgt().getFinInstnId();

      if (identification.getBICFI() != null) {
        return identification.getBICFI().getValue();
      } else if (identification.getNm() != null) {
        return identification.getNm().getValue();
      } else if (identification.getOthr() != null) {
        return identification.getOthr().getId().getValue();
      } else if (identification.getClrSysMmbId() != null) {
        String clearingSystem = null;

        ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
        if (clrSysIdChoice != null) {
          // A coded clearing system is preferred over a proprietary one.
          if (clrSysIdChoice.getChoice1().getCd() != null) {
            clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
          } else if (clrSysIdChoice.getChoice1().getPrtry() != null) {
            clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
          }
        }

        if (clearingSystem != null) {
          return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
        } else {
          return identification.getClrSysMmbId().getMmbId().getValue();
        }
      }
    }
    return null;
  }

  @Override
  public String getType() {
    if (chargesRecord.getTp() != null) {
      ChargeType3Choice.ChargeType3Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
      // Returns the type code, or the proprietary type's id when no code is set.
      if (typeChoice.getCd() != null) {
        return typeChoice.getCd().getValue();
      } else if (typeChoice.getPrtry() != null) {
        return typeChoice.getPrtry().getId().getValue();
      }
    }
    return null;
  }

  @Override
  public String getChargeBearerType() {
    if (chargesRecord.getBr() != null) {
      return chargesRecord.getBr().getValue();
    }
    return null;
  }

  @Override
  public String getTaxIdentification() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getId() != null) {
      return chargesRecord.getTax().getId().getValue();
    }
    return null;
  }

  @Override
  public BigDecimal getTaxAmount() {
    // Amount and currency of the tax come from the same tax amount element, so they are either
    // both null or both set.
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null) {
      return chargesRecord.getTax().getAmt().getValue();
    }
    return null;
  }

  @Override
  public String getTaxCurrencyCode() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null) {
      return chargesRecord.getTax().getAmt().getCcy().getValue();
    }
    return null;
  }

  @Override
  public BigDecimal getTaxRate() {
    if (chargesRecord.getTax() != null && chargesRecord.getTax().getRate() != null) {
      return chargesRecord.getTax().getRate().getValue();
    }
    return null;
  }

}
