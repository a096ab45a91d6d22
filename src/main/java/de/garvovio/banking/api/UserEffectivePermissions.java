package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserEffectivePermission;
import de.garvovio.banking.database.vo.UserPermission;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.Junction;
import io.ebean.Query;
import io.ebean.Transaction;
import io.ebean.Update;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class UserEffectivePermissions {

    /**
     * Restricts a query to the account / payment type combinations the user is permitted for.
     * @param user Active user whose effective permissions are applied.
     * @param query The query to restrict.
     * @param hideConfidences Set this to true to hide confidential payment types.
     * @param <T> Type of the entity for the query.
     */
    public static <T> void addUserEffectivePermissions(User user, Query<T> query, boolean hideConfidences) {
        List<UserEffectivePermission> userEffectivePermissions = UserEffectivePermission.getPermissions(user);

        // Collect all permitted accounts per payment type.
        HashMap<PaymentTransferType.PmtType, HashSet<Account>> pmtTypeAccounts = new HashMap<>();
        // Several permissions for the same type and account collapse into one set entry, so
        // duplicates do not grow the IN list.
        for (UserEffectivePermission uep : userEffectivePermissions) {
            pmtTypeAccounts.computeIfAbsent(uep.getPmtType(), k -> new HashSet<>()).add(uep.getAccount());
        }
        // Removing confidential types before the inversion means they never reach the query, so
        // accounts permitted only for them drop out entirely.
        if (hideConfidences) {
            pmtTypeAccounts.remove(PaymentTransferType.PmtType.SEPA_URGENT_CONFIDENTAL_TRANSFER);
            pmtTypeAccounts.remove(PaymentTransferType.PmtType.SEPA_CONFIDENTAL_TRANSFER);
        }
        // Now invert the hashmap to group payment types sharing the same set of accounts.
        HashMap<HashSet<Account>, HashSet<PaymentTransferType.PmtType>> accountsPmtType = new HashMap<>();
        // Grouping by identical account sets keeps the query small: with three types sharing
        // accounts {A,B} and one type on {C}, two branches are built instead of four.
        for (HashMap.Entry<PaymentTransferType.PmtType, HashSet<Account>> entry : pmtTypeAccounts.entrySet()) {
            accountsPmtType.computeIfAbsent(entry.getValue(), k -> new HashSet<>()).add(entry.getKey());
        }
        // Each group of payment types adds an OR branch, so an empty group map leaves only the
        // null-account branch and the query returns just entries without an account.
        Junction<T> junction = Expr.disjunction(query);
        // Entries without an account are always included.
        junction.add(Expr.isNull("account"));
        for (HashMap.Entry<HashSet<Account>, HashSet<PaymentTransferType.PmtType>> entry : accountsPmtType.entrySet()) {
            Expression accountsIn = Expr.in("account", entry.getKey());
            Expression pmtTypesIn = Expr.in("pmtType", entry.getValue());
            junction.add(Expr.and(accountsIn, pmtTypesIn));
        }
        junction.endJunction();
        // The whole disjunction is added as one AND term, so existing conditions on the query
        // still apply to every branch.
        query.where().add(junction);

    }

    /**
     * Recomputes effective permissions of one bank user for all accounts of the bank within a
     * single transaction; it is committed only when every account succeeds.
     */
    public static void updatePermissions(BankUser bankUser) {
        BankSettings bank = bankUser.getBank();
        boolean useBTF = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion());
        String countryCode = bank.getCountryCode();
        // A missing country code falls back to "DE" for picking default order types and file
        // formats.
        if (countryCode == null) {
            countryCode = "DE";
        }
        try (Transaction transaction = DB.beginTransaction()) {
            List<Account> accounts = Account.findAccountsForBank(bank);
            for (Account account : accounts) {
                updatePermissions(bank, account, bankUser, useBTF, countryCode);
            }
            DB.commitTransaction();
        } finally {
            DB.endTransaction();
        }
    }

    /**
     * Recomputes effective permissions of every active bank user for every account of the bank in
     * one transaction.
     */
    public static void updatePermissions(BankSettings bank) {
        boolean useBTF = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion());
        String countryCode = bank.getCountryCode();
        if (countryCode == null) {
            countryCode = "DE";
        }
        try (Transaction transaction = DB.beginTransaction()) {
            List<Account> accounts = Account.findAccountsForBank(bank);
            for (Account account : accounts) {
                // The active bank users are reloaded for each account, so the lookup runs once per
                // account.
                List<BankUser> bankUsers = BankUser.findActiveBankUsersForBank(bank);
                for (BankUser bankUser : bankUsers) {
                    updatePermissions(bank, account, bankUser, useBTF, countryCode);
                }
            }
            DB.commitTransaction();
        } finally {
            DB.endTransaction();
        }
    }

    /**
     * Brings the stored effective permissions for one bank user and account in line with the
     * current send permissions, adding missing rows and deleting stale ones.
     */
    private static void updatePermissions(BankSettings bank, Account account, BankUser bankUser, boolean useBTF, String countryCode) {
        AccountPermission accountPermission = AccountPermission.findAccountPermissionForBank(bankUser, account);
        // Without any account permission every stored effective permission for the pair is deleted
        // in bulk and no payment type is examined.
        if (accountPermission == null) {
            // No permission for this bank-user-account combination at all:
            // remove all effective permissions for it.
            Update<UserEffectivePermission> query = DB.createUpdate(UserEffectivePermission.class,
                    "DELETE FROM UserEffectivePermission WHERE bankUser=:bankUser and account=:account");
            query.setParameter("bankUser", bankUser.getId());
            query.setParameter("account", account.getId());

            query.execute();
            return;
        }
        Map<PaymentTransferType.PmtType, UserEffectivePermission> userEffectivePermissionsHashMap = UserEffectivePermission.getPermissions(bankUser, account);
        Map<PaymentTransferType.PmtType, PaymentTransferType> paymentTransferTypes = PaymentTransferType.findMapByBank(bank);
        // Every payment type is checked, not only the configured ones, so types the bank never
        // configured still get a row when the default order type or file format is permitted.
        for (PaymentTransferType.PmtType pmtType : PaymentTransferType.PmtType.values()) {
            // Load order type or file format, depending on server version, from Bank.
            String orderType = null;
            if (paymentTransferTypes.get(pmtType) == null) {
                // No payment transfer type configured for the bank, use the defaults
                if (useBTF) {
                    // Load default file format
                    orderType = SendParameterUtil.getDefaultBTF(pmtType, countryCode);
                } else {
                    // Load default order type
                    orderType = SendParameterUtil.getDefaultOrderType(pmtType, countryCode);
                }
            } else {
                PaymentTransferType ptt = paymentTransferTypes.get(pmtType);
                if (useBTF) {
                    orderType = ptt.getBtf();
                } else {
                    orderType = ptt.getOrderType();
                }
            }
            // If the user has permission for this pmtType on this account
            // and no entry is in user_effective_permissions,
            // then add one.
            // If the user has no permission for this pmtType on this account
            // and an entry in user_effective_permissions exists,
            // then remove it.
            UserEffectivePermission uep = userEffectivePermissionsHashMap.get(pmtType);
            // Protocol H005 or newer checks file format permissions; older protocols check order
            // type permissions, matching how the order type string was chosen above.
            if ((useBTF && UserPermission.hasPermissionForFileFormat(bankUser, OrderType.TransferType.SEND, orderType))
                    || (!useBTF && UserPermission.hasPermissionForOrderType(bankUser, OrderType.TransferType.SEND, orderType))) {
                // An existing row is kept as is, so repeated runs do not create duplicates.
                if (uep == null) {
                    uep = new UserEffectivePermission();
                    uep.setAccount(account);
                    uep.setPmtType(pmtType);
                    uep.setBankUser(bankUser);
                    DB.save(uep);

                }
            } else {
                if (uep != null) {
                    DB.delete(uep);
                }
            }
        }
    }
}
