/*
 * Converts a camt.054 Charges4 element into the Charges interface. The constructor reads the
 * stated total charge amount and its currency, and wraps each charges record as a
 * Camt05400104ChargeRecord. When there are two or more records, it also sums their amounts for as
 * long as they all share one currency. All work happens in the constructor, and the getters only
 * return the stored state.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05400104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400104.Charges4;
import de.garvovio.format.iso20022.camt05400104.ChargesRecord2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Camt05400104Charges implements Serializable, Charges
{
    private static final long serialVersionUID = 1L;

    private final BigDecimal totalAmount;
    private final String currencyCode;

    private BigDecimal calculatedTotalAmount = null;
    private String uniqueCurrencyCode = null;

    private final List<ChargeRecord> chargesRecords = new ArrayList<ChargeRecord>();

    public Camt05400104Charges(Charges4 charges)
    {
        ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();

        if(ttlAmt != null)
        {
            // The stated total is stored negated, so charges given as 5.00 are held as -5.00.
            this.totalAmount = ttlAmt.getValue().negate();
            this.currencyCode = ttlAmt.getCcy().getValue();
        }
        else
        {
            this.totalAmount = null;
            this.currencyCode = null;
        }

        List<ChargesRecord2> chrgRcrds = charges.getRcrds();

        if(chrgRcrds != null)
        {
            int countRecords = chrgRcrds.size();

            // With exactly one record, calculatedTotalAmount and uniqueCurrencyCode stay null,
            // because only two or more records derive them. A null or empty record list leaves the
            // list empty and both values null.
            if(countRecords == 1)
            {
                chargesRecords.add(new Camt05400104ChargeRecord(chrgRcrds.get(0)));
            }
            else if(countRecords > 1)
            {
                // Once a mismatch clears this flag, later records are still added but no longer
                // summed or compared.
                boolean hasUniqueCurrency = true;

                calculatedTotalAmount = BigDecimal.ZERO;

                for(ChargesRecord2 chrgRcrd : chrgRcrds)
                {
                    ChargeRecord chargeRecord = new Camt05400104ChargeRecord(chrgRcrd);

                    chargesRecords.add(chargeRecord);

                    if(hasUniqueCurrency)
                    {
                        String recordCurrencyCode = chargeRecord.getCurrencyCode();

                        // The first record sets uniqueCurrencyCode, and each later code is
                        // compared against it. For example, EUR 2.00 then EUR 3.00 gives 5.00 EUR,
                        // while EUR 2.00 then USD 1.00 sets both results back to null.
                        if(uniqueCurrencyCode != null && !uniqueCurrencyCode.equals(recordCurrencyCode))
                        {
                            hasUniqueCurrency = false;
                            calculatedTotalAmount = null;
                            uniqueCurrencyCode = null;
                        }
                        else
                        {
                            if(uniqueCurrencyCode == null)
                            {
                                uniqueCurrencyCode = recordCurrencyCode;
                            }

                            // Record amounts come from Camt05400104ChargeRecord.getAmount and are
                            // added as returned, signs included.
                            calculatedTotalAmount = calculatedTotalAmount.add(chargeRecord.getAmount());
                        }
                    }
                }
            }
        }
    }

    @Override
    public BigDecimal getTotalAmount()
    {
        return totalAmount;
    }

    @Override
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    @Override
    public BigDecimal getCalculatedTotalAmount()
    {
        return calculatedTotalAmount;
    }

    @Override
    public String getUniqueCurrencyCode()
    {
        return uniqueCurrencyCode;
    }

    @Override
    public List<ChargeRecord> getChargeRecords()
    {
        return chargesRecords;
    }
}
