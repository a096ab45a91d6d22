package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.OpenPayment;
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
 * PDF printer for open payments without check for due dates
 */
public abstract class OpenPaymentsTableOverviewPrinter extends AbstractTableOverviewPrinter<OpenPayment> {

    /**
     * Constructor
     *
     * @param iuser   An optional user
     * @param ilocale the locale
     * @param ilogger A logger
     */
    public OpenPaymentsTableOverviewPrinter(final User iuser, final Locale ilocale, final BLLogger ilogger) {
        // Whether the logo is printed follows from the user when no explicit flag is given.
        super(iuser, ilocale, ilogger, Util.printLogo(iuser));
    }

    /**
     * Constructor
     *
     * @param iuser   An optional user
     * @param ilocale the locale
     * @param ilogger A logger
     * @param ilogo   Set this to <b>false</b> to disable the logo printing
     */
    public OpenPaymentsTableOverviewPrinter(final User iuser, final Locale ilocale, final BLLogger ilogger, final boolean ilogo) {
        super(iuser, ilocale, ilogger, ilogo);
    }

    /**
     * Split payments by order type and source account
     *
     * @param list the payments
     * @return the split map
     * @see AbstractTableOverviewPrinter#groupPayments(java.util.List)
     */
    @Override
    protected final Map<String, Map<String, List<OpenPayment>>> groupPayments(final List<OpenPayment> list) {
        // Payments are grouped first by order type, then by account representation; the inner
        // TreeMap keeps accounts sorted by that text.
        final Map<String, Map<String, List<OpenPayment>>> splitMap = new HashMap<String, Map<String, List<OpenPayment>>>();
        for (final OpenPayment payment : list) {
            final String orderType = this.getPaymentOrderType(payment);

            // The inner map is created lazily on the first payment of each order type.
            Map<String, List<OpenPayment>> orderTypeMap = splitMap.get(orderType);
            if (orderTypeMap == null) {
                orderTypeMap = new TreeMap<String, List<OpenPayment>>();
                splitMap.put(orderType, orderTypeMap);
            }

            // Payments are keyed by the same text that is shown for the account, so accounts with
            // equal names and IBAN display land in one group.
            final String account = this.getPaymentAccountRepresentation(payment);

            List<OpenPayment> paymentsList = orderTypeMap.get(account);
            if (paymentsList == null) {
                paymentsList = new ArrayList<OpenPayment>();
                orderTypeMap.put(account, paymentsList);
            }

            paymentsList.add(payment);
        }
        return splitMap;
    }

    /**
     * @param withOrderTypeColumn <b>true</b> to add an order type column
     * @return The column widths
     * @see AbstractTableOverviewPrinter#getTableColumnsWidths(boolean)
     */
    @Override
    protected final int[] getTableColumnsWidths(final boolean withOrderTypeColumn) {
        // There is one width per header cell: six with the order type column, five without, in the
        // order printTableHeader adds them.
        if (withOrderTypeColumn) {
            return new int[] {
                    15,
                    15,
                    7,
                    17,
                    7,
                    12
            };
        }
        return new int[] {
                15,
                15,
                17,
                7,
                12
        };
    }

    /**
     * @param table               the table
     * @param withOrderTypeColumn <b>true</b> to add an order type column
     * @throws PDFException passed up
     * @see AbstractTableOverviewPrinter#printTableHeader(BLTable, boolean)
     */
    @Override
    protected final void printTableHeader(final BLTable<?> table, final boolean withOrderTypeColumn) throws PDFException {
        // The cell order here must match printPayment and the widths from getTableColumnsWidths.
        table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.recipient"), FONT);
        table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.account"), FONT);
        if (withOrderTypeColumn) {
            table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.orderType"), FONT);
        }
        table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.purpose"), FONT);
        table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.date"), FONT);
        table.addCell(BankingApiMessages.getString(this.locale, "GeneralMessages.amount"), FONT);
    }

    /**
     * @param table               the table
     * @param payment             the payment
     * @param withOrderTypeColumn <b>true</b> to add an order type column
     * @throws PDFException passed up
     */
    @Override
    protected final void printPayment(final BLTable<?> table, final OpenPayment payment, final boolean withOrderTypeColumn) throws PDFException {
        table.addCell(payment.getRecipient(), FONT);
        table.addCell(this.getRecipientAccountRepresentation(payment), FONT);
        if (withOrderTypeColumn) {
            table.addCell(this.getPaymentOrderType(payment), FONT);
        }
        table.addCell(payment.getPurpose(), FONT);
        // A missing execution date prints an empty cell so the row keeps its column count.
        if (payment.getExecutionDate() != null) {
            table.addCell(DateFormat.getDateInstance(DateFormat.MEDIUM, this.locale).format(payment.getExecutionDate()), FONT);
        } else {
            table.addCell("", FONT);
        }
        // Hidden salary amounts still add an empty cell to keep the row aligned.
        if (!this.displaySalaries && this.isSalaryPayment(payment)) {
            table.addCell("");
        } else {
            // Only the amount is right aligned; the alignment is reset afterwards so following
            // cells are left aligned again.
            table.setHorizontalAlignment(Alignment.ALIGN_RIGHT);
            table.addCell(PaymentUtils.formatAmount(payment.getAmount(), Currency.getInstance(payment.getAmountCurrency()), this.locale), FONT);
            table.setHorizontalAlignment(Alignment.ALIGN_LEFT);
        }
    }

    /**
     * @return the title of the document
     */
    @Override
    protected final String getDocumentTitle() {
        return BankingApiMessages.getString(this.locale, "GeneralMessages.openPayments");
    }

    /**
     * @return a prefix for the temp file
     */
    @Override
    protected final String getTempFilePrefix() {
        // The document title is reused as the temp file prefix.
        return BankingApiMessages.getString(this.locale, "GeneralMessages.openPayments");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final String getPaymentOrderType(final OpenPayment details) {
        return details.getOrderTypeOrFileType();
    }

    /** @return the display name of the payment's bank */
    @Override
    protected final String getPaymentBankName(final OpenPayment details) {
        // Assumes every open payment has a bank; there is no null check here.
        return details.getBank().getDisplayName();
    }

    /** @return always null, open payments have no order state */
    @Override
    protected final String getOrderState(final OpenPayment details) {
        return null;
    }

    /**
     * @param payment a payment
     * @return the name of the source account or an empty string if no account is linked
     */
    @Override
    protected final String getPaymentAccountRepresentation(final OpenPayment payment) {
        if (payment.getAccount() != null) {
            final StringBuilder sb = new StringBuilder(payment.getAccount().getName());
            // The IBAN is appended in brackets only if the preference is set and the IBAN is not
            // empty, e.g. "Main(DE00...)".
            if (this.usePrefAccountNameAndIban && payment.getAccount().getIban() != null && !payment.getAccount().getIban().isEmpty()) {
                sb.append("(").append(payment.getAccount().getIban()).append(")");
            }
            return sb.toString();
        }
        return "";
    }

    /** @return the amount of the payment */
    @Override
    protected final BigDecimal getPaymentAmount(final OpenPayment payment) {
        // Salary payments are passed with their flag, so the base class decides whether their
        // amount counts.
        return this.getPaymentAmount(payment.getAmount(), this.isSalaryPayment(payment));
    }

    /** @return the currency of the payment amount */
    @Override
    protected final Currency getPaymentAmountCurrency(final OpenPayment payment) {
        return Currency.getInstance(payment.getAmountCurrency());
    }
}
