package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentTransferType.FormatType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.swift.mt940.CMUtil;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Util class for signed payments.
 */
public class SignedPaymentsUtil {
    
    private static final String SEMICOLON = ";";
    
    // assume that no trx takes more than one day
    private static final long ONE_DAY = 24l * 60l * 60l * 1000l;
    
    // the time frame to find possible covered bookings
    // used for the same MsgID
    // used for the creation date of the send order
    private static final long THIRTY_DAYS = 30l * 24l * 60l * 60l * 1000l;
    
    public static final String CREATE_SIGNED_PAYMENTS = "onlyAllSignedPayments";
    
    
    /**
     * Whether to connect payments with bookings.
     * <p>
     * Default is <code>true</code>. Can be changed with the {@link Preference} <code>connectPaymentsWithBooking</code>
     * </p>
     * 
     * @return true if payments should be connected with bookings, false otherwise
     */
    public static boolean connectPaymentsWithBooking() {
        Preference connectPaymentsWithBooking = Preference.getPreference(Preference.ApplicationId.CM, "connectPaymentsWithBooking");
        if (connectPaymentsWithBooking != null) {
            return Boolean.parseBoolean(connectPaymentsWithBooking.getValue());
        }
        else {
            return true;
        }
    }
    
    /**
     * Whether virtual statements for the signed payments should be created.
     * <p>
     * Default is <code>true</code>. Can be changed with the {@link Preference} <code>createVirtualStatements</code>
     * </p>
     * 
     * @return true if virtual statements should be crated, false otherwise
     */
    public static boolean createVirtualStatements() {
        Preference createVirtualStatements = Preference.getPreference(Preference.ApplicationId.CM, "createVirtualStatements");
        if (createVirtualStatements != null) {
            return Boolean.parseBoolean(createVirtualStatements.getValue());
        }
        else {
            return true;
        }
    }
    
    /**
     * Whether payment orders should be create with signed and downloaded payments instead of droping them after
     * checking.
     * 
     * @return true if payments should be created, false otherwise
     */
    public static boolean createSignedPayments() {
        Preference createSignedPayments = Preference.getPreference(Preference.ApplicationId.PAYMENTS, CREATE_SIGNED_PAYMENTS);
        if (createSignedPayments != null) {
            return Boolean.parseBoolean(createSignedPayments.getValue());
        }
        else {
            return createSignedPaymentsDefault();
        }
    }
    
    
    public static boolean createSignedPaymentsDefault() {
        return false;
    }
    
    
    /**
     * Whether we should do a time check or not.
     * <p>
     * The time check is only done to be sure not to link a payment with a Booking that is too far away from the point
     * in time the Send action took place.
     * </p>
     * 
     * @return true if the time check should be done, false otherwise
     */
    public static boolean doTimeCheck() {
        return true;
    }
    
    
    /**
     * Find the send item that possibly correlates to the given booking.
     * 
     * @param booking the booking
     * @param msgId the message ID of the send order (can also be PmtInfId)
     * @param logger the logger to write warnings to
     * 
     * @return the possible {@link Send} item
     */
    public static Send findPossibleSendItem(CmBooking booking, String msgId, BLLogger logger) {
        List<Send> sendItems = getSendItems(booking, msgId, logger);
        if (sendItems != null) {
            int countSendItems = sendItems.size();
            if (countSendItems == 1) {
                return sendItems.get(0);
            }
            else if (countSendItems > 1) {
                // Found more than a single send item for the message id of the booking. Cannot determine the correct one.
                logger.logWarning("Found " + countSendItems + " send orders with msgId '" + msgId + "' for a booking. No unique assignment possible!");
            }
        }
        return null;
    }
    
    /**
     * Get the possible send items according to the given booking and message id.
     *  
     * @param booking the booking
     * @param msgId the message ID of the send order (can also be PmtInfId)
     * @param logger the logger to write warnings to
     * 
     * @return a list of possible {@link Send} items
     */
    private static List<Send> getSendItems(CmBooking booking, String msgId, BLLogger logger) {
        if (doTimeCheck()) {
            Date bookingDate = booking.getBookingDate();
            if (bookingDate != null) { // we should always have a booking date, this is just to be save
                // The window runs from 30 days before the booking date to one day after it, so a
                // send order must precede its booking by at most thirty days. For example, a
                // booking dated on day 40 matches send orders from day 10 up to day 41.
                Timestamp oldestPossibleSendTime = new Timestamp(bookingDate.getTime() - THIRTY_DAYS);
                Timestamp newestPossibleSendTime = new Timestamp(bookingDate.getTime() + ONE_DAY);
                return Send.findByMessageId(booking.getAccount().getBank(), msgId, oldestPossibleSendTime, newestPossibleSendTime);
            }
            else {
                logger.logWarning("Booking with msgId '" + msgId + "' has no booking date. No time check possible!");
            }
        }
        
        // Reached when the booking has no booking date, and then no time window is applied to the
        // lookup.
        return Send.findByMessageId(booking.getAccount().getBank(), msgId);
    }
    
    
    /**
     * Find possible bookings that can correlate to a send order defined by the given message id.
     * 
     * @param msgId the message ID of the send order (can also be PmtInfId)
     * @param account the account where the order was sent against
     * @param sendTime the time the order was sent
     * @param logger the logger to write warnings to
     * 
     * @return a list of possible bookings
     */
    public static List<CmBooking> findPossibleBookings(String msgId, Account account, long sendTime, BLLogger logger) {
        if (doTimeCheck()) {
            // This is the mirror of the window in getSendItems: bookings from one day before the
            // send time up to thirty days after it.
            Date oldestPossibleBookingDate = new Date(sendTime - ONE_DAY);
            Date newestPossibleBookingDate = new Date(sendTime + THIRTY_DAYS);
            return CmBooking.findByMsgId(msgId, account, oldestPossibleBookingDate, newestPossibleBookingDate);
        }
        else {
            return CmBooking.findByMsgId(msgId, account);
        }
    }
    
    
    /**
     * Connect the given send item with the given booking.
     *
     * @param booking the booking
     * @param sendItem the send item
     * @param createVirtualStatements whether virtual statements should be created for collective bookings
     */
    public static void connectSignedPaymentsToBooking(CmBooking booking, Send sendItem, boolean createVirtualStatements) {
        String pmtInfId = StringUtils.checkNullAndTrim(booking.getPmtInfId());
        if (pmtInfId.length() > 0) {
            String endToEndId = StringUtils.checkNullAndTrim(booking.getEndToEndId());
            // For a collective booking, every signed payment of the batch is matched by pmtInfId
            // alone. A single booking also needs an endToEndId, and without one nothing is linked.
            if (CMUtil.isCollectiveBooking(booking.getGvc())) { 
                
                boolean hasSalaryPayments = sendItem.isWithSalaries();
                
                // The returned count is the number of signed payments that were linked. When it is
                // zero, the booking is left unchanged and is not saved.
                int countPayments = SignedPayment.setBookingId(booking, sendItem, pmtInfId);
                if (countPayments > 0) {
                    booking.setSignedPayments(true);
                    // set the collective booking flag only when we create virtual statements
                    if (createVirtualStatements && !hasSalaryPayments) {
                        booking.setCollective(true);
                    }
                    DB.update(booking);
                    
                    // Create a logical CmStatement with CmBookings for each single booking from the signed payments
                    if (createVirtualStatements && !hasSalaryPayments) {
                        // no virtual statements when a send action contains salary payments
                        createVirtualStatement(sendItem, pmtInfId, booking);
                    }
                }
            }
            else if (endToEndId.length() > 0) {
                int countPayments = SignedPayment.setBookingId(booking, sendItem, pmtInfId, endToEndId);
                if (countPayments > 0) {
                    booking.setSignedPayments(true);
                }
                // The booking is saved even when no payment matched, unlike the collective branch
                // above.
                DB.update(booking);
            }
            
            // check if we have been covered all
            int countSignedPayments = SignedPayment.findCountBySend(sendItem);
            int countBookedSignedPayments = SignedPayment.findCountBookedBySend(sendItem);
            if (countBookedSignedPayments > 0) {
                // Every payment is booked, so the send order gets its final status. For an instant
                // transfer this is ACCP rather than ACSC.
                if (countBookedSignedPayments == countSignedPayments ) {
                    // set the sts accordingly
                    if (PmtType.SEPA_INSTANT_TRANSFER.equals(sendItem.getPmtType())) {
                        sendItem.setSts("ACCP");
                    }
                    else {
                        sendItem.setSts("ACSC"); // accepted and booked
                    }
                    DB.update(sendItem);
                }
                else {
                    // A send order that is already PRJ keeps that status, even when some of its
                    // payments are booked.
                    if (!"PRJ".equals(sendItem.getSts())) { // do not overwrite cancelled sts
                        sendItem.setSts("PBK"); // partially booked
                        DB.update(sendItem);
                    }
                }
            }
        }
    }

    
    /**
     * Create a logical statement for the signed payments of a send action and create bookings for the payments
     * that are connected to the given parent booking.
     * 
     * @param sendItem the send item we are covering with the payments
     * @param pmtInfId the batch of payments that identifies this set of payments
     * @param parentBooking the booking representing all the other bookings
     */
    private static void createVirtualStatement(Send sendItem, String pmtInfId, CmBooking parentBooking) {
        // Create a logical CmStatement for all the logical bookings for each single booking from the signed payments
        List<SignedPayment> signedPayments = SignedPayment.findByPmtInfId(sendItem, pmtInfId);
        // The account of the first signed payment stands for the whole batch.
        if (signedPayments != null && signedPayments.size() >= 1) {
            Account account = signedPayments.get(0).getAccount();
            // The key is the send id plus pmtInfId. When a statement with this key already exists,
            // nothing is created, so calling this again does not duplicate the virtual bookings.
            String uniqueId = sendItem.getId() + " " + pmtInfId;
            CmStatement statement = CmStatement.findByAccountAndUniqueId(account, uniqueId, null);
            if (statement == null) {
                statement = CmStatement.createStatement(uniqueId, CmStatement.Type.LOGICAL_PAYMENT_FILE, account);
                statement.setCreationDate(new Timestamp(System.currentTimeMillis()));
                statement.setReference1(pmtInfId);
                statement.setOriginalFilename(createOrderInfo(sendItem));
                BigDecimal amount = parentBooking.getAmount();
                // The parent amount is stored whole, as a debit sum when negative and as a credit
                // sum otherwise. The count is the number of signed payments in the batch.
                if (amount.signum() < 0) {
                    statement.setSumDebit(amount);
                    statement.setCountDebit(signedPayments.size());
                }
                else {
                    statement.setSumCredit(amount);
                    statement.setCountCredit(signedPayments.size());
                }  
                
                statement.setCurrency(parentBooking.getCurrency());
                DB.save(statement);
                
                // Single bookings start from the balance as it stood before the parent booking and
                // then add up again. For example, a parent balance of 1000 with an amount of -300
                // starts at 1300, and two payments of -100 and -200 leave balances of 1200 and
                // 1000.
                BigDecimal balance = parentBooking.getBalance().subtract(parentBooking.getAmount());
                for (SignedPayment signedPayment : signedPayments) {
                    CmBooking booking = new CmBooking();
                    booking.setAccount(account);
                    booking.setStatement(statement);
                    setBookingData(signedPayment, booking, parentBooking, balance);
                    // setBookingData has already stored balance plus amount on the booking, so
                    // this keeps the loop's running balance in step with it.
                    balance = balance.add(booking.getAmount());
                    
                    DB.save(booking);
                }
            }
        }
    }

    
    /**
     * Build the order info string: send id, original send type, order number and payment type ordinal, separated by
     * semicolons.
     * 
     * @param sendItem the send item
     * @return the order info
     */
    private static String createOrderInfo(Send sendItem) {
        // The format is "id;sendType;orderNumber;pmtTypeOrdinal". A null part stays empty, so
        // there are always three semicolons. getSendOrderName parses this string.
        StringBuilder sb = new StringBuilder();
        sb.append(sendItem.getId());
        sb.append(SEMICOLON);
        String transferType = sendItem.getOriginalSendType();
        if (transferType != null) {
            sb.append(transferType.trim());
        }
        sb.append(SEMICOLON);
        String orderNumber = sendItem.getOrderNumber();
        if (orderNumber != null) {
            sb.append(orderNumber.trim());
        }
        sb.append(SEMICOLON);
        PmtType pmtType = sendItem.getPmtType();
        if (pmtType != null) {
            // The ordinal is stored rather than the name. Reordering the PmtType constants would
            // change how strings that are already saved are read.
            sb.append(pmtType.ordinal());
        }
        return sb.toString();
    }


    /**
     * Parses the string built by createOrderInfo and returns "" when it is null, malformed, or has
     * an out-of-range ordinal.
     */
    public static String getSendOrderName(Locale locale, String orderInfoString) {
        if (orderInfoString != null) {
            StringTokenizer st = new StringTokenizer(orderInfoString, SEMICOLON);
            // StringTokenizer skips empty tokens, so any string with an empty part, such as a
            // missing order number, has fewer than four tokens and falls through to "".
            if (st.countTokens() == 4) {
                st.nextToken(); // send id, not used for display
                String sendType = st.nextToken();
                String orderNumber = st.nextToken();
                
                try {
                    int ordinal = Integer.parseInt(st.nextToken());
                    PmtType pmtType = PmtType.values()[ordinal];
                    
                    return PaymentTypeUtil.getSendOrderName(locale, pmtType, sendType, orderNumber);
                }
                catch (Exception e) {
                    // skip
                }
            }
        }
        return "";
    }
    
    
    /**
     * A single booking's amount takes the sign of its parent, whatever the sign of the signed
     * payment amount. Its balance is the given balance plus that amount.
     */
    private static void setBookingData(SignedPayment signedPayment, CmBooking booking, CmBooking parentBooking, BigDecimal balance) {
        booking.setParentBooking(parentBooking);
        booking.setCurrencyCode(signedPayment.getAmountCurrency());
        if (parentBooking.getAmount().signum() < 0) {
            booking.setAmount(signedPayment.getAmount().negate());
        }
        else {
            booking.setAmount(signedPayment.getAmount());
        }
        // A signed payment that is not a credit is treated as a direct debit, and only then are
        // the creditor id and mandate reference copied.
        boolean isDirectDebit = !signedPayment.isCredit();
        booking.setDebit(isDirectDebit);
        
        booking.setCounterParty(signedPayment.getRecipient());
        booking.setPurposeOverview(signedPayment.getPurpose());
        booking.setPurpose(signedPayment.getPurpose());
        booking.setPmtInfId(signedPayment.getPmtInfId());
        booking.setEndToEndId(signedPayment.getReference());
        
        // When the payment data cannot be parsed, or the format is neither pain001 nor pain008,
        // the party, account, and purpose code fields stay unset.
        SEPAPaymentData paymentData = getSEPAPaymentData(signedPayment);
        if (paymentData != null) {
            booking.setLocalParty(paymentData.getOriginator());
            booking.setLocalPartyAccountNumber(paymentData.getOriginatorIban());
            booking.setLocalPartyBankCode(paymentData.getOriginatorBic());
            booking.setUltimateLocalParty(paymentData.getUltimateOriginator());
            if (isDirectDebit) {
                booking.setLocalPartyCreditorId(paymentData.getCreditorId());
                booking.setCounterPartyMandateReference(paymentData.getMandateId());
            }
            booking.setCounterPartyAccountNumber(paymentData.getRecipientIban());
            booking.setCounterPartyBankCode(paymentData.getRecipientBic()); 
            booking.setUltimateCounterParty(paymentData.getUltimateRecipient());
            booking.setPurposeCode(paymentData.getPurposeCode());
        }
        
        booking.setValueDate(parentBooking.getValueDate());
        booking.setBookingDate(parentBooking.getBookingDate());
        
        booking.setBalance(balance.add(booking.getAmount()));
    }
    
    
    /**
     * Returns null instead of throwing when parsing fails, so one bad payment does not stop the
     * virtual statement.
     */
    private static SEPAPaymentData getSEPAPaymentData(SignedPayment signedPayment) {
        try {
            if (FormatType.pain001.equals(signedPayment.getPmtType().getFormatType())) {
                return GeneralSEPAExtractor.getPaymentFromCCT(new ByteArrayInputStream(signedPayment.getPaymentData()));
            }
            else if (FormatType.pain008.equals(signedPayment.getPmtType().getFormatType())) {
                return GeneralSEPAExtractor.getDebitPayment(new ByteArrayInputStream(signedPayment.getPaymentData()));
            }
        }
        catch (Exception e) {
            // just return null
        }
        return null;
    }
}
