/*
 * Renders one MT101 payment as a four-column table of label/value pairs and adds it to the given
 * PDF document, with the originator in the left half of each row and the recipient in the right.
 * printPayment first adds fixed rows. It then places the variable-length lists from
 * getOriginatorData and getRecipientData side by side, filling the shorter side with empty cells.
 * Both helper lists are flat label/value pairs: each even index is a label and the next index is
 * its value.
 */
package de.garvovio.banking.mt101.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.payments.api.BankingPaymentPrinter;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.PaymentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Handles printing of MT101 payments.
 *
 */
public class MT101PaymentPrinter extends BankingPaymentPrinter {
    
	
	/**
	 * Create a new instance of
	 * {@link MT101PaymentPrinter}.
	 * 
	 * @param locale
	 *            The locale to use.
	 */
	public MT101PaymentPrinter(Locale locale) {
		super(locale);
	}

    /**
     * Cells fill rows left to right, so each block must add whole pairs in the right order to keep
     * labels beside their values. The widths 17/33/17/33 give two label/value pairs per row.
     */
    public void printPayment(BLDocument document, Send send, MT101PaymentData payment, String reference) throws PDFException {
        BLTable<?> t = PDFCreator.getInstance().createTable(4);
        t.setBorder(BLBorder.NO_BORDER);
        t.setWidth(100.0f);
        t.setWidths(new int[] { 17, 33, 17, 33 });
        String headerText = MT101ApiMessages.getString(locale, "printer.mt101payment");
        printHeaderLine(t, headerText);
        // Order details are only printed when a send record is present.
        if (send != null)
            printOrderInfo(this, t, send, reference);
        // A colspan of 2 lets the two section headings each take half a row.
        t.setDefaultColspan(2);
        t.addCell(getTextOriginatorData(true), BOLD_FONT);
        t.addCell(getTextRecipientData(true), BOLD_FONT);
        t.setDefaultColspan(1);
        String textName = getTextName();
        t.addCell(textName, FONT);
        t.addCell(payment.getOriginatorName(), FONT);
        t.addCell(textName, FONT);
        t.addCell(payment.getRecipientName(), FONT);
        String textIban = getTextAccountNumber();
        t.addCell(textIban, FONT);
        // A valid IBAN is shown formatted; any other account value is printed unchanged.
        if (IbanUtil.checkIban(payment.getOriginatorAccount())) {
            t.addCell(IbanUtil.formatIBAN(payment.getOriginatorAccount()), FONT);
        }
        else {
            t.addCell(payment.getOriginatorAccount(), FONT);
        }
        t.addCell(textIban, FONT);
        if (IbanUtil.checkIban(payment.getRecipientAccount())) {
            t.addCell(IbanUtil.formatIBAN(payment.getRecipientAccount()), FONT);
        }
        else {
            t.addCell(payment.getRecipientAccount(), FONT);
        }
        t.addCell(getTextBic(), FONT);
        t.addCell(payment.getOriginatorBic(), FONT);
        t.addCell(getTextBlz(), FONT);
        t.addCell(payment.getRecipientBankCode(), FONT);
        // print additional originator/recipient data
        List<String> oData = getOriginatorData(payment);
        List<String> rData = getRecipientData(payment);
        // max becomes the shorter list's size, and originatorHasMoreLines is only set when the
        // recipient list is strictly shorter. Example: with an originator list of 6 and a
        // recipient list of 2, max is 2. One shared row is printed, then the originator loop
        // prints indexes 2 to 5 with two empty cells on the right. With equal sizes the else loop
        // starts at the end and adds nothing.
        boolean originatorHasMoreLines = false;
        int i = 0;
        int max = oData.size();
        if (rData.size() < max) {
            max = rData.size();
            originatorHasMoreLines = true;
        }
        // Stepping by 2 and reading i + 1 depends on both lists having even length, which the
        // helpers ensure.
        for (i = 0; i < max; i += 2) {
            t.addCell(oData.get(i));
            t.addCell(oData.get(i + 1));
            t.addCell(rData.get(i));
            t.addCell(rData.get(i + 1));
        }
        if (originatorHasMoreLines) {
            for (; i < oData.size(); i += 2) {
                t.addCell(oData.get(i));
                t.addCell(oData.get(i + 1));
                addEmptyCells(t, 2);
            }
        }
        else {
            for (; i < rData.size(); i += 2) {
                addEmptyCells(t, 2);
                t.addCell(rData.get(i));
                t.addCell(rData.get(i + 1));
            }
        }
        // A colspan of 4 makes the spacer and the payment heading span the full row.
        t.setDefaultColspan(4);
        addEmptyCell(t);
        t.addCell(getTextPaymentData(), BOLD_FONT);
        t.setDefaultColspan(1);
        t.addCell(getTextAmount(), FONT);
        t.addCell(PaymentUtils.formatAmount(payment.getAmount(), payment.getCurrency(), locale), FONT);
        t.addCell(getTextExecutionDate(true), FONT);
        // If the execution date cannot be parsed, d stays null and printDate receives null.
        Date d = null;
        try {
            d = payment.getExecutionDateAsDate();
        }
        catch (Exception e) {
            // nothing
        }
        printDate(t, d);
        t.addCell(getTextCurrency());
        t.addCell(payment.getCurrency().getCurrencyCode());
        // With a fee type, it pairs with the currency and the reference starts a new half. Without
        // one, two empty cells are added after the reference instead. Either way, the purpose pair
        // ends up in the same half of its row.
        boolean pruposeLeft = false;
        if (payment.getFeeType() != null && !payment.getFeeType().isEmpty()) {
            t.addCell(getTextFeeType(), FONT);
            t.addCell(payment.getFeeType(), FONT);
            pruposeLeft = true;
        }
        t.addCell(getTextReference(), FONT);
        t.addCell(payment.getTransactionReference(), FONT);
        if (!pruposeLeft)
            addEmptyCells(t, 2);
        t.addCell(getTextPurpose(), FONT);
        t.addCell(payment.getPurpose(), FONT);
        // Each further purpose line is preceded by two empty cells and an empty label, so it lines
        // up under the first purpose value.
        addEmptyCells(t, 2);
        t.addCell("", FONT);
        t.addCell(payment.getPurpose2(), FONT);
        addEmptyCells(t, 2);
        t.addCell("", FONT);
        t.addCell(payment.getPurpose3(), FONT);
        addEmptyCells(t, 2);
        t.addCell("", FONT);
        t.addCell(payment.getPurpose4(), FONT);
        document.addTable(t);
    }

    
    /**
     * Returns an empty list for a null payment. The intermediary code is skipped when blank after
     * trimming, but address fields are only skipped when null or empty.
     */
    private List<String> getRecipientData(MT101PaymentData payment) {
        List<String> list = new ArrayList<String>();
        if (payment == null)
            return list;
        // intermediary institution
        String intermediary = payment.getIntermediaryBankCode();
        if (intermediary != null && intermediary.trim().length() > 0) {
            list.add(getTextIntermediaryInstitution());
            list.add(payment.getIntermediaryBankCode());
        }
        boolean name2Present = payment.getRecipientName2() != null && !payment.getRecipientName2().isEmpty();
        boolean streetPresent = payment.getRecipientStreet() != null && !payment.getRecipientStreet().isEmpty();
        boolean townPresent = payment.getRecipientTown() != null && !payment.getRecipientTown().isEmpty();

        // Only the first present address line carries the address label; later lines get "" as
        // their label. Example: with name2 and town present, the list is [address, name2, "",
        // town].
        if (name2Present || streetPresent || townPresent) {
            list.add(BankingApiMessages.getString(locale, "GeneralMessages.address"));
            if (name2Present) {
                list.add(payment.getRecipientName2());
                if (streetPresent || townPresent) {
                    list.add("");
                }
            }
            if (streetPresent) {
                list.add(payment.getRecipientStreet());
                if (townPresent) {
                    list.add("");
                }
            }
            if (townPresent) {
                list.add(payment.getRecipientTown());
            }
        }
        return list;
    }
    
    /**
     * Same pair layout as getRecipientData, but it starts with the sending and receiving institute
     * BICs, each added only when non-empty.
     */
    private List<String> getOriginatorData(MT101PaymentData payment) {
        List<String> list = new ArrayList<>();
        if (payment == null)
            return list;
        // Sender and receiver bic
        if (payment.getSenderBic() != null && !payment.getSenderBic().isEmpty()) {
            list.add(BankingApiMessages.getString(locale, "GeneralMessages.sendingInstitute"));
            list.add(payment.getSenderBic());
        }
        if (payment.getReceiverBic() != null && !payment.getReceiverBic().isEmpty()) {
            list.add(BankingApiMessages.getString(locale, "GeneralMessages.receivingInstitute"));
            list.add(payment.getReceiverBic());
        }

        boolean name2Present = payment.getOriginatorName2() != null && !payment.getOriginatorName2().isEmpty();
        boolean streetPresent = payment.getOriginatorStreet() != null && !payment.getOriginatorStreet().isEmpty();
        boolean townPresent = payment.getOriginatorTown() != null && !payment.getOriginatorTown().isEmpty();
        if (name2Present || streetPresent || townPresent) {
            list.add(BankingApiMessages.getString(locale, "GeneralMessages.address"));
            if (name2Present) {
                list.add(payment.getOriginatorName2());
                if (streetPresent || townPresent) {
                    list.add("");
                }
            }
            if (streetPresent) {
                list.add(payment.getOriginatorStreet());
                if (townPresent) {
                    list.add("");
                }
            }
            if (townPresent) {
                list.add(payment.getOriginatorTown());
            }
        }
        return list;
    }
}
