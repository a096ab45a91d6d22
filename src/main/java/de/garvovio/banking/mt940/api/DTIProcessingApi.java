/*
 * Imports DTAUS or MCV payment files as statement bookings: the base class streams file content
 * into the extractor from getExtractor, which calls back into this listener per logical file and
 * per item. Between startLogicalFile and endLogicalFile the items are collected in a list shared
 * with processBookings and, when no existing file is recorded, copied to a temporary DTAUS file.
 * Listener failures from I/O are stored through setException instead of thrown, while format
 * errors and warnings are rethrown. After import, convertFiles writes a converted copy next to
 * each target file.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.DTAUSWriter;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.format.dta.MCVConverter;
import de.garvovio.format.dta.McvExtractor;
import de.garvovio.io.Streams;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class DTIProcessingApi extends BaseDtaProcessing implements DTAUSExtractor.DTAUSListener {

    /**
     * Order type that selects the DTAUS extractor and the .CONVERTED_MCV conversion; any other
     * order type is handled as MCV.
     */
    public static final String DTI = "DTI";

    /**
     * Writer for the temporary copy of the current logical file; null when an existing file is
     * recorded or opening failed, so later callbacks skip writing.
     */
    private DTAUSWriter dtaw;

    /**
     * Items of the current logical file only; cleared at each startLogicalFile and read in order
     * by processBookings.
     */
    private final List<DTAUSItem> items = new ArrayList<DTAUSItem>();

    private final List<StatementBookingReportHandler> reportHandlers;

    /**
     * Builds the instance without bank, reporter or order type; it keeps only the report handlers
     * itself.
     */
    public DTIProcessingApi(BLLogger logger,
                            EncryptData encrypt,
                            DatabasePreferenceStore preferences,
                            List<StatementBookingReportHandler> reportHandlers) {
        super(logger, encrypt, preferences);
        this.reportHandlers = reportHandlers;
    }

    /**
     * Fixes the order type to DTI, so getExtractor returns a DTAUSExtractor.
     */
    public DTIProcessingApi(BankSettings bank,
                            CmReporter reporter,
                            BLLogger logger,
                            EncryptData encrypt,
                            DatabasePreferenceStore preferences,
                            List<StatementBookingReportHandler> reportHandlers) {
        super(bank, reporter, DTI, logger, encrypt, preferences);
        this.reportHandlers = reportHandlers;
    }

    /**
     * Accepts any order type; a value other than DTI selects MCV extraction and the .ORIGINAL
     * handling in convertFiles.
     */
    public DTIProcessingApi(BankSettings bank,
                            CmReporter reporter,
                            final String orderType,
                            BLLogger logger,
                            EncryptData encrypt,
                            DatabasePreferenceStore preferences,
                            List<StatementBookingReportHandler> reportHandlers) {
        super(bank, reporter, orderType, logger, encrypt, preferences);
        this.reportHandlers = reportHandlers;
    }

    @Override
    protected OutputStream getExtractor() {
        // Both extractors receive this object as listener, so the callbacks below are the same for
        // either format.
        if (DTI.equals(this.orderType)) {
            return new DTAUSExtractor(this);
        } else {
            return new McvExtractor(this);
        }
    }

    public void startLogicalFile(DTAUSLogicalFile logicalFile) {
        // Resetting first means a writer or items from the previous logical file never leak into
        // this one.
        this.dtaw = null;
        this.items.clear();
        if (this.existingFile == null) {
            try {
                // On failure dtaw stays null and the exception is only recorded, so items are
                // still collected and booked.
                this.dtaw = new DTAUSWriter(getTempOutputStream());
                this.dtaw.startLogicalFile(logicalFile);
            } catch (Exception e) {
                setException(e);
            }
        }
    }

    public void handleItem(DTAUSItem i) {
        this.items.add(i);
        if (this.dtaw != null) {
            try {
                // The item is already in the list, so a write failure loses only the temporary
                // copy, not the booking.
                this.dtaw.write(i);
            } catch (Exception io) {
                setException(io);
            }
        }
    }

    public void consumeError(InvalidFileException ife) throws InvalidFileException {
        // Rethrowing lets a format error propagate back to the extractor instead of being recorded
        // like I/O failures.
        throw ife;
    }

    public void handleWarning(InvalidFileException ife) throws InvalidFileException {
        // Warnings are treated like errors and propagate the same way.
        throw ife;
    }

    /**
     * Stores the failure in the inherited field; a later call overwrites an earlier one.
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public void endLogicalFile(DTAUSLogicalFile logicalFile) {
        if (this.dtaw != null) {
            try {
                // The logical file is closed before the writer, and both happen before booking so
                // the temporary copy is complete first.
                this.dtaw.closeLogicalFile();
                this.dtaw.close();
            } catch (Exception e) {
                setException(e);
            }
        }
        processLogicalFile(logicalFile);
    }

    @Override
    protected String getReferenceNumber(DTAUSLogicalFile logicalFile) {
        // A positive reference wins; otherwise the file number is used, e.g. reference 0 and file
        // number 7 give "7".
        long referenceNumber = logicalFile.getReference();
        if (referenceNumber > 0) {
            return String.valueOf(referenceNumber);
        }
        return String.valueOf(logicalFile.getFileNumber());
    }

    private BookingStatistics calculateStatistics(boolean isCreditFile, List<DTAUSItem> items) {
        BookingStatistics statistics = new BookingStatistics();
        for (DTAUSItem item : items) {
            // The amount is taken as an unscaled value with two decimals, e.g. 12345 becomes
            // 123.45.
            BigDecimal amount = BigDecimal.valueOf(item.getAmount(), 2);
            if (!isCreditFile) {
                // Debit files store negative amounts, so 12345 becomes -123.45.
                amount = amount.negate();
            }
            statistics.addBooking(amount);
        }
        return statistics;
    }

    @Override
    protected void processBookings(CmStatement s, DTAUSLogicalFile lf) {
        boolean isCreditFile = lf.isCredit();

        // Candidate parents are looked up by the statement's first reference; null disables parent
        // linking entirely.
        List<CmBooking> possibleParentBookings = CMProcessingDb.findParentBookings(s, s.getReference1(), this.preferences, this.logger);
        CmBooking parentBooking = null;
        List<CmBooking> parentBookings = null;

        BookingStatistics statistics = calculateStatistics(isCreditFile, this.items);

        // store statistics
        statistics.storeStatistics(s);

        if (possibleParentBookings != null) {
            // First tries one parent whose amount matches the statement total; only if none
            // matches is the per-item list created.
            parentBooking = CMProcessingDb.findParentBooking(possibleParentBookings, s.getTotalSum(), s.getCreationDate(), this.preferences);
            if (parentBooking == null) {
                parentBookings = new ArrayList<CmBooking>();
            }
        }

        int pos = 0;
        for (DTAUSItem item : this.items) {
            // Positions start at 1 and follow item order; they match existing bookings, so
            // re-importing updates rather than duplicates.
            pos++;

            CmBooking b = findBooking(s, null, pos);
            if (b == null) {
                b = new CmBooking();
                b.setPos(pos);
            }
            b.setCollective(false);
            b.setAccount(this.latestAccount);
            b.setStatement(s);
            // Every booking gets the statement's creation date, converted to a SQL date.
            b.setBookingDate(new Date(s.getCreationDate().getTime()));

            BigDecimal amount = BigDecimal.valueOf(item.getAmount(), 2);
            if (!isCreditFile) {
                amount = amount.negate();
            }
            b.setAmount(amount);
            b.setCurrency(EURO);

            b.setDebit(!isCreditFile);
            b.setLocalParty(StringUtils.getStringFromStringArray(item.getRecipient()));
            b.setLocalPartyBankCode(String.valueOf(item.getRecipientBankcode()));
            b.setLocalPartyAccountNumber(String.valueOf(item.getRecipientAccount()));
            b.setCounterParty(StringUtils.getStringFromStringArray(item.getCustomer()));
            b.setCounterPartyBankCode(String.valueOf(item.getOriginatorBankcode()));
            b.setCounterPartyAccountNumber(String.valueOf(item.getOriginatorAccount()));
            b.setPurpose(StringUtils.getStringFromStringArray(item.getPurpose(), "\n"));
            // The overview joins purpose lines with spaces and is cut to 140 characters, while the
            // full purpose keeps line breaks.
            b.setPurposeOverview(StringUtils.shorten(StringUtils.getStringFromStringArray(item.getPurpose(), " "), 140));
            if (parentBooking != null) {
                b.setParentBooking(parentBooking);
            } else if (parentBookings != null) {
                // Each item is matched by its own signed amount; the same parent can be added to
                // the list more than once.
                CmBooking parentBookingForSingle = CMProcessingDb.findParentBooking(possibleParentBookings, b.getAmount(), s.getCreationDate(), this.preferences);
                if (parentBookingForSingle != null) {
                    b.setParentBooking(parentBookingForSingle);
                    parentBookings.add(parentBookingForSingle);
                } else {
                    b.setParentBooking(null);
                }
            } else {
                b.setParentBooking(null);
            }
            // A booking without an id is new and inserted; one found by position is updated.
            if (b.getId() == null) {
                DB.save(b);    // insert
            } else {
                DB.update(b); // update
            }
        }

        if (parentBooking != null) {
            // Parents are marked collective only after all children are saved.
            parentBooking.setCollective(true);
            DB.update(parentBooking);
        } else if (parentBookings != null) {
            for (CmBooking booking : parentBookings) {
                booking.setCollective(true);
                DB.update(booking); // update
            }
        }

        // delete all bookings that have higher positions than the ones processed above
        deleteHigherPositionedBookings(s, null, pos);
    }

    @Override
    protected void convertFiles() {
        if (this.targetFileMap != null && this.targetFileMap.keySet().size() > 0) {
            final String fileExtension;
            if (DTI.equals(this.orderType)) {
                fileExtension = ".CONVERTED_MCV";
            } else {
                fileExtension = ".ORIGINAL";
            }
            for (File dtiFile : this.targetFileMap.keySet()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The copy lies beside the source, e.g. X.DTI with order type DTI becomes
                    // X.DTI.CONVERTED_MCV.
                    File mcvFile = new File(dtiFile.getParentFile(), dtiFile.getName() + fileExtension);
                    // The output is opened before the input, so if opening the input fails the
                    // finally block still closes the output.
                    out = this.encrypt.openOutputStream(mcvFile);
                    in = this.encrypt.openInputStream(dtiFile);
                    // 4: packed EBCDIC
                    MCVConverter converter = new MCVConverter(4, out);
                    // The DTAUS extractor feeds parsed content into the converter, which writes to
                    // out.
                    DTAUSExtractor e = new DTAUSExtractor(converter);
                    Streams.copy(in, e);
                    // For non-DTI order types the workspace record is repointed to the path with
                    // .ORIGINAL appended, matching the copy written above.
                    if (!DTI.equals(this.orderType)) {
                        WorkspaceFile file = this.targetFileMap.get(dtiFile).getFile();
                        String fileName = file.getPath();
                        file.setPath(fileName + ".ORIGINAL");
                        DB.update(file);
                    }
                } catch (Exception e) {
                    this.logger.logError("Exception while converting " + dtiFile.getAbsolutePath() + " to packed EBCDIC", e);
                } finally {
                    SystemUtils.close(in);
                    SystemUtils.close(out);
                }
            }
        }
    }

    @Override
    protected CmReporter getReporter(String orderType) {
        // The reporter runs in FETCH_DTI mode and shares this instance's report handlers.
        return new CmReporterApi(CmReporter.Mode.FETCH_DTI, orderType, this.logger, this.encrypt, preferences.getUser(), this.reportHandlers);
    }
}
