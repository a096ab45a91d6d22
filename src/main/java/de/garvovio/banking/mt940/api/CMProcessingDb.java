package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.SignedPaymentsUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.mt940.StreamHandler;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import io.ebean.ExpressionList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base of the statement imports that store straight into the database (camt.05x, DTA, CFONB120):
 * the data of each statement is written to an encrypted temporary file whose MD5 hash tells
 * whether a stored statement changed, and the temporary file is moved to its target file below
 * the account's directory when the statement is stored. The statics are shared with the MT94x
 * and BKA/BKI imports.
 */
public abstract class CMProcessingDb {

	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
	 */
	protected static final ThreadLocal<SimpleDateFormat> YYMMDD = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyMMdd"));

	protected static final ThreadLocal<SimpleDateFormat> YYMMDDHHmm = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyMMddHHmm"));

	protected static final Currency EURO = Currency.getInstance("EUR");

	protected BLLogger logger;
	protected EncryptData encrypt;
	protected DatabasePreferenceStore preferences;
	protected BankSettings bank;
	protected CmReporter reporter;
	protected Account latestAccount;
	/** Set when a stored file is imported again; then no temporary or target file is written. */
	protected File existingFile;
	protected File targetFile;
	protected File accountDir;
	protected File accountParentDir;
	protected String accountIdentifier;
	protected Currency currency;

	private final StreamHandler streamHandler = new StreamHandler();
	private File tempFile;
	private String namePrefix;

	protected CMProcessingDb(BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		this.logger = logger;
		this.encrypt = encrypt;
		this.preferences = preferences;
		// Defaults to the cm directory; DTI imports switch it with setNamePrefix.
		this.namePrefix = WorkspaceFileSystem.CM_DIRECTORY.toString();
	}

	/**
	 * Files go below the workspace's cm directory, then the bank's unique key, then formatDirName.
	 */
	protected CMProcessingDb(BankSettings bank, CmReporter reporter, String formatDirName, BLLogger logger, EncryptData encrypt,
			DatabasePreferenceStore preferences) {
		this(logger, encrypt, preferences);
		this.bank = bank;
		this.reporter = reporter;
		// E.g. cm/<bank unique key>/<formatDirName>; account directories are created below this.
		this.accountParentDir = new File(new File(WorkspaceFileSystem.CM_DIRECTORY, bank.getUniqueKey()), formatDirName);
	}

	public abstract void process(InputStream in) throws Exception;

	protected abstract Account findOrCreateAccount() throws IOException;

	/**
	 * The directory the database file names are relative to (cm or dti).
	 */
	protected void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}

	/**
	 * A fresh temporary file for the data of the next statement; its size and hash are read after
	 * the stream has been closed.
	 */
	protected OutputStream getTempOutputStream() throws IOException {
		// Each call replaces tempFile. An earlier temporary file that was neither moved nor
		// deleted is no longer tracked.
		tempFile = Util.createTempFile("CM", ".tmp", false);
		return streamHandler.createTempFileOutputStream(tempFile, encrypt);
	}

	protected String getMD5Hash() {
		return streamHandler.getMD5Hash();
	}

	/**
	 * @return true if the hashes differ; with equal content the temporary file is deleted
	 */
	protected boolean hasDifferentContent(String newHash, String oldHash) {
		// A null new hash always counts as changed, and then the temporary file is kept.
		if (newHash != null && newHash.equals(oldHash)) {
			deleteTempFile();
			return false;
		}
		return true;
	}

	private void deleteTempFile() {
		// If the delete fails, the file is logged and removed when the JVM exits instead.
		if (tempFile != null && tempFile.exists() && !tempFile.delete()) {
			logger.logWarning("Can not delete temporary file: " + tempFile.getName(), null);
			tempFile.deleteOnExit();
		}
	}

	/**
	 * The account's directory: its id, followed by "_" and the IBAN if it has one.
	 */
	protected File createAccountDir(Account account) {
		// E.g. account 3 with IBAN DE12... gives "3_DE12..."; without an IBAN just "3". Renaming
		// the IBAN changes the directory.
		String name = String.valueOf(account.getId());
		if (account.getIban() != null && !account.getIban().isEmpty()) {
			name += "_" + account.getIban();
		}
		accountDir = new File(accountParentDir, name);
		accountDir.mkdirs();
		return accountDir;
	}

	/**
	 * Moves the temporary file to the target file set before.
	 */
	protected void createTargetFile() {
		// The parent directories must exist before the rename. A failed rename becomes an
		// unchecked exception and aborts the import.
		if (targetFile.getParentFile() != null) {
			targetFile.getParentFile().mkdirs();
		}
		try {
			de.garvovio.util.SystemUtils.renameFile(tempFile, targetFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected void createTargetFile(File targetDir, String targetFileName) {
		this.targetFile = new File(targetDir, targetFileName);
		createTargetFile();
	}

	private File getDbFile() {
		// A newly written target file wins over the re-imported existing one.
		return targetFile == null ? existingFile : targetFile;
	}

	/**
	 * The path of the stored file relative to the name prefix, e.g. "/bank/3_DE.../240101.C54".
	 */
	protected String getDbFileName() {
		// The file must lie below namePrefix. Otherwise the name is cut at the wrong place, or
		// substring throws when the path is shorter.
		return getDbFile().getAbsolutePath().substring(new File(namePrefix).getAbsolutePath().length());
	}

	private WorkspaceFile createWorkspaceFile() {
		// Only a prefix equal to the dti directory gives DTI; every other prefix is stored as CM.
		WorkspaceFile.Prefix prefix = new File(namePrefix).getAbsoluteFile().equals(WorkspaceFileSystem.DTI_DIRECTORY.getAbsoluteFile())
				? WorkspaceFile.Prefix.DTI : WorkspaceFile.Prefix.CM;
		// Size and hash are those of the last temporary stream written.
		return WorkspaceFileSystem.createFile(prefix, getDbFile(), streamHandler.getFileSize(), getMD5Hash(), null);
	}

	protected void setFile(CmStatement s) {
		s.setFile(createWorkspaceFile());
		s.setMd5Hash(getMD5Hash());
	}

	protected void setFile(CmPage p) {
		p.setFile(createWorkspaceFile());
		p.setMd5Hash(getMD5Hash());
	}

	/**
	 * The booking at this position of the statement (and page), null if there is none.
	 */
	protected CmBooking findBooking(CmStatement s, CmPage page, int pos) {
		return whereStatementAndPage(s, page).eq("pos", pos).setMaxRows(1).findOne();
	}

	/**
	 * The bookings of the statement on this page; without a page those on no page.
	 */
	private static ExpressionList<CmBooking> whereStatementAndPage(CmStatement s, CmPage page) {
		ExpressionList<CmBooking> where = DB.find(CmBooking.class).where().eq("statement", s);
		// A null page matches only bookings on no page, not all bookings of the statement.
		return page != null ? where.eq("page", page) : where.isNull("page");
	}

	protected void logMigrationError(File file) {
		logger.logError("The file " + file.getAbsolutePath() + " holds more than one statement and could not be migrated", null);
	}

	/**
	 * E.g. "240131_12_STA"; the number is left out when null, so the id starts with the date.
	 */
	public static String getUniqueStatementId(Date date, String number, String suffix) {
		// The suffix carries its own separator. The year has two digits, so 2024 and 1924 give the
		// same id.
		return YYMMDD.get().format(date) + (number == null ? "" : "_" + number) + suffix;
	}

	/**
	 * With a legal number the id also holds it, e.g. "240131_12_7_C53"; without one it is the id
	 * above.
	 */
	public static String getUniqueStatementId(Date date, String number, String legalNumber, String suffix) {
		if (legalNumber == null) {
			return getUniqueStatementId(date, number, suffix);
		}
		// The legal number sits between the number and the suffix, e.g. "_7" + "_C53".
		return getUniqueStatementId(date, number, "_" + legalNumber + suffix);
	}

	/**
	 * Day of creation and advice number, e.g. "240131_17_C52"; a blank number is left out.
	 */
	public static String getUniqueAdviceId(Date creationDate, String number, String suffix) {
		// Only the trimmed number goes into the id, so " 17 " and "17" give the same id.
		String n = number == null || number.trim().isEmpty() ? null : number.trim();
		return getUniqueStatementId(creationDate, n, suffix);
	}

	public static CmStatement createStatement(String uniqueId, CmStatement.Type type, Account account) {
		return CmStatement.createStatement(uniqueId, type, account);
	}

	/**
	 * A new, unsaved page of the statement.
	 */
	public static CmPage createPage(CmStatement s) {
		CmPage p = new CmPage();
		p.setStatement(s);
		return p;
	}

	/**
	 * Turns a statement without pages into one with pages: its data becomes its first page, and
	 * its bookings move onto that page.
	 */
	public static CmPage createPageFromStatement(CmStatement s) {
		CmPage p = createPage(s);
		p.setFile(s.getFile());
		p.setMd5Hash(s.getMd5Hash());
		p.setCreationDate(s.getCreationDate());
		p.setPageNumberAsInt(s.getPageNumberAsInt());
		p.setReference1(s.getReference1());
		p.setCurrency(s.getCurrency());
		p.setOpeningBalance(s.getOpeningBalance());
		p.setOpeningDate(s.getOpeningDate());
		p.setOpeningFinal(s.isOpeningFinal());
		p.setClosingBalance(s.getClosingBalance());
		p.setClosingDate(s.getClosingDate());
		p.setClosingFinal(s.isClosingFinal());
		p.setCountCredit(s.getCountCredit());
		p.setCountDebit(s.getCountDebit());
		p.setSumCredit(s.getSumCredit());
		p.setSumDebit(s.getSumDebit());
		p.setMinCredit(s.getMinCredit());
		p.setMaxCredit(s.getMaxCredit());
		p.setMinDebit(s.getMinDebit());
		p.setMaxDebit(s.getMaxDebit());
		// The page is saved first so the bookings below can refer to it.
		DB.save(p);
		// Only bookings still on no page move; bookings already on a page stay there.
		for (CmBooking b : whereStatementAndPage(s, null).findList()) {
			b.setPage(p);
			DB.update(b);
		}
		// the file now belongs to the page: exports and deletion read a paged statement's files from its pages
		s.setFile(null);
		s.setHasPages(true);
		DB.update(s);
		return p;
	}

	/**
	 * The date of the first eight characters in yyyyMMdd form, null if they are none.
	 */
	public static Date startsWithYYYYMMDD(String s) {
		// The digits are checked first, because parse would also accept a sign or fewer digits.
		// Strict parsing rejects e.g. "20240230".
		if (s == null || s.length() < 8 || !s.substring(0, 8).chars().allMatch(Character::isDigit)) {
			return null;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		f.setLenient(false);
		try {
			return f.parse(s.substring(0, 8));
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Makes the booking of a statement the parent of the single bookings of DTI or camt.054 files
	 * of the account with this reference, when their total matches.
	 */
	public static void connectToSingleBookings(CmBooking b, String customerRef, DatabasePreferenceStore preferences) {
		if (customerRef == null || customerRef.isEmpty() || b.getAccount() == null) {
			return;
		}
		List<CmStatement> singleBookingFiles = DB.find(CmStatement.class).where().eq("account", b.getAccount()).eq("reference1", customerRef)
				.in("type", CmStatement.DtiTypes).findList();
		List<CmBooking> candidates = List.of(b);
		for (CmStatement s : singleBookingFiles) {
			// Every matching single bookings file is attached, so several files can hang under the
			// same booking.
			if (findParentBooking(candidates, s.getTotalSum(), s.getCreationDate(), preferences) == null) {
				continue;
			}
			// Single bookings that already have a parent keep it.
			for (CmBooking single : DB.find(CmBooking.class).where().eq("statement", s).isNull("parentBooking").findList()) {
				single.setParentBooking(b);
				DB.update(single);
			}
			b.setCollective(true);
			DB.update(b);
		}
	}

	/**
	 * Links the booking to the sent order with its message id (or payment information id).
	 */
	public static void connectToSignedPayments(CmBooking b, BLLogger logger) {
		if (!SignedPaymentsUtil.connectPaymentsWithBooking()) {
			return;
		}
		Send send = null;
		String msgId = StringUtils.checkNullAndTrim(b.getMsgId());
		// The message id is tried first; the payment information id is used only when the message
		// id finds no order.
		if (msgId.length() > 0) {
			send = SignedPaymentsUtil.findPossibleSendItem(b, msgId, logger);
		}
		String pmtInfId = StringUtils.checkNullAndTrim(b.getPmtInfId());
		if (send == null && pmtInfId.length() > 0) {
			send = SignedPaymentsUtil.findPossibleSendItem(b, pmtInfId, logger);
		}
		if (send != null) {
			SignedPaymentsUtil.connectSignedPaymentsToBooking(b, send, SignedPaymentsUtil.createVirtualStatements());
		}
	}

	/**
	 * The top-level bookings of statements of the account that carry the reference of a single
	 * bookings file; null if there are none.
	 */
	public static List<CmBooking> findParentBookings(CmStatement s, String reference, DatabasePreferenceStore preferences, BLLogger logger) {
		// Returns null rather than an empty list. findParentBooking accepts null and then finds
		// nothing.
		if (reference == null || reference.trim().isEmpty() || s.getAccount() == null) {
			return null;
		}
		List<CmBooking> bookings = DB.find(CmBooking.class).where().eq("account", s.getAccount()).eq("customerReference", reference.trim())
				.in("statement.type", CmStatement.StatementTypes).isNull("parentBooking").findList();
		return bookings.isEmpty() ? null : bookings;
	}

	/**
	 * The first candidate booked within the tolerance (days) around the creation date and, if the
	 * preference asks for it, with the same absolute amount.
	 */
	public static CmBooking findParentBooking(List<CmBooking> candidates, BigDecimal amount, Date creationDate, DatabasePreferenceStore preferences) {
		if (candidates == null) {
			return null;
		}
		boolean withAmount = preferences.getBoolean(CmPreferenceConstants.DTI_MT940_MATCHING_WITH_AMOUNT);
		long tolerance = preferences.getInt(CmPreferenceConstants.TOLERANCE_DTI_MT940_MATCHING);
		for (CmBooking b : candidates) {
			// Amounts are compared by absolute value with compareTo, so -100.00 matches 100 (sign
			// and scale ignored). When amount matching is on, a missing amount never matches.
			if (withAmount && (amount == null || b.getAmount() == null || amount.abs().compareTo(b.getAmount().abs()) != 0)) {
				continue;
			}
			// A missing date on either side skips the day check.
			if (creationDate != null && b.getBookingDate() != null
					&& Math.abs(toDays(b.getBookingDate()) - toDays(creationDate)) > tolerance) {
				continue;
			}
			return b;
		}
		return null;
	}

	private static long toDays(Date d) {
		// The local offset is added so days are counted as local calendar days. E.g. 00:30 on 1
		// Feb at UTC+1 is 23:30 UTC on 31 Jan but counts as 1 Feb.
		return TimeUnit.MILLISECONDS.toDays(d.getTime() + java.util.TimeZone.getDefault().getOffset(d.getTime()));
	}

	/**
	 * Removes the bookings behind the last one written. MT94x and DTA positions (DTI, YG2, YWA)
	 * start at 1, the camt and CFONB120 ones at 0, so count is the number of bookings written either
	 * way.
	 */
	public static void deleteHigherPositionedBookings(CmStatement s, CmPage p, int count) {
		// Positions of these types start at 1, all others at 0.
		int firstPos = EnumSet.of(CmStatement.Type.MT940, CmStatement.Type.MT942, CmStatement.Type.DTI, CmStatement.Type.YG2,
				CmStatement.Type.YWA).contains(s.getType()) ? 1 : 0;
		// E.g. MT940 with count 3 keeps positions 1–3 and deletes 4 and above; camt with count 3
		// keeps 0–2.
		List<CmBooking> toDelete = new ArrayList<>(whereStatementAndPage(s, p).ge("pos", count + firstPos).findList());
		if (!toDelete.isEmpty()) {
			// children first, then their parents
			toDelete.sort((a, b) -> Boolean.compare(a.getParentBooking() == null, b.getParentBooking() == null));
			DB.deleteAll(toDelete);
		}
	}

	/**
	 * Stores the figures on the statement, or on the page and then the sum over the statement's
	 * current pages on the statement.
	 */
	public static void storeStatistics(CmStatement s, CmPage p, BookingStatistics statistics) {
		if (p == null) {
			statistics.storeStatistics(s);
			return;
		}
		statistics.storeStatistics(p);
		BookingStatistics total = new BookingStatistics();
		// The total is rebuilt from all pages rather than added on, so a page imported again is
		// not counted twice.
		for (CmPage page : CmPage.findByStatement(s, false)) {
			total.addPage(page);
		}
		total.storeStatistics(s);
	}

	public static Account findOrCreateAccountByIban(BankSettings bank, String iban, Currency currency) {
		String currencyCode = currency == null ? null : currency.getCurrencyCode();
		// Without a currency the lookup runs with a null currency code.
		Account a = Account.findAccountByIban(bank, iban, currencyCode);
		if (a == null) {
			a = new Account();
			a.setIban(iban);
			createCMAccount(a, bank, currencyCode, iban);
		}
		return a;
	}

	public static Account findOrCreateAccountByCmIdentifier(BankSettings bank, String identifier, Currency currency) {
		Account a = Account.findAccountByCmIdentification(bank, identifier);
		if (a == null) {
			a = new Account();
			createCMAccount(a, bank, currency == null ? null : currency.getCurrencyCode(), identifier);
		}
		return a;
	}

	public static Account findOrCreateGermanAccount(BankSettings bank, String blz, String accountNumber, String currency) {
		Account a = Account.findGermanAccount(bank, blz, accountNumber, currency);
		if (a == null) {
			a = new Account();
			a.setGermanBankCode(blz);
			a.setGermanAccountNumber(accountNumber);
			// The CM identification is "<bank code>_<account number>", e.g. "10020030_1234567".
			createCMAccount(a, bank, currency, blz + "_" + accountNumber);
		}
		return a;
	}

	public static Account findOrCreateFrenchAccount(BankSettings bank, String bankCode, String branchCode, String accountNumber, String currency) {
		Account a = DB.find(Account.class).where().eq("bank", bank).eq("frenchBankCode", bankCode).eq("frenchBranchCode", branchCode)
				.eq("frenchAccountNumber", accountNumber).eq("currency", currency).setMaxRows(1).findOne();
		if (a == null) {
			a = new Account();
			a.setFrenchBankCode(bankCode);
			a.setFrenchBranchCode(branchCode);
			a.setFrenchAccountNumber(accountNumber);
			// The three codes are joined without a separator.
			createCMAccount(a, bank, currency, bankCode + branchCode + accountNumber);
		}
		return a;
	}

	private static void createCMAccount(Account a, BankSettings bank, String currency, String cmIdentifier) {
		a.setBank(bank);
		a.setCurrency(currency);
		a.setCmIdentification(cmIdentifier);
		a.setType(Account.Type.CASH_MANAGEMENT);
		// The account is saved first so that the permissions created for every user can refer to
		// it.
		a.save();
		AccountPermission.createPermissionForAllUsers(a);
	}
}
