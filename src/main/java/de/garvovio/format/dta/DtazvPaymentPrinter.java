/*
 * Renders DTAZV foreign payments into a PDF document, one block per transaction of a payment. For
 * each transaction, printPayment fills a four-column table and adds it to the document: order info
 * from the subclass, originator and recipient addresses, account and bank details, payment data,
 * fees and instruction codes. A three-column messages table follows only when the transaction
 * carries messages. Subclasses supply printOrderInfo, while the constructor's order type and the
 * onePaymentPerPage setting apply to every call. The enums in this package turn stored keys into
 * localized names.
 */
package de.garvovio.format.dta;

import de.garvovio.format.printer.BasePaymentPrinter;
import de.garvovio.format.printer.PaymentPrinterMessages;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.util.Locale;

public abstract class DtazvPaymentPrinter extends BasePaymentPrinter {

    /**
     * When true, every transaction after the first starts on a new page. It is read inside the
     * loop, so set it before calling printPayment.
     */
    private boolean onePaymentPerPage = false;
    /**
     * Printed as given in the payment-data section, next to the order-type label.
     */
    private final String orderType;

    public DtazvPaymentPrinter(final Locale locale, String orderType) {
        super(locale);
        this.orderType = orderType;
    }
    
    /**
     * Builds one table per transaction, in the order of the transaction list. Each row holds two
     * label/value pairs, so every row must supply four cells' worth of content. Branches that omit
     * a value add empty cells so later rows do not shift. The local label variable is reused
     * across rows, and some branches print whatever label it still holds.
     */
    public void printPayment(final BLDocument document, final DTAZVPayment payment, final String reference) throws PDFException {
        // A payment with no transactions produces no output at all, not even a header.
        if (payment.getTransactions() == null || payment.getTransactions().size() < 1)
            return;

        // Tracks the first transaction so a page break is inserted only between transactions,
        // never before the first.
        var first = true;

        for (DTAZVTransaction transaction : payment.getTransactions()) {
            if (first) {
                first = false;
            } else {
                if (onePaymentPerPage) {
                    document.newPage();
                }
            }

            // buffer new table
            BLTable<?> t = PDFCreator.getInstance()
                              .createTable(4);
            t.setBorder(BLBorder.NO_BORDER);
            t.setWidth(100);
            // The 18/32 widths give two label/value pairs per row: originator data on the left,
            // recipient and bank data on the right.
            t.setWidths(new int[] {18, 32, 18, 32});

            // The type byte is compared as its decimal string. For example, 13 becomes "13" and
            // selects the ESU layout, 11 gives the EUE header, and any other value gives the AZV
            // header.
            var paymentType = Byte.toString(transaction.getPaymentType());

            // For ESU payments the federal-state, company-number, bank-street, fee-account and
            // instruction-code rows are left out.
            var esu = false;
            // print a header line
            if ("13".equals(paymentType)) {
                esu = true;
                printHeaderLine(t, PaymentPrinterMessages.getString(locale, "paymentprinter.esupayment"));
            } else if ("11".equals(paymentType))
                printHeaderLine(t, PaymentPrinterMessages.getString(locale, "paymentprinter.euepayment"));
            else
                printHeaderLine(t, PaymentPrinterMessages.getString(locale, "paymentprinter.azvpayment"));

            // Print Order Details

            printOrderInfo(t, reference);

            // Originator Details
            t.setDefaultColspan(2);
            // A span of two puts the originator heading over the left pair and the recipient
            // heading over the right pair.
            t.addCell(getTextOriginatorData(true), BOLD_FONT);
            t.addCell(getTextRecipientData(true), BOLD_FONT);
            t.setDefaultColspan(1);
            var label = getTextName();
            t.addCell(label, FONT);
            t.addCell(payment.getOriginator(), FONT);
            t.addCell(label, FONT);
            t.addCell(transaction.getRecipient(), FONT);
            addEmptyCell(t);
            t.addCell(payment.getOriginator2(), FONT);
            addEmptyCell(t);
            t.addCell(transaction.getRecipient2(), FONT);
            label = getTextStreet();
            t.addCell(label, FONT);
            t.addCell(payment.getOriginator3(), FONT);
            t.addCell(label, FONT);
            t.addCell(transaction.getRecipient3(), FONT);
            label = getTextTown();
            t.addCell(label, FONT);
            t.addCell(payment.getOriginator4(), FONT);
            t.addCell(label, FONT);
            t.addCell(transaction.getRecipient4(), FONT);
            // ESU rows keep the grid by padding the left pair with two empty cells in place of the
            // federal state.
            if (esu) {
                addEmptyCell(t);
                addEmptyCell(t);
            } else {
                t.addCell(getTextFederalState(), FONT);
                // The payment's country-code byte is used as a federal-state key. For example, 12
                // gives "12" and HE, 0 matches EMPTY and prints its bundle name, and 99 matches
                // nothing and leaves the cell blank.
                var federalState = DtazvFederalState.getByKey(Byte.toString(payment.getCountryCode()));
                if (federalState != null)
                    t.addCell(federalState.getName(locale), FONT);
                else
                    addEmptyCell(t);
            }
            t.addCell(getTextCountry(), FONT);
            var countryTranslated = this.translateCountry(transaction.getRecipientCountry());
            if (countryTranslated != null) {
                t.addCell(countryTranslated, FONT);
            } else {
                addEmptyCell(t);
            }

            label = getTextAccountNumber();
            t.addCell(label, FONT);
            t.addCell(String.valueOf(transaction.getAccount()), FONT);

            // Remembered for later rows: cheque payments blank the IBAN and BIC cells, add the
            // order-comment rows and skip the instruction codes.
            var cheque = false;

            if (DtazvApi.isChequePaymentType(paymentType)) {
                // cheque
                cheque = true;
                addEmptyCell(t);
                addEmptyCell(t);
            } else {
                var iban = transaction.getIban();

                if (iban != null && iban.length() > 0) {
                    // A leading slash is stripped before validation, so "/X1" is checked as "X1".
                    if (iban.charAt(0) == '/') { iban = iban.substring(1); }
                }

                // An empty or valid IBAN is labelled and formatted as an IBAN. Anything else is
                // shown unformatted under the account-number label that label still holds.
                if (iban == null || iban.length() == 0 || IbanUtil.checkIban(iban)) {
                    t.addCell(getTextIban(), FONT);
                    iban = IbanUtil.formatIBAN(iban);
                } else {
                    t.addCell(label, FONT);
                }

                t.addCell(iban == null ? "" : iban, FONT);
            }

            label = getTextBlz();
            // The BLZ comes from the payment, not the transaction, and also drives the bank-name
            // lookup further down.
            var blz = String.valueOf(payment.getBlz());
            t.addCell(label, FONT);
            t.addCell(blz, FONT);

            if (cheque) {
                // cheque
                addEmptyCell(t);
                addEmptyCell(t);
            } else {
                var bic = transaction.getBic();

                // A BIC beginning with "///" is printed under the BLZ label that label holds at
                // this point, not under the BIC label.
                if (bic != null && bic.startsWith("///")) {
                    t.addCell(label, FONT);
                } else {
                    t.addCell(getTextBic(), FONT);
                }

                t.addCell(bic == null ? "" : bic, FONT);
            }

            t.addCell(getTextCurrency(), FONT);
            if (transaction.getAccountCurrency() != null) {
                t.addCell(transaction.getAccountCurrency(), FONT);
            } else {
                addEmptyCell(t);
            }

            // Decides whether the right-hand pairs of the following rows show the recipient bank's
            // address or stay blank.
            boolean bankAddress = hasRecipientBankAddress(transaction);

            if (bankAddress) {
                t.addCell(getTextBank(), FONT);
                t.addCell(transaction.getBank(), FONT);
            } else {
                addEmptyCell(t);
                addEmptyCell(t);
            }

            t.addCell(getTextBank(), FONT);
            t.addCell(getBankNameFromBlz(blz), FONT);

            addEmptyCell(t);
            if (bankAddress) {
                t.addCell(transaction.getBank2(), FONT);
            } else {
                addEmptyCell(t);
            }

            // Skipped as a whole for ESU, which removes both the company-number pair and the
            // bank-street pair so the four-cell rows stay aligned.
            if (!esu) {
                t.addCell(getTextCompanyNumber(), FONT);
                // Zero counts as absent and gives a blank cell; the customer number below follows
                // the same rule.
                if (payment.getCompanyCode() != 0) {
                    t.addCell(Integer.toString(payment.getCompanyCode()), FONT);
                } else {
                    addEmptyCell(t);
                }

                if (bankAddress) {
                    t.addCell(getTextStreet(), FONT);
                    t.addCell(transaction.getBank3(), FONT);
                } else {
                    addEmptyCell(t);
                    addEmptyCell(t);
                }
            }

            t.addCell(getTextContact(), FONT);
            t.addCell(transaction.getContact(), FONT);

            if (bankAddress) {
                t.addCell(getTextTown(), FONT);
                t.addCell(transaction.getBank4(), FONT);
            } else {
                addEmptyCell(t);
                addEmptyCell(t);
            }

            t.addCell(getTextCustomerNumber(), FONT);
            if (payment.getCustomerNumber() != 0) {
                t.addCell(Long.toString(payment.getCustomerNumber()), FONT);
            } else {
                addEmptyCell(t);
            }

            if (bankAddress) {
                t.addCell(getTextCountry(), FONT);
                String bankCountry = this.translateCountry(transaction.getBankCountry());
                t.addCell(bankCountry, FONT);
            } else {
                addEmptyCell(t);
                addEmptyCell(t);
            }

            // A single empty cell spanning all four columns acts as a spacer row before the
            // payment data.
            t.setDefaultColspan(4);
            addEmptyCell(t);

            // Transaction Details
            t.addCell(getTextPaymentData(), BOLD_FONT);
            t.setDefaultColspan(1);
            t.addCell(getTextAmount(), FONT);
            // An instruction code 4 of 91 marks a counter-value payment. The amount is shown in
            // the account currency, the transaction currency is named in a two-column note, and
            // EUR becomes the currency later used for transit-message prices.
            var counterValuePayment = "91".equals(Byte.toString(transaction.getInstructionCode4()));
            Currency currency = null;
            if (counterValuePayment) {
                // counter value payment
                currency = Currency.getInstance("EUR");
                // Without an account currency the amount is formatted without a currency code.
                Currency accountCurrency = transaction.getAccountCurrency() == null ? null : Currency.getInstance(transaction.getAccountCurrency());
                t.addCell(PaymentUtils.formatAmount(transaction.getAmount(), accountCurrency, locale), FONT);
                t.setDefaultColspan(2);
                t.addCell(getTextCounterValuePayment(transaction.getCurrency()), FONT);
                t.setDefaultColspan(1);
            } else {
                // Otherwise the transaction currency formats both the amount here and the
                // transit-message prices later.
                currency = Currency.getInstance(transaction.getCurrency());
                t.addCell(PaymentUtils.formatAmount(transaction.getAmount(), currency, locale), FONT);
                addEmptyCell(t);
                addEmptyCell(t);
            }


            label = getTextPaymentType();

            // Type
            t.addCell(label, FONT);
            // A payment type with no matching enum constant falls back to TYPE_00's description.
            var dtazvPaymentType = DtazvPaymentType.getForKey(paymentType);
            if (dtazvPaymentType == null) {
                t.addCell(DtazvPaymentType.TYPE_00.getDescription(locale), FONT);
            } else {
                t.addCell(dtazvPaymentType.getDescription(locale));
            }

            var executionDate = getTextExecutionDate(true);
            // The transaction's own execution date wins; the payment date is used only when the
            // transaction has none.
            var date = transaction.getExecutionDate();
            if (date == null) {
                date = payment.getExecutionDate();
            }

            t.addCell(executionDate, FONT);
            printDate(t, date);

            t.addCell(getTextOrderType(), FONT);
            t.addCell(orderType, FONT);

            t.addCell(getTextReference(), FONT);
            t.addCell(transaction.getReference(), FONT);

            t.addCell(getTextPurpose(), FONT);
            // The purpose text spans the three value columns, and addLineWithoutLabel adds the
            // extra purpose lines below it.
            t.setDefaultColspan(3);
            t.addCell(transaction.getPurpose(), FONT);
            t.setDefaultColspan(1);
            addLineWithoutLabel(t, transaction.getPurpose2());
            addLineWithoutLabel(t, transaction.getPurpose3());
            addLineWithoutLabel(t, transaction.getPurpose4());

            // Only cheque payments show the order-comment rows.
            if (cheque) {
                t.addCell(getTextOrderComment(), FONT);
                t.setDefaultColspan(3);
                t.addCell(transaction.getOrderComment(), FONT);
                t.setDefaultColspan(1);
                addLineWithoutLabel(t, transaction.getOrderComment2());
            }
            
            if (!esu) {
                // The fee-account row appears only for a positive fee BLZ. For example, BLZ
                // 12345678, account 987 and currency USD print as "12345678/987/USD".
                if (transaction.getFeeBlz() > 0) {
                    label = getTextFeeAccount();
                    var value = String.valueOf(transaction.getFeeBlz()) + "/" + transaction.getFeeAccount() + "/" + transaction.getFeeCurrency();
                    t.addCell(label, FONT);
                    t.setDefaultColspan(3);
                    t.addCell(value, FONT);
                    t.setDefaultColspan(1);
                }
            }
            label = getTextFeeType();
            t.addCell(label, FONT);
            t.setDefaultColspan(3);
            // An unknown fee-type byte falls back to TYPE_00's description, so the fee-type row is
            // always printed.
            var feeType = DtazvFeeType.getByKey(Byte.toString(transaction.getFeeType()));
            if (feeType == null) {
                t.addCell(DtazvFeeType.TYPE_00.getDescription(locale), FONT);
            } else {
                t.addCell(feeType.getDescription(locale), FONT);
            }
            t.setDefaultColspan(1);

            if (!esu && !cheque) {
                var instructionCode1 = DtazvInstructionCode.getByKey(Byte.toString(transaction.getInstructionCode()));
                var instructionCode2 = DtazvInstructionCode.getByKey(Byte.toString(transaction.getInstructionCode2()));
                var instructionCode3 = DtazvInstructionCode.getByKey(Byte.toString(transaction.getInstructionCode3()));
                var instructionCode4 = DtazvInstructionCode.getByKey(Byte.toString(transaction.getInstructionCode4()));

                // The four code rows are printed together only when at least one code resolves to
                // something other than TYPE_00. Null and TYPE_00 codes then show as blank cells.
                if ((instructionCode1 != null && instructionCode1 != DtazvInstructionCode.TYPE_00) ||
                        (instructionCode2 != null && instructionCode2 != DtazvInstructionCode.TYPE_00) ||
                        (instructionCode3 != null && instructionCode3 != DtazvInstructionCode.TYPE_00) ||
                        (instructionCode4 != null && instructionCode4 != DtazvInstructionCode.TYPE_00)) {

                    t.addCell(getTextInstructionCode1(), FONT);
                    addInstructionCode(t, instructionCode1);
                    t.addCell(getTextInstructionCode2(), FONT);
                    addInstructionCode(t, instructionCode2);
                    t.addCell(getTextInstructionCode3(), FONT);
                    addInstructionCode(t, instructionCode3);
                    t.addCell(getTextInstructionCode4(), FONT);
                    addInstructionCode(t, instructionCode4);
                }

                var instructions = transaction.getInstructions();
                if (instructions != null && instructions.length() > 0) {
                    t.addCell(getTextInstructions(), FONT);
                    t.setDefaultColspan(3);
                    t.addCell(transaction.getInstructions(), FONT);
                    t.setDefaultColspan(1);
                }
            }

            // A null or empty message list suppresses the second table entirely.
            var messages = ((transaction.getMessages() == null || transaction.getMessages()
                                                                             .size() <= 0) ? false : true);

            document.addTable(t);

            if (messages) {
                t = PDFCreator.getInstance()
                              .createTable(3);
                t.setBorder(BLBorder.NO_BORDER);
                t.setWidth(100);
                // Type and description take 40% each and the amount 20%, under a full-width
                // heading row.
                t.setWidths(new int[] {40, 40, 20});

                t.setDefaultColspan(3);
                t.addCell(getTextMessages(), BOLD_FONT);
                t.setDefaultColspan(1);
                t.addCell(getTextType(), BOLD_FONT);
                t.addCell(getTextMessageDescription(), BOLD_FONT);
                t.addCell(getTextAmount(), BOLD_FONT);

                for (DTAZVMessage message : transaction.getMessages()) {
                    // Capital messages format their amount in the transaction currency. Transit
                    // messages format the buy price in the currency chosen above, which is EUR for
                    // counter-value payments. Any other message subtype adds no row.
                    if (message instanceof DTAZVCapitalMessage) {
                        var capitalMessage = (DTAZVCapitalMessage)message;
                        t.addCell(getTextCapitalType(), FONT);

                        t.addCell(capitalMessage.getDescription(), FONT);

                        t.addCell(PaymentUtils.formatAmount(BigDecimal.valueOf(capitalMessage.getAmount()), Currency.getInstance(transaction.getCurrency()), locale), FONT);
                    } else {
                        if (message instanceof DTAZVTransitMessage) {
                            var transitMessage = (DTAZVTransitMessage)message;
                            t.addCell(getTextTransitType(), FONT);

                            t.addCell(transitMessage.getBuyDesciption(), FONT);

                            t.addCell(PaymentUtils.formatAmount(BigDecimal.valueOf(transitMessage.getBuyPrice()), currency, locale), FONT);
                        }
                    }
                }

                document.addTable(t);
            }
        }
    }

    protected abstract void printOrderInfo(final BLTable<?> t, final String reference) throws PDFException;

    /**
     * True when any recipient-bank line or the bank country is non-empty; a null or zero-length
     * string counts as absent.
     */
    private boolean hasRecipientBankAddress(final DTAZVTransaction transaction) {
        return (transaction.getBank() != null && transaction.getBank()
                                                            .length() > 0)
                || (transaction.getBank2() != null && transaction.getBank2()
                                                                 .length() > 0)
                || (transaction.getBank3() != null && transaction.getBank3()
                                                                 .length() > 0)
                || (transaction.getBank4() != null && transaction.getBank4()
                                                                 .length() > 0)
                || (transaction.getBankCountry() != null && transaction.getBankCountry()
                                                                       .length() > 0);
    }

    /**
     * Fills the value side of an instruction-code row with a three-column cell, left blank for a
     * missing or TYPE_00 code. It then restores the default colspan of 1 for the next label.
     */
    private void addInstructionCode(final BLTable<?> t, final DtazvInstructionCode instructionCode) throws PDFException {
        t.setDefaultColspan(3);
        if (instructionCode == null || instructionCode == DtazvInstructionCode.TYPE_00) {
            addEmptyCell(t);
        } else {
            t.addCell(instructionCode.getDescription(locale), FONT);
        }
        t.setDefaultColspan(1);
    }

    public boolean isOnePaymentPerPage() {
        return onePaymentPerPage;
    }

    /**
     * Delegates to the base-class lookup, passing null as the second argument.
     */
    protected String getBankNameFromBlz(final String blz) {
        return super.getBankNameFromBlz(blz, null);
    }

    public void setOnePaymentPerPage(final boolean onePaymentPerPage) {
        this.onePaymentPerPage = onePaymentPerPage;
    }

}
