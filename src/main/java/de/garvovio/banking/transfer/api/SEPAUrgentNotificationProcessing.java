/*
 * Handles notifications of type Pain002Urgp by reusing the general SEPA notification processing
 * and adding a check that rejects documents holding reports of the wrong kind. Both constructors
 * pass this type, the logger, the encryption data and a locale to the superclass. The shorter
 * constructor uses the JVM default locale.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;

public final class SEPAUrgentNotificationProcessing extends SEPANotificationProcessing {
  
  public SEPAUrgentNotificationProcessing(BLLogger logger, EncryptData encryptData) {
    this(logger, encryptData, Locale.getDefault());
  }
  
  public SEPAUrgentNotificationProcessing(BLLogger logger, EncryptData encryptData, Locale locale) {
    super(Notification.Type.Pain002Urgp, logger, encryptData, locale);
  }

  @Override public String getDescription() {
    return TransferApiMessages.getString(locale, "SEPAUrgentNotificationProcessing.description");
  }
  
  /**
   * Throws an IOException for a debit report, or else for a report that isVopReport accepts with
   * false as its second argument; any other document passes. The wording depends on the inherited
   * startedByImport flag. A fetched file's message also names the bank, the fetch type and this
   * processor's description.
   */
  @Override protected void checkDocument(EbicsElement d) throws IOException {
    String msg;
    if(GeneralSEPAReportExtractor.isDebitReport(d)) {
      if(startedByImport) {
        msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsDebitNotifications");
      } else {
        msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsDebitNotifications", bank.getDisplayName(), fetchType, getDescription());
      }
      throw new IOException(msg);
    } else if(GeneralSEPAReportExtractor.isVopReport(d, false)) {
      if(startedByImport) {
        msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsVopNotifications");
      } else {
        msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsVopNotifications", bank.getDisplayName(), fetchType, getDescription());
      }
      throw new IOException(msg);
    }
  }
}
