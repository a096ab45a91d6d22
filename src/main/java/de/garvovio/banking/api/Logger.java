/*
 * Builds audit Log entries for administrative, configuration and payment actions and renders them
 * back as text for a given viewer. Each public logX method collects ids, names and old/new values
 * from the domain objects into a positional parameter list and calls a private log overload. All
 * overloads end in the six-argument log, which fills a Log, renders its English and German texts
 * with buildMessage from the Logger resource bundle, and passes it to DB.save. The Message enum
 * attaches a visibility level, an error flag and an account-check flag to each message name.
 * canBeSeenByUser and getMessage use these flags, plus the payment type stored with the entry,
 * when entries are read back.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DirectoryScanner;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.Yubikey;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;

import static de.garvovio.banking.api.Logger.ErrorStatus.ERROR;
import static de.garvovio.banking.api.Logger.VisibleFor.ADMINS;
import static de.garvovio.banking.api.Logger.VisibleFor.ALL;
import static de.garvovio.banking.database.vo.PaymentTransferType.PmtType.SEPA_CONFIDENTAL_TRANSFER;
import static de.garvovio.banking.database.vo.PaymentTransferType.PmtType.SEPA_URGENT_CONFIDENTAL_TRANSFER;

public class Logger {

    /**
     * Upper bound for the rendered text kept by buildMessage: a 620-character result is cut to its
     * first 500 characters, and shorter results are left as they are.
     */
    public static final int MESSAGE_COLUMN_SIZE = 500;

    /**
     * Holds constant names rather than enum values because a Log stores its message as a plain
     * String. With the constants shown, only ERROR_EXECUTING_PERIODIC_PAYMENT is built with
     * ErrorStatus.ERROR, so this set has that single name.
     */
    private static final Set<String> ERROR_MESSAGE_TYPES = Arrays.stream(Message.values())
        .filter(m -> m.isError())
        .map(Enum::name).collect(Collectors.toSet());

    public static boolean isErrorLog(Log log) {
        // A stored name that matches no current constant, for example after a constant is renamed,
        // is simply not counted as an error.
        return ERROR_MESSAGE_TYPES.contains(log.getMessageName());
    }

    // Salaries should not be mentioned in log messages visible to users without salary permission,
    // therefore we need this set of payment types which handle salaries
    private static final Set<PmtType> SALARY_PMT_TYPES = new HashSet<PmtType>(Arrays.asList(
        new PmtType[] { SEPA_CONFIDENTAL_TRANSFER, SEPA_URGENT_CONFIDENTAL_TRANSFER }));

    // The set of message types whose details are hidden for salary payments from users without salary permission
    private static final Set<String> LOG_TYPES_OPEN_PAYMENT = new HashSet<>(
        Arrays.asList("OPEN_PAYMENT_CREATED", "OPEN_PAYMENT_MODIFIED", "OPEN_PAYMENT_DELETED", "OPEN_PAYMENT_SIGNED",
            "PERIODIC_PAYMENT_CREATED", "PERIODIC_PAYMENT_MODIFIED", "PERIODIC_PAYMENT_DELETED",
            "PAYMENT_TEMPLATE_CREATED", "PAYMENT_TEMPLATE_MODIFIED", "PAYMENT_TEMPLATE_DELETED",
            "ERROR_EXECUTING_PERIODIC_PAYMENT"));

    /**
     * Each field enum below is passed as a plain message parameter (enums are Serializable).
     * MessageFormat renders it through toString, so the constant name itself, such as HOST_ID,
     * appears in the stored text, and renaming a constant changes the text of later entries.
     */
    public enum BankField {
        NAME, URL, HOST_ID, CUSTOMER_ID, COUNTRY, TRANSPORT_ONLY,
        EBICS_VERSION, E001_DIGEST, E002_DIGEST, X001_DIGEST, X002_DIGEST,
        VOP_ACTIVATED, VOP_MANDATORY
    }
    public enum DirectoryScannerField {
        BANK, DIRECTORY, REG_EX, ARCHIVE_DIR, ORDER_OR_FILE_TYPE
    }
    public enum OriginatorField {
        NAME, CREDITOR_ID, TAX_NUMBER,
        TENANT_ID, DEFAULT_ACCOUNT
    }
    public enum RecipientField {
        NAME, LEI_NUMBER, ACCOUNT_NUMBER, BANK_CODE, INTERMEDIARY_BANK_CODE,
        CREDITOR_NAME, CREDITOR_ID, MANDATE_ID, MANDATE_SIGN_DATE, DEBIT_TYPE, SEQUENCE_TYPE
    }
    public enum AccountField {
        NAME, ACCOUNT_HOLDER, ACCOUNT_NUMBER, BANK_CODE, IBAN, BIC,
        CURRENCY, CREDIT_LIMIT, INVESTMENT_AMOUNT
    }

    /**
     * Shared by the open-payment, periodic-payment and payment-template modified messages to name
     * the field that changed.
     */
    public enum PaymentField {
        ORIGINATOR_ACCOUNT, ORIGINATOR, PAYEE, ULTIMATE_ORIGINATOR, ULTIMATE_PAYEE, SENDER_BIC,
        RECIPIENT, PAYER, ULTIMATE_RECIPIENT, ULTIMATE_PAYER, RECEIVER_BIC, RECIPIENT_IBAN,
        RECIPIENT_BIC, RECIPIENT_ACCOUNT_NUMBER, RECIPIENT_BANK_CODE,
        INTERMEDIARY_BANK_CODE,
        AMOUNT, CURRENCY, COUNTER_VALUE_CURRENCY, PURPOSE,
        PAYMENT_CATEGORY, PURPOSE_CODE, INSTRUCTION_PRIORITY, EXECUTION_DATE,
        END_TO_END_REFERENCE, FEE_TYPE, INSTRUCTION_CODES,
        SEQUENCE_TYPE, PAYMENT_TYPE, TEMPLATE_NAME,

        // parameters related to periodic payments
        PERIODIC_FIRST_EXECUTION,
        PERIODIC_EXECUTION_INTERVAL,
        PERIODIC_NUMBER_OF_EXECUTIONS
    }

    /**
     * A lower value means a wider audience. A message is visible to a group when its own value is
     * less than or equal to that group's value. For example, a TENANT_ADMINS message (10) is
     * visible to ADMINS (20) but not to ALL (0).
     */
    public enum VisibleFor {
        ALL(0), TENANT_ADMINS(10), ADMINS(20), SUPER_ADMINS(30);
        final int value;
        VisibleFor(int value) {
            this.value = value;
        }
    }

    /**
     * Only the numeric value is compared, in Message.isError; no other code shown here reads this
     * enum.
     */
    public enum ErrorStatus {
        NO_ERROR(0), ERROR(10);
        final int value;
        ErrorStatus(int value) {
            this.value = value;
        }
    }

    /**
     * The constant name serves three purposes: it is stored in Log as the message name, it is the
     * resource bundle key for the message pattern, and it is the input to valueOf in getMessage.
     * Renaming a constant therefore makes existing entries fall back to their bare name, and the
     * bundle needs a key for every constant.
     */
    public enum Message {

        // general:
        ADMIN_LOGIN_SUCCESSSFUL(VisibleFor.ADMINS),
        ADMIN_LOGIN_FAILED(VisibleFor.ADMINS),
        ADMIN_LOCKED(VisibleFor.ADMINS),

        // bank settings:
        BANK_CREATED(VisibleFor.TENANT_ADMINS),
        BANK_MODIFIED(VisibleFor.TENANT_ADMINS),
        BANK_DELETED(VisibleFor.TENANT_ADMINS),
        BANK_USER_ADDED(VisibleFor.TENANT_ADMINS),
        BANK_USER_REMOVED(VisibleFor.TENANT_ADMINS),
        BANK_FIELD_CHANGED(VisibleFor.TENANT_ADMINS),
        BANK_MOVE_TENANT(VisibleFor.TENANT_ADMINS),

        // tenant management:
        TENANT_CREATED(VisibleFor.ADMINS),
        TENANT_DELETED(VisibleFor.ADMINS),
        TENANT_RENAMED(VisibleFor.TENANT_ADMINS),
        TENANT_CHANGED_USER_LIMIT(VisibleFor.TENANT_ADMINS),
        TENANT_USER_ADDED(VisibleFor.TENANT_ADMINS),
        TENANT_USER_REMOVED(VisibleFor.TENANT_ADMINS),
        TENANT_GRANT_MANAGING_PRIVILEGES(VisibleFor.TENANT_ADMINS),
        TENANT_REMOVED_MANAGING_PRIVILEGES(VisibleFor.TENANT_ADMINS),

        // user management:
        USER_CREATED(VisibleFor.TENANT_ADMINS),
        USER_MODIFIED(VisibleFor.TENANT_ADMINS),
        USER_DELETED(VisibleFor.TENANT_ADMINS),
        USER_RESET(VisibleFor.TENANT_ADMINS),
        USER_LOCKED(VisibleFor.TENANT_ADMINS),
        USER_RESET_ERROR_COUNTER(VisibleFor.TENANT_ADMINS),
        USER_RENAMED(VisibleFor.TENANT_ADMINS),
        USER_GRANTED_ADMIN_PRIVILEGES(VisibleFor.ADMINS),
        USER_REMOVED_ADMIN_PRIVILEGES(VisibleFor.ADMINS),
        USER_GRANTED_PERMISSION(VisibleFor.TENANT_ADMINS),
        USER_REMOVED_PERMISSION(VisibleFor.TENANT_ADMINS),
        USER_CHANGED_SALARY_PERMISSION_ALL(VisibleFor.TENANT_ADMINS),
        USER_CHANGED_SALARY_PERMISSION_NO_AMOUNTS(VisibleFor.TENANT_ADMINS),
        USER_CHANGED_SALARY_PERMISSION_NO_DETAILS(VisibleFor.TENANT_ADMINS),
        USER_CHANGED_SALARY_PERMISSION_NONE(VisibleFor.TENANT_ADMINS),

        // Yubikeys:
        USER_REMOVED_ALL_YUBIKEYS(VisibleFor.TENANT_ADMINS),
        USER_ADDED_YUBIKEYS(VisibleFor.TENANT_ADMINS),
        USER_DELETED_YUBIKEYS(VisibleFor.TENANT_ADMINS),

        // directory scanner:
        DIRECTORY_SCANNER_CREATED(VisibleFor.TENANT_ADMINS),
        DIRECTORY_SCANNER_DELETED(VisibleFor.TENANT_ADMINS),
        DIRECTORY_SCANNER_CHANGED(VisibleFor.TENANT_ADMINS),

        // special API function calls (for admin only)
        ACCOUNTS_MERGED(VisibleFor.ADMINS),

        // Preferences:
        PREFERENCE_CHANGED(VisibleFor.TENANT_ADMINS),

        // System cleanup
        CLEANUP_TRANSFERS(VisibleFor.SUPER_ADMINS),
        CLEANUP_DES(VisibleFor.SUPER_ADMINS),
        CLEANUP_CM(VisibleFor.SUPER_ADMINS),
        CLEANUP_OBSOLETE_MT940(VisibleFor.SUPER_ADMINS),

        // Database migration
        DATABASE_MIGRATION_START(VisibleFor.SUPER_ADMINS),
        DATABASE_MIGRATION_FINISHED_ERROR(VisibleFor.SUPER_ADMINS),
        DATABASE_MIGRATION_FINISHED_SUCCESS(VisibleFor.SUPER_ADMINS),

        // Custom SQL commands
        DATABASE_CUSTOM_SQL_QUERY(VisibleFor.SUPER_ADMINS),
        DATABASE_CUSTOM_SQL_UPDATE(VisibleFor.SUPER_ADMINS),

        // schedulers
        SCHEDULER_CREATED(VisibleFor.ALL),
        SCHEDULER_DELETED(VisibleFor.ALL),
        SCHEDULER_CHANGED_BANKUSER(VisibleFor.ALL),

        // payment originator related:
        ORIGINATOR_CREATED(ALL),
        ORIGINATOR_MODIFIED(ALL),
        ORIGINATOR_DELETED(ALL),

        // account related:
        ACCOUNT_CREATED(ALL, true),
        ACCOUNT_MODIFIED(ALL, true),
        ACCOUNT_DELETED(ALL, true),

        // payment recipient related:
        RECIPIENT_CREATED(ALL),
        RECIPIENT_MODIFIED(ALL),
        RECIPIENT_DELETED(ALL),

        // sepa mandate related (is linked to a recipient object)
        SEPA_MANDATE_CREATED(ALL),
        SEPA_MANDATE_MODIFIED(ALL),
        SEPA_MANDATE_DELETED(ALL),

        // open payments (payments to be signed later):
        OPEN_PAYMENT_CREATED(ALL, true),
        OPEN_PAYMENT_MODIFIED(ALL, true),
        OPEN_PAYMENT_DELETED(ALL, true),
        OPEN_PAYMENT_SIGNED(ALL, true),

        // periodic payments:
        PERIODIC_PAYMENT_CREATED(ALL, true),
        PERIODIC_PAYMENT_MODIFIED(ALL, true),
        PERIODIC_PAYMENT_DELETED(ALL, true),

        // payment templates:
        PAYMENT_TEMPLATE_CREATED(ALL, true),
        PAYMENT_TEMPLATE_MODIFIED(ALL, true),
        PAYMENT_TEMPLATE_DELETED(ALL, true),

        // transfers and orders:
        ORDER_SENT(ALL),
        EDS_ORDER_SIGNED(ALL),
        EDS_ORDER_CANCELLED(ALL),
        ORDER_RECALLED(ALL),

        // VOP: recipient was renamed due to VOP
        RECIPIENT_RENAMED_FROM_VOP(ALL),

        // Error executing periodic payment
        ERROR_EXECUTING_PERIODIC_PAYMENT(ERROR, ALL, true),

        // Used for Verification of Payee (VOP):
        VOP_ORDER_SENT(ALL),

        // user related:
        USER_FIRST_NAME_CHANGED(ALL),
        USER_LAST_NAME_CHANGED(ALL),
        // logins:
        USER_LOGIN_SUCCESSFUL(ADMINS),
        USER_LOGIN_FAILED(ADMINS),
        USER_LOGOUT(ADMINS);

        /**
         * Set once by whichever constructor the constant uses. The single-argument and
         * two-argument forms default errorStatus to NO_ERROR and the account check to false.
         */
        private ErrorStatus errorStatus;
        private VisibleFor userGroup;
        private boolean needsAccountPermissionCheck;

        Message(VisibleFor userGroup) {
            this.errorStatus = ErrorStatus.NO_ERROR;
            this.userGroup = userGroup;
            this.needsAccountPermissionCheck = false;
        }

        Message(VisibleFor userGroup, boolean needsAccountPermissionCheck) {
            this.errorStatus = ErrorStatus.NO_ERROR;
            this.userGroup = userGroup;
            this.needsAccountPermissionCheck = needsAccountPermissionCheck;
        }

        Message(ErrorStatus errorStatus, VisibleFor userGroup) {
            this.errorStatus = errorStatus;
            this.userGroup = userGroup;
            this.needsAccountPermissionCheck = false;
        }

        Message(ErrorStatus errorStatus, VisibleFor userGroup, boolean needsAccountPermissionCheck) {
            this.errorStatus = errorStatus;
            this.userGroup = userGroup;
            this.needsAccountPermissionCheck = needsAccountPermissionCheck;
        }

        /**
         * Example: for ACCOUNT_CREATED (ALL, 0), any group passes because 0 is never above 0, 10,
         * 20 or 30. For CLEANUP_CM (SUPER_ADMINS, 30), only SUPER_ADMINS passes.
         */
        public boolean isVisibleForUserGroup(VisibleFor userGroup) {
            return this.userGroup.value <= userGroup.value;
        }

        /**
         * Because ALL is the lowest value, this is true only for messages declared with ALL.
         */
        public boolean isVisibleForNonAdmins() {
            return this.userGroup.value <= VisibleFor.ALL.value;
        }

        public boolean isVisibleForTenantAdmins() {
            return this.userGroup.value <= VisibleFor.TENANT_ADMINS.value;
        }

        public boolean isVisibleForAdmins() {
            return this.userGroup.value <= VisibleFor.ADMINS.value;
        }

        /**
         * True for the account, open-payment, periodic-payment, payment-template and
         * periodic-payment-error messages. getMessage then hides entries without an account from
         * non-admins.
         */
        public boolean needsAccountPermissionCheck() {
            return this.needsAccountPermissionCheck;
        }

        public boolean isError() {
            return this.errorStatus.value ==  ErrorStatus.ERROR.value;
        }

        /**
         * Checks run from the widest right down. An admin sees every message when superAdminsExist
         * is false. Otherwise an admin falls through for SUPER_ADMINS messages: CLEANUP_CM is
         * visible to an admin only while no super admins exist. A tenant admin sees levels up to
         * TENANT_ADMINS, so BANK_CREATED (10) is visible but TENANT_CREATED (20) is not. A null
         * user sees nothing.
         */
        public boolean canBeSeenByUser(User user, boolean superAdminsExist) {
            if (user == null) {
                return false;
            }

            // if the user is an admin, he can see all logs if super admins do not exist, and otherwise all logs
            // that are marked as visible for admins:
            if (user.isAdmin() && (!superAdminsExist || isVisibleForAdmins())) {
                return true;
            }

            // if the user is a tenant admin, he can see all logs that are marked as visible for tenant admins:
            if (user.isAdminOrTenantAdmin() && isVisibleForTenantAdmins()) {
                return true;
            }

            // every user can see the logs marked as 'visible for everybody':
            return isVisibleForNonAdmins();

        }

    }


    /**
     * Originator messages take the originator id as parameter 0 and its name as parameter 1. The
     * modified variant adds the field, then the old and new values, with null replaced by
     * "(null)".
     */
    public static void logOriginatorCreated(User user, PaymentOriginator originator) {
        log(Message.ORIGINATOR_CREATED, originator.getTenant(), user, originator.getId(), originator.getName());
    }

    public static void logOriginatorDeleted(User user, PaymentOriginator originator) {
        log(Message.ORIGINATOR_DELETED, originator.getTenant(), user, originator.getId(), originator.getName());
    }

    public static void logOriginatorModified(User user, PaymentOriginator originator, OriginatorField field,
            String oldValue, String newValue) {
        log(Message.ORIGINATOR_MODIFIED, originator.getTenant(), user, originator.getId(), originator.getName(),
                field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * Recipient messages follow the originator layout: id, name, and for modifications the field
     * plus old and new values.
     */
    public static void logRecipientCreated(User user, PaymentRecipient recipient) {
        log(Message.RECIPIENT_CREATED, recipient.getTenant(), user, recipient.getId(), recipient.getName());
    }

    public static void logRecipientDeleted(User user, PaymentRecipient recipient) {
        log(Message.RECIPIENT_DELETED, recipient.getTenant(), user, recipient.getId(), recipient.getName());
    }

    public static void logRecipientModified(User user, PaymentRecipient recipient, RecipientField field,
            String oldValue, String newValue) {
        log(Message.RECIPIENT_MODIFIED, recipient.getTenant(), user, recipient.getId(), recipient.getName(),
                field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * Parameters are the recipient id, the recipient's current name, and the old name (or
     * "(null)"). The entry is filed under the recipient's tenant.
     */
    public static void logRecipientRenamedFromVOP(User user, PaymentRecipient recipient, String oldName, String newName) {
        log(Message.RECIPIENT_RENAMED_FROM_VOP, recipient.getTenant(), user, recipient.getId(), recipient.getName(),
                checkNull(oldName));
    }

    // The SEPA mandate is part of the recipient, therefore recipient objects are used here:
    public static void logSepaMandateCreated(User user, PaymentRecipient mandateRecipient) {
        // Uses getDisplayName rather than getName as parameter 1, unlike the plain recipient
        // messages.
        log(Message.SEPA_MANDATE_CREATED, mandateRecipient.getTenant(), user, mandateRecipient.getId(), mandateRecipient.getDisplayName());
    }

    public static void logSepaMandateDeleted(User user, PaymentRecipient mandateRecipient) {
        log(Message.SEPA_MANDATE_DELETED, mandateRecipient.getTenant(), user, mandateRecipient.getId(), mandateRecipient.getDisplayName());
    }

    public static void logSepaMandateModified(User user, PaymentRecipient mandateRecipient, RecipientField field,
        String oldValue, String newValue) {
        log(Message.SEPA_MANDATE_MODIFIED, mandateRecipient.getTenant(), user, mandateRecipient.getId(), mandateRecipient.getDisplayName(),
            field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * The tenant comes from checkSingleTenant, so a user who belongs to no tenant or to several
     * tenants is logged with a null tenant.
     */
    public static void logLoginSuccessful(User actor) {
        log(Message.USER_LOGIN_SUCCESSFUL, checkSingleTenant(actor), actor);
    }

    public static void logLoginFailed(User actor) {
        log(Message.USER_LOGIN_FAILED, checkSingleTenant(actor), actor);
    }

    public static void logLogout(User actor) {
        log(Message.USER_LOGOUT, checkSingleTenant(actor), actor);
    }

    /**
     * Parameter 0 is the IP address. The failed variant puts the reason first and the IP address
     * second.
     */
    public static void logAdminLoginSuccessful(User actor, String ipAddress) {
        log(Message.ADMIN_LOGIN_SUCCESSSFUL, checkSingleTenant(actor), actor, ipAddress);
    }

    public static void logAdminLoginFailed(User actor, String reason, String ipAddress) {
        log(Message.ADMIN_LOGIN_FAILED, checkSingleTenant(actor), actor, reason, ipAddress);
    }

    public static void logAdminLocked(User actor, String ipAddress) {
        // The actor's own name is passed as parameter 0 and the IP address as parameter 1.
        log(Message.ADMIN_LOCKED, checkSingleTenant(actor), actor, actor.getName(), ipAddress);
    }

    /**
     * Bank messages are filed under the bank's tenant, with the bank id and display name as the
     * first two parameters. The user variants below add the affected user's id and name.
     */
    public static void logBankCreated(User actor, BankSettings bank) {
        log(Message.BANK_CREATED, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName());
    }

    public static void logBankModified(User actor, BankSettings bank) {
        log(Message.BANK_MODIFIED, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName());
    }

    public static void logBankDeleted(User actor, BankSettings bank) {
        log(Message.BANK_DELETED, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName());
    }

    public static void logBankAddedUser(User actor, User user, BankSettings bank) {
        log(Message.BANK_USER_ADDED, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName(),
                user.getId(), user.getName());
    }

    public static void logBankRemovedUser(User actor, User user, BankSettings bank) {
        log(Message.BANK_USER_REMOVED, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName(),
                user.getId(), user.getName());
    }

    /**
     * This overload has a different layout from the two-argument logBankModified: parameter 0 is
     * the bank id, 1 the field, 2 the old value or "(null)", and 3 the current display name.
     */
    public static void logBankModified(User actor, BankSettings bank, BankField field, String oldName) {
        log(Message.BANK_FIELD_CHANGED, bank.getTenant(), actor, bank.getBankId(),
                field, checkNull(oldName), bank.getDisplayName());
    }

    /**
     * bank.getTenant() is read after the move, so the entry is filed under the new tenant.
     * Parameters 2 and 3 carry the old tenant's name and id, and 4 and 5 the new tenant's name and
     * id.
     */
    public static void logBankMovedToTenant(User actor, BankSettings bank, Tenant oldTenant) {
        log(Message.BANK_MOVE_TENANT, bank.getTenant(), actor, bank.getBankId(), bank.getDisplayName(),
                oldTenant.getName(), oldTenant.getId(), bank.getTenant().getName(), bank.getTenant().getId());
    }

    public static void logUserCreated(User actor, User user) {
        // The tenant is derived from the affected user, not from the actor, so the entry lands in
        // the target user's single tenant or in none.
        log(Message.USER_CREATED, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserModified(User actor, User user) {
        log(Message.USER_MODIFIED, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserDeleted(User actor, User user) {
        log(Message.USER_DELETED, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserReset(User actor, User user) {
        log(Message.USER_RESET, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserLocked(User actor, User user) {
        log(Message.USER_LOCKED, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserResetErrorCounter(User actor, User user) {
        log(Message.USER_RESET_ERROR_COUNTER, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    public static void logUserRenamed(User actor, User user, String oldName) {
        log(Message.USER_RENAMED, checkSingleTenant(user), actor, user.getId(), user.getName(), oldName);
    }

    public static void logUserFirstNameChanged(User actor, User user, String oldFirstName) {
        // Parameter 1 is the current given name, read from the user, and parameter 2 is the
        // previous one. The last-name variant below follows the same order.
        log(Message.USER_FIRST_NAME_CHANGED, checkSingleTenant(user), actor, user.getId(), user.getGivenName(), oldFirstName);
    }

    public static void logUserLastNameChanged(User actor, User user, String oldLastName) {
        log(Message.USER_LAST_NAME_CHANGED, checkSingleTenant(user), actor, user.getId(), user.getFamilyName(), oldLastName);
    }

    /**
     * The message is chosen from the user's admin flag at call time, so this must run after the
     * flag has been changed. Calling it before would log the opposite action.
     */
    public static void logUserChangedAdminPrivileges(User actor, User user) {
        if (user.isAdmin()) {
            log(Message.USER_GRANTED_ADMIN_PRIVILEGES, checkSingleTenant(user), actor, user.getId(), user.getName());
        } else {
            log(Message.USER_REMOVED_ADMIN_PRIVILEGES, checkSingleTenant(user), actor, user.getId(), user.getName());
        }
    }

    /**
     * newValue selects between the granted and removed messages. Either way the permission
     * description is parameter 2.
     */
    public static void logUserChangedPermission(User actor, User user, String permissionShortDescription, boolean newValue) {
        if (newValue) {
            log(Message.USER_GRANTED_PERMISSION, checkSingleTenant(user), actor, user.getId(), user.getName(), permissionShortDescription);
        } else {
            log(Message.USER_REMOVED_PERMISSION, checkSingleTenant(user), actor, user.getId(), user.getName(), permissionShortDescription);
        }
    }

    /**
     * Comparing constant-first keeps a null key from throwing, and a null key falls into the NONE
     * branch along with every other unmatched value, for example "2".
     */
    public static void logUserChangedSalaryPermission(User actor, User user, String newPermissionKey) {
        // the permission key has values: 0 = no restrictions, 1 = hide amounts, 3 = hide details, anything else = none.
        if ("0".equals(newPermissionKey)) {
            log(Message.USER_CHANGED_SALARY_PERMISSION_ALL, checkSingleTenant(user), actor, user.getId(), user.getName());
        } else if ("1".equals(newPermissionKey)) {
            log(Message.USER_CHANGED_SALARY_PERMISSION_NO_AMOUNTS, checkSingleTenant(user), actor, user.getId(), user.getName());
        } else if ("3".equals(newPermissionKey)) {
            log(Message.USER_CHANGED_SALARY_PERMISSION_NO_DETAILS, checkSingleTenant(user), actor, user.getId(), user.getName());
        } else {
            log(Message.USER_CHANGED_SALARY_PERMISSION_NONE, checkSingleTenant(user), actor, user.getId(), user.getName());
        }
    }

    /**
     * Tenant messages pass the tenant itself as the filing tenant, with its id and name as the
     * first two parameters.
     */
    public static void logTenantCreated(User actor, Tenant tenant) {
        log(Message.TENANT_CREATED, tenant, actor, tenant.getId(), tenant.getName());
    }

    public static void logTenantDeleted(User actor, Tenant tenant) {
        log(Message.TENANT_DELETED, tenant, actor, tenant.getId(), tenant.getName());
    }

    public static void logTenantRenamed(User actor, Tenant tenant, String oldName) {
        log(Message.TENANT_RENAMED, tenant, actor, tenant.getId(), tenant.getName(), oldName);
    }

    /**
     * The new limit is read from the tenant, so this must run after the tenant has been updated.
     * Null or non-positive limits are shown as "UNLIMITED": old 0 and new 5 give "UNLIMITED" and
     * "5". Passing strings also avoids locale grouping, so 1000 stays "1000" rather than becoming
     * "1,000".
     */
    public static void logTenantChangedUserLimit(User actor, Tenant tenant, Integer oldLimit) {
        Integer newLimit = tenant.getUserCount();
        String limitOld = oldLimit != null && oldLimit > 0 ? String.valueOf(oldLimit) : "UNLIMITED";
        String limitNew = newLimit != null && newLimit > 0 ? String.valueOf(newLimit) : "UNLIMITED";
        log(Message.TENANT_CHANGED_USER_LIMIT, tenant, actor, tenant.getId(), tenant.getName(), limitOld, limitNew);
    }

    public static void logTenantAddedUser(User actor, User user, Tenant tenant) {
        log(Message.TENANT_USER_ADDED, tenant, actor, tenant.getId(), tenant.getName(),
                user.getId(), user.getName());
    }

    public static void logTenantDroppedUser(User actor, User user, Tenant tenant) {
        log(Message.TENANT_USER_REMOVED, tenant, actor, tenant.getId(), tenant.getName(),
                user.getId(), user.getName());
    }

    public static void logTenantGrantManagingUserPrivileges(User actor, User user, Tenant tenant) {
        log(Message.TENANT_GRANT_MANAGING_PRIVILEGES, tenant, actor, tenant.getId(), tenant.getName(),
                user.getId(), user.getName());
    }

    public static void logTenantRemoveManagingUserPrivileges(User actor, User user, Tenant tenant) {
        log(Message.TENANT_REMOVED_MANAGING_PRIVILEGES, tenant, actor, tenant.getId(), tenant.getName(),
                user.getId(), user.getName());
    }

    public static void logDeletedAllYubikeysForUser(User actor, User user) {
        log(Message.USER_REMOVED_ALL_YUBIKEYS, checkSingleTenant(user), actor, user.getId(), user.getName());
    }

    /**
     * Only the key's id is recorded. The deleted variant below also records the description, or
     * "(null)", before the id.
     */
    public static void logYubikeyAdded(User actor, User user, Yubikey yubikey) {
        log(Message.USER_ADDED_YUBIKEYS, checkSingleTenant(user), actor, user.getId(), user.getName(), yubikey.getId());
    }

    public static void logYubikeyDeleted(User actor, User user, Yubikey yubikey) {
        log(Message.USER_DELETED_YUBIKEYS, checkSingleTenant(user), actor, user.getId(), user.getName(),
                checkNull(yubikey.getDescription()), yubikey.getId());
    }

    /**
     * Directory scanners have no tenant of their own, so the tenant is taken from the scanner's
     * bank.
     */
    public static void logDirectoryScannerCreated(User actor, DirectoryScanner directoryScanner) {
        log(Message.DIRECTORY_SCANNER_CREATED, directoryScanner.getBank().getTenant(), actor, directoryScanner.getId(), directoryScanner.getDirectory());
    }

    public static void logDirectoryScannerDeleted(User actor, DirectoryScanner directoryScanner) {
        log(Message.DIRECTORY_SCANNER_DELETED, directoryScanner.getBank().getTenant(), actor, directoryScanner.getId(), directoryScanner.getDirectory());
    }

    public static void logDirectoryScannerChanged(User actor, DirectoryScanner directoryScanner, DirectoryScannerField field, String oldValue, String newValue) {
        log(Message.DIRECTORY_SCANNER_CHANGED, directoryScanner.getBank().getTenant(), actor, directoryScanner.getId(), directoryScanner.getDirectory(),
                field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * Passed as parameter 0 of PREFERENCE_CHANGED, ahead of the tenant name and the preference id.
     */
    private static final int PREF_TYPE_USER   = 0;
    private static final int PREF_TYPE_TENANT = 1;
    private static final int PREF_TYPE_ADMIN  = 2;

    /**
     * Example: a preference that is user-specific and has neither admin-only flag is USER. A
     * preference configurable by admin or tenant admin is TENANT only when a non-empty tenant name
     * is given; the actor-only overload passes "", so it yields ADMIN there. A null or empty
     * tenant name never yields TENANT.
     */
    private static int getPrefType(DatabasePreferenceConstant preference, String tenantName) {
        // user preferences are those that a user may change freely; tenant preferences need a tenant name
        // and tenant-admin rights; everything else counts as an admin preference
        if (preference.isUserSpecific() && !preference.isOnlyConfigurableByAdmin() && !preference.isOnlyConfigurableByAdminOrTenantAdmin()) {
            return PREF_TYPE_USER;
        } else if (tenantName != null && !tenantName.isEmpty() && preference.isOnlyConfigurableByAdminOrTenantAdmin()) {
            return PREF_TYPE_TENANT;
        } else {
            return PREF_TYPE_ADMIN;
        }
    }

    public static void logPreferenceModifiedDetail(User actor, DatabasePreferenceConstant prefKey, String oldValue, String newValue) {
        // Without a tenant, the empty string is used both for classification and as the logged
        // tenant name.
        logPreferenceModifiedDetail(actor, prefKey, oldValue, newValue, getPrefType(prefKey, ""), "");
    }

    public static void logPreferenceModifiedDetail(User actor, Tenant tenant, DatabasePreferenceConstant prefKey, String oldValue, String newValue) {
        // tenant must be non-null because its name is read twice. A null name still reaches
        // getPrefType safely.
        logPreferenceModifiedDetail(actor, prefKey, oldValue, newValue, getPrefType(prefKey, tenant.getName()), tenant.getName());
    }

    private static void logPreferenceModifiedDetail(User actor, DatabasePreferenceConstant prefKey, String oldValue, String newValue, int prefType, String tenantName) {
        // The filing tenant comes from the actor via checkSingleTenant, not from the tenant whose
        // preference changed. That tenant appears only by name as parameter 1.
        log(Message.PREFERENCE_CHANGED, checkSingleTenant(actor), actor, prefType, tenantName,
                prefKey.getId(), checkNull(oldValue), checkNull(newValue));
    }

    /**
     * The cleanup messages carry no parameters, so buildMessage stores their bundle pattern
     * without running MessageFormat.
     */
    public static void logPreferencesCleanedUpTransfers(User actor) {
        log(Message.CLEANUP_TRANSFERS, checkSingleTenant(actor), actor);
    }

    public static void logPreferencesCleanedUpDes(User actor) {
        log(Message.CLEANUP_DES, checkSingleTenant(actor), actor);
    }

    public static void logPreferencesCleanedUpCm(User actor) {
        log(Message.CLEANUP_CM, checkSingleTenant(actor), actor);
    }

    public static void logDeletedObsoleteMt940Statements(User actor) {
        log(Message.CLEANUP_OBSOLETE_MT940, checkSingleTenant(actor), actor);
    }

    /**
     * Parameters are the database type name, the URL and the database user name, in that order,
     * for start, error and success alike.
     */
    public static void logDatabaseMigrationStarted(User actor, String dbTypeName, String url, String dbUserName) {
        log(Message.DATABASE_MIGRATION_START, checkSingleTenant(actor), actor, dbTypeName, url, dbUserName);
    }

    public static void logDatabaseMigrationFinishedError(User actor, String dbTypeName, String url, String dbUserName) {
        log(Message.DATABASE_MIGRATION_FINISHED_ERROR, checkSingleTenant(actor), actor, dbTypeName, url, dbUserName);
    }

    public static void logDatabaseMigrationFinishedSuccess(User actor, String dbTypeName, String url, String dbUserName) {
        log(Message.DATABASE_MIGRATION_FINISHED_SUCCESS, checkSingleTenant(actor), actor, dbTypeName, url, dbUserName);
    }

    /**
     * The query text becomes the message parameter, so a long query is cut along with the rest of
     * the text at MESSAGE_COLUMN_SIZE.
     */
    public static void logExecutedCustomSqlQuery(User actor, String query) {
        log(Message.DATABASE_CUSTOM_SQL_QUERY, checkSingleTenant(actor), actor, query);
    }

    public static void logExecutedCustomSqlUpdate(User actor, String query, int nRowsModified) {
        log(Message.DATABASE_CUSTOM_SQL_UPDATE, checkSingleTenant(actor), actor, query, nRowsModified);
    }

    /**
     * Either user may be null, for example when a bank user is first assigned. Their name and id
     * are then null, and MessageFormat prints null arguments as the word "null" rather than
     * "(null)".
     */
    public static void logSchedulerChangedBankUser(User actor, Scheduler scheduler, User oldUser, User newUser) {
        String oldUserName = oldUser == null ? null : oldUser.getName();
        Integer oldUserId = oldUser == null ? null : oldUser.getId();
        String newUserName = newUser == null ? null : newUser.getName();
        Integer newUserId = newUser == null ? null : newUser.getId();
        log(Message.SCHEDULER_CHANGED_BANKUSER, scheduler.getBank().getTenant(), actor, scheduler.getId(), scheduler.getBank().getDisplayName(),
                oldUserName, oldUserId, newUserName, newUserId);
    }

    public static void logSchedulerCreated(User actor, Scheduler scheduler) {
        log(Message.SCHEDULER_CREATED, scheduler.getBank().getTenant(), actor, scheduler.getId(), scheduler.getBank().getDisplayName());
    }

    public static void logSchedulerDeleted(User actor, Scheduler scheduler) {
        log(Message.SCHEDULER_DELETED, scheduler.getBank().getTenant(), actor, scheduler.getId(), scheduler.getBank().getDisplayName());
    }

    /**
     * Logged with a null tenant regardless of the actor's tenants.
     */
    public static void logDatabaseAccountsMerged(User actor) {
        log(Message.ACCOUNTS_MERGED, null, actor);
    }

    /**
     * The account is passed to log so that needsAccountPermissionCheck has an account to test
     * later. The payment type is stored so getMessage can hide salary payments. The amount is
     * preformatted as a string with its currency, so MessageFormat does not apply its own number
     * format. Parameters are id, type name, account name, recipient and amount.
     */
    public static void logOpenPaymentCreated(User actor, OpenPayment openPayment) {
        Account account = openPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(openPayment.getAmount(), Currency.getInstance(openPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = openPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.OPEN_PAYMENT_CREATED, bank.getTenant(), account, pmtType, actor, openPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(openPayment.getRecipient()), amount);
    }

    public static void logOpenPaymentDeleted(User actor, OpenPayment openPayment) {
        Account account = openPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(openPayment.getAmount(), Currency.getInstance(openPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = openPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.OPEN_PAYMENT_DELETED, bank.getTenant(), account, pmtType, actor, openPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(openPayment.getRecipient()), amount);
    }

    public static void logOpenPaymentModified(User actor, OpenPayment openPayment, PaymentField field, String oldValue, String newValue) {
        Account account = openPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(openPayment.getAmount(), Currency.getInstance(openPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = openPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.OPEN_PAYMENT_MODIFIED, bank.getTenant(), account, pmtType, actor, openPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(openPayment.getRecipient()), amount,
                field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * Extends the open-payment layout with the order id as parameter 5 and the sent item's id as
     * parameter 6.
     */
    public static void logOpenPaymentSigned(User actor, OpenPayment openPayment, String orderId, Send sentItem) {
        Account account = openPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(openPayment.getAmount(), Currency.getInstance(openPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = openPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.OPEN_PAYMENT_SIGNED, bank.getTenant(), account, pmtType, actor, openPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(openPayment.getRecipient()), amount,
                orderId, sentItem.getId());
    }

    /**
     * Periodic payments use the same five-parameter layout and the same account and payment-type
     * tagging as open payments.
     */
    public static void logPeriodicPaymentCreated(User actor, PeriodicPayment periodicPayment) {
        Account account = periodicPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(periodicPayment.getAmount(), Currency.getInstance(periodicPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = periodicPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.PERIODIC_PAYMENT_CREATED, bank.getTenant(), account, pmtType, actor, periodicPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(periodicPayment.getRecipient()), amount);
    }

    public static void logPeriodicPaymentDeleted(User actor, PeriodicPayment periodicPayment) {
        Account account = periodicPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(periodicPayment.getAmount(), Currency.getInstance(periodicPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = periodicPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.PERIODIC_PAYMENT_DELETED, bank.getTenant(), account, pmtType, actor, periodicPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(periodicPayment.getRecipient()), amount);
    }

    public static void logPeriodicPaymentModified(User actor, PeriodicPayment periodicPayment, PaymentField field, String oldValue, String newValue) {
        Account account = periodicPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(periodicPayment.getAmount(), Currency.getInstance(periodicPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = periodicPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.PERIODIC_PAYMENT_MODIFIED, bank.getTenant(), account, pmtType, actor, periodicPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(periodicPayment.getRecipient()), amount,
                field, checkNull(oldValue), checkNull(newValue));
    }

    /**
     * Templates append the template name as parameter 5 after the amount.
     */
    public static void logPaymentTemplateCreated(User actor, PaymentTemplate paymentTemplate) {
        Account account = paymentTemplate.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(paymentTemplate.getAmount(), Currency.getInstance(paymentTemplate.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = paymentTemplate.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.PAYMENT_TEMPLATE_CREATED, bank.getTenant(), account, pmtType, actor, paymentTemplate.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(paymentTemplate.getRecipient()),
                amount, paymentTemplate.getName());
    }

    public static void logPaymentTemplateDeleted(User actor, PaymentTemplate paymentTemplate) {
        Account account = paymentTemplate.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(paymentTemplate.getAmount(), Currency.getInstance(paymentTemplate.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = paymentTemplate.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        log(Message.PAYMENT_TEMPLATE_DELETED, bank.getTenant(), account, pmtType, actor, paymentTemplate.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(paymentTemplate.getRecipient()),
                amount, paymentTemplate.getName());
    }

    public static void logPaymentTemplateModified(User actor, PaymentTemplate paymentTemplate, PaymentField field, String oldValue, String newValue) {
        Account account = paymentTemplate.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(paymentTemplate.getAmount(), Currency.getInstance(paymentTemplate.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = paymentTemplate.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();
        // Unlike the created and deleted variants, the template name here comes after the field
        // and the old and new values, as parameter 8.
        log(Message.PAYMENT_TEMPLATE_MODIFIED, bank.getTenant(), account, pmtType, actor, paymentTemplate.getId(),
                checkNull(pmtTypeName), checkNull(accountName), checkNull(paymentTemplate.getRecipient()), amount,
                field, checkNull(oldValue), checkNull(newValue), paymentTemplate.getName());
    }

    /**
     * The account is tagged, but no payment type, so only the account check applies to these
     * entries, not the salary screening.
     */
    public static void logAccountCreated(User actor, Account account) {
        log(Message.ACCOUNT_CREATED, account.getBank().getTenant(), account, actor, account.getId(),
                Account.getDefaultDisplayName(account));
    }

    public static void logAccountDeleted(User actor, Account account, int deletedOpenPayments, int deletedPaymentTemplates,
            int deletedPeriodicPayments, int deletedSignedPayments, int deletedSentOrders, int deletedEdsOrders,
            int deletedStatements, int deletedPdfStatements) {
        // The eight deletion counts follow the id and name as parameters 2 to 9, in the order of
        // the method's arguments.
        log(Message.ACCOUNT_DELETED, account.getBank().getTenant(), account, actor, account.getId(), Account.getDefaultDisplayName(account),
                deletedOpenPayments, deletedPaymentTemplates, deletedPeriodicPayments, deletedSignedPayments, deletedSentOrders,
                deletedEdsOrders, deletedStatements, deletedPdfStatements);
    }

    public static void logAccountModified(User actor, Account account, AccountField field, String oldValue, String newValue) {
        log(Message.ACCOUNT_MODIFIED, account.getBank().getTenant(), account, actor, account.getId(), Account.getDefaultDisplayName(account),
                field,checkNull(oldValue), checkNull(newValue));
    }

    /**
     * vopUsed only chooses between VOP_ORDER_SENT and ORDER_SENT; both get the same parameters:
     * sent id, bank display name, formatted amount, order number and transaction count.
     */
    public static void logFileSent(User actor, Send sentFile, boolean vopUsed) {
        String amount = PaymentUtils.formatAmount(sentFile.getAmount(), Currency.getInstance(sentFile.getCurrency()));
        String orderId = sentFile.getOrderNumber();
        BankSettings bank = sentFile.getBank();
        if (vopUsed) {
            log(Message.VOP_ORDER_SENT, bank.getTenant(), actor, sentFile.getId(), checkNull(bank.getDisplayName()), amount,
                    orderId, sentFile.getNbOfTxs());
        } else {
            log(Message.ORDER_SENT, bank.getTenant(), actor, sentFile.getId(), checkNull(bank.getDisplayName()), amount,
                    orderId, sentFile.getNbOfTxs());
        }
    }

    /**
     * Filed under the tenant of the callback order's bank. The recalled order's number and id come
     * first, then the callback order's number and id.
     */
    public static void logOrderRecalled(User actor, Send callbackOrder, Send recalledOrder) {
        BankSettings bank = callbackOrder.getBank();
        log(Message.ORDER_RECALLED, bank.getTenant(), actor, recalledOrder.getOrderNumber(), recalledOrder.getId(),
            callbackOrder.getOrderNumber(), callbackOrder.getId());
    }

    /**
     * The tenant and bank name are reached through the order's bank user. The signed and cancelled
     * variants share the parameter order: id, order id, amount, bank name.
     */
    public static void logEdsOrderSigned(User actor, DsOpenOrder dsOrder) {
        String amount = PaymentUtils.formatAmount(dsOrder.getAmount(), Currency.getInstance(dsOrder.getAmountCurrency()));
        log(Message.EDS_ORDER_SIGNED, dsOrder.getBankUser().getBank().getTenant(), actor, dsOrder.getId(),
            dsOrder.getOrderId(), amount, checkNull(dsOrder.getBankUser().getBank().getDisplayName()));
    }

    public static void logEdsOrderCancelled(User actor, DsOpenOrder dsOrder) {
        String amount = PaymentUtils.formatAmount(dsOrder.getAmount(), Currency.getInstance(dsOrder.getAmountCurrency()));
        log(Message.EDS_ORDER_CANCELLED, dsOrder.getBankUser().getBank().getTenant(), actor, dsOrder.getId(),
            dsOrder.getOrderId(), amount, checkNull(dsOrder.getBankUser().getBank().getDisplayName()));
    }

    /**
     * The only message flagged as an error. exceptionMessage is not passed through checkNull, so a
     * null message renders as "null".
     */
    public static void logErrorCreatingOpenFromPeriodicPayment(User actor, PeriodicPayment periodicPayment, String exceptionMessage) {
        Account account = periodicPayment.getAccount();
        BankSettings bank = account.getBank();
        String amount = PaymentUtils.formatAmount(periodicPayment.getAmount(), Currency.getInstance(periodicPayment.getAmountCurrency()));
        String accountName = Account.getMT101DisplayName(account, true);
        PmtType pmtType = periodicPayment.getPmtType();
        String pmtTypeName = pmtType == null ? null : pmtType.name();

        log(Message.ERROR_EXECUTING_PERIODIC_PAYMENT, bank.getTenant(), account, pmtType, actor, periodicPayment.getId(),
                checkNull(pmtTypeName), checkNull(accountName),checkNull(periodicPayment.getRecipient()),
                amount, exceptionMessage);
    }

    /**
     * Exactly one tenant gives that tenant; zero or several give null, so the entry carries no
     * tenant. getTenants() must not return null.
     */
    private static Tenant checkSingleTenant(User user) {
        return user.getTenants().size() == 1 ? user.getTenants().get(0) : null;
    }

    /**
     * Used for values that may legitimately be absent, so the stored text shows the marker
     * "(null)" instead of MessageFormat's "null".
     */
    private static String checkNull(String value) {
        return value == null ? "(null)" : value;
    }

    /**
     * Reads stored text rather than re-rendering it. Steps run in order: the account check for
     * non-admins, the salary screening, then language selection. The bundle is loaded before the
     * try, so only a missing bundle escapes this method. A missing key, an unknown or null message
     * name from valueOf, or a null user in the checks is caught and returns the bare name.
     */
    public static String getMessage(final User user, final Log log, final Locale locale) {
        final ResourceBundle rb = ResourceBundle.getBundle(Logger.class.getName(), locale);
        try {
            Message message = Message.valueOf(log.getMessageName());
            if (message.needsAccountPermissionCheck()) {
                // Admins pass even when the entry has no account. Non-admins get the name plus the
                // bundle's DETAILS_HIDDEN_NO_ACCOUNT text.
                if (log.getAccount() == null && !user.isAdmin()) {
                    return log.getMessageName() + " " + rb.getString("DETAILS_HIDDEN_NO_ACCOUNT");
                }
            }
            // Salary payments are screened here for the open-payment, periodic-payment and
            // payment-template messages, so their details stay hidden from users without salary
            // permission.
            if (SALARY_PMT_TYPES.contains(log.getPmtType())
                    && LOG_TYPES_OPEN_PAYMENT.contains(log.getMessageName())
                    && !Util.displaySalaries(user)) {
                return log.getMessageName() + " " + rb.getString("DETAILS_HIDDEN_NO_SALARY_PERMISSION");
            }
            // Locale.getLanguage returns a lowercase code, so both de_DE and de_AT read the German
            // text. Every other language reads the English text, and a missing stored text falls
            // back to the message name.
            if ("de".equals(locale.getLanguage())) {
                return log.getMessageDe() == null ? log.getMessageName() : log.getMessageDe();
            }
            return log.getMessageEn() == null ? log.getMessageName() : log.getMessageEn();
        } catch (Exception e) {
            return log.getMessageName();
        }
    }

    /**
     * The pattern is looked up under the message name. MessageFormat runs only when there are
     * parameters, so parameterless patterns are stored as written, without quote or brace
     * processing. Numbers and dates among the parameters get the locale's formatting unless the
     * pattern gives a style. A missing key falls back to the bare message name.
     */
    private static String buildMessage(final Log log, final Locale locale) {
        final ResourceBundle rb = ResourceBundle.getBundle(Logger.class.getName(), locale);
        try {
            final String s = rb.getString(log.getMessageName());
            String result = s;
            final Serializable[] parameter = log.getParameter();
            if (parameter != null && parameter.length > 0) {
                result = new MessageFormat(s, locale).format(parameter);
            }
            if (result.length() > MESSAGE_COLUMN_SIZE) {
                result = result.substring(0, MESSAGE_COLUMN_SIZE);
            }
            return result;
        } catch (Exception e) {
            return log.getMessageName();
        }
    }

    /**
     * These three overloads only fill whichever of account and payment type they do not take with
     * null and then delegate.
     */
    private static void log(final Message message, final Tenant tenant, final User actor, final Serializable... parameters) {
        log(message, tenant, null, null, actor, parameters);
    }

    private static void log(final Message message, final Tenant tenant, final Account account, final User actor, final Serializable... parameters) {
        log(message, tenant, account, null, actor, parameters);
    }

    private static void log(final Message message, final Tenant tenant, final PmtType pmtType, final User actor, final Serializable... parameters) {
        log(message, tenant, null, pmtType, actor, parameters);
    }

    /**
     * Fields are set before rendering because buildMessage reads the message name and parameters
     * from this same Log. Any exception, whether from rendering or from DB.save, is printed and
     * swallowed, so logging never throws into the caller's operation.
     */
    private static void log(final Message message, final Tenant tenant, final Account account, final PmtType pmtType,
        final User actor, final Serializable... parameters) {

        try {
            final Log log = new Log();
            log.setLogTime(new Timestamp(System.currentTimeMillis()));
            log.setTenant(tenant);
            log.setAccount(account);
            log.setPmtType(pmtType);
            log.setActor(actor);
            log.setMessageName(message.name());
            log.setParameter(parameters);
            // Both languages are rendered and stored at write time using fixed locales, Locale.UK
            // for English and Locale.GERMANY for German, so the viewer's locale later only picks
            // between the two stored texts.
            log.setMessageEn(buildMessage(log, Locale.UK));
            log.setMessageDe(buildMessage(log, Locale.GERMANY));

            // Reached only after both texts are set, so the entry passed on always has its
            // rendered English and German messages.
            DB.save(log);

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
