/*
 * Holds the fields of MT101 sequence A, the part shared by every transaction of a message. Sender
 * reference, message index and requested execution date are passed to the constructor and cannot
 * be changed afterwards; all other fields are optional and set through setters. MT101PaymentData
 * reads the ordering customer and account servicing institution from here before looking in
 * sequence B. writeTo emits the fields in a fixed order and skips optional ones that are null.
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field21R;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28D;
import de.garvovio.format.swift.Field30;
import de.garvovio.format.swift.Field51A;
import de.garvovio.format.swift.InstructingParty;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

public class MT101SequenceA extends SwiftElement {

	private static final long serialVersionUID = 1L;

	private final Field20 sendersReference;

	private Field21R customerSpecifiedReference;

	private final Field28D messageIndex;

	private InstructingParty instructingParty;

	private OrderingCustomer orderingCustomer;

	private AccountServicingInstitution accountServicingInstitution;

	private Field51A sendingInstitution;

	private final Field30 requestedExecutionDate;

	private Field25 authorisation;

	/**
	 * None of the three arguments is checked here, but writeTo dereferences all three, so each
	 * must be non-null before writing.
	 */
	public MT101SequenceA(Field20 sendersReference, Field28D messageIndex, Field30 requestedExecutionDate) {
		this.sendersReference = sendersReference;
		this.messageIndex = messageIndex;
		this.requestedExecutionDate = requestedExecutionDate;
	}

	public AccountServicingInstitution getAccountServicingInstitution() {
		return accountServicingInstitution;
	}

	public void setAccountServicingInstitution(AccountServicingInstitution accountServicingInstitution) {
		this.accountServicingInstitution = accountServicingInstitution;
	}

	public Field25 getAuthorisation() {
		return authorisation;
	}

	public void setAuthorisation(Field25 authorisation) {
		this.authorisation = authorisation;
	}

	public Field21R getCustomerSpecifiedReference() {
		return customerSpecifiedReference;
	}

	public void setCustomerSpecifiedReference(Field21R customerSpecifiedReference) {
		this.customerSpecifiedReference = customerSpecifiedReference;
	}

	public InstructingParty getInstructingParty() {
		return instructingParty;
	}

	public void setInstructingParty(InstructingParty instructingParty) {
		this.instructingParty = instructingParty;
	}

	/**
	 * MT101PaymentData takes this value in preference to the one in sequence B.
	 */
	public OrderingCustomer getOrderingCustomer() {
		return orderingCustomer;
	}

	public void setOrderingCustomer(OrderingCustomer orderingCustomer) {
		this.orderingCustomer = orderingCustomer;
	}

	public Field51A getSendingInstitution() {
		return sendingInstitution;
	}

	public void setSendingInstitution(Field51A sendingInstitution) {
		this.sendingInstitution = sendingInstitution;
	}

	public Field28D getMessageIndex() {
		return messageIndex;
	}

	public Field30 getRequestedExecutionDate() {
		return requestedExecutionDate;
	}

	public Field20 getSendersReference() {
		return sendersReference;
	}

	@Override
	public void writeTo(Writer w) throws IOException {
		sendersReference.writeTo(w);
		if (customerSpecifiedReference != null) {
			customerSpecifiedReference.writeTo(w);
		}
		messageIndex.writeTo(w);
		if (instructingParty != null) {
			instructingParty.writeTo(w);
		}
		if (orderingCustomer != null) {
			orderingCustomer.writeTo(w);
		}
		if (accountServicingInstitution != null) {
			accountServicingInstitution.writeTo(w);
		}
		if (sendingInstitution != null) {
			sendingInstitution.writeTo(w);
		}
		requestedExecutionDate.writeTo(w);
		if (authorisation != null) {
			authorisation.writeTo(w);
		}
	}

}
