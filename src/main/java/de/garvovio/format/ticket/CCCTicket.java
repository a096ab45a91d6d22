/*
 * Combines the single tickets of one container into one display message, printing each of them and
 * summing their payment counts.
 */
package de.garvovio.format.ticket;

import java.util.ArrayList;
import java.util.List;

public class CCCTicket extends AbstractDisplayMessage
		implements VOPResultHolder {

	private static final long serialVersionUID = 1L;

	private List<CCCSingleTicket> singleTickets = new ArrayList<CCCSingleTicket>();

	public List<CCCSingleTicket> getSingleTickets() {
		return singleTickets;
	}

	@Override
	public void append() {
		for (CCCSingleTicket t : singleTickets)
			t.append(this);
		mainSeparator();
	}

	/**
	 * Needs at least one parsed document. On an empty list, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public void setVopResult(VOPResult result) {
		// the result is attached to the first single ticket only
		singleTickets.get(0).setVopResult(result);
	}

	@Override
	public long getTotalNumberOfPayments() {

		long toReturn = 0;
		for (CCCSingleTicket st : singleTickets) {
			toReturn += st.getTotalNumberOfPayments();
		}

		return toReturn;
	}

	@Override
	public String getMessageIdentification() {
		// Taken from the first document only, and fails the same way when the list is empty.
		return singleTickets.get(0).getMessageIdentification();
	}
}
