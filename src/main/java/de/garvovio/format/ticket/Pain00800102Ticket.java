/*
 * Renders a direct-debit message as text into the inherited buffer: a header with the file id,
 * timestamp and initiator, optional group totals, then each payment instruction, all framed by
 * main separators. The group totals are summed from the ctrlSum and numberOfPayments fields that
 * each instruction's add maintains.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pain00800102Ticket extends AbstractDisplayMessage {
	private static final long serialVersionUID = 1L;

	String messageIdentification;
	Date creationDateTime;
	List<Pain00800102PaymentInstruction> payments = new ArrayList<>();
	String initiatorName;
	String initiatorId;
	String debitType = "";

	public String getInitiatorName() {
		return initiatorName;
	}

	public String getInitiatorId() {
		return initiatorId;
	}

	public String getDebitType() {
		return debitType;
	}

	@Override
	public void append() {
		mainSeparator();
		calculateKeyWidth("FILE_ID", "TIMESTAMP", "INITIATOR_NAME", "INITIATOR_ID");
		buffer.append("     ").append(bundle.getString("DEBITS"));
		if (!StringUtils.isEmpty(debitType)) {
			buffer.append("  (");
			buffer.append(debitType);
			buffer.append(")");
		}
		buffer.append("\r\n");
		writeKeyValue("FILE_ID", messageIdentification);
		writeDate("TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
		writeKeyValue("INITIATOR_NAME", initiatorName);
		writeKeyValue("INITIATOR_ID", initiatorId);
		// Clears the header's key width before the totals block computes its own.
		keyWidth = 0;
		// Boolean.getBoolean is true only when this system property is set to "true", ignoring
		// case, so the totals block is skipped by default.
		if (Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")) {
			calculateKeyWidth("TOTAL_AMOUNT", "TOTAL_ANZAHL");
			DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
			String amount = df.format(getTotalAmount());
			minorSeparator();
			writeKeyValue("TOTAL_ANZAHL", String.valueOf(getTotalNumberOfPayments()));
			writeKeyValue("TOTAL_AMOUNT", amount);
		}
		// Instruction lines use a fixed key width of 27 rather than a computed one.
		keyWidth = 27;
		for (Pain00800102PaymentInstruction t : payments) {
			t.append(this);
		}
		mainSeparator();
	}

	public String getMessageIdentification() {
		return messageIdentification;
	}

	public Date getCreationDateTime() {
		return creationDateTime;
	}

	public List<Pain00800102PaymentInstruction> getPayments() {
		return payments;
	}

	/**
	 * Returns zero when there are no instructions.
	 */
	public BigDecimal getTotalAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (Pain00800102PaymentInstruction t : payments) {
			totalAmount = totalAmount.add(t.ctrlSum);
		}
		return totalAmount;
	}

	/**
	 * Sums the int counts into a long, so two instructions with 3 and 4 payments give 7.
	 */
	public long getTotalNumberOfPayments() {
		long totalNumber = 0;
		for (Pain00800102PaymentInstruction t : payments) {
			totalNumber += t.numberOfPayments;
		}
		return totalNumber;
	}
}
