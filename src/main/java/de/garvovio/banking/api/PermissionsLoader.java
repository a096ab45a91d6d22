package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.ExpressionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Loads payment relevant items (Accounts) of a user incl. permissions.
 */
public final class PermissionsLoader {
    private final User user;

    public enum AccountType {
        /**
         * Returns accounts for which an IBAN is available
         */
        IBAN,
        /**
         * Returns accounts for which an IBAN and a BIC is available
         */
        IBAN_AND_BIC,
        /**
         * Returns accounts for which an German Account Number and German Bank Code is available.
         */
        GERMAN,
        /**
         * Returns accounts for which a French Bank Code, French Branch Code and French Account Number is available.
         */
        FRANCE,
        /**
         * Returns accounts for which an German Account Number and German Bank Code is available. The account is
         * EUR-Account.
         */
        GERMAN_EUR,
        /**
         * Returns accounts for which either an IBAN or a national account number is available, and for which
         * also a BIC is available
         */
        IBAN_OR_NAT_ACC_NUMBER_AND_BIC,
        /**
         * Returns accounts for which either an IBAN or a national account number together with a BIC is
         * available
         */
        IBAN_ONLY_OR_NAT_ACC_NUMBER_AND_BIC,
    }

    public PermissionsLoader(User user) {
        this.user = user;
    }

    /**
     * @param orderType
     *            may be null
     */
    public Set<Account> loadAccounts(String[] orderType, AccountType accountType) {

        return loadAccounts(orderType, (BankUser)null, accountType);
    }

    /**
     * Loads all payment relevant items (accounts) of a user incl. permissions.
     *
     * @param orderTypes
     *            may be null or empty
     *
      * @param bankUser
     *            may be null to retrieve accounts of all BankUsers for a user.
     */
    public Set<Account> loadAccounts(String[] orderTypes, BankUser bankUser, AccountType accountType) {

        return loadAccounts(orderTypes, Collections.singletonList(bankUser), accountType);
    }

    /**
     * Loads all payment relevant items (accounts) of a user incl. permissions.
     *
     * @param orderTypes
     *            may be null or empty
     *
      * @param bankUsers
     *            may be null. If null or empty, accounts of all BankUsers for a user are considered.
     */
    public Set<Account> loadAccounts(String[] orderTypes, List<BankUser> bankUsers, AccountType accountType) {

      // A list holding only nulls (as built by the single-BankUser overload when passed null)
      // counts as "no bank users", so every active bank of the user is used instead.
      if (bankUsers == null || bankUsers.size() == 0 || bankUsers.stream().allMatch(x -> x == null))
      {
        bankUsers = BankUser.findActiveBanksForUser(user);
      }

      Set<Account> result = new HashSet<>();

      // Without order types no permission check is made: every HTD or MANUAL account at the
      // selected banks is returned.
      if (orderTypes == null || orderTypes.length == 0)
      {
        List<BankSettings> banks = bankUsers.stream().map(bu -> bu.getBank()).collect(Collectors.toList());
        ExpressionList<Account> accountExpression = DB.find(Account.class).where().in("bank", banks)
            .or(Expr.eq("type", Account.Type.HTD), Expr.eq("type", Account.Type.MANUAL));

        // The empty prefix is used because the filter applies directly to Account columns here.
        Expression accountFilterExpression = getAccountFilter(accountType, "");
        if (accountFilterExpression != null)
        {
          accountExpression = accountExpression.add(accountFilterExpression);
        }

        result.addAll(accountExpression.findList());
      }
      else
      {
        // First collect accounts of user permissions bound to a specific account permission
        for (UserPermission userPermission : getAccountUserPermission("accountPermission.account", accountType, orderTypes,
            bankUsers))
        {
          result.add(userPermission.getAccountPermission().getAccount());
        }

        // find account permissions for the order types
        {
          // first find all user permissions without account permission (i.e. for all accounts) matching any of our orderTypes for the given bankUsers
          List<UserPermission> permissionsAll = DB.find(UserPermission.class).fetch("bankUser").where()
              .in("bankUser", bankUsers)
              .or(Expr.in("orderType.orderType", orderTypes),
                  Expr.in("orderType.fileFormat", orderTypes))
              .isNull("accountPermission")
              .findList();

          // and get all permission.bankUser
          Set<BankUser> permissionBankUsers = new HashSet<>();
          for (UserPermission permission : permissionsAll)
          {
            permissionBankUsers.add(permission.getBankUser());
          }

          // look for account permissions of the above bank users, or of type MANUAL belonging to one of the given bank users
          Expression expr = Expr.or(Expr.in("bankUser", permissionBankUsers),
              Expr.and(Expr.eq("account.type", Account.Type.MANUAL), Expr.in("bankUser", bankUsers)));

          // The prefix must match the path from AccountPermission to Account, otherwise the filter
          // names unknown properties.
          Expression accountFilterExpression = getAccountFilter(accountType, "account.");
          if (accountFilterExpression != null)
          {
            expr = Expr.and(expr, accountFilterExpression);
          }
          List<AccountPermission> accountPermissions = DB.find(AccountPermission.class).fetch("account")
              .where(expr)
              .findList();

          for (AccountPermission accountPermission : accountPermissions)
          {
            result.add(accountPermission.getAccount());
          }
        }
      }

        return result;
    }

    /**
     * Each bank may map the payment type to a different order type or BTF, so bank users are
     * grouped per key and loaded once per group; the result is the union of all groups.
     */
    public Set<Account> loadAccounts(PaymentTransferType.PmtType pmtType, User user, AccountType accountType) {

        // Collect all BankUsers for pmtType
        List<BankUser> bankUsers = BankUser.findActiveBanksForUser(user);
        Map<String, List<BankUser>> banksForOrderTypes = new HashMap<>();

        for (BankUser bankUser : bankUsers) {
            String orderTypeOrBtf = SendParameters.getTransferTypeByBank(bankUser.getBank(), pmtType);
            if (orderTypeOrBtf != null) {
                if (banksForOrderTypes.containsKey(orderTypeOrBtf)) {
                    banksForOrderTypes.get(orderTypeOrBtf).add(bankUser);
                } else {
                    List<BankUser> banks = new ArrayList<>();
                    banks.add(bankUser);
                    banksForOrderTypes.put(orderTypeOrBtf, banks);
                }
            }
            // A bank user may appear under both the plain and the VOP key; duplicate accounts
            // collapse in the result set.
            if (pmtType.supportsVop()) {
                String orderTypeOrBtfVop = SendParameters.getTransferTypeVopByBank(bankUser.getBank(), pmtType);
                if (orderTypeOrBtfVop != null) {
                    if (banksForOrderTypes.containsKey(orderTypeOrBtfVop)) {
                        banksForOrderTypes.get(orderTypeOrBtfVop).add(bankUser);
                    } else {
                        List<BankUser> banks = new ArrayList<>();
                        banks.add(bankUser);
                        banksForOrderTypes.put(orderTypeOrBtfVop, banks);
                    }
                }
            }
        }

        // Compose list of accounts based on bankUser
        Set<Account> result = new HashSet<>();
        for (Map.Entry<String, List<BankUser>> entry : banksForOrderTypes.entrySet()) {
            // Each group has at least one bank user, so the recursive call never falls back to all
            // active banks.
            result.addAll(loadAccounts(new String[] { entry.getKey() }, entry.getValue(), accountType));
        }
        return result;
    }

  /**
   * Gets a set of the generalized order types.
   */
    public Set<String> getAccountOrderTypes(Account account, String[] orderTypes) {
        List<BankUser> bankUsers = BankUser.findActiveBanksForUser(user);
        Set<String> result = new HashSet<>();

        // Order types are only collected when some bank user of the user has an account permission
        // for this account.
        if(DB.find(AccountPermission.class).where()
                .eq("account", account)
                .in("bankUser", bankUsers).findCount() > 0) {
            // The user permissions themselves are not restricted to this account; any matching
            // permission of these bank users counts.
            for(UserPermission userPermission : DB.find(UserPermission.class).where()
                    .in("bankUser", bankUsers)
                    .or(Expr.in("orderType.orderType", orderTypes), Expr.in("orderType.fileFormat", orderTypes))
                    .findList()){
                OrderType orderType = userPermission.getOrderType();
                // Two order types with the same generalized form yield one entry.
                result.add(orderType.getGeneralizedOrderType());
            }
        }

        return result;
    }

    /**
     * Create a query statement for accounts with UserPermissions
     * @param loadItem Item to load in a Eager loading, may be NULL
     * @param accountType Filter for restrict the accounts returned based on their properties, may be NULL
     * @param orderTypes Order Types of bank accounts for which accounts are loaded
     * @param bankUsers BankUser for which accounts are loaded
     */
    private List<UserPermission> getAccountUserPermission(String loadItem, AccountType accountType, String[] orderTypes,
        List<BankUser> bankUsers) {
        ExpressionList<UserPermission> expression;

        // Create a query statement
        if (loadItem == null) {
            expression = DB.find(UserPermission.class).where();
        } else {
            expression = DB.find(UserPermission.class).fetch(loadItem).where();
        }
        // Add account filters
        expression = expression.in("bankUser", bankUsers).or(Expr.in("orderType.orderType", orderTypes),
            Expr.in("orderType.fileFormat", orderTypes)).isNotNull("accountPermission");

        Expression accountFilterExpression = getAccountFilter(accountType, "accountPermission.account.");
        if (accountFilterExpression != null) {
            expression = expression.add(accountFilterExpression);
        }

        return expression.findList();
    }

    /**
     * Create expressions for restricting the accounts based on their properties
     */
    public static Expression getAccountFilter(AccountType accountType, String prefix) {

        if ((accountType == null)) {
            // return all accounts
            return null;
        }
        // Do not come up with cash management accounts
        Expression basis = Expr.not(Expr.eq(prefix + "type", Account.Type.CASH_MANAGEMENT));

        switch (accountType) {
        case IBAN:
            return Expr.and(basis, Expr.isNotNull(prefix + "iban"));
        case IBAN_AND_BIC:
            return Expr.and(basis,
                    Expr.and(Expr.isNotNull(prefix + "iban"), Expr.isNotNull(prefix + "bic")));
        case GERMAN:
            return Expr.and(basis, Expr.and(Expr.isNotNull(prefix + "germanAccountNumber"),
                    Expr.isNotNull(prefix + "germanBankCode")));
        case FRANCE:
            return Expr.and(basis, Expr.and(Expr.isNotNull(prefix + "frenchBankCode"),
                    Expr.and(Expr.isNotNull(prefix + "frenchBranchCode"),
                            Expr.isNotNull(prefix + "frenchAccountNumber"))));
        case GERMAN_EUR:
            return Expr.and(basis,
                    Expr.and(Expr.eq(prefix + "currency", "EUR"),
                            Expr.and(Expr.isNotNull(prefix + "germanAccountNumber"),
                                    Expr.isNotNull(prefix + "germanBankCode"))));
        // Here BIC is required in both cases: (IBAN or national number) and BIC.
        case IBAN_OR_NAT_ACC_NUMBER_AND_BIC: {
            Expression accNumber = Expr.or(Expr.isNotNull(prefix + "iban"),
                    Expr.isNotNull(prefix + "nationalAccountNumber"));
            return Expr.and(basis,
                    Expr.and(accNumber, Expr.isNotNull(prefix + "bic")));
        }
        // Here an IBAN alone suffices; only a national number needs a BIC.
        case IBAN_ONLY_OR_NAT_ACC_NUMBER_AND_BIC: {
            Expression iban = Expr.isNotNull(prefix + "iban");
            Expression natAccNumberAndBic = Expr.and(Expr.isNotNull(prefix + "nationalAccountNumber"),
                    Expr.isNotNull(prefix + "bic"));
            return Expr.and(basis, Expr.or(iban, natAccNumberAndBic));
        }
        default:
            return null;
        }
    }

    /**
     * The plain order type is tried first; the VOP variant is checked only if it fails and the
     * payment type supports VOP.
     */
    public boolean hasPermissionForAccount(Account account, PaymentTransferType.PmtType pmtType) {
        boolean permissionVoo = hasPermissionForAccount(account, SendParameters.getOrderType(account.getBank(), pmtType), SendParameters.getBTF(account.getBank(), pmtType));
        if (permissionVoo) {
            return true;
        }
        if (pmtType.supportsVop()) {
            return hasPermissionForAccount(account, SendParameters.getOrderTypeVop(account.getBank(), pmtType), SendParameters.getBTFVop(account.getBank(), pmtType));
        }
        return false;
    }

    public boolean hasPermissionForAccount(Account account, String orderType, String fileTypeOrBTF) {
        // With both order type and file type null no permission can match, so false is returned
        // without a query.
        if (account == null || (orderType == null && fileTypeOrBTF == null)) {
            return false;
        }

        BankUser bankUser = BankUser.findBankUser(account.getBank(), user);
        AccountPermission accountPermission = AccountPermission.findAccountPermissionForBank(bankUser, account);
        if (accountPermission == null) {
            return false;  // accountPermission is NULL if there is no permission for the bankUser
        }

        Set<UserPermission> userPermissions = DB.find(UserPermission.class)
                .where()
                .eq("bankUser", bankUser)
                // Note that the account permission may be null, since in case all accounts are permitted for order types, we only have null, i.e. all permission
                .or(Expr.eq("accountPermission", null), Expr.eq("accountPermission", accountPermission))
                .or(Expr.eq("orderType.orderType", orderType), Expr.and(Expr.ne("orderType.fileFormat", null), Expr.eq("orderType.fileFormat", fileTypeOrBTF)))
                .findSet();
        return !userPermissions.isEmpty();
    }
}
