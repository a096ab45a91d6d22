/*
 * Lays out periodic payments as PDF table rows for the shared table overview printer, supplying
 * grouping, column widths, header cells and one row per payment. Payments are grouped first by
 * order type and then by account label. Each row's cells follow the header order: recipient,
 * account, optional order type, purpose, previous and next execution dates, amount. Salary amounts
 * are blanked unless salaries are displayed, and subclasses decide what counts as a salary
 * payment.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Prints a table of the periodic payments for a certain user.
 */
public abstract class PeriodicPaymentsTableOverviewPrinter extends AbstractTableOverviewPrinter<PeriodicPayment> {

	/**
	 * Util.printLogo decides from the user whether the header logo is printed.
	 */
	public PeriodicPaymentsTableOverviewPrinter(User user, Locale locale, BLLogger logger) {
		super(user, locale, logger, Util.printLogo(user));
	}

	/**
	 * @param printLogo Should the logo be printed in the header?
	 */
	public PeriodicPaymentsTableOverviewPrinter(User user, Locale locale, BLLogger logger, boolean printLogo) {
		super(user, locale, logger, printLogo);
	}
	
	
	// ######################## Implementation (Abstract) Table Payment Printing Delegate Methods ########################

	@Override
	protected final Map<String, Map<String, List<PeriodicPayment>>> groupPayments(List<PeriodicPayment> payments) {
		// The outer map is a HashMap, so order type groups come back in no fixed order, while each
		// inner TreeMap sorts account labels as strings; payments without an account use the empty
		// label, which sorts first.
		Map<String, Map<String, List<PeriodicPayment>>> splitMap = new HashMap<String, Map<String, List<PeriodicPayment>>>();
		
		for (PeriodicPayment payment: payments) {
			String orderType = getPaymentOrderType(payment);
			Map<String, List<PeriodicPayment>> orderTypeMap = splitMap.get(orderType);
			if (orderTypeMap == null) {
				orderTypeMap = new TreeMap<String, List<PeriodicPayment>>();
				splitMap.put(orderType, orderTypeMap);
			}
			
			String account = getPaymentAccountRepresentation(payment);
			List<PeriodicPayment> paymentsList = orderTypeMap.get(account);
			if (paymentsList == null) {
				paymentsList = new ArrayList<PeriodicPayment>();
				orderTypeMap.put(account, paymentsList);
			}
			// Payments keep their input order within a group: A (CCT, Main), B (CDD, Main) and C
			// (CCT, Main) give {CCT: {Main: [A, C]}, CDD: {Main: [B]}}.
			paymentsList.add(payment);
		}
		return splitMap;
	}


	@Override
	protected final int[] getTableColumnsWidths(boolean withOrderTypeColumn) {
		// Seven widths with the order type column and six without, one per header cell in header
		// order; the order type column takes width 7 and the other widths stay the same.
		if (withOrderTypeColumn) {
			return new int[]{16, 16, 7, 16, 7, 7, 10};
		}
		else {
			return new int[]{16, 16, 16, 7, 7, 10};
		}
	}


	@Override
	protected final void printTableHeader(BLTable<?> table,
			boolean withOrderTypeColumn) throws PDFException {
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.recipient"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), FONT);
		if (withOrderTypeColumn) table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.orderType"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.purpose"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.previousExecutionDate"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.nextExecutionDate"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.amount"), FONT);
	}


	@Override
	protected final void printPayment(BLTable<?> table, PeriodicPayment payment,
			boolean withOrderTypeColumn) throws PDFException {
		table.addCell(payment.getRecipient(), FONT);
		table.addCell(getRecipientAccountRepresentation(payment), FONT);
		if (withOrderTypeColumn) table.addCell(getPaymentOrderType(payment), FONT);
		table.addCell(payment.getPurpose(), FONT);
		if (payment.getPreviousExecutionDate() != null) {
			table.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(payment.getPreviousExecutionDate()), FONT);
		}
		else {
			table.addCell("", FONT);
		}
		if (payment.getNextExecutionDate() != null) {
			table.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(payment.getNextExecutionDate()), FONT);
		}
		else {
			table.addCell("", FONT);
		}
		// A hidden salary amount still adds an empty cell, so the row keeps one cell per column.
		if (!displaySalaries && isSalaryPayment(payment)) {
			table.addCell("");
		}
		else {
			// Alignment is switched to right only for the amount cell and set back to left before
			// the next cell is added.
			table.setHorizontalAlignment(Alignment.ALIGN_RIGHT);
			table.addCell(PaymentUtils.formatAmount(payment.getAmount(), Currency.getInstance(payment.getAmountCurrency()), locale), FONT);
			table.setHorizontalAlignment(Alignment.ALIGN_LEFT);
		}
	}


	// ######################## Implementation (Abstract) Table Payment Printer Methods ########################
	
	@Override
	protected final String getDocumentTitle() {
		return BankingApiMessages.getString(locale, "GeneralMessages.periodicPayments");
	}
	
	@Override
	protected final String getTempFilePrefix() {
		// Uses the same localized text as the document title.
		return BankingApiMessages.getString(locale, "GeneralMessages.periodicPayments");
	}
	
	@Override
	protected final String getPaymentOrderType(PeriodicPayment payment) {
		return payment.getOrderTypeOrFileType();
	}

	@Override
	protected final String getPaymentBankName(PeriodicPayment payment) {
		return payment.getBank().getDisplayName();
	}

	@Override
	protected final  String getPaymentAccountRepresentation(PeriodicPayment payment) {
		if (payment.getAccount() != null) {
			StringBuilder sb = new StringBuilder(payment.getAccount().getName());
			
			// The IBAN is appended in parentheses, with no space, only when the preference flag is
			// set and the IBAN is non-empty, so account Main with IBAN X1 gives "Main(X1)"; this
			// label is also the grouping key.
			if (usePrefAccountNameAndIban && payment.getAccount().getIban() != null && !payment.getAccount().getIban().isEmpty()) {
				sb.append("(").append(payment.getAccount().getIban()).append(")");
			}
			return sb.toString();
		}
		else return "";
	}
	
	@Override
	protected BigDecimal getPaymentAmount(PeriodicPayment payment) {
		// Passes the salary flag on, so the superclass overload decides what amount to return for
		// salary payments.
		return getPaymentAmount(payment.getAmount(), isSalaryPayment(payment));
	}
	
	@Override
	protected final Currency getPaymentAmountCurrency(PeriodicPayment payment) {
		return Currency.getInstance(payment.getAmountCurrency());
	}
}
