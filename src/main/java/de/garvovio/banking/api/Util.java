package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.banking.transfer.api.SendOrderHandler;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.sepa.CCTTicketWrapper;
import de.garvovio.format.ticket.DispatchNote;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;
import de.garvovio.validation.RegularExpressions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Workspace-wide helpers of the banking layer: the workspace directory and logger set by
 * {@link #initialize(File, BLLogger)}, temporary files, PDF documents, salary and fetch
 * permissions and some display formats.
 */
public class Util {

	/** The workspace directory, set by initialize */
	public static File WORKSPACEDIR;

	/** The logger of the banking layer, set by initialize */
	public static BLLogger logger;

	/** Read once on first use; null until then */
	private static Boolean logPerformance;

	public interface CheckServiceLevel {
		void checkServiceLevel(String serviceLevel) throws KnownFormatException;
	}

	public interface CheckLocalInstruments {
		void checkLocalInstruments(CCTTicketWrapper message) throws KnownFormatException;
	}

	public interface CheckDebitType {
		void checkDebitType(String debitType) throws KnownFormatException;
	}

	public interface CheckTransferType {
	}

	public static void initialize(File workspaceDir, BLLogger blLogger) {
		WORKSPACEDIR = workspaceDir;
		logger = blLogger;
	}

	/**
	 * An EBICS order type has three capitals or digits (e.g. "STA", "C53"); anything else is a BTF
	 * or file format.
	 */
	public static boolean isOrderType(String s) {
		return s != null && RegularExpressions.ORDER_TYPE.matches(s);
	}

	/**
	 * Creates an empty temporary file in the workspace's tmp directory (or the system's without a
	 * workspace). A suffix without a leading dot gets one.
	 */
	public static File createTempFile(String prefix, String suffix, boolean deleteOnExit) throws IOException {
		// A null suffix is passed on as it is, and File.createTempFile then uses ".tmp".
		if (suffix != null && !suffix.startsWith(".")) {
			suffix = "." + suffix;
		}
		// A null dir makes File.createTempFile use the system temporary directory.
		File dir = null;
		if (WORKSPACEDIR != null) {
			dir = new File(WORKSPACEDIR, "tmp");
			// The result of mkdirs is ignored. If the directory cannot be made, createTempFile
			// fails with an IOException.
			dir.mkdirs();
		}
		// File.createTempFile rejects prefixes shorter than three characters, so "ab" becomes
		// "ab___". A null prefix throws a NullPointerException here.
		File f = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, dir);
		if (deleteOnExit) {
			f.deleteOnExit();
		}
		return f;
	}

	public static BLDocument createBLDocument(OutputStream out, BLDocument.PageLayout layout, String title, boolean printLogo, Locale locale) throws PDFException {
		return createBLDocument(out, layout, title, printLogo, locale, false);
	}

	/**
	 * Opens a new document on out with the title as meta information, the logo (if wanted and
	 * present) and, with additional footer, page numbers on every page.
	 */
	public static BLDocument createBLDocument(OutputStream out, BLDocument.PageLayout layout, String title, boolean printLogo, Locale locale,
			boolean withAdditionalFooter) throws PDFException {
		BLDocument document = PDFCreator.getInstance().createDocument(layout, locale);
		document.addMetaInformation(title, "", "", true, true);
		if (withAdditionalFooter) {
			document.setPageNumbering(BankingApiMessages.getString(locale, "Util.pageNumbering"));
		}
		document.open(out);
		// A missing logo resource leaves the document without a logo rather than failing.
		byte[] logo = printLogo ? getLogo() : null;
		if (logo != null) {
			document.addLogo(logo, 10f);
		}
		return document;
	}

	public static void applyPreferencesToPdf(File pdfFile, User user, String footerCenter, Locale locale) throws IOException, PDFException {
		// No extra footer texts are added, and the logo follows the user's preference.
		applyPreferencesToPdf(pdfFile, user, footerCenter, locale, null, null, printLogo(user));
	}

	/**
	 * Adds the footer the user's preferences ask for (date and time left, user name right, page
	 * numbers) and the logo to a finished PDF, replacing the file.
	 */
	public static void applyPreferencesToPdf(File pdfFile, User user, String footerCenter, Locale locale, String footerText1, String footerText2,
			boolean printLogo) throws IOException, PDFException {
		String pageNumbering = getPreference(user, PreferenceConstants.PRINT_PAGE_NUMBERS)
				? BankingApiMessages.getString(locale, "Util.pageNumbering") : null;
		String left = getPreference(user, PreferenceConstants.PRINT_DATE_TIME)
				? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(new Date()) : null;
		// Without a user, no name is printed, whatever the preference default says.
		String right = (user != null && getPreference(user, PreferenceConstants.PRINT_USER_NAME)) ? user.getName() + "  " : null;
		byte[] logo = printLogo ? getLogo() : null;
		// If there is nothing to add, the file is left untouched and no copy is made.
		if (pageNumbering == null && left == null && right == null && footerCenter == null && footerText1 == null && footerText2 == null
				&& logo == null) {
			return;
		}
		File result = PDFCreator.getInstance().addPageNumbersFootersAndLogo(pdfFile, new BLDocument.Footer(left, footerCenter, right),
				pageNumbering, logo, footerText1, footerText2);
		// A null result keeps the original file. Otherwise the original is deleted first so that
		// the result can take its name.
		if (result != null) {
			SystemUtils.deleteFile(pdfFile);
			SystemUtils.renameFile(result, pdfFile);
		}
	}

	private static byte[] getLogo() {
		// The logo is read from the class path on every call. A missing resource or a read error
		// means no logo.
		try (InputStream in = Util.class.getResourceAsStream("/bllogo.png")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Boolean preference of the banking application; without a user the default of user specific
	 * keys.
	 */
	private static boolean getPreference(User user, PreferenceConstants key) {
		// Only user specific keys fall back to their default; application wide keys are read from
		// the store even without a user.
		if (user == null && key.isUserSpecific()) {
			return Boolean.parseBoolean(key.getDefaultValue());
		}
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(key);
	}

	public static boolean printLogo(User user) {
		return getPreference(user, PreferenceConstants.PRINT_LOGO);
	}

	private static PreferenceConstants.SALARY_PERMISSION getSalaryPermission(User user) {
		String code = user == null ? PreferenceConstants.SALARY_PERMISSIONS.getDefaultValue()
				: new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getString(PreferenceConstants.SALARY_PERMISSIONS);
		for (PreferenceConstants.SALARY_PERMISSION p : PreferenceConstants.SALARY_PERMISSION.values()) {
			if (p.toString().equals(code)) {
				return p;
			}
		}
		// An unknown or missing code grants no salary permission.
		return PreferenceConstants.SALARY_PERMISSION.NO;
	}

	/**
	 * Details of salary payments are shown with full or partial salary permission.
	 */
	public static boolean displaySalaries(User user) {
		PreferenceConstants.SALARY_PERMISSION p = getSalaryPermission(user);
		return p == PreferenceConstants.SALARY_PERMISSION.FULL || p == PreferenceConstants.SALARY_PERMISSION.PARTIAL;
	}

	/**
	 * Amounts of salary payments are printed with full permission, with partial permission only when
	 * the user wants them printed.
	 */
	public static boolean printSalaries(User user) {
		PreferenceConstants.SALARY_PERMISSION p = getSalaryPermission(user);
		return p == PreferenceConstants.SALARY_PERMISSION.FULL || (p == PreferenceConstants.SALARY_PERMISSION.PARTIAL
				&& getPreference(user, PreferenceConstants.PRINT_AMOUNTS_OF_SALARY_PAYMENTS));
	}

	/**
	 * Without salary permission, salary payments are left out altogether.
	 */
	public static boolean hideSalariesCompletely(User user) {
		return getSalaryPermission(user) == PreferenceConstants.SALARY_PERMISSION.NO;
	}

	/**
	 * The user's key directory; a relative one lies in the workspace. Null if none is set.
	 */
	public static File getKeyDirectory(User user) {
		// An empty setting counts as unset, not as the workspace or working directory.
		if (user == null || user.getKeyDirectory() == null || user.getKeyDirectory().isEmpty()) {
			return null;
		}
		File dir = new File(user.getKeyDirectory());
		if (!dir.isAbsolute()) {
			// Before initialize, WORKSPACEDIR is null and a relative path resolves against the
			// working directory.
			dir = new File(WORKSPACEDIR, user.getKeyDirectory());
		}
		// Normalising makes "keys/../keys" and "keys" compare equal in isKeyDirUsed.
		return dir.toPath().normalize().toFile();
	}

	/**
	 * If another user already has the same key directory, ".1", ".2", ... is appended to the user's
	 * one until it is unique.
	 */
	public static void checkKeyDirUnique(User user) {
		File dir = getKeyDirectory(user);
		if (dir == null) {
			return;
		}
		// Suffixes go onto the original setting rather than stacking: "keys" becomes "keys.1",
		// then "keys.2", never "keys.1.2".
		String base = user.getKeyDirectory();
		int counter = 1;
		// Every round reads all users again, and the loop ends once no other user has the
		// resulting directory.
		while (isKeyDirUsed(user, dir)) {
			user.setKeyDirectory(base + "." + counter++);
			dir = getKeyDirectory(user);
		}
	}

	private static boolean isKeyDirUsed(User user, File dir) {
		for (User other : User.getAll()) {
			// A different object with the same id is a copy of this user and does not count. A
			// user without id is compared by object only.
			if (other != user && (user.getId() == null || !user.getId().equals(other.getId())) && dir.equals(getKeyDirectory(other))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true if the file was copied
	 */
	public static boolean copyFiles(File from, File to) {
		try {
			SystemUtils.copyFile(from, to);
			return true;
		} catch (IOException e) {
			// Before initialize there is no logger, and the failure shows only in the result.
			if (logger != null) {
				logger.logError("Copying " + from + " to " + to + " failed", e);
			}
			return false;
		}
	}

	public static void closeStream(Closeable c) {
		SystemUtils.close(c);
	}

	/**
	 * Now minus age units; unit 0 = days, 1 = weeks, 2 = months, 3 = years.
	 */
	public static Calendar computeFromNow(int age, int unit) {
		Calendar c = Calendar.getInstance();
		// Any unit other than 0 to 2 counts as years. Calendar.add clamps the day, so 31 May minus
		// 3 months gives 28 or 29 February.
		switch (unit) {
		case 0:
			c.add(Calendar.DAY_OF_MONTH, -age);
			break;
		case 1:
			c.add(Calendar.WEEK_OF_YEAR, -age);
			break;
		case 2:
			c.add(Calendar.MONTH, -age);
			break;
		default:
			c.add(Calendar.YEAR, -age);
		}
		return c;
	}

	/**
	 * E.g. "Bank (1234)"; without an id just the name.
	 */
	public static String getNameWithIdInBrackets(String name, String id) {
		// An empty id counts as none.
		if (id == null || id.isEmpty()) {
			return name;
		}
		return name + " (" + id + ")";
	}

	/**
	 * The text of the order's ticket, made from its data file; null without data file.
	 */
	public static String getDisplayMessage(Send send, Locale locale) throws Exception {
		File dataFile = new SendOrderHandler(send).getDataFile();
		// A data file that is gone, or is a directory, also yields null.
		if (dataFile == null || !dataFile.isFile()) {
			return null;
		}
		try (InputStream in = EncryptData.getInstance().openInputStream(dataFile)) {
			DisplayMessage message = DispatchNote.createDisplayMessage(in, send.getOriginalSendType());
			StringBuilder b = new StringBuilder();
			message.appendText(locale, b);
			return b.toString();
		}
	}

	/**
	 * Without HTD information every type may be fetched; otherwise an order type needs the order
	 * type permission, a BTF or file format the file format permission.
	 */
	public static boolean hasFetchPermission(BankUser bankUser, String fetchType) {
		// Without a bank user, fetch type or HTD information there is nothing to check, so
		// fetching is allowed.
		if (bankUser == null || fetchType == null || BankUserHtdInfo.findForBankUser(bankUser) == null) {
			return true;
		}
		if (isOrderType(fetchType)) {
			// Boolean.TRUE.equals turns a null answer into no permission.
			return Boolean.TRUE.equals(UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.FETCH, fetchType));
		}
		return Boolean.TRUE.equals(UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.FETCH, fetchType));
	}

	/**
	 * Order type (or BTF) and order number, e.g. "CCT A001".
	 */
	public static String getOrderRepresentation(Send send) {
		// A file type or BTF takes precedence over the order type.
		String type = send.getFileTypeOrBTF() != null ? send.getFileTypeOrBTF() : send.getOrderType();
		return send.getOrderNumber() == null ? type : type + " " + send.getOrderNumber();
	}

	/**
	 * E.g. "512 Bytes", "1.5 KB", "2.3 MB".
	 */
	public static String getFormattedSizeInBytes(long size, Locale locale) {
		NumberFormat f = NumberFormat.getNumberInstance(locale);
		f.setMaximumFractionDigits(1);
		// Steps are 1024-based: 1536 gives "1.5 KB" and 1048576 gives "1 MB". Larger sizes stay in
		// MB, so 2147483648 gives "2,048 MB" in English.
		if (size < 1024) {
			return f.format(size) + " Bytes";
		} else if (size < 1024 * 1024) {
			return f.format(size / 1024.0) + " KB";
		}
		return f.format(size / (1024.0 * 1024.0)) + " MB";
	}

	/**
	 * The date, and the time too when it is not midnight.
	 */
	public static String getFormattedExecutionTime(Date date, Locale locale) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Midnight is taken in the default time zone. Milliseconds are not checked, so
		// 00:00:00.500 still shows as a date only.
		if (c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0) {
			return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
		}
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date);
	}

	/**
	 * Short text of a verification-of-payee result code; an unknown code is returned as it is.
	 */
	public static String getShortVopResultDescription(String code, Locale locale) {
		if (code == null) {
			return "";
		}
		String key = "Util.vop." + code;
		String text = BankingApiMessages.getString(locale, key);
		// A text of the form "!key!" marks a missing message, and only then is the raw code shown.
		return text.equals("!" + key + "!") ? code : text;
	}

	private static boolean isLogPerformance() {
		// A value once read is kept. A failure is not kept, so the next call reads again.
		if (logPerformance == null) {
			try {
				logPerformance = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null).getBoolean(PreferenceConstants.LOG_PERFORMANCE);
			} catch (Exception e) {
				return false;
			}
		}
		return logPerformance;
	}

	/**
	 * With performance logging on, logs how many statements and bookings the database holds.
	 */
	public static void writeCMStatisticLog(BLLogger log) {
		if (log != null && isLogPerformance()) {
			// Two count queries run on every call, so they run only with performance logging on.
			log.logInfo("CM statistics: " + DB.find(CmStatement.class).findCount() + " statements, " + DB.find(CmBooking.class).findCount()
					+ " bookings");
		}
	}

	/**
	 * With performance logging on, logs the time since startTime (milliseconds).
	 */
	public static void writePerformanceLogStartTime(BLLogger log, Class<?> c, String action, long startTime) {
		// startTime must be a System.currentTimeMillis value.
		writePerformanceLogTotalTime(log, c, action, System.currentTimeMillis() - startTime);
	}

	public static void writePerformanceLogTotalTime(BLLogger log, Class<?> c, String action, long totalTime) {
		if (log != null && isLogPerformance()) {
			log.logInfo("Performance " + c.getSimpleName() + ": " + action + " took " + totalTime + " ms");
		}
	}
}
