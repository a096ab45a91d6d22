/*
 * Holds a named group that links many accounts and many folders through join tables;
 * deleteGroupEntries clears one account's links with raw SQL.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

/**
 * A named selection of accounts and folders whose balances are shown together.
 */
@Entity
public class CmValueGroup {

	@Id
	private Integer id;

	@Column(length = 140)
	private String name;

	@ManyToMany
	private List<Account> accounts = new ArrayList<>();

	@ManyToMany
	private List<CmFolder> folders = new ArrayList<>();

	/**
	 * Removes the account from every group.
	 */
	public static int deleteGroupEntries(Integer accountId) {
		// Deletes only join-table rows for the account, leaving groups and folder links in place,
		// and returns the number of rows removed.
		return DB.sqlUpdate("DELETE FROM cm_value_group_account WHERE account_id = :account").setParameter("account", accountId).execute();
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Account> getAccounts() {
		return accounts;
	}

	public List<CmFolder> getFolders() {
		return folders;
	}
}
