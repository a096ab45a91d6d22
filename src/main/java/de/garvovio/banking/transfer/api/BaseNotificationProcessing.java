package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base class for notifications with only one type per ZIP file.
 */
public abstract class BaseNotificationProcessing extends NotificationProcessingApi implements Processing {

  /**
   * Set from the fetch in doPostProcessing; it stays null when processing started through
   * initializeForImport.
   */
  private String orderType;
  
  protected boolean startedByImport = false;
  
  private final List<Notification> newNotifications = new ArrayList<>();
  private final List<Notification> existingNotifications = new ArrayList<>();

  private ZipProcessingResult processingResult;

  private String fileType;
  protected String fetchType;

  public ZipProcessingResult getProcessingResult() {
    return processingResult;
  }

  public void setProcessingResult(ZipProcessingResult processingResult) {
    this.processingResult = processingResult;
  }
  
  public BaseNotificationProcessing(Notification.Type type, BLLogger blLogger, EncryptData encryptData, Locale locale) {
    super(type, blLogger, encryptData, locale);
  }

  /**
   * Prepares for an import without a fetch; the order type and file type are not set.
   */
  public void initializeForImport(BankSettings bank) {
    setBank(bank);
    startedByImport = true;
  }
  
  /**
   * Opens the fetched file and processes its content for the fetch's bank,
   * order type, file type and fetch type.
   *
   * @throws java.lang.Exception
   */
  @Override
  public void doPostProcessing(Fetch item) throws Exception {
    // Reset so that an earlier import does not mark this fetch as imported.
    startedByImport = false;
    try (InputStream in = encryptData.openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
      super.setBank(item.getBank());
      orderType = item.getOrderType();
      fileType = item.getFileType();
      fetchType = item.getFetchType();
      process(in);
    }
  }

  /**
   * process notification-input
   * @param in
   * @throws Exception
   */
  public void process(InputStream in) throws Exception {
    if (in == null) {
      return;
    }
    // Both lists hold only the results of the latest call, so a later call discards earlier
    // results.
    newNotifications.clear();
    existingNotifications.clear();
    parse(in);
  }

  /**
   * parse the notification-content.
   * @param in
   * @throws Exception
   */
  abstract protected void parse(InputStream in) throws Exception;


  /**
   * Saves the data file as a new notification unless one with the same MD5 hash already exists for
   * this bank; a duplicate file is deleted.
   */
  protected void checkNotification(File dataFile, Date creationDate) {
      try {
        InputStream in = encryptData.openInputStream(dataFile);
        String hash = SystemUtils.calculateMD5Hash(in);
        // The stream is not closed if hashing throws.
        in.close();
        Notification notification = Notification.findNotification(bank, hash);
        if (notification == null) {
          newNotifications.add(saveNotification(dataFile, creationDate, hash));
        } else {
          existingNotifications.add(notification);
          dataFile.delete();
        }
      } catch (Exception e) {
        // Failures are only logged, so that one bad file does not stop the rest of the archive.
        logger.logError("Could not check notification '" + dataFile.getName() + "'", e);
      }
  }

  /**
   * Creates a base notification and saves it.
   * 
   * Subclasses override this to add the data of their {@code Notification} type.
   * 
   * @param dataFile the data file of the {@code Notification}
   * @return {@code Notification}
   */
  protected Notification saveNotification(File dataFile, Date creationDate, String md5Hash) {
    Notification n = createBaseNotification(dataFile, creationDate, md5Hash);
    n.save();
    return n;
  }

  protected Notification createBaseNotification(File dataFile, Date creationDate, String md5Hash) {
    return super.createBaseNotification(dataFile, creationDate, md5Hash, bank, this.orderType, fileType);
  }

  abstract public String getDescription();

  public List<Notification> getNewNotifications() {
    return newNotifications;
  }

  public List<Notification> getExistingNotifications() {
    return existingNotifications;
  }
}
