/*
 * Imports unzipped bank-statement entries into the workspace. An entry whose name is already
 * recorded for the bank is skipped, and its stream is not read. For a new entry, date, IBAN,
 * currency and statement number are parsed from the file name, using either the general layout or
 * the AccountStmt layout, and a CmPdfStatement is saved. The content is then streamed through
 * encryption into a file under the bank's BKA directory. A workspace file carrying the size and a
 * SHA-256 digest is linked to the statement in one transaction. When an export template is set, a
 * copy is exported to a path built from placeholders.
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
import de.garvovio.iban.IbanUtil;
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

public class BKAProcessing extends BaseProcessing {

    public BKAProcessing(EncryptData encrypt, String exportDirectory, BLLogger logger) {
        super(encrypt, exportDirectory, logger);
    }

    @Override
    public void processUnzipped(String originalFilename, InputStream in) throws Exception {
        // Files are grouped in one subdirectory per bank id; mkdirs does nothing if the directory
        // already exists.
        File dir = new File(WorkspaceFileSystem.BKA_DIRECTORY, bank.getBankId().toString());
        dir.mkdirs();

        // Groups: 1 is the yyyy-MM-dd date, 2 is an IBAN-shaped token (two letters, two digits, 1
        // to 30 alphanumerics), 3 is a three-letter currency and 4 is a statement number of up to
        // six digits. find() lets the match start anywhere in the name.
        Pattern filenamePattern = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})_.*_([A-Z]{2}\\d{2}[a-zA-Z0-9]{1,30})_([A-Z]{3})_(\\d{1,6}).*");
        CmPdfStatement stmt = CmPdfStatement.findByBankAndName(bank, originalFilename);
        if(stmt == null) {
            // filename contains data - use it
            Matcher filenameMatcher = filenamePattern.matcher(originalFilename);
            if (filenameMatcher.find()) {
                stmt = processEntry(originalFilename, bank, filenameMatcher, sdf);
            } else {
                // SocGen filename format
                Pattern socGenPattern = Pattern.compile("AccountStmt_(\\d{8})(\\d{10})_(\\d{4}\\d{2}\\d{2})_(\\d+)\\..*|RCD_.*\\.xml");
                Matcher socGenMatcher = socGenPattern.matcher(originalFilename);
                if(!socGenMatcher.find()) {
                    String message = "Could not process entry '" + originalFilename + "' due to unexpected filename pattern!";
                    logger.logError(message);
                    throw new IOException(message);
                }
                stmt = processSocGenEntry(originalFilename, bank, socGenMatcher);
            }

            // stmt is null when a required field could not be parsed or the entry is an RCD file;
            // the entry is then dropped without an error.
            if(stmt != null) {
                File localFile = new File(dir, createLocalFilename(originalFilename, stmt));
                WorkspaceFile workspaceFile;
                DigestOutputStream dout = null;
                try (Transaction t = DB.beginTransaction()) {
                    // DigestOutputStream hashes the bytes written to it before passing them on to
                    // the encrypting stream, so the digest covers the unencrypted content.
                    dout = new DigestOutputStream(encrypt.openOutputStream(localFile), MessageDigest.getInstance("SHA-256"));
                    long size = Streams.copy(in, dout);
                    workspaceFile = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.BKA, localFile, size, null,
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


    private CmPdfStatement processSocGenEntry(String originalFilename, BankSettings bank, Matcher socGenMatcher) throws Exception {
        // These names match the second alternative of the pattern, whose groups are all null, so
        // they must be handled before any group is read.
        if(originalFilename.startsWith("RCD_")) {
            // RCD files are skipped
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date statementDate = getDate(socGenMatcher.group(3), sdf, originalFilename);
        // The IBAN is built from the ten-digit and eight-digit groups. No currency is known for
        // this layout, so null is passed on.
        String iban = IbanUtil.calculateUncheckedGermanIban(socGenMatcher.group(2), socGenMatcher.group(1));
        Integer statementNumber = getStatementNumber(socGenMatcher.group(4), originalFilename);
        return processEntry(originalFilename, bank, statementDate, iban, null, statementNumber);
    }

    /**
     * Turns the four regex groups into typed values with the helper getters; the date is parsed
     * with the shared sdf.
     */
    private CmPdfStatement processEntry(String entryName, BankSettings bank, Matcher filenameMatcher,
                                        SimpleDateFormat sdf) {
        Date date = getDate(filenameMatcher.group(1), sdf, entryName);
        String iban = getIban(filenameMatcher.group(2), entryName);
        Currency currency = getCurrency(filenameMatcher.group(3), entryName);
        Integer statementNumber = getStatementNumber(filenameMatcher.group(4), entryName);
        return processEntry(entryName, bank, date, iban, currency, statementNumber);
    }

    /**
     * A statement is created only when date, IBAN and statement number are all present; currency
     * may be null. The row is saved before the file is written, which is why processUnzipped
     * deletes it again on failure.
     */
    private CmPdfStatement processEntry(String entryName, BankSettings bank, Date date, String iban,
                                        Currency currency, Integer statementNumber) {
        CmPdfStatement stmt;
        if(date != null && iban != null && statementNumber != null) {
            stmt = new CmPdfStatement();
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
     * Gives the file's path relative to the BKA root, which starts with the bank-id subdirectory.
     */
    private String getRelativePath(File localFile) {
        Path bkaDir = WorkspaceFileSystem.BKA_DIRECTORY.toPath();
        Path localPath = localFile.toPath();
        return bkaDir.relativize(localPath).toString();
    }
    /**
     * Fills the export template from the statement's account, so that account must be set, as
     * processEntry does. NUMBER becomes empty when there is no statement number, and ACCOUNTGROUP
     * becomes empty when the account has no folder.
     */
    @Override
    protected File getTargetFile(CmPdfStatement stmt, String entryName) {
        Substitution s = new Substitution(stmt.getStatementDate());
        s.addPlaceHolder("BANK", MT940Processing.transform(stmt.getAccount().getBank().getDisplayName()));
        s.addPlaceHolder("ACCOUNT", MT940Processing.transform(Account.getDefaultDisplayName(stmt.getAccount())));
        s.addPlaceHolder("IBAN", MT940Processing.transform(stmt.getAccount().getIban()));
        s.addPlaceHolder("CURRENCY", stmt.getAccount().getCurrency());
        s.addPlaceHolder("NUMBER", stmt.getStatementNumber() != null ? stmt.getStatementNumber() : "");
        s.addPlaceHolder("FILENAME", entryName);
        CmFolder folder = stmt.getAccount().getFolder();
        String folderName = folder != null ? MT940Processing.transform(folder.getName()) : "";
        s.addPlaceHolder("ACCOUNTGROUP", folderName);
        return new File(s.substitute(exportDirectory));
    }

    /**
     * Builds a substitution with sample values for every placeholder that getTargetFile sets.
     * FILENAME follows the general naming layout, using the current date.
     */
    public static Substitution getExample() {
        Substitution s = new Substitution(new java.util.Date());
        s.addPlaceHolder("BANK", "Sample Testbank");
        s.addPlaceHolder("ACCOUNT", "Testkonto");
        s.addPlaceHolder("IBAN", "DE87123456781234567890");
        s.addPlaceHolder("CURRENCY", "EUR");
        s.addPlaceHolder("NUMBER", "42");
        s.addPlaceHolder("FILENAME", String.format("%s_BKA_DE87123456781234567890_EUR_000001.pdf",
                new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        s.addPlaceHolder("ACCOUNTGROUP", "EUR-Konten");
        return s;
    }

    /**
     * BKA entries use the bank's BKA-specific fetch type.
     */
    @Override
    protected String getFetchType(CMBank cmBank) {
        return cmBank.getBkaFetchType();
    }
}
