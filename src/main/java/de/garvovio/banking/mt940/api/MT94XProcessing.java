/*
 * Holds the state and file handling shared by MT94X processors: the collected bookings, the
 * current account, and a skip flag. Live input goes through a StreamHandler into a temp file,
 * which createTargetFile later renames into the directory CM_DIRECTORY/bankKey/mt940/account.
 * setFile then records a WorkspaceFile for getDbFile, using the size and MD5 hash reported by the
 * stream handler. createTempFileWriter must run before createTargetFile, hasDifferentContent or
 * deleteTempFile, because those act on the temp file it sets.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.StreamHandler;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.mt940.MT940Booking;
import de.garvovio.nio.charset.MT940;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class MT94XProcessing {

	/**
	 * Filled between a header and its trailer by subclasses.
	 */
	protected List<MT940Booking> bookings = new ArrayList<MT940Booking>();
	
	protected Account latestAccount = null;

	/**
	 * Checked by subclass callbacks, which return early while it is set.
	 */
	protected boolean doNotProcess = false;

	/**
	 * Current temporary output file to write the data.
	 */
	private File tempFile;
	
	/**
	 * Stays null when an existing file is imported, so nothing is written.
	 */
	protected OutputStreamWriter currentWriter = null;

	/**
	 * Target file where to store the data.
	 */
	private File targetFile;
	
	/**
	 * Contains the existing file if an account statement is imported.
	 */
	protected File existingFile = null;
	
	protected BankSettings bank;
	
	private File mainDir = null;
	
	private String namePrefix;

	protected CmReporter reporter = null;
	
	private StreamHandler streamHandler;
	
	protected BLLogger logger;

	protected EncryptData encrypt;
	
	protected DatabasePreferenceStore preferences;
	
	protected MT94XProcessing(BankSettings bank, CmReporter reporter, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		this.bank = bank;
		// The bank's unique key separates each bank's files under the cm workspace directory.
		this.mainDir = new File(new File(WorkspaceFileSystem.CM_DIRECTORY, bank.getUniqueKey()), "mt940");
		this.namePrefix = WorkspaceFileSystem.CM_DIRECTORY.toString();
		this.reporter = reporter;
		this.streamHandler = new StreamHandler();
		this.logger = logger;
		this.encrypt = encrypt;
		this.preferences = preferences;
	}

	protected InputStream createExistingFileInputStream(File existingFile) throws IOException {
		return streamHandler.createExistingFileInputStream(existingFile, encrypt);
	}
	
	private OutputStream createTempFileOutputStream(File tempFile) throws IOException {
		return streamHandler.createTempFileOutputStream(tempFile, encrypt);
	}
	
	protected OutputStreamWriter createTempFileWriter() throws IOException {
		// Each new writer replaces tempFile, so earlier temp files are no longer reachable from
		// here.
		tempFile = Util.createTempFile("MT94X", ".MT94X", false);
		// The writer encodes with the MT940 charset and writes through the stream handler's output
		// stream.
		return new OutputStreamWriter(createTempFileOutputStream(tempFile), new MT940());
	}
	
	protected void setFile(CmStatement s) {
		// The size and hash come from the stream handler, not from reading the file again.
		long fileSize = streamHandler.getFileSize();
		String hash = streamHandler.getMD5Hash();
		WorkspaceFile file = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.CM, getDbFile(), fileSize, hash, null);
		s.setFile(file);
	}
	
	protected void setFile(CmPage p) {
		long fileSize = streamHandler.getFileSize();
		String hash = streamHandler.getMD5Hash();
		WorkspaceFile file = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.CM, getDbFile(), fileSize, hash, null);
		p.setFile(file);
	}
	
	protected File getDbFile() {
		// Returns the renamed target file when one was created, and otherwise the imported file.
		return targetFile == null ? existingFile : targetFile;
	}
	
	private String getDbFileName(File file) {
		return file.getAbsolutePath().substring(namePrefix.length());
	}
	
	protected File createAccountDir(Field25 field25) {
		// mkdirs also creates mainDir when it is missing.
		File accountDir = new File(mainDir, MT940Processing.transform(field25.getPlainValue()));
		accountDir.mkdirs();
		return accountDir;
	}
	
	protected void createTargetFile(File targetDir, String targetFileName) {
		// A failed rename is rethrown unchecked and stops the parse.
		this.targetFile = new File(targetDir, targetFileName.toString());
		try {
			SystemUtils.renameFile(tempFile, this.targetFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected String getMD5Hash() {
		return this.streamHandler.getMD5Hash();
	}
	
	protected void deleteTempFile() {
		// A file that cannot be deleted now is logged and left for deletion when the JVM exits.
		if (tempFile != null && !tempFile.delete()) {
			logger.logWarning("Can not delete temporary file: " + tempFile.getName(), null);
			tempFile.deleteOnExit();
		}
	}

	/**
	 * @param newHash MD5 hash code of the new content
	 * @param oldHash MD5 hash code of the old content
	 * @return true if the newHash and oldHash are different
	 */
	protected boolean hasDifferentContent(String newHash, String oldHash) {
		// Equal hashes mean the content is already stored, so the temp copy is removed; a null
		// newHash throws, while a null oldHash counts as different.
		if (newHash.equals(oldHash)) {
			deleteTempFile();
			return false;
		} else {
			return true;
		}
	}
}
