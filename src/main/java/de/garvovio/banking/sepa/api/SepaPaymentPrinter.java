/*
 * Renders one SEPA credit transfer or direct debit as a four-column PDF table and appends it to a
 * document. Each row holds a label/value pair for the originator side and a label/value pair for
 * the recipient side. The public overloads all delegate to the private printPayment. That method
 * derives credit, relay, foreign and cheque flags from the payment and uses them to pick the
 * header and the optional rows. It then adds sections in a fixed order: header, order info,
 * parties, mandate, VOP result, addresses, payment data and order data. getAddressTableCells
 * flattens an address into label/value pairs so that the two address columns can be filled row by
 * row.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.core.GeneralTexts;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.payments.api.BankingPaymentPrinter;
import de.garvovio.banking.transfer.api.SendUtil;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.ChequeInstructionData;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.RejectedSEPAOrder;
import de.garvovio.format.sepa.SEPALocalInstrument;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAServiceLevel;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class prints SEPA payment data into a PDF document.
 * 
 */
public final class SepaPaymentPrinter extends BankingPaymentPrinter {
    private final String orderType;

    /**
     * Creates a new printer that prints the payment data in the specified locale.
     * 
     * @param locale Locale to print payment.
     * @param orderType The order type.
     */
    public SepaPaymentPrinter(Locale locale, String orderType) {
        // The base printer keeps this locale; every label lookup and every date and amount format
        // below uses the inherited locale field.
        super(locale);
        this.orderType = orderType;
    }

    /**
     * Prints the parameter data in the locale specified in constructor.
     * 
     * @param document Document to write to.
     * @param signedPayment Signed payment to get order data from (may be null). Use
     * <code>printPayment(BLDocument, Send, SEPAPaymentData, String)</code> instead, if payment was not signed.
     * @param payment Payment to print.
     * @param reference A reference information.
     */
    @Deprecated
    public void printPayment(BLDocument document, SignedPayment signedPayment, SEPAPaymentData payment, String reference) throws PDFException {
        // Delegates with printSalaries set to true, so salary amounts are always printed through
        // this deprecated entry point.
        printPayment(document, signedPayment, payment, reference, true);
    }

    /**
     * Prints the parameter data in the locale specified in constructor.
     * 
     * @param document Document to write to.
     * @param signedPayment Signed payment to get order data from (may be null). Use
     * <code>printPayment(BLDocument, Send, SEPAPaymentData, String)</code> instead, if payment was not signed.
     * @param payment Payment to print.
     * @param reference A reference information.
     * @param printSalaries Indicates whether salaries should be included in printed document.
     */
    public void printPayment(BLDocument document, SignedPayment signedPayment, SEPAPaymentData payment, String reference, boolean printSalaries) throws PDFException {
        // For a signed payment, the order data comes from its Send, and the signed payment is
        // passed on so VOP status, PmtInfId, state, rejection reason and booking can be printed.
        // Otherwise both are null, and the order data section is skipped.
        if (signedPayment != null) {
            printPayment(document, signedPayment.getSend(), signedPayment, payment, reference, printSalaries);
        } else {
            printPayment(document, null, null, payment, reference, printSalaries);
        }
    }

    /**
     * Prints the parameter data in the locale specified in constructor.
     * 
     * @param document Document to write to.
     * @param send Order data (may be null).
     * @param payment Payment to print.
     * @param reference A reference information.
     */
    @Deprecated
    public void printPayment(BLDocument document, Send send, SEPAPaymentData payment, String reference) throws PDFException {
        // No signed payment is available here, so VOP, rejection and booking rows never appear,
        // and salaries are always printed.
        printPayment(document, send, null, payment, reference, true);
    }

    /**
     * Prints the parameter data in the locale specified in constructor.
     * 
     * @param document Document to write to.
     * @param send Order data (may be null).
     * @param signedPayment Signed payment containing VOP status data (may be null).
     * @param payment Payment to print.
     * @param reference A reference information.
     * @param printSalaries Indicates whether salaries should be included in printed document.
     */
    private void printPayment(BLDocument document, Send send, SignedPayment signedPayment, SEPAPaymentData payment, String reference, boolean printSalaries)
            throws PDFException {
        // The widths 17/33/17/33 add up to 100 percent: label and value for the originator, then
        // label and value for the recipient. Cells flow left to right with the current default
        // colspan, so every section must add a multiple of four columns. Otherwise later rows
        // shift, which is why the empty padding cells below exist.
        BLTable<?> t = PDFCreator.getInstance().createTable(4);
        t.setBorder(BLBorder.NO_BORDER);
        t.setWidth(100);
        t.setWidths(new int[] { 17, 33, 17, 33 });

        boolean isCredit = payment.isCredit();
        boolean isRelay = payment.isRelayPayment();
        // Any service level other than exactly the SEPA enum name counts as foreign, including a
        // null or URGP level. Relay payments are always foreign.
        boolean isForeign = isRelay || payment.isForeignPayment() || !SEPAServiceLevel.SEPA.name().equals(payment.getServiceLevel());
        boolean isCheque = payment.isChequePayment();

        String headerText;
        // The checks are ordered: an URGP service level wins over the instant flag, and cheque
        // wins over relay and foreign. For example, a foreign cheque payment gets the cheque
        // header.
        if (isCredit) {
            if (GeneralSEPAExtractor.URGP.equals(payment.getServiceLevel())) {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.expressTransfer", "SEPA");
            } else if (payment.isInstantPayment()) {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.instantTransfer", "SEPA");
            } else if (isCheque) {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.chequePaymentXML");
            } else if (isRelay) {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalRelayTransfer", "SEPA");
            } else if (isForeign) {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfer", "XML");
            } else {
                headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfer", "SEPA");
            }
        } else if (SEPALocalInstrument.B2B.name().equals(payment.getDebitType())) {
            headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.b2bDirectDebit", "SEPA");
        } else {
            headerText = BankingApiMessages.getString(locale, "PaymentTypeUtil.coreDirectDebit", "SEPA");
        }
        printHeaderLine(t, headerText);

        if (send != null) {
            printOrderInfo(this, t, send, reference);
        }

        // A colspan of 2 lets each section heading cover one label/value half of the row.
        t.setDefaultColspan(2);
        t.addCell(getTextOriginatorData(isCredit), BOLD_FONT);
        t.addCell(getTextRecipientData(isCredit), BOLD_FONT);

        t.setDefaultColspan(1);
        String textName = getTextName();
        t.addCell(textName, FONT);
        t.addCell(payment.getOriginator(), FONT);
        t.addCell(textName, FONT);
        t.addCell(payment.getRecipient(), FONT);

        String textIban = getTextIban();
        t.addCell(textIban, FONT);
        t.addCell(IbanUtil.formatIBAN(payment.getOriginatorIban()), FONT);
        // A cheque has no recipient account, so two blank cells keep the originator cells aligned
        // and the row complete.
        if (!isCheque) {
            // For a foreign payment, the recipient account may not be an IBAN, so a broader
            // account number/IBAN label is used.
            if (isForeign) {
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.accountNumberIban"), FONT);
            } else {
                t.addCell(textIban, FONT);
            }
            t.addCell(IbanUtil.formatIBAN(payment.getRecipientIban()), FONT);
        } else {
            addEmptyCells(t, 2);
        }

        String textBic = getTextBic();
        t.addCell(textBic, FONT);
        t.addCell(payment.getOriginatorBic(), FONT);
        if (!isCheque) {
            if (isForeign) {
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.bankCodeBic"), FONT);
            } else {
                t.addCell(textBic, FONT);
            }
            t.addCell(payment.getRecipientBic(), FONT);
        } else {
            addEmptyCells(t, 2);
        }

        // With a clearing system ID, one row shows the sending institute (relay) or blanks on the
        // left, and the clearing system on the right. Without an ID, only a relay payment adds a
        // row: sending institute on the left, blanks on the right. A non-relay foreign payment
        // without an ID adds nothing.
        if (isForeign && !isCheque) {
            String s = StringUtils.checkNullAndTrim(payment.getRecipientClearingSystemId());
            if (s.length() > 0) {
                if (isRelay) {
                    t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sendingInstitute"), FONT);
                    t.addCell(payment.getForwardingAgentBic(), FONT);
                } else {
                    addEmptyCells(t, 2);
                }
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.clearingSystem"), FONT);
                t.addCell(payment.getRecipientClearingSystemId(), FONT);
            } else if (isRelay) {
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sendingInstitute"), FONT);
                t.addCell(payment.getForwardingAgentBic(), FONT);
                addEmptyCells(t, 2);
            }
        }

        // Mandate details for direct debits: creditor ID and mandate reference share one row. Sign
        // date and sequence type then sit in the right half of two further rows, with a blank left
        // half.
        if (!isCredit) {
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.creditorId"), FONT);
            t.addCell(payment.getCreditorId(), FONT);
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.mandateReference"), FONT);
            t.addCell(payment.getMandateId(), FONT);
            addEmptyCell(t);
            addEmptyCell(t);
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.mandateSignDate"), FONT);
            printDate(t, payment.getMandateSignDate());
            addEmptyCell(t);
            addEmptyCell(t);
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.sequenceType"), FONT);
            t.addCell(payment.getSequenceType(), FONT);
        }

        // The VOP result occupies the right half of its own row; the two blank cells fill the left
        // half.
        if (signedPayment != null && signedPayment.getVopSts() != null) {
            addEmptyCells(t, 2);
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.vopResult"), FONT);
            t.addCell(Util.getShortVopResultDescription(signedPayment.getVopSts(), locale), FONT);
        }

        // Two full blank rows (eight cells) set the address block apart, and the block is printed
        // only when at least one party has address data.
        if (payment.getOriginatorAddressData() != null || payment.getRecipientAddressData() != null) {
            addEmptyCells(t, 4);
            addEmptyCells(t, 4);
            List<String> originatorAddress = getAddressTableCells(payment.getOriginatorAddressData());
            List<String> recipientAddress = getAddressTableCells(payment.getRecipientAddressData());
            // The deliver-to address of a cheque is appended to the recipient column after a blank
            // spacer pair. The ultimate recipient label is paired with the deliver-to name,
            // followed by the address pairs.
            if (isCheque) {
                ChequeInstructionData chkData = payment.getChequeInstructionData();
                if (chkData != null) {
                    List<String> chequeAddress = getAddressTableCells(chkData.getDeliverToAddress());
                    if (!chequeAddress.isEmpty()) {
                        recipientAddress.add("");
                        recipientAddress.add("");
                        recipientAddress.add(BankingApiMessages.getString(locale, "GeneralMessages.ultimateRecipient"));
                        recipientAddress.add(chkData.getDeliverToName());
                        recipientAddress.addAll(chequeAddress);
                    }
                }
            } else if (isForeign) {
                // For foreign payments, the recipient bank address follows a spacer pair and a
                // heading pair with an empty value. The intermediary BIC is added as a
                // correspondent bank pair, with a spacer only if something precedes it.
                List<String> bankAddress = getAddressTableCells(payment.getRecipientBankAddressData());
                if (!bankAddress.isEmpty()) {
                    recipientAddress.add("");
                    recipientAddress.add("");
                    recipientAddress.add(BankingApiMessages.getString(locale, "GeneralMessages.bankAddress"));
                    recipientAddress.add("");
                    recipientAddress.addAll(bankAddress);
                }
                String s = StringUtils.checkNullAndTrim(payment.getIntermediaryBic());
                if (s.length() > 0) {
                    if (recipientAddress.size() > 0) {
                        recipientAddress.add("");
                        recipientAddress.add("");
                    }
                    recipientAddress.add(GeneralMessages.getInstance(locale).CORRESPONDENT_BANK);
                    recipientAddress.add(s);
                }
            }
            // Both lists always have even length because entries are added in pairs, so stepping
            // by 2 is safe. max is the shorter length. Example: originator 6 entries, recipient
            // 10. Three rows carry both sides, then the recipient loop adds two rows with a blank
            // left half. With equal lengths the flag stays false, and the remaining loop adds
            // nothing.
            boolean originatorHasMoreLines = false;
            int max = originatorAddress.size();
            if (recipientAddress.size() < max) {
                max = recipientAddress.size();
                originatorHasMoreLines = true;
            }
            int i = 0;
            for (; i < max; i += 2) {
                t.addCell(originatorAddress.get(i));
                t.addCell(originatorAddress.get(i + 1));
                t.addCell(recipientAddress.get(i));
                t.addCell(recipientAddress.get(i + 1));
            }
            if (originatorHasMoreLines) {
                for (; i < originatorAddress.size(); i += 2) {
                    t.addCell(originatorAddress.get(i));
                    t.addCell(originatorAddress.get(i + 1));
                    addEmptyCells(t, 2);
                }
            } else {
                for (; i < recipientAddress.size(); i += 2) {
                    addEmptyCells(t, 2);
                    t.addCell(recipientAddress.get(i));
                    t.addCell(recipientAddress.get(i + 1));
                }
            }
            addEmptyCells(t, 4);
            addEmptyCells(t, 4);
        }

        // A four-column empty cell is one blank full-width row, followed by a heading spanning the
        // full width.
        t.setDefaultColspan(4);
        addEmptyCell(t);
        t.addCell(getTextPaymentData(), BOLD_FONT);

        t.setDefaultColspan(1);
        t.addCell(getTextAmount(), FONT);
        // A salary payment (judged by category and purpose code) shows a blank amount when
        // printSalaries is false. The blank cell keeps the execution date in the right half.
        if (SEPAUtil.isSalaryPayment(payment.getPaymentCategory(), payment.getPurposeCode()) && !printSalaries) {
            addEmptyCell(t);
        } else {
            t.addCell(PaymentUtils.formatAmount(payment.getAmount(), payment.getCurrency(), locale), FONT);
        }

        // If the payment carries a time, a date-time is printed under the execution time label;
        // otherwise only the date is printed, with a label that depends on credit or debit.
        if (payment.hasExecutionTime()) {
            t.addCell(GeneralMessages.getInstance(locale).EXECUTION_TIME, FONT);
            printDateTime(t, payment.getExecutionDate());
        } else {
            t.addCell(getTextExecutionDate(payment.isCredit()), FONT);
            printDate(t, payment.getExecutionDate());
        }

        // For foreign payments, charge bearer and service level form one full row. Any instruction
        // for the debtor agent then gets a label plus a value spanning the remaining three
        // columns.
        if (isForeign) {
            String s = StringUtils.checkNullAndTrim(payment.getChargeBearer());
            t.addCell(getTextFeeType(), FONT);
            t.addCell(s, FONT);
            s = StringUtils.checkNullAndTrim(payment.getServiceLevel());
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.serviceLevel"), FONT);
            t.addCell(s, FONT);
            s = StringUtils.checkNullAndTrim(payment.getInstructionForDebtorAgent());
            if (s.length() > 0) {
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.instructionForBank"), FONT);
                t.setDefaultColspan(3);
                t.addCell(s, FONT);
            }
        } else if (isCheque) {
            // Cheque type and delivery method form one row, but only when cheque instruction data
            // exists.
            ChequeInstructionData chkData = payment.getChequeInstructionData();
            if (chkData != null) {
                String s = StringUtils.checkNullAndTrim(chkData.getChequeType());
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.chequeType"), FONT);
                t.addCell(s, FONT);
                s = StringUtils.checkNullAndTrim(chkData.getDeliveryMethod());
                t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.deliveryMethod"), FONT);
                t.addCell(s, FONT);
            }
        }
        // Resets the colspan, which may still be 3 after the instruction row above; otherwise the
        // following cells would be three columns wide.
        t.setDefaultColspan(1);
        String endToEndId = StringUtils.checkNullAndTrim(payment.getEndToEndId());
        // End-to-end IDs that are empty or start with "TempMessageId" are not printed. A printed
        // ID takes the left half, and two blank cells complete the row.
        if (endToEndId.length() > 0 && !endToEndId.startsWith("TempMessageId")) {
            t.addCell(GeneralMessages.getInstance(locale).END_TO_END_REFERENCE, FONT);
            t.addCell(endToEndId, FONT);
            addEmptyCells(t, 2);
        }
        // The purpose value spans three columns, so the label and the value fill exactly one row.
        t.addCell(getTextPurpose(), FONT);
        t.setDefaultColspan(3);
        t.addCell(payment.getPurpose(), FONT);

        // The order data section is printed only when a Send is available.
        if (send != null) {
            t.setDefaultColspan(4);
            addEmptyCell(t);
            t.addCell(getTextOrderData(), BOLD_FONT);

            t.setDefaultColspan(1);
            String sendType = send.getOriginalSendType();
            // The same send type value appears under the order type label when Util.isOrderType
            // accepts it, and under the BTF label otherwise.
            if (Util.isOrderType(sendType)) {
                t.addCell(getTextOrderType(), FONT);
                t.addCell(sendType, FONT);
            } else {
                t.addCell(getTextBTF(), FONT);
                t.addCell(sendType, FONT);
            }
            t.addCell(getTextOrderNumber(), FONT);
            t.addCell(send.getOrderNumber(), FONT);
            t.addCell(getTextMsgId(), FONT);
            t.addCell(send.getMsgId(), FONT);
            t.addCell(getTextPmtInfId(), FONT);
            // The PmtInfId stored with the signed payment takes precedence over the one in the
            // payment data.
            if (signedPayment != null) {
                t.addCell(signedPayment.getPmtInfId(), FONT);
            } else {
                t.addCell(payment.getPmtInfId(), FONT);
            }
            t.addCell(getTextSendTime(), FONT);
            // The send time uses a long date with a medium time in the printer locale.
            t.addCell(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, locale).format(send.getSent()), FONT);
            t.addCell(getTextState(), FONT);
            if (signedPayment != null) {
                // The state is derived from the signed payment when present; otherwise it comes
                // from the Send alone.
                t.addCell(SendUtil.getExtendedState(signedPayment, locale));
            } else {
                t.addCell(SendUtil.getExtendedState(send, locale));
            }

            // For a rejected payment with a non-empty reason, the description is built from the
            // reason info in the JVM default locale, not the printer locale. The additional info
            // is appended only if the description does not already contain it. The value spans
            // three columns, and the colspan is then reset.
            if (signedPayment != null && signedPayment.isRejected()) {
                String reason = signedPayment.getStatusReasonInfo();
                if (reason != null && reason.length() > 0) {
                    t.addCell(GeneralTexts.DEFAULT.REASON, FONT);
                    t.setDefaultColspan(3);
                    String description = RejectedSEPAOrder.getDescriptionFromTrxReasonInfo(reason, false, Locale.getDefault());
                    String additionalInfo = RejectedSEPAOrder.getAdditionalInfoFromTrxReasonInfo(reason);
                    if (additionalInfo != null && !description.contains(additionalInfo)) {
                        description = description + " " + additionalInfo;
                    }
                    t.addCell(description);
                    t.setDefaultColspan(1);
                }
            }

            // A booking adds booking date and value date as one row; the statement number pair is
            // added only when the statement supplies one to print.
            if (signedPayment != null && signedPayment.getBooking() != null) {
                CmBooking b = signedPayment.getBooking();
                t.addCell(GeneralMessages.getInstance(locale).BOOKING_DATE, FONT);
                printDate(t, b.getBookingDate());
                t.addCell(GeneralMessages.getInstance(locale).VALUE_DATE, FONT);
                printDate(t, b.getValueDate());
                CmStatement s = signedPayment.getBooking().getStatement();
                if (s.getStatementNumberToPrint() != null) {
                    t.addCell(GeneralMessages.getInstance(locale).ACCOUNT_STATEMENT, FONT);
                    t.addCell(s.getStatementNumberToPrint().toString(), FONT);
                }
            }
        }

        // The table is attached to the document only after all rows have been added.
        document.addTable(t);
    }

    /**
     * Returns a mutable, flat list that alternates label and value, so its size is always even;
     * callers append further pairs to it. A null address yields an empty list. Structured elements
     * are read by index in step with the element names, so both arrays must have matching order
     * and at least as many values as names. Only non-empty values produce a pair.
     */
    private List<String> getAddressTableCells(AddressData address) {
        ArrayList<String> list = new ArrayList<String>();
        if (address == null) {
            return list;
        }
        String[] elementNames = AddressData.getStructuredElementNames();
        String[] structuredElements = address.getStructuredElements();
        for (int i = 0; i < elementNames.length; i++) {
            if (structuredElements[i] != null && !structuredElements[i].isEmpty()) {
                list.add(AddressData.getDescription(elementNames[i], locale));
                list.add(structuredElements[i]);
            }
        }
        if (address.getCountryOfResidence() != null && !address.getCountryOfResidence().isEmpty()) {
            list.add(AddressData.getDescription("AddressData.countryOfResidence", locale));
            list.add(address.getCountryOfResidence());
        }
        boolean firstline = true;
        boolean hasStructuredLines = !list.isEmpty();
        // The first free-form address line is labelled "further infos" when structured pairs
        // precede it, and "address" otherwise. Later lines get an empty label, so each line still
        // forms a pair.
        for (String line : address.getAddressLines()) {
            if (firstline) {
                list.add(BankingApiMessages.getString(locale,
                        hasStructuredLines ? "GeneralMessages.callbackOrders.furtherInfos" : "GeneralMessages.address"));
                firstline = false;
            } else {
                list.add("");
            }
            list.add(line);
        }
        // The country is added only when the list already has entries, so an address with nothing
        // but a country yields an empty list. The trailing blank pair adds a spacer row after the
        // country.
        if (!list.isEmpty() && address.getCountry() != null && !address.getCountry().isEmpty()) {
            list.add(getTextCountry());
            list.add(address.getCountry());
            list.add("");
            list.add("");
        }
        return list;
    }
}
