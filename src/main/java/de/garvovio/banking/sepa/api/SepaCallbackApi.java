/*
 * Builds SEPA callback orders (camt.055) for payments that were already sent in a pain file. The
 * stored file is opened through EncryptData and parsed into logical files. Each selected
 * SignedPayment is then located either by its stored 1-based logical file and payment numbers or
 * by matching its fields against the transactions, and all of them must lie in one logical file.
 * The check methods return a localized message string, with null meaning no objection, or throw
 * SepaCallbackException. createBankOrders writes the camt.055 file and passes it to a
 * BankOrderCallback, which builds the order object.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DisplayFileException;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.payments.api.AbstractBankOrder;
import de.garvovio.banking.payments.api.BankOrderCallback;
import de.garvovio.banking.sepa.api.SepaCallbackException.Errors;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPACallbackGenerator;
import de.garvovio.format.sepa.SEPACallbackGenerator.CallbackReasonCode;
import de.garvovio.format.sepa.SEPALogicalFile;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xml.sax.SAXException;

public class SepaCallbackApi {

    /**
     * Throws ORDER_MULTIPLE_LOGICAL_FILES whenever the file does not parse into exactly one
     * logical file, so a file with no logical files fails here too.
     */
    public static SEPALogicalFile getLogicalFile(File absoluteSepaFile, boolean isCreditFile, EncryptData encryption, BLLogger log) throws SepaCallbackException {
        List<SEPALogicalFile> logicalFiles = getLogicalFiles(absoluteSepaFile, isCreditFile, encryption, log);
        if (logicalFiles == null || logicalFiles.size() != 1) {
            throw new SepaCallbackException(Errors.ORDER_MULTIPLE_LOGICAL_FILES);
        }
        SEPALogicalFile logicalFile = logicalFiles.get(0);
        return logicalFile;
    }

    /**
     * Picks the credit-transfer or the direct-debit parser from isCreditFile. Any parse or I/O
     * exception is logged and wrapped through the Throwable constructor, so it surfaces as
     * Errors.GENERAL. The stream is closed in every case.
     */
    private static List<SEPALogicalFile> getLogicalFiles(File absoluteSepaFile, boolean isCreditFile, EncryptData encryption, BLLogger log) throws SepaCallbackException {
        List<SEPALogicalFile> logicalFiles = null;
        InputStream in = null;
        try {
            in = encryption.openInputStream(absoluteSepaFile);
            logicalFiles = isCreditFile ? GeneralSEPAExtractor.getLogicalFilesFromCCT(in) : GeneralSEPAExtractor.getLogicalFilesFromDebit(in);
        } catch (Exception e) {
            log.logError("Error in SepaCallbackApi.getLogicalFiles()", e);
            throw new SepaCallbackException(e);
        } finally {
            SystemUtils.close(in);
        }
        return logicalFiles;
    }

    /**
     * The first signed payment fixes the logical file, and any later payment that resolves to
     * another file aborts with PAYMENTS_MULTIPLE_LOGICAL_FILES. Positions are 1-based: a payment
     * at (2, 3) is read from logicalFiles.get(1) and then its transactions.get(2). An empty list
     * leaves logicalFile null and ends in PAYMENTS_NOT_FOUND. If the same signed payment appears
     * twice, its transaction is added twice. The returned map always has exactly one entry.
     */
    public static Map<SEPALogicalFile, List<SEPAPaymentData>> getPaymentsMap(File absoluteSepaFile, boolean isCreditFile, EncryptData encryption, List<SignedPayment> signedPayments, BLLogger log) throws SepaCallbackException {
        List<SEPALogicalFile> logicalFiles = getLogicalFiles(absoluteSepaFile, isCreditFile, encryption, log);
        int logicalFileNumber = 0;
        SEPALogicalFile logicalFile = null;
        List<SEPAPaymentData> paymentsFromLogicalFile = null;
        List<SEPAPaymentData> paymentsToCallback = new ArrayList<SEPAPaymentData>();
        for (SignedPayment signedPayment : signedPayments) {
            PaymentPosition paymentPosition = getPaymentPosition(signedPayment, logicalFiles, log);
            if (logicalFileNumber == 0) {
                logicalFileNumber = paymentPosition.getLogicalFileNumber();
                logicalFile = logicalFiles.get(logicalFileNumber - 1);
                paymentsFromLogicalFile = logicalFile.getTransactions();
            } else if (logicalFileNumber != paymentPosition.getLogicalFileNumber()) {
                throw new SepaCallbackException(Errors.PAYMENTS_MULTIPLE_LOGICAL_FILES);
            }

            // Only the upper bound is checked here, because getPaymentPosition yields either
            // stored numbers greater than zero or a search index starting at 1. Stored numbers
            // come from the database and can exceed the current file's transaction count.
            if (paymentPosition.getPaymentNumber() > paymentsFromLogicalFile.size()) {
                log.logError("Error in SepaCallbackApi.getPaymentsMap(): Invalid value in database. PaymentNumber=" + paymentPosition.getPaymentNumber() + " is larger than number of payments in logical file=" + paymentsFromLogicalFile.size());
                throw new SepaCallbackException(Errors.PAYMENTS_NOT_FOUND);
            } else {
                paymentsToCallback.add(paymentsFromLogicalFile.get(paymentPosition.getPaymentNumber() - 1));
            }
        }

        if (logicalFile == null || paymentsToCallback.size() <= 0) {
            log.logError("Error in SepaCallbackApi.getPaymentsMap(): Payments not found in order file");
            throw new SepaCallbackException(Errors.PAYMENTS_NOT_FOUND);
        }

        Map<SEPALogicalFile, List<SEPAPaymentData>> paymentsMap = new HashMap<SEPALogicalFile, List<SEPAPaymentData>>();
        paymentsMap.put(logicalFile, paymentsToCallback);
        return paymentsMap;
    }

    /**
     * Uses the stored position only when both numbers are non-null and positive. At this point
     * only the logical file number is checked against the file count; the caller checks the
     * payment number. Otherwise it searches the logical files in order, and the first matching
     * transaction wins.
     */
    private static PaymentPosition getPaymentPosition(SignedPayment signedPayment, List<SEPALogicalFile> logicalFiles, BLLogger log) throws SepaCallbackException {
        Integer logicalFileId = signedPayment.getLogicalFile();
        Integer paymentNumber = signedPayment.getPaymentNumber();
        if (logicalFileId != null && logicalFileId > 0 && paymentNumber != null && paymentNumber > 0) {
            if (logicalFileId > logicalFiles.size()) {
                log.logError("Error in SepaCallbackApi.getPaymentPosition(): Invalid value in database. LogicalFileNumber=" + logicalFileId + " is larger than number of logical file=" + logicalFiles.size());
                throw new SepaCallbackException(Errors.PAYMENTS_NOT_FOUND);
            } else {
                return new PaymentPosition(logicalFileId, paymentNumber);
            }
        } else {
            // Starts at 1 so the returned logical file number matches the 1-based stored numbering
            // used above.
            int logicalFilePosition = 1;
            for (SEPALogicalFile logicalFile : logicalFiles) {
                int paymentPosition = getPaymentPosition(signedPayment, logicalFile);
                if (paymentPosition > 0) {
                    return new PaymentPosition(logicalFilePosition, paymentPosition);
                }
                ++logicalFilePosition;
            }

            log.logError("Error in SepaCallbackApi.getPaymentPosition(): Payment with reference=" + signedPayment.getReference() + ", recipient='" + signedPayment.getRecipient() + "' and purpose=' " + signedPayment.getPurpose() + "' could not be found in order file");
            throw new SepaCallbackException(Errors.PAYMENTS_NOT_FOUND);
        }
    }

    /**
     * Returns the 1-based index of the first transaction that matches on every field, or -1 if
     * none does. The reference is compared with the end-to-end id. Amounts are compared with
     * compareTo, so scale is ignored: 10.0 equals 10.00.
     */
    private static int getPaymentPosition(SignedPayment signedPayment, SEPALogicalFile logicalFile) {
        String endToEndId = signedPayment.getReference();
        BigDecimal amount = signedPayment.getAmount();
        String currency = signedPayment.getAmountCurrency();
        String purpose = signedPayment.getPurpose();
        String recipient = signedPayment.getRecipient();
        // Spaces are removed so that a stored value such as "DE00 1234" matches "DE001234" in the
        // file.
        String iban = StringUtils.checkNullAndTrim(signedPayment.getAccount().getIban()).replaceAll(" ", "");

        List<SEPAPaymentData> transactions = logicalFile.getTransactions();
        for (int i = 0, countTransactions = transactions.size(); i < countTransactions; ++i) {
            SEPAPaymentData transaction = transactions.get(i);
            // A payment with a null currency never matches. Purpose is the only field compared
            // leniently, through compare.
            if (endToEndId.equals(transaction.getEndToEndId()) && amount.compareTo(transaction.getAmount()) == 0 && currency != null && currency.equals(transaction.getCurrency().getCurrencyCode()) && compare(purpose, transaction.getPurpose()) && recipient.equals(transaction.getRecipient()) && iban.equals(transaction.getOriginatorIban())) {
                return i + 1;
            }
        }

        return -1;
    }

    /**
     * Two values that StringUtils.isEmpty reports as empty count as equal. Otherwise both values
     * are trimmed before the exact comparison, so " rent " matches "rent".
     */
    private static boolean compare(String str1, String str2) {
        if (StringUtils.isEmpty(str1)) {
            return StringUtils.isEmpty(str2);
        } else if (StringUtils.isEmpty(str2)) {
            return false;
        } else {
            return str1.trim().equals(str2.trim());
        }
    }

    /**
     * Salary payments block the callback only when amounts may not be displayed. With
     * displayAmounts true, or a null list, nothing is checked.
     */
    public static void checkForSalaryPayments(boolean displayAmounts, List<SignedPayment> signedPayments, BLLogger log) throws SepaCallbackException {
        if (!displayAmounts && signedPayments != null) {
            for (SignedPayment signedPayment : signedPayments) {
                if (signedPayment.isSalaryPayment()) {
                    throw new SepaCallbackException(Errors.SALARY_PAYMENTS_FOUND);
                }
            }
        }
    }

    /**
     * Only the first transaction's originator BIC is inspected, and a length of at least 8
     * characters counts as present. An empty or null transaction list also yields the dialog
     * message.
     */
    public static String checkForOriginatorBic(SEPALogicalFile logicalFile, Locale locale) {
        List<SEPAPaymentData> transactions = logicalFile.getTransactions();
        if (transactions != null && transactions.size() > 0) {
            String bic = transactions.get(0).getOriginatorBic();
            if (bic != null && bic.length() >= 8) {
                return null;
            }
        }

        return SepaApiMessages.getString(locale, "callback.originatorBicDialogMessage");
    }

    /**
     * When specific payments are selected, only those are checked; otherwise the whole order is
     * checked through its own callback link.
     */
    public static String checkForDoubleCallback(Send send, List<SignedPayment> signedPayments, Locale locale) {
        if (signedPayments != null && signedPayments.size() > 0) {
            return checkForDoubleCallback(signedPayments, locale);
        } else {
            return checkForDoubleCallback(send, locale);
        }
    }

    /**
     * Returns null when the order has no callback. Otherwise it compares the number of signed
     * payments of the order with the number flagged as called back. For example, 5 payments with 2
     * flagged gives the multiple-payments message, 5 with 5 gives the whole-order message, and 5
     * with 1 gives the one-payment message.
     */
    private static String checkForDoubleCallback(Send send, Locale locale) {
        Send callback = send.getCallback();
        if (callback != null) {
            String orderNumber = callback.getOrderNumber();
            int count = SignedPayment.findCountBySend(send);
            int countWithCallback = SignedPayment.findCountBySendWithCallbackFlag(send);
            if (count == countWithCallback) {
                return SepaApiMessages.getString(locale, "callback.callbackExistsForOrder", orderNumber);
            } else if (countWithCallback == 1) {
                return SepaApiMessages.getString(locale, "callback.callbackExistsForOnePayment", orderNumber);
            } else {
                return SepaApiMessages.getString(locale, "callback.callbackExistsForMultiplePayments", orderNumber);
            }
        }

        return null;
    }

    /**
     * Counts the selected payments that already have a callback and collects their distinct
     * callback jobs. The message depends on whether one, all or only some payments are affected,
     * and on whether a single job is involved. For example, 3 selected payments, 2 of them in the
     * same callback job, gives the some-selected message with that job's order type and number.
     * Returns null when no payment has a callback.
     */
    private static String checkForDoubleCallback(List<SignedPayment> signedPayments, Locale locale) {
        int countPaymentsWithCallback = 0;
        Set<Send> callbackJobs = new HashSet<Send>();
        for (SignedPayment signedPayment : signedPayments) {
            if (signedPayment.getCallback() != null) {
                callbackJobs.add(signedPayment.getCallback());
                ++countPaymentsWithCallback;
            }
        }

        if (countPaymentsWithCallback == 1) {
            // With exactly one payment flagged, the set holds exactly one job here.
            Send callbackJob = callbackJobs.iterator().next();
            if (signedPayments.size() == 1) {
                return SepaApiMessages.getString(locale, "callback.callbackExistsForSelectedPayment", callbackJob.getOrderType(), callbackJob.getOrderNumber());
            } else {
                return SepaApiMessages.getString(locale, "callback.callbackExistsForOneSelectedPayment", callbackJob.getOrderType(), callbackJob.getOrderNumber());
            }
        } else if (countPaymentsWithCallback > 1) {
            if (signedPayments.size() == countPaymentsWithCallback) {
                if (callbackJobs.size() == 1) {
                    Send callbackJob = callbackJobs.iterator().next();
                    return SepaApiMessages.getString(locale, "callback.callbackExistsForAllSelectedPayments", callbackJob.getOrderType(), callbackJob.getOrderNumber());
                } else {
                    return SepaApiMessages.getString(locale, "callback.callbackExistsForAllSelectedPayments2");
                }
            } else {
                if (callbackJobs.size() == 1) {
                    Send callbackJob = callbackJobs.iterator().next();
                    return SepaApiMessages.getString(locale, "callback.callbackExistsForSomeSelectedPayments", callbackJob.getOrderType(), callbackJob.getOrderNumber());
                } else {
                    return SepaApiMessages.getString(locale, "callback.callbackExistsForSomeSelectedPayments2");
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Same as the overload below, with a null originator BIC passed to the generator.
     */
    public static <BankOrderType extends AbstractBankOrder> List<BankOrderType> createBankOrders(BankUser bankUser, BankOrderCallback<BankOrderType> callback,
            CallbackReasonCode reasoncode, String additionalReasoninformation, SEPALogicalFile logicalFile, List<SEPAPaymentData> payments)
            throws DisplayFileException, KnownFormatException, IOException, InvalidPasswordException, SAXException {
        return createBankOrders(bankUser, callback, reasoncode, additionalReasoninformation, logicalFile, payments, null);
    }

    /**
     * The payment type is taken from the first transaction of the logical file, so a logical file
     * without transactions fails at get(0). The transfer type is resolved per bank for that
     * payment type, and a new message id comes from SepaApi. The result list always holds the
     * single order built by the callback from the written file and its size.
     */
    public static <BankOrderType extends AbstractBankOrder> List<BankOrderType> createBankOrders(BankUser bankUser, BankOrderCallback<BankOrderType> callback,
            CallbackReasonCode reasoncode, String additionalReasoninformation, SEPALogicalFile logicalFile, List<SEPAPaymentData> payments, String originatorBic)
            throws DisplayFileException, KnownFormatException, IOException, InvalidPasswordException, SAXException {

        BankSettings bank = bankUser.getBank();
        SEPAPaymentData firstPayment = logicalFile.getTransactions().get(0);
        PmtType pmtType = getCallbackPmtType(firstPayment.isCredit());
        String transferType = SendParameters.getTransferTypeByBank(bank, pmtType);
        String callbackMessageId = SepaApi.getMessageId(bankUser);

        File c55File = AbstractBankOrder.createOrderFile(bank.getUniqueKey(), transferType, null);
        CountingFilterOutputStream out = null;
        try {
            // The counting stream's own count is not used. The order size is read from the file's
            // length on disk after the stream is closed.
            out = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(c55File));
            SEPACallbackGenerator.createCamt055Callback(callbackMessageId, reasoncode, additionalReasoninformation, logicalFile, payments, originatorBic, out);
            // The stream is closed before the size is read from the file, so all buffered bytes
            // are counted.
            out.close();
            // Clearing the reference stops the finally block from closing the stream a second
            // time.
            out = null;
            long orderDataSize = c55File.length();

            List<BankOrderType> bankOrderList = new ArrayList<BankOrderType>();
            bankOrderList.add(callback.createBankOrder(bankUser.getBank(), pmtType, transferType, c55File, orderDataSize));
            return bankOrderList;
        } finally {
            // The stream is closed here when creating the data fails; on success it was already
            // closed above, before the order object received the file.
            SystemUtils.close(out);
        }
    }

    /**
     * Credit transfers map to C55_CALLBACK and direct debits to C55_SDD_CALLBACK.
     */
    private static PmtType getCallbackPmtType(boolean hasCreditPayments) {
        return hasCreditPayments ? PmtType.C55_CALLBACK : PmtType.C55_SDD_CALLBACK;
    }

    private static PmtType getCallbackPmtType(Send send) {
        // Every payment type other than core or B2B direct debit, including null, is treated as a
        // credit transfer.
        boolean isCredit = !PmtType.SEPA_CORE_DIRECT_DEBIT.equals(send.getPmtType()) && !PmtType.SEPA_B2B_DIRECT_DEBIT.equals(send.getPmtType());
        return getCallbackPmtType(isCredit);
    }

    /**
     * Requires a stored file and a payment type that is either unset or pain.001/pain.008. The
     * order must also have finished OK, unless allowForAllStates is true.
     */
    public static boolean isCallbackAllowed(boolean allowForAllStates, Send sendItem) {
        return sendItem.getFile() != null && (sendItem.getPmtType() == null || SepaApi.isPain001OrPain008PmtType(sendItem.getPmtType()))
                && (allowForAllStates || Send.State.FINISHED_OK == sendItem.getState());
    }

    /**
     * Returns true at the first active bank user that either has no HTD info or has send
     * permission for either callback transfer type. The permission is checked per order type or
     * per file format, depending on what Util.isOrderType reports for the transfer type. Returns
     * false when the user has no active banks.
     */
    public static boolean hasUserAnyCallbackPermissions(User user) {
        for (BankUser bankUser : BankUser.findActiveBanksForUser(user)) {
            if (BankUserHtdInfo.findForBankUser(bankUser) == null) {
                return true;
            }
            BankSettings bank = bankUser.getBank();
            String transferType = SendParameters.getTransferTypeByBank(bank, PmtType.C55_CALLBACK);
            if (Util.isOrderType(transferType)) {
                if (UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return true;
                }
            } else {
                if (UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return true;
                }
            }

            transferType = SendParameters.getTransferTypeByBank(bank, PmtType.C55_SDD_CALLBACK);
            if (Util.isOrderType(transferType)) {
                if (UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return true;
                }
            } else {
                if (UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Permissions are checked only when HTD info exists for the bank user; without it, the method
     * returns null. A missing permission yields a message naming the transfer type and the bank's
     * display name.
     */
    public static String checkSepaCallbackPermission(User user, Send send, Locale locale) {
        // check if user has HTD
        BankSettings bank = send.getBank();
        BankUser bankUser = BankUser.findBankUser(bank, user);
        if (BankUserHtdInfo.findForBankUser(bankUser) != null) {
            PmtType callbackPmtType = getCallbackPmtType(send);
            String transferType = SendParameters.getTransferTypeByBank(bank, callbackPmtType);
            if (Util.isOrderType(transferType)) {
                if (!UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return BankingApiMessages.getString(locale, "GeneralMessages.callbackOrders.noOrderTypePermission", transferType, bank.getDisplayName());
                }
            } else {
                if (!UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, transferType)) {
                    return BankingApiMessages.getString(locale, "GeneralMessages.callbackOrders.noBTFPermission", transferType, bank.getDisplayName());
                }
            }
        }

        return null;
    }

    /**
     * Holds the 1-based logical file number and the 1-based payment number within that logical
     * file.
     */
    private static class PaymentPosition {
        private int logicalFileNumber = 0;
        private int paymentNumber = 0;

        public PaymentPosition(int logicalFileNumber, int paymentNumber) {
            this.logicalFileNumber = logicalFileNumber;
            this.paymentNumber = paymentNumber;
        }

        public int getLogicalFileNumber() {
            return logicalFileNumber;
        }

        public int getPaymentNumber() {
            return paymentNumber;
        }
    }
}
