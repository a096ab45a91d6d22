/*
 * Mutable holder for cheque instruction settings: cheque type, delivery method, and the deliver-to
 * name and address. Every field stays null until its setter is called.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.AddressData;

public class ChequeInstructionData {

	/**
	 * Stored as a plain string rather than a ChequeType, so values outside that enum can also be
	 * held.
	 */
	private String chequeType;

	/**
	 * Likewise a string rather than a ChequeDeliveryCode.
	 */
	private String deliveryMethod;

	private String deliverToName;

	private AddressData deliverToAddress;

	public String getChequeType() {
		return chequeType;
	}

	public void setChequeType(String chequeType) {
		this.chequeType = chequeType;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public String getDeliverToName() {
		return deliverToName;
	}

	public void setDeliverToName(String deliverToName) {
		this.deliverToName = deliverToName;
	}

	public AddressData getDeliverToAddress() {
		return deliverToAddress;
	}

	public void setDeliverToAddress(AddressData deliverToAddress) {
		this.deliverToAddress = deliverToAddress;
	}

}
