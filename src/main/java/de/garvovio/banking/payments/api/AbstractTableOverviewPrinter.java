package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.AmountsSum;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.core.PreferenceConstants;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class implements the basics for a tabular overview printer for payments.
 *
 *
 *
 * @param <PaymentType>
 *            The class of the payment objects to print.
 */
public abstract class AbstractTableOverviewPrinter<PaymentType> {

	protected static final BLFont FONT = BLFont.FONT_NORMAL;
	protected static final BLFont BOLD_FONT = BLFont.FONT_BOLD;

	private final User user;
	protected final Locale locale;
	private final BLLogger logger;
	protected final boolean displaySalaries;
	protected final boolean usePrefAccountNameAndIban;
	protected boolean printLogo;

	protected AbstractTableOverviewPrinter(final User user,
			final Locale locale, final BLLogger logger,
			final boolean printLogo) {
		this.user = user;
		// Salary visibility is read once at construction and applies to all amounts this printer
		// shows.
		this.displaySalaries = Util.printSalaries(user);
		this.locale = locale;
		this.logger = logger;
		this.printLogo = printLogo;
		usePrefAccountNameAndIban = new DatabasePreferenceStore(
				Preference.ApplicationId.PAYMENTS, user)
				.getBoolean(PreferenceConstants.SHOW_ACCOUNT_NAME_WITH_IBAN);
	}

	/**
	 * This method creates a PDF containing the payments in a list. If the
	 * user's preference is set, it will group the payments by order type and
	 * account. When the method finishes it tries to close the PDF document and
	 * the output stream.
	 *
	 * @param payments
	 *            The list of payments to print.
	 * @return The file with the PDF printed by this method.
	 * @throws PDFException
	 *             In case of an error.
	 * @throws IOException
	 *             In case of an error.
	 */
	public File print(final List<PaymentType> payments) throws PDFException,
			IOException {
		// The temp file is created before the try, so it exists even if printing fails afterwards.
		File result = Util.createTempFile(getTempFilePrefix(), ".pdf", true);

		OutputStream resultOutputStream = null;
		BLDocument document = null;

		try {

			resultOutputStream = new FileOutputStream(result);
			document = Util.createBLDocument(resultOutputStream,
					BLDocument.PageLayout.A4_LANDSCAPE, getDocumentTitle(),
					printLogo, locale);

			document.addHeadline(getDocumentTitle(), AbstractTableOverviewPrinter.FONT,
					Alignment.ALIGN_CENTER, 20);

			if (new DatabasePreferenceStore(
					Preference.ApplicationId.PAYMENTS, user)
					.getBoolean(PreferenceConstants.GROUP_PAYMENTS_IN_OVERVIEW)) {

				// LinkedHashMap keeps order types in first-seen payment order, while the inner
				// TreeMap sorts accounts alphabetically.
				final Map<String, Map<String, List<PaymentType>>> splitMap = new LinkedHashMap<String, Map<String, List<PaymentType>>>();

				for (PaymentType payment : payments) {

					final String orderType = getPaymentOrderType(payment);

					Map<String, List<PaymentType>> orderTypeMap = splitMap
							.get(orderType);
					if (orderTypeMap == null) {
						orderTypeMap = new TreeMap<String, List<PaymentType>>();
						splitMap.put(orderType, orderTypeMap);
					}

					final String account = getPaymentAccountRepresentation(payment);
					List<PaymentType> paymentsList = orderTypeMap.get(account);
					if (paymentsList == null) {
						paymentsList = new ArrayList<PaymentType>();
						orderTypeMap.put(account, paymentsList);
					}

					paymentsList.add(payment);
				}

				for (String mapOrderType : splitMap.keySet()) {
					final Map<String, List<PaymentType>> orderTypeMap = splitMap
							.get(mapOrderType);
					for (String mapAccount : orderTypeMap.keySet()) {
						final List<PaymentType> paymentsList = orderTypeMap
								.get(mapAccount);
						// Each list holds at least one payment because a list is only created when
						// a payment is added to it.
						final PaymentType firstPayment = paymentsList.get(0);
						final String bankName = getPaymentBankName(firstPayment);
						final String orderState = getOrderState(firstPayment);

						printTable(document, paymentsList, mapOrderType,
								bankName, orderState, mapAccount);
					}
				}
			} else {
				// Passing null for orderType makes printTable add an order type column and skip
				// the group header rows.
				printTable(document, payments, null, null, null, null);
			}

		} finally {
			// The document is closed before the stream, since closing it writes its remaining
			// content to that stream.
			if (document != null) {
				document.close();
			}
			if (resultOutputStream != null) {
				try {
					resultOutputStream.close();
				} catch (IOException e) {
					if (logger != null) {
						logger.logError("Failed to close output stream on file "
								+ result.getAbsolutePath(), e);
					}
				}
			}
		}

		// Post-processing runs on the finished file after both are closed, and only when printing
		// did not throw.
		Util.applyPreferencesToPdf(result, user, null, locale, null, null, printLogo);

		return result;
	}

	protected abstract Map<String, Map<String, List<PaymentType>>> groupPayments(
			List<PaymentType> payments);

	/**
	 * Returns values needed to define the column widths of the table. The
	 * values returned should be width relative to each other. There should be
	 * one value per column.
	 *
	 * @param withOrderTypeColumn
	 *            show order type column or not
	 * @return The width of each column of the table.
	 */
	protected abstract int[] getTableColumnsWidths(
			final boolean withOrderTypeColumn);

	protected abstract void printTableHeader(BLTable<?> table,
			final boolean withOrderTypeColumn) throws PDFException;

	/**
	 * Implements the code for printing a single payment into the table.
	 *
	 * @param table
	 *            table
	 * @param payment
	 *            payment
	 * @param withOrderTypeColumn
	 *            show order type column or not
	 * @throws PDFException
	 *             In case of an error.
	 */
	protected abstract void printPayment(BLTable<?> table,
			final PaymentType payment, final boolean withOrderTypeColumn)
			throws PDFException;

	/**
	 * Should return the document title that should be added as a headline and
	 * used for setting a title in the document properties.
	 *
	 * @return The document title.
	 */
	protected abstract String getDocumentTitle();

	protected abstract String getTempFilePrefix();

	protected abstract String getPaymentOrderType(PaymentType payment);

	protected abstract String getPaymentBankName(PaymentType payment);

	protected abstract String getOrderState(PaymentType payment);

	protected abstract String getPaymentAccountRepresentation(
			PaymentType payment);

	protected abstract BigDecimal getPaymentAmount(PaymentType payment);

	protected final BigDecimal getPaymentAmount(BigDecimal amount,
			final boolean isSalaryPayment) {
		// Salary payments become zero only when salaries are hidden; other amounts pass through
		// unchanged.
		return !displaySalaries && isSalaryPayment ? BigDecimal.ZERO : amount;
	}

	protected abstract Currency getPaymentAmountCurrency(PaymentType payment);

	protected abstract boolean isSalaryPayment(PaymentType payment);

	protected abstract String getRecipientAccountRepresentation(
			PaymentType payment);

	private void printTable(final BLDocument document,
			final List<PaymentType> payments, final String orderType,
			final String bankName, final String orderState,
			final String account) throws PDFException {

		// Grouped tables already show the order type in their header, so the column is only needed
		// without grouping.
		final boolean withOrderTypeColumn = orderType == null;

		final int[] widths = getTableColumnsWidths(withOrderTypeColumn);
		final BLTable<?> table = PDFCreator.getInstance().createTable(
				widths.length);
		table.setWidth(95);
		table.setPadding(3);
		table.setHorizontalAlignment(Alignment.ALIGN_LEFT);
		table.setWidths(widths);

		if (orderType != null && bankName != null && account != null) {

			// Header cells are split into two halves per row; with 7 columns, colspan 3 goes left
			// and 4 right.
			final int colspan = widths.length / 2;

			table.setBorder(BLBorder.NO_BORDER);
			table.setDefaultColspan(colspan);

			table.addCell(account, AbstractTableOverviewPrinter.BOLD_FONT);
			table.setDefaultColspan(widths.length - colspan);
			table.addCell(bankName, AbstractTableOverviewPrinter.BOLD_FONT);
			table.setDefaultPaddingTop(2);
			table.setDefaultColspan(colspan);
			table.addCell(orderType, AbstractTableOverviewPrinter.FONT);
			table.setDefaultColspan(widths.length - colspan);
			if (orderState != null) {
				table.addCell(orderState, FONT);
			} else {
				// An empty cell keeps the second header row complete when there is no order state.
				table.addCell("", FONT);
			}

			table.setDefaultColspan(1);
			table.setBorder(BLBorder.BOX);
			// Three header rows: account/bank line, order type/state line, and the column header
			// from printTableHeader.
			table.setHeaderRows(3);
		}

		printTableHeader(table, withOrderTypeColumn);
		final AmountsSum amountsSum = new AmountsSum();
		for (PaymentType payment : payments) {
			printPayment(table, payment, withOrderTypeColumn);
			// The sum uses getPaymentAmount(payment), so hiding salaries there keeps hidden values
			// out of the totals.
			amountsSum.addAmount(getPaymentAmount(payment),
					getPaymentAmountCurrency(payment));
		}

		amountsSum.addSumCells(table, widths.length, BOLD_FONT, locale);
		document.addTable(table);
	}

}
