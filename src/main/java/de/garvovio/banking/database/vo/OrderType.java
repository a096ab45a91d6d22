/*
 * Maps an order type a bank offers, with its direction, optional file format, order format,
 * required signature count and description. Besides finders and a bulk delete per bank, it turns a
 * user's SEND permissions into a query filter, once as an Ebean expression and once as raw SQL
 * text. Both walk the user's active bank users and their permissions the same way: one condition
 * for each account-bound permission and one combined condition per bank for the rest. Either
 * returns null when no permission yields a condition, so callers must handle that case.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Expr;
import io.ebean.Expression;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * An order type the bank offers (from HTD/HKD): the EBICS order type, for EBICS 3.0 with its
 * file format (BTF), and the direction (SEND or FETCH). Users get it through UserPermissions.
 */
@Entity
public class OrderType {

	public enum TransferType {
		SEND, FETCH
	}

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	private TransferType transferType;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileFormat;

	@Column(length = 100)
	private String orderFormat;

	private Integer numSigRequired;

	@Column(length = 255)
	private String description;

	public static OrderType findOrderType(BankSettings bank, TransferType transferType, String orderType, String fileFormat) {
		// At most one row is returned; the result is null when the bank does not offer this
		// combination.
		return DB.find(OrderType.class).where().eq("bank", bank).eq("transferType", transferType).eq("orderType", orderType)
				.eq("fileFormat", fileFormat).setMaxRows(1).findOne();
	}

	public static List<OrderType> findFetchOrderTypesForBank(BankSettings bank) {
		// Sorted by order type, then id, so equal order types keep a fixed order.
		return DB.find(OrderType.class).where().eq("bank", bank).eq("transferType", TransferType.FETCH).orderBy("orderType, id").findList();
	}

	public static int deleteAll(BankSettings bank) {
		// A single delete bound to the bank id; it returns the count of removed rows without
		// loading them.
		return DB.createUpdate(OrderType.class, "DELETE FROM OrderType WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	/**
	 * Restricts a payment query to the orders the user may send: per active bank user, the order
	 * types (matched against orderTypeProperty or fileTypeProperty) of the user's SEND
	 * permissions; a permission bound to an account also requires that account. Null when the user
	 * has no send permission.
	 */
	public static Expression buildExpressionForOrderTypePermissions(User user, String bankProperty, String orderTypeProperty,
			String fileTypeProperty, String accountProperty) {
		// Null stands for "no condition yet" and is what the caller gets back if no permission is
		// found.
		Expression result = null;
		for (BankUser bankUser : BankUser.findActiveBanksForUser(user)) {
			final List<String> orderTypes = new ArrayList<>();
			final List<String> fileFormats = new ArrayList<>();
			for (UserPermission permission : UserPermission.findSendPermissionsForBankUser(bankUser).findList()) {
				// An order type matches either on its order type or, if it has a file format, on
				// that format.
				Expression types = Expr.eq(orderTypeProperty, permission.getOrderType().getOrderType());
				if (permission.getOrderType().getFileFormat() != null) {
					types = Expr.or(types, Expr.eq(fileTypeProperty, permission.getOrderType().getFileFormat()));
				}
				// An account-bound permission adds its own condition at once (bank, account and
				// type). All other permissions are collected and combined per bank below.
				if (permission.getAccountPermission() != null) {
					result = or(result, Expr.and(Expr.eq(bankProperty, bankUser.getBank()),
							Expr.and(Expr.eq(accountProperty, permission.getAccountPermission().getAccount()), types)));
				} else {
					// fileFormats can end up shorter than orderTypes, because only types that have
					// a format add to it.
					orderTypes.add(permission.getOrderType().getOrderType());
					if (permission.getOrderType().getFileFormat() != null) {
						fileFormats.add(permission.getOrderType().getFileFormat());
					}
				}
			}
			// One condition covers all account-free permissions of this bank. Example: types A and
			// B, with a format only on B, give bank = b and (orderType in [A, B] or fileType in
			// [B's format]).
			if (!orderTypes.isEmpty()) {
				result = or(result, Expr.and(Expr.eq(bankProperty, bankUser.getBank()),
						Expr.or(Expr.in(orderTypeProperty, orderTypes), Expr.in(fileTypeProperty, fileFormats))));
			}
		}
		return result;
	}

	private static Expression or(Expression a, Expression b) {
		// The first term is taken as it is, instead of being or-ed with null.
		return a == null ? b : Expr.or(a, b);
	}

	/**
	 * The SQL form of buildExpressionForOrderTypePermissions for the given columns. The order
	 * types are taken by id from the order_type table, so only numbers enter the SQL.
	 */
	public static String buildRawExpressionForOrderTypePermissions(User user, String bankColumn, String orderTypeColumn,
			String fileTypeColumn, String accountColumn) {
		final StringBuilder sb = new StringBuilder();
		for (BankUser bankUser : BankUser.findActiveBanksForUser(user)) {
			final List<Integer> ids = new ArrayList<>();
			for (UserPermission permission : UserPermission.findSendPermissionsForBankUser(bankUser).findList()) {
				if (permission.getAccountPermission() != null) {
					// Apart from the column names given by the caller, only integer ids of the
					// bank, the account and the order type go into the text. intValue throws if
					// one of these ids is null.
					appendOr(sb).append('(').append(bankColumn).append('=').append(bankUser.getBank().getBankId().intValue())
							.append(" and ").append(accountColumn).append('=')
							.append(permission.getAccountPermission().getAccount().getId().intValue()).append(" and ");
					// A single id: the condition accepts the order type or the file format of that
					// one order type row.
					appendTypes(sb, orderTypeColumn, fileTypeColumn, String.valueOf(permission.getOrderType().getId().intValue()));
					sb.append(')');
				} else {
					ids.add(permission.getOrderType().getId());
				}
			}
			if (!ids.isEmpty()) {
				final StringBuilder idList = new StringBuilder();
				for (Integer id : ids) {
					// The ids are joined with commas; for example, 3, 7 and 9 become "3,7,9".
					idList.append(idList.length() > 0 ? "," : "").append(id.intValue());
				}
				appendOr(sb).append('(').append(bankColumn).append('=').append(bankUser.getBank().getBankId().intValue()).append(" and ");
				appendTypes(sb, orderTypeColumn, fileTypeColumn, idList.toString());
				sb.append(')');
			}
		}
		// Null when no active bank user has a send permission, just as the expression version
		// returns.
		return sb.length() == 0 ? null : sb.toString();
	}

	private static StringBuilder appendOr(StringBuilder sb) {
		// Puts " or " between terms but not before the first one.
		return sb.length() > 0 ? sb.append(" or ") : sb;
	}

	private static void appendTypes(StringBuilder sb, String orderTypeColumn, String fileTypeColumn, String ids) {
		// Example: with columns t.ot and t.ft and ids "3,7" this appends (t.ot in (select
		// ot.order_type from order_type ot where ot.id in (3,7)) or t.ft in (select ot.file_format
		// from order_type ot where ot.id in (3,7))).
		sb.append('(').append(orderTypeColumn).append(" in (select ot.order_type from order_type ot where ot.id in (").append(ids)
				.append(")) or ").append(fileTypeColumn).append(" in (select ot.file_format from order_type ot where ot.id in (")
				.append(ids).append(")))");
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * The file format where there is one, otherwise the order type.
	 */
	public String getGeneralizedOrderType() {
		// Returns the file format when it is set, and otherwise the order type. This is the same
		// choice as Notification.getFetchType.
		return fileFormat != null ? fileFormat : orderType;
	}

	public Integer getId() {
		return id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public TransferType getTransferType() {
		return transferType;
	}

	public void setTransferType(TransferType transferType) {
		this.transferType = transferType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public String getOrderFormat() {
		return orderFormat;
	}

	public void setOrderFormat(String orderFormat) {
		this.orderFormat = orderFormat;
	}

	public Integer getNumSigRequired() {
		return numSigRequired;
	}

	public void setNumSigRequired(Integer numSigRequired) {
		this.numSigRequired = numSigRequired;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
