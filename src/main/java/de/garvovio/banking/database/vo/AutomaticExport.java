/*
 * Describes one export setup of a tenant: the target directory, a file name pattern, an optional
 * conversion or PDF output, and the accounts and folders it covers. findActive returns a tenant's
 * active setups in id order. The account and folder lists are handed out as they are and edited in
 * place, as Account.removeFromAutomaticExports does before saving.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

/**
 * An export run after new statements arrive: the statements (or advices, batched transaction
 * files) of the chosen accounts and folders are written to a directory, converted by a
 * conversion or to PDF, under a file name pattern.
 */
@Entity
public class AutomaticExport {

	public enum Type {
		STATEMENT, ADVICE, BATCHED_TRANSACTION_FILE
	}

	@Id
	private Integer id;

	/**
	 * Required; findActive selects setups by it.
	 */
	@ManyToOne(optional = false)
	private Tenant tenant;

	@Column(length = 140)
	private String name;

	private Type type;

	private boolean active;

	@Column(length = 1024)
	private String directory;

	@Column(length = 255)
	private String pattern;

	@ManyToOne
	private Conversion conversion;

	private boolean convertToPdf;

	/**
	 * Mapped through a join table; Account.deleteAll clears the automatic_export_account rows of
	 * deleted accounts directly in SQL.
	 */
	@ManyToMany
	private List<Account> accounts = new ArrayList<>();

	@ManyToMany
	private List<CmFolder> folders = new ArrayList<>();

	/**
	 * Keeps only setups with active set, ordered by id so the result comes back in the same order
	 * on every call.
	 */
	public static List<AutomaticExport> findActive(Tenant tenant) {
		return DB.find(AutomaticExport.class).where().eq("tenant", tenant).eq("active", true).orderBy("id").findList();
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public Conversion getConversion() {
		return conversion;
	}

	public void setConversion(Conversion conversion) {
		this.conversion = conversion;
	}

	public boolean isConvertToPdf() {
		return convertToPdf;
	}

	public void setConvertToPdf(boolean convertToPdf) {
		this.convertToPdf = convertToPdf;
	}

	/**
	 * Returns the field itself, not a copy, so callers change the mapped list in place and then
	 * call save.
	 */
	public List<Account> getAccounts() {
		return accounts;
	}

	/**
	 * Like getAccounts, returns the list itself for editing in place.
	 */
	public List<CmFolder> getFolders() {
		return folders;
	}
}
