/*
 * Direct-debit initiation ticket holding the group header fields and a list of single tickets.
 * append renders the header, optionally group totals, and then each single ticket into a display
 * message; the same method can render into another message, as the container tickets do.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A non typed ticket aka Customer Direct Debit Initiation (SDD)
 * 
 * 
 *
 */
public class CDxTicket extends AbstractDisplayMessage {
	
	private static final long serialVersionUID = 1L;

	List<CDxSingleTicket> singleTickets = new ArrayList<CDxSingleTicket>();

	String messageIdentification;

	Date creationDateTime;
	

	/**
	 * Empty by default, so no type suffix follows the heading.
	 */
	String debitType = "";

	String initiatorName;

	String initiatorId;

	public String getDebitType() {
		return debitType;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public String getInitiatorId() {
		return initiatorId;
	}

	public String getMessageIdentification() {
		return messageIdentification;
	}

	public Date getCreationDateTime() {
		return creationDateTime;
	}

	public List<CDxSingleTicket> getSingleTickets() {
		return singleTickets;
	}

	@Override
	public void append() {
		// Renders into its own buffer, then closes with a main separator.
		append(this);
		mainSeparator();
	}

	public void append(final AbstractDisplayMessage message) {
		message.mainSeparator();
		
		// The key width is sized for the four header keys only and reset to 0 after them, so the
		// width is recalculated before the group lines.
		message.calculateKeyWidth("FILE_ID", "TIMESTAMP", "INITIATOR_NAME", "INITIATOR_ID");
		message.buffer.append("     ").append(message.bundle.getString("DEBITS"));

		if (!StringUtils.isEmpty(debitType)) {
			message.buffer.append("  (").append(debitType).append(")");
		}
		message.buffer.append("\r\n");
		message.writeKeyValue("FILE_ID", messageIdentification);
		message.writeDate("TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
		message.writeKeyValue("INITIATOR_NAME", initiatorName);
		message.writeKeyValue("INITIATOR_ID", initiatorId);
		message.keyWidth = 0;
		
		// Boolean.getBoolean is true only when the JVM system property is set to "true", ignoring
		// case.
		if( Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")){
		    message.calculateKeyWidth("TOTAL_AMOUNT", "TOTAL_ANZAHL");		
		    DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
		    String amount = df.format(getTotalAmount());
		    message.minorSeparator();
		    message.writeKeyValue("TOTAL_ANZAHL", String.valueOf(getTotalNumberOfPayments()));
		    message.writeKeyValue("TOTAL_AMOUNT", amount);
		}
		
		for (CDxSingleTicket t : singleTickets) {
			// A ticket calls calculateKeyWidth only while keyWidth is 0; once it is nonzero, for
			// example after the totals block, later tickets reuse the width.
			if( message.keyWidth == 0 ) t.calculateKeyWidth(message);
			t.append(message);
		}
	}

	/**
	 * Adds every group's control sum; an empty list gives BigDecimal.ZERO.
	 */
	public BigDecimal getTotalAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (CDxSingleTicket t : singleTickets) {
			totalAmount = totalAmount.add(t.getCtrlSum());
		}
		return totalAmount;
	}
	
	/**
	 * Sums the group counts as long; an empty list gives 0.
	 */
	public long getTotalNumberOfPayments() {
        long totalNumber = 0;
        for (CDxSingleTicket t : singleTickets) {
            totalNumber += t.getNumberOfPayments();
        }
        return totalNumber;
    }
}
