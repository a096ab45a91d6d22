/*
 * Shared base for payment printers that fill PDF tables with localized labels and formatted
 * values. Each label method looks up a fixed key through PaymentPrinterMessages, using the locale
 * given at construction. Several label methods take an isCredit flag that picks between the credit
 * and the debit wording. The cell helpers write into a BLTable and add empty cells where a value
 * is missing, so the columns stay aligned. The header helper changes the table's default cell
 * settings and resets them afterwards, and bank names come from an optional BankInfoCache with a
 * localized fallback.
 */
package de.garvovio.format.printer;

import de.garvovio.account.BankInfo;
import de.garvovio.account.BankInfoCache;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;

import java.awt.Color;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class BasePaymentPrinter {

	protected static final Color GREY = new Color(200, 200, 200);
	protected static final BLFont FONT = BLFont.FONT_NORMAL;
	protected static final BLFont BOLD_FONT = BLFont.FONT_BOLD;

	/**
	 * Used for every label lookup and every date format; fixed for the printer's lifetime.
	 */
	protected final Locale locale;

	protected BasePaymentPrinter(Locale l) {
		locale = l;
	}

	// -- Translations ----------------------------------------------------------
	protected final String getTextOriginatorData(boolean isCredit) {
		// A credit labels this block as originator data and any other order as payee data; the
		// recipient and date labels below switch on the same flag.
		if (isCredit) {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.originatorData");
		} else {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.payeeData");
		}
	}

	protected final String getTextRecipientData(boolean isCredit) {
		if (isCredit) {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.recipientData");
		} else {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.payerData");
		}
	}

	protected final String getTextName() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.name");
	}

	protected final String getTextIban() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.iban");
	}

	protected final String getTextAccountNumber() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.accountNumber");
	}

	protected final String getTextBic() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.bic");
	}

	protected final String getTextBlz() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.blz");
	}

	protected final String getTextPaymentData() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.paymentData");
	}

	protected final String getTextOrderData() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderData");
	}

	protected final String getTextAmount() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.amount");
	}

	protected final String getTextExecutionDate(boolean isCredit) {
		if (isCredit) {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.executionDate");
		} else {
			return PaymentPrinterMessages.getString(locale, "PaymentPrinter.paymentDate");
		}
	}

	protected final String getTextOrderType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderType");
	}

	protected final String getTextBTF() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.btf");
	}

	protected final String getTextOrderNumber() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderNumber");
	}

	protected final String getTextMsgId() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.msgId");
	}

	protected final String getTextPmtInfId() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.pmtInfId");
	}

	protected final String getTextSendTime() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.sendTime");
	}

	protected final String getTextState() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.state");
	}

	protected final String getTextReference() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.reference");
	}

	protected final String getTextPurpose() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.purpose");
	}

	protected final String getTextStreet() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.street");
	}

	protected final String getTextTown() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.town");
	}

	protected final String getTextFederalState() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.federalState");
	}

	protected final String getTextCountry() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.country");
	}

	protected final String getTextBank() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.bank");
	}

	protected final String getTextCompanyNumber() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.companyNumber");
	}

	protected final String getTextContact() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.contact");
	}

	protected final String getTextCustomerNumber() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.customerNumber");
	}

	/**
	 * The currency is passed as the only message argument, so the resource text places it into its
	 * placeholder; a missing key still yields the marked key text.
	 */
	protected final String getTextCounterValuePayment(String currency) {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.counterValuePayment", currency);
	}

	protected final String getTextPaymentType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.paymentType");
	}

	protected final String getTextOrderComment() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderComment");
	}

	protected final String getTextFeeAccount() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.feeAccount");
	}

	protected final String getTextFeeType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.feeType");
	}

	protected final String getTextInstructionCode1() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.instrCode1");
	}

	protected final String getTextInstructionCode2() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.instrCode2");
	}

	protected final String getTextInstructionCode3() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.instrCode3");
	}

	protected final String getTextInstructionCode4() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.instrCode4");
	}

	protected final String getTextInstructions() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.instructions");
	}

	protected final String getTextIntermediaryInstitution() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.intermediaryInstitution");
	}

	protected final String getTextMessages() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.messages");
	}

	protected final String getTextMessageDescription() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.messageDescription");
	}

	protected final String getTextType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.type");
	}

	protected final String getTextCapitalType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.capitalType");
	}

	protected final String getTextTransitType() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.transitType");
	}

	protected final String getTextTextKey() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.textKey");
	}

	protected final String getTextCurrency() {
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.currency");
	}

	// -- Formatierte Ausgaben --------------------------------------------------

	protected final void addEmptyCell(BLTable<?> table) throws PDFException {
		table.addCell("", FONT);
	}

	/**
	 * A count of zero or less adds no cells.
	 */
	protected final void addEmptyCells(BLTable<?> t, int nbrOfCells) throws PDFException {
		for (int i = 0; i < nbrOfCells; i++) {
			t.addCell("", FONT);
		}
	}

	protected final void printDate(BLTable<?> t, Date date) throws PDFException {
		// A null date still takes a cell, so the cells that follow stay in their columns.
		if (date != null) {
			t.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date), FONT);
		} else {
			addEmptyCell(t);
		}
	}

	protected final void printDateTime(BLTable<?> t, Date date) throws PDFException {
		if (date != null) {
			// Medium date style with a short time, both in the printer's locale.
			t.addCell(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date), FONT);
		} else {
			addEmptyCell(t);
		}
	}

	protected final void printHeaderLine(BLTable<?> t, String headerText) throws PDFException {
		t.setDefaultPaddingTop(3f);
		t.setDefaultPaddingBottom(6f);
		t.setBackgroundColor(GREY);
		// Spanning every column makes the header a single full-width row.
		t.setDefaultColspan(t.getColumnCount());
		t.addCell(headerText, BOLD_FONT);
		// Restores the table defaults so the grey background, the paddings and the wide colspan do
		// not apply to cells added after the header.
		t.resetDefaults();
	}

	protected final void addLineWithoutLabel(BLTable<?> t, String content) throws PDFException {
		// Null or empty content adds nothing at all, not even the blank label cell.
		if ((content != null) && (content.length() > 0)) {
			addEmptyCell(t);
			// The blank label cell plus this three-column cell make up four columns.
			t.setDefaultColspan(3);
			t.addCell(content, FONT);
			// Back to one column, so later label and value cells line up again.
			t.setDefaultColspan(1);
		}
	}

	public final void printOrderInfo(BLTable<?> table, Timestamp sent, String orderTypeOrFileType, String orderNumber, String sender, String bankDisplayName, String refNumber) throws PDFException {
		// The message goes into one cell across four columns; the colspan stays at 4 after this
		// method returns.
		table.setDefaultColspan(4);
		String msg;
		// With a reference number the six-argument message is used, which places the reference
		// after the order number. Without one the five-argument message leaves it out; for
		// example, refNumber "" takes the orderInfo branch.
		if ((refNumber != null) && (refNumber.length() > 0)) {
			msg = PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderInfoWithRef", sent, orderTypeOrFileType, orderNumber, refNumber, sender, bankDisplayName);
		} else {
			msg = PaymentPrinterMessages.getString(locale, "PaymentPrinter.orderInfo", sent, orderTypeOrFileType, orderNumber, sender, bankDisplayName);
		}
		table.addCell(msg, FONT);
	}

	// -- Utility Methoden ------------------------------------------------------
	protected String translateCountry(String isoCode) {
		// TODO: nur Default-Implementierung
		return isoCode;
	}

	/**
	 * Looks the bank code up in the cache only when a cache is given.
	 */
	protected String getBankNameFromBlz(String blz, BankInfoCache bankInfoCache) {
		if (bankInfoCache != null) {
			BankInfo info = bankInfoCache.findByBankCode(blz);
			if (info != null) {
				return info.getName();
			}
		}
		// Reached when there is no cache or no entry matches the code.
		return PaymentPrinterMessages.getString(locale, "PaymentPrinter.unknown");
	}

}
