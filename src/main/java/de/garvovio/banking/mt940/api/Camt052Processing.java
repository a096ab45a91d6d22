/*
 * Imports camt.052 account advices in schema versions 02, 04 and 08 into the database.
 * processUnzipped parses the XML root into one of three document classes and passes the loaded
 * statements to the matching processCamt052001xx method. That method resolves the account, may
 * skip advices without new bookings, writes a copy of each statement and then calls
 * processStatement. processStatement uses the unique id, page number, creation time and content
 * hash to create, replace or keep a statement or page. The booking loops then turn entries,
 * details blocks and transactions into parent and child bookings. All methods share the inherited
 * fields latestAccount, existingFile, originalFilename and accountDir, and each statement sets
 * latestAccount before its own processing.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt052.Camt05200104Booking;
import de.garvovio.format.camt052.Camt05200104Statement;
import de.garvovio.format.camt052.Camt05200108Booking;
import de.garvovio.format.camt052.Camt05200108Statement;
import de.garvovio.format.camt052.Camt052Booking;
import de.garvovio.format.camt052.Camt052Statement;
import de.garvovio.format.camt05x.Booking;
import de.garvovio.format.iso20022.camt05200102.Document;
import de.garvovio.format.iso20022.camt05200102.EntryDetails1;
import de.garvovio.format.iso20022.camt05200102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05200102.ReportEntry2;
import de.garvovio.format.iso20022.camt05200104.EntryDetails3;
import de.garvovio.format.iso20022.camt05200104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05200104.ReportEntry4;
import de.garvovio.format.iso20022.camt05200108.EntryDetails9;
import de.garvovio.format.iso20022.camt05200108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05200108.ReportEntry10;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Processor for CmStatement.Type.CAMT052. Most of the logic appears three times, once per schema
 * version, and the copies differ only in the generated entry, details and transaction types and in
 * the booking wrapper class they use.
 */
public class Camt052Processing extends Camt05XProcessing {

	/**
	 * Minute-precision pattern used only by isSecondPage. Two creation times that differ only in
	 * seconds or milliseconds format to the same string and therefore count as the same page.
	 */
	private final SimpleDateFormat yyyyMMddHHmmFormat = new SimpleDateFormat("yyyyMMddHHmm");

	public Camt052Processing(BankSettings bank, CmReporter reporter, BLLogger logger, EncryptData encrypt,
			DatabasePreferenceStore preferences) {
		super(CmStatement.Type.CAMT052, bank, reporter, "camt053", logger, encrypt, preferences);
	}

	@Override
	public void processUnzipped(String originalFilename, InputStream in) throws Exception {
		// Stored before parsing because setStatementData later copies it into every statement
		// created or updated from this input.
		this.originalFilename = originalFilename;
		EbicsElement e = getDocument(in);
		// Dispatch depends on the concrete class of the parsed root. A root of any other class
		// ends the import with an IOException before anything is written or saved.
		if (e instanceof Document) {
			this.processCamt05200102(Camt052Statement.loadStatements((Document) e));
		} else if (e instanceof de.garvovio.format.iso20022.camt05200104.Document) {
			this.processCamt05200104(Camt05200104Statement
					.loadStatements((de.garvovio.format.iso20022.camt05200104.Document) e));
		} else if (e instanceof de.garvovio.format.iso20022.camt05200108.Document) {
			this.processCamt05200108(Camt05200108Statement
					.loadStatements((de.garvovio.format.iso20022.camt05200108.Document) e));
		} else {
			throw new IOException("Unsupported camt.052 version");
		}
	}

	private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
		// Each registered class is a candidate root element for the parser. The extra entry maps a
		// further namespace onto the camt.052.001.02 Document class, so those files also take the
		// 02 path in processUnzipped.
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(Document.class);
		p.addPossibleRoot("ISO:camt.052.001.02:APC:STUZZA:payments:003", "Document", Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05200104.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05200108.Document.class);
		return EbicsHandler.parse(in, p);
	}

	private void processCamt05200102(List<Camt052Statement> statements) throws Exception {
		// Read once per document. When it is true, a statement for which hasNewBookings returns
		// false is skipped entirely: no copy is written and the database is not changed.
		boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
		// A non-null existingFile means a stored file is being processed again. Exactly one
		// statement is then expected, no copy is written and processStatement creates no target
		// file. Any other count is only passed to logMigrationError.
		if (existingFile != null) {
			if (statements.size() == 1) {
				Camt052Statement s = statements.get(0);
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				// Outside import mode, an account flagged to ignore account information makes the
				// method return here, before processStatement runs.
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				processStatement(s);
			} else {
				logMigrationError(existingFile);
			}
		} else {
			// One writer serves every statement of the document, and each statement gets its own
			// temp stream.
			Camt052Writer w = new Camt052Writer();
			for (Camt052Statement s : statements) {
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				if (ignoreOldAdvices && !hasNewBookings(s, latestAccount)) {
					continue;
				}
				// The account directory is created before the copy is written. The copy is
				// finished before processStatement runs, which compares getMD5Hash() with stored
				// hashes and names the target file.
				createAccountDir(latestAccount);
				OutputStream out = null;
				try {
					out = getTempOutputStream();
					w.write(s, out);
				} finally {
					// Closing in finally releases the stream even when writing fails. The
					// exception still propagates, so that statement and all later ones stay
					// unprocessed.
					SystemUtils.close(out);
				}
				processStatement(s);
			}
		}
	}

	/**
	 * Returns true as soon as one condition shows the advice still counts. The conditions are: no
	 * boundary date, the newest stored statement created before the advice, the advice created
	 * after the boundary, or any checked booking date on or after the boundary. Example: the
	 * boundary equals the creation date and a transaction has no booking date; the creation date
	 * is used instead, it is not before the boundary, so the result is true.
	 */
	public boolean hasNewBookings(Camt052Statement advice, Account account) {
		// The per-account boundary. A null value disables skipping for this account.
		Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(account);
		if (obsoleteDate == null) {
			return true;// old advices are not ignored at all
		}
		Date defaultBookingDate = advice.getCreationDate();
		// No date filter is passed to the lookup. When no stored statement exists this test is
		// passed over.
		CmStatement stmt = CmStatement.findNewestStatement(account, (java.sql.Date) null);
		if (stmt != null && stmt.getCreationDate().before(advice.getCreationDate())) {
			return true;// advice is newer than the newest statement
		}
		if (defaultBookingDate.after(obsoleteDate)) {
			return true;// document was created after the boundary
		}
		// Entry-level dates are checked only for entries with more than one details block, or with
		// a block holding more than one transaction. Every transaction date is checked. An entry
		// with no transactions and at most one details block adds no check.
		for (ReportEntry2 ntry : advice.getStatement().getNtrys()) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails > 1) {
				Camt052Booking tmpParent = new Camt052Booking(ntry, null, null);
				if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
					return true;// booking date is newer then boundary
				}
			}
			for (EntryDetails1 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				if (parent == null && countTransactions > 1) {
					Camt052Booking tmpParent = new Camt052Booking(ntry, null, null);
					if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
				for (EntryTransaction2 transaction : details.getTxDtlss()) {
					Camt052Booking booking = new Camt052Booking(ntry, details, transaction);
					if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
			}
		}
		// Reached only when every checked date lies strictly before the boundary, including the
		// case of an advice with no entries.
		return false;
	}

	/**
	 * The unique id is computed from the creation date, the advice number and the "_C52" suffix.
	 * If no stored statement matches, a new one is created. If a paged statement matches, a page
	 * is created, replaced or kept. If an unpaged statement matches, it gains pages, is replaced
	 * when its hash differs, or is reported as existing. A target file is made only for new or
	 * changed content, and only when no existing file is being reprocessed.
	 */
	private void processStatement(Camt052Statement advice) {
		Date creationDate = advice.getCreationDate();
		String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C52");
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		if (c == null) {
			if (existingFile == null) {
				createTargetFile(advice);
			}
			// create new
			createStatement(advice, uniqueId);
		} else if (c.isHasPages()) {
			// if statement has pages, we have to process the page instead
			CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(),
					new Timestamp(advice.getCreationDate().getTime()));
			// Pages are matched on page number and exact creation timestamp together. The same
			// page number with a new creation time therefore becomes another page.
			if (cmPage == null) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create new page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
				// The page already exists. Only a changed hash leads to a new target file and to
				// rewriting the page data and bookings.
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace page
				updatePage(c, cmPage, advice);
			} else {
				// The same page with identical content: nothing is saved, the reporter is only
				// told it exists.
				reporter.existingStatement(c, cmPage);
			}
		} else {
			// True when the page number or the minute-precision creation time differs from the
			// stored statement. Example: stored page 1, incoming page 2 gives true. The stored
			// statement first goes through createPageFromStatement, and then the incoming advice
			// is added as a page.
			if (isSecondPage(c, advice.getPageNumber(), creationDate)) {
				CMProcessingDb.createPageFromStatement(c);
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace
				updateStatement(c, advice);
			} else {
				// Same page number, same minute and same hash: nothing changes.
				reporter.existingStatement(c, null);
			}
		}
	}

	/**
	 * Example: if the YYMMDDHHmm formatter returns "1234567890", the number is " 7 " and the page
	 * is 2, the directory is "123456_7.camt052" and the file is "123456_7_2-7890.camt052". With
	 * page 0 the page part is left out, and with a blank number the number part is left out.
	 */
	private void createTargetFile(Camt052Statement advice) {
		String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
		String commonPart = timeStamp.substring(0, 6);
		String time = timeStamp.substring(6);
		String number = advice.getNumber();
		int pageNumber = advice.getPageNumber();
		// The number is trimmed, so a number made only of whitespace is treated as absent and
		// leaves the name unchanged.
		if (number != null && number.trim().length() > 0) {
			commonPart += "_" + number.trim();
		}
		String dirName = commonPart + ".camt052";
		String fileName;
		if (pageNumber > 0) {
			fileName = commonPart + "_" + pageNumber + "-" + time + ".camt052";
		} else {
			fileName = commonPart + "-" + time + ".camt052";
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	/**
	 * The statement is saved before its bookings are processed and is reported only after they are
	 * stored.
	 */
	protected void createStatement(Camt052Statement statement, String uniqueId) {
		CmStatement c = new CmStatement();
		c.setUniqueId(uniqueId);
		setStatementData(c, statement);
		DB.save(c);
		processBookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	/**
	 * Updates the existing row in place and keeps its unique id. Bookings are matched by position
	 * again, and deleteHigherPositionedBookings removes leftovers from a longer earlier version.
	 */
	protected void updateStatement(CmStatement c, Camt052Statement statement) {
		setStatementData(c, statement);
		DB.update(c);
		processBookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	/**
	 * Once the new page and its bookings are stored, setOldFlagForPages marks the statement's
	 * other pages as old.
	 */
	private void createPage(CmStatement s, Camt052Statement advice) {
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, advice);
		DB.save(p);
		processBookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
		setOldFlagForPages(s);
	}

	/**
	 * Unlike createPage, this does not flag other pages, because the replaced page keeps its
	 * place.
	 */
	private void updatePage(CmStatement s, CmPage p, Camt052Statement advice) {
		setPageData(p, advice);
		DB.update(p);
		processBookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	/**
	 * The opening, closing and creation dates are set only when present, so on update a missing
	 * date keeps the stored value. A statement number that Integer.valueOf cannot parse is logged
	 * and the stored number is left unchanged. For example "12A" is logged, while "0012" becomes
	 * 12.
	 */
	private void setStatementData(CmStatement c, Camt052Statement statement) {
		c.setType(CmStatement.Type.CAMT052);
		c.setAccount(latestAccount);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			if (statement.getNumber() != null) {
				c.setStatementNumber(Integer.valueOf(statement.getNumber()));
			}
		} catch (Exception e) {
			logger.logError("Camt052Procesing: Could not parse " + statement.getNumber() + " to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		c.setOriginalFilename(originalFilename);
		setFile(c);
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date date = statement.getOpeningDate();
		if (date != null) {
			c.setOpeningDate(new java.sql.Date(date.getTime()));
		}
		c.setClosingBalance(statement.getClosingBalance());
		date = statement.getClosingDate();
		if (date != null) {
			c.setClosingDate(new java.sql.Date(date.getTime()));
		}
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	/**
	 * A page receives only the file, creation time, page number, references and currency. Balances
	 * and opening and closing dates stay on the statement.
	 */
	private void setPageData(CmPage p, Camt052Statement advice) {
		setFile(p);
		Date creationDate = advice.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(advice.getPageNumber());
		p.setReference1(advice.getMessageId());
		p.setReference2(advice.getReference());
		p.setCurrency(advice.getCurrency());
	}

	/**
	 * Flattens the entry tree into positioned bookings. An entry with zero or several details
	 * blocks gets an entry-level parent, collective only when it has several blocks. Otherwise, a
	 * block with zero or several transactions gets the parent. Transactions become children of
	 * that parent, or standalone bookings when there is none. Example: one entry with one block of
	 * three transactions gives a parent at position 0 and children at 1 to 3, and pos ends at 4.
	 */
	protected void processBookings(CmStatement s, CmPage p, List<ReportEntry2> bookings) {
		// Only top-level bookings, meaning parents and standalone transactions, add to the
		// statistics, so child amounts are not counted a second time.
		BookingStatistics statistics = new BookingStatistics();
		int pos = 0;
		for (ReportEntry2 ntry : bookings) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			// With exactly one details block no entry-level parent is made, and the decision moves
			// down to the block.
			if (countDetails != 1) {
				Camt052Booking tmpParent = new Camt052Booking(ntry, null, null);
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}
			for (EntryDetails1 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				// A null parent here means the entry has exactly one details block, so this branch
				// runs at most once per entry.
				if (parent == null && countTransactions != 1) {
					Camt052Booking tmpParent;
					// Without transactions the parent is built from the block itself and is not
					// collective. With several transactions it is built from the entry, is
					// collective and carries the transaction count.
					if (countTransactions == 0) {
						tmpParent = new Camt052Booking(ntry, details, null);
					} else {
						tmpParent = new Camt052Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction2 transaction : details.getTxDtlss()) {
					Camt052Booking booking = new Camt052Booking(ntry, details, transaction);
					// NbOfTxs is cleared on every child of a multi-transaction block. Only a
					// block's single transaction keeps the value set by the wrapper.
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					// A standalone transaction is linked through connectToSingleBookings and also
					// receives the entry-level charges. When a parent exists, those charges
					// already went to the parent.
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}
		// pos now equals the number of bookings written in this run, and stored bookings
		// positioned beyond them are removed before the statistics are saved.
		deleteHigherPositionedBookings(s, p, pos);
		storeStatistics(s, p, statistics);
	}

	/**
	 * Same flow as processCamt05200102 for camt.052.001.04 statements, using Camt05200104Writer
	 * and the version 04 overload of processStatement.
	 */
	private void processCamt05200104(List<Camt05200104Statement> statements) throws Exception {
		boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
		if (existingFile != null) {
			if (statements.size() == 1) {
				Camt05200104Statement s = statements.get(0);
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				processStatement(s);
			} else {
				// The version 04 path also accepts only a single statement when reprocessing a
				// stored file.
				logMigrationError(existingFile);
			}
		} else {
			Camt05200104Writer w = new Camt05200104Writer();
			for (Camt05200104Statement s : statements) {
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				if (ignoreOldAdvices && !hasNewBookings(s, latestAccount)) {
					continue;
				}
				createAccountDir(latestAccount);
				OutputStream out = null;
				try {
					out = getTempOutputStream();
					w.write(s, out);
				} finally {
					SystemUtils.close(out);
				}
				processStatement(s);
			}
		}
	}

	/**
	 * Version 04 form of the date check. The boundary, the fallback to the creation date and the
	 * entry and transaction rules are identical, with ReportEntry4, EntryDetails3 and
	 * EntryTransaction4 as input.
	 */
	public boolean hasNewBookings(Camt05200104Statement advice, Account account) {
		Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(account);
		if (obsoleteDate == null) {
			return true;// old advices are not ignored at all
		}
		Date defaultBookingDate = advice.getCreationDate();
		CmStatement stmt = CmStatement.findNewestStatement(account, (java.sql.Date) null);
		if (stmt != null && stmt.getCreationDate().before(advice.getCreationDate())) {
			return true;// advice is newer than the newest statement
		}
		if (defaultBookingDate.after(obsoleteDate)) {
			return true;// document was created after the boundary
		}
		for (ReportEntry4 ntry : advice.getStatement().getNtrys()) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails > 1) {
				Camt05200104Booking tmpParent = new Camt05200104Booking(ntry, null, null);
				if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
					return true;// booking date is newer then boundary
				}
			}
			for (EntryDetails3 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				if (parent == null && countTransactions > 1) {
					Camt05200104Booking tmpParent = new Camt05200104Booking(ntry, null, null);
					if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
				for (EntryTransaction4 transaction : details.getTxDtlss()) {
					Camt05200104Booking booking = new Camt05200104Booking(ntry, details, transaction);
					if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
			}
		}
		return false;
	}

	/**
	 * Version 04 form of the create, replace or keep decision. It uses the same "_C52" suffix as
	 * the other versions when computing the unique id.
	 */
	private void processStatement(Camt05200104Statement advice) {
		Date creationDate = advice.getCreationDate();
		String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C52");
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		if (c == null) {
			if (existingFile == null) {
				createTargetFile(advice);
			}
			// create new
			createStatement(advice, uniqueId);
		} else if (c.isHasPages()) {
			// if statement has pages, we have to process the page instead
			CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(),
					new Timestamp(advice.getCreationDate().getTime()));
			if (cmPage == null) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create new page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace page
				updatePage(c, cmPage, advice);
			} else {
				reporter.existingStatement(c, cmPage);
			}
		} else {
			// Same page split rule as for version 02: a differing page number or creation minute
			// turns the stored statement into a paged one.
			if (isSecondPage(c, advice.getPageNumber(), creationDate)) {
				CMProcessingDb.createPageFromStatement(c);
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace
				updateStatement(c, advice);
			} else {
				reporter.existingStatement(c, null);
			}
		}
	}

	/**
	 * The naming matches version 02, so files of all three versions share the directory layout and
	 * the ".camt052" extension.
	 */
	private void createTargetFile(Camt05200104Statement advice) {
		String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
		String commonPart = timeStamp.substring(0, 6);
		String time = timeStamp.substring(6);
		String number = advice.getNumber();
		int pageNumber = advice.getPageNumber();
		if (number != null && number.trim().length() > 0) {
			commonPart += "_" + number.trim();
		}
		String dirName = commonPart + ".camt052";
		String fileName;
		if (pageNumber > 0) {
			fileName = commonPart + "_" + pageNumber + "-" + time + ".camt052";
		} else {
			fileName = commonPart + "-" + time + ".camt052";
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	/**
	 * Saves the new version 04 statement first, then writes its bookings with
	 * processCamt05200104Bookings, then reports it.
	 */
	protected void createStatement(Camt05200104Statement statement, String uniqueId) {
		CmStatement c = new CmStatement();
		c.setUniqueId(uniqueId);
		setStatementData(c, statement);
		DB.save(c);
		processCamt05200104Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	protected void updateStatement(CmStatement c, Camt05200104Statement statement) {
		setStatementData(c, statement);
		DB.update(c);
		processCamt05200104Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	/**
	 * As in version 02, the other pages are flagged as old only after the new page and its
	 * bookings are stored.
	 */
	private void createPage(CmStatement s, Camt05200104Statement advice) {
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, advice);
		DB.save(p);
		processCamt05200104Bookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
		setOldFlagForPages(s);
	}

	private void updatePage(CmStatement s, CmPage p, Camt05200104Statement advice) {
		setPageData(p, advice);
		DB.update(p);
		processCamt05200104Bookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	/**
	 * Fills the statement from a version 04 advice, with the same null handling for dates and the
	 * same logging of an unparseable number.
	 */
	private void setStatementData(CmStatement c, Camt05200104Statement statement) {
		c.setType(CmStatement.Type.CAMT052);
		c.setAccount(latestAccount);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			if (statement.getNumber() != null) {
				c.setStatementNumber(Integer.valueOf(statement.getNumber()));
			}
		} catch (Exception e) {
			logger.logError("Camt052Procesing: Could not parse " + statement.getNumber() + " to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		c.setOriginalFilename(originalFilename);
		setFile(c);
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date date = statement.getOpeningDate();
		if (date != null) {
			c.setOpeningDate(new java.sql.Date(date.getTime()));
		}
		c.setClosingBalance(statement.getClosingBalance());
		date = statement.getClosingDate();
		if (date != null) {
			c.setClosingDate(new java.sql.Date(date.getTime()));
		}
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	private void setPageData(CmPage p, Camt05200104Statement advice) {
		setFile(p);
		Date creationDate = advice.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(advice.getPageNumber());
		p.setReference1(advice.getMessageId());
		p.setReference2(advice.getReference());
		p.setCurrency(advice.getCurrency());
	}

	/**
	 * Same flattening as processBookings for ReportEntry4 lists. Positions, statistics, charges
	 * and the clearing of NbOfTxs follow identical rules.
	 */
	protected void processCamt05200104Bookings(CmStatement s, CmPage p, List<ReportEntry4> bookings) {
		BookingStatistics statistics = new BookingStatistics();
		int pos = 0;
		for (ReportEntry4 ntry : bookings) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails != 1) {
				Camt05200104Booking tmpParent = new Camt05200104Booking(ntry, null, null);
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}
			for (EntryDetails3 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				// Reached at most once per entry, because a parent is already set whenever the
				// entry has zero or several details blocks.
				if (parent == null && countTransactions != 1) {
					Camt05200104Booking tmpParent;
					if (countTransactions == 0) {
						tmpParent = new Camt05200104Booking(ntry, details, null);
					} else {
						tmpParent = new Camt05200104Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction4 transaction : details.getTxDtlss()) {
					Camt05200104Booking booking = new Camt05200104Booking(ntry, details, transaction);
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}
		// Removes version 04 bookings left beyond the positions written in this run.
		deleteHigherPositionedBookings(s, p, pos);
		storeStatistics(s, p, statistics);
	}

	/**
	 * Version 08 entry point with the same account check, skip rule, copy and processing order as
	 * the other two versions.
	 */
	private void processCamt05200108(List<Camt05200108Statement> statements) throws Exception {
		boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
		if (existingFile != null) {
			if (statements.size() == 1) {
				Camt05200108Statement s = statements.get(0);
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				processStatement(s);
			} else {
				logMigrationError(existingFile);
			}
		} else {
			// Camt05200108Writer produces the copy of each version 08 statement before
			// processStatement reads the hash.
			Camt05200108Writer w = new Camt05200108Writer();
			for (Camt05200108Statement s : statements) {
				latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency());
				if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
					return;// connection disabled for account
				}
				if (ignoreOldAdvices && !hasNewBookings(s, latestAccount)) {
					continue;
				}
				createAccountDir(latestAccount);
				OutputStream out = null;
				try {
					out = getTempOutputStream();
					w.write(s, out);
				} finally {
					SystemUtils.close(out);
				}
				processStatement(s);
			}
		}
	}

	/**
	 * Version 08 form of the date check, walking ReportEntry10, EntryDetails9 and
	 * EntryTransaction10. A null booking date again falls back to the advice creation date.
	 */
	public boolean hasNewBookings(Camt05200108Statement advice, Account account) {
		Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(account);
		if (obsoleteDate == null) {
			return true;// old advices are not ignored at all
		}
		Date defaultBookingDate = advice.getCreationDate();
		CmStatement stmt = CmStatement.findNewestStatement(account, (java.sql.Date) null);
		if (stmt != null && stmt.getCreationDate().before(advice.getCreationDate())) {
			return true;// advice is newer than the newest statement
		}
		if (defaultBookingDate.after(obsoleteDate)) {
			return true;// document was created after the boundary
		}
		for (ReportEntry10 ntry : advice.getStatement().getNtrys()) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails > 1) {
				Camt05200108Booking tmpParent = new Camt05200108Booking(ntry, null, null);
				if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
					return true;// booking date is newer then boundary
				}
			}
			for (EntryDetails9 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				if (parent == null && countTransactions > 1) {
					Camt05200108Booking tmpParent = new Camt05200108Booking(ntry, null, null);
					if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
				for (EntryTransaction10 transaction : details.getTxDtlss()) {
					Camt05200108Booking booking = new Camt05200108Booking(ntry, details, transaction);
					if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate)) {
						return true;// booking date is newer then boundary
					}
				}
			}
		}
		return false;
	}

	/**
	 * Version 08 form of the statement and page decision, with identical matching on unique id,
	 * page number, creation timestamp and hash.
	 */
	private void processStatement(Camt05200108Statement advice) {
		Date creationDate = advice.getCreationDate();
		String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C52");
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		if (c == null) {
			if (existingFile == null) {
				createTargetFile(advice);
			}
			// create new
			createStatement(advice, uniqueId);
		} else if (c.isHasPages()) {
			// if statement has pages, we have to process the page instead
			CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(),
					new Timestamp(advice.getCreationDate().getTime()));
			if (cmPage == null) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create new page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace page
				updatePage(c, cmPage, advice);
			} else {
				reporter.existingStatement(c, cmPage);
			}
		} else {
			if (isSecondPage(c, advice.getPageNumber(), creationDate)) {
				CMProcessingDb.createPageFromStatement(c);
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// create page
				createPage(c, advice);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				if (existingFile == null) {
					createTargetFile(advice);
				}
				// replace
				updateStatement(c, advice);
			} else {
				reporter.existingStatement(c, null);
			}
		}
	}

	/**
	 * Builds the same directory and file names from a version 08 advice.
	 */
	private void createTargetFile(Camt05200108Statement advice) {
		String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
		String commonPart = timeStamp.substring(0, 6);
		String time = timeStamp.substring(6);
		String number = advice.getNumber();
		int pageNumber = advice.getPageNumber();
		if (number != null && number.trim().length() > 0) {
			commonPart += "_" + number.trim();
		}
		String dirName = commonPart + ".camt052";
		String fileName;
		if (pageNumber > 0) {
			fileName = commonPart + "_" + pageNumber + "-" + time + ".camt052";
		} else {
			fileName = commonPart + "-" + time + ".camt052";
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	/**
	 * Stores a new version 08 statement before its bookings and reports it afterwards.
	 */
	protected void createStatement(Camt05200108Statement statement, String uniqueId) {
		CmStatement c = new CmStatement();
		c.setUniqueId(uniqueId);
		setStatementData(c, statement);
		DB.save(c);
		processCamt05200108Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	protected void updateStatement(CmStatement c, Camt05200108Statement statement) {
		setStatementData(c, statement);
		DB.update(c);
		processCamt05200108Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	/**
	 * Adds a version 08 page and then flags the statement's other pages as old.
	 */
	private void createPage(CmStatement s, Camt05200108Statement advice) {
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, advice);
		DB.save(p);
		processCamt05200108Bookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
		setOldFlagForPages(s);
	}

	private void updatePage(CmStatement s, CmPage p, Camt05200108Statement advice) {
		setPageData(p, advice);
		DB.update(p);
		processCamt05200108Bookings(s, p, advice.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	/**
	 * Fills the statement from a version 08 advice. A null number skips parsing and the page
	 * number is always copied.
	 */
	private void setStatementData(CmStatement c, Camt05200108Statement statement) {
		c.setType(CmStatement.Type.CAMT052);
		c.setAccount(latestAccount);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			if (statement.getNumber() != null) {
				c.setStatementNumber(Integer.valueOf(statement.getNumber()));
			}
		} catch (Exception e) {
			logger.logError("Camt052Procesing: Could not parse " + statement.getNumber() + " to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		c.setOriginalFilename(originalFilename);
		setFile(c);
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date date = statement.getOpeningDate();
		if (date != null) {
			c.setOpeningDate(new java.sql.Date(date.getTime()));
		}
		c.setClosingBalance(statement.getClosingBalance());
		date = statement.getClosingDate();
		if (date != null) {
			c.setClosingDate(new java.sql.Date(date.getTime()));
		}
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	private void setPageData(CmPage p, Camt05200108Statement advice) {
		setFile(p);
		Date creationDate = advice.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(advice.getPageNumber());
		p.setReference1(advice.getMessageId());
		p.setReference2(advice.getReference());
		p.setCurrency(advice.getCurrency());
	}

	/**
	 * Version 08 flattening of entries into positioned parent, child and standalone bookings, with
	 * the same statistics and charge rules.
	 */
	protected void processCamt05200108Bookings(CmStatement s, CmPage p, List<ReportEntry10> bookings) {
		BookingStatistics statistics = new BookingStatistics();
		int pos = 0;
		for (ReportEntry10 ntry : bookings) {
			CmBooking parent = null;
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails != 1) {
				Camt05200108Booking tmpParent = new Camt05200108Booking(ntry, null, null);
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}
			for (EntryDetails9 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				if (parent == null && countTransactions != 1) {
					Camt05200108Booking tmpParent;
					if (countTransactions == 0) {
						tmpParent = new Camt05200108Booking(ntry, details, null);
					} else {
						tmpParent = new Camt05200108Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					// Collective only when the block holds transactions. A parent built from a
					// block without transactions stays non-collective.
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction10 transaction : details.getTxDtlss()) {
					Camt05200108Booking booking = new Camt05200108Booking(ntry, details, transaction);
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}
		// Clears version 08 bookings left beyond this run's last position.
		deleteHigherPositionedBookings(s, p, pos);
		storeStatistics(s, p, statistics);
	}

	/**
	 * Delegates unchanged to the inherited setBookingData. parentBooking is null for top-level
	 * bookings. collective is true for entry parents with several blocks and for block parents
	 * with several transactions.
	 */
	@Override
	protected void processBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parentBooking,
			boolean collective) {
		setBookingData(b, s, page, booking, parentBooking, collective);
	}

	/**
	 * Uses the statement's creation time as the booking date, converted to java.sql.Date. Returns
	 * null when the statement has no creation date.
	 */
	@Override
	protected java.sql.Date getBookingDateFromStatement(CmStatement statement) {
		if (statement.getCreationDate() != null) {
			return new java.sql.Date(statement.getCreationDate().getTime());
		}
		return null;
	}

	/**
	 * Keeps the booking's own date and falls back to the advice creation date only when that date
	 * is null. hasNewBookings relies on this to compare each date with the boundary.
	 */
	private Date getBookingDate(Date bookingDate, Date defaultBookingDate) {
		if (bookingDate != null) {
			return bookingDate;
		} else {
			return defaultBookingDate;
		}
	}

	/**
	 * Example: the stored statement is page 1 created at some minute. An incoming page 1 from the
	 * same minute gives false, while an incoming page 2 gives true whatever its time. Both
	 * creation dates are passed to the formatter, so both are expected to be non-null.
	 */
	private boolean isSecondPage(CmStatement s, int pageNumber, Date creationDate) {
		if (pageNumber != s.getPageNumberAsInt()) {
			return true;
		}
		String timeStamp = yyyyMMddHHmmFormat.format(creationDate);
		String timeStampDb = yyyyMMddHHmmFormat.format(s.getCreationDate());
		if (!timeStamp.equals(timeStampDb)) {
			return true;// current statement has a different timestamp
		}
		return false;
	}

	/**
	 * Wraps CmPage.markOtherAsOld. It is called only from the createPage overloads, after the new
	 * page has been saved.
	 */
	private void setOldFlagForPages(CmStatement advice) {
		CmPage.markOtherAsOld(advice);
	}

}
