/*
 * Prints camt.029 notifications into a PDF document using two calls per item. getPageSize reads
 * the decrypted notification file, builds a report generator from it and the linked send's order
 * data, and keeps that generator in a field. addToDocument then writes with that generator.
 * Because the field is shared state, each item's getPageSize must be followed by its own
 * addToDocument before the next item is prepared.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.format.camt029.Camt029Extractor;
import de.garvovio.format.camt029.Camt029Notification;
import de.garvovio.format.sepa.OrderData;
import de.garvovio.format.sepa.pdf.Camt029ReportGenerator;
import de.garvovio.pdf.BLDocument;

import java.io.InputStream;
import java.util.Locale;

public class Camt029Printer implements NotificationHandler {

  private final EncryptData encryptData;
  private Camt029ReportGenerator generator;
  private final Locale locale;
  
  public Camt029Printer(EncryptData encryptData, Locale locale) {
    this.encryptData = encryptData;
    this.locale = locale;
  }

  @Override
  public void addToDocument(Notification item, BLDocument doc) throws Exception {
    // Throws a NullPointerException if getPageSize was not called first, or if it failed.
    generator.addToDocument(item.getBank().getDisplayName(), doc);
  }

  @Override
  public BLDocument.PageLayout getPageSize(Notification item) {
    InputStream in = null;
    try {
      in = encryptData.openInputStream(WorkspaceFileSystem.getFile(item.getFile()));
      Camt029Notification notification =
          Camt029Extractor.getNotification(in);
      generator = new Camt029ReportGenerator(
          notification, getOrderData(item.getSend()), locale);
    } catch (Exception ex) {
      // A read or parse failure clears the generator left from the previous item, so no stale
      // report can be added for this one, and the page size falls back to A4.
      generator = null;
    } finally {
      Util.closeStream(in);
    }

    if (generator != null) {
      return generator.getPageSize();
    }
    return BLDocument.PageLayout.A4;
  }

  private OrderData getOrderData(Send send) {
    if (send != null) {
      boolean isDebitOrder = false;
      PaymentTransferType.PmtType pmtType = send.getPmtType();
      if (pmtType != null) {
        // The order counts as a debit order only when its payment type has the pain008 format
        // type. A missing payment type leaves the flag false.
        isDebitOrder = PaymentTransferType.FormatType.pain008.equals(pmtType.getFormatType());
      }
      return new OrderData(send.getOriginalSendType(), send.getOrderNumber(), isDebitOrder);
    }
    // Without a linked send, the generator gets null order data.
    return null;
  }

}
