/*
 * Stores files written by automatic exports and records which accounts' data and which exports
 * went into each file. The add methods append only entries not yet listed and then save,
 * findOldFiles hands back an unrun query by lastUpdate, and deleteAssociationsWithAccount unlinks
 * an account without touching any file.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Query;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

/**
 * A file written by automatic exports, with the accounts whose data it holds.
 */
@Entity
public class ExportFile {

	@Id
	private Integer id;

	@ManyToOne
	private WorkspaceFile workspaceFile;

	private Timestamp lastUpdate;

	@ManyToMany
	private List<Account> accounts = new ArrayList<>();

	@ManyToMany
	private List<AutomaticExport> exports = new ArrayList<>();

	/**
	 * Strictly older than the date, ordered by id. The query is returned unrun, so the caller
	 * decides how to run it.
	 */
	public static Query<ExportFile> findOldFiles(java.sql.Date oldest) {
		return DB.find(ExportFile.class).where().lt("lastUpdate", oldest).orderBy("id").query();
	}

	public static int deleteAssociationsWithAccount(Integer accountId) {
		// Removes only join rows and returns their number; files whose list named the account
		// remain.
		return DB.sqlUpdate("DELETE FROM export_file_account WHERE account_id = :account").setParameter("account", accountId).execute();
	}

	/**
	 * Records the accounts of the statements and pages and saves the file.
	 */
	public void addAccounts(List<CmStatement> statements, List<CmPage> pages) {
		// addAccount skips nulls and duplicates, and one save after both loops covers all
		// additions.
		for (CmStatement statement : statements) {
			addAccount(statement.getAccount());
		}
		for (CmPage page : pages) {
			// A page reaches its account through its statement.
			addAccount(page.getStatement().getAccount());
		}
		save();
	}

	private void addAccount(Account account) {
		// contains compares with Account's equals, which keeps the list free of duplicates.
		if (account != null && !accounts.contains(account)) {
			accounts.add(account);
		}
	}

	public void addExport(AutomaticExport export) {
		// Saves only when the export was not yet listed.
		if (!exports.contains(export)) {
			exports.add(export);
			save();
		}
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public WorkspaceFile getWorkspaceFile() {
		return workspaceFile;
	}

	public void setWorkspaceFile(WorkspaceFile workspaceFile) {
		this.workspaceFile = workspaceFile;
	}

	public Timestamp getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Timestamp lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public List<Account> getAccounts() {
		return accounts;
	}

	public List<AutomaticExport> getExports() {
		return exports;
	}
}
