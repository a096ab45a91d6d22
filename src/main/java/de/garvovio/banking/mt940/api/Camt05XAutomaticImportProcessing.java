/*
 * Imports camt.053 and camt.054 XML bank statements into the matching accounts, one file or zip
 * archive at a time. process builds a ZipHandler around this instance, and processUnzipped parses
 * one XML stream, picks the statement version from its root type and passes the statements to a
 * version-specific import method. Each import method first groups statements by the bank of their
 * account, then runs one Camt053Processing or Camt054ProcessingApi per bank. fileName,
 * zipEntryName and scheme are set per call and appear in every log message, while
 * importedFileCompletely collects every skipped statement and failed bank group since the last
 * process call.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt053.Camt05300104Statement;
import de.garvovio.format.camt053.Camt05300108Statement;
import de.garvovio.format.camt053.Camt053Statement;
import de.garvovio.format.camt054.Camt05400104Statement;
import de.garvovio.format.camt054.Camt05400108Statement;
import de.garvovio.format.camt054.Camt054Statement;
import de.garvovio.format.iso20022.camt05300108.Document;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.SAXException;

public class Camt05XAutomaticImportProcessing implements ZipProcessing {

	private static final String logPrefix = "Automatic Import - ";
	/**
	 * Version labels copied into scheme for log messages only; parsing depends on the registered
	 * Document classes, not on these strings.
	 */
	private static final String camt05300108 = "camt.053.001.08";
	private static final String camt05300104 = "camt.053.001.04";
	private static final String camt05300102 = "camt.053.001.02";
	private static final String camt05400108 = "camt.054.001.08";
	private static final String camt05400104 = "camt.054.001.04";
	private static final String camt05400102 = "camt.054.001.02";
	
	/**
	 * Reset to true only by process, so it stays false once any entry, statement or bank group of
	 * the current file has failed.
	 */
	private boolean importedFileCompletely;
	private final BLLogger logger;
	private final EncryptData encrypt;
	private final DatabasePreferenceStore preferences;
	/**
	 * Accounts the user may import into; getAccountForImport rejects any matched account not
	 * contained here.
	 */
	private final Set<Account> userAccounts;
	/**
	 * Statement reporters whose size() is read before and after processing to count imported
	 * statements; c53 serves both camt.053 versions paths, c54 the camt.054 ones.
	 */
	private final CmReporter c53Reporter;
	private final CmReporter c54Reporter;
	/**
	 * Passed on only to the camt.054 processing, not to camt.053.
	 */
	final List<StatementBookingReportHandler> reportHandlers;

	/**
	 * Per-call state read by getFileInfo and the log methods; it must be set before any import
	 * method logs.
	 */
	private String fileName;
	private String zipEntryName;
	private String scheme;
	private ZipProcessingResult processingResult;
	
	/**
	 * Null until a process call has returned normally, because the field is assigned only after
	 * zipHandler.process finishes.
	 */
	public ZipProcessingResult getProcessingResult() {
		return processingResult;
	}
	
	/**
	 * Stores the references as given; the reporters and handler list are shared with every
	 * processor created later.
	 */
	public Camt05XAutomaticImportProcessing(BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences,
			Set<Account> userAccounts, CmReporter c53Reporter, CmReporter c54Reporter,
			List<StatementBookingReportHandler> reportHandlers) {
		
		this.logger = logger;
		this.encrypt = encrypt;
		this.preferences = preferences;
		this.userAccounts = userAccounts;
		this.c53Reporter = c53Reporter;
		this.c54Reporter = c54Reporter;
		this.reportHandlers = reportHandlers;
	}

	/**
	 * Entry point for one file; fileName is set and zipEntryName cleared first so log messages for
	 * a plain file show the path alone.
	 */
	public void process(InputStream in, File file) throws Exception {
		
		this.fileName = file.getAbsolutePath();
		this.zipEntryName = null;
		importedFileCompletely = true;
		try {
			ZipHandler zipHandler = new ZipHandler(this, logger);
			zipHandler.process(in);
			processingResult = zipHandler.getProcessingResult();
		} catch(Exception e) {
			importedFileCompletely = false;
			if(logger != null)
				logger.logError(logPrefix + "Error during import processing of file " + file.getAbsolutePath(), e);
			throw e;
		}
	}
	
	/**
	 * True only if no statement was skipped and no bank group failed since the last process call.
	 */
	public boolean importedFileCompletely() {
		return importedFileCompletely;
	}
	
	/**
	 * Handles one XML stream; zipEntryName is stored first so any warnings name the entry inside
	 * the archive.
	 */
	public void processUnzipped(String zipEntryName, InputStream in) throws Exception {
		
		this.zipEntryName = zipEntryName;
		EbicsElement e = getDocument(in);
		// The imported Document class is the camt.053.001.08 root; every branch sets scheme before
		// importing because account lookup and logging read it.
		if(e instanceof Document) {
			this.scheme = camt05300108;
			importCamt05300108(Camt05300108Statement.loadStatements((Document) e));
		} else if(e instanceof de.garvovio.format.iso20022.camt05300104.Document) {
			this.scheme = camt05300104;
			importCamt05300104(Camt05300104Statement.loadStatements((de.garvovio.format.iso20022.camt05300104.Document) e));
		} else if(e instanceof de.garvovio.format.iso20022.camt05300102.Document) {
			this.scheme = camt05300102;
			importCamt05300102(Camt053Statement.loadStatements((de.garvovio.format.iso20022.camt05300102.Document) e));
		} else if(e instanceof de.garvovio.format.iso20022.camt05400108.Document) {
			this.scheme = camt05400108;
			importCamt05400108(Camt05400108Statement.loadStatements((de.garvovio.format.iso20022.camt05400108.Document) e));
		} else if(e instanceof de.garvovio.format.iso20022.camt05400104.Document) {
			this.scheme = camt05400104;
			importCamt05400104(Camt05400104Statement.loadStatements((de.garvovio.format.iso20022.camt05400104.Document) e));
		} else if(e instanceof de.garvovio.format.iso20022.camt05400102.Document) {
			this.scheme = camt05400102;
			importCamt05400102(Camt054Statement.loadStatements((de.garvovio.format.iso20022.camt05400102.Document) e));
		} else {
			// Raised without clearing importedFileCompletely; if it reaches process, the catch
			// there clears the flag.
			throw new IOException("Unsupported camt.05x version");
		}
	}
	
	/**
	 * Registers all six supported root classes so a single parse returns an element of whichever
	 * type the XML root matches, which processUnzipped then tests with instanceof.
	 */
	private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
		
		RootChoiceParser p = new RootChoiceParser();
		p.addPossibleRoot(Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300104.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05300102.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05400108.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05400104.Document.class);
		p.addPossibleRoot(de.garvovio.format.iso20022.camt05400102.Document.class);
		
		return EbicsHandler.parse(in, p);	
	}
	
	/**
	 * Two phases: resolve each statement to an account and group it by that account's bank, then
	 * process each bank group separately so one failing bank does not stop the others.
	 */
	private void importCamt05300108(List<Camt05300108Statement> statements) {
		
		Map<BankSettings, List<Camt05300108Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt05300108Statement>>();
		for(Camt05300108Statement statement : statements) {
			// A null account means the statement is skipped; the reason is already logged by
			// getAccountForImport, so only the flag is cleared here.
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		// Taken once before the loop, so each log reports the total added since then; for example,
		// 3 statements for the first bank and 2 for the second log 3, then 5.
		int oldCount = c53Reporter.size(); 
		// HashMap iteration order is unspecified, so the order in which banks are processed can
		// vary between runs.
		for( BankSettings bank : bankStatementsMap.keySet()) {
			// A new processor per bank, all writing into the shared c53Reporter.
			Camt053Processing processing = new Camt053Processing(bank, c53Reporter, logger, encrypt, preferences);
			List<Camt05300108Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05300108(statementList);
				writeImportLog(c53Reporter.size()-oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}		
	}
	
	/**
	 * Same grouping and per-bank processing as the .08 variant, for camt.053.001.04 statements.
	 */
	private void importCamt05300104(List<Camt05300104Statement> statements) {
		
		Map<BankSettings, List<Camt05300104Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt05300104Statement>>();
		for(Camt05300104Statement statement : statements) {
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		int oldCount = c53Reporter.size(); 
		for(BankSettings bank : bankStatementsMap.keySet()) {
			Camt053Processing processing = new Camt053Processing(bank, c53Reporter, logger, encrypt, preferences);
			List<Camt05300104Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05300104(statementList);
				writeImportLog(c53Reporter.size()-oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}		
	}

	/**
	 * camt.053.001.02 uses the unversioned Camt053Statement class but follows the same two phases.
	 */
	private void importCamt05300102(List<Camt053Statement> statements) {
		
		Map<BankSettings, List<Camt053Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt053Statement>>();
		for(Camt053Statement statement : statements) {
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		int oldCount = c53Reporter.size(); 
		for(BankSettings bank : bankStatementsMap.keySet()) {
			Camt053Processing processing = new Camt053Processing(bank, c53Reporter, logger, encrypt, preferences);
			List<Camt053Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05300102(statementList);
				writeImportLog(c53Reporter.size() - oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}
	}
	
	/**
	 * camt.054 variants count through c54Reporter and pass reportHandlers to Camt054ProcessingApi;
	 * otherwise they mirror the camt.053 methods.
	 */
	private void importCamt05400108(List<Camt05400108Statement> statements) {
		
		Map<BankSettings, List<Camt05400108Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt05400108Statement>>();
		for(Camt05400108Statement statement : statements) {
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		int oldCount = c54Reporter.size(); 
		for(BankSettings bank : bankStatementsMap.keySet()) {
			Camt054ProcessingApi processing = new Camt054ProcessingApi(bank, c54Reporter, logger, encrypt, preferences, reportHandlers);
			List<Camt05400108Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05400108(statementList);
				writeImportLog(c54Reporter.size()-oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}		
	}
	
	/**
	 * camt.054.001.04 version of the grouping and per-bank import above.
	 */
	private void importCamt05400104(List<Camt05400104Statement> statements) {
		
		Map<BankSettings, List<Camt05400104Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt05400104Statement>>();
		for(Camt05400104Statement statement : statements) {
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		int oldCount = c54Reporter.size(); 
		for(BankSettings bank : bankStatementsMap.keySet()) {
			Camt054ProcessingApi processing = new Camt054ProcessingApi(bank, c54Reporter, logger, encrypt, preferences, reportHandlers);
			List<Camt05400104Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05400104(statementList);
				writeImportLog(c54Reporter.size()-oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}		
	}
	
	/**
	 * camt.054.001.02 uses the unversioned Camt054Statement class.
	 */
	private void importCamt05400102(List<Camt054Statement> statements) {
		
		Map<BankSettings, List<Camt054Statement>> bankStatementsMap = new HashMap<BankSettings, List<Camt054Statement>>();
		for(Camt054Statement statement : statements) {
			Account account = getAccountForImport(statement.getAccountIdentifier(), statement.getCurrency(), statement.getMessageId());
			if(account != null) {
				addToBankStatementsMap(account.getBank(), statement, bankStatementsMap);
			} else {
				importedFileCompletely = false;
			}
		}
		int oldCount = c54Reporter.size(); 
		for(BankSettings bank : bankStatementsMap.keySet()) {
			Camt054ProcessingApi processing = new Camt054ProcessingApi(bank, c54Reporter, logger, encrypt, preferences, reportHandlers);
			List<Camt054Statement> statementList = bankStatementsMap.get(bank);
			try {
				processing.processCamt05400102(statementList);
				writeImportLog(c54Reporter.size()-oldCount);
			} catch(Exception e) {
				writeErrorLog(e);
				importedFileCompletely = false;
			}
		}
	}
	
		
	/**
	 * Groups by BankSettings equals/hashCode and keeps input order within a group; for example, A
	 * and B at bank X and C at Y give {X:[A,B], Y:[C]}.
	 */
	private <T> void addToBankStatementsMap(BankSettings bank, T statement, Map<BankSettings, List<T>> bankStatementsMap) {
	
		List<T> statements = bankStatementsMap.get(bank);
		if(statements == null) {
			statements = new ArrayList<T>();
			bankStatementsMap.put(bank, statements);
		}
		statements.add(statement);		
	}
	
	/**
	 * Returns the single permitted account for an IBAN and optional currency, or null after
	 * logging why: no match, more than one match, or no permission.
	 */
	private Account getAccountForImport(String iban, Currency c, String statementIdentifier) {
		
		// Without a currency on the statement, the lookup passes null and matches by IBAN alone.
		String currency = (c != null ? c.getCurrencyCode() : null);
		List<Account> accounts = Account.findAccountsByIban(iban, currency);  
		// A null list is treated like an empty one.
		if(accounts == null || accounts.size() == 0) {
			if(currency != null) {
				logger.logWarning(logPrefix + scheme + " statement from " + getFileInfo() + " could not be imported. Account with IBAN " +
						iban + " and currency " + currency + " does not exist.");
			} else {
				logger.logWarning(logPrefix + scheme + " statement from file " + fileName + " could not be imported. Account with IBAN " + iban + 
					" does not exist.");
			}
			return null;
		}
		// Ambiguity is rejected rather than guessed; two accounts sharing an IBAN and currency at
		// different banks yield null.
		if(accounts.size() > 1) {
			if(currency != null) {
				logger.logWarning(logPrefix + scheme + " statement from " + getFileInfo() + " could not be imported. Multiple accounts with IBAN " +
						iban + " and currency " + currency + " exist (at different banks).");
			} else {
				logger.logWarning(logPrefix + scheme + " statement with msgId " + statementIdentifier + " from " + getFileInfo() + 
						" could not be imported. Multiple accounts with IBAN " + iban + " and currency " + currency + " exist (at different banks).");
			}			
			return null;
		}
		Account account = accounts.get(0);
		// Relies on Account equality with the set's elements.
		if(!this.userAccounts.contains(account)) {
			logger.logWarning(logPrefix + scheme + " statement with msgId " + statementIdentifier + " from " + getFileInfo() + 
					" could not be imported. User has no permission for account with IBAN " + iban);
			return null;
		}
		return account;
	}
	
	/**
	 * Nothing is logged for a zero count.
	 */
	private void writeImportLog(int countImportedStatements) {
		
		if(countImportedStatements> 0) {
			logger.logInfo(logPrefix + "Imported " + countImportedStatements + " " + scheme + " statements from " + getFileInfo());
		}
	}
	
	private void writeErrorLog(Exception e) {
		
		logger.logError(logPrefix + "Error during import of " + getFileInfo(), e);
	}
	
	/**
	 * Inside an archive this gives, for example, "stmt.xml of zip-File /in/x.zip"; otherwise only
	 * the absolute file path.
	 */
	private String getFileInfo() {
		
		if(this.zipEntryName != null) {
			return this.zipEntryName + " of zip-File " + fileName;
		}
		return fileName;
	}
}
