/*
 * Builds a serializable view of a camt.052.001.08 charges element: the constructor reads the
 * reported total once and wraps each charge record, and the getters only return the stored
 * results. The reported total is kept negated together with its currency. A second total is
 * computed from the records only when there are at least two of them and they all share one
 * currency. Nothing is recomputed after construction, and getChargeRecords returns the internal
 * list itself.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05200108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200108.Charges6;
import de.garvovio.format.iso20022.camt05200108.ChargesRecord3;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Camt.05200108-specific charges implementation supporting multi-currency charges.
 * 
 */
public class Camt05200108Charges implements Serializable, Charges
  {
  private static final long serialVersionUID = 1L;

  private final BigDecimal totalAmount;
  private final String currencyCode;
  /**
   * Both stay null unless there are two or more records with one common currency; a single record
   * leaves both unset.
   */
  private BigDecimal calculatedTotalAmount = null;
  private String uniqueCurrencyCode = null;
  private final List<ChargeRecord> chargesRecords = new ArrayList<>();

  /**
   * Constructor
   * 
   * @param charges
   *          Charges element from the CAMT052 report
   */
  public Camt05200108Charges(final Charges6 charges)
    {
    // calc total amount
    final ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();
    if (ttlAmt != null)
      {
      // The reported total is stored with its sign flipped, so a total of 5.00 becomes -5.00.
      this.totalAmount = ttlAmt.getValue().negate();
      this.currencyCode = ttlAmt.getCcy().getValue();
      }
    else
      {
      this.totalAmount = null;
      this.currencyCode = null;
      }

    // calc charges records
    final List<ChargesRecord3> chrgRcrds = charges.getRcrds();
    if (chrgRcrds != null)
      {
      final int countRecords = chrgRcrds.size();
      if (countRecords == 1)
        {
        this.chargesRecords.add(new Camt05200108ChargeRecord(chrgRcrds.get(0)));
        }
      else if (countRecords > 1)
        {
        // Once a currency mismatch is found, this flag stops further summing, but later records
        // are still wrapped and added to the list.
        boolean hasUniqueCurrency = true;
        this.calculatedTotalAmount = BigDecimal.ZERO;
        for (final ChargesRecord3 chrgRcrd : chrgRcrds)
          {
          final ChargeRecord chargeRecord = new Camt05200108ChargeRecord(chrgRcrd);
          this.chargesRecords.add(chargeRecord);
          if (hasUniqueCurrency)
            {
            final String recordCurrencyCode = chargeRecord.getCurrencyCode();
            // Example: records of 2.50 EUR and 1.00 EUR give 3.50 and EUR; if the second were USD,
            // both results are reset to null. A first record with a null currency leaves the code
            // unset, so the next record's code is adopted.
            if (this.uniqueCurrencyCode != null && !this.uniqueCurrencyCode.equals(recordCurrencyCode))
              {
              hasUniqueCurrency = false;
              this.calculatedTotalAmount = null;
              this.uniqueCurrencyCode = null;
              }
            else
              {
              if (this.uniqueCurrencyCode == null)
                {
                this.uniqueCurrencyCode = recordCurrencyCode;
                }
              this.calculatedTotalAmount = this.calculatedTotalAmount.add(chargeRecord.getAmount());
              }
            }
          }
        }
      }
    }

  public BigDecimal getTotalAmount()
    {
    return this.totalAmount;
    }

  public String getCurrencyCode()
    {
    return this.currencyCode;
    }

  public BigDecimal getCalculatedTotalAmount()
    {
    return this.calculatedTotalAmount;
    }

  public String getUniqueCurrencyCode()
    {
    return this.uniqueCurrencyCode;
    }

  public List<ChargeRecord> getChargeRecords()
    {
    return this.chargesRecords;
    }
  }
