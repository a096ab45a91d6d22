/*
 * Stores which bank user may use which account, with lookups and bulk deletes run through DB. The
 * unique constraint allows at most one row for each pair of account and bank user.
 * createPermissionForAllUsers checks for an existing row before inserting, so calling it again
 * adds nothing and keeps within that constraint.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Query;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * A bank user may see and use an account.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(name = "uq_account_permission", columnNames = {"account_id", "bank_user_id"}))
public class AccountPermission {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankUser bankUser;

	@ManyToOne(optional = false)
	private Account account;

	// Returns null without a query when either argument is null; otherwise returns the single row
	// the unique constraint allows, or null.
	public static AccountPermission findAccountPermissionForBank(BankUser bankUser, Account account) {
		if (bankUser == null || account == null) {
			return null;
		}
		return DB.find(AccountPermission.class).where().eq("bankUser", bankUser).eq("account", account).setMaxRows(1).findOne();
	}

	// Returns a query that has not run yet, ordered by id, so callers can still page it or add
	// conditions.
	public static Query<AccountPermission> findByBankUser(BankUser bankUser) {
		return DB.find(AccountPermission.class).where().eq("bankUser", bankUser).orderBy("id").query();
	}

	/**
	 * Gives every bank user of the account's bank a permission for it (a new account found in
	 * statements is visible to all).
	 */
	public static void createPermissionForAllUsers(Account account) {
		// No active filter applies, so inactive bank users of the bank get a permission too; the
		// account must already have its bank set.
		for (BankUser bankUser : DB.find(BankUser.class).where().eq("bank", account.getBank()).findList()) {
			// Skipping users who already hold a row lets this run more than once without hitting
			// uq_account_permission.
			if (findAccountPermissionForBank(bankUser, account) == null) {
				final AccountPermission permission = new AccountPermission();
				permission.setBankUser(bankUser);
				permission.setAccount(account);
				permission.save();
			}
		}
	}

	/**
	 * Removes the bank user's permissions for these accounts, with the user permissions bound to
	 * them.
	 */
	public static void deleteForUser(BankUser bankUser, List<Account> accounts) {
		// Returns at once for an empty list, so no query runs.
		if (accounts.isEmpty()) {
			return;
		}
		final List<AccountPermission> permissions = DB.find(AccountPermission.class).where().eq("bankUser", bankUser).in("account", accounts).findList();
		if (!permissions.isEmpty()) {
			// The user permissions bound to these rows go first, so none is left pointing at a
			// deleted account permission.
			DB.find(UserPermission.class).where().in("accountPermission", permissions).delete();
			DB.deleteAll(permissions);
		}
	}

	// Collects the ids through each permission's account and deletes by that list; returns 0
	// without a delete when there are none.
	public static int deleteAll(BankSettings bank) {
		final List<Object> ids = DB.find(AccountPermission.class).where().eq("account.bank", bank).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(AccountPermission.class, ids);
	}

	public static int deleteAll(Account account) {
		// Deletes all rows for the account's id in one statement instead of loading them, and
		// returns the number of rows removed.
		return DB.createUpdate(AccountPermission.class, "DELETE FROM AccountPermission WHERE account=:account").setParameter("account", account.getId()).execute();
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

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}
}
