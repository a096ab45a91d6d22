package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;

import java.util.Locale;

/**
 * This abstract class can help classes producing PDF pages containing payments
 * list and detail data (e.g. the send report). The implementing classes need to
 * override all abstract methods, which read the payment data from objects of
 * the type <code>PaymentType</code>.
 * 
 *
 * @param <PaymentType>
 *            The type of the payment objects used in the implementing class.
 */
public abstract class AbstractSendReportPaymentPrinter<PaymentType> {

	/**
	 * table stays null until prepare is called; addPayment and finish rely on that to do nothing
	 * before it.
	 */
	private BLFont font = BLFont.FONT_NORMAL;
	private BLTable<?> table;

	/**
	 * Prepares all needed fundamental values for the table documenting the
	 * payments to be added.
	 * 
	 * @param doc
	 *            The BLDocument to use for the new page.
	 * @param locale
	 *            The Locale for localized strings.
	 * @throws PDFException
	 *             In case of an error.
	 */
	public final void prepare(final BLDocument doc, final Locale locale)
			throws PDFException {

		// The page size is set before newPage so the new page is landscape.
		doc.setPageSize(BLDocument.PageLayout.A4_LANDSCAPE);
		doc.newPage();

		// Five columns: recipient, account, amount, purpose, execution date; addPayment must add
		// cells in this same order to fill one row.
		table = PDFCreator.getInstance().createTable(5);
		table.setWidth(100);
		table.setPadding(3);
		table.setHorizontalAlignment(Alignment.ALIGN_CENTER);

		// Title cell spans all five columns, forming the first header row.
		table.addCell(BankingApiMessages.getString(locale,
				"GeneralMessages.paymentDetails"), font, 5,
				Alignment.ALIGN_LEFT, null, null, BLBorder.NO_BORDER);

		table.addCell(
				BankingApiMessages.getString(locale, "GeneralMessages.recipient"),
				font);
		table.addCell(
				BankingApiMessages.getString(locale, "GeneralMessages.account"),
				font);
		table.addCell(
				BankingApiMessages.getString(locale, "GeneralMessages.amount"),
				font);
		table.addCell(
				BankingApiMessages.getString(locale, "GeneralMessages.purpose"),
				font);
		table.addCell(BankingApiMessages.getString(locale,
				"GeneralMessages.executionDate"), font);
		// Two header rows, the title and the column captions, repeat when the table breaks onto a
		// new page.
		table.setHeaderRows(2);
	}

	protected abstract String getRecipient(final PaymentType payment);

	protected abstract String getRecipientAccount(final PaymentType payment);

	protected abstract String getAmountString(final PaymentType payment,
			final Locale locale);

	protected abstract String getPurpose(final PaymentType payment);

	protected abstract String getExecutionDateString(final PaymentType payment,
			final Locale locale);

	/**
	 * This method adds another payment to the table. Does nothing if
	 * {@link #prepare(BLDocument, Locale)} hasn't been called.
	 * 
	 * @param payment
	 *            The <code>PaymentType</code> object containing the data to be
	 *            added to the PDF.
	 * @param locale
	 *            The Locale for formatting the amount and execution date.
	 * @throws PDFException
	 *             In case of an error.
	 */
	public final void addPayment(final PaymentType payment, final Locale locale)
			throws PDFException {

		if (table == null) {
			return;
		}

		// Five cells per payment complete exactly one row of the five-column table.
		table.addCell(getRecipient(payment), font);
		table.addCell(getRecipientAccount(payment), font);
		table.addCell(getAmountString(payment, locale), font);
		table.addCell(getPurpose(payment), font);
		table.addCell(getExecutionDateString(payment, locale), font);
	}

	/**
	 * This method finishes a page by adding the payment table to the document.
	 * Nothing is added if {@link #prepare(BLDocument, Locale)} hasn't been
	 * called.
	 * 
	 * @param doc
	 *            The BLDocument to add the table to.
	 * @throws PDFException
	 *             In case of an error.
	 */
	public final void finish(BLDocument doc) throws PDFException {

		// Calling finish twice after one prepare adds the same table twice, since table is not
		// reset.
		if (table != null) {
			doc.addTable(table);
		}
	}
}
