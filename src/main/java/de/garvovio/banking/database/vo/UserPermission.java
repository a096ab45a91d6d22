package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Expr;
import io.ebean.ExpressionList;
import io.ebean.Query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A bank user may use an order type, with an authorisation level and an amount limit; bound to
 * an account permission it applies to that account only, otherwise to all accounts.
 */
@Entity
public class UserPermission {

	/**
	 * The EBICS authorisation classes: E (single), A (first), B (second), T (transport only).
	 */
	public enum AuthorizationLevel {
		SINGLE, FIRST, SECOND, TRANSPORT
	}

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankUser bankUser;

	@ManyToOne(optional = false)
	private OrderType orderType;

	/**
	 * Null means the permission applies to all accounts of the bank user.
	 */
	@ManyToOne
	private AccountPermission accountPermission;

	private AuthorizationLevel authLevel;

	/**
	 * Amounts keep three decimal places.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal maxAmount;

	/**
	 * Sized for a three-letter currency code.
	 */
	@Column(length = 3)
	private String maxAmountCurrency;

	public static Query<UserPermission> findByBankUser(BankUser bankUser) {
		return DB.find(UserPermission.class).where().eq("bankUser", bankUser).orderBy("id").query();
	}

	public static Query<UserPermission> findSendPermissionsForBankUser(BankUser bankUser) {
		return DB.find(UserPermission.class).fetch("orderType").where().eq("bankUser", bankUser)
				.eq("orderType.transferType", OrderType.TransferType.SEND).orderBy("id").query();
	}

	/**
	 * The bank user's permissions for order types of the direction whose order type or file
	 * format is orderTypeOrFileFormat.
	 */
	public static List<UserPermission> findUserPermission(BankUser bankUser, OrderType.TransferType transferType, String orderTypeOrFileFormat) {
		// The value is matched against either the order type's code or its file format, but only
		// within the given direction.
		return DB.find(UserPermission.class).where().eq("bankUser", bankUser).eq("orderType.transferType", transferType)
				.or(Expr.eq("orderType.orderType", orderTypeOrFileFormat), Expr.eq("orderType.fileFormat", orderTypeOrFileFormat))
				.orderBy("id").findList();
	}

	/**
	 * The stored permissions equal to the given one (a null account means a permission for all
	 * accounts).
	 */
	public static List<UserPermission> findUserPermission(BankUser bankUser, OrderType orderType, Account account,
			AuthorizationLevel authLevel, BigDecimal maxAmount) {
		final ExpressionList<UserPermission> where = DB.find(UserPermission.class).where().eq("bankUser", bankUser).eq("orderType", orderType)
				.eq("authLevel", authLevel);
		// A null account finds only permissions bound to no account, not permissions for any
		// account.
		if (account == null) {
			where.isNull("accountPermission");
		} else {
			where.eq("accountPermission.account", account);
		}
		// A null limit finds only permissions without a limit, so a limited permission never
		// equals an unlimited one.
		if (maxAmount == null) {
			where.isNull("maxAmount");
		} else {
			where.eq("maxAmount", maxAmount);
		}
		return where.findList();
	}

	/**
	 * The Boolean is never null.
	 */
	public static Boolean hasPermissionForOrderType(BankUser bankUser, OrderType.TransferType transferType, String orderType) {
		return DB.find(UserPermission.class).where().eq("bankUser", bankUser).eq("orderType.transferType", transferType)
				.eq("orderType.orderType", orderType).findCount() > 0;
	}

	public static Boolean hasPermissionForFileFormat(BankUser bankUser, OrderType.TransferType transferType, String fileFormat) {
		// A null file format gives false without a query.
		return fileFormat != null && DB.find(UserPermission.class).where().eq("bankUser", bankUser).eq("orderType.transferType", transferType)
				.eq("orderType.fileFormat", fileFormat).findCount() > 0;
	}

	/**
	 * True if any bank user of the bank may use the order type (with this file format, when one is
	 * given).
	 */
	public static boolean hasUserPermission(BankSettings bank, OrderType.TransferType transferType, String orderType, String fileFormat) {
		final ExpressionList<UserPermission> where = DB.find(UserPermission.class).where().eq("bankUser.bank", bank)
				.eq("orderType.transferType", transferType).eq("orderType.orderType", orderType);
		// Without a file format, any file format of the order type counts.
		if (fileFormat != null) {
			where.eq("orderType.fileFormat", fileFormat);
		}
		return where.findCount() > 0;
	}

	/**
	 * Deletes the bank user's permissions that are not in known.
	 */
	public static void deleteUnknownUserPermissions(BankUser bankUser, List<UserPermission> known) {
		// Entries of known with a null id (unsaved) still protect nothing, since no stored row has
		// a null id.
		final List<Integer> knownIds = new ArrayList<>();
		for (UserPermission permission : known) {
			knownIds.add(permission.getId());
		}
		final ExpressionList<UserPermission> where = DB.find(UserPermission.class).where().eq("bankUser", bankUser);
		// With no known ids there is no id filter, so every permission of the bank user is
		// deleted.
		if (!knownIds.isEmpty()) {
			where.not(Expr.in("id", knownIds));
		}
		where.delete();
	}

	public static int deleteAll(BankSettings bank) {
		// The ids are looked up first because the filter goes through the bank user; when none are
		// found, 0 is returned without calling delete.
		final List<Object> ids = DB.find(UserPermission.class).where().eq("bankUser.bank", bank).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(UserPermission.class, ids);
	}

	public static int deleteAll(Account account) {
		// Only permissions bound to this account go; permissions for all accounts are kept.
		final List<Object> ids = DB.find(UserPermission.class).where().eq("accountPermission.account", account).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(UserPermission.class, ids);
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public BankUser getBankUser() {
		return bankUser;
	}

	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public AccountPermission getAccountPermission() {
		return accountPermission;
	}

	public void setAccountPermission(AccountPermission accountPermission) {
		this.accountPermission = accountPermission;
	}

	public AuthorizationLevel getAuthLevel() {
		return authLevel;
	}

	public void setAuthLevel(AuthorizationLevel authLevel) {
		this.authLevel = authLevel;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(BigDecimal maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getMaxAmountCurrency() {
		return maxAmountCurrency;
	}

	public void setMaxAmountCurrency(String maxAmountCurrency) {
		this.maxAmountCurrency = maxAmountCurrency;
	}
}
