/*
 * Turns a set of bank statements and statement pages into files on disk, one group per target
 * file, for each configured automatic export. The work method first matches every statement and
 * page against each export's type and account filters and groups them by the path built from the
 * export's filename pattern. It then writes each group as a CSV conversion, a PDF, a ZIP, or raw
 * concatenated files, and records an ExportFile row with its size for every file written. Failures
 * are collected in the shared exceptions list rather than aborting the run. Subclasses supply the
 * trigger (doExport) and the user feedback (showMessageDialog, handleErrors).
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.CmFolder;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Conversion;
import de.garvovio.banking.database.vo.ExportFile;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.CmPrinter;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.task.Substitution;
import de.garvovio.util.BLLogger;
import de.garvovio.util.IProgressMonitorWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AutomaticExporter {
    public enum ReturnStatus { OK, CANCEL }
    /**
     * Holds what one export sends to one target file: whole statements and single pages, kept
     * apart because each is converted and recorded separately.
     */
    private static class Tuple {
		List<CmStatement> statements = new ArrayList<>();
		List<CmPage> pages = new ArrayList<>();
	}
	protected Collection<AutomaticExport> exports;
	protected List<CmStatement> statements;
	protected List<CmPage> pages;
	protected String name;
	protected final BLLogger logger;
	protected final EncryptData enrcypt;
	protected final DatabasePreferenceStore store;
	protected final Locale locale;
	/**
	 * Filled by work with every exception caught while writing files, so a failing export does not
	 * stop the others; getExceptions hands out this same list.
	 */
	protected List<Exception> exceptions = new ArrayList<>();
	/**
	 * Read once from the preference store in the constructor and passed only to the raw exports of
	 * statements that are neither MT94x nor CFONB120.
	 */
	private final boolean convertEbcdicToAscii;
	/**
	 * When non-null, files go under this path plus the export tenant's id, and the export's own
	 * directory is ignored.
	 */
	private final String fixedBaseDir;

	/**
	 * Placeholder names that an export pattern may use; a pattern containing ORIGINALNAME also
	 * switches off zipping in work.
	 */
	private static final String EXPORTNAME = "EXPORTNAME";
	private static final String BANK = "BANK";
	private static final String ACCOUNTNAME = "ACCOUNTNAME";
	private static final String ACCOUNT = "ACCOUNT";
	private static final String BANKCODE = "BANKCODE";
	private static final String ACCNUMBER = "ACCNUMBER";
	private static final String IBAN = "IBAN";
	private static final String CURRENCY = "CURRENCY";
	private static final String STATEMENT = "STATEMENT";
	private static final String STATEMENTDATE = "STATEMENTDATE";
	private static final String FORMAT = "FORMAT";
	private static final String NOW = "NOW";
	private static final String ACCOUNTGROUP = "ACCOUNTGROUP";
	private static final String ORIGINALNAME = "ORIGINALNAME";

	/**
	 * Fills every placeholder with fixed sample values and the current date, so a pattern can be
	 * previewed without a real statement.
	 */
	public static Substitution getExample(String exportName) {
		Substitution s = new Substitution();
		s.addPlaceHolder(EXPORTNAME, exportName);
		s.addPlaceHolder(BANK, "Example Testbank");
		s.addPlaceHolder(ACCOUNTNAME, "Testkonto");
		s.addPlaceHolder(ACCOUNT, "47260121_8729160400");
		s.addPlaceHolder(BANKCODE, "47260121");
		s.addPlaceHolder(ACCNUMBER, "8729160400");
		s.addPlaceHolder(IBAN, "DE43472601218729160400");
		s.addPlaceHolder(CURRENCY, "EUR");
		s.addPlaceHolder(STATEMENT, "1");
		s.addDatePlaceHolder(STATEMENTDATE, new Date());
		s.addPlaceHolder(FORMAT, "MT940");
		s.addDatePlaceHolder(NOW, new Date());
		s.addPlaceHolder(ACCOUNTGROUP, "EUR-Konten");
		s.addPlaceHolder(ORIGINALNAME, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "_C53_DE43472601218729160400_EUR_000001.xml");
		return s;
	}

	/**
	 * Builds the target path for a whole statement. The Substitution gets the last-modified time
	 * of the statement's file, or of its first page's file when the statement has none, or the
	 * statement's creation date when neither file is there.
	 */
	private static File getTargetFile(AutomaticExport export, CmStatement stmt, File baseDir) {
		File f = null;
		if (stmt.getFile() == null) {
			List<CmPage> pages = CmPage.findByStatement(stmt, true);
			if (!pages.isEmpty()) {
				f = WorkspaceFileSystem.getFile(pages.get(0).getFile());
			}
		} else {
			f = WorkspaceFileSystem.getFile(stmt.getFile());
		}
		String iban = stmt.getAccount().getIban();
		String cmIdentifier = null;
		// For MT940 and MT942 the account's own identification is used as ACCOUNT; every other
		// type, or a null identification, falls back to the IBAN.
		if (CmStatement.Type.MT940.equals(stmt.getType()) || CmStatement.Type.MT942.equals(stmt.getType())) {
			cmIdentifier = stmt.getAccount().getCmIdentification();
		}
		if (cmIdentifier == null) {
			cmIdentifier = iban;
		}
		Date lastModifiedDate;
		if (f == null) {
			lastModifiedDate = new Date(stmt.getCreationDate().getTime());
		} else {
			lastModifiedDate = new Date(f.lastModified());
		}
		Substitution s = new Substitution(lastModifiedDate);
		s.addPlaceHolder(EXPORTNAME, MT940Processing.transform(export.getName()));
		s.addPlaceHolder(BANK, MT940Processing.transform(stmt.getAccount().getBank().getDisplayName()));
		s.addPlaceHolder(ACCOUNTNAME, MT940Processing.transform(stmt.getAccount().getName()));
		s.addPlaceHolder(ACCOUNT, MT940Processing.transform(cmIdentifier));
		s.addPlaceHolder(BANKCODE, MT940Processing.transform(stmt.getAccount().getGermanBankCode()));
		// ACCNUMBER is whatever follows the first underscore, e.g. "47260121_8729160400" gives
		// "8729160400"; an identifier with no underscore is used whole.
		if (cmIdentifier.indexOf('_') >= 0) {
			s.addPlaceHolder(ACCNUMBER, MT940Processing.transform(cmIdentifier.substring(cmIdentifier.indexOf('_') + 1)));
		} else {
			s.addPlaceHolder(ACCNUMBER, MT940Processing.transform(cmIdentifier));
		}
		s.addPlaceHolder(IBAN, MT940Processing.transform(iban));
		s.addPlaceHolder(CURRENCY, stmt.getCurrencyCode());
		s.addPlaceHolder(STATEMENT, MT940Processing.transform(String.valueOf(stmt.getStatementNumber())));
		s.addDatePlaceHolder(STATEMENTDATE, stmt.getClosingDate());
		s.addPlaceHolder(FORMAT, stmt.getType().name());
		s.addDatePlaceHolder(NOW, new Date());
		CmFolder folder = stmt.getAccount().getFolder();
		String folderName = folder != null ? MT940Processing.transform(folder.getName()) : "";
		s.addPlaceHolder(ACCOUNTGROUP, folderName);
		// A stored original filename wins; otherwise a generated entry name is used with page
		// number 1.
		s.addPlaceHolder(ORIGINALNAME, MT940Processing.transform(stmt.getOriginalFilename() != null ? stmt.getOriginalFilename() : getEntryName(stmt, 1)));
		// The substituted pattern is resolved against baseDir, so two statements whose values give
		// the same text land in the same file and are grouped together by work.
		return new File(baseDir, s.substitute(export.getPattern()));
	}

	/**
	 * Page variant of the statement overload: the date for the Substitution comes only from the
	 * page's own file, currency and closing date come from the page, and ORIGINALNAME is always
	 * generated from the page number.
	 */
	private static File getTargetFile(AutomaticExport export, CmPage page, File baseDir) {
		File f = null;
		if (page.getFile() != null) {
			f = WorkspaceFileSystem.getFile(page.getFile());
		}
		CmStatement stmt = page.getStatement();
		String iban = stmt.getAccount().getIban();
		String cmIdentifier;
		if (CmStatement.Type.MT940.equals(stmt.getType()) || CmStatement.Type.MT942.equals(stmt.getType())) {
			cmIdentifier = stmt.getAccount().getCmIdentification();
		} else {
			cmIdentifier = iban;
		}
		if (cmIdentifier == null) {
			cmIdentifier = iban;
		}
		Date lastModifiedDate;
		if (f == null) {
			lastModifiedDate = new Date(stmt.getCreationDate().getTime());
		} else {
			lastModifiedDate = new Date(f.lastModified());
		}
		Substitution s = new Substitution(lastModifiedDate);
		s.addPlaceHolder(EXPORTNAME, MT940Processing.transform(export.getName()));
		s.addPlaceHolder(BANK, MT940Processing.transform(stmt.getAccount().getBank().getDisplayName()));
		s.addPlaceHolder(ACCOUNTNAME, MT940Processing.transform(stmt.getAccount().getName()));
		s.addPlaceHolder(ACCOUNT, MT940Processing.transform(cmIdentifier));
		s.addPlaceHolder(BANKCODE, MT940Processing.transform(stmt.getAccount().getGermanBankCode()));
		if (cmIdentifier.indexOf('_') >= 0) {
			s.addPlaceHolder(ACCNUMBER, MT940Processing.transform(cmIdentifier.substring(cmIdentifier.indexOf('_') + 1)));
		} else {
			s.addPlaceHolder(ACCNUMBER, MT940Processing.transform(cmIdentifier));
		}
		s.addPlaceHolder(IBAN, MT940Processing.transform(iban));
		s.addPlaceHolder(CURRENCY, page.getCurrencyCode());
		s.addPlaceHolder(STATEMENT, MT940Processing.transform(String.valueOf(stmt.getStatementNumber())));
		s.addDatePlaceHolder(STATEMENTDATE, page.getClosingDate());
		s.addPlaceHolder(FORMAT, stmt.getType().name());
		s.addDatePlaceHolder(NOW, new Date());
		CmFolder folder = stmt.getAccount().getFolder();
		String folderName = folder != null ? MT940Processing.transform(folder.getName()) : "";
		s.addPlaceHolder(ACCOUNTGROUP, folderName);
		s.addPlaceHolder(ORIGINALNAME, MT940Processing.transform(getEntryName(stmt, page.getPageNumberAsInt())));
		return new File(baseDir, s.substitute(export.getPattern()));
	}

	/**
	 * Produces "date_type_account_currency_page.xml". The date is the closing date, else the
	 * creation date, else now. CAMT types get a short code and any other type its format name. A
	 * CAMT053 page 1 of a EUR account with an IBAN gives "yyyy-MM-dd_C53_<IBAN>_EUR_000001.xml".
	 */
	private static String getEntryName(CmStatement statement, int pageNumber) {
		Date date;
		if (statement.getClosingDate() != null) {
			date = statement.getClosingDate();
		} else {
			if (statement.getCreationDate() != null) {
				date = statement.getCreationDate();
			} else {
				date = new Date();
			}
		}
		StringBuilder sb = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd").format(date));
		sb.append('_');
		if (statement.getType() == CmStatement.Type.CAMT052) {
			sb.append("C52");
		} else if (statement.getType() == CmStatement.Type.CAMT053) {
			sb.append("C53");
		} else if (statement.getType() == CmStatement.Type.CAMT054) {
			sb.append("C54");
		} else if (statement.getType() == CmStatement.Type.CAMT054Advice) {
			sb.append("C5N");
		} else {
			sb.append(statement.getFormatName());
		}
		sb.append('_');
		// Without an IBAN the key is the BIC, a dot, and the first non-null of German, French and
		// national bank code; if all three are null only "BIC." remains.
		if (statement.getAccount().getIban() != null) {
			sb.append(statement.getAccount().getIban());
		} else {
			Account account = statement.getAccount();
			sb.append(account.getBic());
			sb.append('.');
			if (account.getGermanBankCode() != null) {
				sb.append(account.getGermanBankCode());
			} else if (account.getFrenchBankCode() != null) {
				sb.append(account.getFrenchBankCode());
			} else if (account.getNationalBankCode() != null) {
				sb.append(account.getNationalBankCode());
			}
		}
		sb.append('_');
		sb.append(statement.getAccount().getCurrency());
		sb.append('_');
		// Zero-padded to six digits: 1 becomes "000001", 1234567 stays "1234567".
		sb.append(String.format("%06d", pageNumber));
		sb.append(".xml");
		return sb.toString();
	}

	/**
	 * Changes the caller's pages list in place before storing it, and reads the EBCDIC setting and
	 * the export language from the store only once.
	 */
	public AutomaticExporter(Collection<AutomaticExport> exports, List<CmStatement> statements, List<CmPage> pages, String name, BLLogger logger, EncryptData enrcypt,
			DatabasePreferenceStore store) {
		AutomaticExporter.removeDuplicates(statements, pages);
		this.exports = exports;
		this.statements = statements;
		this.pages = pages;
		this.name = name;
		this.logger = logger;
		this.enrcypt = enrcypt;
		this.store = store;
		this.convertEbcdicToAscii = store.getBoolean(CmPreferenceConstants.CONVERT_EBCDIC_TO_ASCII);
		this.locale = EclipseFreeHelper.getAutomaticExportLanguage(store);
		this.fixedBaseDir = WorkspaceFileSystem.AUT_EXPORT_BASE_PATH;
	}

	private static void removeDuplicates(List<CmStatement> statements, List<CmPage> pages) {
		if (!pages.isEmpty()) {
			// A page whose statement is also passed in would be exported twice, since the
			// statement path in work already loads all of its pages; the check uses the
			// statement's equals.
			pages.removeIf(page -> statements.contains(page.getStatement()));
		}
	}

	/**
	 * Entry point for subclasses; work does the actual writing.
	 */
	public abstract void doExport(boolean showErrorDialog);

	/**
	 * Runs in two phases: grouping into target file, then export, then items, followed by writing
	 * each target. It returns CANCEL only when the monitor is cancelled between two targets;
	 * errors still end in OK after handleErrors.
	 */
	public ReturnStatus work(IProgressMonitorWrapper progressMonitor) {
		Map<File, Map<AutomaticExport,Tuple>> sorted = new HashMap<>();
		for (AutomaticExport export : exports) {
			AutomaticExport.Type exportFileType = export.getType();
			boolean isStatementExport = AutomaticExport.Type.STATEMENT.equals(exportFileType);
			boolean isAdviceExport = AutomaticExport.Type.ADVICE.equals(exportFileType);
			boolean isBatchedTransactionFileExport = AutomaticExport.Type.BATCHED_TRANSACTION_FILE.equals(exportFileType);
			// Every export gets its own base directory, so equal patterns of different tenants do
			// not collide when fixedBaseDir is set.
			File baseDir = fixedBaseDir != null ? new File(fixedBaseDir, export.getTenant().getId().toString()) : new File(export.getDirectory());
			// Without ORIGINALNAME several source files can map to one name, so they are zipped;
			// with it each page gets its own target.
			boolean doZip = !export.getPattern().contains(ORIGINALNAME);
			for (CmStatement statement : statements) {
				if (((isStatementExport && statement.isStatement()) || (isAdviceExport && statement.isAdvice()) || (isBatchedTransactionFileExport && statement.isDtiFile()))
						&& shouldAccountBeExported(export, statement.getAccount())) {
					// A statement with no pages, or any statement under zipping, is keyed by its
					// statement-level path. Otherwise every page is keyed separately, so an
					// ORIGINALNAME pattern can give one file per page.
					List<CmPage> pages = CmPage.findByStatement(statement, true);
					if (pages.isEmpty() || doZip) {
						File target = getTargetFile(export, statement, baseDir);
						Map<AutomaticExport,Tuple> map = sorted.computeIfAbsent(target, k -> new HashMap<>());
						Tuple tuple = map.computeIfAbsent(export, k -> new Tuple());
						tuple.statements.add(statement);
					} else {
						for (CmPage page : pages) {
							File target = getTargetFile(export, page, baseDir);
							Map<AutomaticExport,Tuple> map = sorted.computeIfAbsent(target, k -> new HashMap<>());
							Tuple tuple = map.computeIfAbsent(export, k -> new Tuple());
							tuple.pages.add(page);
						}
					}
				}
			}
			// Explicitly passed pages pass the same type and account filters but always use
			// page-level paths, whatever doZip says.
			for (CmPage page : pages) {
				if (((isStatementExport && page.getStatement().isStatement()) || (isAdviceExport && page.getStatement().isAdvice())
						|| (isBatchedTransactionFileExport && page.getStatement().isDtiFile()))
						&& shouldAccountBeExported(export, page.getStatement().getAccount())) {
					File target = getTargetFile(export, page, baseDir);
					Map<AutomaticExport,Tuple> map = sorted.computeIfAbsent(target, k -> new HashMap<>());
					Tuple tuple = map.computeIfAbsent(export, k -> new Tuple());
					tuple.pages.add(page);
				}
			}
		}
		if (sorted.isEmpty()) {
			return ReturnStatus.OK;
		}
		if (progressMonitor != null) {
			// Each target file is worth 1000 units, later split evenly among the exports writing
			// into it.
			progressMonitor.beginTask(name, sorted.size() * 1000);
		}
		File lastFile = null;
		// HashMap keys have no set order, so the order in which targets are written, and so
		// lastFile, can vary between runs.
		for (File targetFile : sorted.keySet()) {
			if (progressMonitor != null && progressMonitor.isCanceled()) {
				return ReturnStatus.CANCEL;
			}
			if (progressMonitor != null) {
				progressMonitor.subTask(targetFile.getName());
			}
			// Parent directories are created before any writer opens the file.
			targetFile.getParentFile().mkdirs();
			File zipTargetFile = null;
			Set<Map.Entry<AutomaticExport, Tuple>> set = sorted.get(targetFile).entrySet();
			IProgressMonitorWrapper sub = null;
			if (progressMonitor != null) {
				sub = progressMonitor.newSubMonitor(1000);
				sub.beginTask("", set.size());
			}
			for (Map.Entry<AutomaticExport, Tuple> entry : set) {
				AutomaticExport export = entry.getKey();
				Conversion conversion = export.getConversion();
				// Recomputed per export because one target can be shared by exports with different
				// patterns.
				boolean doZip = !export.getPattern().contains(ORIGINALNAME);
				if (conversion != null) {
					try {
						// Checked before writing so fileForPath knows whether this write created
						// the file; a new file replaces any old ExportFile row for the path.
						boolean fileExists = targetFile.exists();
						doCsvExport(conversion, targetFile, entry.getValue().statements, entry.getValue().pages);
						ExportFile exportFile = fileForPath(targetFile, !fileExists);
						exportFile.addAccounts(entry.getValue().statements, entry.getValue().pages);
						exportFile.addExport(export);
					} catch (Exception io) {
						exceptions.add(io);
					}
				} else if (export.isConvertToPdf()) {
					try {
						boolean fileExists = targetFile.exists();
						doPDFExport(targetFile, entry.getValue().statements, entry.getValue().pages);
						ExportFile exportFile = fileForPath(targetFile, !fileExists);
						exportFile.addAccounts(entry.getValue().statements, entry.getValue().pages);
						exportFile.addExport(export);
					} catch (Exception io) {
						exceptions.add(io);
					}
				} else {
					// Raw export: statements are split into MT94x, CFONB120 and all others, and
					// each group is written to the target on its own, with its own ExportFile
					// accounting.
					List<File> mt94xFiles = new ArrayList<>();
					List<File> cfonb120Files = new ArrayList<>();
					Map<File,String> otherFiles = new TreeMap<>();
					Tuple mt94xTuple = new Tuple();
					Tuple cfonb120Tuple = new Tuple();
					Tuple otherTuple = new Tuple();
					// Always appending lets several exports and format groups share one target
					// file without overwriting each other.
					boolean append = true;
					// Ends as the flag of the last statement or page looked at, and only the ZIP
					// writer reads it.
					boolean batchedTransactionFiles = false;
					for (CmStatement stmt : entry.getValue().statements) {
						batchedTransactionFiles = stmt.isDtiFile();
						if (stmt.isMT94xFormat()) {
							add(mt94xFiles, stmt);
							mt94xTuple.statements.add(stmt);
						} else if (stmt.isCFONB120Format()) {
							add(cfonb120Files, stmt);
							cfonb120Tuple.statements.add(stmt);
						} else {
							// A statement without its own file contributes every page file with no
							// original name. The TreeMap sorts by path and keeps a file once, even
							// when reached twice.
							if (stmt.getFile() == null) {
								for (CmPage page : CmPage.findByStatement(stmt, false)) {
									otherFiles.put(WorkspaceFileSystem.getFile(page.getFile()), null);
								}
							} else {
								otherFiles.put(WorkspaceFileSystem.getFile(stmt.getFile()), stmt.getOriginalFilename());
							}
							otherTuple.statements.add(stmt);
						}
					}
					// Pages are split only into MT94x and others; a CFONB120 page goes to the
					// other group.
					for (CmPage page : entry.getValue().pages) {
						CmStatement s = page.getStatement();
						batchedTransactionFiles = s.isDtiFile();
						if (s.isMT94xFormat()) {
							mt94xFiles.add(WorkspaceFileSystem.getFile(page.getFile()));
							mt94xTuple.pages.add(page);
						} else {
							otherFiles.put(WorkspaceFileSystem.getFile(page.getFile()), null);
							otherTuple.pages.add(page);
						}
					}
					if (!otherFiles.isEmpty()) {
						try {
							ExportFile exportFile;
							if (doZip) {
								// STA and CSV names have their ending replaced by zip and other
								// names get ".zip", so the ZIP can lie beside the plain target.
								zipTargetFile = ensureZIPFile(targetFile);
								boolean fileExists = zipTargetFile.exists();
								StatementExporter.doZipExport(enrcypt, zipTargetFile, append, otherFiles, batchedTransactionFiles, convertEbcdicToAscii, logger); 
								exportFile = fileForPath(zipTargetFile, !fileExists);
							} else {
								boolean fileExists = targetFile.exists();
								StatementExporter.doExport(enrcypt, targetFile, append, new ArrayList<>(otherFiles.keySet()), convertEbcdicToAscii,logger);
								exportFile = fileForPath(targetFile, !fileExists);
							}
							exportFile.addAccounts(otherTuple.statements, otherTuple.pages);
							exportFile.addExport(export);
						} catch (IOException io) {
							exceptions.add(io);
						}
					}
					// When nothing is zipped and several groups are non-empty, all of them append
					// to the same target in the order others, MT94x, CFONB120.
					if (!mt94xFiles.isEmpty()) {
						try {
							boolean fileExists = targetFile.exists();
							StatementExporter.doExport(enrcypt, targetFile, append, mt94xFiles, logger);
							ExportFile exportFile = fileForPath(targetFile, !fileExists);
							exportFile.addAccounts(mt94xTuple.statements, mt94xTuple.pages);
							exportFile.addExport(export);
						} catch (IOException io) {
							exceptions.add(io);
						}
					}
					if (!cfonb120Files.isEmpty()) {
						try {
							boolean fileExists = targetFile.exists();
							StatementExporter.doExport(enrcypt, targetFile, append, cfonb120Files, logger);
							ExportFile exportFile = fileForPath(targetFile, !fileExists);
							exportFile.addAccounts(cfonb120Tuple.statements, cfonb120Tuple.pages);
							exportFile.addExport(export);
						} catch (IOException io) {
							exceptions.add(io);
						}
					}
				}
				if (sub != null) {
					sub.worked(1);
				}
			}
			if (sub != null) {
				sub.done();
			}
			// Kept for the success dialog: the ZIP path if this target produced one, else the
			// target itself.
			lastFile = zipTargetFile != null ? zipTargetFile : targetFile;
		}
		if (progressMonitor != null) {
			progressMonitor.done();
		}
		// Both branches return OK; callers learn of failures only through handleErrors or
		// getExceptions.
		if (exceptions.isEmpty()) {
			showMessageDialog(sorted.size(), lastFile);
			return ReturnStatus.OK;
		} else {
			handleErrors();
			return ReturnStatus.OK;
		}
	}

	/**
	 * An export with neither folders nor accounts takes every account. Otherwise an account passes
	 * if its folder is listed or the account itself is listed. With folders {A} and no accounts,
	 * an account in folder B is rejected.
	 */
	private boolean shouldAccountBeExported(AutomaticExport export, Account account) {
		boolean anyFolders = export.getFolders() != null && export.getFolders().size() > 0;
		boolean anyAccounts = export.getAccounts() != null && export.getAccounts().size() > 0;
		if (anyFolders == false && anyAccounts == false) {
			return true;
		}
		if (anyFolders) {
			if (account.getFolder() != null && export.getFolders().contains(account.getFolder())) {
				return true;
			}
			if (anyAccounts) {
				return export.getAccounts().contains(account);
			} else {
				return false;
			}
		} else {
			return export.getAccounts().contains(account);
		}
	}

	/**
	 * Looks up the ExportFile by absolute path. When the file was just created and an old row
	 * exists, the row is removed from the database only and rebuilt around its old WorkspaceFile
	 * with the new size. Otherwise a WorkspaceFile is created, or the existing one's size is
	 * updated. The last-update time is stamped before saving.
	 */
	private static ExportFile fileForPath(File file, boolean deleteOldVO) {
		WorkspaceFile workspaceFile = null;
		ExportFile toReturn = DB.find(ExportFile.class)
				.where()
					.eq("workspaceFile.path", file.getAbsolutePath())
				.setMaxRows(1)
				.findOne();
		if (deleteOldVO && toReturn != null) {
			workspaceFile = toReturn.getWorkspaceFile();
			CmCleanUp.deleteDBOnly(toReturn);
			toReturn = null;
		}
		if (toReturn == null) {
			toReturn = new ExportFile();
			if (workspaceFile != null) {
				toReturn.setWorkspaceFile(workspaceFile);
				toReturn.getWorkspaceFile().setSize(file.length());
				DB.save(toReturn.getWorkspaceFile());
			} else {
				toReturn.setWorkspaceFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.ABSOLUTE_FILE, file, file.length(), null, null));
			}
		} else {
			toReturn.getWorkspaceFile().setSize(file.length());
			DB.save(toReturn.getWorkspaceFile());
		}
		toReturn.setLastUpdate(new Timestamp(System.currentTimeMillis()));
		toReturn.save();
		return toReturn;
	}

	protected abstract void showMessageDialog(int count, File lastFile);

	protected abstract void handleErrors();

	/**
	 * The logo is included according to the store user's setting; the locale is the export
	 * language read in the constructor.
	 */
	protected CmPrinter getPrinter(File dest, boolean printBookings, Boolean printGrandTotalAmount) throws PDFException, IOException {
		boolean withLogo = Util.printLogo(store.getUser());
		return new CmPrinter(dest, store, printBookings, printGrandTotalAmount, withLogo, locale);
	}

	/**
	 * Adds the statement's own file, or when it has none the files of all its pages, in the order
	 * findByStatement returns them.
	 */
	private void add(List<File> files, CmStatement stmt) {
		if (stmt.getFile() == null) {
			for (CmPage page : CmPage.findByStatement(stmt, false)) {
				files.add(WorkspaceFileSystem.getFile(page.getFile()));
			}
		} else {
			files.add(WorkspaceFileSystem.getFile(stmt.getFile()));
		}
	}

	/**
	 * The converter is closed by try-with-resources even when a convert call throws; null lists
	 * are skipped.
	 */
	private void doCsvExport(Conversion conversion, File exportFile, List<CmStatement> statements, List<CmPage> pages) throws FileNotFoundException {
		try (Converter c = new Converter(conversion, exportFile, true, store, locale)) {
			if (statements != null) {
				for (CmStatement stmt : statements) {
					c.convert(stmt);
				}
			}
			if (pages != null) {
				for (CmPage page : pages) {
					c.convert(page);
				}
			}
		}
	}

	/**
	 * A new PDF cannot be appended directly, so an existing target is renamed to a temporary file,
	 * the new pages are printed to a second temporary file, and the two are joined back into the
	 * target. With no existing target the printer writes straight to it.
	 */
	private void doPDFExport(File exportFile, List<CmStatement> statements, List<CmPage> pages) throws PDFException, IOException {
		File existingPdf = null;
		File newPdf = null;
		if (exportFile.exists()) {
			// The temporary name is reserved in the target's directory and then deleted so that
			// renameTo can take it.
			existingPdf = File.createTempFile(exportFile.getName(), null, exportFile.getParentFile());
			existingPdf.delete();
			exportFile.renameTo(existingPdf);
			newPdf = File.createTempFile(exportFile.getName(), null, exportFile.getParentFile());
		}
		CmPrinter printer = getPrinter(newPdf == null ? exportFile : newPdf, true, null);
		printer.print(null, null, statements, pages, null, null, null);
		printer.close();
		if (existingPdf != null) {
			PDFCreator.getInstance().concatPDFs(existingPdf, newPdf, exportFile, true);
		}
	}

	/**
	 * Maps "a.sta" or "a.CSV" to "a.zip", keeps names ending in zip or ZIP, and turns anything
	 * else such as "a.txt" into "a.txt.zip".
	 */
	private File ensureZIPFile(File in) {
		String name = in.getName();
		if (name.endsWith("ZIP") || name.endsWith("zip")) {
			return in;
		} else if (name.endsWith("STA") || name.endsWith("sta") || name.endsWith("CSV") || name.endsWith("csv")) {
			return new File(in.getParentFile(), name.substring(0, name.length() - 3) + "zip");
		} else {
			return new File(in.getParentFile(), name + ".zip");
		}
	}

	/**
	 * Hands out the live list, so it reflects every error from the last work call.
	 */
	public List<Exception> getExceptions() {
		return exceptions;
	}
}
