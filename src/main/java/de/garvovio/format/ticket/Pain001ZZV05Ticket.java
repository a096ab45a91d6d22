/*
 * Displays a ZZV05 credit file. append writes the title, file id and creation timestamp, then each
 * instruction block, framed by main separators. getCurrency and getTotalAmount report a single
 * shared currency and its total. They give null or zero when currencies are mixed or any
 * instruction has several.
 */
package de.garvovio.format.ticket;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pain001ZZV05Ticket extends AbstractDisplayMessage {
	private static final long serialVersionUID = 1L;
	String messageIdentification;
	Date creationDateTime;
	List<Pain001ZZV05PaymentInstruction> payments = new ArrayList<>();

	public void append() {
		mainSeparator();
		// Fixed widths replace calculateKeyWidth: 11 columns for the header keys, 27 for the
		// instruction blocks.
		keyWidth = 11;
		writeLine("CREDITS");
		writeKeyValue("FILE_ID", messageIdentification);
		// creationDateTime must be set, since formatting null throws a NullPointerException.
		writeKeyValue("TIMESTAMP", new SimpleDateFormat(bundle.getString("TIMESTAMP_FORMAT")).format(creationDateTime));
		keyWidth = 27;
		for (Pain001ZZV05PaymentInstruction t: payments) {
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

	public List<Pain001ZZV05PaymentInstruction> getPayments() {
		return payments;
	}

	public String getCurrency() {
		// Returns a code only when every instruction has exactly one currency and all match. For
		// example, EUR and EUR give EUR, EUR and USD give null, and no instructions give null.
		String found = null;
		for (Pain001ZZV05PaymentInstruction p: payments) {
			if (p.getCurrencies().size() != 1)
				return null;
			if (found == null) {
				found = p.getCurrencies().firstKey();
			} else if (!found.equals(p.getCurrencies().firstKey()))
				return null;
		}
		return found;
	}

	/**
	 * Returns zero unless all instructions share one currency (see getCurrency), so totals are
	 * never mixed across currencies.
	 */
	public BigDecimal getTotalAmount() {
		BigDecimal total = BigDecimal.ZERO;
		if (getCurrency() == null)
			return BigDecimal.ZERO;
		for (Pain001ZZV05PaymentInstruction p: payments) {
			if (p.getCurrencies().size() != 1)
				return BigDecimal.ZERO;
			total = total.add(p.getCurrencies().values().iterator().next().getSum());
		}
		return total;
	}
}
