/*
 * Imports camt.054 notification files in the three schema versions 02, 04 and 08. It stores their
 * statements, pages and bookings in the database and can copy each stored file into a configured
 * export directory. doPostProcessing opens a transaction, binds the fetched item's bank and a new
 * reporter, and passes the fetched file to the inherited process method. processUnzipped parses an
 * XML stream and dispatches on the document version. Each version runs the same chain: the
 * processCamt054 method, processStatement, create or update of a statement or page, then a
 * bookings method that also marks collective parent bookings. These steps share per-run state in
 * fields (latestAccount, targetFile, originalFilename, bank, reporter), so one instance handles
 * one statement at a time, in file order.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.Processing;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt054.Camt05400104Booking;
import de.garvovio.format.camt054.Camt05400104Statement;
import de.garvovio.format.camt054.Camt05400108Booking;
import de.garvovio.format.camt054.Camt05400108Statement;
import de.garvovio.format.camt054.Camt054Booking;
import de.garvovio.format.camt054.Camt054Statement;
import de.garvovio.format.camt05x.Booking;
import de.garvovio.format.iso20022.camt05400102.Document;
import de.garvovio.format.iso20022.camt05400102.EntryDetails1;
import de.garvovio.format.iso20022.camt05400102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05400102.ReportEntry2;
import de.garvovio.format.iso20022.camt05400104.EntryDetails3;
import de.garvovio.format.iso20022.camt05400104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05400104.ReportEntry4;
import de.garvovio.format.iso20022.camt05400108.EntryDetails9;
import de.garvovio.format.iso20022.camt05400108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05400108.ReportEntry10;
import de.garvovio.iban.IbanUtil;
import de.garvovio.io.Streams;
import de.garvovio.task.Substitution;
import de.garvovio.util.BLLogger;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt054ProcessingApi extends Camt05XProcessing implements Processing {
    /**
     * Extension used for target file names and database file names; getDbFileNameWithoutPage
     * rebuilds names with it, and isC54OrXmlExtension matches the same text as a literal.
     */
    public static final String C54 = "C54";
    /**
     * Format label handed to every CmReporterApi built by getReporter.
     */
    public static final String FORMAT_NAME = "camt.054";

    /**
     * Used only by isSecondPage to compare creation times to the minute. SimpleDateFormat keeps
     * internal state while formatting, so two threads must not use this per-instance field at the
     * same time.
     */
    private final SimpleDateFormat yyyyMMddHHmmFormat = new SimpleDateFormat("yyyyMMddHHmm");

    /**
     * Passed unchanged to each reporter that getReporter creates.
     */
    private final List<StatementBookingReportHandler> reportHandlers;

    /**
     * Leaves bank and reporter unset; doPostProcessing fills them through initialize for each
     * fetched item, and processing must not start before that.
     */
    public Camt054ProcessingApi(final BLLogger logger, final EncryptData encrypt, final DatabasePreferenceStore preferences, final List<StatementBookingReportHandler> reportHandlers) {
        super(logger, encrypt, preferences);
        setNamePrefix(WorkspaceFileSystem.DTI_DIRECTORY.toString());
        this.reportHandlers = reportHandlers;
    }

    /**
     * Binds bank and reporter at once, so processUnzipped or the processCamt054 methods can be
     * driven directly without going through doPostProcessing.
     */
    public Camt054ProcessingApi(final BankSettings bank, final CmReporter reporter, final BLLogger logger, final EncryptData encrypt, final DatabasePreferenceStore preferences, final List<StatementBookingReportHandler> reportHandlers) {
        super(logger, encrypt, preferences);
        setNamePrefix(WorkspaceFileSystem.DTI_DIRECTORY.toString());
        initialize(bank, reporter);
        this.reportHandlers = reportHandlers;
    }

    /**
     * The account parent directory is the DTI directory plus the bank's unique key. mkdirs returns
     * false when the directory already exists; the result is ignored, so repeated calls are
     * harmless. Each doPostProcessing call replaces the bank and reporter of the previous item.
     */
    private void initialize(BankSettings bank, CmReporter reporter) {
        this.bank = bank;
        this.reporter = reporter;
        this.accountParentDir = new File(WorkspaceFileSystem.DTI_DIRECTORY, bank.getUniqueKey());
        this.accountParentDir.mkdirs();
    }

    protected CmReporter getReporter() {
        // A new reporter on every call, so each fetched item reports through its own instance in
        // FETCH_DTI mode.
        return new CmReporterApi(CmReporter.Mode.FETCH_DTI, FORMAT_NAME, this.logger, this.encrypt, this.preferences.getUser(), this.reportHandlers);
    }

    @Override
    public void doPostProcessing(final Fetch item) throws Exception {
        InputStream in = null;
        // All database writes for one fetched file run in this transaction. If process throws,
        // commit is skipped and the try-with-resources close ends the transaction without
        // committing it, so the file's database changes are kept all together or not at all.
        try (Transaction t = DB.beginTransaction()) {

            // Runs before the file is opened so the reporter and the account parent directory
            // belong to this item's bank while its statements are stored.
            initialize(item.getBank(), getReporter());
            Util.writeCMStatisticLog(logger);
            long startTime = System.currentTimeMillis();
            in = encrypt.openInputStream(WorkspaceFileSystem.getFile(item.getFile()));
            process(in);
            Util.writePerformanceLogStartTime(this.logger, this.getClass(), "doPostProcessing-process", startTime);
            startTime = System.currentTimeMillis();
            t.commit();
            Util.writePerformanceLogStartTime(this.logger, this.getClass(), "doPostProcessing-commit", startTime);
            Util.writeCMStatisticLog(logger);
        } finally {
            // Runs after the transaction has already been closed, on success and on failure alike.
            Util.closeStream(in);
        }
        // Only reached when processing and commit succeeded, and it runs outside the transaction;
        // the DELETE_OLD_ADVICES preference is passed on to decide about old advices.
        this.reporter.finishProcessing(this.preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES));
    }

    @Override
    public void processUnzipped(final String originalFilename, final InputStream in) throws Exception {
        // Stored first because setStatementData copies it into each statement created or updated
        // from this stream.
        this.originalFilename = originalFilename;
        EbicsElement e = getDocument(in);
        // The unqualified Document is the imported camt.054.001.02 class; the 04 and 08 classes
        // are spelled out in full because they share the simple name.
        if (e instanceof Document) {
            processCamt05400102(Camt054Statement.loadStatements((Document) e));
        } else if (e instanceof de.garvovio.format.iso20022.camt05400104.Document) {
            processCamt05400104(Camt05400104Statement.loadStatements((de.garvovio.format.iso20022.camt05400104.Document) e));
        } else if (e instanceof de.garvovio.format.iso20022.camt05400108.Document) {
            processCamt05400108(Camt05400108Statement.loadStatements((de.garvovio.format.iso20022.camt05400108.Document) e));
        } else {
            // Any other root ends the import with an IOException before a single statement of the
            // file is stored.
            throw new IOException("Unsupported Camt053 version");
        }
    }

    private EbicsElement getDocument(InputStream in) throws IOException, SAXException {
        // The parser is offered exactly the three document classes that processUnzipped dispatches
        // on; supporting another version needs a root here and a branch there.
        RootChoiceParser p = new RootChoiceParser();
        p.addPossibleRoot(Document.class);
        p.addPossibleRoot(de.garvovio.format.iso20022.camt05400104.Document.class);
        p.addPossibleRoot(de.garvovio.format.iso20022.camt05400108.Document.class);
        return EbicsHandler.parse(in, p);
    }

    @SuppressWarnings("Duplicates")
    public void processCamt05400102(final List<Camt054Statement> statements) throws Exception {
        long startTime = System.currentTimeMillis();
        int countStatements = statements.size();
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - loading of " + countStatements + " statements from file", startTime);

        startTime = System.currentTimeMillis();
        // With existingFile set, no temporary copies are written, and processStatement creates
        // neither account directory nor target file.
        if (existingFile != null) {
            for (Camt054Statement s : statements) {
                processStatement(s, countStatements);
            }
        } else {
            // One writer serves the whole file; each statement is written to its own temporary
            // output stream, and that stream is closed before processStatement handles the same
            // statement.
            Camt054Writer w = new Camt054Writer();
            for (Camt054Statement s : statements) {
                OutputStream out = null;
                try {
                    out = getTempOutputStream();
                    w.write(s, out);
                } finally {
                    // Closing in finally releases the stream even when write throws; that
                    // exception then propagates and this statement, and the ones after it, are not
                    // processed.
                    SystemUtils.close(out);
                }
                processStatement(s, countStatements);
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - processing of statements", startTime);
    }

    /**
     * Stores the statement depending on what already exists for its id:
     * - no statement: create a new statement
     * - statement with pages: create a new page if there is none with the page number and creation date,
     *   update the page if its content differs, otherwise report it as existing
     * - statement without pages: if page number or creation time differ, turn the statement into a page
     *   and add a new page; if the content differs, update the statement; otherwise report it as existing
     */
    private void processStatement(final Camt054Statement statement, int countStatements) throws IOException {

        // latestAccount is a field that createStatement also reads, so it must be set before any
        // of the create calls below.
        latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());

        if (this.existingFile == null) {
            // Without an existing file, the account directory and the target file path are fixed
            // before the lookup; every branch that stores data then writes to this path, and
            // createExportFile copies from it.
            createAccountDir(latestAccount);
            this.targetFile = new File(this.accountDir, getTargetFileName(statement, countStatements));
        }

        // The page number is removed from the name so all pages of one statement share one unique
        // id. uniqueIdOld is the same name with the account id part replaced by the former account
        // identifier, so statements stored under the older naming are still found.
        String uniqueId = getDbFileNameWithoutPage(statement.getPageNumber());
        String uniqueIdOld = getDbFileNameWithoutPageAndAccountId(statement.getPageNumber(), latestAccount);
        CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, uniqueIdOld);
        if (c == null) {
            // createTargetFile is only called in branches that store something; a statement
            // reported as existing leaves no new target file behind.
            if (this.existingFile == null) {
                createTargetFile();
            }
            c = createStatement(statement, uniqueId);
            createExportFile(c);
        } else if (c.isHasPages()) {
            // Pages are told apart by page number plus creation timestamp, so the same page number
            // sent again with another creation time becomes a new page.
            CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, statement.getPageNumber(), new Timestamp(statement.getCreationDate().getTime()));

            if (cmPage == null) {
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
                createExportFile(c);
            } else {
                // The hash of the current content is compared with the hash stored on the page;
                // when they match, nothing is written and the page is only reported as existing.
                if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updatePage(c, cmPage, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, cmPage);
                }
            }
        } else {
            // A statement stored without pages becomes a paged one when a page with another number
            // or creation minute arrives: createPageFromStatement converts the stored statement
            // before createPage adds the incoming one.
            if (isSecondPage(c, statement.getPageNumber(), statement.getCreationDate())) {
                CMProcessingDb.createPageFromStatement(c);
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
            } else {
                // Same page number and same creation minute: the content hash alone decides
                // between updating the statement and reporting it as existing.
                if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updateStatement(c, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, null);
                }
            }
        }

    }


    private void createPage(CmStatement s, Camt054Statement statement) {
        // The page is saved before its bookings are processed, so bookings refer to a persisted
        // page; markOtherAsOld runs last, after the new page and its bookings exist.
        CmPage p = CMProcessingDb.createPage(s);
        setPageData(p, statement);
        DB.save(p);
        processBookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
        setOldFlagForPages(s);
    }


    private void setPageData(CmPage p, Camt054Statement statement) {
        setFile(p);
        Date creationDate = statement.getCreationDate();
        // Creation date is written only when present, so an update without a date keeps the stored
        // value.
        if (creationDate != null) {
            p.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        p.setPageNumberAsInt(statement.getPageNumber());
        p.setReference1(statement.getMessageId());
        p.setReference2(statement.getReference());
        p.setCurrency(statement.getCurrency());
    }


    private void updatePage(CmStatement s, CmPage p, Camt054Statement statement) {
        // Page data and bookings are refreshed in place; unlike createPage, no pages are marked
        // old, because no page is added.
        setPageData(p, statement);
        DB.update(p);
        processBookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
    }


    private CmStatement createStatement(Camt054Statement statement, String uniqueId) {
        // Takes the account from latestAccount set in processStatement; the statement is saved
        // before processBookings so its bookings, which have no page, refer to a stored statement.
        CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT054, latestAccount);
        setStatementData(c, statement);
        DB.save(c);
        processBookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
        return c;
    }


    private void updateStatement(CmStatement c, Camt054Statement statement) {
        // Bookings are matched again by position against the updated statement; positions beyond
        // the new count are handed to deleteHigherPositionedBookings.
        setStatementData(c, statement);
        DB.update(c);
        processBookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
    }


    private void setStatementData(CmStatement c, Camt054Statement statement) {
        setFile(c);
        // Copies the name captured in processUnzipped, so all statements from one stream carry the
        // same original file name.
        c.setOriginalFilename(originalFilename);
        c.setReference1(statement.getMessageId());
        c.setReference2(statement.getReference());
        c.setPageNumberAsInt(statement.getPageNumber());
        c.setCurrency(statement.getCurrency());

        Date creationDate = statement.getCreationDate();
        if (creationDate != null) {
            c.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        c.setAdditionalInformation(statement.getAdditionalInfo());
    }

    /**
     * Builds the stored file name as formatted creation date, dot, message id, an optional
     * reference and page, then ".C54". Example: three statements, message id MSG1, reference R7,
     * page 2 give prefix + ".MSG1-R7_2.C54"; a single statement with page 0 gives prefix +
     * ".MSG1.C54". The whole name then goes through MT940Processing.transform.
     */
    private String getTargetFileName(Camt054Statement statement, int countStatements) {
        Date date = statement.getCreationDate();

        String prefix = YYMMDD.get().format(date);
        StringBuilder sb = new StringBuilder(".");
        sb.append(statement.getMessageId());
        // The reference is only added when the file holds several statements, so names of
        // statements sharing one message id stay distinct.
        if (countStatements > 1) {
            sb.append("-").append(statement.getReference());
        }
        int pageNumber = statement.getPageNumber();
        // Page 0 or negative adds no page suffix; getDbFileNameWithoutPage uses the same test
        // before it strips "_" plus the page number.
        if (pageNumber > 0) {
            sb.append("_").append(pageNumber);
        }
        sb.append(".").append(C54);
        String suffix = sb.toString();
        return MT940Processing.transform(prefix + suffix);
    }

    private BookingStatistics calculateStatistics(List<ReportEntry2> bookings) {
        // Walks entries, then entry details, then transactions, creating one booking per
        // transaction; this is the same nesting as the processing loop, so the statistics cover
        // exactly the bookings stored below.
        BookingStatistics statistics = new BookingStatistics();

        for (ReportEntry2 ntry : bookings) {
            for (EntryDetails1 details : ntry.getNtryDtlss()) {
                for (EntryTransaction2 transaction : details.getTxDtlss()) {
                    Camt054Booking booking = new Camt054Booking(ntry, details, transaction);
                    statistics.addBooking(booking.getAmount());
                }
            }
        }
        return statistics;
    }


    private void processBookings(CmStatement s, CmPage p, List<ReportEntry2> bookings) {
        long startTime = System.currentTimeMillis();
        long totalStartTime = startTime;
        // The trimmed reference1 is only used to look up possible parent bookings; the statement
        // itself keeps the full value.
        String reference = s.getReference1();
        // Cut the reference if it starts with an 11 char BIC:
        // the first 8 chars of the BIC identify the account owner and the
        // other 3 chars the branch -> cut reference
        if (reference != null && reference.length() > 19 && PaymentUtils.isBIC(reference.substring(0, 11))) {
            reference = reference.substring(11);
            // If the following 8 chars start with YYYYMMDD let's cut it
            Date date = CMProcessingDb.startsWithYYYYMMDD(reference);
            if (date != null) {
                reference = reference.substring(8);
            }
        }
        // A null result means there are no candidate parents, and neither the sum match nor the
        // per-booking match runs.
        List<CmBooking> possibleParentBookings = CMProcessingDb.findParentBookings(s, reference, preferences, logger);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - find possible parent bookings", startTime);
        startTime = System.currentTimeMillis();

        CmBooking parentBooking = null;
        List<CmBooking> parentBookings = null;

        // If there are possible parent bookings, check if the total of the statement match them
        BookingStatistics statistics = calculateStatistics(bookings);
        // Statistics are stored before s.getTotalSum() is read for the parent match below.
        storeStatistics(s, p, statistics);

        if (possibleParentBookings != null) {
            // First tries to match the whole statement's total against one candidate; on success
            // that parent is passed to every booking created in the loop.
            parentBooking = CMProcessingDb.findParentBooking(possibleParentBookings, s.getTotalSum(), s.getCreationDate(), preferences);
            if (parentBooking == null) {
                // If the sum of the statement doesn't match, collect parent bookings for the single bookings
                parentBookings = new ArrayList<>();
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - before loop", startTime);
        startTime = System.currentTimeMillis();

        int pos = 0;
        long bookingIime = 0;
        long parentBookingIime = 0;
        for (ReportEntry2 ntry : bookings) {
            for (EntryDetails1 details : ntry.getNtryDtlss()) {
                for (EntryTransaction2 transaction : details.getTxDtlss()) {
                    long startTime1 = System.currentTimeMillis();
                    Camt054Booking booking = new Camt054Booking(ntry, details, transaction);
                    // pos counts every transaction across all entries from 0; for three
                    // transactions it ends at 3 after using positions 0, 1 and 2.
                    CmBooking b = findOrCreateBooking(s, p, pos++, booking, parentBooking, false);
                    bookingIime += System.currentTimeMillis() - startTime1;

                    // If the sum of the statement doesn't match use the bookings
                    // to find a matching parent booking
                    if (parentBookings != null) {
                        long startIime2 = System.currentTimeMillis();
                        // Matched against the stored booking's amount, so several bookings can hit
                        // the same candidate; that parent is then added to the list more than
                        // once.
                        CmBooking parentBookingForSingle = CMProcessingDb.findParentBooking(possibleParentBookings, b.getAmount(), s.getCreationDate(), preferences);
                        if (parentBookingForSingle != null) {
                            parentBookings.add(parentBookingForSingle);
                        }
                        parentBookingIime += System.currentTimeMillis() - startIime2;
                    }
                    // Charges of the transaction are recorded against the booking that was just
                    // stored.
                    createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
                }
            }
        }
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - booking part", bookingIime);
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - parent part", parentBookingIime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - total loop", startTime);
        startTime = System.currentTimeMillis();
        if (parentBooking != null) {
            // The booking should be parent booking
            parentBooking.setCollective(true);
            DB.update(parentBooking);
        } else if (parentBookings != null) {
            // There are several parent bookings that were found for the single
            // bookings, set all of them to collective
            for (CmBooking booking : parentBookings) {
                // A parent that appears several times in the list is set and updated again each
                // time; the result is the same flag.
                booking.setCollective(true);
                DB.update(booking);
            }
        }

        // Receives the number of bookings just processed; for a statement that shrank from 5 to 3
        // transactions it is given 3.
        deleteHigherPositionedBookings(s, p, pos);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - after loop", startTime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings (total)", totalStartTime);
    }

    @SuppressWarnings("Duplicates")
    public void processCamt05400104(final List<Camt05400104Statement> statements) throws Exception {
        // The 04 path mirrors the 02 path step for step; only the generated schema types, writer
        // and booking wrapper differ.
        long startTime = System.currentTimeMillis();
        int countStatements = statements.size();
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - loading of " + countStatements + " statements from file", startTime);

        startTime = System.currentTimeMillis();
        if (existingFile != null) {
            for (Camt05400104Statement s : statements) {
                processStatement(s, countStatements);
            }
        } else {
            // As with version 02, each statement is written to its temporary stream and that
            // stream is closed before the statement is processed.
            Camt05400104Writer w = new Camt05400104Writer();
            for (Camt05400104Statement s : statements) {
                OutputStream out = null;
                try {
                    out = getTempOutputStream();
                    w.write(s, out);
                } finally {
                    SystemUtils.close(out);
                }
                processStatement(s, countStatements);
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - processing of statements", startTime);
    }

    /**
     * Stores the statement depending on what already exists for its id:
     * - no statement: create a new statement
     * - statement with pages: create a new page if there is none with the page number and creation date,
     *   update the page if its content differs, otherwise report it as existing
     * - statement without pages: if page number or creation time differ, turn the statement into a page
     *   and add a new page; if the content differs, update the statement; otherwise report it as existing
     */
    private void processStatement(final Camt05400104Statement statement, int countStatements) throws IOException {

        // Sets the shared latestAccount that createStatement for version 04 reads.
        latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());

        if (this.existingFile == null) {
            createAccountDir(latestAccount);
            this.targetFile = new File(this.accountDir, getTargetFileName(statement, countStatements));
        }

        // Page-independent id and its old-naming variant let pages sent in separate files meet in
        // one CmStatement.
        String uniqueId = getDbFileNameWithoutPage(statement.getPageNumber());
        String uniqueIdOld = getDbFileNameWithoutPageAndAccountId(statement.getPageNumber(), latestAccount);
        CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, uniqueIdOld);
        if (c == null) {
            if (this.existingFile == null) {
                createTargetFile();
            }
            c = createStatement(statement, uniqueId);
            createExportFile(c);
        } else if (c.isHasPages()) {
            // Page lookup key is number plus creation timestamp, exactly as in the 02 path.
            CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, statement.getPageNumber(), new Timestamp(statement.getCreationDate().getTime()));

            if (cmPage == null) {
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
                createExportFile(c);
            } else {
                if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updatePage(c, cmPage, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, cmPage);
                }
            }
        } else {
            // Converts an unpaged statement when a page with another number or creation minute
            // arrives.
            if (isSecondPage(c, statement.getPageNumber(), statement.getCreationDate())) {
                CMProcessingDb.createPageFromStatement(c);
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
            } else {
                // Equal hashes leave the version 04 statement untouched apart from the
                // existing-statement report.
                if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updateStatement(c, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, null);
                }
            }
        }

    }


    private void createPage(CmStatement s, Camt05400104Statement statement) {
        // Save, bookings, report, then mark other pages old: the same order as the 02 path.
        CmPage p = CMProcessingDb.createPage(s);
        setPageData(p, statement);
        DB.save(p);
        processCamt05400104Bookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
        setOldFlagForPages(s);
    }


    private void setPageData(CmPage p, Camt05400104Statement statement) {
        setFile(p);
        Date creationDate = statement.getCreationDate();
        if (creationDate != null) {
            p.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        p.setPageNumberAsInt(statement.getPageNumber());
        p.setReference1(statement.getMessageId());
        p.setReference2(statement.getReference());
        p.setCurrency(statement.getCurrency());
    }


    private void updatePage(CmStatement s, CmPage p, Camt05400104Statement statement) {
        setPageData(p, statement);
        DB.update(p);
        // Reprocesses version 04 bookings by position, so changed transactions update the existing
        // bookings in place.
        processCamt05400104Bookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
    }


    private CmStatement createStatement(Camt05400104Statement statement, String uniqueId) {
        // The statement type stays CAMT054 for every schema version.
        CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT054, latestAccount);
        setStatementData(c, statement);
        DB.save(c);
        processCamt05400104Bookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
        return c;
    }


    private void updateStatement(CmStatement c, Camt05400104Statement statement) {
        setStatementData(c, statement);
        DB.update(c);
        processCamt05400104Bookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
    }


    private void setStatementData(CmStatement c, Camt05400104Statement statement) {
        setFile(c);
        c.setOriginalFilename(originalFilename);
        c.setReference1(statement.getMessageId());
        c.setReference2(statement.getReference());
        c.setPageNumberAsInt(statement.getPageNumber());
        c.setCurrency(statement.getCurrency());

        Date creationDate = statement.getCreationDate();
        if (creationDate != null) {
            c.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        c.setAdditionalInformation(statement.getAdditionalInfo());
    }

    /**
     * Name rules are the same as for version 02, so a statement gets the same file name whatever
     * schema version it was sent in.
     */
    private String getTargetFileName(Camt05400104Statement statement, int countStatements) {
        Date date = statement.getCreationDate();

        String prefix = YYMMDD.get().format(date);
        StringBuilder sb = new StringBuilder(".");
        sb.append(statement.getMessageId());
        if (countStatements > 1) {
            sb.append("-").append(statement.getReference());
        }
        int pageNumber = statement.getPageNumber();
        if (pageNumber > 0) {
            sb.append("_").append(pageNumber);
        }
        sb.append(".").append(C54);
        String suffix = sb.toString();
        return MT940Processing.transform(prefix + suffix);
    }

    /**
     * Sums one amount per version 04 transaction through the entry, details and transaction
     * levels.
     */
    private BookingStatistics calculateStatisticsForCamt05400104(List<ReportEntry4> bookings) {
        BookingStatistics statistics = new BookingStatistics();

        for (ReportEntry4 ntry : bookings) {
            for (EntryDetails3 details : ntry.getNtryDtlss()) {
                for (EntryTransaction4 transaction : details.getTxDtlss()) {
                    Camt05400104Booking booking = new Camt05400104Booking(ntry, details, transaction);
                    statistics.addBooking(booking.getAmount());
                }
            }
        }
        return statistics;
    }


    private void processCamt05400104Bookings(CmStatement s, CmPage p, List<ReportEntry4> bookings) {
        long startTime = System.currentTimeMillis();
        long totalStartTime = startTime;
        String reference = s.getReference1();
        // Cut the reference if it starts with an 11 char BIC:
        // the first 8 chars of the BIC identify the account owner and the
        // other 3 chars the branch -> cut reference
        if (reference != null && reference.length() > 19 && PaymentUtils.isBIC(reference.substring(0, 11))) {
            reference = reference.substring(11);
            // If the following 8 chars start with YYYYMMDD let's cut it
            Date date = CMProcessingDb.startsWithYYYYMMDD(reference);
            if (date != null) {
                reference = reference.substring(8);
            }
        }
        List<CmBooking> possibleParentBookings = CMProcessingDb.findParentBookings(s, reference, preferences, logger);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - find possible parent bookings", startTime);
        startTime = System.currentTimeMillis();

        CmBooking parentBooking = null;
        List<CmBooking> parentBookings = null;

        // If there are possible parent bookings, check if the total of the statement match them
        BookingStatistics statistics = calculateStatisticsForCamt05400104(bookings);
        storeStatistics(s, p, statistics);

        if (possibleParentBookings != null) {
            // Whole-statement total first; a miss switches to the per-booking list.
            parentBooking = CMProcessingDb.findParentBooking(possibleParentBookings, s.getTotalSum(), s.getCreationDate(), preferences);
            if (parentBooking == null) {
                // If the sum of the statement doesn't match, collect parent bookings for the single bookings
                parentBookings = new ArrayList<>();
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - before loop", startTime);
        startTime = System.currentTimeMillis();

        int pos = 0;
        long bookingIime = 0;
        long parentBookingIime = 0;
        for (ReportEntry4 ntry : bookings) {
            for (EntryDetails3 details : ntry.getNtryDtlss()) {
                for (EntryTransaction4 transaction : details.getTxDtlss()) {
                    long startTime1 = System.currentTimeMillis();
                    Camt05400104Booking booking = new Camt05400104Booking(ntry, details, transaction);
                    // Positions start at 0 for each statement or page and are not tied to entry
                    // boundaries.
                    CmBooking b = findOrCreateBooking(s, p, pos++, booking, parentBooking, false);
                    bookingIime += System.currentTimeMillis() - startTime1;

                    // If the sum of the statement doesn't match use the bookings
                    // to find a matching parent booking
                    if (parentBookings != null) {
                        long startIime2 = System.currentTimeMillis();
                        // Each booking amount is checked against the candidates; hits are
                        // collected to be flagged after the loop.
                        CmBooking parentBookingForSingle = CMProcessingDb.findParentBooking(possibleParentBookings, b.getAmount(), s.getCreationDate(), preferences);
                        if (parentBookingForSingle != null) {
                            parentBookings.add(parentBookingForSingle);
                        }
                        parentBookingIime += System.currentTimeMillis() - startIime2;
                    }
                    createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
                }
            }
        }
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - booking part", bookingIime);
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - parent part", parentBookingIime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - total loop", startTime);
        startTime = System.currentTimeMillis();
        if (parentBooking != null) {
            // The booking should be parent booking
            parentBooking.setCollective(true);
            DB.update(parentBooking);
        } else if (parentBookings != null) {
            // There are several parent bookings that were found for the single
            // bookings, set all of them to collective
            for (CmBooking booking : parentBookings) {
                booking.setCollective(true);
                DB.update(booking);
            }
        }

        // The final position count limits which bookings remain for this statement or page.
        deleteHigherPositionedBookings(s, p, pos);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - after loop", startTime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings (total)", totalStartTime);
    }

    @SuppressWarnings("Duplicates")
    public void processCamt05400108(final List<Camt05400108Statement> statements) throws Exception {
        // Version 08 entry point; the flow matches the 02 and 04 entry points.
        long startTime = System.currentTimeMillis();
        int countStatements = statements.size();
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - loading of " + countStatements + " statements from file", startTime);

        startTime = System.currentTimeMillis();
        if (existingFile != null) {
            for (Camt05400108Statement s : statements) {
                processStatement(s, countStatements);
            }
        } else {
            // Writer for version 08; writing and closing precede processStatement for each
            // statement.
            Camt05400108Writer w = new Camt05400108Writer();
            for (Camt05400108Statement s : statements) {
                OutputStream out = null;
                try {
                    out = getTempOutputStream();
                    w.write(s, out);
                } finally {
                    SystemUtils.close(out);
                }
                processStatement(s, countStatements);
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processUnzipped - processing of statements", startTime);
    }

    /**
     * Stores the statement depending on what already exists for its id:
     * - no statement: create a new statement
     * - statement with pages: create a new page if there is none with the page number and creation date,
     *   update the page if its content differs, otherwise report it as existing
     * - statement without pages: if page number or creation time differ, turn the statement into a page
     *   and add a new page; if the content differs, update the statement; otherwise report it as existing
     */
    private void processStatement(final Camt05400108Statement statement, int countStatements) throws IOException {
        // Sets the shared latestAccount before the id lookup and before any create call.
        latestAccount = findOrCreateAccount(statement.getAccountIdentifier(), statement.getCurrency());

        if (this.existingFile == null) {
            createAccountDir(latestAccount);
            this.targetFile = new File(this.accountDir, getTargetFileName(statement, countStatements));
        }

        String uniqueId = getDbFileNameWithoutPage(statement.getPageNumber());
        String uniqueIdOld = getDbFileNameWithoutPageAndAccountId(statement.getPageNumber(), latestAccount);
        CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, uniqueIdOld);
        if (c == null) {
            if (this.existingFile == null) {
                createTargetFile();
            }
            c = createStatement(statement, uniqueId);
            createExportFile(c);
        } else if (c.isHasPages()) {
            // Looks up the page by number and exact creation timestamp within the paged statement.
            CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, statement.getPageNumber(), new Timestamp(statement.getCreationDate().getTime()));

            if (cmPage == null) {
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
                createExportFile(c);
            } else {
                if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updatePage(c, cmPage, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, cmPage);
                }
            }
        } else {
            // A differing page number or creation minute turns the stored statement into a paged
            // one.
            if (isSecondPage(c, statement.getPageNumber(), statement.getCreationDate())) {
                CMProcessingDb.createPageFromStatement(c);
                if (this.existingFile == null) {
                    createTargetFile();
                }
                createPage(c, statement);
            } else {
                if (hasDifferentContent(getMD5Hash(), c.getMd5Hash())) {
                    if (this.existingFile == null) {
                        createTargetFile();
                    }
                    updateStatement(c, statement);
                    createExportFile(c);
                } else {
                    reporter.existingStatement(c, null);
                }
            }
        }

    }


    private void createPage(CmStatement s, Camt05400108Statement statement) {
        // New page for a version 08 statement: saved first, bookings second, other pages flagged
        // old last.
        CmPage p = CMProcessingDb.createPage(s);
        setPageData(p, statement);
        DB.save(p);
        processCamt05400108Bookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
        setOldFlagForPages(s);
    }


    private void setPageData(CmPage p, Camt05400108Statement statement) {
        setFile(p);
        Date creationDate = statement.getCreationDate();
        if (creationDate != null) {
            p.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        p.setPageNumberAsInt(statement.getPageNumber());
        p.setReference1(statement.getMessageId());
        p.setReference2(statement.getReference());
        p.setCurrency(statement.getCurrency());
    }


    private void updatePage(CmStatement s, CmPage p, Camt05400108Statement statement) {
        setPageData(p, statement);
        DB.update(p);
        processCamt05400108Bookings(s, p, statement.getStatement().getNtrys());
        reporter.newStatement(s, p);
    }


    private CmStatement createStatement(Camt05400108Statement statement, String uniqueId) {
        // Creates a CAMT054 statement for latestAccount, saved before its version 08 bookings are
        // stored.
        CmStatement c = CMProcessingDb.createStatement(uniqueId, CmStatement.Type.CAMT054, latestAccount);
        setStatementData(c, statement);
        DB.save(c);
        processCamt05400108Bookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
        return c;
    }


    private void updateStatement(CmStatement c, Camt05400108Statement statement) {
        setStatementData(c, statement);
        DB.update(c);
        processCamt05400108Bookings(c, null, statement.getStatement().getNtrys());
        reporter.newStatement(c, null);
    }


    private void setStatementData(CmStatement c, Camt05400108Statement statement) {
        setFile(c);
        c.setOriginalFilename(originalFilename);
        c.setReference1(statement.getMessageId());
        c.setReference2(statement.getReference());
        c.setPageNumberAsInt(statement.getPageNumber());
        c.setCurrency(statement.getCurrency());

        Date creationDate = statement.getCreationDate();
        if (creationDate != null) {
            c.setCreationDate(new Timestamp(creationDate.getTime()));
        }
        c.setAdditionalInformation(statement.getAdditionalInfo());
    }

    /**
     * Same naming rules as the other versions, so the target file name does not depend on the
     * schema version.
     */
    private String getTargetFileName(Camt05400108Statement statement, int countStatements) {
        Date date = statement.getCreationDate();

        String prefix = YYMMDD.get().format(date);
        StringBuilder sb = new StringBuilder(".");
        sb.append(statement.getMessageId());
        if (countStatements > 1) {
            sb.append("-").append(statement.getReference());
        }
        int pageNumber = statement.getPageNumber();
        if (pageNumber > 0) {
            sb.append("_").append(pageNumber);
        }
        sb.append(".").append(C54);
        String suffix = sb.toString();
        return MT940Processing.transform(prefix + suffix);
    }

    /**
     * One amount per version 08 transaction, using the same nesting as
     * processCamt05400108Bookings.
     */
    private BookingStatistics calculateStatisticsForCamt05400108(List<ReportEntry10> bookings) {
        BookingStatistics statistics = new BookingStatistics();

        for (ReportEntry10 ntry : bookings) {
            for (EntryDetails9 details : ntry.getNtryDtlss()) {
                for (EntryTransaction10 transaction : details.getTxDtlss()) {
                    Camt05400108Booking booking = new Camt05400108Booking(ntry, details, transaction);
                    statistics.addBooking(booking.getAmount());
                }
            }
        }
        return statistics;
    }


    private void processCamt05400108Bookings(CmStatement s, CmPage p, List<ReportEntry10> bookings) {
        long startTime = System.currentTimeMillis();
        long totalStartTime = startTime;
        String reference = s.getReference1();
        // Cut the reference if it starts with an 11 char BIC:
        // the first 8 chars of the BIC identify the account owner and the
        // other 3 chars the branch -> cut reference
        if (reference != null && reference.length() > 19 && PaymentUtils.isBIC(reference.substring(0, 11))) {
            reference = reference.substring(11);
            // If the following 8 chars start with YYYYMMDD let's cut it
            Date date = CMProcessingDb.startsWithYYYYMMDD(reference);
            if (date != null) {
                reference = reference.substring(8);
            }
        }
        List<CmBooking> possibleParentBookings = CMProcessingDb.findParentBookings(s, reference, preferences, logger);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - find possible parent bookings", startTime);
        startTime = System.currentTimeMillis();

        CmBooking parentBooking = null;
        List<CmBooking> parentBookings = null;

        // If there are possible parent bookings, check if the total of the statement match them
        BookingStatistics statistics = calculateStatisticsForCamt05400108(bookings);
        storeStatistics(s, p, statistics);

        if (possibleParentBookings != null) {
            // When the total matches a candidate, every booking in the loop gets that parent.
            parentBooking = CMProcessingDb.findParentBooking(possibleParentBookings, s.getTotalSum(), s.getCreationDate(), preferences);
            if (parentBooking == null) {
                // If the sum of the statement doesn't match, collect parent bookings for the single bookings
                parentBookings = new ArrayList<>();
            }
        }
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - before loop", startTime);
        startTime = System.currentTimeMillis();

        int pos = 0;
        long bookingIime = 0;
        long parentBookingIime = 0;
        for (ReportEntry10 ntry : bookings) {
            for (EntryDetails9 details : ntry.getNtryDtlss()) {
                for (EntryTransaction10 transaction : details.getTxDtlss()) {
                    long startTime1 = System.currentTimeMillis();
                    Camt05400108Booking booking = new Camt05400108Booking(ntry, details, transaction);
                    // findOrCreateBooking receives the running position and the whole-statement
                    // parent, which is null when no total matched.
                    CmBooking b = findOrCreateBooking(s, p, pos++, booking, parentBooking, false);
                    bookingIime += System.currentTimeMillis() - startTime1;

                    // If the sum of the statement doesn't match use the bookings
                    // to find a matching parent booking
                    if (parentBookings != null) {
                        long startTime2 = System.currentTimeMillis();
                        // Per-booking parent search runs only when the total found no match.
                        CmBooking parentBookingForSingle = CMProcessingDb.findParentBooking(possibleParentBookings, b.getAmount(), s.getCreationDate(), preferences);
                        if (parentBookingForSingle != null) {
                            parentBookings.add(parentBookingForSingle);
                        }
                        parentBookingIime += System.currentTimeMillis() - startTime2;
                    }
                    createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
                }
            }
        }
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - booking part", bookingIime);
        Util.writePerformanceLogTotalTime(this.logger, this.getClass(), "processBookings - loop - parent part", parentBookingIime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - total loop", startTime);
        startTime = System.currentTimeMillis();
        // Exactly one of the two flagging branches runs, or neither when no candidate list came
        // back.
        if (parentBooking != null) {
            // The booking should be parent booking
            parentBooking.setCollective(true);
            DB.update(parentBooking);
        } else if (parentBookings != null) {
            // There are several parent bookings that were found for the single
            // bookings, set all of them to collective
            for (CmBooking booking : parentBookings) {
                booking.setCollective(true);
                DB.update(booking);
            }
        }

        // pos equals the number of version 08 transactions stored for this statement or page.
        deleteHigherPositionedBookings(s, p, pos);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings - after loop", startTime);
        Util.writePerformanceLogStartTime(this.logger, this.getClass(), "processBookings (total)", totalStartTime);
    }


    @Override
    protected void processBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parent, boolean collective) {
        // Passes everything, collective flag included, to the inherited setBookingData without
        // changes.
        setBookingData(b, s, page, booking, parent, collective);
    }


    @Override
    protected java.sql.Date getBookingDateFromStatement(CmStatement statement) {
        // Always null for this processor, so callers get no booking date taken from the statement.
        return null;
    }

    private void createExportFile(final CmStatement stmt) throws IOException {
        // Reads the export template from the CM application preferences on every call; a null
        // value turns export off.
        final String exportDirectory = new DatabasePreferenceStore(Preference.ApplicationId.CM, null).getString(CmPreferenceConstants.C54_EXPORT_DIRECTORY);
        if (exportDirectory != null) {
            File exportFile = getExportFileName(stmt, exportDirectory);
            // A template that ends in .C54 or .xml names the file itself, and only its parent
            // directories are created; otherwise the result is a directory and the statement's
            // original file name is placed inside it.
            if (isC54OrXmlExtension(exportFile)) {
                exportFile.getParentFile().mkdirs();
            } else {
                exportFile.mkdirs();
                final File exportDir = exportFile;
                exportFile = new File(exportDir, stmt.getOriginalFilename());
                // Compares canonical paths, so an original file name such as "../x.xml" that
                // resolves outside the export directory is refused with an IOException.
                if (!exportFile.getCanonicalFile().toPath().startsWith(exportDir.getCanonicalFile().toPath())) {
                    throw new IOException("Invalid file name: " + stmt.getOriginalFilename());
                }
            }
            // An existing file is never overwritten; a numbered name is chosen instead.
            exportFile = uniqueFilename(exportFile);
            try (final FileOutputStream fos = new FileOutputStream(exportFile);
                    final InputStream fin = encrypt.openInputStream(targetFile)) {
                Streams.copy(fin, fos);
            }
        }
    }

    private File getExportFileName(final CmStatement stmt, final String exportDirectory) {
        // Fills the placeholders BANK, ACCOUNT, IBAN, CURRENCY and FILENAME from the statement's
        // account and original file name, with the creation date given to Substitution; bank,
        // account and IBAN values pass through MT940Processing.transform first.
        Substitution s = new Substitution(stmt.getCreationDate());
        s.addPlaceHolder("BANK", MT940Processing.transform(stmt.getAccount().getBank().getDisplayName()));
        s.addPlaceHolder("ACCOUNT", MT940Processing.transform(Account.getDefaultDisplayName(stmt.getAccount())));
        s.addPlaceHolder("IBAN", MT940Processing.transform(IbanUtil.formatIBAN(stmt.getAccount().getIban())));
        s.addPlaceHolder("CURRENCY", stmt.getAccount().getCurrency());
        s.addPlaceHolder("FILENAME", fileNameOf(stmt.getOriginalFilename()));
        return new File(s.substitute(exportDirectory));
    }

    // Returns the last path segment of the given name
    private static String fileNameOf(final String name) {
        // Null stays null. Backslashes become slashes, then the text after the last slash is kept;
        // without any slash lastIndexOf returns -1, so the whole name is kept. Example:
        // "in\\sub\\f.xml" gives "f.xml", and ".." or "." give an empty string.
        if (name == null) {
            return null;
        }
        final String normalized = name.replace('\\', '/');
        final String last = normalized.substring(normalized.lastIndexOf('/') + 1);
        return "..".equals(last) || ".".equals(last) ? "" : last;
    }

    private boolean isC54OrXmlExtension(final File file) {
        if (file == null) {
            return false;
        }
        // Without a dot, lastDot is -1 and the whole path is compared, so a path that is exactly
        // "xml" also counts. The comparison ignores case, so ".c54" and ".XML" match.
        final int lastDot = file.getPath().lastIndexOf('.');
        final String suffix = file.getPath().substring(lastDot + 1);
        return "C54".equalsIgnoreCase(suffix) || "xml".equalsIgnoreCase(suffix);
    }

    // Appends _001, _002, ... before the extension until the file doesn't exist yet
    public static File uniqueFilename(File file) {
        // The dot only marks an extension when it follows the last separator. Example: "out/s.C54"
        // existing gives "out/s_001.C54", then "out/s_002.C54"; "out.d/file" has no extension and
        // gives "out.d/file_001". From 1000 on the number is four digits wide.
        if (file == null) {
            return null;
        }
        final int k = file.getPath().lastIndexOf('.');
        final int j = Math.max(file.getPath().lastIndexOf('/'), file.getPath().lastIndexOf('\\'));
        String start = k > j ? file.getPath().substring(0, k) : file.getPath();
        String extension = k > j ? file.getPath().substring(k) : "";
        int index = 0;
        while (file.exists()) {
            String newPath = String.format("%s_%03d%s", start, ++index, extension);
            file = new File(newPath);
        }
        return file;
    }


    private boolean isSecondPage(CmStatement c, int pageNumber, Date creationDate) {
        // A stored statement without a page number never counts as a second page.
        if (c.getPageNumber() == null) {
            return false;
        }
        if (pageNumber != c.getPageNumberAsInt()) {
            return true;
        }
        // Both times are cut to the minute, so creation times differing only in seconds count as
        // the same page.
        String timeStamp = yyyyMMddHHmmFormat.format(creationDate);
        String timeStampDb = yyyyMMddHHmmFormat.format(c.getCreationDate());
        return !timeStamp.equals(timeStampDb);
    }


    private void setOldFlagForPages(CmStatement s) {
        // Takes only the statement; which pages count as old is decided by CmPage.markOtherAsOld.
        CmPage.markOtherAsOld(s);
    }


    private String getDbFileNameWithoutPage(int pageNumber) {
        // The name must contain "_" plus the page number; everything from its last occurrence on
        // is replaced by ".C54". Example: page 3 turns "a_3.C54" into "a.C54", and page 1 turns
        // "a_1b_1.C54" into "a_1b.C54".
        String dbFileName = getDbFileName();
        if (pageNumber > 0) {
            int index = dbFileName.lastIndexOf("_" + pageNumber);
            dbFileName = dbFileName.substring(0, index) + "." + C54;
        }
        return dbFileName;
    }

    // Replaces the account id (and IBAN) in the file name with the former account identifier
    private String getDbFileNameWithoutPageAndAccountId(int pageNumber, Account account) {
        // The current name part is the account id, followed by "_" and the IBAN when one is set.
        // Example: id 42 without IBAN replaces the last "42" with the transformed former
        // identifier; if that part isn't found, the name is returned unchanged and both lookup ids
        // in processStatement are the same.
        String dbFileName = getDbFileNameWithoutPage(pageNumber);
        String newName = String.valueOf(account.getId());
        if (account.getIban() != null && !account.getIban().isEmpty()) {
            newName += "_" + account.getIban();
        }
        String oldName = MT940Processing.transform(this.accountIdentifier);

        int index = dbFileName.lastIndexOf(newName);
        if (index != -1) {
            dbFileName = dbFileName.substring(0, index) + oldName + dbFileName.substring(index + newName.length());
        }
        return dbFileName;
    }
}
