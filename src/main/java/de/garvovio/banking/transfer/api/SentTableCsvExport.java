/*
 * Writes send orders as CSV for a localized export. The header and each row have nine cells in
 * matching order, and the state column is filled from SendUtil.getExtendedState. The date and
 * number formatters are built once per export instance from the given locale.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class SentTableCsvExport extends AbstractCsvExport<Send> {
	private final Locale locale;
	/**
	 * Switches only the header label of the state column; the row content stays the same.
	 */
	private boolean useStateLabel = true;
	private final DateFormat dateFormat;
	private final NumberFormat numberFormat;

	public SentTableCsvExport(Locale locale) {
		this.locale = locale;
		// MEDIUM date and time styles, so the sending-time column includes the time of day.
		this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		this.numberFormat = NumberFormat.getIntegerInstance(locale);
	}

	public SentTableCsvExport(Locale locale, boolean useStateLabel) {
		this.locale = locale;
		this.useStateLabel = useStateLabel;
		this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		this.numberFormat = NumberFormat.getIntegerInstance(locale);
	}

	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.bank"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.orderType"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.orderNumber"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.submitter"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sendingTime"));
		if (this.useStateLabel) {
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.state"));
		} else {
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.status"));
		}
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.amount"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.size"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.fileName"));
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, Send item) throws IOException {
		// A null item writes no cells and returns false.
		if (item == null) {
			return false;
		}

		addCell(writer, item.getBank().getDisplayName());
		addCell(writer, item.getOriginalSendType());
		addCell(writer, item.getOrderNumber());
		addCell(writer, item.getSender());
		addCell(writer, this.dateFormat.format(item.getSent()));
		// May run SignedPayment count queries for each row through getBookedState and the
		// cancellation checks.
		addCell(writer, SendUtil.getExtendedState(item, this.locale));
		addCell(writer, PaymentUtils.formatAmount(item.getAmount(), Currency.getInstance(item.getCurrency()), this.locale), true);
		// The size is formatted as a locale-grouped integer, but the surrounding message is taken
		// from the default-locale bundle, because this overload of getString uses
		// Locale.getDefault().
		addCell(writer, TransferApiMessages.getString("sendorder.print.filesize.info", this.numberFormat.format(item.getSize())));
		addCell(writer, item.getOrigFileName());
		return true;
	}
}
