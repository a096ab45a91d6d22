/*
 * Maps a recurring payment order to the pmt_periodic table and holds the static queries that read,
 * count, sum, re-folder and delete such rows. Most reads start from getDefaultQuery, which filters
 * rows by folder, salary flag and non-historic version, and then either by the user's order-type
 * and account permissions or by the banks the user belongs to. The count, id-collection and
 * folder-delete helpers build on that query, while sumAmount rebuilds the same filters as raw SQL
 * so the sum runs in the database. Bulk deletes and updates run as single ORM update statements
 * and do not load beans. Every property is read and written through index-numbered intercepting
 * accessors, and those indexes must match _ebean_props and the switch tables at the end.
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
import io.ebean.bean.EntityBean;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stored in pmt_periodic. The properties at indexes 0 to 9 of _ebean_props (id, businessId,
 * version and the others) come from HistoryLog and are reached through inherited accessors.
 */
@Entity
@Table(name = "pmt_periodic")
public class PeriodicPayment extends HistoryLog implements EntityBean {

    /**
     * Execution intervals for the standing order, each paired with a short code that valueByCode
     * maps back to its constant.
     */
    public static enum ExecutionInterval {
        MONTHLY("M1"),
        TWO_MONTHS("M2"),
        THREE_MONTHS("M3"),
        SIX_MONTHS("M6"),
        YEAR("M12"),
        MONTH_ULTIMO("U1"),
        QUARTER_ULTIMO("U3"),
        YEAR_ULTIMO("U12"),
        WEEKLY("W1"),
        TWO_WEEKS("W2");

        private final String code;

        private ExecutionInterval(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Linear search over all constants comparing codes with equals. For example, "M3" yields
         * THREE_MONTHS, while an unknown code or null yields null rather than an exception, so
         * callers must check the result.
         */
        public static ExecutionInterval valueByCode(String code) {
            for (ExecutionInterval e : values()) {
                if (e.getCode().equals(code)) {
                    return e;
                }
            }

            return null;
        }
    }

    /**
     * Mandatory owning bank. getDefaultQuery, sumAmount, deleteAll(BankSettings) and
     * updateFileTypeAndOrderType all filter on it.
     */
    @ManyToOne(optional = false)
    private BankSettings bank;

    /**
     * Originating account, optional in the mapping. getRecipientWithAccountNumber and
     * getOrderTypeOrBtf navigate from it to its bank.
     */
    @ManyToOne
    private Account account;

    /**
     * Payment kind. updateFileTypeAndOrderType rewrites fileType and orderType for every row of
     * one kind within a bank.
     */
    private PaymentTransferType.PmtType pmtType;

    /**
     * Order-type code of at most 3 characters, indexed. The permission filters built in
     * getDefaultQuery and sumAmount refer to this column.
     */
    @Index(name = "ix_pmt_periodic_order_type")
    @Column(length = 3)
    private String orderType;

    /**
     * Holds either a regular file type or a value matching RegularExpressions.BTF_SERVICE_PATTERN.
     * getFileType, getBTF and getFileTypeOrBTF each expose a different view of it, so pick the
     * getter that fits the caller's need.
     */
    @Index(name = "ix_pmt_periodic_file_type")
    @Column(length = 50)
    private String fileType;

    /**
     * Nullable in the column; isCredit reports null as false.
     */
    @Column(name = "is_credit")
    private Boolean credit;

    /**
     * Nullable in the column; isUrgent reports null as false.
     */
    @Column(name = "is_urgent")
    private Boolean urgent;

    @Column(length = 70)
    private String originator;

    @Column(length = 140)
    private String recipient;

    @Column(length = 60)
    private String recipientAccount;

    /**
     * Up to 38 digits in total, 3 of them after the decimal point. sumAmount adds this column per
     * currency.
     */
    @Column(precision = 38, scale = 3)
    private BigDecimal amount;

    /**
     * Currency code of at most 3 characters. countByCurrency and sumAmount match it exactly
     * against the given string.
     */
    @Column(length = 3)
    private String amountCurrency;

    /**
     * Limited to 140 characters, the same limit setPurpose enforces by truncating longer input.
     */
    @Column(length = 140)
    private String purpose;

    @Column(length = 140)
    private String purposeReference;

    /**
     * Required column exec_ival; a row cannot be stored without an interval.
     */
    @Column(name = "exec_ival", nullable = false)
    private ExecutionInterval executionInterval;

    /**
     * The schedule dates use java.sql.Date, whereas the inherited created and confirmed properties
     * use java.util.Date.
     */
    private Date firstExecutionDate;

    private Date lastExecutionDate;

    private Date previousExecutionDate;

    private Date nextExecutionDate;

    /**
     * Large-object column for raw payment bytes. The getter and setter hand the array reference
     * through without copying.
     */
    @Lob
    private byte[] paymentData;

    /**
     * Up to 150 characters. Unlike purpose, its setter does not truncate.
     */
    @Column(length=150)
    private String genericPurpose;

    /**
     * Optional folder. A null value means the payment is in no folder, and queries select such
     * rows with PaymentFolder.NULL_FOLDER.
     */
    @ManyToOne
    private PaymentFolder folder;

    /**
     * Nullable flag. When excludeSalaries is set, the filters treat null the same as false, so
     * only rows holding true are excluded.
     */
    private Boolean salaryPayment;

    @Override
    public void confirm(User user, Integer id, Integer businessId) {
    }

    @Override
    public void discard(User user, Integer id, Integer businessId) {
    }

    /**
     * Reloads this entity's row by its id. An unsaved bean whose id is still null gets null.
     */
    @Override
    public HistoryLog findOriginalEntry() {
        if (getId() != null) {
            return DB.find(PeriodicPayment.class, getId());
        } else {
            return null;
        }
    }

    @Override
    public HistoryLog findHistoricEntry() {
        return null;
    }

    /**
     * Chooses the key first: every row sharing this payment's businessId, or only the row with its
     * own id when businessId is null. The caller runs the returned query.
     */
    public Query<PeriodicPayment> findHistoricEntries() {
        ExpressionList<PeriodicPayment> expr = null;

        if (_ebean_get_businessId() != null) {
            expr = DB.find(PeriodicPayment.class).where().eq("businessId", _ebean_get_businessId());
        } else {
            expr = DB.find(PeriodicPayment.class).where().eq("id", getId());
        }

        // Keeps only rows created strictly after MIGRATION_DATE and orders them newest first.
        expr.where().gt("created", MIGRATION_DATE);
        expr.orderBy().desc("created");

        return expr.query();
    }

    public static PeriodicPayment findById(Integer id) {
        // Returns null when no row has the id. A null id is passed straight into the eq condition.
        return DB.find(PeriodicPayment.class).where().eq("id", id).findOne();
    }

    /**
     * Counts every row of the account, historic versions included, because no version filter is
     * applied.
     */
    public static int countByAccount(Account account) {
        return DB.find(PeriodicPayment.class).where().eq("account", account).findCount();
    }

    /**
     * Counts only non-historic rows in the folder, so historic copies do not inflate the figure.
     */
    public static int getTotalPeriodicPaymentsCount(PaymentFolder folder) {
        return DB.find(PeriodicPayment.class).where().eq("folder", folder).where().ne("version", Version.HISTORIC)
                .findCount();
    }

    /**
     * Each historic row in the folder takes over the folder of its live original, or gets no
     * folder when that original is not found. Each row is saved with its own DB.save call.
     */
    public static void changeHistoricPaymentsInFolder(PaymentFolder folder) {
        for (PeriodicPayment historicPayment : DB.find(PeriodicPayment.class).where().eq("folder", folder).where()
                .eq("version", Version.HISTORIC).findList()) {
            // The code looks up the original by using a historic row's businessId as an id.
            PeriodicPayment original = findById(historicPayment.getBusinessId());
            if (original != null) {
                historicPayment.setFolder(original.getFolder());
            } else {
                historicPayment.setFolder(null);
            }
            DB.save(historicPayment);
        }
    }

    /**
     * Deletes every row of the account, all versions included, in one statement that loads no
     * beans. It returns the number of deleted rows, and the parameter is bound to account.getId().
     */
    public static int deleteAll(Account account) {
        Update<PeriodicPayment> delete = DB.createUpdate(PeriodicPayment.class,
                "DELETE FROM PeriodicPayment WHERE account=:account");
        delete.setParameter("account", account.getId());

        return delete.execute();
    }

    /**
     * Detaches every payment from the folder in one statement, bound to folder.getId(), and
     * returns the number of rows changed.
     */
    public static int removeFolderReferences(PaymentFolder folder) {
        Update<PeriodicPayment> update =
                DB.createUpdate(PeriodicPayment.class, "UPDATE PeriodicPayment SET folder = null WHERE folder=:folder");
        update.setParameter("folder", folder.getId());

        return update.execute();
    }

    /**
     * Counts every row of the bank, historic versions included.
     */
    public static int getNumberOfPeriodicPayments(BankSettings bank) {
        return DB.find(PeriodicPayment.class).where().eq("bank", bank).findCount();
    }

    public static int deleteAll(BankSettings bank) {
        // The parameter is bound to getBankId() rather than getId(), matching how the other bank
        // filters in this class identify a bank.
        Update<PeriodicPayment> delete = DB.createUpdate(PeriodicPayment.class, "DELETE FROM PeriodicPayment WHERE bank=:bank");
        delete.setParameter("bank", bank.getBankId());

        return delete.execute();
    }

    public static int updateFileTypeAndOrderType(BankSettings bank, PaymentTransferType.PmtType pmtType, String fileType, String orderType) {
        // Sets fileType (p1) and orderType (p2) on all rows of pmtType p3 in bank p4, in one
        // statement. It returns the number of rows changed.
        Update<PeriodicPayment> update = DB.createUpdate(PeriodicPayment.class,
                "UPDATE PeriodicPayment SET fileType =:p1, orderType =:p2 WHERE pmtType =:p3 AND bank =:p4");
        update.setParameter("p1", fileType);
        update.setParameter("p2", orderType);
        update.setParameter("p3", pmtType);
        update.setParameter("p4", bank.getBankId());

        return update.execute();
    }

    /**
     * Overload without a folder argument, so no folder restriction is applied.
     */
    public static Query<PeriodicPayment> getDefaultQuery(User user, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        return getDefaultQuery(user, null, onlyPaymentsWithPermission, excludeSalaries);
    }
    
    public static int getPeriodicPaymentsCount(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Counts rows through the same filter chain as getDefaultQuery.
        return getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries).findCount();
    }

    public static Query<PeriodicPayment> getDefaultQuery(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Results are ordered by account. Every condition below is added to the same where clause,
        // so together they narrow the result.
        Query<PeriodicPayment> query = DB.find(PeriodicPayment.class).orderBy("account");

        // Three folder cases: a saved folder restricts to that folder, the NULL_FOLDER sentinel
        // restricts to payments without a folder, and null or an unsaved non-sentinel folder
        // applies no folder filter.
        if (folder != null && folder.getId() != null) {
            query.where().eq("folder", folder);
        } else if (PaymentFolder.NULL_FOLDER.equals(folder)) {
            query.where().isNull("folder");
        }

        if (excludeSalaries) {
            // Create a condition that retrieves all periodic payments that are
            // not
            // salary payments
            query.where().or(Expr.isNull("salaryPayment"), Expr.eq("salaryPayment", false));
        }

        // Historic snapshots are excluded in every mode.
        query.where().ne("version", Version.HISTORIC);

        List<BankSettings> banksList = new ArrayList<>();

        for (BankUser bankUser : BankUser.findBanksForUser(user)) {
            banksList.add(bankUser.getBank());
        }

        // In permission mode, a row passes if its account is covered by the manual-account
        // permission, or if both the order-type filter and the account filter accept it.
        if (onlyPaymentsWithPermission) {
            Expression orderTypeFilter =
                    OrderType.buildExpressionForOrderTypePermissions(user, "bank", "orderType", "fileType", "account");
            // A null filter means the user has no qualifying permission. The bank-is-null
            // condition that follows matches no row because bank is mandatory, so the query
            // returns nothing.
            if (orderTypeFilter == null) {
                return query.where(Expr.isNull("bank"));
            }

            Expression accountFilter = Account.buildExpressionForAccountPermissions(user, "account");
            if (accountFilter == null) {
                return query.where(Expr.isNull("bank"));
            }

            // This expression is used without a null check, unlike the two filters above.
            Expression manualAccounts = Account.buildExpressionForManualAccountPermissions(user, "account");

            query.where().or(manualAccounts, Expr.and(orderTypeFilter, accountFilter));
        } else {
            // In bank mode, rows are limited to the user's banks. An empty list uses the same
            // bank-is-null trick so that no empty IN list is built, one bank uses eq, and several
            // use in.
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
     * Tries to find the periodic payment recipient with the account number
     * 
     * @param payment
     *            The periodic payment with the recipient name
     * @param showRecipientWithAccountNumber
     *            Defines if the propertiy "showRecipientWithAccountNumber" is
     *            enabled in the customer settings
     * @param useMandates
     *            Defines if the propertiy "useMandates" is enabled in the
     *            customer settings
     * @return The recipientName with the appended account number in brackets
     *         (e.g. "Recipient name (DE123456789)"), or the plain recipient name
     *         if no unique account number is found or the setting is not enabled.
     */
    public static String getRecipientWithAccountNumber(PeriodicPayment payment,
            boolean showRecipientWithAccountNumber, boolean useMandates) {
        // Passes the payment's recipient, credit flag and account to the overload below.
        return getRecipientWithAccountNumber(payment.getRecipient(), payment.isCredit(),
                payment.getAccount(), showRecipientWithAccountNumber, useMandates);
    }

    public static String getRecipientWithAccountNumber(String recipientName, boolean isCredit,
            Account originatorAccount, boolean showRecipientWithAccountNumber, boolean useMandates) {
        if (showRecipientWithAccountNumber) {
            // When the setting is on, the originator account and its bank must be present, because
            // the tenant taken from them scopes the recipient search.
            Tenant tenant = originatorAccount.getBank().getTenant();
            List<PaymentType> paymentTypes = new ArrayList<>();
            // MANDATE is always searched. For example, a debit with useMandates true searches
            // MANDATE only, while a credit, or any payment with mandates off, searches MANDATE and
            // SEPA.
            paymentTypes.add(PaymentType.MANDATE);

            // Sepa payments should only be possible if they are no debits or no
            // mandates are used
            if (isCredit || !useMandates) {
                paymentTypes.add(PaymentType.SEPA);
            }

            List<PaymentRecipient> paymentRecipients =
                    PaymentRecipient.findRecipientByName(paymentTypes, recipientName, tenant);

            // Only exactly one match with a non-null account number adds the bracketed suffix. Two
            // recipients with the same name leave the name plain because neither account can be
            // chosen over the other.
            if (paymentRecipients != null) {
                int n = paymentRecipients.size();
                if (n == 1) {
                    String accNumber = paymentRecipients.get(0).getAccountNumber();
                    if (accNumber != null) {
                        // The account number goes through IbanUtil.formatIfIBAN before it is
                        // wrapped in brackets after the name.
                        return recipientName + " (" + IbanUtil.formatIfIBAN(accNumber)
                                + ")";
                    }
                }
            }
        }

        return recipientName;
    }

    /**
     * Delete all periodic payments in a single transaction.
     */
    public static void deletePayments(User user, Collection<PeriodicPayment> payments) {
        // Every payment.delete(user) call runs inside one transaction. Commit happens only after
        // all of them return, and if one throws, the try block closes the transaction without
        // committing.
        try (Transaction t = DB.beginTransaction()) {
            for (PeriodicPayment payment : payments) {
                payment.delete(user);
            }
            t.commit();
        }
    }

    public static int countByCurrency(User user, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Adds an exact currency match to the default query with no folder restriction.
        return getDefaultQuery(user, null, onlyPaymentsWithPermission, excludeSalaries).where(Expr.eq("amountCurrency", currency)).findCount();
    }

    public static int countByCurrency(User user, PaymentFolder folder, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Same count as above, additionally limited by the folder rules of getDefaultQuery.
        return getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries).where(Expr.eq("amountCurrency", currency)).findCount();
    }

    public static BigDecimal sumAmount(User user, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Overload with no folder restriction.
        return sumAmount(user, null, currency, onlyPaymentsWithPermission, excludeSalaries);
    }
    
    public static BigDecimal sumAmount(User user, PaymentFolder folder, String currency, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Rebuilds getDefaultQuery's filters as raw SQL with column names such as bank_id and
        // folder_id. It returns ZERO when the permissions or banks rule out every row, and null
        // when the query yields no row.
        StringBuilder queryBuilder = new StringBuilder("select sum(amount) as total_amount from pmt_periodic where amount_currency = :currency and version <> :historicVersion");

        if (folder != null && folder.getId() != null) {
            // The folder id is written into the SQL text, while currency and version are bound as
            // parameters.
            queryBuilder.append(" and folder_id = ").append(folder.getId());
        } else if (PaymentFolder.NULL_FOLDER.equals(folder)) {
            queryBuilder.append(" and folder_id is null");
        }

        if (excludeSalaries) {
            // This clause and the binding of param1 to FALSE further down depend on the same flag,
            // so they always appear together.
            queryBuilder.append(" and (salary_payment is null or salary_payment = :param1)");
        }

        if (onlyPaymentsWithPermission) {
            // Permission mode appends the order-type clause and then the account clause, joined
            // with AND. No manual-account alternative is added here, unlike in getDefaultQuery.
            String whereClause = OrderType.buildRawExpressionForOrderTypePermissions(user, "bank_id", "order_type", "file_type", "account_id");
            if (whereClause == null) {
                // A null clause means no permission applies, so zero is returned without running
                // any query.
                return BigDecimal.ZERO;
            }

            queryBuilder.append(" and (").append(whereClause).append(')');

            whereClause = Account.buildRawExpressionForAccountPermission(user, "bank_id", "account_id");
            if (whereClause == null) {
                return BigDecimal.ZERO;
            }

            queryBuilder.append(" and ").append(whereClause);
        } else {
            // Bank mode writes the user's bank ids straight into the SQL.
            List<BankUser> bankUsers = BankUser.findBanksForUser(user);

            if (bankUsers.size() == 0) {
                // Do not add "and bank_id in ()" here
                return BigDecimal.ZERO;
            } else if (bankUsers.size() == 1) {
                queryBuilder.append(" and bank_id = ").append(bankUsers.get(0).getBank().getBankId());
            } else {
                // For example, bank ids 4 and 9 produce " and bank_id in (4, 9)".
                queryBuilder.append(" and bank_id in (");
                for (int i = 0; i < bankUsers.size(); i++) {
                    if (i > 0) {
                        queryBuilder.append(", ");
                    }

                    queryBuilder.append(bankUsers.get(i).getBank().getBankId());
                }
                queryBuilder.append(')');
            }
        }

        // The named parameters currency and historicVersion are bound in every case. param1 is
        // bound only when its clause was appended.
        SqlQuery query = DB.sqlQuery(queryBuilder.toString());
        query.setParameter("currency", currency);
        query.setParameter("historicVersion", Version.HISTORIC);

        if (excludeSalaries) {
            query.setParameter("param1", Boolean.FALSE);
        }

        // An aggregate query normally returns one row. If none arrives, null is returned;
        // otherwise the total_amount column is read as a BigDecimal.
        SqlRow row = query.findOne();
        if (row == null) {
            return null;
        } else {
            return row.getBigDecimal("total_amount");
        }
    }

    public static void deleteByFolder(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        // Ids are collected first through the same filters as getDefaultQuery, so exactly what the
        // user would see in that folder is deleted, by id.
        List<Integer> idsToDelete = getIdContainedInFolder(user, folder, onlyPaymentsWithPermission, excludeSalaries);
        deleteByIds(idsToDelete);
    }

    public static void deleteByIds(List<Integer> idsToDelete) {
        // Delegates the removal of the listed ids to EbeanHelper.deleteById.
        EbeanHelper.deleteById(PeriodicPayment.class, idsToDelete);
    }

    public static List<Integer> getIdContainedInFolder(User user, PaymentFolder folder, boolean onlyPaymentsWithPermission, boolean excludeSalaries) {
        Query<PeriodicPayment> query = getDefaultQuery(user, folder, onlyPaymentsWithPermission, excludeSalaries);
        List<Integer> idsToDelete = new ArrayList<>();

        // findEach hands over the beans one at a time, adding each id, instead of materialising
        // the whole result list.
        query.findEach(bean -> idsToDelete.add(bean.getId()));
        return idsToDelete;
    }

    public BankSettings getBank() {
        return _ebean_get_bank();
    }

    public void setBank(BankSettings bank) {
        _ebean_set_bank(bank);
    }

    public Account getAccount() {
        return _ebean_get_account();
    }

    public void setAccount(Account account) {
        _ebean_set_account(account);
    }

    public PaymentTransferType.PmtType getPmtType() {
        return _ebean_get_pmtType();
    }

    public void setPmtType(PaymentTransferType.PmtType pmtType) {
        _ebean_set_pmtType(pmtType);
    }

    public String getOrderType() {
        return _ebean_get_orderType();
    }
    
    /*
     * Returns the file type if it is not a BTF service, otherwise the OrderType.
     */
    public String getOrderTypeOrFileType() {
    	// getFileType already returns null for BTF-pattern values, so in practice this returns a
    	// non-BTF file type when one is present. A BTF value or a null file type falls back to the
    	// order type.
    	if (getFileType() != null && !RegularExpressions.BTF_SERVICE_PATTERN.matches(getFileType())) {
            return getFileType();
    	} else {
    		return getOrderType();
    	}
    }

    public void setOrderType(String orderType) {
        _ebean_set_orderType(orderType);
    }

    public String getFileType() {
    	// Hides BTF-pattern values. For those it returns null, as if no file type were set.
    	if(_ebean_get_fileType() != null && RegularExpressions.BTF_SERVICE_PATTERN.matches(_ebean_get_fileType())) {
    		return null;
    	}
    	
        return _ebean_get_fileType();
    }
    
    public String getFileTypeOrBTF() {
        // Returns the stored value unchanged, BTF-pattern values included.
        return _ebean_get_fileType();
    }
    
    /*
     * Returns the BTFOrderType.
     */
    public String getBTF() {
    	// Returns the stored value only when it matches the BTF pattern; otherwise null.
    	if(_ebean_get_fileType() != null && RegularExpressions.BTF_SERVICE_PATTERN.matches(_ebean_get_fileType())) {
    		return _ebean_get_fileType();
    	}
    	
        return null;
    }
    
    /*
     * Returns the BTFOrderType or OrderType, depending on the used h00 protocol version.
     */
    public String getOrderTypeOrBtf() {
    	try{
    		// Parses the digit at index 3 of the bank's protocol version. For example, "H005"
    		// gives 5, so getBTF is used, and "H004" gives 4, so the order type is used. For 5 and
    		// above, the result is null when fileType does not match the BTF pattern.
    		int h00Version = Integer.parseInt(_ebean_get_account().getBank().getProtocolVersion().substring(3, 4));    	
    		if(h00Version >= 5) {
    			return getBTF();
    		}
    		
    		return _ebean_get_orderType();    		
    	} catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
    		return _ebean_get_orderType();    		
    	}
    }

    public void setFileType(String fileType) {
        _ebean_set_fileType(fileType);
    }

    public boolean isCredit() {
        // A null column value reads as false, so callers get a primitive without risking an
        // unboxing error.
        if (_ebean_get_credit() == null) {
            return false;
        }
        return _ebean_get_credit();
    }

    public void setCredit(boolean isCredit) {
        // Takes a primitive, so credit cannot be reset to null through this setter.
        _ebean_set_credit(isCredit);
    }

    public Boolean isUrgent() {
        // Declared as Boolean, but it never returns null because null is mapped to false.
        if (_ebean_get_urgent() == null) {
            return false;
        }
        return _ebean_get_urgent();
    }

    public void setUrgent(boolean isUrgent) {
        _ebean_set_urgent(isUrgent);
    }

    public String getOriginator() {
        return _ebean_get_originator();
    }

    public void setOriginator(String originator) {
        _ebean_set_originator(originator);
    }

    public String getRecipient() {
        return _ebean_get_recipient();
    }

    public void setRecipient(String recipient) {
        _ebean_set_recipient(recipient);
    }

    public String getRecipientAccount() {
        return _ebean_get_recipientAccount();
    }

    public void setRecipientAccount(String recipientAccount) {
        _ebean_set_recipientAccount(recipientAccount);
    }

    public BigDecimal getAmount() {
        return _ebean_get_amount();
    }

    public void setAmount(BigDecimal amount) {
        _ebean_set_amount(amount);
    }

    public String getAmountCurrency() {
        return _ebean_get_amountCurrency();
    }

    public void setAmountCurrency(String amountCurrency) {
        _ebean_set_amountCurrency(amountCurrency);
    }

    public String getPurpose() {
        return _ebean_get_purpose();
    }

    public void setPurpose(String purpose) {
        // Truncates to the 140-character column length. For example, a 150-character text keeps
        // its first 140 characters, and null is stored as null.
        if (purpose != null && purpose.length() > 140) {
            _ebean_set_purpose(purpose.substring(0, 140));
        } else {
            _ebean_set_purpose(purpose);
        }
    }

    public String getPurposeReference() {
        return _ebean_get_purposeReference();
    }

    public void setPurposeReference(String purposeReference) {
        // Same truncation to 140 characters as setPurpose, matching the column length.
        if (purposeReference != null && purposeReference.length() > 140) {
            _ebean_set_purposeReference(purposeReference.substring(0, 140));
        } else {
            _ebean_set_purposeReference(purposeReference);
        }
    }

    public ExecutionInterval getExecutionInterval() {
        return _ebean_get_executionInterval();
    }

    public void setExecutionInterval(ExecutionInterval executionInterval) {
        _ebean_set_executionInterval(executionInterval);
    }

    public Date getFirstExecutionDate() {
        return _ebean_get_firstExecutionDate();
    }

    public void setFirstExecutionDate(Date firstExecutionDate) {
        _ebean_set_firstExecutionDate(firstExecutionDate);
    }

    public Date getLastExecutionDate() {
        return _ebean_get_lastExecutionDate();
    }

    public void setLastExecutionDate(Date lastExecutionDate) {
        _ebean_set_lastExecutionDate(lastExecutionDate);
    }

    public Date getPreviousExecutionDate() {
        return _ebean_get_previousExecutionDate();
    }

    public void setPreviousExecutionDate(Date previousExecutionDate) {
        _ebean_set_previousExecutionDate(previousExecutionDate);
    }

    public Date getNextExecutionDate() {
        return _ebean_get_nextExecutionDate();
    }

    public void setNextExecutionDate(Date nextExecutionDate) {
        _ebean_set_nextExecutionDate(nextExecutionDate);
    }

    public byte[] getPaymentData() {
        return _ebean_get_paymentData();
    }

    public void setPaymentData(byte[] paymentData) {
        _ebean_set_paymentData(paymentData);
    }

    public String getGenericPurpose() {
        return _ebean_get_genericPurpose();
    }

    public void setGenericPurpose(String genericPurpose) {
        _ebean_set_genericPurpose(genericPurpose);
    }

    public PaymentFolder getFolder() {
        return _ebean_get_folder();
    }

    public void setFolder(PaymentFolder folder) {
        _ebean_set_folder(folder);
    }
    
    public Boolean getSalaryPayment() {
        return _ebean_get_salaryPayment();
    }
    
    public void setSalaryPayment(Boolean salaryPayment) {
        _ebean_set_salaryPayment(salaryPayment);
    }

    /**
     * The position of each name is its property index: 0 to 9 are the HistoryLog properties, and
     * 10 to 32 the fields of this class. Adding or moving a property requires updating this array,
     * the preGetter and preSetter indexes, and all four switch tables together.
     */
    public static String[] _ebean_props = {
        "id",
        "businessId",
        "createdUser",
        "created",
        "confirmedUser",
        "confirmed",
        "version",
        "lockingUser",
        "deleted",
        "hasFourEyesChange",
        "bank",
        "account",
        "pmtType",
        "orderType",
        "fileType",
        "credit",
        "urgent",
        "originator",
        "recipient",
        "recipientAccount",
        "amount",
        "amountCurrency",
        "purpose",
        "purposeReference",
        "executionInterval",
        "firstExecutionDate",
        "lastExecutionDate",
        "previousExecutionDate",
        "nextExecutionDate",
        "paymentData",
        "genericPurpose",
        "folder",
        "salaryPayment"
    };

    public String[] _ebean_getPropertyNames() {
        return _ebean_props;
    }

    public String _ebean_getPropertyName(int pos) {
        // Throws ArrayIndexOutOfBoundsException for any position outside 0 to 32.
        return _ebean_props[pos];
    }

    protected BankSettings _ebean_get_bank() {
        // The intercepting read calls preGetter with index 10, which lets the intercept load the
        // property if it has not been loaded yet, before the field is returned.
        _ebean_intercept.preGetter(10);
        return bank;
    }

    protected void _ebean_set_bank(BankSettings newValue) {
        // The old value is read through the intercepting getter, so it may be loaded first.
        // preSetter receives the old and new values for change tracking before the field is
        // overwritten.
        _ebean_intercept.preSetter(true, 10, _ebean_get_bank(), newValue);
        bank = newValue;
    }

    protected BankSettings _ebean_getni_bank() {
        // Reads the raw field with no interception, so no loading is triggered.
        return bank;
    }

    protected void _ebean_setni_bank(BankSettings _newValue) {
        // Stores the value and marks property 10 as loaded without recording a change.
        // _ebean_setField relies on this.
        bank = _newValue;
        _ebean_intercept.setLoadedProperty(10);
    }

    protected Account _ebean_get_account() {
        // Index 11. Public getAccount and the BTF/order-type decision in getOrderTypeOrBtf read
        // through here.
        _ebean_intercept.preGetter(11);
        return account;
    }

    protected void _ebean_set_account(Account newValue) {
        _ebean_intercept.preSetter(true, 11, _ebean_get_account(), newValue);
        account = newValue;
    }

    protected Account _ebean_getni_account() {
        return account;
    }

    protected void _ebean_setni_account(Account _newValue) {
        account = _newValue;
        _ebean_intercept.setLoadedProperty(11);
    }

    protected PaymentTransferType.PmtType _ebean_get_pmtType() {
        // Index 12. The pmtType filter of the bulk update refers to the same property.
        _ebean_intercept.preGetter(12);
        return pmtType;
    }

    protected void _ebean_set_pmtType(PaymentTransferType.PmtType newValue) {
        _ebean_intercept.preSetter(true, 12, _ebean_get_pmtType(), newValue);
        pmtType = newValue;
    }

    protected PaymentTransferType.PmtType _ebean_getni_pmtType() {
        return pmtType;
    }

    protected void _ebean_setni_pmtType(PaymentTransferType.PmtType _newValue) {
        pmtType = _newValue;
        _ebean_intercept.setLoadedProperty(12);
    }

    protected String _ebean_get_orderType() {
        // Index 13, the value getOrderTypeOrBtf returns for older protocol versions and on
        // failure.
        _ebean_intercept.preGetter(13);
        return orderType;
    }

    protected void _ebean_set_orderType(String newValue) {
        _ebean_intercept.preSetter(true, 13, _ebean_get_orderType(), newValue);
        orderType = newValue;
    }

    protected String _ebean_getni_orderType() {
        return orderType;
    }

    protected void _ebean_setni_orderType(String _newValue) {
        orderType = _newValue;
        _ebean_intercept.setLoadedProperty(13);
    }

    protected String _ebean_get_fileType() {
        // Index 14. Returns the stored value including BTF-pattern strings; only the public
        // getFileType filters them.
        _ebean_intercept.preGetter(14);
        return fileType;
    }

    protected void _ebean_set_fileType(String newValue) {
        _ebean_intercept.preSetter(true, 14, _ebean_get_fileType(), newValue);
        fileType = newValue;
    }

    protected String _ebean_getni_fileType() {
        return fileType;
    }

    protected void _ebean_setni_fileType(String _newValue) {
        fileType = _newValue;
        _ebean_intercept.setLoadedProperty(14);
    }

    protected Boolean _ebean_get_credit() {
        // Index 15. Unlike isCredit, this may return null.
        _ebean_intercept.preGetter(15);
        return credit;
    }

    protected void _ebean_set_credit(Boolean newValue) {
        _ebean_intercept.preSetter(true, 15, _ebean_get_credit(), newValue);
        credit = newValue;
    }

    protected Boolean _ebean_getni_credit() {
        return credit;
    }

    protected void _ebean_setni_credit(Boolean _newValue) {
        credit = _newValue;
        _ebean_intercept.setLoadedProperty(15);
    }

    protected Boolean _ebean_get_urgent() {
        // Index 16. It may return null, which isUrgent maps to false.
        _ebean_intercept.preGetter(16);
        return urgent;
    }

    protected void _ebean_set_urgent(Boolean newValue) {
        _ebean_intercept.preSetter(true, 16, _ebean_get_urgent(), newValue);
        urgent = newValue;
    }

    protected Boolean _ebean_getni_urgent() {
        return urgent;
    }

    protected void _ebean_setni_urgent(Boolean _newValue) {
        urgent = _newValue;
        _ebean_intercept.setLoadedProperty(16);
    }

    protected String _ebean_get_originator() {
        // Index 17, originator. It has no length check on set despite the 70-character column.
        _ebean_intercept.preGetter(17);
        return originator;
    }

    protected void _ebean_set_originator(String newValue) {
        _ebean_intercept.preSetter(true, 17, _ebean_get_originator(), newValue);
        originator = newValue;
    }

    protected String _ebean_getni_originator() {
        return originator;
    }

    protected void _ebean_setni_originator(String _newValue) {
        originator = _newValue;
        _ebean_intercept.setLoadedProperty(17);
    }

    protected String _ebean_get_recipient() {
        // Index 18. getRecipientWithAccountNumber searches recipients by this name.
        _ebean_intercept.preGetter(18);
        return recipient;
    }

    protected void _ebean_set_recipient(String newValue) {
        _ebean_intercept.preSetter(true, 18, _ebean_get_recipient(), newValue);
        recipient = newValue;
    }

    protected String _ebean_getni_recipient() {
        return recipient;
    }

    protected void _ebean_setni_recipient(String _newValue) {
        recipient = _newValue;
        _ebean_intercept.setLoadedProperty(18);
    }

    protected String _ebean_get_recipientAccount() {
        _ebean_intercept.preGetter(19);
        return recipientAccount;
    }

    protected void _ebean_set_recipientAccount(String newValue) {
        _ebean_intercept.preSetter(true, 19, _ebean_get_recipientAccount(), newValue);
        recipientAccount = newValue;
    }

    protected String _ebean_getni_recipientAccount() {
        return recipientAccount;
    }

    protected void _ebean_setni_recipientAccount(String _newValue) {
        recipientAccount = _newValue;
        _ebean_intercept.setLoadedProperty(19);
    }

    protected BigDecimal _ebean_get_amount() {
        // Index 20. The amount is kept exactly as given, with no rounding to the column's scale of
        // 3.
        _ebean_intercept.preGetter(20);
        return amount;
    }

    protected void _ebean_set_amount(BigDecimal newValue) {
        _ebean_intercept.preSetter(true, 20, _ebean_get_amount(), newValue);
        amount = newValue;
    }

    protected BigDecimal _ebean_getni_amount() {
        return amount;
    }

    protected void _ebean_setni_amount(BigDecimal _newValue) {
        amount = _newValue;
        _ebean_intercept.setLoadedProperty(20);
    }

    protected String _ebean_get_amountCurrency() {
        // Index 21. Currency filters compare against this value exactly.
        _ebean_intercept.preGetter(21);
        return amountCurrency;
    }

    protected void _ebean_set_amountCurrency(String newValue) {
        _ebean_intercept.preSetter(true, 21, _ebean_get_amountCurrency(), newValue);
        amountCurrency = newValue;
    }

    protected String _ebean_getni_amountCurrency() {
        return amountCurrency;
    }

    protected void _ebean_setni_amountCurrency(String _newValue) {
        amountCurrency = _newValue;
        _ebean_intercept.setLoadedProperty(21);
    }

    protected String _ebean_get_purpose() {
        _ebean_intercept.preGetter(22);
        return purpose;
    }

    /**
     * Index 22. This setter stores any length; only the public setPurpose truncates.
     */
    protected void _ebean_set_purpose(String newValue) {
        _ebean_intercept.preSetter(true, 22, _ebean_get_purpose(), newValue);
        purpose = newValue;
    }

    protected String _ebean_getni_purpose() {
        return purpose;
    }

    protected void _ebean_setni_purpose(String _newValue) {
        purpose = _newValue;
        _ebean_intercept.setLoadedProperty(22);
    }

    protected String _ebean_get_purposeReference() {
        _ebean_intercept.preGetter(23);
        return purposeReference;
    }

    /**
     * Index 23. As with purpose, truncation happens only in the public setter.
     */
    protected void _ebean_set_purposeReference(String newValue) {
        _ebean_intercept.preSetter(true, 23, _ebean_get_purposeReference(), newValue);
        purposeReference = newValue;
    }

    protected String _ebean_getni_purposeReference() {
        return purposeReference;
    }

    protected void _ebean_setni_purposeReference(String _newValue) {
        purposeReference = _newValue;
        _ebean_intercept.setLoadedProperty(23);
    }

    protected ExecutionInterval _ebean_get_executionInterval() {
        // Index 24. valueByCode is the way to turn a stored code string back into this type.
        _ebean_intercept.preGetter(24);
        return executionInterval;
    }

    protected void _ebean_set_executionInterval(ExecutionInterval newValue) {
        _ebean_intercept.preSetter(true, 24, _ebean_get_executionInterval(), newValue);
        executionInterval = newValue;
    }

    protected ExecutionInterval _ebean_getni_executionInterval() {
        return executionInterval;
    }

    protected void _ebean_setni_executionInterval(ExecutionInterval _newValue) {
        executionInterval = _newValue;
        _ebean_intercept.setLoadedProperty(24);
    }

    protected Date _ebean_get_firstExecutionDate() {
        // Indexes 25 to 28 cover the four schedule dates, in the same order as their fields.
        _ebean_intercept.preGetter(25);
        return firstExecutionDate;
    }

    protected void _ebean_set_firstExecutionDate(Date newValue) {
        _ebean_intercept.preSetter(true, 25, _ebean_get_firstExecutionDate(), newValue);
        firstExecutionDate = newValue;
    }

    protected Date _ebean_getni_firstExecutionDate() {
        return firstExecutionDate;
    }

    protected void _ebean_setni_firstExecutionDate(Date _newValue) {
        firstExecutionDate = _newValue;
        _ebean_intercept.setLoadedProperty(25);
    }

    protected Date _ebean_get_lastExecutionDate() {
        _ebean_intercept.preGetter(26);
        return lastExecutionDate;
    }

    protected void _ebean_set_lastExecutionDate(Date newValue) {
        _ebean_intercept.preSetter(true, 26, _ebean_get_lastExecutionDate(), newValue);
        lastExecutionDate = newValue;
    }

    protected Date _ebean_getni_lastExecutionDate() {
        return lastExecutionDate;
    }

    protected void _ebean_setni_lastExecutionDate(Date _newValue) {
        lastExecutionDate = _newValue;
        _ebean_intercept.setLoadedProperty(26);
    }

    protected Date _ebean_get_previousExecutionDate() {
        _ebean_intercept.preGetter(27);
        return previousExecutionDate;
    }

    protected void _ebean_set_previousExecutionDate(Date newValue) {
        _ebean_intercept.preSetter(true, 27, _ebean_get_previousExecutionDate(), newValue);
        previousExecutionDate = newValue;
    }

    protected Date _ebean_getni_previousExecutionDate() {
        return previousExecutionDate;
    }

    protected void _ebean_setni_previousExecutionDate(Date _newValue) {
        previousExecutionDate = _newValue;
        _ebean_intercept.setLoadedProperty(27);
    }

    protected Date _ebean_get_nextExecutionDate() {
        _ebean_intercept.preGetter(28);
        return nextExecutionDate;
    }

    protected void _ebean_set_nextExecutionDate(Date newValue) {
        _ebean_intercept.preSetter(true, 28, _ebean_get_nextExecutionDate(), newValue);
        nextExecutionDate = newValue;
    }

    protected Date _ebean_getni_nextExecutionDate() {
        return nextExecutionDate;
    }

    protected void _ebean_setni_nextExecutionDate(Date _newValue) {
        nextExecutionDate = _newValue;
        _ebean_intercept.setLoadedProperty(28);
    }

    protected byte[] _ebean_get_paymentData() {
        // Index 29. The array returned is the field itself, so changes made to it by a caller
        // bypass preSetter.
        _ebean_intercept.preGetter(29);
        return paymentData;
    }

    protected void _ebean_set_paymentData(byte[] newValue) {
        _ebean_intercept.preSetter(true, 29, _ebean_get_paymentData(), newValue);
        paymentData = newValue;
    }

    protected byte[] _ebean_getni_paymentData() {
        return paymentData;
    }

    protected void _ebean_setni_paymentData(byte[] _newValue) {
        paymentData = _newValue;
        _ebean_intercept.setLoadedProperty(29);
    }

    protected String _ebean_get_genericPurpose() {
        _ebean_intercept.preGetter(30);
        return genericPurpose;
    }

    protected void _ebean_set_genericPurpose(String newValue) {
        _ebean_intercept.preSetter(true, 30, _ebean_get_genericPurpose(), newValue);
        genericPurpose = newValue;
    }

    protected String _ebean_getni_genericPurpose() {
        return genericPurpose;
    }

    protected void _ebean_setni_genericPurpose(String _newValue) {
        genericPurpose = _newValue;
        _ebean_intercept.setLoadedProperty(30);
    }

    protected PaymentFolder _ebean_get_folder() {
        // Index 31. changeHistoricPaymentsInFolder and the folder queries depend on this property.
        _ebean_intercept.preGetter(31);
        return folder;
    }

    protected void _ebean_set_folder(PaymentFolder newValue) {
        _ebean_intercept.preSetter(true, 31, _ebean_get_folder(), newValue);
        folder = newValue;
    }

    protected PaymentFolder _ebean_getni_folder() {
        return folder;
    }

    protected void _ebean_setni_folder(PaymentFolder _newValue) {
        folder = _newValue;
        _ebean_intercept.setLoadedProperty(31);
    }
    
    protected Boolean _ebean_get_salaryPayment() {
        // Index 32, the highest index, so it must remain the last entry of _ebean_props.
        _ebean_intercept.preGetter(32);
        return salaryPayment;
    }

    protected void _ebean_set_salaryPayment(Boolean newValue) {
        _ebean_intercept.preSetter(true, 32, _ebean_get_salaryPayment(), newValue);
        salaryPayment = newValue;
    }

    protected Boolean _ebean_getni_salaryPayment() {
        return salaryPayment;
    }

    protected void _ebean_setni_salaryPayment(Boolean _newValue) {
        salaryPayment = _newValue;
        _ebean_intercept.setLoadedProperty(32);
    }

    public Object _ebean_getField(int index) {
        // Reads a raw field by index without interception. Indexes 0 to 9 use the inherited
        // non-intercepting getters.
        switch (index) {
            case 0:
                return _ebean_getni_id();
            case 1:
                return _ebean_getni_businessId();
            case 2:
                return _ebean_getni_createdUser();
            case 3:
                return _ebean_getni_created();
            case 4:
                return _ebean_getni_confirmedUser();
            case 5:
                return _ebean_getni_confirmed();
            case 6:
                return _ebean_getni_version();
            case 7:
                return _ebean_getni_lockingUser();
            case 8:
                return _ebean_getni_deleted();
            case 9:
                return _ebean_getni_hasFourEyesChange();
            case 10:
                return bank;
            case 11:
                return account;
            case 12:
                return pmtType;
            case 13:
                return orderType;
            case 14:
                return fileType;
            case 15:
                return credit;
            case 16:
                return urgent;
            case 17:
                return originator;
            case 18:
                return recipient;
            case 19:
                return recipientAccount;
            case 20:
                return amount;
            case 21:
                return amountCurrency;
            case 22:
                return purpose;
            case 23:
                return purposeReference;
            case 24:
                return executionInterval;
            case 25:
                return firstExecutionDate;
            case 26:
                return lastExecutionDate;
            case 27:
                return previousExecutionDate;
            case 28:
                return nextExecutionDate;
            case 29:
                return paymentData;
            case 30:
                return genericPurpose;
            case 31:
                return folder;
            case 32:
                return salaryPayment;
            default:
                // Any index outside 0 to 32 raises a RuntimeException naming that index.
                throw new RuntimeException("Invalid index " + index);
        }
    }

    public Object _ebean_getFieldIntercept(int index) {
        // Reads a property by index through the intercepting getters, so unloaded properties may
        // be loaded.
        switch (index) {
            case 0:
                return _ebean_get_id();
            case 1:
                return _ebean_get_businessId();
            case 2:
                return _ebean_get_createdUser();
            case 3:
                return _ebean_get_created();
            case 4:
                return _ebean_get_confirmedUser();
            case 5:
                return _ebean_get_confirmed();
            case 6:
                return _ebean_get_version();
            case 7:
                return _ebean_get_lockingUser();
            case 8:
                return _ebean_get_deleted();
            case 9:
                return _ebean_get_hasFourEyesChange();
            case 10:
                return _ebean_get_bank();
            case 11:
                return _ebean_get_account();
            case 12:
                return _ebean_get_pmtType();
            case 13:
                return _ebean_get_orderType();
            case 14:
                return _ebean_get_fileType();
            case 15:
                return _ebean_get_credit();
            case 16:
                return _ebean_get_urgent();
            case 17:
                return _ebean_get_originator();
            case 18:
                return _ebean_get_recipient();
            case 19:
                return _ebean_get_recipientAccount();
            case 20:
                return _ebean_get_amount();
            case 21:
                return _ebean_get_amountCurrency();
            case 22:
                return _ebean_get_purpose();
            case 23:
                return _ebean_get_purposeReference();
            case 24:
                return _ebean_get_executionInterval();
            case 25:
                return _ebean_get_firstExecutionDate();
            case 26:
                return _ebean_get_lastExecutionDate();
            case 27:
                return _ebean_get_previousExecutionDate();
            case 28:
                return _ebean_get_nextExecutionDate();
            case 29:
                return _ebean_get_paymentData();
            case 30:
                return _ebean_get_genericPurpose();
            case 31:
                return _ebean_get_folder();
            case 32:
                return _ebean_get_salaryPayment();
            default:
                throw new RuntimeException("Invalid index " + index);
        }
    }

    public void _ebean_setField(int index, Object o) {
        // Casts the value to the property's type, so a wrong type raises ClassCastException. It
        // stores through the non-intercepting setters, which mark the property loaded without
        // recording a change.
        switch (index) {
            case 0:
                _ebean_setni_id((Integer) o);
                return;
            case 1:
                _ebean_setni_businessId((Integer) o);
                return;
            case 2:
                _ebean_setni_createdUser((User) o);
                return;
            case 3:
                // The inherited created and confirmed properties take java.util.Date, while
                // indexes 25 to 28 take the imported java.sql.Date.
                _ebean_setni_created((java.util.Date) o);
                return;
            case 4:
                _ebean_setni_confirmedUser((User) o);
                return;
            case 5:
                _ebean_setni_confirmed((java.util.Date) o);
                return;
            case 6:
                _ebean_setni_version((Version) o);
                return;
            case 7:
                _ebean_setni_lockingUser((User) o);
                return;
            case 8:
                _ebean_setni_deleted((Boolean) o);
                return;
            case 9:
                _ebean_setni_hasFourEyesChange((Boolean) o);
                return;
            case 10:
                _ebean_setni_bank((BankSettings) o);
                return;
            case 11:
                _ebean_setni_account((Account) o);
                return;
            case 12:
                _ebean_setni_pmtType((PaymentTransferType.PmtType) o);
                return;
            case 13:
                _ebean_setni_orderType((String) o);
                return;
            case 14:
                _ebean_setni_fileType((String) o);
                return;
            case 15:
                _ebean_setni_credit((Boolean) o);
                return;
            case 16:
                _ebean_setni_urgent((Boolean) o);
                return;
            case 17:
                _ebean_setni_originator((String) o);
                return;
            case 18:
                _ebean_setni_recipient((String) o);
                return;
            case 19:
                _ebean_setni_recipientAccount((String) o);
                return;
            case 20:
                _ebean_setni_amount((BigDecimal) o);
                return;
            case 21:
                _ebean_setni_amountCurrency((String) o);
                return;
            case 22:
                _ebean_setni_purpose((String) o);
                return;
            case 23:
                _ebean_setni_purposeReference((String) o);
                return;
            case 24:
                _ebean_setni_executionInterval((ExecutionInterval) o);
                return;
            case 25:
                _ebean_setni_firstExecutionDate((Date) o);
                return;
            case 26:
                _ebean_setni_lastExecutionDate((Date) o);
                return;
            case 27:
                _ebean_setni_previousExecutionDate((Date) o);
                return;
            case 28:
                _ebean_setni_nextExecutionDate((Date) o);
                return;
            case 29:
                _ebean_setni_paymentData((byte[]) o);
                return;
            case 30:
                _ebean_setni_genericPurpose((String) o);
                return;
            case 31:
                _ebean_setni_folder((PaymentFolder) o);
                return;
            case 32:
                _ebean_setni_salaryPayment((Boolean) o);
                return;
            default:
                throw new RuntimeException("Invalid index " + index);
        }
    }

    public void _ebean_setFieldIntercept(int index, Object o) {
        // Writes by index through the intercepting setters, so each write passes through preSetter
        // as a tracked change.
        switch (index) {
            case 0:
                _ebean_set_id((Integer) o);
                return;
            case 1:
                _ebean_set_businessId((Integer) o);
                return;
            case 2:
                _ebean_set_createdUser((User) o);
                return;
            case 3:
                _ebean_set_created((java.util.Date) o);
                return;
            case 4:
                _ebean_set_confirmedUser((User) o);
                return;
            case 5:
                _ebean_set_confirmed((java.util.Date) o);
                return;
            case 6:
                _ebean_set_version((Version) o);
                return;
            case 7:
                _ebean_set_lockingUser((User) o);
                return;
            case 8:
                _ebean_set_deleted((Boolean) o);
                return;
            case 9:
                _ebean_set_hasFourEyesChange((Boolean) o);
                return;
            case 10:
                _ebean_set_bank((BankSettings) o);
                return;
            case 11:
                _ebean_set_account((Account) o);
                return;
            case 12:
                _ebean_set_pmtType((PaymentTransferType.PmtType) o);
                return;
            case 13:
                _ebean_set_orderType((String) o);
                return;
            case 14:
                _ebean_set_fileType((String) o);
                return;
            case 15:
                _ebean_set_credit((Boolean) o);
                return;
            case 16:
                _ebean_set_urgent((Boolean) o);
                return;
            case 17:
                _ebean_set_originator((String) o);
                return;
            case 18:
                _ebean_set_recipient((String) o);
                return;
            case 19:
                _ebean_set_recipientAccount((String) o);
                return;
            case 20:
                _ebean_set_amount((BigDecimal) o);
                return;
            case 21:
                _ebean_set_amountCurrency((String) o);
                return;
            case 22:
                _ebean_set_purpose((String) o);
                return;
            case 23:
                _ebean_set_purposeReference((String) o);
                return;
            case 24:
                _ebean_set_executionInterval((ExecutionInterval) o);
                return;
            case 25:
                _ebean_set_firstExecutionDate((Date) o);
                return;
            case 26:
                _ebean_set_lastExecutionDate((Date) o);
                return;
            case 27:
                _ebean_set_previousExecutionDate((Date) o);
                return;
            case 28:
                _ebean_set_nextExecutionDate((Date) o);
                return;
            case 29:
                _ebean_set_paymentData((byte[]) o);
                return;
            case 30:
                _ebean_set_genericPurpose((String) o);
                return;
            case 31:
                _ebean_set_folder((PaymentFolder) o);
                return;
            case 32:
                _ebean_set_salaryPayment((Boolean) o);
                return;
            default:
                throw new RuntimeException("Invalid index " + index);
        }
    }

    /**
     * The class declares no embedded properties, so there is nothing to mark.
     */
    public void _ebean_setEmbeddedLoaded() {
    }

    public boolean _ebean_isEmbeddedNewOrDirty() {
        // With no embedded properties, there is never an embedded part that is new or dirty.
        return false;
    }

    public Object _ebean_newInstance() {
        // Returns a fresh, unpopulated instance built with the no-argument constructor.
        return new PeriodicPayment();
    }

}
