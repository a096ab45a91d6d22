/*
 * Describes one fee code from the fee type file, with its raw bitmask of allowed period types and
 * an amount type that sets which signs an amount may have.
 */
package de.garvovio.format.sepa.at;

import java.math.BigDecimal;

public class AustrianFeeType {
	private String code;
	private String description;
	private int dateType;
	private int amountType;
	private boolean hasPriority;
	
	public AustrianFeeType(String code, String description, int dateType, int amountType, boolean hasPriority) {
		this.code = code;
		this.description = description;
		this.dateType = dateType;
		this.amountType = amountType;
		this.hasPriority = hasPriority;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
	
	public int getDateType() {
		return dateType;
	}

	public int getAmountType() {
		return amountType;
	}
	
	public boolean isPrioritized() {
		return hasPriority;
	}

	public boolean canAmountBeNegative() {
		return getAmountType() >= 2;
	}
	
	@Override
	public String toString() {
		return code + " - " + description;
	}
	
	public static boolean isValidAmount(AustrianFeeType feeType, BigDecimal amount) {
		return isValidAmount(feeType, amount, false);
	}
	
	/**
	 * Rejects amounts whose signed cent text exceeds 12 characters: 999999999.99 gives
	 * +99999999999 and passes, while one more euro does not. After that, amount type 0 needs a
	 * positive amount, 1 a non-negative one, 2 a non-zero one, and any other type accepts all.
	 */
	public static boolean isValidAmount(AustrianFeeType feeType, BigDecimal amount, boolean isCredit) {
		String amountString = AustrianFeeMessageHandler.getAmountString(amount, isCredit);
		if (amountString.length() > 12)
			return false;
		switch (feeType.getAmountType()) {
			case 0: {
				return amount.signum() > 0;
			}
			case 1: {
				return amount.signum() >= 0;
			}
			case 2: {
				return amount.signum() != 0;
			}
			default: {
				return true;
			}
		}
	}
}
