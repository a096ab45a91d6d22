/*
 * Stores one download from a bank per row: what was fetched, for which period, when and by whom,
 * and either the stored file or the error text. countByBank and deleteByBank work on all rows of
 * one bank, and getFetchType picks the name that describes the row.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A download (fetch) from a bank: order type or file type (BTF), period, who fetched it, the
 * stored file or the error.
 */
@Entity
@Table(name = "fetch_item")
public class Fetch {

	@Id
	private Integer id;

	/**
	 * Required; the count and bulk delete go by it.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileType;

	/**
	 * Start and end of the fetched period, as dates without time of day.
	 */
	private Date fromDate;

	private Date toDate;

	/**
	 * When the download ran, with time of day.
	 */
	private Timestamp fetched;

	@Column(length = 140)
	private String fetcher;

	@ManyToOne
	private WorkspaceFile file;

	/**
	 * The column holds at most 2000 characters, so a longer text does not fit.
	 */
	@Column(length = 2000)
	private String error;

	public static int countByBank(BankSettings bank) {
		return DB.find(Fetch.class).where().eq("bank", bank).findCount();
	}

	public static int deleteByBank(BankSettings bank) {
		// Ids are read first and then deleted in one call. A bank without fetches returns 0 and
		// skips the delete.
		final List<Object> ids = DB.find(Fetch.class).where().eq("bank", bank).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(Fetch.class, ids);
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * What was fetched: the file type (BTF) where there is one, else the order type.
	 */
	public String getFetchType() {
		// When both fields are null the result is null.
		return fileType != null ? fileType : orderType;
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

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public Timestamp getFetched() {
		return fetched;
	}

	public void setFetched(Timestamp fetched) {
		this.fetched = fetched;
	}

	public String getFetcher() {
		return fetcher;
	}

	public void setFetcher(String fetcher) {
		this.fetcher = fetcher;
	}

	public WorkspaceFile getFile() {
		return file;
	}

	public void setFile(WorkspaceFile file) {
		this.file = file;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
