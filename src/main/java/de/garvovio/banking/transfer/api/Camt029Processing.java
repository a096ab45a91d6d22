/*
 * Imports camt.029 notifications that arrive as ZIP content. parse passes the stream to a
 * ZipHandler, which hands unzipped content back through processUnzipped. There, each camt.029
 * document is written to its own encrypted data file and checked by hash against the bank's stored
 * notifications. For new ones, saveNotification builds the base notification, fills it from the
 * parsed document and assigns it. The handler's result becomes this processor's processing result.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt029.Camt029Extractor;
import de.garvovio.format.camt029.Camt029Notification;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Camt029Processing extends BaseNotificationProcessing implements ZipProcessing {

  public Camt029Processing(BLLogger logger, EncryptData encryptData) {
    // Uses the JVM default locale for the description text.
    this(logger, encryptData, Locale.getDefault());
  }
  
  public Camt029Processing(BLLogger logger, EncryptData encryptData, Locale locale) {
    super(Notification.Type.Camt029, logger, encryptData, locale);
  }

  @Override
  protected void parse(InputStream in) throws Exception {
    ZipHandler zipHandler = new ZipHandler(this, logger);
    zipHandler.process(in);
    // Replaces any earlier result, so the getter reflects only the most recent stream.
    this.setProcessingResult(zipHandler.getProcessingResult());
  }
 
  @Override
  public void processUnzipped(String originalFilename, InputStream in) throws Exception {
    List<EbicsElement> documents = Camt029Extractor.getDocuments(in);
    for (EbicsElement d : documents) {
      File dataFile = createDataFile();
      // Namespace declarations are added so the single document can be read again on its own. The
      // stream is closed before checkNotification reopens the file to hash it.
      try (OutputStream out = encryptData.openOutputStream(dataFile)) {
        EbicsPrintStream eps = new EbicsPrintStream(out);
        Camt029Extractor.addNameSpaceDecl(eps, d);
        eps.printOutPossibleRoot(d);
      }
      // A duplicate is recorded as existing and its new data file is deleted; otherwise
      // saveNotification runs.
      checkNotification(dataFile, Camt029Extractor.getCreationDate(d));
    }
  }

  @Override
  protected Notification saveNotification(File dataFile, Date creationDate, String md5Hash) {
    // Base fields are set first, so a notification is still returned even if the camt.029 details
    // cannot be read.
    Notification notification = createBaseNotification(dataFile, creationDate, md5Hash);
    InputStream in = null;
    try {
      in = encryptData.openInputStream(dataFile);
      Camt029Notification camt029Notification = Camt029Extractor.getNotification(in);
      Camt029ProcessingApi.processNotification(notification, camt029Notification, logger);
      Camt029ProcessingApi.assignNotification(notification, logger);
    } catch (Exception e) {
      logger.logError("Could not save Camt029 notification '" + dataFile.getAbsolutePath() + "'", e);
    } finally {
      SystemUtils.close(in);
    }
    return notification;
  }

  @Override
  public String getDescription() {
    return TransferApiMessages.getString(locale, "Camt029Processing.description");
  }

}
