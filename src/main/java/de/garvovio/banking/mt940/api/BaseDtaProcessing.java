/*
 * Base for importing DTAUS files into CM statements. doPostProcessing picks the statement type,
 * reinitializes bank, reporter and type, decrypts the fetched file and streams it into a subclass
 * extractor inside one transaction, then lets the reporter finish. processLogicalFile resolves the
 * account from a logical file's originator bank code and account, and writes a target file and
 * statement only when the statement is new or its content hash changed. It also records which
 * statement each written file belongs to. Subclasses supply the reporter, extractor, bookings and
 * reference number.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.Processing;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;

import io.ebean.Transaction;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseDtaProcessing extends CMProcessingDb implements Processing {

	/**
	 * Copy buffer of 60 KiB.
	 */
	private static final int BLOCK_SIZE = 60 * 1024;
	protected Exception exception;
	private String blz;
	private String accountNumber;
	/**
	 * Maps each written target file to its statement.
	 */
	protected Map<File, CmStatement> targetFileMap = new HashMap<File, CmStatement>();
	protected String orderType;
	private CmStatement.Type statementType;

	protected BaseDtaProcessing(BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		super(logger, encrypt, preferences);
		setNamePrefix(WorkspaceFileSystem.DTI_DIRECTORY.toString());
	}
	
	protected BaseDtaProcessing(BankSettings bank, CmReporter reporter, String orderType, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		super(logger, encrypt, preferences);
		setNamePrefix(WorkspaceFileSystem.DTI_DIRECTORY.toString());
		
		// valueOf throws IllegalArgumentException when orderType is not a Type constant name.
		this.statementType = CmStatement.Type.valueOf(orderType);
		initialize(bank, reporter, orderType);
	}
	
	private void initialize(BankSettings bank, CmReporter reporter, String orderType) {
		this.bank = bank;
		this.reporter = reporter;
		this.orderType = orderType;
		// Per-bank subdirectory of the DTI directory, named by the bank's unique key and created
		// if absent.
		accountParentDir = new File(WorkspaceFileSystem.DTI_DIRECTORY, bank.getUniqueKey());
		accountParentDir.mkdirs();
	}

	@Override
	public void doPostProcessing(Fetch item) throws Exception {
		InputStream in = null;
		// Commit runs only after process returns. If anything throws, commit is skipped and
		// try-with-resources closes the transaction, while the finally block closes the input
		// stream.
		try (Transaction t = DB.beginTransaction()) {
			statementType = getStatementType(item);
			initialize(item.getBank(), getReporter(statementType.name()), statementType.name());
			in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()));
			process(in);
			t.commit();
		} finally {
			Util.closeStream(in);
		}
		
		// Runs after the commit, outside the transaction. The preference decides whether old
		// advices are deleted.
		reporter.finishProcessing(preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES));
	}
	
	private CmStatement.Type getStatementType(Fetch item) throws Exception {
		String btf = item.getFileType();
		// A recognised file type takes precedence. Otherwise the order type decides.
		if (btf != null) {
			// Online-Kontoauszug
			if ("DCT:BIL:URG_gtbbksw".equals(btf)) {
				return CmStatement.Type.YG2;
			// Statusmeldung
			} else if ("REP:BIL:URG_wabbksw".equals(btf)) {
				return CmStatement.Type.YWA;
			}
		}
		String orderType = item.getOrderType();
		if ("YG2".equals(orderType)) {
			return CmStatement.Type.YG2;
		} else if ("YWA".equals(orderType)) {
			return CmStatement.Type.YWA;
		} else if ("DTI".equals(orderType)) {
			return CmStatement.Type.DTI;
		}
		
		// Reached when neither value matches, which aborts doPostProcessing before the file is
		// opened.
		throw new Exception("Could not determine statementType from btf <" + btf + "> and orderType <" + orderType + ">");
	}
	
	protected abstract CmReporter getReporter(String typeName);

	protected final String getUniqueFileName(Date creationDate, String number, String format) {
		return YYMMDD.get().format(creationDate) + "." + number + "." + format;
	}

	/**
	 * Returns the part of the filename after the last dot as order type
	 * @param fileName the filename to check
	 * @return the orderType or null if it has fewer than three characters or no dot precedes it
	 */
	public static String getOrderTypeFromFileName(String fileName) {
		// Example: "240101.123.DTI" has its last dot at 10 and length 14, which is greater than
		// 13, so the result is "DTI". With "a.DT", 4 is not greater than 4, so the result is null.
		int separatorPosition = fileName.lastIndexOf(".");
		if (separatorPosition > 0 && fileName.length() > separatorPosition + 3) {
			return fileName.substring(separatorPosition + 1);
		}
		return null;
	}

	@Override
	protected Account findOrCreateAccount() {
		// Always creates EUR accounts. It relies on blz and accountNumber, which are set by
		// processLogicalFile.
		return findOrCreateGermanAccount(bank, blz, accountNumber, "EUR");
	}

	@Override
	public void process(InputStream in) throws Exception {
		// A null stream is ignored, and convertFiles is not run.
		if (in == null) {
			return;
		}

		OutputStream out = null;
		try {
			out = getExtractor();

			byte[] buffer = new byte[BLOCK_SIZE];
			int read;
			// Stops at end of stream (-1) and also on a zero-length read.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} finally {
			// The extractor is closed before convertFiles runs.
			Util.closeStream(out);
		}

		// convertFiles is called only for a fresh import. Its default implementation does nothing.
		if (existingFile == null) {
			convertFiles();
		}
	}

	protected abstract OutputStream getExtractor();

	protected void processLogicalFile(DTAUSLogicalFile logicalFile) {
		// The identifier joins bank code and account, e.g. 12345678 and 987 give "12345678_987".
		blz = String.valueOf(logicalFile.getOrigBankcode());
		accountNumber = String.valueOf(logicalFile.getOrigAccount());
		accountIdentifier = blz + "_" + accountNumber;
		try {

			latestAccount = findOrCreateAccount();
			// A new target file path is chosen only when no existing file is being reprocessed.
			if (existingFile == null) {
				createAccountDir(latestAccount);
				targetFile = new File(accountDir, getTargetFileName(logicalFile));
			}

			// statement exists?
			CmStatement s = processStatement(logicalFile);

			// remember the statement for the written target file
			if (targetFile != null && targetFile.exists()) {
				targetFileMap.put(targetFile, s);
			}
		} catch (Exception e) {
			logger.logError("Exception in BaseDtaProcessing ", e);
		}
	}

	protected CmStatement processStatement(DTAUSLogicalFile logicalFile) {
		String dbFileName = getDbFileName();
		// Looked up by account and DB file name. A missing statement is created, and a hash
		// mismatch triggers an update. An unchanged statement is returned without rewriting the
		// target file.
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, dbFileName, null);
		if (c == null) {
			if (targetFile != null) {
				createTargetFile();
			}
			c = createStatement(dbFileName, statementType, logicalFile);
		} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
			if (targetFile != null) {
				createTargetFile();
			}

			updateStatement(c, logicalFile);
		}
		return c;
	}

	private CmStatement createStatement(String dbFileName, CmStatement.Type type, DTAUSLogicalFile logicalFile) {
		CmStatement c = CMProcessingDb.createStatement(dbFileName, type, latestAccount);
		setStatementData(c, logicalFile);
		// The statement is saved before processBookings so it exists in the database when bookings
		// are processed.
		DB.save(c);
		processBookings(c, logicalFile);
		reporter.newStatement(c, null);
		return c;
	}
	
	private void updateStatement(CmStatement c, DTAUSLogicalFile logicalFile) {
		setStatementData(c, logicalFile);
		DB.update(c);
	
		processBookings(c, logicalFile);
		reporter.newStatement(c, null);
	}

	protected abstract void processBookings(CmStatement statement, DTAUSLogicalFile logicalFile);

	private void setStatementData(CmStatement s, DTAUSLogicalFile lf) {
		setFile(s);
		s.setReference1(getReferenceNumber(lf));
		s.setCurrency(Currency.getInstance("EUR"));
		
		Date creationDate = null;
		// A parse failure is ignored, which leaves the creation date unset.
		try {
			creationDate = lf.getCreation();
		} catch (ParseException e) {
		}
		
		if (creationDate != null) {
			s.setCreationDate(new Timestamp(creationDate.getTime()));
		}
	}

	private String getTargetFileName(DTAUSLogicalFile logicalFile) throws ParseException {
		Date creationDate = logicalFile.getCreation();
		String refNumber = getReferenceNumber(logicalFile);
		// A reference of "0" is replaced by the MD5 hash in the file name.
		if ("0".equals(refNumber)) {
			return getUniqueFileName(creationDate, getMD5Hash(), orderType);
		}
		return getUniqueFileName(creationDate, refNumber, this.orderType);
	}

	protected abstract String getReferenceNumber(DTAUSLogicalFile logicalFile);

	protected void convertFiles() {
	}
}
