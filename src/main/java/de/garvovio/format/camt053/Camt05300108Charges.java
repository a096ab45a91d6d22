/*
 * Turns one charges block of a bank statement into the Charges view: the reported total charge and
 * tax amount is kept with its sign inverted, together with its currency, and each charge record is
 * wrapped. When there is more than one record, the constructor also sums the record amounts as
 * long as they share one currency, and exposes that sum and currency alongside the reported total.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05300108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300108.Charges6;
import de.garvovio.format.iso20022.camt05300108.ChargesRecord3;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Camt05300108Charges implements Serializable, Charges {

	private static final long serialVersionUID = 1L;
	private final BigDecimal totalAmount;
	private final String currencyCode;
	/**
	 * Set only when there are two or more records; it stays null for zero or one record and is
	 * reset to null as soon as two currencies differ.
	 */
	private BigDecimal calculatedTotalAmount = null;
	private String uniqueCurrencyCode = null;
	private final List<ChargeRecord> chargesRecords = new ArrayList<>();
	
	public Camt05300108Charges(final Charges6 charges) {
		ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();
		if (ttlAmt != null) {
			// The reported total is negated, so a reported 5.00 is stored as -5.00.
			this.totalAmount = ttlAmt.getValue().negate();
			this.currencyCode = ttlAmt.getCcy().getValue();
		} else {
			this.totalAmount = null;
			this.currencyCode = null;
		}
		
		List<ChargesRecord3> chrgRcrds = charges.getRcrds();
		if (chrgRcrds != null) {
			int countRecords = chrgRcrds.size();
			// A single record is only wrapped; no calculated total or unique currency is set for
			// it.
			if (countRecords == 1) {
				chargesRecords.add(new Camt05300108ChargeRecord(chrgRcrds.get(0)));
			} else if (countRecords > 1) {
				// the total is only summed up while all records share one currency
				boolean hasUniqueCurrency = true;
				calculatedTotalAmount = BigDecimal.ZERO;
				for (ChargesRecord3 chrgRcrd: chrgRcrds) {
					ChargeRecord chargeRecord = new Camt05300108ChargeRecord(chrgRcrd);
					chargesRecords.add(chargeRecord);
					if (hasUniqueCurrency) {
						String recordCurrencyCode = chargeRecord.getCurrencyCode();
						// Example: records EUR 2, EUR 3, USD 1 give a sum of 5 after two records;
						// the USD record then clears both sum and currency, and the flag stops
						// further summing, while the remaining records are still added to the
						// list.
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

	@Override
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public BigDecimal getCalculatedTotalAmount() {
		return calculatedTotalAmount;
	}

	@Override
	public String getUniqueCurrencyCode() {
		return uniqueCurrencyCode;
	}

	@Override
	public List<ChargeRecord> getChargeRecords() {
		return chargesRecords;
	}
	
	
}
