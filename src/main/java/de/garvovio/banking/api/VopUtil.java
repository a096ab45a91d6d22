package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VopUtil {

    /**
     * The date until which an informational banner about VOP should be shown.
     * {@link #getVopInfoExpirationDate()}
     */
    private static Date VOP_INFO_EXPIRATION_DATE = null;

    /**
     * @param payments payments for which VOP results should be applied.
     * @param resultCode enum value from {@link StatusCode.VopResultCodes}
     * @return the notifications filtered by given status code.
     */
    public static List<NotificationTrx> getVopResults(List<SEPAPaymentData> payments, String resultCode) {
        List<NotificationTrx> allNotifications = new ArrayList<>();
        for (SEPAPaymentData p : payments) {
            String recipientName = p.getRecipient();
            String recipientIban = p.getRecipientIban();
            List<NotificationTrx> notifications = NotificationTrx.findVopNotifications(recipientIban, recipientName, resultCode);
            allNotifications.addAll(notifications);
        }
        return allNotifications;
    }

    /**
     * @param payments payments for which VOP results should be applied.
     *                 Each recipient (name and IBAN) is looked up only once.
     * @param resultCodes enum values from {@link StatusCode.VopResultCodes}
     * @return the notifications filtered by given status codes.
     */
    public static List<NotificationTrx> getVopResults(List<SEPAPaymentData> payments, Set<String> resultCodes) {
        List<NotificationTrx> allNotifications = new ArrayList<>();
        HashSet<String> checkedRecipients = new HashSet<>();
        for (SEPAPaymentData p : payments) {
            String recipientName = p.getRecipient();
            String recipientIban = p.getRecipientIban();
            // The key is name and IBAN simply joined, so a repeated recipient adds its
            // notifications only once.
            if (checkedRecipients.add(recipientName + recipientIban)) {
                List<NotificationTrx> notifications = NotificationTrx.findVopNotifications(recipientIban, recipientName, resultCodes);
                allNotifications.addAll(notifications);
            }
        }
        return allNotifications;
    }

    /**
     * @param payments payments for which VOP results should be applied.
     * @param resultCodes enum values from {@link StatusCode.VopResultCodes}
     * @return true if one of the payments have a VOP result
     */
    public static boolean hasVopResults(List<SEPAPaymentData> payments, Set<String> resultCodes) {
        HashSet<String> checkedRecipients = new HashSet<>();
        for (SEPAPaymentData p : payments) {
            String recipientName = p.getRecipient();
            String recipientIban = p.getRecipientIban();
            if (checkedRecipients.add(recipientName + recipientIban)) {
                List<NotificationTrx> notifications = NotificationTrx.findVopNotifications(recipientIban, recipientName, resultCodes);
                if (notifications.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return set of all VOP result codes, in String representation,
     *         instead of using the enum class StatusCode.VopResultCodes.
     */
    public static Set<String> getVopResultCodes() {
        Set<String> states = new HashSet<>();
        for (StatusCode.VopResultCodes vopResultCode : StatusCode.VopResultCodes.values()) {
            states.add(vopResultCode.name());
        }
        return states;
    }

    /**
     * @return set of all VOP result codes except PDNG (pending),
     *         in String representation.
     * @see #isPending(String)
     */
    public static Set<String> getNonPendingVopResultCodes() {
        Set<String> states = new HashSet<>();
        for (StatusCode.VopResultCodes vopResultCode : StatusCode.VopResultCodes.values()) {
            if (!StatusCode.VopResultCodes.PDNG.equals(vopResultCode)) {
                states.add(vopResultCode.name());
            }
        }
        return states;
    }

    /**
     * @param vopResultCode received VOP result code
     * @return true when the result code in the string is a RCVC result code
     */
    public static boolean isFullMatch(String vopResultCode) {
        return StatusCode.VopResultCodes.RCVC.name().equals(vopResultCode);
    }

    /**
     * @param vopResultCode received VOP result code
     * @return true when the result code in the string is a RVMC result code
     */
    public static boolean isCloseMatch(String vopResultCode) {
        return StatusCode.VopResultCodes.RVMC.name().equals(vopResultCode);
    }

    /**
     * @param vopResultCode received VOP result code
     * @return true when the result code in the string is a RVNM result code
     */
    public static boolean isNoMatch(String vopResultCode) {
        return StatusCode.VopResultCodes.RVNM.name().equals(vopResultCode);
    }

    /**
     * @param vopResultCode received VOP result code
     * @return true when the result code in the string is a RVNA result code
     */
    public static boolean isNotApplicable(String vopResultCode) {
        return StatusCode.VopResultCodes.RVNA.name().equals(vopResultCode);
    }

    /**
     * @param vopResultCode received VOP result code
     * @return true when the result code in the string is a PDNG result code
     */
    public static boolean isPending(String vopResultCode) {
        return StatusCode.VopResultCodes.PDNG.name().equals(vopResultCode);
    }

    /**
     * Checks if a VOP check can be done with the given payment transfer function.
     * When there is no HTD info for the bank user, everything is allowed.
     * @param user The user
     * @param bank The bank connection
     * @param pmtType the payment transfer type to check
     * @return true when the payment transfer function can be used with VOP.
     */
    public static boolean hasVopPermission(User user, BankSettings bank, PaymentTransferType.PmtType pmtType) {
        // A null payment type is refused here because the collection variant would not accept it.
        if (pmtType == null) {
            return false;
        }
        return hasVopPermission(user, bank, Collections.singletonList(pmtType));
    }

    /**
     * Checks the VOP permission for the first of the given payment transfer
     * functions that supports VOP.
     * When there is no HTD info for the bank user, everything is allowed.
     * @param user The user
     * @param bank The bank connection
     * @param pmtTypes the payment transfer types to check
     * @return true when the payment transfer function can be used with VOP.
     */
    public static boolean hasVopPermission(User user, BankSettings bank, Collection<PaymentTransferType.PmtType> pmtTypes) {
        BankUser bankUser = BankUser.findBankUser(bank, user);
        // Without HTD info for the bank user the bank's permission data is unknown, so everything
        // is allowed.
        if (BankUserHtdInfo.findForBankUser(bankUser) == null) {
            return true;
        }
        // Only the first type that supports VOP decides the result; later types are never checked.
        // False when none supports VOP or the collection is empty.
        for (PaymentTransferType.PmtType pmtType : pmtTypes) {
            if (pmtType.supportsVop()) {
                String transferType = SendParameters.getTransferTypeVopByBank(bank, pmtType);
                // Whether the transfer type is an order type decides whether the order type or the
                // file format permission is checked.
                if (Util.isOrderType(transferType)) {
                    return UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, transferType);
                } else {
                    return UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, transferType);
                }
            }
        }
        return false;
    }

    /**
     * Checks the permission for the non-VOP transfer type of the first of the
     * given payment transfer functions.
     * When there is no HTD info for the bank user, everything is allowed.
     * @param user The user
     * @param bank The bank connection
     * @param pmtTypes the payment transfer types to check
     * @return true when the payment transfer function can be used without VOP.
     */
    public static boolean hasNonVopPermission(User user, BankSettings bank, PaymentTransferType.PmtType... pmtTypes) {
        BankUser bankUser = BankUser.findBankUser(bank, user);
        if (BankUserHtdInfo.findForBankUser(bankUser) == null) {
            return true;
        }
        // Only the first type is checked, since both branches return; an empty argument list
        // yields false.
        for (PaymentTransferType.PmtType pmtType : pmtTypes) {
            String transferType = SendParameters.getTransferTypeByBank(bank, pmtType);
            if (Util.isOrderType(transferType)) {
                return UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, transferType);
            } else {
                return UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, transferType);
            }
        }
        return false;
    }

    /**
     * @return the date from the system property vopInfoExpirationDate (yyyyMMdd),
     *         or the default date when it is missing or cannot be parsed.
     */
    private static Date getVopInfoExpirationDate() {
        // The parsed date is cached in a static field; when neither value parses it stays null and
        // parsing is retried on the next call.
        if (VOP_INFO_EXPIRATION_DATE == null) {
            String defaultVopInfoExpirationDate = "20251201";
            String vopInfoExpirationDate = System.getProperty("vopInfoExpirationDate", defaultVopInfoExpirationDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                VOP_INFO_EXPIRATION_DATE = sdf.parse(vopInfoExpirationDate);
            } catch (Exception ignored) {
                try {
                    VOP_INFO_EXPIRATION_DATE = sdf.parse(defaultVopInfoExpirationDate);
                } catch (Exception e1) {
                    // Give up
                }
            }
        }
        return VOP_INFO_EXPIRATION_DATE;
    }

    /**
     * @return true if the informational banner about VOP should be shown,
     *         i.e. before the expiration date.
     */
    public static boolean showVopInfoOnLogin() {
        // Compares the current time against the cached expiration date; a null date from a failed
        // parse would make this call fail.
        return (new Date()).before(getVopInfoExpirationDate());
    }

}
