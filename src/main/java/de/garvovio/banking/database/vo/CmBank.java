/*
 * Stores the cash-management settings of one bank, tied to it one-to-one. For each kind of fetched
 * document (statements, advices, credit advices, BKA, BKI and C54) there is an activation flag, a
 * fetch type, a fetch mode and the date of the last fetch; statements and advices also carry a
 * format. Four further flags control advice handling and the value balance calculation. get looks
 * the row up by bank, deleteAll removes it with one bulk statement, and save writes the row
 * through DB.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * The cash-management settings of a bank: which statements and advices are fetched, in which
 * format and mode, and when they were last fetched.
 */
@Entity
public class CmBank {

	/**
	 * NEW fetches what the bank has not yet delivered; DATE fetches by date range.
	 */
	public enum FetchMode {
		NEW, DATE
	}

	@Id
	private Integer id;

	/**
	 * The bank reference is mandatory, so setBank must be called before the row is saved.
	 */
	@OneToOne(optional = false)
	private BankSettings bank;

	/**
	 * The primitive flags start as false on a new object, so every kind of document starts
	 * deactivated.
	 */
	private boolean statementsActivated;

	@Column(length = 50)
	private String statementFetchType;

	@Column(length = 20)
	private String statementFormat;

	/**
	 * The FetchMode fields are object references and stay null until set, so readers must handle a
	 * missing mode.
	 */
	private FetchMode staFetchMode;

	/**
	 * java.sql.Date holds only the day, so the last-fetch values carry no time of day.
	 */
	private Date lastStaFetch;

	private boolean adviceActivated;

	@Column(length = 50)
	private String adviceFetchType;

	@Column(length = 20)
	private String adviceFormat;

	private FetchMode vmkFetchMode;

	private Date lastVmkFetch;

	private boolean creditAdviceActivated;

	@Column(length = 50)
	private String creditAdviceFetchType;

	private FetchMode creditAdviceFetchMode;

	private Date lastCreditAdviceFetch;

	private boolean bkaActivated;

	@Column(length = 50)
	private String bkaFetchType;

	private FetchMode bkaFetchMode;

	private Date lastBkaFetch;

	private boolean bkiActivated;

	@Column(length = 50)
	private String bkiFetchType;

	private FetchMode bkiFetchMode;

	private Date lastBkiFetch;

	/**
	 * All four C54 fields give their column names explicitly, so renaming these fields does not
	 * change the mapping.
	 */
	@Column(name = "c54_activated")
	private boolean c54Activated;

	@Column(name = "c54_fetch_type", length = 50)
	private String c54FetchType;

	@Column(name = "c54_fetch_mode")
	private FetchMode c54FetchMode;

	@Column(name = "last_c54_fetch")
	private Date lastC54Fetch;

	private boolean cumulativeAdviceProvision;

	private boolean multidaysAdviceRepeated;

	/**
	 * This flag and vbCalculationWithPendingAdvices are read through methods named like the
	 * fields, not through is-getters.
	 */
	private boolean vbCalculationWithCreditAdvices;

	private boolean vbCalculationWithPendingAdvices;

	public static CmBank get(BankSettings bank) {
		// Returns the first matching row, or null when the bank has no settings row yet.
		return DB.find(CmBank.class).where().eq("bank", bank).setMaxRows(1).findOne();
	}

	public static int deleteAll(BankSettings bank) {
		// The delete runs as one statement without loading the entity, and the bank id is bound as
		// the parameter. A null bank fails at getBankId(). The result is the number of rows
		// deleted.
		return DB.createUpdate(CmBank.class, "DELETE FROM CmBank WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public boolean vbCalculationWithCreditAdvices() {
		return vbCalculationWithCreditAdvices;
	}

	public boolean vbCalculationWithPendingAdvices() {
		return vbCalculationWithPendingAdvices;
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

	public boolean isStatementsActivated() {
		return statementsActivated;
	}

	public void setStatementsActivated(boolean statementsActivated) {
		this.statementsActivated = statementsActivated;
	}

	public String getStatementFetchType() {
		return statementFetchType;
	}

	public void setStatementFetchType(String statementFetchType) {
		this.statementFetchType = statementFetchType;
	}

	public String getStatementFormat() {
		return statementFormat;
	}

	public void setStatementFormat(String statementFormat) {
		this.statementFormat = statementFormat;
	}

	public FetchMode getStaFetchMode() {
		return staFetchMode;
	}

	public void setStaFetchMode(FetchMode staFetchMode) {
		this.staFetchMode = staFetchMode;
	}

	public Date getLastStaFetch() {
		return lastStaFetch;
	}

	public void setLastStaFetch(Date lastStaFetch) {
		this.lastStaFetch = lastStaFetch;
	}

	public boolean isAdviceActivated() {
		return adviceActivated;
	}

	public void setAdviceActivated(boolean adviceActivated) {
		this.adviceActivated = adviceActivated;
	}

	public String getAdviceFetchType() {
		return adviceFetchType;
	}

	public void setAdviceFetchType(String adviceFetchType) {
		this.adviceFetchType = adviceFetchType;
	}

	public String getAdviceFormat() {
		return adviceFormat;
	}

	public void setAdviceFormat(String adviceFormat) {
		this.adviceFormat = adviceFormat;
	}

	public FetchMode getVmkFetchMode() {
		return vmkFetchMode;
	}

	public void setVmkFetchMode(FetchMode vmkFetchMode) {
		this.vmkFetchMode = vmkFetchMode;
	}

	public Date getLastVmkFetch() {
		return lastVmkFetch;
	}

	public void setLastVmkFetch(Date lastVmkFetch) {
		this.lastVmkFetch = lastVmkFetch;
	}

	public boolean isCreditAdviceActivated() {
		return creditAdviceActivated;
	}

	public void setCreditAdviceActivated(boolean creditAdviceActivated) {
		this.creditAdviceActivated = creditAdviceActivated;
	}

	public String getCreditAdviceFetchType() {
		return creditAdviceFetchType;
	}

	public void setCreditAdviceFetchType(String creditAdviceFetchType) {
		this.creditAdviceFetchType = creditAdviceFetchType;
	}

	public FetchMode getCreditAdviceFetchMode() {
		return creditAdviceFetchMode;
	}

	public void setCreditAdviceFetchMode(FetchMode creditAdviceFetchMode) {
		this.creditAdviceFetchMode = creditAdviceFetchMode;
	}

	public Date getLastCreditAdviceFetch() {
		return lastCreditAdviceFetch;
	}

	public void setLastCreditAdviceFetch(Date lastCreditAdviceFetch) {
		this.lastCreditAdviceFetch = lastCreditAdviceFetch;
	}

	public boolean isBkaActivated() {
		return bkaActivated;
	}

	public void setBkaActivated(boolean bkaActivated) {
		this.bkaActivated = bkaActivated;
	}

	public String getBkaFetchType() {
		return bkaFetchType;
	}

	public void setBkaFetchType(String bkaFetchType) {
		this.bkaFetchType = bkaFetchType;
	}

	public FetchMode getBkaFetchMode() {
		return bkaFetchMode;
	}

	public void setBkaFetchMode(FetchMode bkaFetchMode) {
		this.bkaFetchMode = bkaFetchMode;
	}

	public Date getLastBkaFetch() {
		return lastBkaFetch;
	}

	public void setLastBkaFetch(Date lastBkaFetch) {
		this.lastBkaFetch = lastBkaFetch;
	}

	public boolean isBkiActivated() {
		return bkiActivated;
	}

	public void setBkiActivated(boolean bkiActivated) {
		this.bkiActivated = bkiActivated;
	}

	public String getBkiFetchType() {
		return bkiFetchType;
	}

	public void setBkiFetchType(String bkiFetchType) {
		this.bkiFetchType = bkiFetchType;
	}

	public FetchMode getBkiFetchMode() {
		return bkiFetchMode;
	}

	public void setBkiFetchMode(FetchMode bkiFetchMode) {
		this.bkiFetchMode = bkiFetchMode;
	}

	public Date getLastBkiFetch() {
		return lastBkiFetch;
	}

	public void setLastBkiFetch(Date lastBkiFetch) {
		this.lastBkiFetch = lastBkiFetch;
	}

	public boolean isC54Activated() {
		return c54Activated;
	}

	public void setC54Activated(boolean c54Activated) {
		this.c54Activated = c54Activated;
	}

	public String getC54FetchType() {
		return c54FetchType;
	}

	public void setC54FetchType(String c54FetchType) {
		this.c54FetchType = c54FetchType;
	}

	public FetchMode getC54FetchMode() {
		return c54FetchMode;
	}

	public void setC54FetchMode(FetchMode c54FetchMode) {
		this.c54FetchMode = c54FetchMode;
	}

	public Date getLastC54Fetch() {
		return lastC54Fetch;
	}

	public void setLastC54Fetch(Date lastC54Fetch) {
		this.lastC54Fetch = lastC54Fetch;
	}

	public boolean isCumulativeAdviceProvision() {
		return cumulativeAdviceProvision;
	}

	public void setCumulativeAdviceProvision(boolean cumulativeAdviceProvision) {
		this.cumulativeAdviceProvision = cumulativeAdviceProvision;
	}

	public boolean isMultidaysAdviceRepeated() {
		return multidaysAdviceRepeated;
	}

	public void setMultidaysAdviceRepeated(boolean multidaysAdviceRepeated) {
		this.multidaysAdviceRepeated = multidaysAdviceRepeated;
	}

	public void setVbCalculationWithCreditAdvices(boolean vbCalculationWithCreditAdvices) {
		this.vbCalculationWithCreditAdvices = vbCalculationWithCreditAdvices;
	}

	public void setVbCalculationWithPendingAdvices(boolean vbCalculationWithPendingAdvices) {
		this.vbCalculationWithPendingAdvices = vbCalculationWithPendingAdvices;
	}
}
