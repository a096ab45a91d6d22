/*
 * Maps one row of the pmt_open table: a payment that is not yet sent, tied to a bank and
 * optionally to an account and a folder, and carries static helpers that query, count, lock,
 * unlock and delete such rows in bulk. getDefaultQuery builds the user's visibility filter
 * (folder, salary, version, permissions or banks). The count, id-collection, folder-deletion and
 * currency helpers all reuse it, and sumAmount rebuilds the same filters as raw SQL. Locks live in
 * the lockingUser column and are set and cleared with bulk updates split into batches of
 * EbeanHelper.MAX_SIZE ids. Several rows can share one businessId, and rows whose version is
 * HISTORIC are left out of the visibility and folder counts.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.iban.IbanUtil;
import de.garvovio.validation.RegularExpressions;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.ExpressionList;
import io.ebean.Query;
import io.ebean.SqlQuery;
import io.ebean.SqlRow;
import io.ebean.Transaction;
import io.ebean.Update;
import io.ebean.annotation.Index;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Several rows can share one businessId. delete(User), deletePayments and findHistoricEntries all
 * work on the set of rows with the same businessId rather than on a single row.
 */
@Entity
@Table(name = "pmt_open")
public class OpenPayment extends HistoryLog {

    /**
     * A bank is required, so a filter on a null bank matches no row; getDefaultQuery relies on
     * this to return an empty result.
     */
    @ManyToOne(optional = false)
    private BankSettings bank;

    /**
     * Can be null. Bulk account deletion binds this column to the account's id.
     */
    @ManyToOne
    private Account account;

    private PaymentTransferType.PmtType pmtType;

    /**
     * Used with fileType, bank and account in the order type permission filter, and rewritten in
     * bulk by updateFileTypeAndOrderType.
     */
    @Column(length = 3)
    @Index(name = "ix_pmt_open_order_type")
    private String orderType;

    /**
     * Holds either a file type or a value matching BTF_SERVICE_PATTERN. getFileType and getBTF
     * each expose only one of the two kinds, and getFileTypeOrBTF returns the raw value.
     */
    @Column(length = 50)
    @Index(name = "ix_pmt_open_file_type")
    private String fileType;

    /**
     * Nullable column; isCredit reads null as false, and the setter always stores a non-null
     * value.
     */
    @Column(name="is_credit")
    private Boolean credit;

    @Column(name="is_urgent")
    private Boolean urgent;

    @Column(length = 70)
    private String originator;

    @Column(length = 140)
    private String recipient;

    @Column(length = 60)
    private String recipientAccount;

    /**
     * Scale 3 keeps up to three decimal places; sumAmount totals this column per currency.
     */
    @Column(precision = 38, scale = 3)
    private BigDecimal amount;

    @Column(length = 3)
    private String amountCurrency;

    @Column(length = 140)
    private String purpose;

    @Column(length = 140)
    private String purposeReference;

    private Timestamp executionDate;

    /**
     * Raw payment bytes stored as a large object and passed through the getter and setter
     * unchanged.
     */
    @Lob
    private byte[] paymentData;

    @ManyToOne
    private PaymentFolder folder;

    /**
     * Nullable. Both salary filters treat null like false, so rows with no flag stay visible when
     * salaries are excluded.
     */
    private Boolean salaryPayment;

    @ManyToOne
    private WorkspaceFile document;

    public OpenPayment() {
        super();
    }

    @Override
    public void confirm(User user, Integer id, Integer businessId) {
        // Not implemented
    }

    @Override
    public void discard(User user, Integer id, Integer businessId) {
        // Not implemented
    }

    /**
     * Reloads this row by its own id, so it returns a fresh database copy; an unsaved instance
     * without an id yields null.
     */
    @Override
    public HistoryLog findOriginalEntry() {
        if (this.getId() != null) {
            return DB.find(OpenPayment.class, this.getId());
        }

        return null;
    }

    @Override
    public HistoryLog findHistoricEntry() {
        return null;
    }

    /**
     * The query is returned unexecuted. Rows sharing the businessId are matched, or only this row
     * by id when there is no businessId. The version is not filtered, so the current row is
     * included alongside historic ones.
     */
    public Query<OpenPayment> findHistoricEntries() {
        ExpressionList<OpenPayment> expr;
        if (this.getBusinessId() != null) {
            expr = DB.find(OpenPayment.class).where()
                    .eq("businessId", this.getBusinessId());
        } else {
            expr = DB.find(OpenPayment.class).where()
                    .eq("id", this.getId());
        }
        // Only entries created after the migration date
        expr.where().gt("created", MIGRATION_DATE);
        // Newest entries come first.
        expr.orderBy().desc("created");

        return expr.query();
    }

    /**
     * This method returns the number of open payments the user is allowed to
     * see.
     */
    public static int getOpenPaymentsCount(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Uses the same filters as the listing query, so the count matches what the user sees in
        // that folder.
        return getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries).findCount();
    }

    /**
     * This method returns the total number of non-historic open payments
     * contained in a folder.
     */
    public static int getTotalOpenPaymentsCount(PaymentFolder folder) {
        // No user or bank restriction is applied; every non-historic row in the folder is counted.
        return DB.find(OpenPayment.class).where().eq("folder", folder)
                .where().ne("version", Version.HISTORIC).findCount();
    }

    /**
     * Method to move all "historic entries" from a payment inside a folder to
     * the folder of the current version of the payment.
     */
    public static void changeHistoricPaymentsInFolder(PaymentFolder folder) {
        List<OpenPayment> historicPayments = DB.find(OpenPayment.class).where().eq("folder", folder)
                .where().eq("version", Version.HISTORIC).findList();

        for (OpenPayment historicPayment : historicPayments) {
            // The historic row's businessId is used as the id of the current entry and is unboxed
            // to int for findById.
            OpenPayment original = findById(historicPayment.getBusinessId());

            // Move historic entry to same folder as current entry or
            // null, if current entry could not be found
            if (original != null) {
                historicPayment.setFolder(original.getFolder());
            } else {
                historicPayment.setFolder(null);
            }

            // Each row is saved separately, outside any transaction, so a failure part way through
            // leaves earlier rows already moved.
            DB.save(historicPayment);
        }
    }

    public static int countByAccount(Account account) {
        return DB.find(OpenPayment.class).where().eq("account", account).findCount();
    }

    /**
     * Delete all {@link OpenPayment}s associated with an account.
     */
    public static int deleteAll(Account account) {
        // An ORM update that uses the entity property name; the account is bound by its id.
        // Returns the number of deleted rows.
        Update<OpenPayment> delete = DB.createUpdate(OpenPayment.class, "DELETE FROM OpenPayment WHERE account=:account");
        delete.setParameter("account", account.getId());
        return delete.execute();
    }

    /**
     * Returns the number of {@link OpenPayment}s associated with a bank.
     */
    public static int getOpenPaymentsCount(BankSettings bank) {
        return DB.find(OpenPayment.class).where().eq("bank", bank).findCount();
    }

    /**
     * Delete all {@link OpenPayment}s associated with a bank.
     */
    public static int deleteAll(BankSettings bank) {
        // The bank is bound by getBankId rather than by the entity.
        Update<OpenPayment> delete = DB.createUpdate(OpenPayment.class, "DELETE FROM OpenPayment WHERE bank=:bank");
        delete.setParameter("bank", bank.getBankId());
        return delete.execute();
    }

    /**
     * Delete all {@link OpenPayment}s contained in a folder.
     */
    public static void deleteByFolder(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Ids are collected through the visibility query first, so only payments the user can see
        // in that folder are deleted.
        List<Integer> idsToDelete = getIdContainedInFolder(user, folder, onlyPaymentsWithPermission, excludeSalaries);
        deleteByIds(idsToDelete);
    }

    /**
     * Delete payments by list of IDs.
     */
    public static void deleteByIds(List<Integer> idsToDelete) {
        EbeanHelper.deleteById(OpenPayment.class, idsToDelete);
    }

    /**
     * Get all payment IDs contained in a folder.
     */
    public static List<Integer> getIdContainedInFolder(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        Query<OpenPayment> query = getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries);

        List<Integer> idsToDelete = new ArrayList<Integer>();
        // findEach streams the beans one by one instead of loading the whole result list first.
        query.findEach(bean -> idsToDelete.add(bean.getId()));

        return idsToDelete;
    }

    /**
     * Checks ids in chunks of EbeanHelper.MAX_SIZE and returns the first locking user found, or
     * null. For MAX_SIZE + 5 payments, one full chunk is checked inside the loop and the remaining
     * 5 after it.
     */
    public static User getLockingUser(Collection<OpenPayment> payments) {
        List<Integer> idsToCheck = new ArrayList<Integer>();
        Iterator<OpenPayment> iterator = payments.iterator();
        int counter = 0;
        while (iterator.hasNext()) {
            counter++;
            idsToCheck.add(iterator.next().getId());
            if (counter == EbeanHelper.MAX_SIZE) {
                User lockingUser = getLockingUser(idsToCheck);
                if (lockingUser != null) {
                    return lockingUser;
                }
                // Starts a new chunk after a full one has been checked and found unlocked.
                counter = 0;
                idsToCheck = new ArrayList<Integer>();
            }
        }

        // check remaining ids
        return getLockingUser(idsToCheck);
    }

    /**
     * When several of the ids are locked, the user comes from whichever row the database returns
     * first; no order is set.
     */
    private static User getLockingUser(List<Integer> ids) {
        Expression expr1 = Expr.in("id", ids);
        Expression expr2 = Expr.isNotNull("lockingUser");
        Expression expr = Expr.and(expr1, expr2);
        List<OpenPayment> lockedPayments = DB.find(OpenPayment.class).where(expr).findList();
        if (lockedPayments != null && lockedPayments.size() > 0) {
            return (lockedPayments.get(0)).getLockingUser();
        }

        return null;
    }

    /**
     * Returns a new copy loaded by id, or null if the row no longer exists. The payment must
     * already have an id.
     */
    public static OpenPayment reload(OpenPayment payment) {
        return findById(payment.getId());
    }

    /**
     * Get an {@link OpenPayment} by ID
     */
    public static OpenPayment findById(int paymentId) {
        // findOne returns null when no row has this id.
        return DB.find(OpenPayment.class).where().eq("id", paymentId).findOne();
    }

    /**
     * Set the lock of an existing payment.
     */
    public static void lockPayment(User user, OpenPayment payment) {
        // Sets the lock whether or not another user already holds it. lockPayments is the variant
        // that refuses rows that are already locked.
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class, "UPDATE OpenPayment SET lockingUser = :userId WHERE id = :paymentId");
        update.set("userId", user.getId());
        update.set("paymentId", payment.getId());

        update.execute();
    }

    /**
     * Remove the lock of an existing payment.
     */
    public static int unlockPayment(OpenPayment payment) {
        // Returns 1 when a lock was removed, and 0 when the row was not locked or does not exist.
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class, "UPDATE OpenPayment SET lockingUser = NULL WHERE lockingUser IS NOT NULL AND id = :paymentId");
        update.set("paymentId", payment.getId());

        return update.execute();
    }

    /**
     * Lock all payments in the given list. Return false if this is not possible (a payment is already locked).
     */
    public static boolean lockPayments(User user, Collection<OpenPayment> payments) {
        List<Integer> idsToLock = new ArrayList<Integer>();
        for (OpenPayment payment : payments) {
            idsToLock.add(payment.getId());
        }

        int countPayments = idsToLock.size();
        // If any batch fails, the method returns before commit. Closing the transaction then
        // leaves the locks from earlier batches unapplied, so the call locks either all payments
        // or none.
        try (Transaction t = DB.beginTransaction()) {
            // Batching example: with MAX_SIZE + 5 ids, i = 0 takes the first branch with a full
            // batch, then i = MAX_SIZE takes the last-batch branch with subList(MAX_SIZE, count).
            // With exactly MAX_SIZE ids, i = 0 already takes the last-batch branch.
            for (int i = 0; i < countPayments; i += EbeanHelper.MAX_SIZE) {
                if (i + EbeanHelper.MAX_SIZE < countPayments) {
                    if (!lock(user, idsToLock.subList(i, i + EbeanHelper.MAX_SIZE))) {
                        return false;
                    }
                } else {
                    // last batch
                    List<Integer> ids = i == 0 ? idsToLock : idsToLock.subList(i, countPayments);
                    if (!lock(user, ids)) {
                        return false;
                    }
                }
            }

            t.commit();
        }

        return true;
    }

    /**
     * The update only touches rows whose lockingUser is null. Comparing the changed row count with
     * the list size makes the batch fail if any id is already locked (even by the same user), does
     * not exist, or appears twice in the list.
     */
    private static boolean lock(User user, List<Integer> paymentIds) {
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET lockingUser = :userId WHERE id in (:list) AND lockingUser IS NULL");
        update.set("userId", user.getId());
        update.set("list", paymentIds);

        int locked = update.execute();
        if (locked != paymentIds.size()) {
            return false;
        }
        return true;
    }

    /**
     * Unlock all payments in the given list. Return number of unlocked payments.
     */
    public static int unlockPayments(Collection<OpenPayment> payments) {
        List<Integer> idsToUnlock = new ArrayList<Integer>();
        for (OpenPayment payment : payments) {
            idsToUnlock.add(payment.getId());
        }

        int countPayments = idsToUnlock.size();
        int count = 0;
        // Uses the same batching as lockPayments but without a transaction, so unlocks from
        // earlier batches stay even if a later batch fails.
        for (int i = 0; i < countPayments; i += EbeanHelper.MAX_SIZE) {
            if (i + EbeanHelper.MAX_SIZE < countPayments) {
                count += unlock(idsToUnlock.subList(i, i + EbeanHelper.MAX_SIZE));
            } else if (i > 0) { // last batch
                count += unlock(idsToUnlock.subList(i, countPayments));
            } else {
                count += unlock(idsToUnlock);
            }
        }

        // Counts only rows that were actually locked, so this can be smaller than the number of
        // payments passed in.
        return count;
    }

    private static int unlock(List<Integer> paymentIds) {
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET lockingUser = NULL WHERE lockingUser IS NOT NULL AND id in (:list)");
        update.set("list", paymentIds);

        return update.execute();
    }

    /**
     * Unlock ALL locked payments.
     */
    public static int unlockPayments() {
        // Clears every lock in the table regardless of bank or user.
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET lockingUser = NULL WHERE lockingUser IS NOT NULL");

        return update.execute();
    }

    /**
     * Unlock all payments locked by a specific user.
     */
    public static int unlockPayments(User user) {
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET lockingUser = NULL WHERE lockingUser = :user");
        // The user is bound by id; only locks held by that user are cleared.
        update.setParameter("user", user.getId());

        return update.execute();
    }

    /**
     * Unlock all payments for a list of banks.
     */
    public static int unlockPaymentsForBanks(Collection<Integer> bankIds) {
        // This update has no lockingUser IS NOT NULL condition, so the returned count also
        // includes rows that were already unlocked.
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET lockingUser = NULL WHERE bank in (:banks)");
        update.setParameter("banks", bankIds);

        return update.execute();
    }

    /**
     * Overwrites fileType and orderType for every payment of the given pmtType at the bank and
     * returns the number of rows changed.
     */
    public static int updateFileTypeAndOrderType(BankSettings bank, PaymentTransferType.PmtType pmtType, String fileType, String orderType) {
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class,
                "UPDATE OpenPayment SET fileType =:p1, orderType =:p2 WHERE pmtType =:p3 AND bank =:p4");
        update.setParameter("p1", fileType);
        update.setParameter("p2", orderType);
        update.setParameter("p3", pmtType);
        update.setParameter("p4", bank.getBankId());

        return update.execute();
    }

    /**
     * Returns the number of open payments with a given currency.
     */
    public static int countByCurrency(User user, PaymentFolder folder, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Adds a currency match to the visibility query; a null currency would be compared with eq
        // as given.
        return getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries)
                .where(Expr.eq("amountCurrency", currency))
                .findCount();
    }

    /**
     * Returns the sum of payment amounts with a given currency.
     */
    public static BigDecimal sumAmount(User user, PaymentFolder folder, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Raw SQL that mirrors the filters of getDefaultQuery using column names instead of
        // properties. Only the currency and salary flag are bound as parameters; the ids are
        // appended as text.
        final StringBuilder queryBuilder = new StringBuilder("select sum(amount) as total_amount from pmt_open where version=1")
                .append(" and amount_currency = :currency");

        // As in getDefaultQuery, a saved folder filters by its id, NULL_FOLDER selects rows
        // without a folder, and any other folder adds no folder condition.
        if (folder != null && folder.getId() != null) {
            queryBuilder.append(" and folder_id = ").append(folder.getId());
        } else if (PaymentFolder.NULL_FOLDER.equals(folder)) {
            queryBuilder.append(" and folder_id is null");
        }

        if (excludeSalaries) {
            // Payments with a null flag are kept here, as in getDefaultQuery.
            queryBuilder.append(" and (salary_payment is null or salary_payment = :param1)");
        }

        if (onlyPaymentsWithPermission) {
            // A null raw expression means the user has no order type permission, so the total is
            // zero without querying.
            String whereClause = OrderType.buildRawExpressionForOrderTypePermissions(user, "bank_id", "order_type", "file_type", "account_id");
            if (whereClause == null) {
                return BigDecimal.ZERO;
            }
            queryBuilder.append(" and (").append(whereClause).append(')');

            // The account permission clause is added separately after the order type clause.
            // Unlike getDefaultQuery, no manual-account alternative is included here.
            whereClause = Account.buildRawExpressionForAccountPermission(user, "bank_id", "account_id");
            if (whereClause == null) {
                return BigDecimal.ZERO;
            }
            queryBuilder.append(" and ").append(whereClause);
        } else {
            List<BankUser> bankUsers = BankUser.findBanksForUser(user);
            // When the user has no banks the sum is zero, as getDefaultQuery returns an empty
            // result in the same case.
            if (bankUsers.size() != 0) {
                // Banks are inlined as literals. For bank ids 3 and 7 this appends " and bank_id
                // in (3, 7)", and for a single bank an equality test.
                if (bankUsers.size() == 1) {
                    queryBuilder.append(" and bank_id = ").append(bankUsers.get(0).getBank().getBankId());
                } else {
                    queryBuilder.append(" and bank_id in (");
                    for (int i = 0; i < bankUsers.size(); i++) {
                        if (i > 0) {
                            queryBuilder.append(", ");
                        }
                        queryBuilder.append(bankUsers.get(i).getBank().getBankId());
                    }
                    queryBuilder.append(')');
                }
            } else {
                return BigDecimal.ZERO;
            }
        }

        SqlQuery query = DB.sqlQuery(queryBuilder.toString());
        query.setParameter("currency", currency);
        if (excludeSalaries) {
            query.setParameter("param1", false);
        }
        // SUM over no matching rows gives SQL NULL, so callers can get null here rather than zero,
        // unlike the early returns above.
        SqlRow row = query.findOne();
        if (row == null) {
            return null;
        }
        return row.getBigDecimal("total_amount");
    }

    /**
     * The default query for the non-historic open payments visible to the user.
     */
    public static Query<OpenPayment> getDefaultQuery(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Results are ordered by the account name and then by id, which keeps payments of one
        // account together.
        Query<OpenPayment> query = DB.find(OpenPayment.class).orderBy("account.name, id");

        // A null folder, or a folder without an id other than NULL_FOLDER, adds no folder
        // condition, so payments of all folders are included.
        if (folder != null && folder.getId() != null) {
            query.where().eq("folder", folder);
        } else if (PaymentFolder.NULL_FOLDER.equals(folder)) {
            query.where().isNull("folder");
        }

        if (excludeSalaries) {
            query.where().or(Expr.isNull("salaryPayment"),
                    Expr.eq("salaryPayment", false));
        }

        query.where().ne("version", Version.HISTORIC);

        // The bank list is only read in the branch without permission filtering.
        List<BankSettings> banksList = new ArrayList<BankSettings>();
        List<BankUser> banks = BankUser.findBanksForUser(user);
        for (BankUser bankUser : banks) {
            banksList.add(bankUser.getBank());
        }

        if (onlyPaymentsWithPermission) {
            // Filter by order type permission
            Expression orderTypeFilter = OrderType.buildExpressionForOrderTypePermissions(user, "bank", "orderType", "fileType", "account");
            if (orderTypeFilter == null) {
                // Since bank is mandatory, this condition matches nothing; the method returns an
                // empty but still chainable query when the user lacks order type permission.
                return query.where(Expr.isNull("bank"));
            } else {
                // Filter by account permission
                Expression accountFilter = Account.buildExpressionForAccountPermissions(user, "account");
                if (accountFilter == null) {
                    return query.where(Expr.isNull("bank"));
                } else {
                    // Payments on permitted manual accounts are included regardless of order type
                    Expression manualAccounts = Account.buildExpressionForManualAccountPermissions(user, "account");

                    // A payment is visible if its account is a permitted manual account, or if it
                    // passes both the order type and the account permission filters.
                    query.where().or(manualAccounts, Expr.and(orderTypeFilter, accountFilter));
                }
            }
        } else {
            // Without permission filtering, visibility is limited only to the banks the user
            // belongs to; a user with no banks gets an empty query.
            if (banksList.size() == 0) {
                return query.where(Expr.isNull("bank"));
            } else if (banksList.size() == 1) {
                query.where().eq("bank", banksList.get(0));
            } else {
                query.where().in("bank", banksList);
            }
        }

        return query;
    }

    /**
     * Delete a list of payments.
     */
    public static void deletePayments(User user, Collection<OpenPayment> payments) {
        List<Integer> ids = new ArrayList<Integer>();
        for (OpenPayment openPayment : payments) {
            ids.add(openPayment.getId());
        }

        // Both deletes run in one transaction, so the rows and the rows whose business_id points
        // at them are removed together or not at all.
        try (Transaction t = DB.beginTransaction()) {
            // Delete the payments and the entries referencing them by business id
            EbeanHelper.executeUpdateWithList("delete from pmt_open where id in (?)", ids);
            EbeanHelper.executeUpdateWithList("delete from pmt_open where business_id in (?)", ids);
            t.commit();
        }
    }

    /**
     * Returns the recipient name of the payment, extended by the account
     * number in brackets if showRecipientWithAccountNumber is true and exactly
     * one matching recipient with an account number is found.
     */
    public static String getRecipientWithAccountNumber(OpenPayment payment, boolean showRecipientWithAccountNumber, boolean useMandates) {
        // Reads the name, credit flag and account from the payment and delegates to the overload
        // below.
        return getRecipientWithAccountNumber(payment.getRecipient(), payment.isCredit(), payment.getAccount(), showRecipientWithAccountNumber, useMandates);
    }

    /**
     * Looks up mandate recipients (and SEPA recipients for credits or when
     * mandates are not used) by name in the tenant of the originator account.
     *
     * @param recipientName                  the name of the recipient
     * @param originatorAccount              the account of the originator of the payment
     * @param showRecipientWithAccountNumber if the recipient's name should be extended by the recipient's account number
     * @param useMandates                    if mandates are used
     * @return the recipient's name or the recipient's name with the recipient's
     *         account number
     */
    public static String getRecipientWithAccountNumber(String recipientName, boolean isCredit, Account originatorAccount, boolean showRecipientWithAccountNumber,
            boolean useMandates) {
        // When the flag is false the name is returned unchanged and no lookup is made.
        if (showRecipientWithAccountNumber) {
            Tenant tenant = originatorAccount.getBank()
                    .getTenant();

            List<PaymentType> paymentTypes = new ArrayList<>();
            paymentTypes.add(PaymentType.MANDATE);
            // Mandate recipients are always searched; SEPA recipients are added for credits or
            // when mandates are switched off.
            if (isCredit || !useMandates) {
                paymentTypes.add(PaymentType.SEPA);
            }
            List<PaymentRecipient> paymentRecipients = PaymentRecipient.findRecipientByName(paymentTypes,
                    recipientName, tenant);
            if (paymentRecipients != null) {
                int n = paymentRecipients.size();
                // Only a single match adds the account. Zero or several matches, or a match
                // without an account number, return the plain name. For example, one match with an
                // account number gives "name (formatted number)".
                if (n == 1) {
                    String accNumber = paymentRecipients.get(0).getAccountNumber();
                    if (accNumber != null) {
                        return recipientName + " (" + IbanUtil.formatIfIBAN(accNumber) + ')';
                    }
                }
            }
        }
        return recipientName;
    }

    /**
     * Remove references to a {@link PaymentFolder}.
     */
    public static int removeFolderReferences(PaymentFolder folder) {
        // Detaches the folder from every payment in it and returns the number of payments changed;
        // the payments themselves remain.
        Update<OpenPayment> update = DB.createUpdate(OpenPayment.class, "UPDATE OpenPayment SET folder = null WHERE folder=:folder");
        update.setParameter("folder", folder.getId());

        return update.execute();
    }

    public BankSettings getBank() {
        return bank;
    }

    public void setBank(BankSettings bank) {
        this.bank = bank;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public PaymentTransferType.PmtType getPmtType() {
        return pmtType;
    }

    public void setPmtType(PaymentTransferType.PmtType pmtType) {
        this.pmtType = pmtType;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Get OrderType or filetype, if both are maintained, get filetype.
     */
    public String getOrderTypeOrFileType() {
        // Returns fileType when it is present and is not a BTF value, otherwise orderType; so a
        // null or BTF fileType falls back to the order type.
        if (getFileType() != null && !RegularExpressions.BTF_SERVICE_PATTERN.matches(getFileType())) {
            return getFileType();
        }

        return getOrderType();
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFileType() {
        // Values matching BTF_SERVICE_PATTERN are hidden here and returned by getBTF instead.
        if (fileType != null && !RegularExpressions.BTF_SERVICE_PATTERN.matches(fileType)) {
            return fileType;
        }
        return null;
    }

    public String getFileTypeOrBTF() {
        return fileType;
    }

    public String getBTF() {
        if (fileType != null && RegularExpressions.BTF_SERVICE_PATTERN.matches(fileType)) {
            return fileType;
        }
        return null;
    }

    public String getOrderTypeOrBtf() {
        try {
            // Reads the fourth character of the bank's protocol version as a digit. For "ABC5" the
            // digit is 5, so the BTF is returned, which can be null when fileType holds no BTF
            // value; for "ABC4" the order type is returned.
            int h00Version = Integer.parseInt(account.getBank().getProtocolVersion().substring(3, 4));
            if (h00Version >= 5) {
                return getBTF();
            }
            return orderType;
        } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
            return orderType;
        }
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isCredit() {
        // A null column value counts as not a credit.
        return credit == null ? false : credit;
    }

    public void setCredit(boolean isCredit) {
        this.credit = isCredit;
    }

    public boolean isUrgent() {
        return urgent == null ? false : urgent;
    }

    public void setUrgent(boolean isUrgent) {
        this.urgent = isUrgent;
    }

    public String getOriginator() {
        return originator;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public void setRecipientAccount(String recipientAccount) {
        this.recipientAccount = recipientAccount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        // Cuts the text to the 140-character column length; for example, 150 characters keep only
        // the first 140.
        if (purpose != null && purpose.length() > 140) {
            this.purpose = purpose.substring(0, 140);
        } else {
            this.purpose = purpose;
        }
    }

    public String getPurposeReference() {
        return purposeReference;
    }

    public void setPurposeReference(String purposeReference) {
        // Truncated to 140 characters like purpose, to fit the column length.
        if (purposeReference != null && purposeReference.length() > 140) {
            this.purposeReference = purposeReference.substring(0, 140);
        } else {
            this.purposeReference = purposeReference;
        }
    }

    public Timestamp getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Timestamp executionDate) {
        this.executionDate = executionDate;
    }

    public byte[] getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(byte[] paymentData) {
        this.paymentData = paymentData;
    }

    /**
     * Override the behavior of this method to delete all OpenPayments with the same businessId
     * instead of only deleting one entry.
     */
    @Override
    public void delete(User user) {
        // An unsaved instance has no row to delete.
        if (this.getId() == null) {
            return; // not persisted
        }

        // The condition uses this row's own businessId, so this row and every other row sharing
        // that businessId are deleted in one update.
        if (this.getBusinessId() != null) {
            Update<OpenPayment> delete = DB.createUpdate(OpenPayment.class, "DELETE FROM OpenPayment WHERE businessId=:param1");
            delete.setParameter("param1", this.getBusinessId());

            delete.execute();
        } else {
            // Without a businessId only this single row is deleted.
            DB.delete(this);
        }
    }

    public PaymentFolder getFolder() {
        return folder;
    }

    public void setFolder(PaymentFolder folder) {
        this.folder = folder;
    }

    /**
     * May return null; callers that filter salaries treat null like false.
     */
    public Boolean getSalaryPayment() {
        return salaryPayment;
    }

    public void setSalaryPayment(Boolean salaryPayment) {
        this.salaryPayment = salaryPayment;
    }

    public WorkspaceFile getDocument() {
        return document;
    }

    public void setDocument(WorkspaceFile document) {
        this.document = document;
    }
}
