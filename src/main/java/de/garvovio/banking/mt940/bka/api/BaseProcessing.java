package de.garvovio.banking.mt940.bka.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.mt940.api.Camt054ProcessingApi;
import de.garvovio.banking.transfer.api.Processing;
import de.garvovio.iban.IbanUtil;
import de.garvovio.io.Streams;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Unpacks a fetched zip of PDF statements for one bank and exports the entries; subclasses decide
 * the fetch type and the target location.
 */
public abstract class BaseProcessing implements Processing, ZipProcessing {
    protected final EncryptData encrypt;
    protected final String exportDirectory;
    protected final BLLogger logger;
    protected boolean workDone = false;
    /**
     * SimpleDateFormat is not thread-safe, so one instance must not be shared across threads.
     */
    protected final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set on each matching doPostProcessing call and holds the bank of the fetch currently
     * processed.
     */
    protected BankSettings bank;
    private Locale locale;

    /**
     * Creates the processing using the default locale.
     * @param encrypt used to read the encrypted local files
     * @param exportDirectory the export directory
     * @param logger the logger
     */
    public BaseProcessing(EncryptData encrypt, String exportDirectory, BLLogger logger) {
        this.encrypt = encrypt;
        this.exportDirectory = exportDirectory;
        this.logger = logger;
        locale = Locale.getDefault();
    }

    /**
     * Exports specified file information.
     * It uses {@link Camt054ProcessingApi#uniqueFilename(File)} to create a unique export file name.
     * @param localFile the local file to export
     * @param stmt the document related to this file
     * @param entryName the name of the entry in the zip file, which have to be resolved to create the target file name
     */
    protected void exportFile(File localFile, CmPdfStatement stmt, String entryName) {
        try {
            File file = getTargetFile(stmt, entryName);
            // A target ending in ".pdf" is used as the file itself; any other target is treated as
            // a directory that receives the entry under its own name.
            if (isPdfExtension(file)) {
                // filename is already specified
                file.getParentFile().mkdirs();
            }
            else {
                file.mkdirs();
                File targetDir = file;
                file = new File(targetDir, entryName);
                // Entry names come from the zip, so a name such as "../x.pdf" could resolve
                // outside the target directory; canonical paths are compared to reject that.
                if (!isInsideDirectory(targetDir, file)) {
                    logger.logError("Entry '" + entryName + "' could not be exported. Target lies outside of '" + targetDir.getPath() + "'.", null);
                    return;
                }
            }
            // Picks a name that does not overwrite an existing export.
            file = Camt054ProcessingApi.uniqueFilename(file);
            try (FileOutputStream fos = new FileOutputStream(file);
                 InputStream fin = encrypt.openInputStream(localFile)) {
                Streams.copy(fin, fos);
            }
            // Called only after the copy finished without an exception.
            recordExport(file.getPath());
        }
        catch (Exception e) {
            // Any failure is logged and swallowed so the remaining entries still get exported.
            logger.logError("Entry '" + entryName + "' could not be exported. Exception occurred!", e);
        }
    }

    @Override
    public void doPostProcessing(Fetch item) throws Exception {
        // check if correct implementation is used
        String fetchType = getFetchType(CMBank.get(item.getBank()));
        // Several implementations may receive the same fetch; each handles only its own fetch
        // type.
        if (!fetchType.equals(item.getFetchType())) {
            // not my fetch type
            return;
        }
        // remember bank
        bank = item.getBank();
        // process zip file
        ZipHandler zipHandler = new ZipHandler(this, logger);
        // get input stream of fetched file
        zipHandler.process(encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile())));
        // get processing result and evaluate if messages are required
        ZipProcessingResult processingResult = zipHandler.getProcessingResult();
        // Set before errors are evaluated, so a run with error entries still counts as work done.
        workDone = true;
        refreshView();
        if (processingResult != null && processingResult.hasErrors()) {
            processingResult.evaluateResult(logger, locale);
        }
    }

    protected abstract String getFetchType(CMBank cmBank);

    protected abstract File getTargetFile(CmPdfStatement stmt, String entryName);

    /**
     * Returns null after logging when the text does not match the pattern; callers must skip the
     * entry then.
     */
    protected Date getDate(String dateString, SimpleDateFormat sdf, String entryName) {
        try {
            return new Date(sdf.parse(dateString).getTime());
        }
        catch (Exception e) {
            logger.logError("Could not process entry '" + entryName + "' due to invalid date '" + dateString + "' in file name.", null);
            return null;
        }
    }

    /**
     * Returns null after logging for an invalid IBAN, so callers must check the result.
     */
    protected String getIban(String iban, String entryName) {
        if (IbanUtil.checkIban(iban, false)) {
            return iban;
        }
        logger.logError("Could not process entry '" + entryName + "' due to invalid IBAN '" + iban + "' in file name.", null);
        return null;
    }

    protected Currency getCurrency(String currencyCode, String entryName) {
        try {
            return Currency.getInstance(currencyCode);
        }
        catch (Exception e) {
            logger.logError("Could not process entry '" + entryName + "' due to invalid currency '" + currencyCode + "' in file name.", null);
            return null;
        }
    }

    /**
     * A missing number is only a warning, unlike the date, IBAN and currency, which are logged as
     * errors.
     */
    protected Integer getStatementNumber(String numberText, String entryName) {
        try {
            return Integer.parseInt(numberText);
        }
        catch (Exception e) {
            logger.logWarning("Could not extract statementNumber from '" + numberText + "' from the entry '" + entryName + "'.", null);
            return null;
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // Path.startsWith compares whole name elements, so "/a/bc" is not inside "/a/b".
        return file.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath());
    }

    private boolean isPdfExtension(File file) {
        if (file == null) {
            return false;
        }
        // Without a dot lastDot is -1 and the whole path is compared, so only a path exactly "pdf"
        // would match.
        int lastDot = file.getPath().lastIndexOf('.');
        return "pdf".equalsIgnoreCase(file.getPath().substring(lastDot + 1));
    }

    /**
     * create the local filename:
     * <em>$originalFilename</em>_<em>$CM_PDF_STATEMENT.id</em>.pdf
     * @param entryName the name of the entry in the zip file
     * @param stmt the statement, may be null
     * @return the local filename ending with pdf
     */
    protected String createLocalFilename(String entryName, CmPdfStatement stmt) {
        if (stmt == null || stmt.getId() == null) {
            // Checks "pdf" without the dot, so "reportpdf" is kept unchanged.
            return entryName.endsWith("pdf") ? entryName : entryName + ".pdf";
        }
        int dotIndex = entryName.lastIndexOf('.');
        // Both separators are checked because zip entries may use either.
        int separatorIndex = Math.max(entryName.lastIndexOf('/'), entryName.lastIndexOf('\\'));
        if (separatorIndex < 0) {
            separatorIndex = 0;
        }
        // The substring starts at the separator, so a leading slash stays: "a/b.pdf" with id 7
        // gives "/b_7.pdf"; "b.pdf" gives "b_7.pdf".
        String start = (dotIndex > separatorIndex ? entryName.substring(separatorIndex, dotIndex) : entryName);
        String extension = (dotIndex > separatorIndex ? entryName.substring(dotIndex) : "");
        String toReturn = String.format("%s_%d%s", start, stmt.getId(), extension);
        return toReturn.endsWith("pdf") ? toReturn : toReturn + ".pdf";
    }

    /**
     * to be implemented by subclass
     * @param stmt the new statement
     */
    protected void recordNewStatement(CmPdfStatement stmt) {
        // nothing to do
    }

    /**
     * to be implemented by subclass
     * @param path the path of the exported file
     */
    protected void recordExport(String path) {
        // nothing to do
    }

    /**
     * The view needs to be refreshed.<br>
     * Can be implemented by subclass
     */
    protected void refreshView() {
        // nothing to do
    }

    /**
     * Retrieve the status of work done since the call of {@link #doPostProcessing(Fetch)}
     * @return true, if {@link #doPostProcessing(Fetch)} was called sucessfully.
     */
    public boolean isWorkDone() {
        return workDone;
    }
}
