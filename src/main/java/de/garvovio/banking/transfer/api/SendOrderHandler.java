package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.DSUtil;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.ProtocolListenerDS;
import de.garvovio.banking.api.ProtocolUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.ds.LocalDSUtil;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.iso20022.pain00200103.Hac2Pdf;
import de.garvovio.format.ptk2.AccountCheckResult;
import de.garvovio.format.ptk2.DSFinishResult;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.ptk2.DisplayResult;
import de.garvovio.format.ptk2.ExpirationResult;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.PTKParser;
import de.garvovio.format.ptk2.SignatureResult;
import de.garvovio.format.ptk2.TransferResult;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFElement;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import io.ebean.Query;
import io.ebean.Transaction;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public final class SendOrderHandler {

    private static final List<Runnable> REFRESH_HANDLER = new ArrayList<>();

    public static void registerRefreshHandler(Runnable runnable) {
        REFRESH_HANDLER.add(runnable);
    }

    public static void unregisterRefreshHandler(Runnable runnable) {
        REFRESH_HANDLER.remove(runnable);
    }

    /**
     * Handlers run on the calling thread in registration order; registering or unregistering from
     * inside a handler changes the list while it is being iterated.
     */
    public static void fireRefresh() {
        if (!REFRESH_HANDLER.isEmpty()) {
            for (Runnable handler : REFRESH_HANDLER) {
                handler.run();
            }
        }
    }

    /**
     * Returns a list of all orders older than the specified date
     *
     * @param oldest Date to search from
     * @return The list of orders
     */
    public static List<Send> findOlderThan(Date oldest) {
        return DB.find(Send.class)
                .where().lt("sent", oldest).findList();
    }

    /**
     * Deletes all orders older than the specified date.
     *
     * @param oldest Date to delete from
     * @return The number of removed elements in list
     */
    public static int deleteOlderThan(Date oldest) {
        List<Send> list = DB.find(Send.class)
                .where().lt("sent", oldest).findList();
        delete(list);
        return list.size();
    }

    /**
     * Deletes the given orders together with their data files within one transaction.
     *
     * @param list The list of orders to delete
     */
    public static void delete(List<Send> list) {
        // All orders and their records are deleted in one transaction; listeners are notified only
        // after a successful commit.
        try (Transaction t = DB.beginTransaction()) {
            for (Send s : list) {
                new SendOrderHandler(s).delete();
            }
            t.commit();
            fireRefresh();
        }
    }

    /**
     * Delete all data for bank
     *
     * @param bank The banks whose data is to delete
     */

    public static void delete(BankSettings bank) {
        // Removes the bank's whole data directory before its send records.
        File toReturn = getBankDir(bank);
        SystemUtils.deleteRecursive(toReturn);
        Send.deleteByBank(bank);
    }

    public static File getSendDataDir() {
        return WorkspaceFileSystem.SENT_DIR;
    }

    public static File getBankDir(BankSettings b) {
        return new File(getSendDataDir(), b.getUniqueKey());
    }

    public static SendOrderHandler findByHash(File file) throws IOException, NoSuchAlgorithmException {
        // The newest order with the same MD5 hash of the file contents is returned, or null when
        // none matches.
        String hash = SystemUtils.calculateMD5Hash(file);
        Send send = Send.findNewestByHash(hash);
        if (send != null) {
            return new SendOrderHandler(send);
        }
        return null;
    }

    private final Map<Locale, String> tickets = new HashMap<>();
    private final Send send;
    private final File dataFile;

    /**
     * Orders without a stored file name take their data file from the DS record instead, which may
     * be null.
     */
    public SendOrderHandler(Send vo) {
        send = vo;
        if (send.getFile() != null) {
            dataFile = WorkspaceFileSystem.getFile(send.getFile());
        } else {
            dataFile = LocalDSUtil.getDataFileFromDs(vo);
        }
    }

    public void storeAmountAndCurrency(BigDecimal amount, Currency currency) {
        send.setAmount(amount);
        if (currency != null) {
            send.setCurrency(currency.getCurrencyCode());
        } else {
            send.setCurrency(null);
        }
        send.save();
        fireRefresh();
    }

    public String getOrderId() {
        // For example type "SEPA" and number "42" give "SEPA 42".
        return send.getOriginalSendType() + " " + send.getOrderNumber();
    }

    public void setState(Send.State state) {
        send.setState(state);
        send.save();
        fireRefresh();
    }

    public File getDataFile() {
        return dataFile;
    }

    public void delete() {
        // A data file that cannot be deleted now is scheduled for deletion at JVM exit, and the
        // database record is removed regardless.
        if (dataFile != null && !dataFile.delete()) {
            dataFile.deleteOnExit();
        }
        send.delete();
    }

    /**
     * Tickets are cached per locale for the life of this handler; HAC tickets take precedence and
     * are stored unchanged for any locale.
     */
    public String getTicketFromProtocol(Locale locale) {
        String result = tickets.get(locale);
        if (result != null) {
            return result;
        }
        {
            List<HacEntry> hacs = ProtocolUtil.findHacEntriesWithTicket(send);
            if (hacs != null && !hacs.isEmpty()) {
                result = hacs.get(0).getAdditionalInformation();
                tickets.put(locale, result);
                return result;
            }
        }
        {
            List<PtkEntry> ptks = ProtocolUtil.findPtkEntriesWithTicket(send);
            for (PtkEntry ptkEntry : ptks) {
                PTKEntry e;
                try {
                    // Each stored PTK entry is parsed from its own text; entries that cannot be
                    // parsed are skipped so one bad entry does not hide a ticket in a later one.
                    e = new PTKParser(new StringReader(ptkEntry.toString())).nextEntry();
                } catch (Exception exception) {
                    continue; // we ignore any broken PTK messages
                }
                DisplayMessage ticket;
                if (e.getResult() instanceof AccountCheckResult) {
                    ticket = ((AccountCheckResult) e.getResult()).getTicket();
                } else if (e.getResult() instanceof DisplayResult) {
                    ticket = ((DisplayResult) e.getResult()).getTicket();
                } else if (e.getResult() instanceof DSFinishResult) {
                    ticket = ((DSFinishResult) e.getResult()).getTicket();
                } else if (e.getResult() instanceof ExpirationResult) {
                    ticket = ((ExpirationResult) e.getResult()).getTicket();
                } else if (e.getResult() instanceof SignatureResult) {
                    ticket = ((SignatureResult) e.getResult()).getTicket();
                } else if (e.getResult() instanceof TransferResult) {
                    ticket = ((TransferResult) e.getResult()).getTicket();
                } else {
                    ticket = null;
                }
                // The first entry whose result carries a ticket wins; later entries are not
                // examined.
                if (ticket != null) {
                    StringBuilder ticketBuilder = new StringBuilder();
                    ticket.appendText(locale, ticketBuilder);
                    result = ticketBuilder.toString();
                    tickets.put(locale, result);
                    return result;
                }
            }
        }
        // Null results are not cached, so a missing ticket is searched again on each call.
        return null;
    }

    public Send getSend() {
        return send;
    }

    /**
     * Every failure is swallowed and yields null so a broken protocol never stops the report; null
     * is also returned when neither protocol has entries.
     */
    private DsOrderDetails getDsOrderDetailsFromProtocol(Locale locale){
        try
        {
            List<HacEntry> hacList=ProtocolUtil.getHacEntries(send).findList();
            if(hacList.size()!=0){
               return parseProtocol(locale);
            }
        }catch (Exception ignored){}
        try
        {
            List<PtkEntry> ptkList= ProtocolUtil.getPtkEntries(send).findList();
            if(ptkList.size()==0) return null;
            return parseProtocol(locale);
        }
        catch(Exception ignored) {}
        return null;
    }

    public DsOrderDetails parseProtocol(Locale locale) {
        ProtocolListenerDS listener = new ProtocolListenerDS();
        Query<HacEntry> query = ProtocolUtil.getHacEntries(send);
        MyHacConsumer consumer = new MyHacConsumer(listener);
        query.findEach(consumer);
        // A ticket found in the protocol is used only when the HAC-derived details have none, and
        // it is stored as bytes of the default charset.
        if(consumer.orderDetails != null && consumer.orderDetails.getTicket()==null) {
            String ticket = getTicketFromProtocol(locale);
            if (ticket != null) {
                consumer.orderDetails.setTicket(ticket.getBytes());
            }
        }
        // PTK entries are read only when there were no HAC entries to build details from; the same
        // listener serves both passes.
        if(consumer.orderDetails==null){
			Query<PtkEntry> queryPtk = ProtocolUtil.getPtkEntries(send);
			MyPTKConsumer consumerPtk = new MyPTKConsumer(listener);
			queryPtk.findEach(consumerPtk);
			return consumerPtk.orderDetails;
		}
		return consumer.orderDetails;
    }

    private static class MyHacConsumer implements Consumer<HacEntry> {
        private DsOrderDetails orderDetails;
        private final ProtocolListenerDS listener;

        public MyHacConsumer(ProtocolListenerDS listenerDS) {
            this.listener = listenerDS;
        }

        @Override
        public void accept(HacEntry hac) {
            // Details are created from the first entry only; every later entry merely adds
            // originator and signer data to them.
            if(orderDetails == null) {
                orderDetails = listener.createOrderDetailsFromHac(hac);
            }
            listener.checkOriginatorInfo(null, hac, orderDetails);
            listener.checkSignerInfo(null, hac, orderDetails);

        }
    }

    private static class MyPTKConsumer implements Consumer<PtkEntry> {
        private final PTKParser parser=new PTKParser();
        private DsOrderDetails orderDetails;
        private final ProtocolListenerDS listener;

        public MyPTKConsumer(ProtocolListenerDS listenerDS)
        {
            this.listener=listenerDS;
        }

        @Override
        public void accept(PtkEntry ptk) {
            try
            {
                // A PTK entry that fails to parse is skipped after printing its stack trace, so
                // the remaining entries are still read.
                PTKEntry entry = parser.getEntry(StringUtils.getStringArrayFromString(ptk.getData(), "\n"));
                if(entry != null) {
                    if(orderDetails == null) {
                        orderDetails = listener.createOrderDetailsFromPtk(ptk, entry);
                    }
                    listener.checkOriginatorInfo(entry, ptk, orderDetails);
                    listener.checkSignerInfo(entry, ptk, orderDetails);
                }
            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * This helper will be passed to
     * {@link SendOrderHandler#printSendReport(Locale, User, SendReportPrintHelper)}. Implementations should construct
     * and fill a document for printing with content depending on the actual send order type to print.
     *
     */
    public static interface SendReportPrintHelper {
        /**
         * This method is called during printing when no ticket could be found in the protocol.
         *
         * @param orderHandler The order handler for getting details of the specific order.
         * @param locale       The language to use
         * @return a ticket as a string, or null
         * @throws java.io.IOException When an IO-error occurs
         */
        String generateTicket(SendOrderHandler orderHandler, Locale locale) throws IOException;

        /**
         * This method appends details of the send order to the given document.
         *
         * @param document The document.
         * @param send     The send object to print the details about.
         * @throws PDFException If a PDFException occurs.
         * @throws IOException  If an IO-error occurs
         */
        void printDetails(BLDocument document, Send send) throws PDFException, IOException;

        /**
         * This method appends a list of status report notifications to the given document.
         *
         * @param document      The document.
         * @param notifications A non-empty list of notifications for status reports. It will contain either VOP
         *                      results only or other status reports. The implementation can verify this by checking
         *                      the reported status via
         *                      {@link de.garvovio.banking.transfer.api.SEPANotificationUtil}.
         * @throws PDFException If a PDFException occurs.
         * @throws IOException  If an IO-error occurs
         */
        void printStatusReports(BLDocument document, List<Notification> notifications)
                throws PDFException, IOException;

        /**
         * This method can return the name of an send order.
         * <p>
         * The name is displayed in the report. Any name given by the user will be respected.
         * <p>
         * If this method returns <code>null</code> instead the name will be replaced by a derivation based on the send
         * order.
         *
         * @param send   The send object to use.
         * @param locale The locale to build the derivation based on
         * @return The name assigned to this order or a derivation of order-type if no name was assigned, if this method
         * returns null.
         */
        String getOrderName(Send send, Locale locale);

        /**
         * This returns a hash, which identifies the payment type of the order.
         *
         * @param send The order to generate the format id for
         * @return The hash which identifies the payment type.
         */
        String getFormat(Send send);
	}

    /**
     * creates a report for a send report using the print helper.
     *
     * @param locale The language to use for the report
     * @param user   The current user
     * @param helper The helper which should be used to create the report. See {@link SendReportPrintHelper}.
     * @return The a <code>File</code> object referencing the created report
     * @throws IOException  if an IO-error occurs
     * @throws PDFException if PDF generation fails.
     */
    public File printSendReport(Locale locale, User user, SendReportPrintHelper helper)
            throws IOException, PDFException {
        boolean printLogo = Util.printLogo(user);
        return printSendReport(locale, user, helper, printLogo);
    }

    /**
     * creates a report for a send report using the print helper.
     *
     * @param locale    The language to use for the report
     * @param user      The current user
     * @param helper    The helper which should be used to create the report. See {@link SendReportPrintHelper}.
     * @param printLogo should the logo be printed?
     * @return The a <code>File</code> object referencing the created report
     * @throws IOException  if an IO-error occurs
     * @throws PDFException if PDF generation fails.
     */
    public File printSendReport(Locale locale, User user, SendReportPrintHelper helper, boolean printLogo)
            throws IOException, PDFException {
        String fileName = send.getBank().getDisplayName() +
                ((send.getAccounts().size() == 1) ? "_" + send.getAccounts().get(0).getName() : "");
        fileName = StringUtils.convertToValidFileName(fileName) + "_" + send.getOrderNumber() + "_";
        File dest = Util.createTempFile(fileName, ".pdf", true);
        // Util.createTempFile was given a name ending in "_", so its unique part follows the last
        // '_'; cutting at that underscore yields e.g. "Bank_Main_42.pdf" from
        // "Bank_Main_42_8123.pdf".
        String trimmedFileName = dest.getPath().substring(0, dest.getPath().lastIndexOf('_')) + ".pdf";
        File trimmedFile = new File(trimmedFileName);
        int suffix = 1;
        // Tries "-1" up to "-999"; once suffix reaches 1000 the last candidate is used even if it
        // exists, and renameTo may then fail.
        while (trimmedFile.exists() && suffix < 1000) {
            // a report with this name already exists, append a numeric suffix
            String trimmedFileNameWithSuffix = trimmedFileName.substring(0, trimmedFileName.length() - 4) + '-' + (suffix++) + ".pdf";
            trimmedFile = new File(trimmedFileNameWithSuffix);
        }
        // If the rename fails the report is written to the temp name with its unique tail, so the
        // caller must use the returned file rather than assume a name.
        if (dest.renameTo(trimmedFile)) {
            dest = trimmedFile;
        }
        OutputStream fos = null;
        try {
            fos = Files.newOutputStream(dest.toPath());
            BLDocument document = Util.createBLDocument(fos, BLDocument.PageLayout.A4, BankingApiMessages.getString(locale,
                    "GeneralMessages.sentReport"), printLogo, locale);
            GeneralMessages messages = GeneralMessages.getInstance(locale);
            String orderName = helper.getOrderName(send, locale);
            String orderNumber = send.getOrderNumber();
            String orderIdentification = Util.getOrderRepresentation(send);
            boolean hasOrderName = orderName != null;
            String orderInfo;
            if (hasOrderName) {
                orderInfo = orderNumber;
            } else {
                orderName = messages.ORDER;
                orderInfo = orderIdentification;
            }
            BankSettings bank = send.getBank();
            String bankName = bank.getDisplayName();
            String title = getReportHeadline(locale, orderName, orderInfo, bankName);
            BLFont font = BLFont.FONT_BIG_BOLD;
            document.addHeadline(title, font, Alignment.ALIGN_CENTER, 10.0f);
            String description;
            if (send.getState() != null && Send.State.NOT_CONFIRMED == send.getState()) {
                description = TransferApiMessages.getString(locale, "sendorder.print.messagenotconfirmedWithOrderName", orderName, bankName);
            } else {
                description = TransferApiMessages.getString(locale, "sendorder.print.messageWithOrderName", orderName, bankName);
            }
            document.addTextln(description, 0, 10f);
            BLTable<?> t = PDFCreator.getInstance().createTable(2);
            t.setWidth(100f);
            t.setWidths(new int[]{1, 3});
            t.setBorder(BLBorder.NO_BORDER);
            t.addCell(messages.ORDER);
            t.addCell(orderIdentification);
            t.addCell(TransferApiMessages.getString(locale, "sendorder.print.timestamp"));
            Timestamp submissionTime = send.getSent();
            t.addCell(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale).format(submissionTime));
            Send calledBackOrder = Send.findCalledBackOrder(send);
            if (calledBackOrder != null) {
                t.addCell(BankingApiMessages.getString(locale, "PaymentTypeUtil.cancelledOrder"));
                t.addCell(Util.getOrderRepresentation(calledBackOrder));
            }
            t.addCell(messages.BANK);
            t.addCell(bankName);
            t.addCell(BankingApiMessages.getString(locale, "GeneralMessages.url"));
            t.addCell(send.getBank().getUrl());
            String senderInfo = send.getSender();
            String senderCustomerId = null;
            String senderUserId = null;
            // this should be the case always but we do not know, we never know...
            if (senderInfo != null) {
                DsOrderDetails orderDetails = this.getDsOrderDetailsFromProtocol(locale);
                // split sender name (user customer ID): e.g., "Jane Doe (123456/789)"
                int posOpenBracket = senderInfo.lastIndexOf("(");
                int posClosingBracket = senderInfo.lastIndexOf(")");
                int posSlash = senderInfo.lastIndexOf("/");
                // Only a sender of the form "name (customer/user)" with the brackets after
                // position 0 is split; otherwise both ids stay null and no signer is matched to
                // the sender.
                if (posOpenBracket > 0 && posSlash > posOpenBracket && posClosingBracket > posSlash) {
                    senderCustomerId = senderInfo.substring(posOpenBracket + 1, posSlash).trim();
                    senderUserId = senderInfo.substring(posSlash + 1, posClosingBracket).trim();
                }
                t.addCell(GeneralMessages.getInstance(locale).SUBMITTED_ON);
                Timestamp protocolTime = null;
                if (orderDetails != null) {
                    protocolTime = orderDetails.getSubmissionDate();
                }
                t.addCell(getSubmitterInfo(locale, senderInfo, (protocolTime != null)
                        ? protocolTime
                        : submissionTime));
                boolean lastRejected = Send.State.CANCELED.equals(send.getState()); // the last rejects, others agree
                // signing infos stored in the database, keyed by user id
                Map<String, DsSigningInfo> signingInfoMap = new HashMap<>();
                DsOrderDetails orderDetailsFromDb = DsOrderDetails.findBySend(send);
                if (orderDetailsFromDb != null) {
                    List<DsSigningInfo> signingInfos = orderDetailsFromDb.getSigningInfos();
                    if (signingInfos != null) {
                        for (DsSigningInfo signingInfo : signingInfos) {
                            signingInfoMap.put(signingInfo.getUserId(), signingInfo);
                        }
                    }
                }
                if (orderDetails != null) {
                    Iterator<DsSigningInfo> signerIterator = LocalDSUtil.getSortedSigningInfos(orderDetails).iterator();
                    while (signerIterator.hasNext()) {
                        DsSigningInfo signingInfo = signerIterator.next();
                        // When the order ended as CANCELED, the last signer in sorted order is
                        // shown as the one who cancelled, and every earlier signer as having
                        // signed.
                        if (lastRejected && !signerIterator.hasNext()) {
                            t.addCell(GeneralMessages.getInstance(locale).CANCELLED_ON);
                        } else {
                            t.addCell(GeneralMessages.getInstance(locale).SIGNED_ON);
                        }
                        String customerId = signingInfo.getCustomerId();
                        String userId = signingInfo.getUserId();
                        String userName;
                        // A signer whose customer and user ids both match the ids parsed from the
                        // sender keeps the full sender text as its name.
                        if (senderCustomerId != null && senderCustomerId.equals(customerId) &&
                                senderUserId != null && senderUserId.equals(userId)) {
                            userName = senderInfo; // we use the sender info.
                        } else {
                            // check if we found a better name than in the order file
                            DsSigningInfo signingInfoFromDb = signingInfoMap.get(signingInfo.getUserId());
                            if (signingInfoFromDb != null) {
                                userName = signingInfoFromDb.getUserName();
                            } else {
                                userName = signingInfo.getUserName();
                            }
                        }

                        t.addCell(DSUtil.getUserInfoText(locale, customerId, userId, userName, signingInfo.getSignDate()));
                    }
                    // Looks first for a positive final entry, then an undetermined final, then a
                    // negative one; the first non-empty list wins.
                    List<HacEntry> finalEntries = ProtocolUtil.getHacEntries(orderDetails, HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal()).findList();
                    if (finalEntries.isEmpty()) {
                        finalEntries = ProtocolUtil.getHacEntries(orderDetails, HAC30Entry.Action.ORDER_HAC_FINAL.ordinal()).findList();
                    }
                    if (finalEntries.isEmpty()) {
                        finalEntries = ProtocolUtil.getHacEntries(orderDetails, HAC30Entry.Action.ORDER_HAC_FINAL_NEG.ordinal()).findList();
                    }
                    if (!finalEntries.isEmpty()) {
                        // The label follows the order state, not which kind of final entry was
                        // found.
                        t.addCell(BankingApiMessages.getString(locale, (send.getState() != Send.State.CANCELED) ? "GeneralMessages.acceptedOn" : "GeneralMessages.declinedOn"));
                        // getLast assumes the query returns entries in time order, so the last one
                        // is the most recent.
                        t.addCell(new MessageFormat("{0,date} {0,time}", locale).format(new Object[]{finalEntries.getLast().getHacTime()})); // last is the latest;
                    }
                }
                if (send.getOrigFileName() != null && !send.getOrigFileName().isEmpty()) {
                    t.addCell(messages.FILE);
                    t.addCell(send.getOrigFileName());
                }
                t.addCell(messages.FILE_SIZE);
                t.addCell(Util.getFormattedSizeInBytes(send.getSize(), locale));
                String signatureHash = send.getSignatureHash();
                if (signatureHash != null && signatureHash.length() > 0) {
                    t.addCell(messages.HASH_VALUE);
                    t.addCell(signatureHash);
                }
                String scheme = send.getScheme();
                if (scheme != null && scheme.length() > 0) {
                    t.addCell(messages.SCHEME);
                    t.addCell(scheme);
                }
                boolean manualApproval = send.hasManualApproval();
                t.addCell(TransferApiMessages.getString(locale, "sendorder.approvalMethod"));
                String approval = manualApproval ? BankingApiMessages.getString(locale, "GeneralMessages.manualFaxApproval") : TransferApiMessages.getString(locale, "sendorder.approvalMethod.electronic");
                t.addCell(approval);
                String additionalOrderInfo = send.getAdditionalOrderInfo();
                if (additionalOrderInfo != null && additionalOrderInfo.length() > 0) {
                    t.addCell(messages.ORDER_DATA_ADDITIONAL_INFO);
                    t.addCell(additionalOrderInfo);
                }
                String statusCode = SEPANotificationUtil.getStatusCodeText(send, locale);
                String stateLabel = (statusCode != null) ? BankingApiMessages.getString(locale, "SendUtil.stateFromProtocol") : GeneralMessages.getInstance(locale).STATE;
                t.addCell(stateLabel);
                t.addCell(SendUtil.convertSendState(send, locale));
                Notification notification = Notification.findNewestSEPANotification(send);
                if (notification != null) {
                    t.addCell(TransferApiMessages.getString(locale, "NotificationUtil.newestStatusReport"));
                    t.addCell(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale).format(notification.getFetched()));
                }
                if (statusCode != null) {
                    t.addCell(GeneralMessages.getInstance(locale).STATE);
                    t.addCell(statusCode);
                }

            }
            t.setHorizontalAlignment(Alignment.ALIGN_LEFT);
            document.addTable(t);
            // check if we want to print the ticket or the PTK
            Tenant tenant = send.getBank().getTenant();
            DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, user, tenant);
            if (store.getBoolean(PreferenceConstants.SEND_REPORT_WITH_TICKET)) {
                String ticket = getTicketFromProtocol(locale);
                // Only when the protocol holds no ticket is the helper asked to build one; a
                // generated ticket is cached so later calls for this locale return it.
                if (ticket == null) {
                    ticket = helper.generateTicket(this, locale);
                    if (ticket != null) {
                        this.tickets.put(locale, ticket);
                    }
                }
                if (ticket != null) {
                    document.addVSpace(20f);
                    document.addTextln(ticket, BLFont.COURIER_SMALL, 0f);
                }
            }
            if (store.getBoolean(PreferenceConstants.SEND_REPORT_WITH_PTK)) {
                printProtocol(document, locale, orderName, orderInfo, bankName);
            }
            if (store.getBoolean(PreferenceConstants.SEND_REPORT_WITH_DETAILS)) {
                // details need a data file to read from
                if (this.dataFile != null && (!this.send.isWithSalaries()
                        || Util.displaySalaries(user)
                        || this.send.getPmtType() == null
                        || !this.send.getPmtType().isCallbackType())) {

                    helper.printDetails(document, this.send);
                }
            }
            // VOP results and other status reports are printed as separate lists, matching the
            // helper contract that each list holds only one kind.
            if (store.getBoolean(PreferenceConstants.SEND_REPORT_WITH_VOP_RESULTS)) {
                List<Notification> vopResults = Notification.getSEPAVopNotifications(send);
                if (!vopResults.isEmpty()) {
                    helper.printStatusReports(document, vopResults);
                }
            }
            if (store.getBoolean(PreferenceConstants.SEND_REPORT_WITH_STATUS_REPORTS)) {
                List<Notification> statusReports = Notification.getSEPANonVopNotifications(send);
                if (!statusReports.isEmpty()) {
                    helper.printStatusReports(document, statusReports);
                }
            }
            document.close();
        } finally {
            // The stream is closed even if PDF generation fails, but the partly written file is
            // still left on disk.
            SystemUtils.close(fos);
        }
        return dest;
    }

    private String getSubmitterInfo(Locale locale, String senderInfo, Date time) {
        // This expects a different shape than the split above, "customer/user (name)": the name
        // starts two characters after the first space to skip the space and the opening bracket.
        int posSlash = senderInfo.indexOf("/");
        int posSpace = senderInfo.indexOf(" ");
        int lastPosBracket = senderInfo.lastIndexOf(")");
        // The condition makes all three substrings non-empty or well-ordered; any other text is
        // passed whole to DSUtil as a single sender string.
        if (posSlash > 0 && posSpace > posSlash && lastPosBracket > posSpace + 1) {
            String customerID = senderInfo.substring(0, posSlash);
            String userID = senderInfo.substring(posSlash + 1, posSpace);
            String userName = senderInfo.substring(posSpace + 2, lastPosBracket);
            // The time passed in is not used here; both branches print the stored send time, so
            // the protocol submission time chosen by the caller has no effect.
            return DSUtil.getUserInfoText(locale, customerID, userID, userName, send.getSent());
        } else {
            return DSUtil.getUserInfoText(locale, senderInfo, send.getSent());
        }
    }

    /**
     * Build a headline for an report
     *
     * @param locale    Locale to use for the message
     * @param orderName The orders name
     * @param orderInfo The order number or the order's representation
     * @param bankName  The name of the bank to report
     * @return A headline.
     */
    private String getReportHeadline(Locale locale, String orderName, String orderInfo, String bankName) {
        return TransferApiMessages.getString(locale, "sendorder.print.titleWithOrderName", orderName, orderInfo, bankName);
    }

    /**
     * Provides a headline for the bank protocol
     *
     * @param locale    The locale to use to format the headline
     * @param orderName The name of the order
     * @param orderInfo The order number or the order's representation
     * @param bankName  The name of the bank.
     * @return A headline.
     */
    private String getBankProtocolHeadline(Locale locale, String orderName, String orderInfo, String bankName) {
        return TransferApiMessages.getString(locale, "sendorder.print.protocolWithOrderName", orderName, orderInfo, bankName);
    }

    /**
     * Append the (bank-)protocol to the given document.
     *
     * @param document The document to append
     */
    private void printProtocol(BLDocument document, Locale locale, String orderName, String orderInfo, String bankName)
            throws PDFException {
        CustomerProtocolSettings customerProtocolSettings = CustomerProtocolSettings.byBank(send.getBank());
        ProtocolFormat format = customerProtocolSettings.getProtocolFormat();
        PDFElement<?> protocolElement = null;
        // With HAC configured, HAC is tried first and PTK is the fallback; with PTK configured,
        // PTK is tried first and HAC is the fallback.
        if (ProtocolFormat.HAC == format) {
            protocolElement = printHac(locale);
        }
        if (protocolElement == null) {
            // no HAC protocol available, or PTK is the configured format
            Query<PtkEntry> query = ProtocolUtil.getPtkEntries(send);
            StringBuilder ptkBuilder = new StringBuilder();
            query.findEach(ptk -> {
                ptkBuilder.append(ptk.getData());
                // Entries are joined with CRLF so each PTK record starts on its own line in the
                // paragraph.
                ptkBuilder.append("\r\n");
            });
            if (ptkBuilder.length() > 0) {
                protocolElement = PDFCreator.getInstance().createParagraph(ptkBuilder.toString(), BLFont.COURIER_SMALL);
            }
            if (protocolElement == null && format == ProtocolFormat.PTK) {
                protocolElement = printHac(locale);
            }
        }
        if (protocolElement != null) {
            // The protocol always starts on a new page under its own headline and is omitted
            // entirely when neither format yields content.
            document.newPage();
            document.addHeadline(getBankProtocolHeadline(locale, orderName, orderInfo, bankName),
                    BLFont.FONT_BIG_BOLD, Alignment.ALIGN_CENTER, 10f);
            document.add(protocolElement);
        }
    }

    private PDFElement<?> printHac(Locale locale) throws PDFException {
        Query<HacEntry> query = ProtocolUtil.getHacEntries(send);
        // The count query runs before the read so that null is returned, and the PTK fallback
        // used, when no HAC entries exist.
        if (query.findCount() > 0) {
            Hac2Pdf hac2pdf = new Hac2Pdf(false, locale);
            query.findEach(hac -> hac2pdf.addEntry(ProtocolUtil.toHAC(hac)));
            return hac2pdf.getHacTable();
        }
        return null;
    }


}
