package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.ConverterFormat;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.FormatI;
import de.garvovio.format.csv.TooManyPaymentsException;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Basic handler for payment import converter handling
 *
 * @param <F> the format
 */
public abstract class PaymentConversionHandler2<F extends FormatI> {
    /** The file to check */
    protected final File file;
    /** The logger */
    protected final BLLogger logger;
    /** The xls sheet for the correct format */
    private int sheetIndex = -1;
    /** true for excel files */
    private boolean isExcelFile;
    /** if there is a `TooManyPaymentsException` */
    private TooManyPaymentsException tooManyPaymentsException;

    /**
     * Constructor
     *
     * @param ilogger the logger
     * @param ifile   the file to check
     */
    protected PaymentConversionHandler2(final BLLogger ilogger, final File ifile) {
        super();
        this.logger = ilogger;
        this.file = ifile;
    }

    /**
     * @return true, if the file can be imported
     */
    public final boolean canHandle() {
        try {
            // The Excel flag is stored here and steers getConverterFormat, so canHandle must be
            // called before it.
            this.isExcelFile = XLSUtil.isXLS(this.file);
            return this.isExcelFile || CSVConverterUtil.isCSVFile(this.file);
        } catch (final IOException ioe) {
            this.logger.logError("Failed to check, if payment import file can be converted!", ioe);
        }
        return false;
    }

    /**
     * @param user the user with the permission for the custom formats
     * @return the converter format, if found, null otherwise.
     */
    public final ConverterFormat getConverterFormat(final User user) {
        // Reset so a previous match's sheet index does not survive a failed search.
        this.sheetIndex = -1;
        // Check it with the custom formats
        for (final ConverterFormat vo : this.getFormats(user)) {
            try {
                final F importFormat = this.getFormat(vo);
                if (this.isExcelFile) {
                    // The whole converter format is handed over, not just its header flag; a
                    // negative result means no sheet fits.
                    this.sheetIndex = this.checkXls(importFormat, vo);
                    if (this.sheetIndex >= 0) {
                        return vo;
                    }
                } else {
                    if (this.checkCSVFile(importFormat, vo)) {
                        return vo;
                    }
                }
            } catch (final Throwable t) {
                this.logger.logWarning("Failed to check the converter format with ID " + vo.getId(), t);
            }
        }

        // Null signals no fitting format; the sheet index then stays -1.
        return null;
    }

    /**
     * @return the xlsSheetIndex
     */
    public final int getSheetIndex() {
        return this.sheetIndex;
    }

    /**
     * @return the isExcelFile
     */
    public final boolean isExcelFile() {
        return this.isExcelFile;
    }

    /**
     * @return the `TooManyPaymentsException` if it's thrown
     */
    public TooManyPaymentsException getTooManyPaymentsException() {
        return tooManyPaymentsException;
    }

    /**
     * @param tmpException the created `TooManyPaymentsException`
     */
    public void setTooManyPaymentsException(TooManyPaymentsException tmpException) {
        // The exception is only stored for later inspection; it is not thrown here.
        tooManyPaymentsException = tmpException;
    }

    /**
     * @return the default converter format object for imports, that is used to find the correct format
     */
    public abstract F getDefaultFormat();

    /**
     * @param cFormat the converter format
     * @return the converter format object for imports
     */
    protected abstract F getFormat(ConverterFormat cFormat);

    /**
     * @param importFormat the format
     * @param cFormat      the converter format
     * @return the sheet number, if the file is an xls and the import format fits
     */
    protected abstract int checkXls(final F importFormat, final ConverterFormat cFormat);

    /**
     * @param importFormat the format
     * @param cFormat      the converter format
     * @return <b>true</b> if it's the correct format
     */
    protected abstract boolean checkCSVFile(final F importFormat, final ConverterFormat cFormat);

    /**
     * @param user the user with the permission for the custom formats
     * @return the list of converter formats
     */
    protected abstract List<ConverterFormat> getFormats(User user);
}
