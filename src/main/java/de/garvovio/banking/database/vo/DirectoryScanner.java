/*
 * Stores one watched-directory setting per row for a bank: source directory, file pattern, archive
 * directory and order or file type. deleteByBank removes a bank's rows in one statement.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A watched directory: files matching regEx are sent to the bank with the order or file type and
 * then moved to the archive directory.
 */
@Entity
public class DirectoryScanner {

	@Id
	private Integer id;

	/**
	 * Required; deleteByBank removes all scanners of a bank at once.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	@Column(length = 1024)
	private String directory;

	@Column(length = 255)
	private String regEx;

	@Column(length = 1024)
	private String archiveDirectory;

	@Column(length = 100)
	private String orderOrFileType;

	public static int deleteByBank(BankSettings bank) {
		// A bulk delete written in the ORM's query language on the entity name, bound to the
		// bank's id from getBankId. No scanner entities are loaded, and the result is the number
		// of rows removed.
		return DB.createUpdate(DirectoryScanner.class, "DELETE FROM DirectoryScanner WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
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

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getRegEx() {
		return regEx;
	}

	public void setRegEx(String regEx) {
		this.regEx = regEx;
	}

	public String getArchiveDirectory() {
		return archiveDirectory;
	}

	public void setArchiveDirectory(String archiveDirectory) {
		this.archiveDirectory = archiveDirectory;
	}

	public String getOrderOrFileType() {
		return orderOrFileType;
	}

	public void setOrderOrFileType(String orderOrFileType) {
		this.orderOrFileType = orderOrFileType;
	}
}
