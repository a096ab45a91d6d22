/*
 * Imports unzipped BKI documents into the workspace, with the same store, encrypt, hash, link and
 * export steps as the BKA import but under the BKI directory. Two file-name layouts are
 * recognised. Account-related names carry an IBAN, a currency and an optional type suffix.
 * Non-account-related names carry only a date, a number and a type. The document type is stored on
 * the statement; a type that cannot be resolved is logged, and the entry is skipped.
 */
package de.garvovio.banking.mt940.bka.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmFolder;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.mt940.api.CMProcessingDb;
import de.garvovio.banking.mt940.api.MT940Processing;
import de.garvovio.io.Streams;
import de.garvovio.task.Substitution;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.HexTool;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BKIProcessing extends BaseProcessing {

    public BKIProcessing(EncryptData encrypt, String exportDirectory, BLLogger logger) {
        super(encrypt, exportDirectory, logger);
    }

    @Override
    public void processUnzipped(String originalFilename, InputStream in) throws Exception {
        File dir = new File(WorkspaceFileSystem.BKI_DIRECTORY, bank.getBankId().toString());
        dir.mkdirs();

        // Same groups as the BKA layout plus an optional group 5 of the form _ABC. For example,
        // ..._DE87123456781234567890_EUR_000001_ABC.pdf yields type ABC, and without the suffix
        // group 5 is null.
        Pattern accountRelatedPattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})_.*_([A-Z]{2}\\d{2}[a-zA-Z0-9]{1,30})_([A-Z]{3})_(\\d{1,6})(_[A-Z]{3})?.*");
        // Group 1 is the date, group 2 the number of up to six digits and group 3 a three-letter
        // type; the three underscore-separated parts in between are ignored.
        Pattern nonAccountRelatedPattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})_.*_.*_.*_(\\d{1,6})_([A-Z]{3}).*");

        CmPdfStatement stmt = CmPdfStatement.findByBankAndName(bank, originalFilename);
        if (stmt == null) {
            Matcher filenameMatcher = accountRelatedPattern.matcher(originalFilename);
            // The account-related layout is tried first, so a name matching both layouts is
            // treated as account-related.
            boolean isAccountRelated = filenameMatcher.find();
            if (isAccountRelated) {
                stmt = processAccountRelatedEntry(originalFilename, bank, filenameMatcher, sdf);
            }
            else {
                filenameMatcher = nonAccountRelatedPattern.matcher(originalFilename);
                boolean isNonAccountRelated = filenameMatcher.find();
                if (isNonAccountRelated) {
                    stmt = processNonAccountRelatedEntry(originalFilename, bank, filenameMatcher, sdf);
                }
                else {
                    String message = "Could not process entry '" + originalFilename + "' due to unexpected filename pattern!";
                    logger.logError(message);
                    throw new IOException(message);
                }
            }

            // stmt is null when a required field or the type could not be resolved; nothing is
            // written then.
            if(stmt != null) {
                File localFile = new File(dir, createLocalFilename(originalFilename, stmt));
                WorkspaceFile workspaceFile;
                DigestOutputStream dout = null;
                try (Transaction t = DB.beginTransaction()) {
                    // The digest covers the plaintext, because DigestOutputStream hashes the bytes
                    // before the encrypting stream receives them.
                    dout = new DigestOutputStream(encrypt.openOutputStream(localFile), MessageDigest.getInstance("SHA-256"));
                    long size = Streams.copy(in, dout);
                    workspaceFile = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.BKI, localFile, size, null,
                            HexTool.toHex(dout.getMessageDigest().digest()));
                    stmt.setLocalFile(workspaceFile);
                    DB.update(stmt);
                    t.commit();
                }
                catch (Exception e) {
                    // The statement row was saved before this step; it is deleted again, so a
                    // later import does not find it by name and skip the entry.
                    DB.delete(stmt);
                    throw e;
                }
                finally {
                    SystemUtils.close(dout);
                }
                if (exportDirectory != null && localFile != null) {
                    exportFile(localFile, stmt, originalFilename);
                }
            }
        }
    }

    private CmPdfStatement processAccountRelatedEntry(String entryName, BankSettings bank, Matcher filenameMatcher,
                                                      SimpleDateFormat sdf) {
        Date date = getDate(filenameMatcher.group(1), sdf, entryName);
        String iban = getIban(filenameMatcher.group(2), entryName);
        Currency currency = getCurrency(filenameMatcher.group(3), entryName);
        Integer statementNumber = getStatementNumber(filenameMatcher.group(4), entryName);
        // A missing suffix gives type MIS; an unknown suffix gives null, which makes the statement
        // null.
        CmPdfStatement.Type type = getType(filenameMatcher.group(5), entryName);

        CmPdfStatement stmt;
        // Unlike the BKA path, currency is required here as well.
        if(date != null && iban != null && currency != null && statementNumber != null && type != null) {
            stmt = new CmPdfStatement();
            stmt.setType(type);
            stmt.setAccount(CMProcessingDb.findOrCreateAccountByIban(bank, iban, currency));
            stmt.setBank(bank);
            stmt.setStatementDate(date);
            stmt.setStatementNumber(statementNumber);
            stmt.setZipFileName(entryName);
            DB.save(stmt);
            recordNewStatement(stmt);
        }
        else {
            stmt = null;
        }

        return stmt;
    }

    /**
     * Statements in this layout are linked only to the bank, not to an account, so getTargetFile
     * has to cope with a null account.
     */
    private CmPdfStatement processNonAccountRelatedEntry(String entryName, BankSettings bank, Matcher filenameMatcher,
                                                         SimpleDateFormat sdf) {
        Date date = getDate(filenameMatcher.group(1), sdf, entryName);
        Integer statementNumber = getStatementNumber(filenameMatcher.group(2), entryName);
        CmPdfStatement.Type type = getType(filenameMatcher.group(3), entryName);

        CmPdfStatement stmt;
        if(date != null && statementNumber != null && type != null) {
            stmt = new CmPdfStatement();
            stmt.setType(type);
            stmt.setBank(bank);
            stmt.setStatementDate(date);
            stmt.setStatementNumber(statementNumber);
            stmt.setZipFileName(entryName);
            DB.save(stmt);
            recordNewStatement(stmt);
        }
        else {
            stmt = null;
        }

        return stmt;
    }

    /**
     * A null suffix maps to MIS. Otherwise the first character, the underscore captured by the
     * optional group, is dropped, and the rest must name a Type constant. Any exception is logged
     * and yields null.
     */
    private CmPdfStatement.Type getType(String s, String entryName) {
        try {
            if (s == null) {
                return CmPdfStatement.Type.MIS;
            }
            else {
                return CmPdfStatement.Type.valueOf(s.substring(1));
            }
        } catch (Exception e) {
            logger.logError("Could not process BKI entry '"+ entryName + "' due to invalid document type '" + s + "' in file name.", null);
            return null;
        }
    }

    /**
     * Gives the file's path relative to the BKI root, which starts with the bank-id subdirectory.
     */
    private String getRelativePath(File localFile) {
        Path bkiDir = WorkspaceFileSystem.BKI_DIRECTORY.toPath();
        Path localPath = localFile.toPath();
        return bkiDir.relativize(localPath).toString();
    }

    /**
     * The bank name comes from the statement, not from the account, because non-account documents
     * have no account. For those, the account placeholders are set to empty strings so the
     * template still resolves.
     */
    @Override
    protected File getTargetFile(CmPdfStatement stmt, String origFileName) {
        Substitution s = new Substitution(stmt.getStatementDate());
        s.addPlaceHolder("TYPE", stmt.getType().name());
        s.addPlaceHolder("BANK", MT940Processing.transform(stmt.getBank().getDisplayName()));
        Account account = stmt.getAccount();
        if(account != null) {
            s.addPlaceHolder("ACCOUNT", MT940Processing.transform(Account.getDefaultDisplayName(account)));
            s.addPlaceHolder("IBAN", MT940Processing.transform(account.getIban()));
            s.addPlaceHolder("CURRENCY", account.getCurrency());
            CmFolder folder = account.getFolder();
            String folderName = folder != null ? MT940Processing.transform(folder.getName()) : "";
            s.addPlaceHolder("ACCOUNTGROUP", folderName);
        }
        else {
            s.addPlaceHolder("ACCOUNT", "");
            s.addPlaceHolder("IBAN", "");
            s.addPlaceHolder("CURRENCY", "");
            s.addPlaceHolder("ACCOUNTGROUP", "");
        }
        s.addPlaceHolder("NUMBER", stmt.getStatementNumber() != null ? stmt.getStatementNumber() : "");
        s.addPlaceHolder("FILENAME", origFileName);
        return new File(s.substitute(exportDirectory));
    }

    /**
     * Builds a substitution with sample values for every placeholder that getTargetFile sets,
     * including a TYPE. FILENAME uses the current date.
     */
    public static Substitution getExample() {
        Substitution s = new Substitution(new java.util.Date());
        s.addPlaceHolder("TYPE", "RNG");
        s.addPlaceHolder("BANK", "Sample Testbank");
        s.addPlaceHolder("ACCOUNT", "Testkonto");
        s.addPlaceHolder("IBAN", "DE87123456781234567890");
        s.addPlaceHolder("CURRENCY", "EUR");
        s.addPlaceHolder("NUMBER", "42");
        s.addPlaceHolder("FILENAME", String.format("%s_BKI_DE87123456781234567890_EUR_000001.pdf",
                new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        s.addPlaceHolder("ACCOUNTGROUP", "EUR-Konten");
        return s;
    }

    /**
     * BKI entries use the bank's default BKI fetch type.
     */
    @Override
    protected String getFetchType(CMBank cmBank) {
        return cmBank.getDefaultBkiFetchType();
    }
}
