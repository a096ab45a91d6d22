/*
 * Renders a pain.001.001.03 credit file as a display ticket. The header shows the title, file id,
 * timestamp and initiator, followed by optional group totals, an optional attached VOPResult, and
 * one block per payment instruction. append(m) sizes the key column before each section so values
 * align. The no-argument append renders into this message itself and closes with a main separator.
 */
package de.garvovio.format.ticket;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pain00100103Ticket extends AbstractDisplayMessage implements VOPResultHolder {
	private static final long serialVersionUID = 1L;
	public String messageIdentification;
	public String serviceLevel = "";

	public Date creationDateTime;
	public List<Pain00100103PaymentInstruction> payments = new ArrayList<>();
	public String initiatorId;
	public String initiatorName;
	/**
	 * Transient, so it is not serialized; after deserialization it is null rather than "".
	 */
	public transient String lclInstrm = "";
	private VOPResult vopResult;

	public void setVopResult(VOPResult r) {
		vopResult = r;
	}

	protected void append(AbstractDisplayMessage m) {
		m.mainSeparator();
		m.calculateKeyWidth("FILE_ID", "TIMESTAMP", "INITIATOR_NAME", "INITIATOR_ID");
		// Service level URGP selects the urgent transfer title. Any other value, including the
		// default empty string, shows the plain credits title.
		m.writeLine("URGP".equals(serviceLevel) ? "EIL_UEBERWEISUNGEN" : "CREDITS");
		m.writeKeyValue("FILE_ID", messageIdentification);
		m.writeDate("TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
		m.writeKeyValue("INITIATOR_NAME", initiatorName);
		m.writeKeyValue("INITIATOR_ID", initiatorId);
		// Group totals appear only when this system property is set to "true", as
		// Boolean.getBoolean reads it.
		if (Boolean.getBoolean("de.garvovio.format.sepa.WithGroupTotal")) {
			m.calculateKeyWidth("TOTAL_AMOUNT", "TOTAL_ANZAHL");
			// Formats with this ticket's own locale rather than m's; for append() the two are the
			// same object.
			DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
			String amount = df.format(getTotalAmount());
			m.minorSeparator();
			m.writeKeyValue("TOTAL_ANZAHL", String.valueOf(getTotalNumberOfPayments()));
			m.writeKeyValue("TOTAL_AMOUNT", amount);
		}

		if (vopResult != null) {
			vopResult.append(m);
		}

		m.calculateKeyWidth("PMT_INF_ID", "BANK_CODE", "BANK_NAME", "ACCOUNT_NUMBER", "ORIGINATOR2", "EXECUTION_DATE");
		// If any instruction holds more than one currency, its count lines carry currency labels.
		// The width must then fit the labelled key, which is measured with EUR as a sample code.
		boolean c = false;
		for (Pain00100103PaymentInstruction t: payments) {
			if (t.getCurrencies().size() > 1) {
				c = true;
				break;
			}
		}
		if (c) {
			m.enlargeRawKeyWidth(MessageFormat.format(m.bundle.getString("NB_OF_TXS_CUR"), "EUR"));
		} else {
			m.enlargeKeyWidth("NB_OF_TXS");
		}
		// Control sum lines are always currency-labelled, so their width is reserved in every
		// case.
		m.enlargeRawKeyWidth(MessageFormat.format(m.bundle.getString("CTRL_SUM_CUR"), "EUR"));
		for (Pain00100103PaymentInstruction t: payments) {
			t.append(m);
		}
	}

	public void append() {
		append(this);
		mainSeparator();
	}

	public String getServiceLevel() {
		return serviceLevel;
	}

	public String getMessageIdentification() {
		return messageIdentification;
	}

	public Date getCreationDateTime() {
		return creationDateTime;
	}

	public List<Pain00100103PaymentInstruction> getPayments() {
		return payments;
	}

	public BigDecimal getTotalAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (Pain00100103PaymentInstruction t: payments) {
			totalAmount = totalAmount.add(t.getCtrlSum());
		}
		return totalAmount;
	}

	public long getTotalNumberOfPayments() {
		long totalNumber = 0;
		for (Pain00100103PaymentInstruction t: payments) {
			totalNumber += t.getNumberOfPayments();
		}
		return totalNumber;
	}

	public String getInitiatorId() {
		return initiatorId;
	}


	public String getInitiatorName() {
		return initiatorName;
	}

}
