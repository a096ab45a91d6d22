/*
 * Reads CFONB120 statement files block by block and books them per account. The parser calls the
 * handleBlock methods in file order: Block01 opens a temp copy and starts a statement, Block04
 * starts a booking and files the previous one, and Block05 adds to the current booking. Block07
 * closes the copy, files the last booking and creates or updates the stored statement. statement,
 * booking, out and foundHeaderBlock carry this state between callbacks, so each statement's blocks
 * must follow its own Block01.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.format.cfonb120.CFONB120Block01;
import de.garvovio.format.cfonb120.CFONB120Block04;
import de.garvovio.format.cfonb120.CFONB120Block05;
import de.garvovio.format.cfonb120.CFONB120Block07;
import de.garvovio.format.cfonb120.CFONB120Block08;
import de.garvovio.format.cfonb120.CFONB120Block09;
import de.garvovio.format.cfonb120.CFONB120Booking;
import de.garvovio.format.cfonb120.CFONB120Listener;
import de.garvovio.format.cfonb120.CFONB120Parser;
import de.garvovio.format.cfonb120.CFONB120Statement;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

public class CFONB120Processing extends CMProcessingDb implements CFONB120Listener {

	/**
	 * Passed to the base class as the directory name for this format.
	 */
	protected static final String DIR_NAME = "cfonb120";

	/**
	 * Running balance shared by processBookings and setBookingData; each booking adds its amount
	 * to it.
	 */
	private BigDecimal currentBalance;
	private CFONB120Statement statement;
	private CFONB120Booking booking;
	/**
	 * Set by Block01 and cleared by Block07, so the other blocks of a statement must sit between
	 * the two.
	 */
	private boolean foundHeaderBlock = false;
	private OutputStreamWriter out;

	public CFONB120Processing(BankSettings bank, CmReporter reporter, BLLogger logger,
			EncryptData decrypt, DatabasePreferenceStore preferences) {
		super(bank, reporter, DIR_NAME, logger, decrypt, preferences);
	}
	
	/**
	 * Accounts are resolved in handleBlock07 instead, from the trailer's bank, branch, account
	 * number and currency.
	 */
	protected Account findOrCreateAccount() {
		// nothing to do
		return null;
	}
	
	public void process(InputStream in) throws Exception {
		CFONB120Parser parser = new CFONB120Parser(this);
		parser.parse(in);
	}

	public void handleBlock01(CFONB120Block01 block) throws IOException {
		foundHeaderBlock = true;
		// Every block's raw content goes to this writer until Block07 closes it.
		out = new OutputStreamWriter(getTempOutputStream());
		out.write(block.getContent());
		statement = new CFONB120Statement(block);
		// Cleared so that a booking from an earlier statement is not carried into this one.
		booking = null;
	}

	public void handleBlock04(CFONB120Block04 block) throws IOException {
		if(!foundHeaderBlock) {
			throw new IOException("Block04 appeared without Block01");
		}
		out.write(block.getContent());
		// A booking is filed only when the next Block04 or the trailer arrives, since Block05
		// lines may still follow it.
		if(booking != null) {
	  		statement.getBookings().add(booking);
		}
		booking = new CFONB120Booking(block);
	}

	public void handleBlock05(CFONB120Block05 block) throws IOException {
		if(!foundHeaderBlock) {
			throw new IOException("Block05 appeared without Block01");
		}
		out.write(block.getContent());
		// A Block05 that comes before any Block04 of the statement is written to the copy but
		// attached to no booking.
		if(booking != null) {
			booking.addBlock(block);
		}
	}
	public void handleBlock07(CFONB120Block07 block) throws IOException {
		if(!foundHeaderBlock) {
			throw new IOException("Block07 appeared without Block01");
		}
		out.write(block.getContent());
		// Flushed and closed before the account lookup so the temp copy is complete before
		// createTargetFile or the hash comparison.
		out.flush();
		SystemUtils.close(out);
		foundHeaderBlock = false;
	  	if(booking != null) {
	  		statement.getBookings().add(booking);
	  	}
		statement.setTrailer(block);
		latestAccount = findOrCreateFrenchAccount(bank, block.getBankCode(), block.getBranchCode(), block.getAccountNumber(), block.getCurrencyCode());

		// Ignored accounts stop here unless import mode is on; by then the raw copy has already
		// been written.
		if(latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode()) {
			return;
		}
		
		block.getAccountIdentifier();
		if(existingFile == null) {
			createAccountDir(latestAccount);
		}
		// uniqueId needs at least six characters, because its first six name the target file.
		String uniqueId = getUniqueStatementId(block.getDate(), null, "_CFONB120");
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		// A new unique id creates a statement. A known one is rewritten only when this file's MD5
		// hash differs from the stored hash, so an unchanged repeat does nothing.
		if(c == null) {
			if(existingFile == null) {
				createAccountDir(latestAccount);
				createTargetFile(accountDir, uniqueId.substring(0, 6));
			}
			statement.parseContent();
			createStatement(uniqueId, statement);
		} else {
			// Checks if the content of an existing statement has changed. The
			// latest file will be stored to disk then.
			if(hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
				if(existingFile == null) {
					createAccountDir(latestAccount);
					createTargetFile(accountDir, uniqueId.substring(0, 6));
				}
				updateStatement(c, statement);
			}
		}
	}
	public void handleBlock08(CFONB120Block08 block) {		
	}
	public void handleBlock09(CFONB120Block09 block) {
	}

	private CmStatement createStatement(String uniqueId, CFONB120Statement statement) {
		statement.parseContent();
		CmStatement s = createStatement(uniqueId, CmStatement.Type.CFONB120, latestAccount);
		setStatementData(s, statement);
		DB.save(s);
		processBookings(s, statement);
		reporter.newStatement(s, null);
		return s;
	}

	private void updateStatement(CmStatement s, CFONB120Statement statement) {
		statement.parseContent();
		setStatementData(s, statement);
		DB.update(s);
		processBookings(s, statement);
		reporter.newStatement(s, null);
	}

	private void setStatementData(CmStatement s, CFONB120Statement statement) {
		setFile(s);
		s.setOpeningBalance(statement.getOpeningBalance());
		s.setOpeningDate(new Date(statement.getOpeningDate().getTime()));
		s.setClosingBalance(statement.getBalance());
		s.setClosingDate(new Date(statement.getDate().getTime()));
		// The creation timestamp is taken from the closing date, not from the time of import.
		s.setCreationDate(new Timestamp(s.getClosingDate().getTime()));
		s.setCurrency(statement.getCurrency());
	}

	private void processBookings(CmStatement s, CFONB120Statement statement) {
		int pos = 0;
		// Balances run from the opening balance, or from zero when it is missing; opening 500 with
		// bookings -20 and +100 gives balances 480 and 580.
		currentBalance = s.getOpeningBalance();
		if(currentBalance == null) {
			currentBalance = BigDecimal.ZERO;
		}
		BookingStatistics statistics = new BookingStatistics();
		for(CFONB120Booking booking : statement.getBookings()) {
			// Positions start at 0 here, so n bookings take positions 0 to n-1 and pos ends at n.
			CmBooking b = findOrCreateBooking(s, pos++, booking);
			statistics.addBooking(b.getAmount());
		}
		deleteHigherPositionedBookings(s, null, pos);
		storeStatistics(s, null, statistics);
	}

	private CmBooking findOrCreateBooking(CmStatement s, int pos, CFONB120Booking booking) {
		CmBooking b = findBooking(s, null, pos);
		if(b == null) {
			b = new CmBooking();
			b.setPos(pos);
		}
		setBookingData(b, s, booking);
		if(b.getId() == null) {
			DB.save(b);
		} else {
			DB.update(b);
		}
		return b;
	}

	private void setBookingData(CmBooking b, CmStatement s, CFONB120Booking booking) {
		b.setAccount(latestAccount);
		b.setAmount(booking.getAmount());
		b.setCurrency(s.getCurrency());
		if(currentBalance != null) {
			currentBalance = currentBalance.add(b.getAmount());
			b.setBalance(currentBalance);
		}
		if(booking.getValueDate() != null) {
			b.setValueDate(new Date(booking.getValueDate().getTime()));
		}
		if(booking.getBookingDate() != null) {
			b.setBookingDate(new Date(booking.getBookingDate().getTime()));
		} else {
			// A booking without its own booking date takes the statement's closing date.
			b.setBookingDate(s.getClosingDate());
		}
		List<String> purposeLines = booking.getPurposeLines();
		String[] purposeArray;
		// The purpose is set only when lines exist; otherwise a reused booking keeps its earlier
		// purpose.
		if(purposeLines != null && purposeLines.size() > 0) {
			purposeArray = purposeLines.toArray(new String[0]);
			b.setPurpose(StringUtils.getStringFromStringArray(purposeArray, "\n"));
			b.setPurposeOverview(StringUtils.shorten(StringUtils.getStringFromStringArray(purposeArray, " "), 140));
		}
		b.setTransactionCode(booking.getTransactionCode());
		b.setInterbankTransactionCode(booking.getInterbankTransactionCode());
		b.setRejectionCauseCode(booking.getRejectionCauseCode());
		String entryNumber = booking.getEntryNumber();
		// An all-zero entry number is stored as null.
		if("0000000".equals(entryNumber)) {
			entryNumber = null;
		}
		b.setEntryNumber(entryNumber);
		b.setExemption(convertToBoolean(booking.getExemption()));
		b.setUnavailabiltyRating(convertToBoolean(booking.getUnavailabiltyRating()));
		b.setCollective(false);
		b.setStatement(s);
	}

	/**
	 * Maps "1" to TRUE and "0" to FALSE; anything else, including null, gives null.
	 */
	private Boolean convertToBoolean(String s) {
		if("1".equals(s)) {
			return Boolean.TRUE;
		} else if("0".equals(s)) {
			return Boolean.FALSE;
		}
		return null;
	}

}
