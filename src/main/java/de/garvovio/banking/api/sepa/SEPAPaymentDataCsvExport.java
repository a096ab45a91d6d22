/*
 * Writes SEPA payments as CSV rows through AbstractCsvExport, with one column layout for credit
 * transfers and another for direct debits, chosen by exportCredits. writeHeader emits the
 * localized column titles and writeItem the matching cells for one payment. writeItem can also
 * skip salary payments or blank their amounts.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public class SEPAPaymentDataCsvExport extends AbstractCsvExport<SEPAPaymentData> {

  private final Locale locale;

  private final boolean exportCredits;

  private final boolean displaySalaryAmounts;

  private final boolean skipSalaryPayments;

  public SEPAPaymentDataCsvExport(Locale locale, boolean exportCredits, boolean displaySalaryAmounts, boolean skipSalaryPayments) {
    this.locale = locale;
    this.exportCredits = exportCredits;
    this.displaySalaryAmounts = displaySalaryAmounts;
    this.skipSalaryPayments = skipSalaryPayments;
  }

  @Override
  protected boolean writeHeader(Writer writer) throws IOException {
    GeneralMessages messages = GeneralMessages.getInstance(locale);
    if (exportCredits) {
      addCell(writer, messages.ORIGINATOR);
      addCell(writer, messages.ULTIMATE_ORIGINATOR);
      addCell(writer, messages.ORIGINATOR_IBAN);
      addCell(writer, messages.ORIGINATOR_BIC);
      addCell(writer, messages.RECIPIENT);
      addCell(writer, messages.ULTIMATE_RECIPIENT);
      addCell(writer, messages.RECIPIENT_IBAN);
      addCell(writer, messages.RECIPIENT_BIC);
    } else {
      addCell(writer, messages.PAYEE);
      addCell(writer, messages.ULTIMATE_PAYEE);
      addCell(writer, messages.PAYEE_IBAN);
      addCell(writer, messages.PAYEE_BIC);
      addCell(writer, messages.CREDITOR_ID);
      addCell(writer, messages.PAYER);
      addCell(writer, messages.ULTIMATE_PAYER);
      addCell(writer, messages.PAYER_IBAN);
      addCell(writer, messages.PAYER_BIC);
      addCell(writer, messages.MANDATE_REFERENCE);
      addCell(writer, messages.MANDATE_SIGN_DATE);
      addCell(writer, messages.SEQUENCE_TYPE);
    }
    addCell(writer, messages.END_TO_END_REFERENCE);
    // Only the label differs; writeItem fills this column from the execution date in both layouts.
    if (exportCredits) {
      addCell(writer, messages.EXECUTION_DATE);
    } else {
      addCell(writer, messages.EXPIRATION_DATE);
    }
    addCell(writer, messages.AMOUNT);
    addCell(writer, messages.CURRENCY);
    addCell(writer, messages.PURPOSE);
    addCell(writer, messages.PAYMENT_CATEGORY);
    addCell(writer, messages.PAYMENT_TYPE);
    addCell(writer, messages.SINGLE_BOOKING);
    return true;
  }

  @Override
  protected boolean writeItem(Writer writer, SEPAPaymentData payment) throws IOException {
    String category = payment.getPaymentCategory();
    String purposeCode = payment.getPurposeCode();
    // Salary status comes from payment category and purpose code; a skipped salary payment returns
    // false before any cell is written, so no partial row is produced.
    boolean isSalaryPayment = SEPAUtil.isSalaryPayment(category, purposeCode);
    if(isSalaryPayment && skipSalaryPayments) {
      return false;
    }
    addCell(writer, payment.getOriginator());
    addCell(writer, payment.getUltimateOriginator());
    addCell(writer, payment.getOriginatorIban());
    addCell(writer, payment.getOriginatorBic());
    if (!exportCredits) {
      addCell(writer, payment.getCreditorId());
    }
    addCell(writer, payment.getRecipient());
    addCell(writer, payment.getUltimateRecipient());
    addCell(writer, payment.getRecipientIban());
    addCell(writer, payment.getRecipientBic());
    if (!exportCredits) {
      addCell(writer, payment.getMandateId());
      addCell(writer, formatDate(payment.getMandateSignDate(), locale));
      addCell(writer, payment.getSequenceType());
    }
    addCell(writer, payment.getEndToEndId());
    addCell(writer, formatDate(payment.getExecutionDate(), locale));
    // Hidden salary amounts still write two empty cells for amount and currency, which keeps the
    // later columns aligned.
    if (!displaySalaryAmounts && isSalaryPayment) {
      addCell(writer, null);
      addCell(writer, null);
    } else {
      Currency currency = payment.getCurrency();
      addCell(writer, formatAmount(payment.getAmount(), currency, locale), true);
      addCell(writer, currency.getCurrencyCode());
    }
    addCell(writer, payment.getPurpose());
    addCell(writer, category);
    addCell(writer, purposeCode);
    // The single-booking flag is written as 'true' or 'false' via String.valueOf.
    addCell(writer, String.valueOf(payment.displayAsSingleBooking()));
    return true;
  }


}
