/*
 * Holds one fee line: its type, an amount that the parser stores as a non-negative magnitude, and
 * a credit flag that makes the amount count negatively in sums and print with a minus sign.
 */
package de.garvovio.format.sepa.at;

import java.math.BigDecimal;

public class AustrianFeeItem {
	private AustrianFeeType feeType;
	private BigDecimal amount;
	private boolean isCredit;
	
	public AustrianFeeItem(AustrianFeeType feeType, BigDecimal amount, boolean isCredit) {
		this.feeType = feeType;
		this.amount = amount;
		this.isCredit = isCredit;
	}
	
	public AustrianFeeItem(AustrianFeeType feeType, BigDecimal amount) {
		this.feeType = feeType;
		this.amount = amount;
		this.isCredit = false;
	}

	public AustrianFeeType getFeeType() {
		return feeType;
	}

	public boolean isCredit() {
		return isCredit;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
