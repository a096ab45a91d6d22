/*
 * Renders the SWIFT MT101 payment orders read from a file as PDF tables, one per logical file that
 * holds payments. The file is opened through EncryptData and split into logical files by
 * MT101Extractor. Each payment becomes a row of recipient, bank connection, purpose, reference and
 * amount, and AmountsSum closes each table with sum rows. The private getBankConnection helpers
 * build the bank text used in the table title and in each row.
 */
package de.garvovio.banking.api.mt101;

import de.garvovio.banking.api.AmountsSum;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.iban.IbanUtil;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class MT101DetailsPrinter {

  /**
   * @param file file with mt101 files etc.
   * @param doc createdPdf
   * @param newPage should each mt101 start on a new page
   * @param locale the locale to use
   * @throws Exception if an error occurred
   */
  public static void addToDocument(File file, BLDocument doc, boolean newPage, Locale locale) throws Exception {
    // The stream is declared outside the try so the finally block can close it whether reading or
    // rendering succeeds or throws.
    InputStream in = null;
    try {
      in = EncryptData.getInstance().openInputStream(file);
      List<MT101LogicalFile> logicalFiles = new MT101Extractor().getLogicalFiles(in);
      // A null or empty extraction adds nothing, so neither the page size nor a new page is set.
      if (logicalFiles != null && logicalFiles.size() > 0) {
        doc.setPageSize(BLDocument.PageLayout.A4_LANDSCAPE);
        doc.newPage();
        BLFont f = BLFont.FONT_NORMAL;
        BLTable<?> t = null;
        // first suppresses the page break for the first logical file, because a new page was
        // already started above; with newPage false, the tables follow one another on the same
        // pages.
        boolean first = true;
        for (MT101LogicalFile logicalFile : logicalFiles) {
          if (first) {
            first = false;
          } else if (newPage) {
            doc.newPage();
          }
          List<MT101PaymentData> transactions = logicalFile.getPayments();
          if (transactions == null || transactions.size() == 0) {
            continue;
          }
          // The title row takes sender reference, originator name, bank connection and execution
          // date from the first payment only; values of later payments never appear in it.
          MT101PaymentData firstTransaction = transactions.get(0);
          String message = BankingApiMessages.getString(locale, "SepaDetailsPrinter.tableHeader", firstTransaction.getSenderReference(), firstTransaction.getOriginatorName(), getBankConnection(firstTransaction.getReceiverBic(), firstTransaction.getOriginatorAccount()), firstTransaction.getExecutionDateAsDate());
          int countColumns = 5;
          t = PDFCreator.getInstance().createTable(countColumns);
          t.setWidth(96);
          t.setPadding(3);
          t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
          // The title cell is followed by an empty spacer cell drawn with doubled padding, and
          // padding goes back to 3 for the column headings.
          t.addCell(message, f, 7, Alignment.ALIGN_LEFT, null, null, BLBorder.NO_BORDER);
          t.setPadding(6);
          t.addCell("", f, 7, null, null, null, BLBorder.NO_BORDER);
          t.setPadding(3);
          t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.recipient"), f);
          t.addCell(GeneralMessages.getInstance(locale).BANK_CONNECTION, f);
          t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.purpose"), f);
          t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.referenceNumber"), f);
          t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.amount"), f);
          t.setHeaderRows(2);
          AmountsSum amountsSum = new AmountsSum();
          // Each payment adds exactly five cells, matching countColumns, so one payment fills one
          // row.
          for (MT101PaymentData transaction : logicalFile.getPayments()) {
            t.addCell(StringUtils.getStringFromStringArray(transaction.getRecipientAddress(), "\n"), f);
            t.addCell(getBankConnection(transaction.getRecipientBankCode(),
                    transaction.getRecipientAccount(),
                    transaction.getIntermediaryBankCode(),
                    locale), f);
            t.addCell(StringUtils.getStringFromStringArray(transaction.getPurposeArray(), "\n"), f);
            t.addCell(transaction.getTransactionReference(), f);
            // Alignment switches to right only for the amount cell and is reset to center, so the
            // next row's cells keep the centered setting.
            t.setHorizontalAlignment(Alignment.ALIGN_RIGHT);
            t.addCell(PaymentUtils.formatAmount(transaction.getAmount(), transaction.getCurrency(), locale), f);
            t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
            amountsSum.addAmount(transaction.getAmount(), transaction.getCurrency());
          }
          // addSumCells returns the table to use from here on, so t is reassigned before it is
          // added to the document.
          t = amountsSum.addSumCells(t, countColumns, locale);
          doc.addTable(t);
        }
      }
    } finally {
      Util.closeStream(in);
    }
  }

  /**
   * Used for the title row; no intermediary is passed, so the null locale is never read.
   */
  private static String getBankConnection(String bankCode, String accountNumber) {
    return getBankConnection(bankCode, accountNumber, null, null);
  }

  /**
   * Builds 'code / account', formatting the account as an IBAN only when IbanUtil.checkIban
   * accepts it. Example: code ' XBANKXX ' and account '12345' give 'XBANKXX / 12345'. With
   * intermediary 'YBANKYY', a line break, the localized intermediary label with ':', another break
   * and 'YBANKYY' follow. A null or blank code drops both the prefix and the separator.
   */
  private static String getBankConnection(String bankCode, String accountNumber, String intermediary, Locale locale) {
    StringBuilder sb = new StringBuilder();
    if (bankCode != null && bankCode.trim().length() > 0) {
      sb.append(bankCode.trim());
      sb.append(" / ");
    }
    if (IbanUtil.checkIban(accountNumber)) {
      sb.append(IbanUtil.formatIBAN(accountNumber));
    } else {
      sb.append(accountNumber);
    }
    if (intermediary != null && intermediary.length() > 0) {
      sb.append("\n");
      sb.append(GeneralMessages.getInstance(locale).INTERMEDIARY_INSTITUTION);
      sb.append(":\n");
      sb.append(intermediary);
    }
    return sb.toString();
  }

}
