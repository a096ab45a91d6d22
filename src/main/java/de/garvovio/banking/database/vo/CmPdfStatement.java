/*
 * Records a PDF document fetched for a bank. It stores the type, an optional account, the
 * statement date and number, the name the document had in the zip, and the workspace file it was
 * saved to. The static helpers find a document by bank and zip name, build a query for documents
 * dated before a cutoff, and delete all documents of an account in one bulk statement.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Query;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A PDF statement (BKA) or other PDF document (BKI) fetched from a bank and stored in the
 * workspace.
 */
@Entity
public class CmPdfStatement {

	/**
	 * BKA for statements; the BKI document types by their three-letter code, MIS when unnamed.
	 */
	public enum Type {
		BKA, MIS, RNG
	}

	@Id
	private Integer id;

	/**
	 * Required; each document belongs to a bank.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	/**
	 * Optional, so a document can exist without an account.
	 */
	@ManyToOne
	private Account account;

	private Type type;

	/**
	 * A java.util.Date, while findOldStatements takes a java.sql.Date cutoff.
	 */
	private Date statementDate;

	private Integer statementNumber;

	@Column(length = 255)
	private String zipFileName;

	@ManyToOne
	private WorkspaceFile localFile;

	public static CmPdfStatement findByBankAndName(BankSettings bank, String zipFileName) {
		// Returns null if no document of this bank has that name, and at most one row otherwise.
		return DB.find(CmPdfStatement.class).where().eq("bank", bank).eq("zipFileName", zipFileName).setMaxRows(1).findOne();
	}

	public static Query<CmPdfStatement> findOldStatements(java.sql.Date oldest) {
		// The comparison is strictly less than, so documents dated exactly at the cutoff are kept.
		// The query is returned unexecuted so the caller decides how to run it.
		return DB.find(CmPdfStatement.class).where().lt("statementDate", oldest).orderBy("id").query();
	}

	public static int deleteAll(Account account) {
		// Deletes rows directly by account id, without loading entities, and returns the number of
		// rows removed. A null account throws NullPointerException at getId().
		return DB.createUpdate(CmPdfStatement.class, "DELETE FROM CmPdfStatement WHERE account=:account").setParameter("account", account.getId()).execute();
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

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Date getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(Date statementDate) {
		this.statementDate = statementDate;
	}

	public Integer getStatementNumber() {
		return statementNumber;
	}

	public void setStatementNumber(Integer statementNumber) {
		this.statementNumber = statementNumber;
	}

	public String getZipFileName() {
		return zipFileName;
	}

	public void setZipFileName(String zipFileName) {
		this.zipFileName = zipFileName;
	}

	public WorkspaceFile getLocalFile() {
		return localFile;
	}

	public void setLocalFile(WorkspaceFile localFile) {
		this.localFile = localFile;
	}
}
