package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.SignedPayment;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class supports printing an overview with signed payments.
 */
public abstract class SignedPaymentsTableOverviewPrinter extends AbstractTableOverviewPrinter<SignedPayment> {

	public SignedPaymentsTableOverviewPrinter(User user, Locale locale, BLLogger blLogger) {
		super(user, locale, blLogger, Util.printLogo(user));
	}

	public SignedPaymentsTableOverviewPrinter(User user, Locale locale, BLLogger logger, boolean addLogo) {
		super(user, locale, logger, addLogo);
	}

	/**
	 * Support grouping by bank name and order number.
	 * 
	 * @param payments The payments.
	 * @return Keys of resulting Map: BankName and order type, OrderID, e.g. <i>Musterbank Überweisung 1232264426830653</i><br/>
	 *         Keys of resulting inner Map: Account name
	 */
	@Override
	protected final Map<String, Map<String, List<SignedPayment>>> groupPayments(List<SignedPayment> payments) {
		Map<String, Map<String, List<SignedPayment>>> result = new TreeMap<String, Map<String, List<SignedPayment>>>();
		for (SignedPayment signedPayment : payments) {
			// The outer key joins bank display name, original send type and order number with
			// single spaces; the outer TreeMap sorts groups by that string, so the bank name
			// decides the order of orders first.
			String sendKey = new StringBuilder(signedPayment.getSend().getBank().getDisplayName()).append(' ').append(
					signedPayment.getSend().getOriginalSendType()).append(' ').append(signedPayment.getSend().getOrderNumber()).toString();
			Map<String, List<SignedPayment>> sendMap = result.get(sendKey);
			if (sendMap == null) {
				sendMap = new TreeMap<String, List<SignedPayment>>();
				result.put(sendKey, sendMap);
			}
			// Payments without an account are grouped under the empty name, which the inner
			// TreeMap sorts before every other account name.
			String name = "";
			if (signedPayment.getAccount() != null) {
				name = signedPayment.getAccount().getName(); // group by account name
			}
			List<SignedPayment> paymentList = sendMap.get(name);
			if (paymentList == null) {
				paymentList = new ArrayList<SignedPayment>();
				sendMap.put(name, paymentList);
			}
			paymentList.add(signedPayment);
		}
		return result;
	}

	/**
	 * Create the column widths for the overview table.
	 * 
	 * @param withOrderTypeColumn If the order type column should be included into the widths.
	 * @return The overview table column widths.
	 */
	@Override
	protected int[] getTableColumnsWidths(boolean withOrderTypeColumn) {
		// Both arrays must have as many entries as printTableHeader and printPayment add cells for
		// the same flag: eight with the order type column, six without.
		if (withOrderTypeColumn) {
			return new int[] { 13, 12, 12, 12, 9, 15, 7, 8 };
		} else {
			return new int[] { 15, 15, 10, 17, 7, 12 };
		}
	}

	/**
	 * Add the table headers.
	 * 
	 * @param table The table.
	 * @param withOrderTypeColumn If a column for the order type should be added.
	 * @throws PDFException In case of errors.
	 */
	@Override
	protected void printTableHeader(BLTable<?> table, boolean withOrderTypeColumn) throws PDFException {
		// define table headers
		if (withOrderTypeColumn) {
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), FONT);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.order"), FONT);
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.state"), FONT);
		}
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.recipient"), FONT);
		// Without the order type column an account column follows the recipient; with it the
		// account is already the first column.
		if (!withOrderTypeColumn) {
			table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.account"), FONT);
		}
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.refNumberPayment"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.purpose"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.date"), FONT);
		table.addCell(BankingApiMessages.getString(locale, "GeneralMessages.amount"), FONT);
	}

	/**
	 * Add the payment data to the overview table.
	 * 
	 * @param table The table.
	 * @param payment The payment to add.
	 * @param withOrderTypeColumn If a column for the order type should be added.
	 * @throws PDFException In case of errors.
	 */
	@Override
	protected void printPayment(BLTable<?> table, SignedPayment payment, boolean withOrderTypeColumn) throws PDFException {
		// Cells are added in the same order as in printTableHeader; the eight or six cells per
		// payment fill one row.
		if (withOrderTypeColumn) {
			// account
			table.addCell(getPaymentAccountRepresentation(payment), FONT);
			// order type
			table.addCell(getPaymentOrderType(payment), FONT);
			// order state
			table.addCell(getOrderState(payment), FONT);
		}
		// recipient
		table.addCell(payment.getRecipient(), FONT);
		// recipient account
		if (!withOrderTypeColumn) {
			// This column is the recipient account, although its header is the same account label
			// used for the first column in the other layout.
			table.addCell(getRecipientAccountRepresentation(payment), FONT);
		}
		// reference
		table.addCell(payment.getReference(), FONT);
		// purpose
		table.addCell(payment.getPurpose(), FONT);
		// date
		if (payment.getExecutionDate() != null) {
			table.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(payment.getExecutionDate()), FONT);
		} else {
			table.addCell("", FONT);
		}
		// amount
		if (displaySalaries || !isSalaryPayment(payment)) {
			// Alignment is switched back to left right after the amount so later cells of the
			// table are not affected.
			table.setHorizontalAlignment(Alignment.ALIGN_RIGHT);
			table.addCell(PaymentUtils.formatAmount(payment.getAmount(), Currency.getInstance(payment.getAmountCurrency()), locale), FONT);
			table.setHorizontalAlignment(Alignment.ALIGN_LEFT);
		} else { // do not display salaries
			table.addCell("", FONT);
		}
	}

	@Override
	protected String getDocumentTitle() {
		return BankingApiMessages.getString(locale, "GeneralMessages.signedPayments");
	}

	@Override
	protected String getTempFilePrefix() {
		// The localized document title also serves as the temporary file prefix.
		return BankingApiMessages.getString(locale, "GeneralMessages.signedPayments");
	}

	@Override
	protected String getPaymentBankName(SignedPayment payment) {
		return payment.getSend().getBank().getDisplayName();
	}

	@Override
	protected String getPaymentAccountRepresentation(SignedPayment payment) {
		if (payment.getAccount() != null) {
			StringBuilder sb = new StringBuilder(payment.getAccount().getName());
			// The IBAN is appended in parentheses directly after the name, with no space, and only
			// if it is set and not empty.
			if (usePrefAccountNameAndIban && payment.getAccount().getIban() != null && !payment.getAccount().getIban().isEmpty()) {
				sb.append("(").append(payment.getAccount().getIban()).append(")");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	@Override
	protected BigDecimal getPaymentAmount(SignedPayment payment) {
		return getPaymentAmount(payment.getAmount(), payment.isSalaryPayment());
	}

	@Override
	protected Currency getPaymentAmountCurrency(SignedPayment payment) {
		return Currency.getInstance(payment.getAmountCurrency());
	}

	@Override
	protected boolean isSalaryPayment(SignedPayment payment) {
		return payment.isSalaryPayment();
	}
}
