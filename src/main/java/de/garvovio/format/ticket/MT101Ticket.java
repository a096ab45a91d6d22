/*
 * Summarises an MT101 bulk message for display. The constructor takes the sender and receiver BIC
 * and reads the sender's reference and requested execution date from sequence A. Code in the same
 * package then adds subtickets. append writes the header block and then, for each subticket, its
 * originator fields and per-currency transaction count and control sum into a BulkMT101Ticket. The
 * key column width is recalculated before each kind of block.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.format.swift.mt101.MT101SequenceA;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MT101Ticket implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String senderBIC;
	private final String receiverBIC;
	private final Date reqdExecutionDate;
	private final String senderReference;
	/**
	 * Package-visible so the building code can add subtickets, while getSubtickets hands out only
	 * a read-only view.
	 */
	final List<MT101Subticket> subtickets = new ArrayList<>();

	public List<MT101Subticket> getSubtickets() {
		return Collections.unmodifiableList(subtickets);
	}

	MT101Ticket(String senderBIC, String receiverBIC, MT101SequenceA sequence) {
		super();
		this.senderBIC = senderBIC;
		this.receiverBIC = receiverBIC;
		this.senderReference = sequence.getSendersReference().getReference();
		this.reqdExecutionDate = YYMMDD.getInstance(sequence.getRequestedExecutionDate().getDate());
	}

	void append(BulkMT101Ticket m) {
		m.mainSeparator();
		// The key width is computed from exactly the keys of the block about to be written, so its
		// values line up. The subticket block below recalculates it for its own keys.
		m.calculateKeyWidth("SENDER_BIC", "RECEIVER_BIC", "SENDER_REFERENCE", "EXECUTION_DATE");
		m.writeKeyValue("SENDER_BIC", senderBIC);
		m.writeKeyValue("RECEIVER_BIC", receiverBIC);
		m.writeKeyValue("SENDER_REFERENCE", senderReference);
		m.writeDate("EXECUTION_DATE", "DATE_FORMAT", reqdExecutionDate);

		m.calculateKeyWidth("INITIATOR_NAME", "BANK_CODE", "ACCOUNT_NUMBER", "NB_OF_TXS_CUR", "CTRL_SUM_CUR");
		for (MT101Subticket subticket: subtickets) {
			m.minorSeparator();
			m.writeKeyValue("INITIATOR_NAME", subticket.getInitiator());
			m.writeKeyValue("BANK_CODE", subticket.getOrigBic());
			m.writeKeyValue("ACCOUNT_NUMBER", subticket.getOrigAccount());
			// The currency-labelled keys are bundle patterns filled with the currency code.
			// writeRawKeyValue is used because the formatted text is already the label, not a
			// bundle key to look up.
			MessageFormat nbOfTxs = new MessageFormat(m.bundle.getString("NB_OF_TXS_CUR"));
			MessageFormat ctrlSum = new MessageFormat(m.bundle.getString("CTRL_SUM_CUR"));
			// Amounts get two decimals and grouping with the display locale's symbols, for example
			// 1234.5 prints as 1,234.50 in an English locale.
			DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(m.locale));
			for (Map.Entry<String, CurrencyInfo> me: subticket.currencies.entrySet()) {
				Object[] cur = { me.getKey() };
				CurrencyInfo ci = me.getValue();
				m.writeRawKeyValue(nbOfTxs.format(cur), Integer.toString(ci.getNbOfTxs()));
				m.writeRawKeyValue(ctrlSum.format(cur), df.format(ci.getSum()));
			}
		}
	}

	public String getSenderBIC() {
		return senderBIC;
	}

	public Date getReqdExecutionDate() {
		return reqdExecutionDate;
	}

	public String getSenderReference() {
		return senderReference;
	}

}
