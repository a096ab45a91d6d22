/*
 * Imports camt.053 bank statements of the versions 001.02, 001.04 and 001.08 into the database on
 * top of the shared camt.05x processing base. processUnzipped parses the XML root and unwraps an
 * ApplicationResponse if there is one. It then hands the statements to the version-specific
 * processCamt053… method, which writes each statement to a temporary output and calls
 * processStatement. processStatement resolves the account and skips statements already present as
 * MT940. It then creates or updates the statement, or one of its pages, and rebuilds the bookings.
 * The booking loops and processBookingData share the currentBalance and collectiveCurrentBalance
 * fields to compute running balances, so a loop must set them before any booking is stored.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt053.Camt05300104Booking;
import de.garvovio.format.camt053.Camt05300104Statement;
import de.garvovio.format.camt053.Camt05300108Booking;
import de.garvovio.format.camt053.Camt05300108Statement;
import de.garvovio.format.camt053.Camt053Booking;
import de.garvovio.format.camt053.Camt053Statement;
import de.garvovio.format.camt05x.Booking;
import de.garvovio.format.iso20022.camt05300102.Document;
import de.garvovio.format.iso20022.camt05300102.EntryDetails1;
import de.garvovio.format.iso20022.camt05300102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05300102.ReportEntry2;
import de.garvovio.format.iso20022.camt05300104.EntryDetails3;
import de.garvovio.format.iso20022.camt05300104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05300104.ReportEntry4;
import de.garvovio.format.iso20022.camt05300108.EntryDetails9;
import de.garvovio.format.iso20022.camt05300108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05300108.ReportEntry10;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Holds three parallel code paths, one per camt.053 version, that differ only in the generated ISO
 * 20022 types and the matching Booking, Statement and Writer classes, so a change to one path
 * usually has to be repeated in the other two.
 */
public class Camt053Processing extends Camt05XProcessing {

	/**
	 * Passed to the base constructor as this processor's directory name.
	 */
	protected final static String DIR_NAME = "camt053";

	// CAMT.053 specific
	private BigDecimal currentBalance;
	/**
	 * Running balances written onto bookings by processBookingData: currentBalance advances over
	 * top-level bookings and is seeded from the page or statement opening balance, while this
	 * field restarts from currentBalance before each collective parent so that the children of
	 * that parent get their own running sum.
	 */
	private BigDecimal collectiveCurrentBalance;

	public Camt053Processing(BankSettings bank,
			CmReporter reporter,
			BLLogger logger,
			EncryptData encrypt,
			DatabasePreferenceStore preferences) {
		// Every statement created by this processor is tagged with the CAMT053 statement type.
		super(CmStatement.Type.CAMT053, bank, reporter, DIR_NAME, logger, encrypt, preferences);
	}

	@Override
	public void processUnzipped(String originalFilename, InputStream in) throws Exception {
		// Stored first because setStatementData copies it onto every statement created or updated
		// later in this call.
		this.originalFilename = originalFilename;
		// The parser accepts only the root types registered in getDocument, so e is one of the
		// three Document versions or an ApplicationResponse.
		EbicsElement e = getDocument(in);
		if (e instanceof ApplicationResponse) {
			// unwrap the document contained in the ApplicationResponse
			e = ((ApplicationResponse) e).parseContent();
		}
		// The dispatch order matters only for type checks; each branch converts the parsed
		// document into version-specific statement wrappers before processing.
		if (e instanceof Document) {
			processCamt05300102(Camt053Statement.loadStatements((Document) e));
		} else if (e instanceof de.garvovio.format.iso20022.camt05300104.Document) {
			processCamt05300104(Camt05300104Statement.loadStatements((de.garvovio.format.iso20022.camt05300104.Document) e));
		} else if (e instanceof de.garvovio.format.iso20022.camt05300108.Document) {
			processCamt05300108(Camt05300108Statement.loadStatements((de.garvovio.format.iso20022.camt05300108.Document) e));
		} else {
			// Any other root, including the content of an ApplicationResponse that is not a
			// camt.053 Document, aborts the whole file before anything is stored.
			throw new IOException("Unsupported Camt053 version");
		}
	}

	private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
		// Builds a parser that picks the Java class for the document from the root element and
		// namespace found in the stream.
		RootChoiceParser p = new RootChoiceParser();
		// camt.053 v2, v4 and v8
		p.addPossibleRoot(Document.class);
		// These two extra namespace strings are mapped to the 001.02 Document class, so files that
		// use them are read by the 001.02 code path.
		p.addPossibleRoot("ISO:camt.053.001.02:APC:STUZZA:payments:004", "Document", Document.class);
		p.addPossibleRoot("ISO:camt.053.001.02:APC:STUZZA:payments:003", "Document", Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300104.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300108.Document.class);
		p.addPossibleRoot(ApplicationResponse.class);
		// Returns the parsed root object; the caller decides by its runtime type which processing
		// path to use.
		return EbicsHandler.parse(in, p);
	}

	public void processCamt05300102(List<Camt053Statement> statements) throws Exception {

		// When existingFile is set, the inherited state is in import mode for a file that is
		// already stored: only a file with exactly one statement can be mapped back, so any other
		// count is logged as a migration error and nothing is processed.
		if (existingFile != null) {
			// import mode
			if (statements.size() == 1) {
				Camt053Statement statement = statements.get(0);
				processStatement(statement);
			} else {
				logMigrationError(existingFile);
			}
		} else {
			// normal mode
			for (Camt053Statement statement : statements) {
				// write Camt05300102 document to a temporary .camt053-file
				OutputStream out = null;
				try {
					// In normal mode each statement is serialized on its own to a fresh temporary
					// stream before processing, so a file with several statements produces one
					// temporary output per statement.
					out = getTempOutputStream();
					Camt053Writer.write(statement, out);
				} finally {
					// Runs even if writing fails, so the temporary stream is closed before the
					// exception leaves this method.
					SystemUtils.close(out);
				}

				// Processing starts only after the temporary output for this statement is complete
				// and closed.
				processStatement(statement);
			}
		}
	}

	private void processStatement(Camt053Statement statement) throws IOException {
		/*
		 *  find or create account
		 */
		latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());
		// Accounts flagged to ignore account information are skipped entirely, but only outside
		// import mode, so an import still stores their statements.
		if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
			return;
		}
		// Account directories are created only for new files; in import mode the file already
		// exists and no directory work is done.
		if (existingFile == null) {
			createAccountDir(latestAccount);
		}

		/*
		 * If a corresponding MT940 statement exists, don't process the
		 * camt.053-statement-file.
		 */
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		// The date used for the IDs is the closing date, or the creation date if there is none, so
		// a statement without a closing date is keyed by when it was created.
		String statementNumber = statement.getNumber();
		// Returns before any file or database write if the same statement was already imported as
		// MT940, so the same statement is never stored from both formats.
		if (mt940StatementExists(date, statementNumber, statement.getLegalNumber())) {
			return;
		}

		/*
		 * Find statement by old or new unique ID
		 */
		String uniqueIdOld = CMProcessingDb.getUniqueStatementId(date, statementNumber, "_C53");
		// The lookup accepts both ID forms: the older one without the legal number and the newer
		// one with it. New statements are always created under the newer ID.
		String uniqueIdNew = CMProcessingDb.getUniqueStatementId(date, statementNumber, statement.getLegalNumber(),
				"_C53");
		// The result chooses between three cases: null means a new statement, a statement with
		// pages gets page-level handling, and any other statement is treated as a single unpaged
		// statement.
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueIdOld, uniqueIdNew);

		if (c == null) {
			/*
			 *  the statement didn't exist
			 */
			// create new statement
			if (existingFile == null) {
				// The target file is created before the database rows in every branch that writes
				// data, and only in normal mode.
				createTargetFile(statement);
			}
			createStatement(uniqueIdNew, statement);
		} else if (c.isHasPages()) {
			/*
			 *  the statement existed and was already divided into pages
			 */
			CmPage p = CmPage.findByPageNumber(c, statement.getPageNumber());
			// A page number not yet stored for this statement becomes a new page.
			if (p == null) {
				// create new page
				if (existingFile == null) {
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), p.getMd5Hash())) {
				// update an existing page
				if (existingFile == null){
					createTargetFile(statement);
				}
				// The page is rewritten only when its stored MD5 hash differs from the current
				// one; identical content falls through to existingStatement and nothing is
				// written.
				updatePage(c, p, statement);
			} else {
				// Unchanged content is only reported, with the matching page, and no file or
				// booking is touched.
				reporter.existingStatement(c, p);
			}
		} else {
			/*
			 *  the statement existed, but has not been divided into pages yet
			 */
			if (statement.getPageNumber() != 0 && statement.getPageNumber() != c.getPageNumberAsInt()) {
				// create a page with the data of the statement
				CMProcessingDb.createPageFromStatement(c);
				// create an additional page for the CAMT 053 statement
				if (existingFile == null) {
					// Example: a stored unpaged statement with page number 1 and an incoming page
					// 2 first becomes page 1 through createPageFromStatement, then page 2 is
					// added. An incoming page number 0 never splits the statement.
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				// update the existing statement
				if (existingFile == null) {
					createTargetFile(statement);
				}
				// Same page number, or page 0, with a different hash replaces the statement data
				// and rebuilds all of its bookings.
				updateStatement(c, statement);
			} else {
				// The null page tells the reporter that the unpaged statement itself was already
				// present.
				reporter.existingStatement(c, null);
			}
		}
	}

	private void createTargetFile(Camt053Statement statement) {
		// Builds the same closing-or-creation date as processStatement, so the file name and the
		// unique ID are derived from the same day.
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		// Example: statement number "12" gives a common part "<date>_12", where the date is
		// formatted by the inherited YYMMDD formatter, and a directory named "<date>_12.camt053".
		String commonPart = YYMMDD.get().format(date) + "_" + statement.getNumber();
		String dirName = commonPart + ".camt053";
		String fileName;
		// Page 3 yields the file "<date>_12_3.camt053" inside that directory; page 0 or a negative
		// page reuses the directory name as the file name.
		if (statement.getPageNumber() > 0) {
			fileName = commonPart + "_" + statement.getPageNumber() + ".camt053";
		} else {
			fileName = dirName;
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	private void createStatement(String uniqueId, Camt053Statement statement) {
		// The statement is saved before its bookings are processed, and the reporter is notified
		// only after all bookings and statistics are done.
		CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT053, latestAccount);
		setStatementData(c, statement);
		DB.save(c);
		// A null page means the bookings belong to the statement itself and the running balance
		// starts at the statement's opening balance.
		processCamt05300102Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void updateStatement(CmStatement c, Camt053Statement statement) {
		setStatementData(c, statement);
		// Uses update instead of save because the row already exists; bookings are then rebuilt
		// against the refreshed opening balance.
		DB.update(c);
		processCamt05300102Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void createPage(CmStatement s, Camt053Statement statement) {
		// The page is saved first, then its closing and opening data may be copied onto the
		// statement before the bookings for this page are processed.
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, statement);
		DB.save(p);
		updateStatementByPage(s, p);
		processCamt05300102Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	private void updatePage(CmStatement s, CmPage p, Camt053Statement statement) {
		// Same sequence as createPage, but the existing page row is updated in place.
		setPageData(p, statement);
		DB.update(p);
		updateStatementByPage(s, p);
		processCamt05300102Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	private void setStatementData(CmStatement c, Camt053Statement statement) {
		// Dates that are null in the statement leave the previous values of the entity unchanged,
		// which matters when updateStatement reuses an existing row.
		setFile(c);
		c.setOriginalFilename(originalFilename);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			// A statement number that is not an integer, such as one with letters, is only logged;
			// the statement keeps its previous number and processing continues.
			c.setStatementNumber(Integer.valueOf(statement.getNumber()));
		} catch (Exception e) {
			logger.logError("Camt053Procesing: Could not parse statement number '" + statement.getNumber()
					+ "' to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		// A missing legal number clears the stored value, while an unparsable one is logged and
		// leaves the previous value in place.
		if (statement.getLegalNumber() != null) {
			try {
				c.setLegalNumber(Integer.valueOf(statement.getLegalNumber()));
			} catch (Exception e) {
				logger.logError("Camt053Procesing: Could not parse legal number '" + statement.getLegalNumber()
						+ "' to integer", e);
			}
		} else {
			c.setLegalNumber(null);
		}
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			c.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		// Opening data is marked final only on the first page and closing data only on the last
		// page.
		c.setOpeningFinal(statement.isFirstPage());
		c.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			c.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		c.setClosingFinal(statement.isLastPage());
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	private void setPageData(CmPage p, Camt053Statement statement) {
		// Fills the subset of statement fields that a page carries; statement number, legal
		// number, original file name and additional information stay on the statement only.
		setFile(p);
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(statement.getPageNumber());
		p.setReference1(statement.getMessageId());
		p.setReference2(statement.getReference());
		p.setCurrency(statement.getCurrency());
		p.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			p.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		p.setOpeningFinal(statement.isFirstPage());
		p.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			p.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		p.setClosingFinal(statement.isLastPage());
	}

	private void updateStatementByPage(CmStatement c, CmPage p) {
		// Closing data moves to the statement only from a page at or after its current page
		// number. Example: a statement at page 2 takes the closing balance of page 3, but a late
		// page 1 leaves it unchanged.
		if (p.getPageNumberAsInt() >= c.getPageNumberAsInt()) {
			c.setClosingBalance(p.getClosingBalance());
			c.setClosingFinal(p.isClosingFinal());
			c.setClosingDate(p.getClosingDate());
			c.setCreationDate(p.getCreationDate());
			c.setPageNumber(p.getPageNumber());
		}
		// Opening data moves only from a page whose opening is final, and in that case a null
		// opening date on the page also clears the statement's date.
		if (p.isOpeningFinal()) {
			c.setOpeningBalance(p.getOpeningBalance());
			c.setOpeningFinal(true);
			Date openingDate = p.getOpeningDate();
			if (openingDate != null) {
				c.setOpeningDate(new java.sql.Date(openingDate.getTime()));
			} else {
				c.setOpeningDate(null);
			}
		}
	}

	private void processCamt05300102Bookings(CmStatement s, CmPage p, List<ReportEntry2> bookings) {
		// Counts only top-level amounts: collective parents and bookings without a parent, never
		// the children of a parent.
		BookingStatistics statistics = new BookingStatistics();
		// Position of each stored booking within this statement or page; it is incremented once
		// per stored booking, parents included.
		int pos = 0;

		// A page starts its running balance at its own opening balance, and a statement without
		// pages at the statement's.
		if (p != null) {
			currentBalance = p.getOpeningBalance();
		} else {
			currentBalance = s.getOpeningBalance();
		}
		// A missing opening balance starts the running balance at zero.
		if (currentBalance == null) {
			currentBalance = BigDecimal.ZERO;
		}

		for (ReportEntry2 ntry : bookings) {

			/*  Based on the presence or absence of multiple ntryDtls's and txDtls's in <Ntry>
			 *  the nesting level of entries in bookings-table varies
			 */
			CmBooking parent = null;

			// Example: an entry with 2 detail blocks gets one collective parent at the current
			// position and its transactions become children. An entry with 0 detail blocks is
			// stored as a single non-collective booking built from the entry alone.
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails != 1) {
				Camt053Booking tmpParent = new Camt053Booking(ntry, null, null);
				// Child balances restart from the balance before this parent, because
				// processBookingData adds parent amounts to currentBalance and child amounts to
				// this field.
				collectiveCurrentBalance = currentBalance;
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				// Charges of the entry level go to the parent, so they are not attached again to
				// the children.
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}

			// Once a parent exists for this entry, later detail blocks reuse it; a detail block
			// with no transactions then adds no booking at all.
			for (EntryDetails1 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				// Applies only when the entry has exactly one detail block. Example: 1 detail with
				// 3 transactions gives a collective parent at position 0 with three transactions
				// set, then children at positions 1 to 3.
				if (parent == null && countTransactions != 1) {
					Camt053Booking tmpParent;
					// A detail block with no transactions becomes one non-collective booking built
					// from the entry and this detail.
					if (countTransactions == 0) {
						tmpParent = new Camt053Booking(ntry, details, null);
					} else {
						tmpParent = new Camt053Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					collectiveCurrentBalance = currentBalance;
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction2 transaction : details.getTxDtlss()) {
					Camt053Booking booking = new Camt053Booking(ntry, details, transaction);
					// With several transactions the parent carries the transaction count, so each
					// child's count is cleared.
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					// Children are stored with the parent reference and are never marked
					// collective.
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					// Only a booking without a parent is a standalone booking, e.g. 1 detail block
					// with 1 transaction; only those are linked to single bookings and signed
					// payments, counted in statistics and given entry-level charges.
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						// A failure while linking to signed payments is logged and does not stop
						// the import of the remaining bookings.
						try {
							CMProcessingDb.connectToSignedPayments(b, logger);
						} catch (Exception e) {
							logger.logError("Error connecting the booking to signedPayments", e);
						}
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					// Charges on the transaction level always belong to the transaction booking,
					// whether it has a parent or not.
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}

		// pos now equals the number of bookings written, so stored bookings positioned beyond this
		// import are removed when a statement or page is rebuilt with fewer entries.
		deleteHigherPositionedBookings(s, p, pos);

		// Statistics are written after all bookings, for the page if one is given and otherwise
		// for the statement.
		storeStatistics(s, p, statistics);
	}

	/**
	 * Same import-or-normal flow as processCamt05300102, using the 001.04 statement wrapper and
	 * writer.
	 */
	public void processCamt05300104(List<Camt05300104Statement> statements) throws Exception {

		// In import mode only a single-statement file can be mapped to the existing file;
		// otherwise a migration error is logged.
		if (existingFile != null){
			// import mode
			if (statements.size() == 1) {
				Camt05300104Statement statement = statements.get(0);
				processStatement(statement);
			} else {
				logMigrationError(existingFile);
			}
		} else {
			// normal mode
			for (Camt05300104Statement statement : statements){
				// write Camt05300104 document to a temporary .camt053-file
				OutputStream out = null;
				try {
					out = getTempOutputStream();
					Camt05300104Writer.write(statement, out);
				} finally {
					SystemUtils.close(out);
				}

				processStatement(statement);
			}
		}
	}

	/**
	 * Same decision tree as the 001.02 processStatement: account, MT940 check, old or new unique
	 * ID, then new statement, page, or unpaged statement.
	 */
	private void processStatement(Camt05300104Statement statement) throws IOException {
		/*
		 *  find or create account
		 */
		latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());
		if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
			return;
		}
		if (existingFile == null) {
			createAccountDir(latestAccount);
		}

		/*
		 * If a corresponding MT940 statement exists, don't process the
		 * camt.053-statement-file.
		 */
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		String statementNumber = statement.getNumber();
		if (mt940StatementExists(date, statementNumber, statement.getLegalNumber())) {
			// Returns early if an MT940 statement with the same date, number and legal number
			// exists for this account.
			return;
		}

		/*
		 * Find statement by old or new unique ID
		 */
		String uniqueIdOld = CMProcessingDb.getUniqueStatementId(date, statementNumber, "_C53");
		String uniqueIdNew = CMProcessingDb.getUniqueStatementId(date, statementNumber, statement.getLegalNumber(),
				"_C53");
		// The ID suffix "_C53" is shared by all three versions, so a 001.04 file can update a
		// statement first imported as 001.02.
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueIdOld, uniqueIdNew);

		if (c == null) {
			/*
			 *  the statement didn't exist
			 */
			// create new statement
			if (existingFile == null) {
				createTargetFile(statement);
			}
			createStatement(uniqueIdNew, statement);
		} else if (c.isHasPages()) {
			/*
			 *  the statement existed and was already divided into pages
			 */
			CmPage p = CmPage.findByPageNumber(c, statement.getPageNumber());
			if (p == null) {
				// create new page
				if (existingFile == null) {
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), p.getMd5Hash())) {
				// update an existing page
				if (existingFile == null){
					createTargetFile(statement);
				}
				updatePage(c, p, statement);
			} else {
				reporter.existingStatement(c, p);
			}
		} else {
			/*
			 *  the statement existed, but has not been divided into pages yet
			 */
			if (statement.getPageNumber() != 0 && statement.getPageNumber() != c.getPageNumberAsInt()) {
				// create a page with the data of the statement
				CMProcessingDb.createPageFromStatement(c);
				// create an additional page for the Camt05300104 statement
				if (existingFile == null) {
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				// update the existing statement
				if (existingFile == null) {
					createTargetFile(statement);
				}
				updateStatement(c, statement);
			} else {
				reporter.existingStatement(c, null);
			}
		}
	}

	/**
	 * Builds the same file and directory names as the 001.02 variant, so all versions of one
	 * statement share a directory.
	 */
	private void createTargetFile(Camt05300104Statement statement) {
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		String commonPart = YYMMDD.get().format(date) + "_" + statement.getNumber();
		String dirName = commonPart + ".camt053";
		String fileName;
		if (statement.getPageNumber() > 0) {
			fileName = commonPart + "_" + statement.getPageNumber() + ".camt053";
		} else {
			fileName = dirName;
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	/**
	 * Saves the statement, rebuilds bookings from the 001.04 entries, then reports it as new.
	 */
	private void createStatement(String uniqueId, Camt05300104Statement statement) {
		CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT053, latestAccount);
		setStatementData(c, statement);
		DB.save(c);
		processCamt05300104Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void updateStatement(CmStatement c, Camt05300104Statement statement) {
		setStatementData(c, statement);
		DB.update(c);
		processCamt05300104Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void createPage(CmStatement s, Camt05300104Statement statement) {
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, statement);
		DB.save(p);
		updateStatementByPage(s, p);
		processCamt05300104Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	private void updatePage(CmStatement s, CmPage p, Camt05300104Statement statement) {
		setPageData(p, statement);
		DB.update(p);
		updateStatementByPage(s, p);
		processCamt05300104Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	/**
	 * Same field mapping as the 001.02 variant; unparsable numbers are logged and null dates keep
	 * earlier values.
	 */
	private void setStatementData(CmStatement c, Camt05300104Statement statement) {
		setFile(c);
		c.setOriginalFilename(originalFilename);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			c.setStatementNumber(Integer.valueOf(statement.getNumber()));
		} catch (Exception e) {
			logger.logError("Camt053Procesing: Could not parse statement number '" + statement.getNumber()
					+ "' to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		if (statement.getLegalNumber() != null) {
			try {
				c.setLegalNumber(Integer.valueOf(statement.getLegalNumber()));
			} catch (Exception e) {
				logger.logError("Camt053Procesing: Could not parse legal number '" + statement.getLegalNumber()
						+ "' to integer", e);
			}
		} else {
			c.setLegalNumber(null);
		}
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			c.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		c.setOpeningFinal(statement.isFirstPage());
		c.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			c.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		c.setClosingFinal(statement.isLastPage());
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	/**
	 * Same page mapping as the 001.02 variant, with opening and closing marked final on the first
	 * and last page.
	 */
	private void setPageData(CmPage p, Camt05300104Statement statement) {
		setFile(p);
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(statement.getPageNumber());
		p.setReference1(statement.getMessageId());
		p.setReference2(statement.getReference());
		p.setCurrency(statement.getCurrency());
		p.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			p.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		p.setOpeningFinal(statement.isFirstPage());
		p.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			p.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		p.setClosingFinal(statement.isLastPage());
	}

	/**
	 * Same nesting rules as processCamt05300102Bookings, applied to 001.04 entries, detail blocks
	 * and transactions.
	 */
	private void processCamt05300104Bookings(CmStatement s, CmPage p, List<ReportEntry4> bookings) {
		BookingStatistics statistics = new BookingStatistics();
		int pos = 0;

		if (p != null) {
			currentBalance = p.getOpeningBalance();
		} else {
			currentBalance = s.getOpeningBalance();
		}
		if (currentBalance == null) {
			currentBalance = BigDecimal.ZERO;
		}

		for (ReportEntry4 ntry : bookings) {

			/*  Based on the presence or absence of multiple ntryDtls's and txDtls's in <Ntry>
			 *  the nesting level of entries in bookings-table varies
			 */
			CmBooking parent = null;

			// A count other than one detail block, whether 0 or several, makes the entry a parent
			// booking of its own.
			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails != 1) {
				Camt05300104Booking tmpParent = new Camt05300104Booking(ntry, null, null);
				collectiveCurrentBalance = currentBalance;
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}

			for (EntryDetails3 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				// With exactly one detail block, a parent is created only for 0 or several
				// transactions, not for exactly one.
				if (parent == null && countTransactions != 1) {
					Camt05300104Booking tmpParent;
					if (countTransactions == 0) {
						tmpParent = new Camt05300104Booking(ntry, details, null);
					} else {
						tmpParent = new Camt05300104Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					collectiveCurrentBalance = currentBalance;
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction4 transaction : details.getTxDtlss()) {
					Camt05300104Booking booking = new Camt05300104Booking(ntry, details, transaction);
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					// Positions increase across all entries of the statement or page, so the order
					// of bookings matches the order in the file.
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						try {
							CMProcessingDb.connectToSignedPayments(b, logger);
						} catch (Exception e) {
							logger.logError("Error connecting the booking to signedPayments", e);
						}
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}

		// Removes stored bookings positioned beyond the last one written in this pass.
		deleteHigherPositionedBookings(s, p, pos);

		storeStatistics(s, p, statistics);
	}

	/**
	 * Same import-or-normal flow as the other versions, using the 001.08 statement wrapper and
	 * writer.
	 */
	public void processCamt05300108(List<Camt05300108Statement> statements)  throws Exception {

		// In import mode only a single-statement file is processed; any other count is logged as a
		// migration error.
		if (existingFile != null){
			// import mode
			if (statements.size() == 1) {
				Camt05300108Statement statement = statements.get(0);
				processStatement(statement);
			} else {
				logMigrationError(existingFile);
			}
		} else {
			// normal mode
			for (Camt05300108Statement statement : statements){
				// write Camt05300108 document to a temporary .camt053-file
				OutputStream out = null;
				try {
					out = getTempOutputStream();
					Camt05300108Writer.write(statement, out);
				} finally {
					SystemUtils.close(out);
				}

				processStatement(statement);
			}
		}
	}

	/**
	 * Same decision tree as the other processStatement variants, applied to a 001.08 statement.
	 */
	private void processStatement(Camt05300108Statement statement) throws IOException {
		/*
		 *  find or create account
		 */
		latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());
		if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
			return;
		}
		if (existingFile == null) {
			createAccountDir(latestAccount);
		}

		/*
		 * If a corresponding MT940 statement exists, don't process the
		 * camt.053-statement-file.
		 */
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		String statementNumber = statement.getNumber();
		// Skips the statement entirely if an MT940 statement with the same date, number and legal
		// number exists.
		if (mt940StatementExists(date, statementNumber, statement.getLegalNumber())) {
			return;
		}
		/*
		 * Find statement by old or new unique ID
		 */
		String uniqueIdOld = CMProcessingDb.getUniqueStatementId(date, statementNumber, "_C53");
		String uniqueIdNew = CMProcessingDb.getUniqueStatementId(date, statementNumber, statement.getLegalNumber(),
				"_C53");
		// Looks up both the old and the new unique ID form, with the shared "_C53" suffix.
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueIdOld, uniqueIdNew);

		if (c == null) {
			/*
			 *  the statement didn't exist
			 */
			// create new statement
			if (existingFile == null) {
				createTargetFile(statement);
			}
			createStatement(uniqueIdNew, statement);
		} else if (c.isHasPages()) {
			/*
			 *  the statement existed and was already divided into pages
			 */
			CmPage p = CmPage.findByPageNumber(c, statement.getPageNumber());
			if (p == null) {
				// create new page
				if (existingFile == null) {
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), p.getMd5Hash())) {
				// update an existing page
				if (existingFile == null){
					createTargetFile(statement);
				}
				updatePage(c, p, statement);
			} else {
				reporter.existingStatement(c, p);
			}
		} else {
			/*
			 *  the statement existed, but has not been divided into pages yet
			 */
			if (statement.getPageNumber() != 0 && statement.getPageNumber() != c.getPageNumberAsInt()) {
				// create a page with the data of the statement
				CMProcessingDb.createPageFromStatement(c);
				// create an additional page for the Camt05300108 statement
				if (existingFile == null) {
					createTargetFile(statement);
				}
				createPage(c, statement);
			} else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				// update the existing statement
				if (existingFile == null) {
					createTargetFile(statement);
				}
				updateStatement(c, statement);
			} else {
				reporter.existingStatement(c, null);
			}
		}
	}

	/**
	 * Builds the same naming scheme as the other versions, so a re-delivered statement in another
	 * version lands in the same directory.
	 */
	private void createTargetFile(Camt05300108Statement statement) {
		Date date = statement.getClosingDate() != null ? statement.getClosingDate() : statement.getCreationDate();
		String commonPart = YYMMDD.get().format(date) + "_" + statement.getNumber();
		String dirName = commonPart + ".camt053";
		String fileName;
		if (statement.getPageNumber() > 0) {
			fileName = commonPart + "_" + statement.getPageNumber() + ".camt053";
		} else {
			fileName = dirName;
		}
		File targetDir = new File(accountDir, dirName);
		createTargetFile(targetDir, fileName);
	}

	/**
	 * Saves the statement, rebuilds its bookings from the 001.08 entries and reports it.
	 */
	private void createStatement(String uniqueId, Camt05300108Statement statement) {
		CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT053, latestAccount);
		setStatementData(c, statement);
		DB.save(c);
		processCamt05300108Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void updateStatement(CmStatement c, Camt05300108Statement statement) {
		setStatementData(c, statement);
		DB.update(c);
		processCamt05300108Bookings(c, null, statement.getStatement().getNtrys());
		reporter.newStatement(c, null);
	}

	private void createPage(CmStatement s, Camt05300108Statement statement) {
		CmPage p = CMProcessingDb.createPage(s);
		setPageData(p, statement);
		DB.save(p);
		updateStatementByPage(s, p);
		processCamt05300108Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	private void updatePage(CmStatement s, CmPage p, Camt05300108Statement statement) {
		setPageData(p, statement);
		DB.update(p);
		updateStatementByPage(s, p);
		processCamt05300108Bookings(s, p, statement.getStatement().getNtrys());
		reporter.newStatement(s, p);
	}

	/**
	 * Same field mapping as the other versions; parse failures are logged and do not abort the
	 * import.
	 */
	private void setStatementData(CmStatement c, Camt05300108Statement statement) {
		setFile(c);
		c.setOriginalFilename(originalFilename);
		c.setReference1(statement.getMessageId());
		c.setReference2(statement.getReference());
		try {
			c.setStatementNumber(Integer.valueOf(statement.getNumber()));
		} catch (Exception e) {
			logger.logError("Camt053Procesing: Could not parse statement number '" + statement.getNumber()
					+ "' to integer", e);
		}
		c.setPageNumberAsInt(statement.getPageNumber());
		if (statement.getLegalNumber() != null) {
			try {
				c.setLegalNumber(Integer.valueOf(statement.getLegalNumber()));
			} catch (Exception e) {
				logger.logError("Camt053Procesing: Could not parse legal number '" + statement.getLegalNumber()
						+ "' to integer", e);
			}
		} else {
			c.setLegalNumber(null);
		}
		c.setCurrency(statement.getCurrency());
		c.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			c.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		c.setOpeningFinal(statement.isFirstPage());
		c.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			c.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		c.setClosingFinal(statement.isLastPage());
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			c.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		c.setAdditionalInformation(statement.getAdditionalInfo());
	}

	/**
	 * Same page mapping as the other versions.
	 */
	private void setPageData(CmPage p, Camt05300108Statement statement) {
		setFile(p);
		Date creationDate = statement.getCreationDate();
		if (creationDate != null) {
			p.setCreationDate(new Timestamp(creationDate.getTime()));
		}
		p.setPageNumberAsInt(statement.getPageNumber());
		p.setReference1(statement.getMessageId());
		p.setReference2(statement.getReference());
		p.setCurrency(statement.getCurrency());
		p.setOpeningBalance(statement.getOpeningBalance());
		Date openingDate = statement.getOpeningDate();
		if (openingDate != null) {
			p.setOpeningDate(new java.sql.Date(openingDate.getTime()));
		}
		p.setOpeningFinal(statement.isFirstPage());
		p.setClosingBalance(statement.getClosingBalance());
		Date closingDate = statement.getClosingDate();
		if (closingDate != null) {
			p.setClosingDate(new java.sql.Date(statement.getClosingDate().getTime()));
		}
		p.setClosingFinal(statement.isLastPage());
	}

	/**
	 * Same nesting and balance logic as the other booking loops, over 001.08 entries.
	 */
	private void processCamt05300108Bookings(CmStatement s, CmPage p, List<ReportEntry10> bookings) {
		BookingStatistics statistics = new BookingStatistics();
		int pos = 0;

		if (p != null) {
			currentBalance = p.getOpeningBalance();
		} else {
			currentBalance = s.getOpeningBalance();
		}
		if (currentBalance == null) {
			currentBalance = BigDecimal.ZERO;
		}

		for (ReportEntry10 ntry : bookings) {

			/*  Based on the presence or absence of multiple ntryDtls's and txDtls's in <Ntry>
			 *  the nesting level of entries in bookings-table varies
			 */
			CmBooking parent = null;

			int countDetails = ntry.getNtryDtlss().size();
			if (countDetails != 1) {
				Camt05300108Booking tmpParent = new Camt05300108Booking(ntry, null, null);
				collectiveCurrentBalance = currentBalance;
				parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
				statistics.addBooking(parent.getAmount());
				createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
			}

			for (EntryDetails9 details : ntry.getNtryDtlss()) {
				int countTransactions = details.getTxDtlss().size();
				// Creates a parent from the detail block only when there is no entry-level parent
				// and the transaction count is not exactly one.
				if (parent == null && countTransactions != 1) {
					Camt05300108Booking tmpParent;
					if (countTransactions == 0) {
						tmpParent = new Camt05300108Booking(ntry, details, null);
					} else {
						tmpParent = new Camt05300108Booking(ntry, null, null);
						tmpParent.setNbOfTxs(countTransactions);
					}
					collectiveCurrentBalance = currentBalance;
					parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 0);
					statistics.addBooking(parent.getAmount());
					createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
				}
				for (EntryTransaction10 transaction : details.getTxDtlss()) {
					Camt05300108Booking booking = new Camt05300108Booking(ntry, details, transaction);
					if (countTransactions != 1) {
						booking.setNbOfTxs(null);
					}
					CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
					if (parent == null) {
						CMProcessingDb.connectToSingleBookings(b, b.getCustomerReference(), preferences);
						try {
							CMProcessingDb.connectToSignedPayments(b, logger);
						} catch (Exception e) {
							logger.logError("Error connecting the booking to signedPayments", e);
						}
						statistics.addBooking(b.getAmount());
						createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
					}
					createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
				}
			}
		}

		// Removes stored bookings positioned beyond those written in this pass, then stores the
		// statistics.
		deleteHigherPositionedBookings(s, p, pos);

		storeStatistics(s, p, statistics);
	}

	/**
	 * Called for each booking stored by the loops; it fills the common booking fields, then sets
	 * the running balance. Example: with opening balance 100, a parent of -30 gets 70; its
	 * children of -10 and -20 restart from 100 and get 90 and 70.
	 */
	@Override
	protected void processBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parentBooking, boolean collective) {
		setBookingData(b, s, page, booking, parentBooking, collective);
		// Booking balance: running balance after the booking, kept separately for bookings inside a collective booking
		if (currentBalance != null && parentBooking == null) {
			// Only bookings without a parent advance the main running balance, so a collective
			// amount is counted once, through its parent.
			currentBalance = currentBalance.add(b.getAmount());
			b.setBalance(currentBalance);
		} else if (collectiveCurrentBalance != null && parentBooking != null) {
			// Children accumulate on the separate collective balance, which the loop reset to the
			// balance in effect before their parent.
			collectiveCurrentBalance = collectiveCurrentBalance.add(b.getAmount());
			b.setBalance(collectiveCurrentBalance);
		}
	}

	/**
	 * Bookings of a camt.053 statement take the statement's closing date, which can be null when
	 * the file has none.
	 */
	@Override
	protected java.sql.Date getBookingDateFromStatement(CmStatement statement) {
		return statement.getClosingDate();
	}

	/** Check if a corresponding MT940 statement exists for the camt.053 statement.
	 *
	 * @param  date  the date of the statement (closing date, or creation date if there is none)
	 *
	 * @return  <code>true</code>,  if a corresponding MT940 statement exists,
	 *          <code>false</code>, otherwise
	 */
	private boolean mt940StatementExists(Date date, String statementNumber, String legalNumber) {

		// Builds both ID forms with the "_STA" suffix instead of "_C53", so this looks for the
		// MT940 version of the same statement; latestAccount must already be set by
		// processStatement.
		String uniqueMT940IdOld = CMProcessingDb.getUniqueStatementId(date, statementNumber, "_STA");
		String uniqueMT940IdNew = CMProcessingDb.getUniqueStatementId(date, statementNumber, legalNumber, "_STA");

		// Either ID form matching an MT940 statement of the current account counts as a hit.
		if (CmStatement.findByAccountAndUniqueId(latestAccount, uniqueMT940IdOld, uniqueMT940IdNew) != null) {
			// The logger is checked for null before logging; the skip happens either way.
			if (logger != null) {
				logger.logInfo("No processing of camt.053-file since corresponding MT940 statement " + uniqueMT940IdOld + " / "
						+ uniqueMT940IdNew + " exists.");
			}
			return true;
		}

		return false;
	}
}
