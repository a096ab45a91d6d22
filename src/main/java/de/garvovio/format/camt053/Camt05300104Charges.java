/*
 * Builds a serializable charges summary from a Charges4 element, with all state set once in the
 * constructor and exposed through getters. The reported total charges and tax amount is kept with
 * its sign flipped, together with its currency. Each record is wrapped in a
 * Camt05300104ChargeRecord. When there are several records, their amounts are also summed into a
 * calculated total, but only while they all share one currency.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05300104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05300104.Charges4;
import de.garvovio.format.iso20022.camt05300104.ChargesRecord2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Camt05300104Charges implements Serializable, Charges
{
	private static final long serialVersionUID = 1L;
	private final BigDecimal totalAmount;
	private final String currencyCode;
	
	private BigDecimal calculatedTotalAmount = null;
	private String uniqueCurrencyCode = null;
	private final List<ChargeRecord> chargesRecords = new ArrayList<ChargeRecord>();
	
	public Camt05300104Charges(Charges4 charges)
	{
		// Calculate the total amount
		ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();
		if(ttlAmt != null) {	
			// The reported total is stored with its sign flipped, so a total of 12.50 becomes
			// -12.50.
			this.totalAmount = ttlAmt.getValue().negate();
			this.currencyCode = ttlAmt.getCcy().getValue();
		}
		else {
			this.totalAmount = null;
			this.currencyCode = null;
		}
		
		// Read records
		List<ChargesRecord2> chrgRcrds = charges.getRcrds();
		if(chrgRcrds != null) {
			int countRecords = chrgRcrds.size();
			// A single record sets no calculated total or unique currency, so both stay null and
			// callers must read the record itself.
			if(countRecords == 1) {
				this.chargesRecords.add(new Camt05300104ChargeRecord(chrgRcrds.get(0)));
			}
			else if(countRecords > 1) {
				boolean hasUniqueCurrency = true;				
				// Summing only happens with two or more records. For example, EUR 2 and EUR 3 give
				// a calculated total of 5 with unique currency EUR, while EUR 2 then USD 3 reset
				// both values to null.
				this.calculatedTotalAmount = BigDecimal.ZERO;
				for(ChargesRecord2 chrgRcrd: chrgRcrds) {
					ChargeRecord chargeRecord = new Camt05300104ChargeRecord(chrgRcrd);
					this.chargesRecords.add(chargeRecord);

					// Check unique currency
					if(hasUniqueCurrency) {
						String recordCurrencyCode = chargeRecord.getCurrencyCode();
						if(this.uniqueCurrencyCode != null && !this.uniqueCurrencyCode.equals(recordCurrencyCode)) {
							// Once currencies differ the flag stays false, so later records are
							// still collected but no longer summed or compared.
							hasUniqueCurrency = false;
							this.calculatedTotalAmount = null;
							this.uniqueCurrencyCode = null;
						}
						else {
							if(this.uniqueCurrencyCode == null) this.uniqueCurrencyCode = recordCurrencyCode;
							this.calculatedTotalAmount = calculatedTotalAmount.add(chargeRecord.getAmount());
						}
					}
				}
			}
		}
	}
	/**
	 * @return the totalAmount
	 */
	@Override
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	/**
	 * @return the currencyCode
	 */
	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}
	/**
	 * @return the calculatedTotalAmount
	 */
	@Override
	public BigDecimal getCalculatedTotalAmount() {
		return calculatedTotalAmount;
	}
	/**
	 * @return the uniqueCurrencyCode
	 */
	@Override
	public String getUniqueCurrencyCode() {
		return uniqueCurrencyCode;
	}
	/**
	 * @return the chargesRecords
	 */
	@Override
	public List<ChargeRecord> getChargeRecords() {
		// Returns the internal list itself, so changes made by callers alter this object's
		// records.
		return chargesRecords;
	}
}
