/*
 * Reads MT940 bank statement data, sorting the lines of mixed input into temporary statement (STA)
 * and intraday advice (VMK) files, hands the advice part to MT942Processing and parses the
 * statement part with MT940Parser, which calls back into this listener. For each statement the
 * parser calls handle(header), then handle(booking) per booking, then handle(trailer). The header
 * call resolves or creates the Account and starts a temporary copy. Bookings are collected in the
 * inherited bookings list. The trailer call decides whether a CmStatement or CmPage is created or
 * updated, and processBookings then writes one CmBooking per :61: field. The callbacks share
 * currentHeader, latestAccount, doNotProcess, currentWriter and existingFile.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.account.iban.SEPABankConnection;
import de.garvovio.banking.api.BLZCache;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field60M;
import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field62F;
import de.garvovio.format.swift.Field62M;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.StructuredField86;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.format.swift.mt940.Field86HandlerSG;
import de.garvovio.format.swift.mt940.MT940Booking;
import de.garvovio.format.swift.mt940.MT940Header;
import de.garvovio.format.swift.mt940.MT940Listener;
import de.garvovio.format.swift.mt940.MT940Parser;
import de.garvovio.format.swift.mt940.MT940Trailer;
import de.garvovio.iban.IbanUtil;
import de.garvovio.nio.charset.MT940;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import io.ebean.Query;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MT940Processing extends MT94XProcessing implements MT940Listener {
	
	/**
	 * When the system property is true, unstructured :86: fields keep their raw lines as purpose
	 * even after Field86HandlerSG recognised them.
	 */
	private static final boolean STORE_FULL_PURPOSE = Boolean.getBoolean("de.garvovio.banking.mt940.storeFullPurpose");
	
	/**
	 * Tags whose values get their own booking columns; removeRedundantPurposeLines drops lines
	 * that start with one of these tags, plus the continuation lines after them. SVWZ is not in
	 * this list because its text is kept.
	 */
	private static final String[] otherEvaluatedIdentifiers = { "EREF", "KREF", "MREF", "CRED", "OAMT" };
	
	public static final String DIR_NAME = "mt940";
	
	/**
	 * Set by handle(MT940Header) and read by handle(MT940Trailer), so a trailer always belongs to
	 * the most recent header.
	 */
	private MT940Header currentHeader = null;
	
	public MT940Processing(BankSettings bank, CmReporter reporter, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences) {
		super(bank, reporter, logger, encrypt, preferences);
	}
	
	/**
	 * The advice part is processed before the statement part. An IOException is raised only when
	 * neither part received any line, for example when no :20: line occurs at all.
	 */
	public void process(InputStream in) throws Exception {
		File[] tempFiles = splitMixedData(in);
		if (tempFiles[0] == null && tempFiles[1] == null)
			throw new IOException("File has not the valid MT940 format");
		if (tempFiles[1] != null)
			processMT942(tempFiles[1]);
		if (tempFiles[0] != null)
			processMT940(tempFiles[0]);
	}
	
	/**
	 * A non-null existingFile makes the callbacks skip the temporary copy and target file, so only
	 * the database is filled. The account of the last parsed header is returned.
	 */
	public Account importExistingFile(File in) throws IOException, ParseException {
		existingFile = in;
		MT940Parser p = new MT940Parser(this);
		p.parse( createExistingFileInputStream(in) );
		existingFile = null;
		return latestAccount;
	}
	
	/**
	 * The temporary file is deleted in the finally block, so it is removed even when parsing
	 * fails, with deleteOnExit as the fallback.
	 */
	private void processMT940(File mt940File) throws IOException, ParseException {
		InputStream in = null;
		try {
			//process the temporary files
			in = new FileInputStream(mt940File);
			MT940Parser p = new MT940Parser(this); //note the listener functions are called during this call
			p.parse(in);
		}
		finally {
			SystemUtils.close(in);
			//delete the temporary file
			if (!mt940File.delete()) {
				logger.logWarning("Can not delete temporary file: " + mt940File.getName(), null);
				//try to delete the file on exit
				mt940File.deleteOnExit();
			}
		}
	}
	
	/**
	 * The advice data goes to a separate MT942Processing that reports through the reporter's
	 * advice sub-reporter. Its temporary file is deleted only when processing returns without an
	 * exception.
	 */
	private void processMT942(File mt942File) throws Exception {
		InputStream in = null;
		try {
			//process the temporary files
			in = new FileInputStream(mt942File);
			MT942Processing mt942Processing = new MT942Processing(bank, reporter.getAdviceSubReporter(), logger, encrypt, preferences);
			mt942Processing.process(in);
			//delete the temporary file
			if (!mt942File.delete()) {
				//try to delete the file on exit
				mt942File.deleteOnExit();
			}
		}
		finally {
			SystemUtils.close(in);
		}
	}
	
	private Account findOrCreateAccount(Field25 field25, Currency currency) {
		return findOrCreateAccount(bank, field25, currency.getCurrencyCode());
	}
	
	/**
	 * Tries the lookups in a fixed order and returns at the first hit: stored :25: identifier,
	 * IBAN, German bank code plus account number, BIC, Austrian forms, then a unique match by
	 * account number alone. If all of them fail, a new cash management account is created with the
	 * raw identifier. The order matters because later branches depend on earlier ones having
	 * failed; for example, a German BIC without a valid German account number falls through to the
	 * Austrian checks.
	 */
	public static Account findOrCreateAccount(BankSettings bank, Field25 field25, String currency) {
		String cmIdentifier = field25.getPlainValue();
		Account a = Account.findAccountByCmIdentification(bank, cmIdentifier);
		if (a != null) return a;
		
		if (IbanUtil.checkIban(cmIdentifier))
			return findIbanAccount(bank, cmIdentifier, currency);
		
		//creating the account with data from :25:
		String blz = getGermanBankCode(field25);
		String germanAccountNumber = getGermanAccountNumber(field25);
		if (blz != null && germanAccountNumber != null)
			return findGermanAccount(bank, blz, germanAccountNumber, currency, cmIdentifier);
		String bic = getBIC(field25);
		if (bic != null) {
			// In a BIC, characters 4 and 5 hold the country code, so "DE" there marks a German
			// bank.
			if (bic.startsWith("DE", 4)) {
				if (germanAccountNumber != null)
					return findGermanBICAccount(bank, bic, germanAccountNumber, currency, cmIdentifier);
			}
			else {
				String nationalAccountNumber = field25.getAccount();
				if ( nationalAccountNumber != null) {
					if (IbanUtil.checkIban(nationalAccountNumber))
						return findIbanAccount(bank, nationalAccountNumber, currency);
					else
						return findNationalBICAccount(bank, bic, nationalAccountNumber, currency, cmIdentifier);
				}
			}
		}
		
		// Example: "//AT12345/678" splits into "", "", "AT12345", "678". The account is padded to
		// "00000000678", and the IBAN is calculated from "12345" + "00000000678". The raw :25:
		// value is then stored on the found account.
		if (field25.getPlainValue().startsWith("//AT")) {
			String[] plain = field25.getPlainValue().split("/");
			if (plain.length >= 4) {
				while (plain[3].length() < 11)
					plain[3] = "0" + plain[3];
				String iban = IbanUtil.calculateIban("AT", plain[2].substring(2) + plain[3]);
				a = findIbanAccount(bank, iban, currency);
				if (a != null) { //store this non-IBAN identifier
					saveCMIdentifier(a, field25.getPlainValue());
					return a;
				}
			}
		}
		
		// A five-character bank code is read as an Austrian bank code and joined with the account
		// number to build an IBAN.
		if (field25.getBankcode() != null && field25.getBankcode().length() == 5) { //AT account number
			String iban = IbanUtil.calculateIban("AT", field25.getBankcode() + field25.getAccount());
			a = findIbanAccount(bank, iban, currency);
			if (a != null) { //store this non-IBAN identifier
				saveCMIdentifier(a, field25.getPlainValue());
				return a;
			}
		}
		
		// Without a bank code, an existing account is used only if exactly one account of this
		// bank and currency has that account number. Zero or several matches fall through to
		// creating a new account.
		if (field25.getBankcode() == null && germanAccountNumber != null) {
			List<Account> matchingAccounts = DB.find(Account.class).where().eq("bank", bank).eq("germanAccountNumber", germanAccountNumber).eq("currency", currency).findList();
			if (matchingAccounts.size() == 1) { //store this non-IBAN identifier
				a = matchingAccounts.get(0);
				saveCMIdentifier(a, field25.getPlainValue());
				return a;
			}
		}

		a = new Account();
		createCMAccount(a, bank, currency, cmIdentifier);
		return a;
	}
	
	/**
	 * A new account gets the IBAN as both IBAN and identifier. An existing one gets the IBAN
	 * stored as its identifier, so later files match in the first lookup of findOrCreateAccount.
	 */
	private static Account findIbanAccount(BankSettings bank, String iban, String currency) {
		Account a = Account.findAccountByIban(bank, iban, currency);
		if (a == null) {
			a = new Account();
			a.setIban(iban);
			createCMAccount(a, bank, currency, iban);
		}
		else
			saveCMIdentifier(a, iban);
		return a;
	}
	
	/**
	 * First asks BLZCache for the SEPA connection, so an account already stored under its IBAN is
	 * reused. Missing German bank code, account number or identifier fields are filled in and
	 * saved. Only when that fails does it search by bank code and account number, and a new
	 * account then takes BIC and IBAN from the connection when one is known.
	 */
	private static Account findGermanAccount(BankSettings bank, String blz, String germanAccountNumber, String currency, String cmIdentifier) {
		//check german account number, maybe we had the IBAN in this account already
		SEPABankConnection c = BLZCache.CACHE.getSEPABankConnection(blz, germanAccountNumber);
		if (c != null) {
			Account a = Account.findAccountByIban(bank, c.getIban(), currency);
			if (a != null) {
				//check if we have to write an update for the account
				if (a.getGermanAccountNumber() == null || a.getGermanBankCode() == null || a.getCmIdentification() == null) {
					a.setGermanBankCode(blz);
					a.setGermanAccountNumber(germanAccountNumber);
					a.setCmIdentification(cmIdentifier);
					a.save();
				}
				return a;
			}
		}
		
		Account a = Account.findGermanAccount(bank, blz, germanAccountNumber, currency);
		if (a == null) {
			a = new Account();
			if (c != null) {
				a.setBic(c.getBic());
				a.setIban(c.getIban());
			}
			a.setGermanBankCode(blz);
			a.setGermanAccountNumber(germanAccountNumber);
			createCMAccount(a, bank, currency, cmIdentifier);
		}
		return a;
	}
	
	private static Account findGermanBICAccount(BankSettings bank, String bic, String germanAccountNumber, String currency, String cmIdentifier) {
		Account a = Account.findAccountByGermanAccountNumberBic(bank, germanAccountNumber, bic, currency);
		if (a == null) {
			a = new Account();
			a.setBic(bic);
			a.setGermanAccountNumber(germanAccountNumber);
			createCMAccount(a, bank, currency, cmIdentifier);
		}
		return a;
	}

	private static Account findNationalBICAccount(BankSettings bank, String bic, String nationalAccountNumber, String currency, String cmIdentifier) {
		Account a = Account.findAccountByNationalAccountNumberBic(bank, bic, nationalAccountNumber, currency);
		if (a == null) {
			a = new Account();
			a.setBic(bic);
			a.setNationalAccountNumber(nationalAccountNumber);
			createCMAccount(a, bank, currency, cmIdentifier);
		}
		return a;
	}
	
	/**
	 * The account is saved before permissions are created for all users, since the permissions
	 * refer to the stored account.
	 */
	private static void createCMAccount(Account a, BankSettings bank, String currency, String cmIdentifier) {
		a.setBank(bank);
		a.setCurrency(currency);
		a.setCmIdentification(cmIdentifier);
		a.setType(Account.Type.CASH_MANAGEMENT);
		a.save();
		AccountPermission.createPermissionForAllUsers(a);
	}
	
	/**
	 * Store subsequently identifiers of the Field :25: to bind these following files to the BLP Account.
	 */
	private static void saveCMIdentifier(Account a, String cmIdentifier) {
		// A null identifier is ignored, and the account is saved only when the identifier actually
		// changes, so repeated imports cause no writes.
		if (cmIdentifier != null && !cmIdentifier.equals(a.getCmIdentification())) {
			a.setCmIdentification(cmIdentifier);
			a.save();
		}
	}

	/**
	 * Returns the :25: bank code only when PaymentUtils accepts it as a BIC, otherwise null.
	 */
	public static String getBIC(Field25 field25) {
		String bankCode = field25.getBankcode();
		if ( PaymentUtils.isBIC(bankCode) )
			return bankCode;
		return null;
	}
	
	/**
	 * Returns the :25: bank code only when PaymentUtils accepts it as a German BLZ, otherwise
	 * null.
	 */
	public static String getGermanBankCode(Field25 field25) {
		String bankCode = field25.getBankcode();
		if ( bankCode != null && PaymentUtils.isGermanBLZ(bankCode))
			return bankCode;
		return null;
	}
	
	/**
	 * Leading zeros are removed first, then one trailing slash. For example, "0001234567/" becomes
	 * "1234567", which is returned only if PaymentUtils accepts it as a German account number.
	 */
	public static String getGermanAccountNumber(Field25 field25) {
		String accountNumber = field25.getAccount();
		if ( accountNumber != null ) {
			String germanAccountNumber = StringUtils.removeLeadingChars(accountNumber, '0');
			//strip a trailing slash from the account number
			if ( germanAccountNumber.endsWith("/") )
				germanAccountNumber = germanAccountNumber.substring(0, germanAccountNumber.length()-1);
			if ( PaymentUtils.isGermanAccountNumber(germanAccountNumber) )
				return germanAccountNumber;
		}
		return null;
	}
	
	/**
	 * The account is resolved even for ignored accounts, so latestAccount is always current.
	 * Import mode overrides the ignore flag. Clearing bookings here keeps bookings of different
	 * statements apart.
	 */
	@Override
	public void handle(MT940Header header) {
		latestAccount = findOrCreateAccount( header.getField25(), header.getField60F().getCurrency() );
		doNotProcess = latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode();
		if ( doNotProcess ) return;
		
		currentHeader = header;
		bookings.clear();
		
		// A temporary copy of the statement is written only for live input; when importing an
		// existing file, the writer is null and the booking and trailer calls skip writing.
		if (existingFile == null) {
			try {
				currentWriter = createTempFileWriter();
				header.writeTo(currentWriter);
			}
			catch (Exception io) {
				throw new RuntimeException(io);
			}
		}
		else
			currentWriter = null;
	}
	
	/**
	 * Appends the booking to the temporary copy, if one is open, and buffers it for
	 * processBookings at the trailer.
	 */
	@Override
	public void handle(MT940Booking booking) {
		if ( doNotProcess ) return;
		if (currentWriter != null) {
			try {
				booking.writeTo(currentWriter);
			}
			catch (IOException io) {
				throw new RuntimeException(io);
			}
		}
		bookings.add(booking);
	}
	
	/**
	 * Finishes and closes the temporary copy, then chooses one path. With no statement stored for
	 * the id, a statement is created. With a paged statement, the page is created or, if its
	 * content changed, updated. With an unpaged statement, a different sheet number first converts
	 * the statement into a page and then adds the new page; the same sheet is updated only if its
	 * content changed. Unchanged content writes nothing.
	 */
	@Override
	public void handle(MT940Trailer trailer) {
		if ( doNotProcess ) return;
		
		if (currentWriter != null) {
			try {
				trailer.writeTo(currentWriter);
				SystemUtils.close(currentWriter);
				currentWriter = null;
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		Field25 field25 = currentHeader.getField25();
		Field28C field28C = currentHeader.getField28C();
		int number = field28C.getNumber();
		int pageNumber = field28C.getSheet(); 
		Field62F field62 = trailer.getField62F();
		// The statement id is built from the closing booking date of :62F:, the statement number
		// from :28C: and the suffix "_STA", so every sheet of one statement maps to the same
		// CmStatement.
		String uniqueId = CMProcessingDb.getUniqueStatementId(trailer.getField62F().getBooking(), String.valueOf(number), "_STA");
		CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
		if (c == null) {
			if (existingFile == null)
				createTargetFile(field25, field28C, field62);
			createStatement(uniqueId, currentHeader, field62);
		}
		else {
			if (c.isHasPages()) { //case 1 - the statement is stored in pages
				CmPage cmPage = CmPage.findByPageNumber(c, pageNumber);
				if (cmPage == null) {
					if (existingFile == null)
						createTargetFile(field25, field28C, field62);
					createPage(c, currentHeader, trailer);
				}
				else {
					// Compares the current getMD5Hash() with the hash stored on the page; only a
					// difference leads to rewriting the target file and the page.
					if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
						if (existingFile == null)
							createTargetFile(field25, field28C, field62);
						updatePage(c, cmPage, currentHeader, trailer);
					}
				}
			}
			else { //case 2 - the statement has no pages yet
				// A second sheet arrived for a statement stored without pages. The existing
				// statement data is first turned into a page so that both sheets end up as pages.
				if (pageNumber != c.getPageNumberAsInt()) {
					CMProcessingDb.createPageFromStatement(c);
					if (existingFile == null)
						createTargetFile(field25, field28C, field62);
					createPage(c, currentHeader, trailer);
				}
				else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
					if (existingFile == null)
						createTargetFile(field25, field28C, field62);
					updateStatement(c, currentHeader, field62);
				}				
			}				
		}
	}
	
	/**
	 * The directory name holds only the closing date and statement number, while the file name
	 * uses the whole Field28C string, so every sheet of a statement ends up in the same directory.
	 * Both names go through transform so they are valid file names.
	 */
	private void createTargetFile(Field25 field25, Field28C field28C, Field62F field62) {
		File accountDir = createAccountDir(field25);
		String dirName = transform(field62.getBookingDate() + "_" + field28C.getNumber() + ".STA");
		String fileName = transform(field62.getBookingDate() + "_" + field28C + ".STA");
		File targetDir = new File(accountDir, dirName);
		//do not create the directory with createWithDirs - we expect that the account dir exists 
		targetDir.mkdir();
		createTargetFile(targetDir, fileName);
	}
	
	/**
	 * The statement is saved before processBookings, because the bookings reference it.
	 */
	private void createStatement(String uniqueId, MT940Header header, Field62F field62) {
		CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.MT940, latestAccount);
		setStatementData(c, header, field62);
		DB.save(c);
		processBookings(latestAccount, c, null, bookings, preferences);
		//report new finalized statement
		reporter.newStatement(c, null);
	}
	
	private void updateStatement(CmStatement c, MT940Header header, Field62F field62) {
		setStatementData(c, header, field62);
		DB.update(c);
		processBookings(latestAccount, c, null, bookings, preferences);
		//report new finalized statement
		reporter.newStatement(c, null);
	}
	
	/**
	 * The page is saved first, then the statement's opening and closing data are adjusted from
	 * this page in memory, and then the page's bookings are processed.
	 */
	private void createPage(CmStatement c, MT940Header header, MT940Trailer trailer) {
		CmPage p = CMProcessingDb.createPage(c);
		setPageData(p, header, trailer);
		DB.save(p);
		updateStatementByPage(c, header, trailer);
		processBookings(latestAccount, c, p, bookings, preferences);
		//report new finalized page
		reporter.newStatement(c, p);
	}
	
	private void updatePage(CmStatement c, CmPage p, MT940Header header, MT940Trailer trailer) {
		setPageData(p, header, trailer);
		DB.update(p);
		updateStatementByPage(c, header, trailer);
		processBookings(latestAccount, c, p, bookings, preferences);
		reporter.newStatement(c, p);
	}
	
	/**
	 * A :60M: (intermediate) opening balance is stored as not final, and likewise :62M: for the
	 * closing balance. The currency is set from :60F: and then overwritten by the :62F: currency,
	 * so the closing field wins.
	 */
	private void setStatementData(CmStatement c, MT940Header header, Field62F field62) {
		setFile(c);
		c.setReference1( header.getField20().getReference() );
		if( header.getField21() != null )
			c.setReference2( header.getField21().getReference() );
		c.setCurrency( header.getField60F().getCurrency() );
		c.setOpeningBalance( header.getField60F().getBalance() );
		c.setOpeningFinal( !(header.getField60F() instanceof Field60M) );
		Date openingDate = header.getField60F().getBooking();
		if (openingDate != null)
			c.setOpeningDate( new java.sql.Date(openingDate.getTime()) );
		else
			c.setOpeningDate(null);
		c.setStatementNumber( header.getField28C().getNumber() );
		c.setPageNumberAsInt( header.getField28C().getSheet() );
		c.setClosingBalance( field62.getBalance() );
		c.setClosingFinal( !(field62 instanceof Field62M) );
		c.setClosingDate( new java.sql.Date( field62.getBooking().getTime() ) );
		c.setCreationDate( endOfDay(c.getClosingDate()) );
		c.setCurrency( field62.getCurrency() );
	}
	
	/**
	 * Adds 24 hours minus one millisecond. For a date at 00:00:00.000 this gives 23:59:59.999 of
	 * the same day.
	 */
	private Timestamp endOfDay(Date date) {
		return new Timestamp( date.getTime() + 24 * 60 * 60 * 1000 - 1 );
	}
	
	private void setPageData(CmPage p, MT940Header header, MT940Trailer trailer) {
		setFile(p);
		p.setPageNumberAsInt( header.getField28C().getSheet() );
		p.setReference1( header.getField20().getReference() );
		if( header.getField21() != null )
			p.setReference2( header.getField21().getReference() );
		p.setOpeningBalance( header.getField60F().getBalance() );
		p.setOpeningFinal( !(header.getField60F() instanceof Field60M) );
		if (header.getField60F().getBooking() != null)
			p.setOpeningDate( new java.sql.Date( header.getField60F().getBooking().getTime() ) );
		else
			p.setOpeningDate(null);

		p.setClosingBalance( trailer.getField62F().getBalance() );
		p.setClosingFinal( !(trailer.getField62F() instanceof Field62M) );
		p.setClosingDate( new java.sql.Date( trailer.getField62F().getBooking().getTime() ) );
		// Keeps the page currency unless :62F: carries one.
		if (trailer.getField62F().getCurrency() != null) //we use this only as a fallback value
			p.setCurrency(trailer.getField62F().getCurrency());
		p.setCreationDate( endOfDay(p.getClosingDate()) );
	}
	
	/**
	 * Opening data is taken from any page whose :60: is final. Closing data, references and the
	 * sheet number are taken when the page's :62: is final or its sheet is at least the stored
	 * one. Example: stored sheet 2, then sheet 3 with :62M: arrives, so 3 >= 2 updates the closing
	 * data and the sheet becomes 3. A late sheet 1 with :62M: then leaves them unchanged.
	 */
	private void updateStatementByPage(CmStatement c, MT940Header header, MT940Trailer trailer) {
		//update opening data of the statement if it is not given on a later page
		if ( !(header.getField60F() instanceof Field60M) ) {
			c.setOpeningBalance( header.getField60F().getBalance() );
			c.setOpeningFinal(true);
			Date openingDate = header.getField60F().getBooking();
			if (openingDate != null)
				c.setOpeningDate( new java.sql.Date(openingDate.getTime()) );
			else
				c.setOpeningDate(null);
		}
		//update closing data of the statement - but only if page number is >= last page
		int pageNumber = header.getField28C().getSheet();
		if ( !(trailer.getField62F() instanceof Field62M) || pageNumber >= c.getPageNumberAsInt() ) {
			c.setClosingBalance( trailer.getField62F().getBalance() );
			c.setClosingFinal(true);
			c.setClosingDate( new java.sql.Date( trailer.getField62F().getBooking().getTime() ) );
			c.setCreationDate( endOfDay(c.getClosingDate()) );
			c.setReference1( header.getField20().getReference() );
			c.setPageNumberAsInt(pageNumber);
			if( header.getField21() != null )
				c.setReference2( header.getField21().getReference() );
		}
	}
	
	/**
	 * Numbers the :61: bookings from 1 and matches each one to a stored CmBooking by statement,
	 * position and page, so a re-import updates rows instead of duplicating them. A running
	 * balance is carried from the opening balance. Example: opening 100.00 with amounts -30.00 and
	 * +5.50 gives balances 70.00 and 75.50. After the loop, stored bookings beyond the last
	 * position are deleted and the statistics are stored.
	 */
	public static void processBookings(Account a, CmStatement c, CmPage p, List<MT940Booking> bookings, DatabasePreferenceStore preferences) {
		boolean splitPurposeIntoSepaTags = preferences.getBoolean(CmPreferenceConstants.SPLIT_MT940_PURPOSE_INTO_SEPA_TAGS);
		//count the bookings in our result list to compute the position in the statement
		int pos = 0;
		//running balance, starting from the opening balance of the statement or page
		BigDecimal balance;
		if (p == null)
			balance = c.getOpeningBalance();
		else
			balance = p.getOpeningBalance();
		BookingStatistics statistics = new BookingStatistics();
		for ( MT940Booking booking : bookings ) {
			Field61 f61 = booking.getField61();
			// Entries without :61: are skipped without using up a position.
			if (f61 == null) continue; //should not happen
			pos++;
			//search if we have an existing booking within the
			//file. If yes we do not create a new booking - but update
			//the old one if necessary
			Query<CmBooking> q = DB.find(CmBooking.class).where()
					.eq("statement", c).eq("pos", pos).query();
			// Statement-level bookings are matched only where page is null, so they never collide
			// with page bookings at the same position.
			if (p != null) q.where().eq("page", p);
			else q.where().isNull("page");
			CmBooking b = q.findOne();
			if (b == null) {
				b = new CmBooking();
				b.setPos(pos);
			}
			b.setAccount(a);
			b.setAmount(f61.getAmount());
			b.setReversal( f61.isReversal() );
			if (balance != null) { //update balance
				balance = balance.add(f61.getAmount());
				b.setBalance(balance);
			}
			// The :61: booking date lacks a year, so it is resolved against the statement's
			// closing date. Advices fall back to their creation date, and statements fall back to
			// the closing date.
			if (f61.getBookingDate(c.getClosingDate()) != null)
				//note: the year of the booking date is the closing year in
				//the file - Field61.getValuta() is a full value!
				b.setBookingDate( new java.sql.Date( f61.getBookingDate(c.getClosingDate()).getTime() ) );
			else
				if (c.isAdvice()) //MT942 files do not have a booking date | use the creation date of the advice
					b.setBookingDate( new java.sql.Date( c.getCreationDate().getTime() ) );
				else
					b.setBookingDate( c.getClosingDate() ); //fallback - booking date is the same as statement date
			b.setCollective(false);
			b.setCurrency( c.getCurrency() );
			b.setPage(p);
			b.setStatement(c);
			b.setValueDate( new java.sql.Date( f61.getValuta().getTime() ) );
			b.setBookingKey( f61.getBookingKey() );
			String customerRef61 = f61.getCustomerReference();
			if( customerRef61 != null )
				customerRef61 = customerRef61.trim();
			String customerRef86 = null;
			// Values are shortened to the column widths: 35 characters for the bank reference, 500
			// for additional information.
			b.setBankReference( StringUtils.shorten( f61.getBankReference() , 35) );
			b.setAdditionalInformation( StringUtils.shorten( f61.getAdditionalInformation() , 500) );
			String ocmt = booking.getOCMT();
			// The first three characters of OCMT are the currency code. A malformed value leaves
			// the original amount fields unset, and the booking is still stored.
			if (ocmt != null) {
				try {
					b.setOriginalCurrency(ocmt.substring(0,3));
					b.setOriginalAmount( booking.parseAmount(ocmt) );
				}
				catch (Exception e) { /* noop */ }
			}
			String chgs = booking.getCHGS();
			if (chgs != null) {
				try {
					b.setChargesCurrency(chgs.substring(0,3));
					b.setChargesAmount( booking.parseAmount(chgs) );
				}
				catch (Exception e) { /* noop */ }
			}
			boolean purposeInSVWZ = false;
			Field86 f86 = booking.getField86();
			Map<String,String> identifierMapSG = null;
			if ( f86 != null ) {
				// A structured :86: gives the business transaction code (GVC) and party data. For
				// collective bookings the named party is stored as the local party, otherwise as
				// the counterparty.
				if( f86 instanceof StructuredField86 ) {
					StructuredField86 sf86 = (StructuredField86) f86;
					String gvc = sf86.getGeschaeftsvorfallcode();
					b.setGvc( StringUtils.shorten( gvc , 3 ) );
					b.setBookingText( StringUtils.shorten( sf86.getBookingText() , 27 ) );
					b.setPrimanota( StringUtils.shorten( sf86.getPrimaNota() , 10 ) );
					b.setTextKeyAppendix( StringUtils.shorten( sf86.getTextKeyAppendix() , 3 ) );
					b.setDebit( CMUtil.isDirectDebit( gvc ) );
					if ( CMUtil.isCollectiveBooking(gvc) ){
						b.setLocalParty( StringUtils.shorten( StringUtils.getStringFromStringArray( 
								sf86.getOtherName() ,  "\n") , 140 ) );
						b.setLocalPartyAccountNumber( StringUtils.shorten( sf86.getOtherAccount() , 40 ) );
						b.setLocalPartyBankCode( StringUtils.shorten( sf86.getOtherBankcode(), 30 ) );
					}
					else {
						b.setCounterParty( StringUtils.shorten( StringUtils.getStringFromStringArray( 
								sf86.getOtherName() ,  "\n") , 140 ) );
						b.setCounterPartyAccountNumber( StringUtils.shorten( sf86.getOtherAccount() , 40 ) );
						b.setCounterPartyBankCode( StringUtils.shorten( sf86.getOtherBankcode(), 30 ) );
					}
					String[] purposeLines = sf86.getPurpose();					
					// Tags such as EREF, KREF, CRED, MREF and SVWZ are pulled from the purpose
					// lines. KREF is kept back for the customer reference decided after this
					// block.
					Map<String,String> identifier = MT940Booking.extractIdentifiers( purposeLines );
					boolean valuesInAllowedRange = valuesInAllowedRange(identifier);
					b.setEndToEndId( StringUtils.shorten( identifier.get("EREF") , 35) );
					customerRef86 = identifier.get("KREF");
					b.setCounterPartyCreditorId( StringUtils.shorten( identifier.get("CRED") , 35) );
					b.setLocalPartyMandateReference( StringUtils.shorten( identifier.get("MREF") , 35) );
					// OAMT is used only when OCMT did not give an original amount. The comma is
					// the decimal mark, so "12,50" becomes 12.50, and the booking currency is used
					// as the original currency.
					if (b.getOriginalAmount() == null) {
						String oamt = identifier.get("OAMT");
						if (oamt != null) {
							try {
								b.setOriginalAmount(new BigDecimal(oamt.replace(',', '.')));
								b.setOriginalCurrency(b.getCurrencyCode());
							}
							catch (Exception e) { /* noop */ }
						}
					}
					// With the preference set, SVWZ becomes the purpose overview. Tag lines are
					// removed from the purpose only if every tag value fits its column, so no text
					// is lost to truncation.
					if (splitPurposeIntoSepaTags) {
						String svwz = identifier.get("SVWZ");
						if ( svwz != null && svwz.trim().length() > 0 ) {
							b.setPurposeOverview( StringUtils.shorten( svwz , 140) );
							purposeInSVWZ = true;
						}						
						if (valuesInAllowedRange)
							purposeLines = removeRedundantPurposeLines(purposeLines);
					}
					b.setPurpose( StringUtils.getStringFromStringArray( purposeLines ,  "\n") );
				}
				else {
					// Unstructured :86: lines are handed to Field86HandlerSG. A null map means the
					// format was not recognised, and then only the raw lines are stored.
					identifierMapSG = Field86HandlerSG.evaluateStructuredPurpose( f86.getRawLines() );
					if ( identifierMapSG != null ) {
						setDataFromSGStructuredPurpose(b, identifierMapSG);
					}
					if ( STORE_FULL_PURPOSE || identifierMapSG == null ) {
						String purposeForDB = StringUtils.getStringFromStringArray( f86.getRawLines() , "\n");
						b.setPurpose( purposeForDB );
						// Text beyond the first 400 characters of the purpose is copied into
						// additional information, up to 500 characters, but only when :61: left
						// that field empty.
						if ( purposeForDB != null && purposeForDB.length() > 400 && b.getAdditionalInformation() == null )
							b.setAdditionalInformation( StringUtils.shorten( purposeForDB.substring( 400 ) , 500) );
						if ( identifierMapSG != null ) {
							b.setPurposeOverview( StringUtils.shorten( StringUtils.getStringFromStringArray( f86.getRawLines() , " "), 140 ) );
						}
					}
				}
			}
			// If neither SVWZ nor the SG handler supplied an overview, the raw :86: lines joined
			// by spaces are used, up to 140 characters.
			if ( !purposeInSVWZ && identifierMapSG == null && f86 != null ) {
				b.setPurposeOverview( StringUtils.shorten( StringUtils.getStringFromStringArray( f86.getRawLines() , " "), 140 ) );
			}

			// "NONREF" in :61: means no reference there, so KREF from :86: is used. "KREF+" points
			// to :86:, falling back to the purpose overview. Any other :61: value is used as it
			// stands.
			String customerRef;
			if ( "NONREF".equals(customerRef61) )
				customerRef = customerRef86;
			else if ("KREF+".equals(customerRef61)) {
				if (customerRef86 != null)
					customerRef = customerRef86;
				else
					customerRef = b.getPurposeOverview();
			} 			
			else
				customerRef = customerRef61;
			// A reference of at least 20 characters whose first 11 form a BIC has them removed. If
			// the next 8 characters parse as YYYYMMDD, they are stored as the reference date and
			// removed too.
			if ( customerRef != null && customerRef.length() > 19 && PaymentUtils.isBIC( customerRef.substring(0, 11) )) { //reference starts with a BIC, optionally followed by a date
				customerRef = customerRef.substring(11);
				Date date = CMProcessingDb.startsWithYYYYMMDD(customerRef);
				if (date != null) {
					b.setCustomerReferenceDate(new java.sql.Date(date.getTime()));
					customerRef = customerRef.substring(8);
				}
			}
			b.setCustomerReference( StringUtils.shorten(customerRef, 35) );
			// A missing id means the booking was created in this loop and needs an insert.
			if (b.getId() == null)
				DB.save(b);
			else
				DB.update(b);
			// Linking to single bookings runs after saving, so the booking already has an id.
			if (customerRef != null)
				CMProcessingDb.connectToSingleBookings(b, customerRef, preferences);
			statistics.addBooking( b.getAmount() );
		}
		// Deletes stored bookings with positions above pos, which is needed when a re-imported
		// statement has fewer bookings than before.
		CMProcessingDb.deleteHigherPositionedBookings(c, p, pos);
		CMProcessingDb.storeStatistics(c, p, statistics);
	}
	
	/**
	 * EREF, CRED, MREF and KREF have no break, so they fall through to the SVWZ check. A value
	 * over 35 characters returns false there, and the 140 check cannot fail for them. Other tags
	 * are not checked. Example: a 36-character EREF gives false.
	 */
	private static boolean valuesInAllowedRange(Map<String,String> identifierMap) {
		for (String identifier : identifierMap.keySet()) {
			String value = StringUtils.checkNullAndTrim( identifierMap.get(identifier) );
			switch (identifier) {
				case "EREF":
				case "CRED":
				case "MREF":
				case "KREF":
					if (value.length() > 35) return false;
				case "SVWZ":
					if (value.length() > 140) return false;
			}
		}
		return true;
	}
	
	/**
	 * Copies the keys of the SG handler map into booking fields. An RTRN return reason marks the
	 * booking as a reversal before the mandate and creditor ids are assigned. The booking amount
	 * must already be set, because its sign decides the assignment.
	 */
	private static void setDataFromSGStructuredPurpose(CmBooking b, Map<String,String> identifierMap) {
		b.setBookingText( StringUtils.shorten( identifierMap.get("BL_BOOKING_TEXT") , 27 ) );
		b.setEndToEndId( StringUtils.shorten( identifierMap.get("BL_END_TO_END_ID") , 35) );
		b.setTransactionId( StringUtils.shorten( identifierMap.get("ROC") , 35) ); //transaction reference
		b.setInstrId( identifierMap.get("IREF") );
		b.setCounterParty( identifierMap.get("BL_COUNTER_PARTY") );
		b.setCounterPartyBankCode( identifierMap.get("BNK:") );
		b.setCounterPartyAccountNumber( identifierMap.get("ACT:") );
		String returnReason = StringUtils.checkNullAndTrim( identifierMap.get("RTRN") );
		if (returnReason.length() > 0) {
			b.setRejectionCauseCode( StringUtils.shorten(returnReason, 4) );
			b.setReversal(true);
		}
		boolean hasPositiveAmount = b.getAmount().compareTo(BigDecimal.ZERO) > 0;
		String mandateReference = StringUtils.checkNullAndTrim( identifierMap.get("MARF") );
		String creditorId = StringUtils.checkNullAndTrim( identifierMap.get("CSID") );
		// Which party owns the mandate reference and which the creditor id depends on sign and
		// reversal. Positive and not reversed: the creditor id is local. Negative and not
		// reversed: the mandate is local. A reversal swaps both cases. Either value marks the
		// booking as a direct debit.
		if ( mandateReference.length() > 0 || creditorId.length() > 0 ) {
			if ( hasPositiveAmount ) {
				if ( b.isReversal() ) {
					b.setLocalPartyMandateReference( mandateReference.length() > 0 ? mandateReference : null );
					b.setCounterPartyCreditorId( creditorId.length() > 0 ? creditorId : null );
				}
				else {
					b.setLocalPartyCreditorId( creditorId.length() > 0 ? creditorId : null );
					b.setCounterPartyMandateReference( mandateReference.length() > 0 ? mandateReference : null );
				}
			}
			else {
				if ( b.isReversal() ) {
					b.setLocalPartyCreditorId( creditorId.length() > 0 ? creditorId : null );
					b.setCounterPartyMandateReference( mandateReference.length() > 0 ? mandateReference : null );
				}
				else {
					b.setLocalPartyMandateReference( mandateReference.length() > 0 ? mandateReference : null );
					b.setCounterPartyCreditorId( creditorId.length() > 0 ? creditorId : null );
				}
			}
			b.setDebit(true);
		}
		b.setPurpose( identifierMap.get("BL_TOTAL_PURPOSE") );
		b.setPurposeOverview( StringUtils.shorten( identifierMap.get("BL_PURPOSE_OVERVIEW") , 140 ) );
		b.setPurposeCode( StringUtils.shorten( identifierMap.get("PURP") , 35) );
		// An exchange rate that cannot be parsed is ignored, leaving the field unset.
		try {
			String exch = identifierMap.get("/EXCH/");
			if (exch != null)
				b.setExchangeRate( new BigDecimal( identifierMap.get("/EXCH/") ) );				
		}
		catch (Exception e) { /* noop */ }
		try {
			String chgs = identifierMap.get("BL_CHGS");
			String chgsCurrency = identifierMap.get("BL_CHGS_CURRENCY");
			// Charges without their own currency use the booking currency. An amount that cannot
			// be parsed leaves the charges amount unset.
			if (chgs != null) {
				b.setChargesAmount( new BigDecimal(chgs) );
				if (chgsCurrency != null)
					b.setChargesCurrency(chgsCurrency);
				else
					b.setChargesCurrency( b.getCurrencyCode() );
			}
		}
		catch (Exception e) { /* noop */ }
		try {
			String ocmt = identifierMap.get("BL_OCMT");
			String ocmtCurrency = identifierMap.get("BL_OCMT_CURRENCY");
			// The original amount is stored only when both amount and currency are present.
			if (ocmt != null && ocmtCurrency != null) {
				b.setOriginalAmount( new BigDecimal(ocmt) );
				b.setOriginalCurrency(ocmtCurrency);
			}
		}
		catch (Exception e) { /* noop */ }
	}
	
	/**
	 * A line counts as a tag line when it is longer than 5 characters and has '+' at index 4. An
	 * SVWZ line keeps its text without the "SVWZ+" prefix. A line with a tag from
	 * otherEvaluatedIdentifiers is dropped together with the untagged lines after it until the
	 * next tag; unknown tags are kept. Example: "EREF+abc", "def", "SVWZ+Rent", "xyz" becomes
	 * "Rent", "xyz". Null lines are skipped, and null or empty input is returned unchanged.
	 */
	private static String[] removeRedundantPurposeLines(String[] purposeLines) {
		if (purposeLines != null && purposeLines.length > 0) {
			List<String> remainingLines = new ArrayList<>();
			boolean isOtherKnownIdentifier = false;
			for (String p : purposeLines) {
				if (p != null) {
					if (p.length() > 5 && p.charAt(4) == '+') {
						String s = p.substring(0, 4);
						if ( "SVWZ".equals(s) ) {
							p = p.substring(5);
							isOtherKnownIdentifier = false;
						}
						else {
							isOtherKnownIdentifier = StringUtils.isContainedInArray( p.substring(0, 4), otherEvaluatedIdentifiers );
						}
					}
					if (!isOtherKnownIdentifier)
						remainingLines.add(p);
				}
			}
			return remainingLines.toArray( new String[0] );
		}
		else
			return purposeLines;
	}
	
	/**
	 * Splits mixed data files into two temporary files. Index 0 of the result holds the STA file,
	 * index 1 the VMK file; an entry is null if no data was written to that file.
	 */
	private File[] splitMixedData(InputStream in) throws IOException {
		// Both temporary files are created up front. Any file that received no line is deleted
		// after reading and returned as null.
		File[] toReturn = new File[2];
		toReturn[0] = Util.createTempFile("STA-Stuff", ".STA", false);
		toReturn[1] = Util.createTempFile("VMK-Stuff", ".VMK", false);
		
		boolean staWritten = false;
		boolean vmkWritten = false;
		
		//open the temporary group files
		BufferedWriter sta = new BufferedWriter( new OutputStreamWriter( new FileOutputStream(toReturn[0]) , new MT940() ) );
		BufferedWriter vmk = new BufferedWriter( new OutputStreamWriter( new FileOutputStream(toReturn[1]) , new MT940() ) );
		
		BufferedReader r = new BufferedReader( new InputStreamReader(in, new MT940()) );
		
		String line = r.readLine();
		String previousLine = null;
		Boolean isSTA = null;
		boolean found13D = false;
		boolean found28C = false;
		boolean found34F = false;
		
		while( line != null ) {
			// These two special line forms are normalised before sorting: "-ü" becomes "-", and
			// lines starting with "ä1:" become empty.
			if ( line.equals("-ü") )
				line = "-";
			else if ( line.startsWith("ä1:") )
				line = "";

			//these start lines mark the beginning of a VMK block
			if (line.startsWith(":20:STARTDISP") || line.startsWith(":20:INTRA-DAY")) {
				isSTA = Boolean.FALSE;
				found34F = false;
				found28C = false;
				found13D = false;
				if (previousLine != null && previousLine.startsWith(":"))
					vmk.newLine();
			}
			else {
				// Any other :20: line starts a statement block.
				if (line.startsWith(":20:")) {
					isSTA = Boolean.TRUE;
					if (previousLine != null && previousLine.startsWith(":"))
						sta.newLine();
				}
			}
			// Lines before the first :20: are dropped, since isSTA is still null.
			if ( isSTA != null) {
				if ( isSTA ) {
					sta.write(line);
					sta.newLine();
					staWritten = true;
				}
				else {
					//insert missing MT942 fields 28C, 34F and 13D into this file
					if( ! found28C && line.startsWith(":28C:")) {
						found28C = true;
					}
					else if ( ! found34F && line.startsWith(":34F:")) {
						if( ! found28C ) {
							vmk.write(":28C:0");
							vmk.newLine();
							found28C = true;
						}
						found34F = true;
					}
					else if ( ! found13D && (line.startsWith(":13:") || line.startsWith(":13D:")) ) {
						if( ! found28C ) {
							vmk.write(":28C:0");
							vmk.newLine();
							found28C = true;
						}
						if( ! found34F ) {
							vmk.write(":34F:EUR0,00");
							vmk.newLine();
							found34F = true;
						}
						found13D = true;
					}
					else if ( (!found13D || !found28C || !found34F) && line.startsWith(":61:") ) {
						if( ! found28C ) {
							vmk.write(":28C:0");
							vmk.newLine();
							found28C = true;
						}
						if( ! found34F ) {
							vmk.write(":34F:EUR0,00");
							vmk.newLine();
							found34F = true;
						}
						if( ! found13D ) {
							vmk.write(":13D:");
							vmk.write( new SimpleDateFormat("yyMMddHHmmZ").format( new Date() ) );
							vmk.newLine();
							found13D = true;
						}
					}
					vmk.write(line);
					vmk.newLine();
					vmkWritten = true;
				}
			}
			previousLine = line;
			line = r.readLine();
		}
		// Reader and writers are closed before the delete checks, so the temporary files are
		// complete and can be removed.
		r.close();
		//close the group files
		sta.close();
		vmk.close();
		if (!staWritten) {
			if ( ! toReturn[0].delete() )
				toReturn[0].deleteOnExit();
			toReturn[0] = null;
		}
		if (!vmkWritten) {
			if ( ! toReturn[1].delete() )
				toReturn[1].deleteOnExit();
			toReturn[1] = null;
		}
		return toReturn;
	}
	
	/**
	 * Returns "" for null input, otherwise a file-name-safe form produced by
	 * SystemUtils.toFilename.
	 */
	public static String transform(String in) {
		if ( in == null ) return "";
		return SystemUtils.toFilename(in);
	}
	
}
