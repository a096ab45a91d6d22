/*
 * Turns a camt.054 charges block into a Charges view. It holds the stated total charges-and-tax
 * amount with its currency and the individual records wrapped as Camt05400108ChargeRecord. When
 * there are two or more records, it also holds a sum of their amounts. All values are fixed in the
 * constructor, and the sum and its currency are kept only while the records' currency codes agree.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05400108.Charges6;
import de.garvovio.format.iso20022.camt05400108.ChargesRecord3;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Camt05400108Charges implements Serializable, Charges {
    private static final long serialVersionUID = 1L;
    private final BigDecimal totalAmount;
    private final String currencyCode;
    /**
     * Stays null for zero or one record, and is reset to null as soon as two records disagree on
     * currency.
     */
    private BigDecimal calculatedTotalAmount = null;
    private String uniqueCurrencyCode = null;
    private final List<ChargeRecord> chargesRecords = new ArrayList<ChargeRecord>();

    public Camt05400108Charges(Charges6 charges) {
        ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();

        if (ttlAmt != null) {
            // Negated regardless of any credit/debit indicator: a stated total of 4.20 is held as
            // -4.20.
            this.totalAmount = ttlAmt.getValue().negate();
            this.currencyCode = ttlAmt.getCcy().getValue();
        } else {
            this.totalAmount = null;
            this.currencyCode = null;
        }

        List<ChargesRecord3> chrgRcrds = charges.getRcrds();

        if (chrgRcrds != null) {
            int countRecords = chrgRcrds.size();

            // for several records the total is only calculated if all of them share one currency
            if (countRecords == 1) {
                chargesRecords.add(new Camt05400108ChargeRecord(chrgRcrds.get(0)));
            } else if (countRecords > 1) {
                boolean hasUniqueCurrency = true;
                // Example: records of 5.00 EUR and 3.00 EUR give a sum of 8.00 and unique currency
                // EUR; a third record in USD sets both back to null, though that record is still
                // added to the list.
                calculatedTotalAmount = BigDecimal.ZERO;

                for (ChargesRecord3 chrgRcrd: chrgRcrds) {
                    ChargeRecord chargeRecord = new Camt05400108ChargeRecord(chrgRcrd);

                    chargesRecords.add(chargeRecord);

                    if (hasUniqueCurrency) {
                        String recordCurrencyCode = chargeRecord.getCurrencyCode();

                        // The first record only sets the reference currency, so a mismatch can be
                        // found from the second record on; once found, later records are listed
                        // but no longer summed.
                        if (uniqueCurrencyCode != null && !uniqueCurrencyCode.equals(recordCurrencyCode)) {
                            hasUniqueCurrency = false;
                            calculatedTotalAmount = null;
                            uniqueCurrencyCode = null;
                        } else {
                            if (uniqueCurrencyCode == null) {
                                uniqueCurrencyCode = recordCurrencyCode;
                            }

                            calculatedTotalAmount = calculatedTotalAmount.add(chargeRecord.getAmount());
                        }
                    }
                }
            }
        }
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * currencyCode of <code>totalAmount</code>. Always not <code>null</code> if totalAmount is not <code>null</code>.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getCalculatedTotalAmount() {
        return calculatedTotalAmount;
    }

    public String getUniqueCurrencyCode() {
        return uniqueCurrencyCode;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ChargeRecord> getChargeRecords() {
        return chargesRecords;
    }
}
