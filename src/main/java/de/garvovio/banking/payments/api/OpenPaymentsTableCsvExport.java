package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

/**
 * CSV Exporter for open Payments without check for execution date
 */
public abstract class OpenPaymentsTableCsvExport extends AbstractCsvExport<OpenPayment> {

    /** The locale */
    protected final Locale locale;
    /** Flag for Salaries */
    private final boolean displaySalaryAmounts;
    /** Flag for folder column */
    private final boolean folderColumn;
    /** Flag for IBAN column */
    private final boolean ibanColumn;

    /**
     * Constructor
     *
     * @param ilocale              The locale
     * @param displaySalaryAmounts Flag for Salaries
     * @param folderColumn         Flag for folder column
     */
    public OpenPaymentsTableCsvExport(final Locale ilocale, final boolean displaySalaryAmounts, final boolean folderColumn) {
        // The IBAN column is off unless the four-argument constructor is used.
        this(ilocale, displaySalaryAmounts, folderColumn, false);
    }

    /**
     * Constructor
     *
     * @param ilocale              The locale
     * @param displaySalaryAmounts Flag for Salaries
     * @param folderColumn         Flag for folder column
     * @param ibanColumn           Flag for IBAN column
     */
    public OpenPaymentsTableCsvExport(final Locale ilocale, final boolean displaySalaryAmounts, final boolean folderColumn,
                                      final boolean ibanColumn) {
        super();
        this.locale = ilocale;
        this.displaySalaryAmounts = displaySalaryAmounts;
        this.folderColumn = folderColumn;
        this.ibanColumn = ibanColumn;
    }

    /**
     * @return <b>true</b> to add a header to the CSV
     * @throws IOException passed up
     * @see AbstractCsvExport#writeHeader(java.io.Writer)
     */
    @Override
    protected boolean writeHeader(final Writer writer) throws IOException {
        // The header cells must match writeItem one for one, including the optional IBAN and
        // folder columns, or the columns shift.
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.account"));
        if (this.ibanColumn) {
            this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.iban"));
        }
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.paymentType"));
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.recipient"));
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.amount"));
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.currency"));
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.purpose"));
        this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.executionDate"));
        if (this.folderColumn) {
            this.addCell(writer, BankingApiMessages.getString(this.locale, "GeneralMessages.folder"));
        }
        return true;
    }

    /**
     * @return <b>true</b> to add the item to the CSV
     * @throws IOException passed up
     * @see AbstractCsvExport#writeItem(java.io.Writer,
     * java.lang.Object)
     */
    @Override
    protected boolean writeItem(final Writer writer, final OpenPayment payment) throws IOException {
        // A payment without an account still writes empty cells, so every row keeps the same
        // number of columns as the header.
        if (payment.getAccount() != null) {
            this.addCell(writer, payment.getAccount().getName());
            if (this.ibanColumn) {
                this.addCell(writer, payment.getAccount().getIban());
            }
        } else {
            this.addCell(writer, "");
            if (this.ibanColumn) {
                this.addCell(writer, "");
            }
        }
        // The cell holds the order or file type, followed by a description in brackets when there
        // is one, e.g. "CCT (SEPA transfer)".
        final StringBuilder orderType = new StringBuilder(payment.getOrderTypeOrFileType());
        final String orderTypeDescription = this.getPaymentTypeDescription(payment);
        if (orderTypeDescription != null && orderTypeDescription.length() > 0) {
            orderType.append(" (").append(orderTypeDescription).append(')');
        }
        this.addCell(writer, orderType.toString());
        this.addCell(writer, payment.getRecipient());
        // Salary payments hide both amount and currency unless salaries may be shown; two empty
        // cells keep the column count.
        if (!this.displaySalaryAmounts && this.isSalaryPayment(payment)) {
            this.addCell(writer, null);
            this.addCell(writer, null);
        } else {
            // The fraction digits come from the currency, so an amount in a currency with 2
            // default digits is formatted with 2 decimals.
            final Currency currency = Currency.getInstance(payment.getAmountCurrency());
            this.addCell(writer,
                    PaymentUtils.formatAmount(payment.getAmount(), null, currency.getDefaultFractionDigits(), this.locale), true);
            this.addCell(writer, currency.getCurrencyCode());
        }
        this.addCell(writer, payment.getPurpose());
        if (payment.getExecutionDate() != null) {
            this.addCell(writer, Util.getFormattedExecutionTime(payment.getExecutionDate(), this.locale));
        } else {
            this.addCell(writer, null);
        }
        // The folder cell is written only when the folder column is enabled, matching the header.
        if (this.folderColumn) {
            if (payment.getFolder() != null) {
                this.addCell(writer, payment.getFolder().getName());
            } else {
                this.addCell(writer, null);
            }
        }
        return true;
    }

    /**
     * @param payment the payment
     * @return the payment type description
     */
    protected abstract String getPaymentTypeDescription(final OpenPayment payment);

    /**
     * @param payment the payment
     * @return <b>true</b> if it&apos; s a salary payment
     */
    protected abstract boolean isSalaryPayment(final OpenPayment payment);
}
