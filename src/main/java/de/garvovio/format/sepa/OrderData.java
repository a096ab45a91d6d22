/*
 * Immutable holder of an order's transfer type, number and debit flag, plus a label joining the
 * first two.
 */
package de.garvovio.format.sepa;

public class OrderData {

	private final String transferType;
	private final String orderNumber;
	private final boolean isDebitOrder;

	public OrderData(String transferType, String orderNumber, boolean isDebitOrder) {
		this.transferType = transferType;
		this.orderNumber = orderNumber;
		this.isDebitOrder = isDebitOrder;
	}

	public String getTransferType() {
		return transferType;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public boolean isDebitOrder() {
		return isDebitOrder;
	}

	/**
	 * @return a String of the form {transferType} {orderNumber}
	 */
	public String getOrderInfo() {
		// Null fields appear as "null"; for example "A" and "7" give "A 7".
		return transferType + " " + orderNumber;
	}

}
