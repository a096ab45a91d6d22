/*
 * Base for processors of one Notification.Type. setBank selects the bank and its storage
 * directory, createDataFile makes a uniquely named file there, and createBaseNotification wraps
 * such a file into a Notification carrying the bank, fetch time, workspace file and type data.
 * setBank has to run before createDataFile, because the directory is only known after it.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;

public abstract class NotificationProcessingApi {

	private final Notification.Type type;
	
	protected BankSettings bank;
	protected final BLLogger logger;
	protected final EncryptData encryptData;
	protected final Locale locale;
	
	/**
	 * Derived from the bank's unique key under the notification directory; null until setBank is
	 * called.
	 */
	private File bankDir = null;
	
	
	/*
	 * Constructor
	 */
	
	public NotificationProcessingApi(Notification.Type type, BLLogger logger, EncryptData encryptData,
			Locale locale) {
		this.type = type;
		this.logger = logger;
		this.encryptData = encryptData;
		this.locale = locale;
	}

	protected void setBank(BankSettings bank) {
		this.bank = bank;
		this.bankDir = new File(WorkspaceFileSystem.NOTIFICATION_DIR, bank.getUniqueKey());
	}

	/*
	 * Methods for working with files
	 */
	
	protected File createDataFile() throws IOException {
		// Creates the bank directory, including any missing parents, on first use.
		if (!bankDir.exists()) {
			bankDir.mkdirs();
		}
		
		// The type's handler key serves as the prefix and, after a dot, as the extension.
		// createTempFile inserts a unique part between them and rejects prefixes shorter than
		// three characters.
		return File.createTempFile(type.getHandlerKey(), "." + type.getHandlerKey(), bankDir);
	}
	
	
	/*
	 * Methods for notification creation
	 */
	
	protected Notification createBaseNotification(File dataFile, Date creationDate, String md5Hash,
			BankSettings bank, String orderType, String fileType) {
		// Uses the bank argument, not the field set by setBank.
		Notification n = new Notification();

		n.setBank(bank);
		// The fetch time is the given creation date, or the current time when none is given.
		if (creationDate != null) {
			n.setFetched(new Timestamp(creationDate.getTime()));
		} else {
			n.setFetched(new Timestamp(System.currentTimeMillis()));
		}

		// Registers the data file in the workspace with its current length and the supplied MD5
		// hash.
		WorkspaceFile workspaceFile = WorkspaceFileSystem.createFile(
				WorkspaceFile.Prefix.NOTIFICATIONS, dataFile, dataFile.length(), md5Hash, null);
		
		n.setFile(workspaceFile);

		// A processor constructed without a type cannot produce notifications; in that case this
		// logs an error and throws a RuntimeException.
		if (this.type != null) {
			n.setType(this.type);
			n.setFileType(fileType);
			n.setOrderType(orderType);
			return n;
		} else {
			logger.logError("Notification type not set for processing of file '" + dataFile.getName() + "'", null);
			throw new RuntimeException("Notification type not set !");
		}
	}
	
	protected Notification.Type getType() {
		return this.type;
	}
	
}
