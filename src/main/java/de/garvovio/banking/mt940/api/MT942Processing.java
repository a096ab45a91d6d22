/*
 * Parses MT942 advices for a bank and turns each message into a stored statement or page, copying
 * live input to a file under the account's directory. MT942Parser drives the class through three
 * callbacks in order: the header resets state and opens a temp file, each booking is written and
 * collected, and the trailer closes the file and decides what to store. That decision compares a
 * unique id, sheet number, creation time and MD5 hash with what the database already holds.
 * Advices whose bookings all predate the account's obsolete date can be dropped, depending on a
 * preference.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.mt940.MT940Booking;
import de.garvovio.format.swift.mt942.MT942Header;
import de.garvovio.format.swift.mt942.MT942Listener;
import de.garvovio.format.swift.mt942.MT942Parser;
import de.garvovio.format.swift.mt942.MT942Trailer;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class MT942Processing extends MT94XProcessing implements MT942Listener {

	/**
	 * Set by the header callback and read by the trailer callback, so a trailer is only handled
	 * correctly after its own header.
	 */
	private MT942Header currentHeader = null;
	
	/**
	 * Read once from the DELETE_OLD_ADVICES preference; when true, advices without any booking on
	 * or after obsoleteDate are discarded.
	 */
	private final boolean ignoreOldAdvices;
	
	/**
	 * Cut-off from ValueBalanceCalculator for the current account; when it is null, no booking
	 * counts as obsolete.
	 */
	private Date obsoleteDate = null;
	
	/**
	 * The header's field 13 creation date, used for bookings whose field 61 has no booking date.
	 */
	private Date defaultBookingDate = null;
	
	/**
	 * Reset by each header and set at the first booking that is not obsolete.
	 */
	private boolean hasNewBookings = false;
	
	/**
	 * Minute-precision pattern used both for file names and for the creation-time comparison in
	 * isSecondPage.
	 */
	private final SimpleDateFormat yyyyMMddHHmmFormat = new SimpleDateFormat("yyyyMMddHHmm");
	
	public MT942Processing(BankSettings bank, CmReporter reporter, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		super(bank, reporter, logger, encrypt, preferences);
		this.ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
	}

	/**
	 * Called when an existing mt942-file is imported.
	 * @param existingFile The file to import
	 * @return the account which is the owner of the imported file
	 * @throws IOException
	 * @throws ParseException
	 */
	public Account importExistingFile(File existingFile) throws IOException, ParseException {
		// A non-null existingFile makes the handlers skip the temp file and the rename, so the
		// imported file itself is recorded.
		this.existingFile = existingFile;
		process(createExistingFileInputStream(existingFile));
		// Holds the account of the last header parsed, or stays null if no header was read.
		return latestAccount;
	}

	public void process(InputStream in) throws IOException, ParseException {
		// The parser calls back into handle(header), then handle(booking) for each booking, then
		// handle(trailer).
		MT942Parser p = new MT942Parser(this);
		p.parse(in);
	}
	
	public void handle(MT942Header header) {
		latestAccount = MT940Processing.findOrCreateAccount(bank, header.getField25(), header.getField34F_1().getCurrency().getCurrencyCode());
		// Accounts flagged to ignore information are skipped unless the reporter is in import
		// mode, and the flag also silences the booking and trailer callbacks.
		doNotProcess = latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode();
		if (doNotProcess) {
			return;
		}
		// Keeps bookings of an earlier message out of this one.
		bookings.clear();
		currentHeader = header;
		if (ignoreOldAdvices) {
			obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(latestAccount);
			defaultBookingDate = new Date(header.getField13().getTime().getTime());
			hasNewBookings = false;
		}
		// Only live input is copied; the header is written first so the temp file holds the whole
		// message.
		if (existingFile == null) {
			try {
				currentWriter = createTempFileWriter();
				header.writeTo(currentWriter);
			} catch (Exception io) {
				throw new RuntimeException(io);
			}
		}
	}
	
	public void handle(MT940Booking booking) {
		if (doNotProcess) {
			return;
		}
		if (currentWriter != null) {
			try {
				booking.writeTo(currentWriter);
			} catch (IOException io) {
				throw new RuntimeException(io);
			}
		}
		// After the first new booking is found the check stops, and obsolete bookings are still
		// added to the list.
		if (ignoreOldAdvices && !hasNewBookings) {
			hasNewBookings = !hasObsoleteBookingDate(booking, defaultBookingDate, obsoleteDate);
		}
		bookings.add(booking);
	}
	
	public void handle(MT942Trailer trailer) {
		if (doNotProcess) {
			return;
		}
		if (currentWriter != null) {
			try {
				trailer.writeTo(currentWriter);
				// The writer is closed before the temp file is deleted, renamed or its hash
				// compared.
				SystemUtils.close(currentWriter);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		
		// Advices without any new bookings are discarded.
		if (ignoreOldAdvices && !hasNewBookings) {
			deleteTempFile();
			return;
		}
		
		Field25 field25 = currentHeader.getField25();
		Field28C field28C = currentHeader.getField28C();
		int number = field28C.getNumber();
		int pageNumber = field28C.getSheet();
		java.util.Date creationDate = currentHeader.getField13().getTime();
		// The key combines the creation date and the statement number from field 28C with the _VMK
		// suffix, so a resent message finds the stored statement.
		String uniqueId = CMProcessingDb.getUniqueStatementId(creationDate, Integer.toString(number), "_VMK");		
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		if (c == null) { // new statement
			if (existingFile == null) {
				createTargetFile(field25, field28C, creationDate, number);
			}
			createStatement(uniqueId, currentHeader, creationDate, number, pageNumber);
		} else if (c.isHasPages()) { // statement with minimum two pages
			// The page is matched by sheet number and exact creation timestamp.
			CmPage p = CmPage.findByPageNumberAndCreationDate(c, pageNumber, new Timestamp(creationDate.getTime()));
			if (p == null) { // new page
				if (existingFile == null) {
					createTargetFile(field25, field28C, creationDate, number);
				}
				createPage(c, currentHeader);
			} else if (hasDifferentContent(getMD5Hash(), p.getMd5Hash())) { // existing page
				String newHash = getMD5Hash();
				// Content already stored as a page anywhere in the account is not stored again.
				CmPage existing = CmPage.findByHash(c.getAccount(), newHash);
				if (existing == null) {
					if (existingFile == null) {
						// Adding the hash code to the number gives a directory name that differs
						// from the first version's.
						createTargetFile(field25, field28C, creationDate, number + newHash.hashCode());
					}
					createPage(c, currentHeader);
				}
			}
		} else if (isSecondPage(c, pageNumber, creationDate)) {
			// first page of multiple statement
			CMProcessingDb.createPageFromStatement(c);
			// The stored single statement has just been passed to createPageFromStatement, and
			// this message is added as a further page.
			if (existingFile == null) {
				createTargetFile(field25, field28C, creationDate, number);
			}
			createPage(c, currentHeader);
		} else { // second or more repeated statement
			// Same sheet and same minute means a repeat, and only content not already stored as a
			// page is added.
			String newHash = getMD5Hash();
			if (hasDifferentContent(newHash, c.getMd5Hash())) {
				CmPage existing = CmPage.findByHash(c.getAccount(), newHash);
				if (existing == null) {
					if (existingFile == null) {
						uniqueId = uniqueId + newHash.hashCode(); 
						createTargetFile(field25, field28C, creationDate, number + newHash.hashCode());
					}
					CMProcessingDb.createPageFromStatement(c);
					createPage(c, currentHeader);					
				}
			}
		}
	}	
	
	private void createTargetFile(Field25 field25, Field28C field28C, java.util.Date creationDate, int number) {
		File accountDir = createAccountDir(field25);
		// The twelve-digit stamp yyyyMMddHHmm gives yyMMdd from characters 2 to 8 and HHmm from 8
		// to 12, so the directory is yyMMdd_number.VMK and the file is
		// yyMMdd_transformed28C-HHmm.VMK.
		String adviceTimeStamp = yyyyMMddHHmmFormat.format(creationDate); 
		String adviceDateYYMMDD = adviceTimeStamp.substring(2, 8);
		String adviceTimeHHMm = adviceTimeStamp.substring(8, 12);
		String targetDirName = adviceDateYYMMDD+ "_" + number + ".VMK";
		File targetDir = new File(accountDir, targetDirName);
		// mkdir creates only this last level; createAccountDir has already made the parents.
		targetDir.mkdir();
		StringBuffer targetFileName = new StringBuffer(adviceDateYYMMDD);
		targetFileName.append('_');
		targetFileName.append(MT940Processing.transform(field28C.toString()));
		targetFileName.append('-');
		targetFileName.append(adviceTimeHHMm);
		targetFileName.append(".VMK");
		createTargetFile(targetDir, targetFileName.toString());
	}
	
	private void createStatement(String uniqueId, MT942Header header, java.util.Date creationDate, int number, int page) {
		CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.MT942, latestAccount);
		setStatementData(c, header, creationDate, number, page);
		DB.save(c);
		// The statement is saved before its bookings are processed with a null page, and it is
		// reported afterwards.
		MT940Processing.processBookings(latestAccount, c, null, bookings, preferences);
		reporter.newStatement(c, null);
	}
	
	private void createPage(CmStatement c, MT942Header header) {
		CmPage p = CMProcessingDb.createPage(c);
		setPageData(p, header, c.getCurrency());
		DB.save(p);
		MT940Processing.processBookings(latestAccount, c, p, bookings, preferences);
		reporter.newStatement(c, p);

		// Runs only after the new page has been saved and reported.
		setOldFlagForPages(c);
	}
	
	private void setStatementData(CmStatement c, MT942Header header, java.util.Date creationDate, int number, int page) {
		setFile(c);
		c.setCreationDate(new Timestamp(creationDate.getTime()));
		c.setStatementNumber(number);
		c.setPageNumberAsInt(page);
		c.setCurrency(header.getField34F_1().getCurrency());
		c.setReference1(header.getField20().getReference());
		// Field 21 is optional, and reference2 stays unset when it is absent.
		if (header.getField21() != null) {
			c.setReference2(header.getField21().getReference());
		}
	}
	
	private void setPageData(CmPage p, MT942Header header, Currency currency) {
		setFile(p);
		p.setCreationDate(new Timestamp(header.getField13().getTime().getTime()));
		p.setPageNumberAsInt(header.getField28C().getSheet());
		p.setReference1(header.getField20().getReference());
		if (header.getField21() != null) {
			p.setReference2(header.getField21().getReference());
		}
		p.setCurrency(currency);
	}
	
	/**
	 * def: A second page is defined as an mt942 message with the same 
	 * transaction reference number but with a different page number or
	 * creation date than the processed mt942 message.
	 * @param s The mt942 statement which was found in the database. 
	 * @param pageNumber The sheet number of the processed mt942 statement
	 * @param creationDate The creation date of the processed mt942 statement
	 * @return true if the processed mt942 statement is a second page from
	 * 		the existing mt942 statement
	 */
	private boolean isSecondPage(CmStatement s, int pageNumber, java.util.Date creationDate) {
		// A different sheet number alone makes it a second page.
		if (pageNumber != s.getPageNumberAsInt()) {
			return true;
		}
		// Compared at minute precision, so creation times of 10:15:05 and 10:15:40 both end in
		// 1015 and count as equal.
		String timeStamp = yyyyMMddHHmmFormat.format(creationDate);
		String timeStampDb = yyyyMMddHHmmFormat.format(s.getCreationDate());
		return !timeStamp.equals(timeStampDb);
	}
	
	private void setOldFlagForPages(CmStatement advice) {
		CmPage.markOtherAsOld(advice);
	}
	
	private boolean hasObsoleteBookingDate(MT940Booking booking, Date defaultBookingDate, Date obsoleteDate) {
		if (obsoleteDate != null) {
			// The field 61 booking date is preferred, and the header date stands in when it is
			// missing.
			if (booking.getField61() != null && booking.getField61().getBooking(null) != null) {
				return booking.getField61().getBooking(null).before(obsoleteDate);				
			} else {
				return defaultBookingDate.before(obsoleteDate);
			}
		} else {
			// Without a cut-off nothing is obsolete, so the first booking sets hasNewBookings.
			return false;
		}
	}
}
