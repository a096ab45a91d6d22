/*
 * Builds a read-only view of an ISO 20022 charges element (Charges4). The constructor copies the
 * stated total, negated, and its currency, and wraps each charge record. For two or more records
 * it also sums their amounts while they all share one currency. The getters only return what the
 * constructor stored.
 */
package de.garvovio.format.camt052;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.camt05x.Charges;
import de.garvovio.format.iso20022.camt05200104.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.camt05200104.Charges4;
import de.garvovio.format.iso20022.camt05200104.ChargesRecord2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Camt05200104Charges implements Serializable, Charges {
	
	private static final long serialVersionUID = 1L;
	private final BigDecimal totalAmount;
	private final String currencyCode;
	/**
	 * These stay null unless there are at least two records and all of them carry the same
	 * currency code.
	 */
	private BigDecimal calculatedTotalAmount = null;
	private String uniqueCurrencyCode = null;
	private final List<ChargeRecord> chargesRecords = new ArrayList<ChargeRecord>();
	
	public Camt05200104Charges(Charges4 charges) {
		
		ActiveOrHistoricCurrencyAndAmount ttlAmt = charges.getTtlChrgsAndTaxAmt();
		if (ttlAmt != null) {
			// The stated total is negated, so a stated 5.00 becomes -5.00. It stays null when the
			// element is absent.
			totalAmount = ttlAmt.getValue().negate();
			currencyCode = ttlAmt.getCcy().getValue();
		} else {
			totalAmount = null;
			currencyCode = null;
		}
		
		List<ChargesRecord2> chrgRcrds = charges.getRcrds();
		if (chrgRcrds != null) {
			
			final int countRecords = chrgRcrds.size();
			
			// A single record is only wrapped, so calculatedTotalAmount and uniqueCurrencyCode
			// stay null in that case.
			if (countRecords == 1) {
				
				chargesRecords.add(new Camt05200104ChargeRecord(chrgRcrds.get(0)));
				
			} else if (countRecords > 1) {
				
				boolean hasUniqueCurrency = true;
				calculatedTotalAmount = BigDecimal.ZERO;
				
				for (ChargesRecord2 chrgRcrd : chrgRcrds) {
					
					ChargeRecord chargeRecord = new Camt05200104ChargeRecord(chrgRcrd);
					chargesRecords.add(chargeRecord);
					
					if (hasUniqueCurrency) {
						
						String recordCurrencyCode = chargeRecord.getCurrencyCode();
						// The first currency that differs from the one seen so far clears both
						// results and stops summing for the rest. For example, EUR 2.50 and EUR
						// 1.00 give 3.50 and EUR, but EUR then USD gives null for both.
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
