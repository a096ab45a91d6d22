/*
 * Persists one page of a statement with its file hash, references, currency, opening and closing
 * balances, and credit and debit counts, sums and extremes. It also provides the queries that look
 * pages up. A page can be found by hash across an account, by page number within a statement
 * (newest first), or by number together with an exact creation date. findByStatement lists current
 * or all pages in page order. markOtherAsOld sets the old flag so that only the newest page of an
 * advice stays current. setFile copies the file's hash into md5Hash.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One page (part file) of a statement or advice delivered in several parts. An advice repeated
 * during the day keeps only its newest page current; the others are marked old.
 */
@Entity
public class CmPage {

	@Id
	private Integer id;

	/**
	 * Required, so a page cannot be saved without its statement.
	 */
	@ManyToOne(optional = false)
	private CmStatement statement;

	/**
	 * May be null; getPageNumberAsInt reads null as 0.
	 */
	private Integer pageNumber;

	/**
	 * Set by markOtherAsOld; findByStatement filters on it unless withOldPages is true.
	 */
	private boolean old;

	/**
	 * Sized for an MD5 digest written as 32 hex characters.
	 */
	@Column(length = 32)
	private String md5Hash;

	@ManyToOne
	private WorkspaceFile file;

	@Column(length = 35)
	private String reference1;

	@Column(length = 35)
	private String reference2;

	@Column(length = 3)
	private String currencyCode;

	/**
	 * Sorts pages newest first in findByPageNumber and markOtherAsOld, with id breaking ties.
	 */
	private Timestamp creationDate;

	private Date openingDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal openingBalance;

	private boolean openingFinal;

	private Date closingDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal closingBalance;

	/**
	 * Boxed and nullable, unlike openingFinal; isClosingFinal reads null as false.
	 */
	private Boolean closingFinal;

	private int countCredit;

	private int countDebit;

	@Column(precision = 38, scale = 3)
	private BigDecimal sumCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal sumDebit;

	@Column(precision = 38, scale = 3)
	private BigDecimal minCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal maxCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal minDebit;

	@Column(precision = 38, scale = 3)
	private BigDecimal maxDebit;

	/**
	 * The page with this content hash among the pages of the account.
	 */
	public static CmPage findByHash(Account account, String md5Hash) {
		// Matches through the statement's account, so the same hash under another account is not
		// found. With no ordering and at most one row, it returns an arbitrary match if several
		// pages share the hash, or null if none do.
		return DB.find(CmPage.class).where().eq("statement.account", account).eq("md5Hash", md5Hash).setMaxRows(1).findOne();
	}

	public static CmPage findByPageNumber(CmStatement statement, int pageNumber) {
		// Newest creation date wins. If two pages share that date, the one with the higher id is
		// returned.
		return DB.find(CmPage.class).where().eq("statement", statement).eq("pageNumber", pageNumber)
				.orderBy("creationDate desc, id desc").setMaxRows(1).findOne();
	}

	public static CmPage findByPageNumberAndCreationDate(CmStatement statement, int pageNumber, Timestamp creationDate) {
		// Requires an exact timestamp match. With no ordering, one of several equal rows is
		// returned.
		return DB.find(CmPage.class).where().eq("statement", statement).eq("pageNumber", pageNumber).eq("creationDate", creationDate)
				.setMaxRows(1).findOne();
	}

	/**
	 * The pages of the statement in page order; with withOldPages also those marked old.
	 */
	public static List<CmPage> findByStatement(CmStatement statement, boolean withOldPages) {
		if (withOldPages) {
			// Pages with the same number, such as repeats, come out by ascending id.
			return DB.find(CmPage.class).where().eq("statement", statement).orderBy("pageNumber, id").findList();
		}
		return DB.find(CmPage.class).where().eq("statement", statement).eq("old", false).orderBy("pageNumber, id").findList();
	}

	/**
	 * Marks all pages of the advice but the newest (by creation date) as old.
	 */
	public static void markOtherAsOld(CmStatement advice) {
		// Index 0 of this newest-first list is the page that stays current.
		final List<CmPage> pages = DB.find(CmPage.class).where().eq("statement", advice).orderBy("creationDate desc, id desc").findList();
		for (int i = 0; i < pages.size(); i++) {
			// For pages created at T1 < T2 < T3, the list is T3, T2, T1: T3 gets old=false and the
			// other two get true. An empty list changes nothing.
			final boolean old = i > 0;
			// Writes only pages whose flag changes, and clears the flag again on a page that was
			// old but is now the newest.
			if (pages.get(i).isOld() != old) {
				pages.get(i).setOld(old);
				DB.update(pages.get(i));
			}
		}
	}

	public void save() {
		DB.save(this);
	}

	public Currency getCurrency() {
		return currencyCode == null ? null : Currency.getInstance(currencyCode);
	}

	public void setCurrency(Currency currency) {
		// Has no setCurrencyCode counterpart, so this is the only way to set the currency code;
		// null clears it.
		this.currencyCode = currency == null ? null : currency.getCurrencyCode();
	}

	public int getPageNumberAsInt() {
		return pageNumber == null ? 0 : pageNumber;
	}

	public void setPageNumberAsInt(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getId() {
		return id;
	}

	public CmStatement getStatement() {
		return statement;
	}

	public void setStatement(CmStatement statement) {
		this.statement = statement;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public boolean isOld() {
		return old;
	}

	public void setOld(boolean old) {
		this.old = old;
	}

	public String getMd5Hash() {
		return md5Hash;
	}

	public void setMd5Hash(String md5Hash) {
		this.md5Hash = md5Hash;
	}

	public WorkspaceFile getFile() {
		return file;
	}

	/**
	 * The hash of the stored file is kept with it: imports compare it to tell a changed file.
	 */
	public void setFile(WorkspaceFile file) {
		this.file = file;
		// Overwrites md5Hash only when the file has a hash. A null file, or a file without a hash,
		// keeps the previous hash.
		if (file != null && file.getMd5Hash() != null) {
			this.md5Hash = file.getMd5Hash();
		}
	}

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Timestamp creationDate) {
		this.creationDate = creationDate;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	public BigDecimal getOpeningBalance() {
		return openingBalance;
	}

	public void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public boolean isOpeningFinal() {
		return openingFinal;
	}

	public void setOpeningFinal(boolean openingFinal) {
		this.openingFinal = openingFinal;
	}

	public Date getClosingDate() {
		return closingDate;
	}

	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}

	public BigDecimal getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(BigDecimal closingBalance) {
		this.closingBalance = closingBalance;
	}

	public Boolean isClosingFinal() {
		// Null counts as false, so the boxed result is never null.
		return closingFinal != null && closingFinal;
	}

	public void setClosingFinal(Boolean closingFinal) {
		this.closingFinal = closingFinal;
	}

	public int getCountCredit() {
		return countCredit;
	}

	public void setCountCredit(int countCredit) {
		this.countCredit = countCredit;
	}

	public int getCountDebit() {
		return countDebit;
	}

	public void setCountDebit(int countDebit) {
		this.countDebit = countDebit;
	}

	public BigDecimal getSumCredit() {
		return sumCredit;
	}

	public void setSumCredit(BigDecimal sumCredit) {
		this.sumCredit = sumCredit;
	}

	public BigDecimal getSumDebit() {
		return sumDebit;
	}

	public void setSumDebit(BigDecimal sumDebit) {
		this.sumDebit = sumDebit;
	}

	public BigDecimal getMinCredit() {
		return minCredit;
	}

	public void setMinCredit(BigDecimal minCredit) {
		this.minCredit = minCredit;
	}

	public BigDecimal getMaxCredit() {
		return maxCredit;
	}

	public void setMaxCredit(BigDecimal maxCredit) {
		this.maxCredit = maxCredit;
	}

	public BigDecimal getMinDebit() {
		return minDebit;
	}

	public void setMinDebit(BigDecimal minDebit) {
		this.minDebit = minDebit;
	}

	public BigDecimal getMaxDebit() {
		return maxDebit;
	}

	public void setMaxDebit(BigDecimal maxDebit) {
		this.maxDebit = maxDebit;
	}
}
