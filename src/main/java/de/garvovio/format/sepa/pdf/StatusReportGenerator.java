/*
 * Renders parsed SEPA status reports, given as lists of RejectedSEPAOrder, into a PDF BLDocument
 * as headlines, text lines and tables. It also provides a command-line entry point that converts a
 * report file, or every entry of a zip archive, into PDF. addToDocument walks each order, then its
 * logical files, then their payments. Reason codes from the rendered rows are gathered into one
 * shared set, which is printed as a legend table and then cleared. The order list, the
 * locale-bound Messages bundle and two print flags are instance state, and setRejectedOrders lets
 * main reuse one generator for each zip entry. getPageSize must be asked before the document is
 * created, because addToDocument only switches the page size from the second order on.
 */
package de.garvovio.format.sepa.pdf;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.format.sepa.RejectedSEPALogicalFile;
import de.garvovio.format.sepa.RejectedSEPAOrder;
import de.garvovio.format.sepa.RejectedSEPAPayment;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.format.sepa.StatusCode;
import de.garvovio.format.sepa.StatusCode.StatusCodeContext;
import de.garvovio.format.sepa.StatusCode.StatusCodeLevel;
import de.garvovio.format.sepa.StatusReason;
import de.garvovio.format.sepa.StatusTransactionInfo;
import de.garvovio.iban.IbanUtil;
import de.garvovio.io.NoCloseInputStream;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLDocument.PageLayout;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each addToDocument call renders whatever rejectedOrders, printOnlyRejected and printSalaries
 * hold at that moment, so the setters must run before it to have any effect on the output.
 */
public class StatusReportGenerator {
    /**
     * Order-type strings that getReportType maps to report types; CRZ, CDZ and CIZ also make main
     * read its input as a zip archive instead of a single report file.
     */
    private static final String CRJ = "CRJ";
    private static final String CRZ = "CRZ";
    private static final String CDR = "CDR";
    private static final String CDZ = "CDZ";
    private static final String CIR = "CIR";
    private static final String CIZ = "CIZ";
    private static final String CUZ = "CUZ";
    /**
     * Compared against the order's own type in getStatusCodeContext, not against the report type,
     * so it selects the SCT_INST context whatever report type is passed.
     */
    private static final String CIP = "CIP";
    private static final String AXS = "AXS";
    private static final String RTZ = "RTZ";
    private static final String VPZ = "VPZ";

    /**
     * Used as headline spacing, as space before and after every table, and as the vertical gap
     * after the order data block.
     */
    private static final float SPACING = 20f;

    /**
     * Not final because main swaps in the orders of each further zip entry. addToDocument reads
     * its size without a null check, while getPageSize accepts null and falls back to A4.
     */
    private List<RejectedSEPAOrder> rejectedOrders;
    private final Locale locale;
    /**
     * Built once from the constructor locale; every headline, label and MessageFormat pattern in
     * this class is looked up here by key.
     */
    private final Messages messages;

    /**
     * Chooses titles, headline texts, column sets and status-code context. VOP switches to a
     * two-column payment layout, order-level overview tables and no amount columns.
     */
    public enum ReportType {
        CREDIT, DEBIT, INST, FOREIGN, VOP, URGP, RELAY
    }

    /**
     * When true, the non-VOP path prints only the RJCT entries of each logical file's status-code
     * map; payments without an individual status code are printed regardless.
     */
    private boolean printOnlyRejected = false;
    /**
     * When false, addRejectedPayment leaves the amount cell blank for every payment that
     * SEPAUtil.isSalaryPayment classifies by category and purpose code.
     */
    private boolean printSalaries = true;
    public void setPrintOnlyRejected(boolean printOnlyRejected) {
        this.printOnlyRejected = printOnlyRejected;
    }
    public void setPrintSalaries(boolean printSalaries) {
        this.printSalaries = printSalaries;
    }

    /**
     * The list is stored as given and read only when rendering; the locale drives Messages, amount
     * and count formatting, and status-code descriptions.
     */
    public StatusReportGenerator(List<RejectedSEPAOrder> rejectedOrders, Locale locale) {
        this.rejectedOrders = rejectedOrders;
        this.locale = locale;
        this.messages = new Messages(locale);
    }

    public void setRejectedOrders(List<RejectedSEPAOrder> list) {
        rejectedOrders = list;
    }

    /**
     * Example: CDR or CDZ map to DEBIT, CIR or CIZ to INST, CRJ or CRZ to CREDIT. Any other
     * string, including null and CIP, gives null; addToDocument then matches no report type and
     * uses the credit title and credit texts.
     */
    public static ReportType getReportType(String reportOrderType) {
        if ((CDZ.equals(reportOrderType))
                || (CDR.equals(reportOrderType))) {
            return ReportType.DEBIT;
        } else if (CIZ.equals(reportOrderType)
                || CIR.equals(reportOrderType)) {
            return ReportType.INST;
        } else if (CUZ.equals(reportOrderType)) {
            return ReportType.URGP;
        } else if (CRJ.equals(reportOrderType)
                || (CRZ.equals(reportOrderType))) {
            return ReportType.CREDIT;
        } else if (AXS.equals(reportOrderType)) {
            return ReportType.FOREIGN;
        } else if (RTZ.equals(reportOrderType)) {
            return ReportType.RELAY;
        } else if (VPZ.equals(reportOrderType)) {
            return ReportType.VOP;
        } else {
            return null;
        }
    }

    /**
     * Example: order type CIP with report CREDIT gives SCT_INST, order type null with report INST
     * gives SCT_INST, and order type null with report DEBIT gives SEPA.
     */
    private StatusCodeContext getStatusCodeContext(String orderType, ReportType externalReportType) {
        return (CIP.equals(orderType) || ReportType.INST.equals(externalReportType))
                ? StatusCodeContext.SCT_INST : StatusCodeContext.SEPA;
    }

    /**
     * Orders are rendered in list order into an already opened document whose page size fits the
     * first order (see getPageSize). Only later orders call setPageSize and newPage. An order
     * without logical files gets a short layout. An order with logical files gets overviews,
     * payment tables, logical-file tables and reason-code legends.
     */
    public void addToDocument(ReportType externalReportType, String bankname, BLDocument doc)
            throws PDFException {
        // Read throughout, because VOP reports show merged order-level tables without amounts
        // instead of per-file sections.
        boolean isVopReport = ReportType.VOP.equals(externalReportType);

        int countRejectedOrders = rejectedOrders.size();
        for (int i = 0; i < countRejectedOrders; i++) {
            RejectedSEPAOrder rejectedOrder = rejectedOrders.get(i);
            List<RejectedSEPALogicalFile> logicalFiles = rejectedOrder.getRejectedLogicalFiles();
            int countLogicalFiles = logicalFiles == null ? 0 : logicalFiles.size();
            if (i > 0) {
                // The size is set before newPage so that the new page already uses it: landscape
                // when the order has logical files, for the wide payment tables, and portrait
                // otherwise.
                doc.setPageSize(countLogicalFiles > 0 ? PageLayout.A4_LANDSCAPE : PageLayout.A4);
                doc.newPage();
            }
            doc.addHeadline(getTitle(rejectedOrder, externalReportType, bankname),
                    BLFont.FONT_BIG_BOLD,
                    Alignment.ALIGN_CENTER,
                    SPACING);
            BLFont descriptionFont = BLFont.FONT_NORMAL;
            String groupStatusCode = rejectedOrder.getStatusCode();
            // Short form: with no logical files there are no payment tables, so the state
            // description, order data, any group-level rejection reasons and the creation info
            // complete this order before the loop continues.
            if (countLogicalFiles == 0) {
                doc.addTextln(getOrderStateDescription(rejectedOrder, externalReportType),
                        descriptionFont);
                BLTable<?> orderDataTable = getOrderDataTable(rejectedOrder, bankname);
                doc.addTable(orderDataTable);
                addReasonCodeTable(doc, rejectedOrder.getStatusReasons(), groupStatusCode, isVopReport);
                doc.addTextln(getReportCreationInfo(rejectedOrder.getReportCreationDate(), bankname),
                        descriptionFont);
                continue; // process next report
            }
            // VOP reports use their own introductory texts; both second texts are formatted with
            // date, time and bank name, in that order.
            String bundleKey = isVopReport ? "StatusReport.description.vopInfo1" : "StatusReport.description.reportCreationInfo1";
            doc.addTextln(messages.getString(bundleKey), descriptionFont);

            BLTable<?> orderDataTable = getOrderDataTable(rejectedOrder, bankname);
            doc.addTable(orderDataTable);
            bundleKey = isVopReport ? "StatusReport.description.vopInfo2" : "StatusReport.description.reportCreationInfo2";
            doc.addTextln(MessageFormat.format(messages.getString(bundleKey),
                    DateFormat.getDateInstance().format(rejectedOrder.getReportCreationDate()),
                    DateFormat.getTimeInstance().format(rejectedOrder.getReportCreationDate()),
                    bankname),
                    descriptionFont);
            doc.addVSpace(SPACING);
            /*
             * Print the content of the logical files
             */
            boolean hasRejectionCodesOnGroupLevel = addReasonCodeTable(doc, rejectedOrder.getStatusReasons(), groupStatusCode, isVopReport);
            if (countLogicalFiles > 0) {
                // Files are split so that those with payments are printed first and those without
                // at the end. Each file with payments also gets the status code shared by all of
                // its payments, or null, which serves below as a fallback headline code.
                List<RejectedSEPALogicalFile> logicalFilesWithPayments = new ArrayList<>();
                List<RejectedSEPALogicalFile> logicalFilesWithoutPayments = new ArrayList<>();
                for (RejectedSEPALogicalFile logicalFile : logicalFiles) {
                    List<RejectedSEPAPayment> payments = logicalFile.getRejectedPayments();
                    if (payments == null || payments.size() <= 0) {
                        logicalFilesWithoutPayments.add(logicalFile);
                    } else {
                        logicalFile.setUniqueTransactionStatusCode(getUniqueTransactionStatusCode(payments));
                        logicalFilesWithPayments.add(logicalFile);
                    }
                }
                // Shared by every table of this order. getStatusReasonInfo adds each code it
                // renders, and each legend print clears the set, so a legend lists the codes
                // gathered since the previous one.
                Set<String> allRejectionCodes = new HashSet<>();
                // Logical file with payments printed first
                if (logicalFilesWithPayments.size() > 0) {
                    StatusCodeContext statusCodeContext = getStatusCodeContext(rejectedOrder.getOrderType(), externalReportType);
                    for (RejectedSEPALogicalFile logicalFile : logicalFilesWithPayments) {
                        // Non-VOP path for each file: a count-per-status overview when the file
                        // has transaction infos, then one payments table for each status code in
                        // the file's status-code map.
                        if (logicalFile.getStatusCodePaymentsMap().size() > 0
                                && !isVopReport) {
                            if (logicalFile.getStatusTransactionInfos().size() > 0) {
                                printStatusTransactionInfoTable(doc,
                                        logicalFile,
                                        statusCodeContext,
                                        externalReportType);
                            }
                            for (Entry<String, List<RejectedSEPAPayment>> entry : logicalFile.getStatusCodePaymentsMap().entrySet()) {
                                String statusCode = entry.getKey();
                                if (printOnlyRejected && !"RJCT".equals(statusCode)) {
                                    continue;
                                }
                                printPaymentsTable(doc, externalReportType, hasRejectionCodesOnGroupLevel, allRejectionCodes, logicalFile,
                                        statusCode, entry.getValue(), rejectedOrder);
                                // The legend is printed right after the table and the set is
                                // cleared, so the next legend lists only the codes of the next
                                // table.
                                if (!hasRejectionCodesOnGroupLevel && allRejectionCodes.size() > 0) {
                                    printRejectionCodeTable(doc, allRejectionCodes, isVopReport);
                                    allRejectionCodes.clear();
                                }
                            }
                        }
                        // Payments without their own status code are listed under the file status,
                        // or else under the status shared by all payments. If both are null, the
                        // table gets the rejected headline and a reason column. Their codes stay
                        // in the set until the next legend is printed.
                        List<RejectedSEPAPayment> payments = logicalFile.getRejectedPaymentsWithoutIndividualStatusCode();
                        if (payments.size() > 0) {
                            String statusCode = logicalFile.getStatusCode();
                            if (statusCode == null) {
                                statusCode = logicalFile.getUniqueTransactionStatusCode();
                            }
                            printPaymentsTable(doc, externalReportType, hasRejectionCodesOnGroupLevel, allRejectionCodes, logicalFile,
                                    statusCode, payments, rejectedOrder);
                        }
                    }
                    // VOP path: one overview for the whole order, then the payments of all logical
                    // files merged per status code. The RCVC entry gets no table.
                    if (isVopReport) {
                        if (hasStatusTransactionInfos(logicalFilesWithPayments)) {
                            printStatusTransactionInfoTable(doc,
                                    logicalFilesWithPayments,
                                    statusCodeContext,
                                    externalReportType, rejectedOrder);
                        }

                        for (Entry<String, List<RejectedSEPAPayment>> entry: getStatusCodePaymentsMap(logicalFiles).entrySet()) {
                            String statusCode = entry.getKey();
                            if (!statusCode.equals("RCVC")) {
                                printPaymentsTable(doc, externalReportType, hasRejectionCodesOnGroupLevel, allRejectionCodes, null,
                                        statusCode, entry.getValue(), rejectedOrder);
                                if (!hasRejectionCodesOnGroupLevel && allRejectionCodes.size() > 0) {
                                    printRejectionCodeTable(doc, allRejectionCodes, isVopReport);
                                    allRejectionCodes.clear();
                                }
                            }
                        }
                    }
                } else if (isVopReport) {
                    StatusCodeContext statusCodeContext = getStatusCodeContext(rejectedOrder.getOrderType(), externalReportType);
                    if (hasStatusTransactionInfos(logicalFiles)) {
                        printStatusTransactionInfoTable(doc,
                                logicalFiles,
                                statusCodeContext,
                                externalReportType, rejectedOrder);
                    }
                }

                // Logical files without payments will be shown at the end
                if (logicalFilesWithoutPayments.size() > 0) {
                    // With group-level reasons, all payment-less files share one table without a
                    // reason column. Otherwise, outside VOP, each file gets a headline with its
                    // own status and a table with a reason column. VOP without group-level reasons
                    // prints nothing for these files.
                    if (hasRejectionCodesOnGroupLevel) {
                        String s = getLogicalFileTableHeadline(hasRejectionCodesOnGroupLevel);
                        doc.addHeadline(s, BLFont.FONT_NORMAL, Alignment.ALIGN_CENTER, SPACING);
                        // The column count comes from the same flag and report type that
                        // addRejectedLogicalFile uses, so each file fills exactly one row; for
                        // example, non-VOP with group reasons gives three columns and three cells
                        // per file.
                        BLTable<?> t = createLogicalFileTable(hasRejectionCodesOnGroupLevel, externalReportType);
                        for (RejectedSEPALogicalFile logicalFile : logicalFilesWithoutPayments) {
                            addRejectedLogicalFile(t, logicalFile, allRejectionCodes, hasRejectionCodesOnGroupLevel, externalReportType);
                        }
                        if (t != null) {
                            doc.addTable(t);
                        }
                    } else if (!isVopReport) {
                        for (RejectedSEPALogicalFile logicalFile : logicalFilesWithoutPayments) {
                            String s = getLogicalFileTableHeadline(logicalFile, externalReportType);
                            doc.addHeadline(s, BLFont.FONT_NORMAL, Alignment.ALIGN_CENTER, SPACING);
                            BLTable<?> t = createLogicalFileTable(false, externalReportType);
                            addRejectedLogicalFile(t, logicalFile, allRejectionCodes, externalReportType);
                            doc.addTable(t);
                        }
                    }
                }

                // Prints codes gathered since the last legend, for example from per-file tables of
                // payment-less files or from payments without an individual status code.
                if (!hasRejectionCodesOnGroupLevel && allRejectionCodes.size() > 0) {
                    printRejectionCodeTable(doc, allRejectionCodes, isVopReport);
                }
            }
        }
    }

    /**
     * Merges the status-code maps of all files, keeping the first-seen key order. Example: file A
     * {ACCP:[p1], RJCT:[p2]} and file B {RJCT:[p3]} give {ACCP:[p1], RJCT:[p2, p3]}. Each key gets
     * a fresh list, so the files' own lists are never modified.
     */
    private Map<String, List<RejectedSEPAPayment>> getStatusCodePaymentsMap(List<RejectedSEPALogicalFile> logicalFiles) {
        Map<String, List<RejectedSEPAPayment>> toReturn = new LinkedHashMap<>();
        for (RejectedSEPALogicalFile logicalFile : logicalFiles) {
            for (String statusCode : logicalFile.getStatusCodePaymentsMap().keySet()) {
                List<RejectedSEPAPayment> payments = toReturn.getOrDefault(statusCode, new ArrayList<>());
                payments.addAll(logicalFile.getStatusCodePaymentsMap().get(statusCode));
                toReturn.put(statusCode, payments);
            }
        }
        return toReturn;
    }

    /**
     * True as soon as one file has a transaction info entry; an empty list gives false.
     */
    private boolean hasStatusTransactionInfos(List<RejectedSEPALogicalFile> logicalFilesWithPayments) {
        for (RejectedSEPALogicalFile logicalFile : logicalFilesWithPayments) {
            if (logicalFile.getStatusTransactionInfos().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The headline names the logical file id. This overload is called only on the non-VOP path,
     * where passing exactly one file lets the sum column be filled.
     */
    private void printStatusTransactionInfoTable(BLDocument doc,
            RejectedSEPALogicalFile logicalFile,
            StatusCodeContext statusCodeContext,
            ReportType externalReportType)
            throws PDFException {
        doc.addHeadline(MessageFormat.format(messages.getString("StatusReport.logicalFile.stateOverview"),
                logicalFile.getLogicalFileId()),
                BLFont.FONT_NORMAL,
                Alignment.ALIGN_CENTER,
                SPACING);
        BLTable<?> rejectedTable = getStatusTransactionInfoTable(logicalFile, statusCodeContext, externalReportType);
        if (rejectedTable != null) {
            doc.addTable(rejectedTable);
        }
    }
    /**
     * Order-level overview for VOP; rejectedOrder must be non-null, because the VOP rows read both
     * the group infos and the legal info from it.
     */
    private void printStatusTransactionInfoTable(BLDocument doc,
            List<RejectedSEPALogicalFile> logicalFiles,
            StatusCodeContext statusCodeContext,
            ReportType externalReportType, RejectedSEPAOrder rejectedOrder)
            throws PDFException {
        doc.addHeadline(messages.getString("StatusReport.vop.stateOverview"),
                BLFont.FONT_NORMAL,
                Alignment.ALIGN_CENTER,
                SPACING);
        BLTable<?> rejectedTable = getStatusTransactionInfoTable(logicalFiles, statusCodeContext, externalReportType, rejectedOrder);
        if (rejectedTable != null) {
            doc.addTable(rejectedTable);
        }
    }

    /**
     * The legend rows follow the iteration order of the HashSet, so their order is not sorted or
     * stable.
     */
    private void printRejectionCodeTable(BLDocument doc, Set<String> allRejectionCodes, boolean isVopReport)
            throws PDFException {
        doc.addHeadline(messages.getString("GeneralTexts.descriptionReasonCodes"), BLFont.FONT_NORMAL, Alignment.ALIGN_CENTER, SPACING);
        BLTable<?> rejectedTable = getRejectionCodeTable(allRejectionCodes, isVopReport);
        if (rejectedTable != null) {
            doc.addTable(rejectedTable);
        }
    }


    /**
     * logicalFile is null for the merged VOP tables. The headline then has no file id, and
     * getStatusReasons cannot fall back to file or order reasons.
     */
    private void printPaymentsTable(BLDocument doc,
            ReportType reportType,
            boolean hasRejectionCodesOnGroupLevel,
            Set<String> allRejectionCodes,
            RejectedSEPALogicalFile logicalFile,
            String statusCode,
            List<RejectedSEPAPayment> payments,
            RejectedSEPAOrder rejectedOrder)
            throws PDFException {
        String logicalFileId = logicalFile != null ? logicalFile.getLogicalFileId() : null;
        String headline =
                getHeadline(reportType,
                        hasRejectionCodesOnGroupLevel, logicalFileId, statusCode, payments);
        doc.addHeadline(headline, BLFont.FONT_NORMAL, Alignment.ALIGN_CENTER, SPACING);
        // A null statusCode counts as rejected and keeps the reason column.
        BLTable<?> t = createPaymentTable(reportType, !hasRejectionCodesOnGroupLevel && hasReasons(statusCode), "RVMC".equals(statusCode));
        // VOP only: a row is skipped when recipient, account and, if shown, the reason text
        // concatenate to an already seen key; two payments to the same name and account with
        // identical reasons give one row. Building the key already adds their codes to
        // allRejectionCodes.
        Set<String> addedRecipients = new HashSet<>();
        boolean hasReasons = hasReasons(statusCode);
        for (RejectedSEPAPayment rejectedPayment : payments) {
            if (ReportType.VOP.equals(reportType)) {
                if (!addedRecipients.add(rejectedPayment.getPayment().getRecipient() + getRecipientAccount(rejectedPayment.getPayment())
                        + (hasReasons
                                ? getStatusReasonInfo(getStatusReasons(rejectedPayment, logicalFile, rejectedOrder), allRejectionCodes)
                                          : ""))) {
                    continue;
                }

            }
            addRejectedPayment(t, rejectedPayment, logicalFile, rejectedOrder, allRejectionCodes, hasReasons, reportType);
        }
        if (t != null) {
            doc.addTable(t);
        }
    }

    /**
     * Fallback chain: the payment's reasons are used when any has a code. Otherwise the logical
     * file's reasons are used, if the payment status equals the file status. Failing that, the
     * order's reasons are used if the status also equals the order status. Example: a payment RJCT
     * without coded reasons in a file RJCT without coded reasons, under an order RJCT, shows the
     * order's reasons. If no condition holds, the payment's own list is returned as is.
     */
    private List<StatusReason> getStatusReasons(RejectedSEPAPayment payment, RejectedSEPALogicalFile logicalFile, RejectedSEPAOrder rejectedOrder) {
        List<StatusReason> statusReasons = payment.getStatusReasons();
        if (!hasAnyReasons(statusReasons)) {
            if (payment.getStatusCode() != null && logicalFile != null && payment.getStatusCode().equals(logicalFile.getStatusCode())) {
                statusReasons = logicalFile.getStatusReasons();
                if (!hasAnyReasons(statusReasons)) {
                    if (payment.getStatusCode().equals(rejectedOrder.getStatusCode())) {
                        statusReasons = rejectedOrder.getStatusReasons();
                    }
                }
            }
        }
        return statusReasons;
    }
    /**
     * A list holding only reasons without a code, or with empty codes, counts as having none,
     * which makes getStatusReasons try the next level.
     */
    private boolean hasAnyReasons(List<StatusReason> statusReasons) {
        if (statusReasons == null || statusReasons.size() == 0) {
            return false;
        }
        for (StatusReason statusReason : statusReasons) {
            if (statusReason.getStatusReasonCode() != null && statusReason.getStatusReasonCode().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The originator suffix, " (text)", is added only when all non-blank originator names agree
     * and all non-blank originator IBANs agree; otherwise the suffix stays empty. A null or RJCT
     * code selects the rejected-payment texts, and any other code selects the state texts.
     */
    private String getHeadline(ReportType reportType, boolean hasRejectionCodesOnGroupLevel, String logicalFileId, String statusCode,
            List<RejectedSEPAPayment> payments) {
        String headline = "";
        String origName = getUniqueOriginatorName(payments);
        String origIBAN = getUniqueOriginatorIBAN(payments);
        if (origName != null && origIBAN != null) {
            String message;
            if (ReportType.DEBIT.equals(reportType)) {
                message = messages.getString("StatusReport.logicalFile.originatorInfo.debit");
            } else {
                message = messages.getString("StatusReport.logicalFile.originatorInfo.credit");
            }
            headline = " (" + MessageFormat.format(message, origName, origIBAN) + ")";
        }

        if (statusCode == null || "RJCT".equals(statusCode)) { // Separate list of rejected payments
            headline = getRejectedPaymentTableHeadline(reportType, logicalFileId, hasRejectionCodesOnGroupLevel, headline);
        } else {
            headline = getPaymentTableHeadline(reportType, logicalFileId, statusCode, headline);
        }
        return headline;
    }

    /**
     * Blank names are skipped. Names A, blank, A give A; A, B give null; all blank gives null.
     */
    private String getUniqueOriginatorName(List<RejectedSEPAPayment> payments) {
        String toReturn = null;
        for (RejectedSEPAPayment payment : payments) {
            String s = payment.getPayment().getOriginator();
            if (s == null || s.trim().length() <= 0) {
                continue;
            }
            if (toReturn != null) {
                if (!toReturn.equals(s)) {
                    return null;
                }
            } else {
                toReturn = s;
            }
        }
        return toReturn;
    }
    /**
     * Same rule as for names: blank IBANs are skipped, and differing IBANs or all blank give null.
     */
    private String getUniqueOriginatorIBAN(List<RejectedSEPAPayment> payments) {
        String toReturn = null;
        for (RejectedSEPAPayment payment : payments) {
            String s = payment.getPayment().getOriginatorIban();
            if (s == null || s.trim().length() <= 0) {
                continue;
            }
            if (toReturn != null) {
                if (!toReturn.equals(s)) {
                    return null;
                }
            } else {
                toReturn = s;
            }
        }
        return toReturn;
    }

    /**
     * Any payment with a null or blank code makes the result null, as does a mismatch; an empty
     * list also gives null. The first code is stored trimmed, and later codes are compared
     * untrimmed. Example: ACCP, ACCP gives ACCP; ACCP, RJCT gives null.
     */
    private String getUniqueTransactionStatusCode(List<RejectedSEPAPayment> payments) {
        String uniqueTransactionStatusCode = null;
        for (RejectedSEPAPayment payment : payments) {
            String transactionStatusCode = payment.getStatusCode();
            if (transactionStatusCode == null || !(transactionStatusCode.trim().length() > 0)) {
                return null; // if one of the payments has no transaction status code, don't show a unique transaction status code
            }
            if (uniqueTransactionStatusCode != null) {
                if (!uniqueTransactionStatusCode.equals(transactionStatusCode)) {
                    return null;
                }
            } else {
                uniqueTransactionStatusCode = transactionStatusCode.trim();
            }
        }
        return uniqueTransactionStatusCode;
    }

    /**
     * Each title pattern takes the order number, or an empty string, and then the bank name. The
     * VOP pattern takes the original order type text first. A null report type falls through to
     * the credit title.
     */
    private String getTitle(RejectedSEPAOrder rejectedOrder, ReportType externalReportType, String bankname) {
        String orderInfo = getOrderInfo(rejectedOrder);
        if (ReportType.DEBIT.equals(externalReportType)) {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.debitOrder"),
                    orderInfo,
                    bankname);
        } else if (ReportType.INST.equals(externalReportType)) {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.instantPaymentOrder"),
                    orderInfo,
                    bankname);
        } else if (ReportType.URGP.equals(externalReportType)) {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.urgentPaymentOrder"),
                    orderInfo,
                    bankname);
        } else if (ReportType.FOREIGN.equals(externalReportType)) {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.foreignPaymentOrder"),
                    orderInfo,
                    bankname);
        } else if (ReportType.RELAY.equals(externalReportType)) {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.relayPaymentOrder"),
                    orderInfo,
                    bankname);
        } else if (ReportType.VOP.equals(externalReportType)) {
            String orderType = getOriginalOrderType(rejectedOrder);
            return MessageFormat.format(
                    messages.getString("StatusReport.title.vopOrder"),
                    orderType, orderInfo,
                    bankname);
        } else {
            return MessageFormat.format(
                    messages.getString("StatusReport.title.creditOrder"),
                    orderInfo,
                    bankname);
        }
    }

    /**
     * CIV, or the BTF form BTFTranslator gives for CIV, counts as an instant payment order; every
     * other value, including null, counts as a credit order.
     */
    private String getOriginalOrderType(RejectedSEPAOrder rejectedOrder) {
        String orderType;
        if (rejectedOrder.getOrderType() != null && (rejectedOrder.getOrderType().equals("CIV") || rejectedOrder.getOrderType().equals(BTFTranslator.getBTFFromSendOrderType("CIV")))) {
            orderType = messages.getString("GeneralTexts.instantPaymentOrder");
        } else {
            orderType = messages.getString("GeneralTexts.creditOrder");
        }
        return orderType;
    }
    /**
     * A missing order number becomes an empty string, so titles never show the literal text null.
     */
    private String getOrderInfo(RejectedSEPAOrder rejectedOrder) {
        String orderNumber = rejectedOrder.getOrderNumber();
        if (orderNumber == null) {
            return "";
        } else {
            return orderNumber;
        }
    }

    /**
     * The pattern gets the group status code and its long group-level description in the context
     * from getStatusCodeContext, for example SCT_INST for INST reports.
     */
    private String getOrderStateDescription(RejectedSEPAOrder rejectedOrder, ReportType externalReportType) {
        String groupStatusCode = rejectedOrder.getStatusCode();
        String orderType = rejectedOrder.getOrderType();
        StatusCodeContext statusCodeContext = getStatusCodeContext(orderType, externalReportType);
        StatusCodeLevel statusCodelevel = StatusCodeLevel.Group;
        return MessageFormat.format(
                messages.getString("StatusReport.description.orderState"),
                groupStatusCode,
                StatusCode.getLongDescription(
                        groupStatusCode,
                        statusCodeContext,
                        statusCodelevel,
                        locale));
    }

    /**
     * Two-column label/value table with a 1:3 width ratio and no borders. Rows for order type,
     * order number, count and total amount are left out when the value is missing.
     */
    private BLTable<?> getOrderDataTable(RejectedSEPAOrder rejectedOrder, String bankname) throws PDFException {
        String orderType = rejectedOrder.getOrderType();
        String orderNumber = rejectedOrder.getOrderNumber();

        BLTable<?> t = PDFCreator.getInstance().createTable(2);
        t.setWidths(new int[] { 1, 3 });
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setPadding(3f);
        t.setBorder(BLBorder.NO_BORDER);

        t.setHorizontalAlignment(Alignment.ALIGN_LEFT);
        t.addCell(messages.getString("GeneralTexts.bank"));
        t.addCell(bankname);
        if (orderType != null) {
            t.addCell(messages.getString("GeneralTexts.orderType"));
            t.addCell(orderType);
        }
        if (orderNumber != null) {
            t.addCell(messages.getString("GeneralTexts.orderNumber"));
            t.addCell(orderNumber);
        }
        t.addCell(messages.getString("GeneralTexts.messageId"));
        t.addCell(rejectedOrder.getOriginalMessageId());
        // A count of zero or less is left out rather than printed as 0.
        if (rejectedOrder.getCountTransactions() > 0) {
            t.addCell(messages.getString("GeneralTexts.countPayments"));
            t.addCell(String.valueOf(rejectedOrder.getCountTransactions()));
        }

        if (rejectedOrder.getTotalAmount() != null) {
            t.addCell(messages.getString("GeneralTexts.totalAmount"));
            t.addCell(PaymentUtils.formatAmount(
                    rejectedOrder.getTotalAmount(),
                    rejectedOrder.getCurrency(),
                    locale));
        }

        return t;
    }

    /**
     * The pattern receives the date as argument 0, the time as argument 1 and the bank name as
     * argument 2.
     */
    private String getReportCreationInfo(Date creationDate, String bankname) {
        return MessageFormat.format(
                messages.getString("StatusReport.description.reportCreationInfo"),
                DateFormat.getDateInstance().format(creationDate),
                DateFormat.getTimeInstance().format(creationDate),
                bankname);
    }

    /**
     * Columns: collective reference and count, plus total amount outside VOP, plus a reason column
     * unless rejected on group level. Example: non-VOP without group rejection gives 4 columns,
     * and VOP with group rejection gives 2.
     */
    private BLTable<?> createLogicalFileTable(boolean isRejectedOnGroupLevel, ReportType externalReportType) throws PDFException {
        int columns = ReportType.VOP.equals(externalReportType) ? 2 : 3;
        columns = isRejectedOnGroupLevel ? columns : columns + 1;
        BLTable<?> t = PDFCreator.getInstance().createTable(columns);
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setWidth(96f);
        // Relative widths are set only when the reason column exists, giving it the widest share;
        // the group-level variant keeps default widths.
        if (!isRejectedOnGroupLevel) {
            if(columns == 3) {
                t.setWidths(new int[] { 20, 20, 40 });
            } else {
                t.setWidths(new int[] { 20, 20, 20, 40 });
            }
        }
        t.setPadding(3f);
        t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
        t.addCell(messages.getString("GeneralTexts.collectiveReference"));
        t.addCell(messages.getString("GeneralTexts.countPayments"));
        if (!ReportType.VOP.equals(externalReportType)) {
            t.addCell(messages.getString("GeneralTexts.totalAmount"));
        }
        if (!isRejectedOnGroupLevel) {
            t.addCell(messages.getString("GeneralTexts.reasonCodes"));
        }
        // The header row repeats on every page the table spans.
        t.setHeaderRows(1);
        return t;
    }

    /**
     * Unlike getStatusCodeContext, the context here depends only on the report type being INST,
     * not on the order type.
     */
    private String getLogicalFileTableHeadline(RejectedSEPALogicalFile logicalFile, ReportType externalReportType) {
        String logicalFileStatusCode = logicalFile.getStatusCode();
        StatusCodeContext context = (ReportType.INST.equals(externalReportType)) ? StatusCodeContext.SCT_INST : StatusCodeContext.SEPA;
        String messageKey;
        if (ReportType.DEBIT.equals(externalReportType)) {
            messageKey = messages.getString("StatusReport.description.collectiveDebitState");
        } else {
            messageKey = messages.getString("StatusReport.description.collectiveTransferState");
        }

        return MessageFormat.format(
                messageKey,
                logicalFileStatusCode,
                StatusCode.getLongDescription(logicalFileStatusCode,
                        context,
                        StatusCodeLevel.LogicalFile,
                        locale));
    }

    /**
     * The headline text differs only by whether the files are listed as part of a group-level
     * rejection or as rejected files.
     */
    private String getLogicalFileTableHeadline(boolean isRejectedOnGroupLevel) {
        if (isRejectedOnGroupLevel) {
            return messages.getString("StatusReport.order.containsLogicalFiles");
        } else {
            return messages.getString("StatusReport.order.rejectedLogicalFiles");
        }
    }

    /**
     * Cells must follow createLogicalFileTable's column order: id, count (blank when zero or
     * less), amount outside VOP, and reasons only when not rejected on group level.
     */
    private void addRejectedLogicalFile(BLTable<?> t, RejectedSEPALogicalFile logicalFile, Set<String> allStatusReasonCodes,
            boolean isRejectedOnGroupLevel, ReportType externalReportType)
            throws PDFException {
        t.addCell(logicalFile.getLogicalFileId());
        int countTransactions = logicalFile.getCountTransactions();
        String s = countTransactions > 0 ? String.valueOf(countTransactions) : "";
        t.addCell(s);

        if (!ReportType.VOP.equals(externalReportType)) {
            t.addCell(PaymentUtils.formatAmount(
                            logicalFile.getTotalAmount(),
                            logicalFile.getCurrency(),
                            locale));
        }
        if (!isRejectedOnGroupLevel) {
            t.addCell(getStatusReasonInfo(logicalFile.getStatusReasons(), allStatusReasonCodes));
        }
    }

    /**
     * Always adds the reason cell, so it suits only tables built with
     * createLogicalFileTable(false, ...), which contain that column.
     */
    private void addRejectedLogicalFile(BLTable<?> t, RejectedSEPALogicalFile logicalFile, Set<String> allStatusReasonCodes,
            ReportType externalReportType) throws PDFException {
        t.addCell(logicalFile.getLogicalFileId());
        int countTransactions = logicalFile.getCountTransactions();
        String s = countTransactions > 0 ? String.valueOf(countTransactions) : "";
        t.addCell(s);
        if (!ReportType.VOP.equals(externalReportType)) {
            t.addCell(PaymentUtils.formatAmount(
                            logicalFile.getTotalAmount(),
                            logicalFile.getCurrency(),
                            locale));
        }

        t.addCell(getStatusReasonInfo(logicalFile.getStatusReasons(), allStatusReasonCodes));
    }

    /**
     * Joins reasons with line breaks, putting a reason's infos in parentheses below its code.
     * Example: reasons {C1, [x, y]} and {null, [z]} give "C1\n(x\ny)\nz" and add C1 to the set.
     * Null or empty input returns an empty string and adds nothing.
     */
    private static String getStatusReasonInfo(List<StatusReason> statusReasons, Set<String> allStatusReasonCodes) {
        if(statusReasons == null || statusReasons.size() == 0){
            return "";  // empty if no status reason information is available
        }
        boolean isFirstReason = true;
        StringBuilder sb = new StringBuilder();
        for (StatusReason statusReason : statusReasons) {
            String statusReasonCode = statusReason.getStatusReasonCode();
            // The infos of one reason are joined with line breaks; an empty result leaves only the
            // code, or nothing.
            String additionalInfo = StringUtils.getStringFromStringList(statusReason.getAdditionalInfos(), "\n");

            if (statusReasonCode != null) {
                if (!isFirstReason) {
                    sb.append("\n");
                }
                sb.append(statusReasonCode);
                allStatusReasonCodes.add(statusReasonCode);
                if (additionalInfo.length() > 0) {
                    sb.append("\n(");
                    sb.append(additionalInfo);
                    sb.append(")");
                }
            } else {
                if (!isFirstReason) {
                    sb.append("\n");
                }
                if (additionalInfo.length() > 0) {
                    sb.append(additionalInfo);
                }
            }
            isFirstReason = false;
        }

        return sb.toString();
    }

    /**
     * Columns: name and account, plus amount, purpose and reference outside VOP, plus one reason
     * column when requested. Example: DEBIT with reasons gives 6 columns, and VOP with reasons
     * gives 3. The VOP table is narrower, at 60 percent instead of 96.
     */
    private BLTable<?> createPaymentTable(ReportType reportType, boolean hasReasons, boolean isVopCloseMatch) throws PDFException {
        //total Number of columns Sender/Recipient, AccountIban, Amount, Purpose, EndToEndId
        int columns = ReportType.VOP.equals(reportType) ? 2 : 5;
        // if reasons shall be shown add column
        columns = (hasReasons) ? columns + 1 : columns;

        BLTable<?> t = PDFCreator.getInstance().createTable(columns);
        t.setWidth(ReportType.VOP.equals(reportType) ? 60f : 96f);
        t.setPadding(3f);
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
        // change name of first column, if DEBIT report is printed
        t.addCell(
                (ReportType.DEBIT.equals(reportType)) ?
                        messages.getString("GeneralTexts.payer") :
                        messages.getString("GeneralTexts.recipient"));

        t.addCell(messages.getString("GeneralTexts.account"));
        if (!ReportType.VOP.equals(reportType)) {
            t.addCell(messages.getString("GeneralTexts.amount"), Alignment.ALIGN_RIGHT, null);
            t.addCell(messages.getString("GeneralTexts.purpose"));
            t.addCell(messages.getString("GeneralTexts.reference"));
        }
        if (hasReasons) {
            // Relative widths are set only for the six-column layout; the other layouts keep
            // default widths.
            if (columns >= 6) {
                t.setWidths(new int[] { 20, 15, 15, 20, 15, 15 });
            }
            // for VOP match label with Messages snippet
            t.addCell(isVopCloseMatch ? messages.getString("GeneralTexts.actualName") : messages.getString("GeneralTexts.reasonCodes"));
        }
        // First row is to be printed again if the table exceeds one page
        t.setHeaderRows(1);

        return t;
    }

    /**
     * Three cases: a group-level rejection uses order texts with only the suffix; an empty or null
     * file id, as in the merged VOP tables, uses order-level rejected texts; otherwise the
     * file-level texts receive the id and the suffix. Apart from DEBIT and INST, every report type
     * uses the credit texts.
     */
    private String getRejectedPaymentTableHeadline(
            ReportType reportType,
            String logicalFileId,
            boolean isRejectedOnGroupLevel,
            String head) {
        if (isRejectedOnGroupLevel) {
            String msg;
            if (ReportType.DEBIT.equals(reportType)) {
                msg = messages.getString("StatusReport.order.containsDebits");
            } else if (ReportType.INST.equals(reportType)) {
                msg = messages.getString("StatusReport.order.containsInstantPayments");
            }
            else {
                msg = messages.getString("StatusReport.order.containsCredits");
            }

            return MessageFormat.format(msg, head);
        } else if (logicalFileId == null || logicalFileId.trim().length() == 0) {
            String msg;
            if (ReportType.DEBIT.equals(reportType)) {
                msg = messages.getString("StatusReport.order.rejectedDebits");
            } else if (ReportType.INST.equals(reportType)) {
                msg = messages.getString("StatusReport.order.rejectedInstantPayments");
            } else {
                msg = messages.getString("StatusReport.order.rejectedCredits");
            }
            return MessageFormat.format(msg, head);
        } else {
            String messageKey;
            if (ReportType.DEBIT.equals(reportType)) {
                messageKey = messages.getString("StatusReport.logicalFile.rejectedDebits");
            } else if (ReportType.INST.equals(reportType)) {
                messageKey = messages.getString("StatusReport.logicalFile.rejectedInstantPayments");
            } else {
                messageKey = messages.getString("StatusReport.logicalFile.rejectedCredits");
            }
            return MessageFormat.format(
                    messageKey,
                    logicalFileId,
                    head);
        }
    }

    /**
     * The pattern receives the file id, which is null for merged VOP tables, then the status code,
     * its description and the originator suffix.
     */
    private String getPaymentTableHeadline(
            ReportType reportType,
            String logicalFileId,
            String commonStatusCode,
            String head) {
        String messageKey;
        if (ReportType.DEBIT.equals(reportType)) {
            messageKey = messages.getString("StatusReport.logicalFile.stateDebits");
        } else if (ReportType.INST.equals(reportType)) {
            messageKey = messages.getString("StatusReport.logicalFile.stateInstantPayments");
        }else if (ReportType.VOP.equals(reportType)) {
            messageKey = messages.getString("StatusReport.vop.stateRecipients");
        } else {
            messageKey = messages.getString("StatusReport.logicalFile.stateCredits");
        }

        String statusCodeDescription;
        // VOP headlines use the simple description at logical-file level, and other report types
        // use the long one.
        if (ReportType.VOP == reportType) {
            statusCodeDescription = StatusCode.getSimpleDescription(
                    commonStatusCode,
                    (ReportType.INST.equals(reportType)) ? StatusCodeContext.SCT_INST : StatusCodeContext.SEPA,
                    StatusCodeLevel.LogicalFile,
                    locale);
        } else {
            statusCodeDescription = StatusCode.getLongDescription(
                    commonStatusCode,
                    (ReportType.INST.equals(reportType)) ? StatusCodeContext.SCT_INST : StatusCodeContext.SEPA,
                    StatusCodeLevel.LogicalFile,
                    locale);
        }
        return MessageFormat.format(
                messageKey,
                logicalFileId,
                commonStatusCode,
                statusCodeDescription,
                head);
    }

    /**
     * Cells must match createPaymentTable's columns in order: name, account, then amount, purpose
     * and reference outside VOP, then reasons when hasReasons. The first cell is always the
     * recipient, even though DEBIT labels that column as payer.
     */
    private void addRejectedPayment(BLTable<?> t, RejectedSEPAPayment rejectedPayment,
            RejectedSEPALogicalFile logicalFile, RejectedSEPAOrder rejectedOrder,
            Set<String> allStatusReasonCodes,
            boolean hasReasons, ReportType reportType) throws PDFException {
        SEPAPaymentData p = rejectedPayment.getPayment();
        t.addCell(p.getRecipient());
        t.addCell(IbanUtil.formatIfIBAN(getRecipientAccount(p)));
        if (!ReportType.VOP.equals(reportType)) {
            // A blank cell keeps the column count intact when salary amounts are hidden.
            if(!printSalaries && SEPAUtil.isSalaryPayment(p.getPaymentCategory(), p.getPurposeCode())) {
                t.addCell("", BLFont.FONT_NORMAL);
            }else {
                t.addCell(PaymentUtils.formatAmount(
                        p.getAmount(),
                        p.getCurrency(),
                        locale), Alignment.ALIGN_RIGHT, null);
            }
            t.addCell(p.getPurpose());
            t.addCell(p.getEndToEndId());
        }

        // Reasons are resolved through getStatusReasons, so a payment without coded reasons may
        // show those of its logical file or order.
        if (hasReasons) {
            t.addCell(getStatusReasonInfo(getStatusReasons(rejectedPayment,logicalFile, rejectedOrder), allStatusReasonCodes));
        }

    }

    /**
     * Example: BIC X with IBAN Y gives "X/Y"; a blank BIC gives just the IBAN. The BIC is trimmed,
     * and the IBAN is appended unchanged.
     */
    private String getRecipientAccount(SEPAPaymentData p) {
        StringBuilder recipientAccount = new StringBuilder();
        String recipientBic = p.getRecipientBic();
        if (recipientBic != null && recipientBic.trim().length() > 0) {
            recipientAccount.append(recipientBic.trim());
            recipientAccount.append('/');
        }
        recipientAccount.append(p.getRecipientIban());
        return recipientAccount.toString();
    }

    /**
     * Wraps one file in a list and passes a null order. This is valid only for non-VOP reports,
     * because the VOP branches read from the order.
     */
    private BLTable<?> getStatusTransactionInfoTable(RejectedSEPALogicalFile logicalFile,
            StatusCodeContext statusCodeContext, ReportType reportType) throws PDFException {
        List<RejectedSEPALogicalFile> logicalFiles = new ArrayList<>();
        logicalFiles.add(logicalFile);
        return getStatusTransactionInfoTable(logicalFiles, statusCodeContext, reportType, null);
    }
    /**
     * Three columns: status or result, count, and then either the sum or, for VOP, recommended
     * measures. Rows come from getStatusTransactionInfos, one for each status info.
     */
    private BLTable<?> getStatusTransactionInfoTable(List<RejectedSEPALogicalFile> logicalFiles,
            StatusCodeContext statusCodeContext, ReportType reportType, RejectedSEPAOrder rejectedOrder) throws PDFException {
        int width = ReportType.VOP.equals(reportType) ? 80 : 60;
        BLTable<?> t = PDFCreator.getInstance().createTable(3, Alignment.ALIGN_CENTER);
        t.setWidth(width);
        if (!ReportType.VOP.equals(reportType)) {
            t.setWidths(new int[] { 40, 30, 30 });
        } else {
            t.setWidths(new int[] { 40, 30, 80 });
        }
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setPadding(3f);
        t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
        t.addCell(messages.getString(ReportType.VOP.equals(reportType) ? "GeneralTexts.result" : "GeneralTexts.state"));
        t.addCell(messages.getString("GeneralTexts.countPayments"), Alignment.ALIGN_RIGHT, null);
        if (ReportType.VOP.equals(reportType)) {
            t.addCell(messages.getString("StatusReport.vop.recommendedMeasures"), Alignment.ALIGN_LEFT, null);
        } else {
            t.addCell(messages.getString("GeneralTexts.sum"), Alignment.ALIGN_RIGHT, null);
        }
        // First row is to be printed again if the table exceeds one page
        t.setHeaderRows(1);

        for (StatusTransactionInfo statusTransactionInfo : getStatusTransactionInfos(logicalFiles, reportType, rejectedOrder)) {
            String statusCode = statusTransactionInfo.getStatusCode();
            String description = StatusCode.getShortDescription(
                    statusCode,
                    statusCodeContext,
                    StatusCodeLevel.Transaction,
                    locale);
            // A description that is missing or just repeats the code falls back to the bare code;
            // otherwise the cell reads "description (code)".
            if (description != null && !description.equals(statusCode)) {
                t.addCell(description + " (" + statusCode + ")", BLFont.FONT_NORMAL);
            } else {
                t.addCell(statusCode, BLFont.FONT_NORMAL);
            }
            t.addCell(NumberFormat.getInstance(locale).format(statusTransactionInfo.getCountTransactions()),
                    BLFont.FONT_NORMAL, Alignment.ALIGN_RIGHT, null);
            // Sums are shown only outside VOP and only for a single file, because the file's
            // per-status totals are then unambiguous. If the info has no total, the file's amount
            // for that status is used; with several files the cell stays blank.
            if (reportType != ReportType.VOP && logicalFiles.size() == 1) {
                RejectedSEPALogicalFile logicalFile = logicalFiles.get(0);
                boolean calculatedSum = false;
                BigDecimal sum = statusTransactionInfo.getTotalAmount();
                if (sum == null) {
                    sum = logicalFile.getTotalAmount(statusCode);
                    calculatedSum = true;
                }
                if (sum != null) {
                    Currency c = statusTransactionInfo.getCurrency();
                    if (c == null && sum != null) {
                        c = logicalFile.getCurrency(statusCode);
                    }
                    if (c != null) {
                        t.addCell(PaymentUtils.formatAmount(sum, c, this.locale), BLFont.FONT_NORMAL, Alignment.ALIGN_RIGHT, null);
                    } else {
                        // Without any currency, the amount is formatted with 2 decimals.
                        t.addCell(PaymentUtils.formatAmount(sum, null, 2, this.locale), BLFont.FONT_NORMAL, Alignment.ALIGN_RIGHT, null);
                    }
                } else {
                    t.addCell("", BLFont.FONT_NORMAL);
                }
            } else if (reportType != ReportType.VOP) {
                t.addCell("", BLFont.FONT_NORMAL);
            } else {
                // For VOP, the third column shows the order's legal text for that status code.
                t.addCell(rejectedOrder.getVopLegalInfo(statusCode), BLFont.FONT_NORMAL, Alignment.ALIGN_LEFT, null);
            }
        }
        return t;
    }
    /**
     * VOP takes the order's group-level infos and ignores the files. Otherwise, infos from all
     * files are concatenated, and entries that equal one already present are dropped.
     */
    private List<StatusTransactionInfo> getStatusTransactionInfos(List<RejectedSEPALogicalFile> logicalFiles,
            ReportType reportType, RejectedSEPAOrder rejectedOrder) {
        if (ReportType.VOP == reportType) {
            return rejectedOrder.getGroupStatusTransactionInfos();
        }
        List<StatusTransactionInfo> toReturn = new ArrayList<>();
        for (RejectedSEPALogicalFile logicalFile : logicalFiles) {
            for (StatusTransactionInfo info : logicalFile.getStatusTransactionInfos()) {
                if (!toReturn.contains(info)) {
                    toReturn.add(info);
                }
            }
        }
        return toReturn;
    }

    /**
     * Legend of codes with descriptions from RejectedSEPAOrder, using the VOP lookup for VOP
     * reports.
     */
    private BLTable<?> getRejectionCodeTable(Collection<String> rejectionCodes, boolean isVopReport) throws PDFException {
        BLTable<?> t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_CENTER);
        t.setWidth(60f);
        t.setWidths(new int[] { 20, 80 });
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setPadding(3f);
        t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
        t.addCell(messages.getString("GeneralTexts.reasonCode"));
        t.addCell(messages.getString("GeneralTexts.description"));
        t.setHeaderRows(1);

        for (String code : rejectionCodes) {
            t.addCell(code, BLFont.FONT_NORMAL);
            t.addCell(
                    isVopReport ?
                            RejectedSEPAOrder.getDescriptionVop(code, locale) :
                            RejectedSEPAOrder.getDescription(code, locale)
            );
        }

        return t;
    }

    /**
     * Prints the group-level reasons only when the group status is RJCT and at least one reason
     * exists, using the singular intro text for exactly one reason. The boolean result becomes
     * hasRejectionCodesOnGroupLevel in addToDocument.
     */
    private boolean addReasonCodeTable(BLDocument doc, List<StatusReason> statusReasons, String groupStatusCode, boolean isVopReport)
            throws PDFException {
        int countStatusReasons = statusReasons != null ? statusReasons.size() : 0;
        if (countStatusReasons > 0 && "RJCT".equals(groupStatusCode)) {
            String messageKey = (countStatusReasons == 1) ? "StatusReport.description.orderRejectionReason"
                    : "StatusReport.description.orderRejectionReasons";
            doc.addTextln(messages.getString(messageKey));
            BLTable<?> rejectionCodeTable = getRejectionCodeTableWithAddtlInfo(statusReasons, isVopReport);
            if (rejectionCodeTable != null) {
                doc.addTable(rejectionCodeTable);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A description that just echoes the code is dropped, and infos are joined with ", ". Example:
     * code C1 described as d with infos [a, b] gives "d\n(a, b)"; if the description equals C1,
     * the cell is "a, b". A reason without a code gets an empty code cell.
     */
    private BLTable<?> getRejectionCodeTableWithAddtlInfo(Collection<StatusReason> statusReasons, boolean isVopReport) throws PDFException {
        BLTable<?> t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_CENTER);
        t.setWidth(60f);
        t.setWidths(new int[] { 20, 80 });
        t.setSpacingBefore(SPACING);
        t.setSpacingAfter(SPACING);
        t.setPadding(3f);
        t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
        t.addCell(messages.getString("GeneralTexts.reasonCode"));
        t.addCell(messages.getString("GeneralTexts.description"));
        t.setHeaderRows(1);

        for (StatusReason statusReason : statusReasons) {
            StringBuilder sb = new StringBuilder();
            String code = statusReason.getStatusReasonCode();
            if (code != null) {
                String description = isVopReport ?
                        RejectedSEPAOrder.getDescriptionVop(code, locale) :
                        RejectedSEPAOrder.getDescription(code, locale);
                if (description != null && !code.equals(description)) {
                    sb.append(description);
                }
            }

            String additionalInfo = StringUtils.getStringFromStringList(statusReason.getAdditionalInfos(), ", ");
            if (additionalInfo.length() > 0) {
                if (sb.length() > 0) {
                    sb.append("\n(");
                    sb.append(additionalInfo);
                    sb.append(")");
                } else {
                    sb.append(additionalInfo);
                }
            }

            t.addCell(code != null ? code : "", BLFont.FONT_NORMAL);
            t.addCell(sb.toString());
        }

        return t;
    }

    /**
     * Only the first order decides: landscape when it has logical files, otherwise A4.
     * addToDocument adjusts the size for later orders itself.
     */
    public BLDocument.PageLayout getPageSize() {
        if (rejectedOrders != null && rejectedOrders.size() > 0) {
            List<RejectedSEPALogicalFile> logicalFiles = rejectedOrders.get(0).getRejectedLogicalFiles();
            if (logicalFiles != null && logicalFiles.size() > 0) {
                return PageLayout.A4_LANDSCAPE;
            }
        }
        return PageLayout.A4;
    }

    /**
     * RVNM and RCVC rows carry no reason column. A null status code counts as having reasons.
     */
    private boolean hasReasons(String statusCode) {
        // Example: RJCT, RVMC and null give true, so their payment tables get the extra reason or
        // actual-name column; RVNM and RCVC give false.
        return !"RVNM".equals(statusCode) && !"RCVC".equals(statusCode);
    }

    /**
     * Arguments: order type, input file, an optional output file or directory, and an optional
     * bank name. Exits with -1 when fewer than two arguments are given.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
        System.out.println("Usage as a command line:");
        System.out.println("java -jar sepaconverter.jar CRJ|CRZ|CDR|CDZ|CIR|CIZ <in-file> <out-file> [bankname]");
        System.out.println("or");
        System.out.println("java -jar sepaconverter.jar CRJ|CRZ|CDR|CDZ|CIR|CIZ <in-file> [out-dir [bankname]]");
        System.out.println("");
        System.out
                .println("If out-dir is given, all files from CRZ, CIZ and CDZ are converted into a single PDF");
        System.out
                .println("files stored with the same file as used in the input-zip-file. If out-dir is not");
        System.out.println("given, the current directory is used.");
        System.out.println("");
        System.out
                .println("CRJ/CRZ or CDR/CDZ or CIR/CIZ define the title of the PDF (credit/debit/instant credit).");
        System.out.println("");
        System.out.println("The optional bankname is printed in the title of the PDF.");
        System.out.println("If missing, we use the input-filename as bankname");
        System.exit(-1);
        }
        String reportOrderType = args[0];
        ReportType reportType = getReportType(reportOrderType);

        StatusReportGenerator generator = null;

        BLDocument document;
        File in = new File(args[1]);
        ZipInputStream zip = null;
        ZipEntry entry = null;
        OutputStream toClose = null;
        try {
            // CRZ, CDZ and CIZ inputs are zips: the first entry feeds the generator here, and
            // later entries are read in the loop further down.
            if (CRZ.equals(reportOrderType) || CDZ.equals(reportOrderType) || CIZ.equals(reportOrderType)) { // Zip file
                zip = new ZipInputStream(new FileInputStream(args[1]));
                entry = zip.getNextEntry();
                try {
                    if (entry != null) {
                        // The zip stream is passed inside NoCloseInputStream and used again
                        // afterwards for closeEntry and getNextEntry, so the extractor must not
                        // close it.
                        generator = new StatusReportGenerator(
                                GeneralSEPAReportExtractor.getRejectedOrders(new NoCloseInputStream(zip)),
                                Locale.getDefault());
                    }
                } finally {
                    zip.closeEntry();
                }
            } else { // Single report file
                try (InputStream inputStream = new FileInputStream(in)) {
                    generator = new StatusReportGenerator(GeneralSEPAReportExtractor.getRejectedOrders(inputStream),
                            Locale.getDefault());
                }
            }
            File outDir = new File(".");
            File outFile = null;
            if (args.length > 2) {
                outDir = new File(args[2]);
            }
            // A target that is not an existing directory is taken as the single output file. A
            // directory is accepted only for zip input; otherwise the program exits with -2.
            if (!outDir.isDirectory()) { // normal file as target
                outFile = outDir;
                outDir = null;
            } else if (zip == null) {
                System.out.println("out-dir can only be given by CRZ or CDZ!");
                System.exit(-2);
            } else { // target is a directory
                // The PDF is named after the entry's base name plus ".pdf", e.g. entry dir/a.xml
                // gives a.xml.pdf in the output directory.
                outFile = new File(outDir, new File(entry.getName()).getName() + ".pdf");
            }
            // The page size must come from the generator before the document exists, since
            // addToDocument keeps the size of the first page for the first order.
            document = PDFCreator.getInstance().createDocument(generator.getPageSize());
            document.addMetaInformation("SEPA StatusReport", "Sample Vendor", "SEPA StatusReport Generator");
            document.open(toClose = new FileOutputStream(outFile));
            // Without a fourth argument, the input file name is printed as the bank name.
            String bankname = in.getName();
            if (args.length > 3) {
                bankname = args[3];
            }
            generator.addToDocument(reportType, bankname, document);
            // Create additional pages for other files in zip
            if (zip != null) {
                entry = zip.getNextEntry();
                while (entry != null) {
                    // In directory mode each entry closes the previous document and stream and
                    // opens a new PDF; in file mode all entries are appended to the same document.
                    if (outDir != null) { // create one PDF-file for any input file
                        document.close();
                        if (toClose != null) {
                            toClose.close();
                            toClose = null;
                        }
                        outFile = new File(outDir, new File(entry.getName()).getName() + ".pdf");
                        document = PDFCreator.getInstance().createDocument(generator.getPageSize());
                        document.addMetaInformation("SEPA StatusReport", "Sample Vendor",
                                "SEPA StatusReport Generator");
                        document.open(toClose = new FileOutputStream(outFile));
                    }
                    try {
                        // Replaces the generator's orders so the same options and locale render
                        // the next entry.
                        generator.setRejectedOrders(
                                GeneralSEPAReportExtractor.getRejectedOrders(new NoCloseInputStream(zip)));
                    } finally {
                        zip.closeEntry();
                    }
                    generator.addToDocument(reportType, bankname, document);
                    entry = zip.getNextEntry(); // Check for another file
                }
                zip.close();
                // Set to null so the finally block does not close the zip a second time.
                zip = null;
            }
            document.close();
            if (toClose != null) {
                toClose.close();
                // Cleared after closing so the finally block does not close the stream again.
                toClose = null;
            }
        } finally {
            // On any failure, the still open output stream and zip are closed here; on success,
            // both are already null.
            SystemUtils.close(toClose);
            if (zip != null) {
                zip.close();
            }
        }
    }
}
