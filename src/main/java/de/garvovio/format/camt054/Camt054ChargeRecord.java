/*
 * Wraps one camt.054 charges record behind the ChargeRecord interface. The constructor reads the
 * amount and currency code once into final fields, and every other accessor reads the wrapped
 * record when called, returning null when the optional element is absent. Camt054Booking creates
 * one per charges record and, when there are several, sums their amounts as long as they all share
 * one currency code.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05400102.ChargeType2Choice;
import de.garvovio.format.iso20022.camt05400102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05400102.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05400102.FinancialInstitutionIdentification7;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt054ChargeRecord implements Serializable, ChargeRecord
{
  private static final long serialVersionUID = 1L;

  private final ChargesInformation6 chargesRecord;

  private final BigDecimal amount;
  private final String currencyCode;


  public Camt054ChargeRecord(ChargesInformation6 chargesRecord)
  {
    this.chargesRecord = chargesRecord;

    // The amount is derived from the charge amount together with the record's own credit/debit
    // indicator. The next line dereferences Amt and its currency directly, so a record lacking
    // either fails here with a NullPointerException.
    this.amount = Camt054Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
    this.currencyCode = chargesRecord.getAmt().getCcy().getValue();
  }


  @Override
  public BigDecimal getAmount()
  {
    return this.amount;
  }


  @Override
  public String getCurrencyCode()
  {
    return this.currencyCode;
  }


  @Override
  public BigDecimal getRate()
  {
    if (this.chargesRecord.getRate() != null)
      return this.chargesRecord.getRate().getValue();

    // no (or unknown) charge rate
    return null;
  }


  /**
   * Fixed to true for every record, because the record carries nothing this method could read.
   */
  @Override
  public boolean isIncluded()
  {
    // there is no such information in camt.054
    return true;
  }


  @Override
  public String getBankIdentification()
  {
    // The identifiers are tried in a fixed order (BIC, then name, then other id, then clearing
    // system member id), and the first one present wins. Once Pty is present, FinInstnId is read
    // without a null check.
    if (this.chargesRecord.getPty() != null)
    {
      FinancialInstitutionIdentification7 identification = this.chargesRecord.getPty().getFinInstnId();
      if (identification.getBIC() != null)
        return identification.getBIC().getValue();

      // read the other id (name, ...)
      if (identification.getNm() != null)
        return identification.getNm().getValue();

      if (identification.getOthr() != null)
        return identification.getOthr().getId().getValue();

      if (identification.getClrSysMmbId() != null)
      {
        String clearingSystem = null;
        // A member id of 100 with clearing system code ABC is returned as "100 (ABC)". Without a
        // clearing system id, or with one that has neither a code nor a proprietary value, only
        // "100" is returned.
        ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
        if (clrSysIdChoice != null)
        {
          // The coded clearing system takes precedence over the proprietary one.
          if (clrSysIdChoice.getChoice1().getCd() != null)
            clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
          else if (clrSysIdChoice.getChoice1().getPrtry() != null)
            clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
        }

        // in case we found a clearing system
        if (clearingSystem != null)
          return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
        else
          return identification.getClrSysMmbId().getMmbId().getValue();
      }
    }

    // unkown bank identification
    return null;
  }


  @Override
  public String getType()
  {
    if (this.chargesRecord.getTp() != null)
    {
      // A standard type code takes precedence over the proprietary type id. If Tp exists but holds
      // neither, the method returns null.
      ChargeType2Choice.ChargeType2Choice_C1 typeChoice = this.chargesRecord.getTp().getChoice1();

      // analyse the children of the type choice
      if (typeChoice.getCd() != null)
        return typeChoice.getCd().getValue();
      if (typeChoice.getPrtry() != null)
        return typeChoice.getPrtry().getId().getValue();
    }

    // no type defined
    return null;
  }


  @Override
  public String getChargeBearerType()
  {
    if (this.chargesRecord.getBr() != null)
      return this.chargesRecord.getBr().getValue();

    // no known charge bearer type
    return null;
  }


  @Override
  public String getTaxIdentification()
  {
    // get the identification from the tax structure
    if ((this.chargesRecord.getTax() != null) && (this.chargesRecord.getTax().getId() != null))
      return this.chargesRecord.getTax().getId().getValue();

    // unknown tax identification
    return null;
  }


  @Override
  public BigDecimal getTaxAmount()
  {
    // get the amount from the tax structure
    if ((this.chargesRecord.getTax() != null) && (this.chargesRecord.getTax().getAmt() != null))
      return this.chargesRecord.getTax().getAmt().getValue();

    // unknown tax amount
    return null;
  }


  /**
   * Reads the currency from the same Tax amount element as getTaxAmount. Both methods therefore
   * return null together when that element is missing.
   */
  @Override
  public String getTaxCurrencyCode()
  {
    // get the currency code from the tax structure
    if ((this.chargesRecord.getTax() != null) && (this.chargesRecord.getTax().getAmt() != null))
      return this.chargesRecord.getTax().getAmt().getCcy().getValue();

    // unknown tax currency code
    return null;
  }


  @Override
  public BigDecimal getTaxRate()
  {
    // get the tax rate from the tax structure
    if ((this.chargesRecord.getTax() != null) && (this.chargesRecord.getTax().getRate() != null))
      return chargesRecord.getTax().getRate().getValue();

    // unknown tax percentage rate
    return null;
  }
}
