/*
 * Holds one row per bank user, account and payment type that the user may send from, and reads or
 * removes those rows. One lookup gathers the rows of all active bank users of a user. Another
 * returns one bank user's rows on one account, keyed by payment type. Rows can be removed for
 * every account of a bank, or for one account.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Derived from the permissions: the bank user may send payments of the payment type from the
 * account (kept up to date by UserEffectivePermissions).
 */
@Entity
public class UserEffectivePermission {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankUser bankUser;

	@ManyToOne(optional = false)
	private Account account;

	private PaymentTransferType.PmtType pmtType;

	/**
	 * The effective permissions of all the user's active bank users.
	 */
	public static List<UserEffectivePermission> getPermissions(User user) {
		final List<BankUser> bankUsers = BankUser.findActiveBanksForUser(user);
		// With no active bank users, a new empty list comes back and no query is run.
		if (bankUsers.isEmpty()) {
			return new ArrayList<>();
		}
		return DB.find(UserEffectivePermission.class).where().in("bankUser", bankUsers).findList();
	}

	public static Map<PaymentTransferType.PmtType, UserEffectivePermission> getPermissions(BankUser bankUser, Account account) {
		final Map<PaymentTransferType.PmtType, UserEffectivePermission> map = new HashMap<>();
		for (UserEffectivePermission permission : DB.find(UserEffectivePermission.class).where().eq("bankUser", bankUser).eq("account", account).findList()) {
			// If two rows share a payment type, the one read later replaces the earlier one in the
			// map.
			map.put(permission.getPmtType(), permission);
		}
		return map;
	}

	public static int deleteAll(BankSettings bank) {
		// Only the ids are loaded first. When none match, 0 is returned and no delete is issued.
		final List<Object> ids = DB.find(UserEffectivePermission.class).where().eq("account.bank", bank).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(UserEffectivePermission.class, ids);
	}

	public static int deleteAll(Account account) {
		// A bulk delete bound to the account's id. It returns the row count the update reports.
		return DB.createUpdate(UserEffectivePermission.class, "DELETE FROM UserEffectivePermission WHERE account=:account")
				.setParameter("account", account.getId()).execute();
	}

	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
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
}
