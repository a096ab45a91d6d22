package de.garvovio.format.ticket;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CCTTicket extends AbstractDisplayMessage implements VOPResultHolder {
	
	private static final long serialVersionUID = 1L;
	List<CCTSingleTicket> singleTickets = new ArrayList<CCTSingleTicket>();
	String messageIdentification;
	Date creationDateTime;
	String  serviceLevel = "";
	public transient String lclInstrm;
	String initiatorName;
	String initiatorId;
	private VOPResult vopResult;

	@Override
	public void setVopResult(VOPResult result) {
		vopResult = result;
	}

	/**
	 * Name of the initiating party.
	 */
	public String getInitiatorName() {
		return initiatorName;
	}

	/**
	 * Identification of the initiating party.
	 */
	public String getInitiatorId() {
		return initiatorId;
	}

	/**
	 * Message identification of this ticket.
	 */
	@Override
	public String getMessageIdentification() {
		return messageIdentification;
	}

	/**
	 * Creation time of this ticket.
	 */
	public Date getCreationDateTime() {
		return creationDateTime;
	}

	/**
	 * List of CCTSingleTicket, the details for one date and intermediary.
	 */
	public List<CCTSingleTicket> getSingleTickets() {
		return singleTickets;
	}

	/**
	 * Writes this ticket and its single tickets into the given message.
	 * @param message the holder for the result.
	 */
	protected void append(AbstractDisplayMessage message) {
		message.mainSeparator();
		message.calculateKeyWidth("FILE_ID", "TIMESTAMP",
				"INITIATOR_NAME", "INITIATOR_ID");
		// The service level URGP selects the urgent transfer heading; any other value, including
		// the default empty string, shows the normal heading.
		message.writeLine("URGP".equals(serviceLevel) ?
				"EIL_UEBERWEISUNGEN" : "CREDITS");
		message.writeKeyValue("FILE_ID", messageIdentification);
		message.writeDate("TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
		message.writeKeyValue("INITIATOR_NAME", initiatorName);
		message.writeKeyValue("INITIATOR_ID", initiatorId);
		// The group total is only printed when this system property is set to true.
		if (Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")) {
			message.calculateKeyWidth("TOTAL_AMOUNT", "TOTAL_ANZAHL");
			DecimalFormat df = new DecimalFormat("#,##0.00",
					new DecimalFormatSymbols(locale));

			String amount = df.format(getTotalAmount());

			message.minorSeparator();
			message.writeKeyValue("TOTAL_ANZAHL", String.valueOf(getTotalNumberOfPayments()));
			message.writeKeyValue("TOTAL_AMOUNT", amount);
		}
		if (vopResult != null)
			vopResult.append(message);
		// Resetting the width makes the first single ticket compute it again for the single ticket
		// keys; later tickets reuse that width.
		message.keyWidth = 0;
		for (CCTSingleTicket t : singleTickets) {
			if (message.keyWidth == 0)
				t.calculateKeyWidth(message);
			t.append(message);
		}
	}

	@Override
	public void append() {
		append(this);
		mainSeparator();
	}

	/**
	 * @return sum of all single ticket control sums.
	 */
	public BigDecimal getTotalAmount() {
		// An empty ticket gives zero; BigDecimal addition keeps the exact amount without rounding.
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (CCTSingleTicket t : singleTickets)
			totalAmount = totalAmount.add(t.getCtrlSum());
		return totalAmount;
	}

	@Override
	public long getTotalNumberOfPayments() {

		long totalNumber = 0;

		for (CCTSingleTicket t : singleTickets)
			totalNumber += t.getNumberOfPayments();

		return totalNumber;
	}

    /**
     * Service level of the payments.
     */
    public String getServiceLevel() {
        return serviceLevel;
    }

}
