package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.iban.IbanUtil;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.ExpressionList;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A bank account of a bank: reported by the bank (HTD), found in statements (CASH_MANAGEMENT) or
 * entered by hand (MANUAL). Users see an account through an AccountPermission of their bank user;
 * manual accounts are visible to all users of the bank.
 */
@Entity
public class Account {

	/**
	 * Stored as ordinal.
	 */
	public enum Type {
		/**
		 * Because the ordinal is stored, new types go at the end.
		 * buildRawExpressionForAccountPermission writes MANUAL's ordinal (2) straight into SQL.
		 */
		HTD, CASH_MANAGEMENT, MANUAL
	}

	public enum LimitType {
		NO_LIMIT, DAY_LIMIT, TRANSACTION_LIMIT
	}

	public enum LimitState {
		REQUESTED, CONFIRMED, REJECTED
	}

	/**
	 * With this system property set to true, the standard name names the currency for EUR
	 * accounts too.
	 */
	public static final Boolean INLCUDE_EUR_IN_DEFAULT_NAME = Boolean.getBoolean("de.garvovio.banking.includeEurInDefaultName");

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	private Type type;

	@Column(length = 140)
	private String name;

	@Column(length = 255)
	private String description;

	@Column(length = 140)
	private String accountHolder;

	@Column(name = "account_holder_htd", length = 140)
	private String accountHolderHTD;

	@Column(length = 34)
	private String iban;

	@Column(length = 11)
	private String bic;

	@Column(length = 3)
	private String currency;

	@Column(name = "de_bank_code", length = 8)
	private String germanBankCode;

	@Column(name = "de_account_number", length = 10)
	private String germanAccountNumber;

	@Column(name = "fr_bank_code", length = 5)
	private String frenchBankCode;

	@Column(name = "fr_branch_code", length = 5)
	private String frenchBranchCode;

	@Column(name = "fr_account_number", length = 11)
	private String frenchAccountNumber;

	@Column(name = "fr_check_code", length = 2)
	private String frenchCheckCode;

	@Column(length = 35)
	private String nationalBankCode;

	@Column(length = 35)
	private String nationalAccountNumber;

	@Column(length = 70)
	private String cmIdentification;

	@ManyToOne
	private CmFolder folder;

	@Column(precision = 38, scale = 3)
	private BigDecimal creditLimit;

	@Column(precision = 38, scale = 3)
	private BigDecimal investmentAmount;

	private Boolean ignoreAccountInformation = false;

	@Column(length = 1000)
	private String infoText;

	private Boolean useVirtualBalances = false;

	@Column(precision = 38, scale = 3)
	private BigDecimal virtualStartBalance;

	private Date virtualStartDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal ipLimit;

	private LimitType ipLimitType;

	private LimitState ipLimitState;

	private Timestamp ipLimitTime;

	@Column(length = 35)
	private String ipLimitMsgId;

	/**
	 * The SEPA originator made for the account holder from the bank's account list.
	 */
	@ManyToOne
	private PaymentOriginator sepaOriginator;

	public static Account findById(int id) {
		return DB.find(Account.class, id);
	}

	public static List<Account> findAccountsForBank(BankSettings bank) {
		return DB.find(Account.class).where().eq("bank", bank).orderBy("id").findList();
	}

	/**
	 * Deletes the accounts of the bank, after removing them from exports, value groups, orders and
	 * as default account of originators.
	 */
	public static int deleteAll(BankSettings bank) {
		// The ids are collected first so that every link to these accounts is cleared before the
		// accounts themselves are deleted.
		final List<Object> ids = DB.find(Account.class).where().eq("bank", bank).findIds();
		// With no accounts, nothing is cleaned up and no empty IN list reaches the database.
		if (ids.isEmpty()) {
			return 0;
		}
		// Only these fixed table names are concatenated into the SQL; the ids go in as a bound
		// parameter.
		for (String table : new String[] { "automatic_export_account", "cm_value_group_account", "export_file_account", "send_item_account",
				"ds_order_details_account" }) {
			DB.sqlUpdate("DELETE FROM " + table + " WHERE account_id IN (:ids)").setParameter("ids", ids).execute();
		}
		// The originators stay; they only lose a default account that is about to be deleted.
		DB.update(PaymentOriginator.class).set("defaultAccount", null).where().in("defaultAccount.id", ids).update();
		return DB.deleteAll(Account.class, ids);
	}

	private static ExpressionList<Account> whereBankAndCurrency(BankSettings bank, String currency) {
		final ExpressionList<Account> where = DB.find(Account.class).where().eq("bank", bank);
		// A null currency adds no currency condition, so any currency matches.
		if (currency != null) {
			where.eq("currency", currency);
		}
		return where;
	}

	private static Account first(ExpressionList<Account> where) {
		// Ordering by id makes the pick deterministic when several accounts match: the lowest id
		// wins.
		final List<Account> list = where.orderBy("id").setMaxRows(1).findList();
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * With a null currency any currency matches; an empty BIC of the account matches any BIC.
	 */
	public static Account findAccountByIbanBic(BankSettings bank, String iban, String bic, String currency) {
		if (iban == null) {
			return null;
		}
		final ExpressionList<Account> where = whereBankAndCurrency(bank, currency).eq("iban", iban);
		// A given BIC matches accounts with that BIC or with no BIC. A null BIC adds no BIC
		// condition.
		if (bic != null) {
			where.or(Expr.eq("bic", bic), Expr.isNull("bic"));
		}
		return first(where);
	}

	public static Account findAccountByIban(BankSettings bank, String iban, String currency) {
		return iban == null ? null : first(whereBankAndCurrency(bank, currency).eq("iban", iban));
	}

	public static List<Account> findAccountsByIban(String iban, String currency) {
		// Searches the accounts of all banks, unlike the bank-bound finders.
		final ExpressionList<Account> where = DB.find(Account.class).where().eq("iban", iban);
		if (currency != null) {
			where.eq("currency", currency);
		}
		return where.orderBy("id").findList();
	}

	public static Account findAccountByNationalAccountNumberBic(BankSettings bank, String bic, String nationalAccountNumber, String currency) {
		if (nationalAccountNumber == null) {
			return null;
		}
		final ExpressionList<Account> where = whereBankAndCurrency(bank, currency).eq("nationalAccountNumber", nationalAccountNumber);
		if (bic != null) {
			where.or(Expr.eq("bic", bic), Expr.isNull("bic"));
		}
		return first(where);
	}

	public static Account findAccountByGermanAccountNumberBic(BankSettings bank, String germanAccountNumber, String bic, String currency) {
		if (germanAccountNumber == null) {
			return null;
		}
		// The input is stripped of leading zeros to match the stored form, so "0532013000" finds
		// "532013000".
		final ExpressionList<Account> where = whereBankAndCurrency(bank, currency).eq("germanAccountNumber", removeLeadingZeros(germanAccountNumber));
		if (bic != null) {
			where.or(Expr.eq("bic", bic), Expr.isNull("bic"));
		}
		return first(where);
	}

	/**
	 * German account numbers are stored without leading zeros.
	 */
	public static Account findGermanAccount(BankSettings bank, String germanBankCode, String germanAccountNumber, String currency) {
		if (germanBankCode == null || germanAccountNumber == null) {
			return null;
		}
		return first(whereBankAndCurrency(bank, currency).eq("germanBankCode", germanBankCode)
				.eq("germanAccountNumber", removeLeadingZeros(germanAccountNumber)));
	}

	public static Account findAccountByCmIdentification(BankSettings bank, String cmIdentification) {
		// Unlike the other finders, this one has no currency filter.
		return cmIdentification == null ? null : first(DB.find(Account.class).where().eq("bank", bank).eq("cmIdentification", cmIdentification));
	}

	public static Account findAccountByIpLimitMsgIdBic(BankSettings bank, String msgId, String bic) {
		if (msgId == null) {
			return null;
		}
		final ExpressionList<Account> where = DB.find(Account.class).where().eq("bank", bank).eq("ipLimitMsgId", msgId);
		if (bic != null) {
			where.or(Expr.eq("bic", bic), Expr.isNull("bic"));
		}
		return first(where);
	}

	/**
	 * Always keeps the last character: "000123" gives "123", "0000" gives "0", and "" stays "".
	 */
	private static String removeLeadingZeros(String number) {
		int i = 0;
		while (i < number.length() - 1 && number.charAt(i) == '0') {
			i++;
		}
		return number.substring(i);
	}

	/**
	 * The accounts the user may see: those with an account permission of one of the user's active
	 * bank users, plus the manual accounts of these banks. Bank and folder restrict the result
	 * when given; onlyWithPaymentPermissions keeps only accounts the user may send payments from.
	 */
	public static List<Account> findAccounts(User user, BankSettings bank, CmFolder folder, boolean onlyWithPaymentPermissions) {
		final Expression permitted = buildExpressionForAccountPermissions(user, "");
		// With no account permission at all, the user sees nothing, manual accounts included.
		if (permitted == null) {
			return new ArrayList<>();
		}
		final ExpressionList<Account> where = DB.find(Account.class).where()
				.or(permitted, buildExpressionForManualAccountPermissions(user, ""));
		if (bank != null) {
			where.eq("bank", bank);
		}
		if (folder != null) {
			where.eq("folder", folder);
		}
		if (onlyWithPaymentPermissions) {
			// Several effective permissions may name the same account; the set keeps each id once,
			// in first-seen order.
			final Set<Integer> ids = new LinkedHashSet<>();
			for (UserEffectivePermission permission : UserEffectivePermission.getPermissions(user)) {
				ids.add(permission.getAccount().getId());
			}
			where.idIn(new ArrayList<>(ids));
		}
		// Sorted by name, with id breaking ties between equal names.
		return where.orderBy("name, id").findList();
	}

	private static String prefix(String accountProperty) {
		// A null or empty property means Account itself, so there is no prefix; "account" gives
		// "account.id".
		return accountProperty == null || accountProperty.isEmpty() ? "" : accountProperty + ".";
	}

	/**
	 * Ids of the accounts with an account permission of one of the user's active bank users.
	 */
	private static List<Integer> findPermittedAccountIds(User user) {
		final List<Integer> ids = new ArrayList<>();
		final List<BankUser> bankUsers = BankUser.findActiveBanksForUser(user);
		// With no active bank users, no query is made and the list stays empty.
		if (!bankUsers.isEmpty()) {
			for (AccountPermission permission : DB.find(AccountPermission.class).where().in("bankUser", bankUsers).findList()) {
				// Several bank users may hold a permission for the same account; each id is listed
				// once.
				if (!ids.contains(permission.getAccount().getId())) {
					ids.add(permission.getAccount().getId());
				}
			}
		}
		return ids;
	}

	/**
	 * Restricts accountProperty (a path from the queried entity to an Account, "" for Account
	 * itself) to the accounts the user holds an account permission for; null when there is none.
	 */
	public static Expression buildExpressionForAccountPermissions(User user, String accountProperty) {
		final List<Integer> ids = findPermittedAccountIds(user);
		if (ids.isEmpty()) {
			return null;
		}
		return Expr.in(prefix(accountProperty) + "id", ids);
	}

	/**
	 * Restricts accountProperty to the manual accounts of the banks the user has an active bank
	 * user for (matches nothing when there is no such bank).
	 */
	public static Expression buildExpressionForManualAccountPermissions(User user, String accountProperty) {
		final List<Integer> bankIds = new ArrayList<>();
		for (BankUser bankUser : BankUser.findActiveBanksForUser(user)) {
			bankIds.add(bankUser.getBank().getBankId());
		}
		// The bank is compared by bankId through the bank path, not by entity.
		return Expr.and(Expr.eq(prefix(accountProperty) + "type", Type.MANUAL), Expr.in(prefix(accountProperty) + "bank.bankId", bankIds));
	}

	/**
	 * The SQL form of the account permissions for a table with the given bank and account id
	 * columns: permitted accounts, or manual accounts of the user's banks. Null when the user has
	 * no account permission at all.
	 */
	public static String buildRawExpressionForAccountPermission(User user, String bankColumn, String accountColumn) {
		final List<Integer> ids = findPermittedAccountIds(user);
		if (ids.isEmpty()) {
			return null;
		}
		// Example for ids [3, 7] and bank [1]: "(account_id in (3,7) or (bank_id in (1) and
		// account_id in (select id from account where type=2)))".
		final StringBuilder sb = new StringBuilder("(").append(accountColumn).append(" in (");
		appendIds(sb, ids);
		sb.append(')');
		final List<BankUser> bankUsers = BankUser.findActiveBanksForUser(user);
		// Without active bank users, only the id list applies: "(account_id in (3,7))".
		if (!bankUsers.isEmpty()) {
			final List<Integer> bankIds = new ArrayList<>();
			for (BankUser bankUser : bankUsers) {
				bankIds.add(bankUser.getBank().getBankId());
			}
			sb.append(" or (").append(bankColumn).append(" in (");
			appendIds(sb, bankIds);
			sb.append(") and ").append(accountColumn).append(" in (select id from account where type=").append(Type.MANUAL.ordinal()).append("))");
		}
		// The outer parentheses let callers and the whole term onto their own conditions without
		// breaking the or.
		return sb.append(')').toString();
	}

	private static void appendIds(StringBuilder sb, List<Integer> ids) {
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			// The ids are written as plain numbers, comma-separated: [3, 7] gives "3,7".
			sb.append(ids.get(i).intValue());
		}
	}

	/**
	 * The account's name, or its standard name when it has none.
	 */
	public static String getDefaultDisplayName(Account account) {
		// An empty name counts as no name.
		if (account.getName() != null && !account.getName().isEmpty()) {
			return account.getName();
		}
		return getCmDisplayName(account);
	}

	/**
	 * The standard name: the account identifier and the currency ("DE89 3704 0044 0532 0130 00
	 * / USD"); EUR is left out unless INLCUDE_EUR_IN_DEFAULT_NAME is set. Empty for no account (the
	 * sum rows of balance lists).
	 */
	public static String getCmDisplayName(Account account) {
		if (account == null) {
			return "";
		}
		final StringBuilder sb = new StringBuilder(getIdentifier(account));
		// A null currency adds nothing, so the identifier stands alone.
		if (account.getCurrency() != null && (INLCUDE_EUR_IN_DEFAULT_NAME || !"EUR".equals(account.getCurrency()))) {
			sb.append(" / ").append(account.getCurrency());
		}
		return sb.toString();
	}

	/**
	 * The identifier used in MT101 orders (IBAN or national account number), with the name in
	 * front when withName is set and the account has one.
	 */
	public static String getMT101DisplayName(Account account, boolean withName) {
		final String identifier = getIdentifier(account);
		// The name is left out when it equals the identifier, avoiding "X (X)".
		if (withName && account.getName() != null && !account.getName().isEmpty() && !account.getName().equals(identifier)) {
			return account.getName() + " (" + identifier + ")";
		}
		return identifier;
	}

	/**
	 * Precedence: IBAN, German, French, national, then cmIdentification; "" when none of these is
	 * set.
	 */
	private static String getIdentifier(Account account) {
		if (account.getIban() != null) {
			return IbanUtil.formatIBAN(account.getIban());
		}
		if (account.getGermanAccountIdentifier() != null) {
			return account.getGermanAccountIdentifier();
		}
		if (account.getFrenchAccountIdentifier() != null) {
			return account.getFrenchAccountIdentifier();
		}
		if (account.getNationalAccountNumber() != null) {
			return account.getNationalBankCode() == null ? account.getNationalAccountNumber()
					: account.getNationalBankCode() + " / " + account.getNationalAccountNumber();
		}
		return account.getCmIdentification() == null ? "" : account.getCmIdentification();
	}

	/**
	 * Admins may delete any account; other users only accounts of a bank they use.
	 */
	public Boolean canBeDeletedByUser(User user) {
		return user.isAdmin() || BankUser.findBankUser(bank, user) != null;
	}

	public void removeFromAutomaticExports() {
		// Only the join rows are dropped; each export stays, with its other accounts.
		for (AutomaticExport export : DB.find(AutomaticExport.class).where().eq("accounts.id", id).findList()) {
			export.getAccounts().remove(this);
			DB.save(export);
		}
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * "bank code / account number", null unless both are set.
	 */
	public String getGermanAccountIdentifier() {
		if (germanBankCode == null || germanAccountNumber == null) {
			return null;
		}
		// Example: "37040044 / 532013000".
		return germanBankCode + " / " + germanAccountNumber;
	}

	/**
	 * The French RIB "bank branch account key", null unless bank, branch and account are set.
	 */
	public String getFrenchAccountIdentifier() {
		if (frenchBankCode == null || frenchBranchCode == null || frenchAccountNumber == null) {
			return null;
		}
		// Example: "12345 00001 01234567890 12"; without a check code the last group is left off.
		return frenchBankCode + " " + frenchBranchCode + " " + frenchAccountNumber + (frenchCheckCode == null ? "" : " " + frenchCheckCode);
	}

	public boolean isCMAccount() {
		return type == Type.CASH_MANAGEMENT;
	}

	public boolean isManualAccount() {
		return type == Type.MANUAL;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAccountHolder() {
		return accountHolder;
	}

	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}

	public String getAccountHolderHTD() {
		return accountHolderHTD;
	}

	public void setAccountHolderHTD(String accountHolderHTD) {
		this.accountHolderHTD = accountHolderHTD;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getBic() {
		return bic;
	}

	public void setBic(String bic) {
		this.bic = bic;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getGermanBankCode() {
		return germanBankCode;
	}

	public void setGermanBankCode(String germanBankCode) {
		this.germanBankCode = germanBankCode;
	}

	public String getGermanAccountNumber() {
		return germanAccountNumber;
	}

	public void setGermanAccountNumber(String germanAccountNumber) {
		this.germanAccountNumber = germanAccountNumber;
	}

	public String getFrenchBankCode() {
		return frenchBankCode;
	}

	public void setFrenchBankCode(String frenchBankCode) {
		this.frenchBankCode = frenchBankCode;
	}

	public String getFrenchBranchCode() {
		return frenchBranchCode;
	}

	public void setFrenchBranchCode(String frenchBranchCode) {
		this.frenchBranchCode = frenchBranchCode;
	}

	public String getFrenchAccountNumber() {
		return frenchAccountNumber;
	}

	public void setFrenchAccountNumber(String frenchAccountNumber) {
		this.frenchAccountNumber = frenchAccountNumber;
	}

	public String getFrenchCheckCode() {
		return frenchCheckCode;
	}

	public void setFrenchCheckCode(String frenchCheckCode) {
		this.frenchCheckCode = frenchCheckCode;
	}

	public String getNationalBankCode() {
		return nationalBankCode;
	}

	public void setNationalBankCode(String nationalBankCode) {
		this.nationalBankCode = nationalBankCode;
	}

	public String getNationalAccountNumber() {
		return nationalAccountNumber;
	}

	public void setNationalAccountNumber(String nationalAccountNumber) {
		this.nationalAccountNumber = nationalAccountNumber;
	}

	public String getCmIdentification() {
		return cmIdentification;
	}

	public void setCmIdentification(String cmIdentification) {
		this.cmIdentification = cmIdentification;
	}

	public CmFolder getFolder() {
		return folder;
	}

	public void setFolder(CmFolder folder) {
		this.folder = folder;
	}

	public BigDecimal getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(BigDecimal creditLimit) {
		this.creditLimit = creditLimit;
	}

	public BigDecimal getInvestmentAmount() {
		return investmentAmount;
	}

	public void setInvestmentAmount(BigDecimal investmentAmount) {
		this.investmentAmount = investmentAmount;
	}

	public Boolean getIgnoreAccountInformation() {
		return ignoreAccountInformation;
	}

	public void setIgnoreAccountInformation(Boolean ignoreAccountInformation) {
		this.ignoreAccountInformation = ignoreAccountInformation;
	}

	public String getInfoText() {
		return infoText;
	}

	public void setInfoText(String infoText) {
		this.infoText = infoText;
	}

	public Boolean getUseVirtualBalances() {
		// A null flag reads as false.
		return useVirtualBalances != null && useVirtualBalances;
	}

	public void setUseVirtualBalances(Boolean useVirtualBalances) {
		this.useVirtualBalances = useVirtualBalances;
	}

	public BigDecimal getVirtualStartBalance() {
		return virtualStartBalance;
	}

	public void setVirtualStartBalance(BigDecimal virtualStartBalance) {
		this.virtualStartBalance = virtualStartBalance;
	}

	public Date getVirtualStartDate() {
		return virtualStartDate;
	}

	public void setVirtualStartDate(Date virtualStartDate) {
		this.virtualStartDate = virtualStartDate;
	}

	public BigDecimal getIpLimit() {
		return ipLimit;
	}

	public void setIpLimit(BigDecimal ipLimit) {
		this.ipLimit = ipLimit;
	}

	public LimitType getIpLimitType() {
		return ipLimitType;
	}

	public void setIpLimitType(LimitType ipLimitType) {
		this.ipLimitType = ipLimitType;
	}

	public LimitState getIpLimitState() {
		return ipLimitState;
	}

	public void setIpLimitState(LimitState ipLimitState) {
		this.ipLimitState = ipLimitState;
	}

	public Timestamp getIpLimitTime() {
		return ipLimitTime;
	}

	public void setIpLimitTime(Timestamp ipLimitTime) {
		this.ipLimitTime = ipLimitTime;
	}

	public String getIpLimitMsgId() {
		return ipLimitMsgId;
	}

	public void setIpLimitMsgId(String ipLimitMsgId) {
		this.ipLimitMsgId = ipLimitMsgId;
	}

	public PaymentOriginator getSepaOriginator() {
		return sepaOriginator;
	}

	public void setSepaOriginator(PaymentOriginator sepaOriginator) {
		this.sepaOriginator = sepaOriginator;
	}
}
