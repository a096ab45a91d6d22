/*
 * Wraps one persisted CmBank record per bank and exposes its statement, advice, credit advice,
 * C54, BKA and BKI fetch settings. Instances are created and cached by get(BankSettings); when no
 * record exists, defaults are chosen from the bank's country, protocol version and the user
 * permissions found for default fetch types. Fetch types read from the record are normalised
 * through BankUtils.getProperFetchType, and dates are converted between java.sql.Date and YYMMDD.
 * The tryNext methods step through fallback formats after a failed fetch. All changes stay in
 * memory until save() inserts or updates the record.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.FetchParameterUtil;
import de.garvovio.banking.api.FetchParameterUtil.StatementType;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.CmBank.FetchMode;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.OrderType.TransferType;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.StringUtils;

import java.sql.Date;
import java.util.HashMap;
import java.util.Set;

public class CMBank {

	/**
	 * Formats are stored in the record by name() and read back with valueOf, so renaming a
	 * constant makes existing stored values unreadable.
	 */
	public static enum StatementFormat {
		MT940, CFONB120, CAMT053
	}

	public static enum AdviceFormat {
		MT942, CAMT052
	}

	/**
	 * Keyed by bank id; reads and writes happen only inside the synchronized get method.
	 */
	private static final HashMap<Integer, CMBank> CACHE = new HashMap<>();

	private static final String BTD = "BTD";
	private static final String CAMT_XXX_CFONB120_STM = "camt.xxx.cfonb120.stm";
	private static final String CAMT_XXX_CFONB120_STM_EUR = "camt.xxx.cfonb120.stm.eur";

	/**
	 * Returns the cached wrapper for the bank's id, or builds a new one; on a cache hit the
	 * wrapper's record is replaced by a fresh CmBank.get result when that result is non-null, so
	 * unsaved in-memory changes on a cached wrapper are lost then.
	 */
	public synchronized static CMBank get(BankSettings bank) {
		CMBank toReturn = CACHE.get(bank.getBankId());
		if (toReturn == null) {
			toReturn = new CMBank(bank);
			// Only wrappers whose record already has a database id are cached; a wrapper built on
			// defaults is not, so each call builds a new one until a saved record exists.
			if (toReturn.data != null && toReturn.data.getId() != null) {
				CACHE.put(bank.getBankId(), toReturn);
			}
		} else {
			CmBank data = CmBank.get(bank);
			if (data != null) {
				toReturn.data = data;
			}
		}

		return toReturn;
	}

	/**
	 * Not final: setGermanDefaultStatementFormat changes the fallback used by later
	 * getDefaultStatementFormat calls, including the constructor's defaults for banks without a
	 * record.
	 */
	private static StatementFormat GERMAN_DEFAULT_STATEMENT_FORMAT = StatementFormat.CAMT053;
	private static final StatementFormat FRENCH_DEFAULT_STATEMENT_FORMAT = StatementFormat.CAMT053;

	public static void setGermanDefaultStatementFormat(StatementFormat newFormat) {
		GERMAN_DEFAULT_STATEMENT_FORMAT = newFormat;
	}

	private static final StatementFormat[] STATEMENT_FORMATS = new StatementFormat[] { StatementFormat.MT940, StatementFormat.CAMT053,
			StatementFormat.CFONB120 };

	private static final AdviceFormat[] ADVICE_FORMATS = new AdviceFormat[] { AdviceFormat.MT942, AdviceFormat.CAMT052 };

	/**
	 * Backing record; every getter and setter reads or writes it, and it is reassigned from get on
	 * cache hits.
	 */
	private CmBank data;

	private final boolean isFrenchBank;

	/**
	 * isFrenchBank must be set before getDefaultStatementFormat is called, because that method
	 * reads it.
	 */
	private CMBank(BankSettings bank) {
		this.isFrenchBank = bank.isFrenchBank();
		data = CmBank.get(bank);

		if (data == null) {
			data = new CmBank();
			// The bank has to be set on the new record before any default is computed, since
			// isEbics30OrNewer and getBank read it through data.
			data.setBank(bank);

			StatementFormat sf = getDefaultStatementFormat();
			data.setStatementFetchType(getDefaultFetchType(sf));
			data.setStatementFormat(sf.name());
			data.setStatementsActivated(true);

			// CFONB120 has no default advice format, so in that case advices start deactivated and
			// no advice format or fetch type is stored.
			AdviceFormat af = getDefaultAdviceFormat(sf);
			data.setAdviceActivated(af != null);

			if (af != null) {
				data.setAdviceFetchType(getDefaultFetchType(af));
				data.setAdviceFormat(af.name());
			}

			data.setCumulativeAdviceProvision(false);
			data.setMultidaysAdviceRepeated(false);
			data.setCreditAdviceActivated(true);
			data.setCreditAdviceFetchType(getDefaultCreditAdviceFetchType());
			data.setVbCalculationWithCreditAdvices(true);
		}
	}

	public boolean isStatementFetchActivated() {
		return data.isStatementsActivated();
	}

	public void setStatementFetchActivated(boolean statementsActivated) {
		data.setStatementsActivated(statementsActivated);
	}

	/**
	 * Enum.valueOf throws when the stored name is null or not a constant name; getStatementType
	 * instead handles a null stored format.
	 */
	public StatementFormat getStatementFormat() {
		return StatementFormat.valueOf(data.getStatementFormat());
	}

	public void setStatementFormat(StatementFormat format) {
		data.setStatementFormat(format.name());
	}

	/**
	 * Unlike the credit advice, C54, BKA and BKI getters, there is no fallback to a default here;
	 * the stored value goes straight into getProperFetchType.
	 */
	public String getStatementFetchType() {
		return BankUtils.getProperFetchType(isEbics30OrNewer(), data.getStatementFetchType(), data.getBank().getCountryCode());
	}

	public void setStatementFetchType(String fetchType) {
		data.setStatementFetchType(fetchType);
	}

	public boolean isAdviceFetchActivated() {
		return data.isAdviceActivated();
	}

	public void setAdviceFetchActivated(boolean advicesActivated) {
		data.setAdviceActivated(advicesActivated);
	}

	public AdviceFormat getAdviceFormat() {
		if (data.getAdviceFormat() == null) {
			return null;
		}
		return AdviceFormat.valueOf(data.getAdviceFormat());
	}

	public void setAdviceFormat(AdviceFormat format) {
		data.setAdviceFormat(format.name());
	}

	public String getAdviceFetchType() {
		return BankUtils.getProperFetchType(isEbics30OrNewer(), data.getAdviceFetchType(), data.getBank().getCountryCode());
	}

	public void setAdviceFetchType(String fetchType) {
		data.setAdviceFetchType(fetchType);
	}

	public boolean getMultidaysAdviceRepeated() {
		return data.isMultidaysAdviceRepeated();
	}

	public void setMultidaysAdviceRepeated(boolean multidaysAdviceRepeated) {
		data.setMultidaysAdviceRepeated(multidaysAdviceRepeated);
	}

	public boolean getCumulativeAdviceProvision() {
		return data.isCumulativeAdviceProvision();
	}

	public void setCumulativeAdviceProvision(boolean cumulativeAdviceProvision) {
		data.setCumulativeAdviceProvision(cumulativeAdviceProvision);
	}

	public boolean vbCalculationWithCreditAdvices() {
		return data.vbCalculationWithCreditAdvices();
	}

	public void setVbCalculationWithCreditAdvices(boolean vbCalculationWithCreditAdvices) {
		data.setVbCalculationWithCreditAdvices(vbCalculationWithCreditAdvices);
	}

	public boolean vbCalculationWithPendingAdvices() {
		return data.vbCalculationWithPendingAdvices();
	}

	public void setVbCalculationWithPendingAdvices(boolean vbCalculationWithPendingAdvices) {
		data.setVbCalculationWithPendingAdvices(vbCalculationWithPendingAdvices);
	}

	public boolean isCreditAdviceFetchActivated() {
		return data.isCreditAdviceActivated();
	}

	public void setCreditAdviceFetchActivated(boolean isCreditAdviceActivated) {
		data.setCreditAdviceActivated(isCreditAdviceActivated);
	}

	/**
	 * When the stored value is empty after trimming, the computed default is returned; otherwise
	 * the trimmed value is normalised for protocol version and country code.
	 */
	public String getCreditAdviceFetchType() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(data.getCreditAdviceFetchType());
		if (fetchTypeFromDb.length() > 0) {
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, data.getBank().getCountryCode());
		}
		return getDefaultCreditAdviceFetchType();
	}

	public void setCreditAdviceFetchType(String fetchType) {
		data.setCreditAdviceFetchType(fetchType);
	}

	public boolean isC54FetchActivated() {
		return data.isC54Activated();
	}

	public void setC54FetchActivated(boolean bkiActivated) {
		data.setC54Activated(bkiActivated);
	}

	public String getC54FetchType() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(data.getC54FetchType());
		if (fetchTypeFromDb.length() > 0) {
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, data.getBank().getCountryCode());
		}
		return getDefaultC54FetchType();
	}

	public void setC54FetchType(String fetchType) {
		data.setC54FetchType(fetchType);
	}

	public boolean isBkaFetchActivated() {
		return data.isBkaActivated();
	}

	public void setBkaFetchActivated(boolean bkaActivated) {
		data.setBkaActivated(bkaActivated);
	}

	public String getBkaFetchType() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(data.getBkaFetchType());
		if (fetchTypeFromDb.length() > 0) {
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, data.getBank().getCountryCode());
		}
		return getDefaultBkaFetchType();
	}

	public void setBkaFetchType(String fetchType) {
		data.setBkaFetchType(fetchType);
	}

	public boolean isBkiFetchActivated() {
		return data.isBkiActivated();
	}

	public void setBkiFetchActivated(boolean bkiActivated) {
		data.setBkiActivated(bkiActivated);
	}

	public String getBkiFetchType() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(data.getBkiFetchType());
		if (fetchTypeFromDb.length() > 0) {
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, data.getBank().getCountryCode());
		}
		return getDefaultBkiFetchType();
	}

	public void setBkiFetchType(String fetchType) {
		data.setBkiFetchType(fetchType);
	}

	/**
	 * Each default comes from FetchParameterUtil for its document type, the protocol version check
	 * and the bank's country code.
	 */
	public String getDefaultCreditAdviceFetchType() {
		return FetchParameterUtil.getDefaultFetchParameter(StatementType.camt054CreditAdvice, isEbics30OrNewer(), getBank().getCountryCode());
	}

	public String getDefaultC54FetchType() {
		return FetchParameterUtil.getDefaultFetchParameter(StatementType.camt054, isEbics30OrNewer(), getBank().getCountryCode());
	}

	public String getDefaultBkaFetchType() {
		return FetchParameterUtil.getDefaultFetchParameter(StatementType.pdfStatement, isEbics30OrNewer(), getBank().getCountryCode());
	}

	public String getDefaultBkiFetchType() {
		return FetchParameterUtil.getDefaultFetchParameter(StatementType.otherPdfDocument, isEbics30OrNewer(), getBank().getCountryCode());
	}

	public YYMMDD getLastStaFetchDate() {
		return getYYMMDDFromDate(data.getLastStaFetch());
	}

	public void setLastStaFetchDate(YYMMDD lastFetch) {
		data.setLastStaFetch(getDateFromYYMMDD(lastFetch));
	}

	public YYMMDD getLastVmkFetchDate() {
		return getYYMMDDFromDate(data.getLastVmkFetch());
	}

	public void setLastVmkFetchDate(YYMMDD lastFetch) {
		data.setLastVmkFetch(getDateFromYYMMDD(lastFetch));
	}

	public YYMMDD getLastCreditAdviceFetchDate() {
		return getYYMMDDFromDate(data.getLastCreditAdviceFetch());
	}

	public void setLastCreditAdviceFetchDate(YYMMDD lastFetch) {
		data.setLastCreditAdviceFetch(getDateFromYYMMDD(lastFetch));
	}

	public YYMMDD getLastC54FetchDate() {
		return getYYMMDDFromDate(data.getLastC54Fetch());
	}

	public void setLastC54FetchDate(YYMMDD lastFetch) {
		data.setLastC54Fetch(getDateFromYYMMDD(lastFetch));
	}

	public YYMMDD getLastBkaFetchDate() {
		return getYYMMDDFromDate(data.getLastBkaFetch());
	}

	public void setLastBkaFetchDate(YYMMDD lastFetch) {
		data.setLastBkaFetch(getDateFromYYMMDD(lastFetch));
	}

	public YYMMDD getLastBkiFetchDate() {
		return getYYMMDDFromDate(data.getLastBkiFetch());
	}

	public void setLastBkiFetchDate(YYMMDD lastFetch) {
		data.setLastBkiFetch(getDateFromYYMMDD(lastFetch));
	}

	/**
	 * Conversion goes through epoch milliseconds, and null maps to null in both directions, so an
	 * unset fetch date stays unset.
	 */
	private YYMMDD getYYMMDDFromDate(Date date) {
		return date != null ? new YYMMDD(date.getTime()) : null;
	}

	private Date getDateFromYYMMDD(YYMMDD yymmdd) {
		return yymmdd != null ? new Date(yymmdd.getTime()) : null;
	}

	public FetchMode getStaFetchMode() {
		return data.getStaFetchMode();
	}

	public void setStaFetchMode(FetchMode fetchMode) {
		data.setStaFetchMode(fetchMode);
	}

	public FetchMode getVmkFetchMode() {
		return data.getVmkFetchMode();
	}

	public void setVmkFetchMode(FetchMode fetchMode) {
		data.setVmkFetchMode(fetchMode);
	}

	public FetchMode getCreditAdviceFetchMode() {
		return data.getCreditAdviceFetchMode();
	}

	public void setCreditAdviceFetchMode(FetchMode fetchMode) {
		data.setCreditAdviceFetchMode(fetchMode);
	}

	public FetchMode getC54FetchMode() {
		return data.getC54FetchMode();
	}

	public void setC54FetchMode(FetchMode fetchMode) {
		data.setC54FetchMode(fetchMode);
	}

	public FetchMode getBkaFetchMode() {
		return data.getBkaFetchMode();
	}

	public void setBkaFetchMode(FetchMode fetchMode) {
		data.setBkaFetchMode(fetchMode);
	}

	public FetchMode getBkiFetchMode() {
		return data.getBkiFetchMode();
	}

	public void setBkiFetchMode(FetchMode fetchMode) {
		data.setBkiFetchMode(fetchMode);
	}

	/**
	 * Permission is checked against the effective fetch type, after normalisation or default
	 * fallback, not the raw stored value.
	 */
	public boolean hasStatementFetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getStatementFetchType());
	}

	public boolean hasAdviceFetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getAdviceFetchType());
	}

	public boolean hasCreditAdviceFetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getCreditAdviceFetchType());
	}

	public boolean hasBkaFetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getBkaFetchType());
	}

	public boolean hasBkiFetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getBkiFetchType());
	}

	public boolean hasC54FetchPermission(BankUser user) {
		return Util.hasFetchPermission(user, getC54FetchType());
	}

	public StatementFormat[] getSupportedStatementFormats() {
		return STATEMENT_FORMATS;
	}

	public AdviceFormat[] getSupportedAdviceFormats() {
		return ADVICE_FORMATS;
	}

	/**
	 * Liefert Standardformat für Kontoauszüge. Für französische Banken wird das französische Standardformat geliefert. Sonst werden
	 * Kontoauszüge in der Reihenfolge CAMT053, MT940, CFONB120 ausgewählt. Falls keine Berechtigung dafür besteht, wird das deutsche
	 * Standardformat ausgewählt.
	 */
	public StatementFormat getDefaultStatementFormat() {
		// French banks always get the French default without any permission lookup; other banks
		// take the first format in the order camt.053, MT940, CFONB120 for which a permission
		// exists.
		if (isFrenchBank) {
			return FRENCH_DEFAULT_STATEMENT_FORMAT;
		}

		if (permissionExists(StatementType.camt053Statement)) {
			return StatementFormat.CAMT053;
		}

		if (permissionExists(StatementType.mt940Statement)) {
			return StatementFormat.MT940;
		}

		if (permissionExists(StatementType.cfonb120Statement)) {
			return StatementFormat.CFONB120;
		}

		return GERMAN_DEFAULT_STATEMENT_FORMAT;
	}

	/**
	 * The default fetch type for the given statement type is looked up, then a FETCH permission is
	 * checked: for protocol H005 or newer under the BTD order type with the fetch type as the
	 * further parameter, otherwise with the fetch type itself as the order type.
	 */
	private boolean permissionExists(StatementType statementType) {
		String defaultFetchType = FetchParameterUtil.getDefaultFetchParameter(statementType, isEbics30OrNewer(), getBank().getCountryCode());

		if (isEbics30OrNewer()) {
			return UserPermission.hasUserPermission(getBank(), TransferType.FETCH, BTD, defaultFetchType);
		}

		return UserPermission.hasUserPermission(getBank(), TransferType.FETCH, defaultFetchType, null);
	}

	/**
	 * Pairs each statement format with its advice counterpart: MT940 gives MT942, CAMT053 gives
	 * CAMT052, and CFONB120 gives null.
	 */
	public AdviceFormat getDefaultAdviceFormat(StatementFormat statementFormat) {
		switch (statementFormat) {
		case MT940:
			return AdviceFormat.MT942;
		case CAMT053:
			return AdviceFormat.CAMT052;
		default:
			return null;
		}
	}

	/**
	 * A null stored format maps to CAMT053, as does any stored name other than MT940 or CFONB120
	 * that is still a valid constant.
	 */
	public CmStatement.Type getStatementType() {
		if (data.getStatementFormat() == null) {
			return CmStatement.Type.CAMT053;
		}

		switch (StatementFormat.valueOf(data.getStatementFormat())) {
		case MT940:
			return CmStatement.Type.MT940;
		case CFONB120:
			return CmStatement.Type.CFONB120;
		default:
			return CmStatement.Type.CAMT053;
		}
	}

	/**
	 * A null stored advice format yields CAMT052; any other stored value except CAMT052 yields
	 * MT942.
	 */
	public CmStatement.Type getAdviceType() {
		if (data.getAdviceFormat() == null) {
			return CmStatement.Type.CAMT052;
		}

		if (AdviceFormat.valueOf(data.getAdviceFormat()) == AdviceFormat.CAMT052) {
			return CmStatement.Type.CAMT052;
		}

		return CmStatement.Type.MT942;
	}

	/**
	 * Selects which advice types count in the VB calculation, excluding credit advices when the
	 * record's flag is off.
	 */
	public Set<CmStatement.Type> getAdviceTypesForVBCalculation() {
		return vbCalculationWithCreditAdvices() ?
				CmStatement.AdviceTypes :
				CmStatement.AdviceTypesWithoutCreditAdvices;
	}

	public String getDefaultFetchType(StatementFormat format) {
		return FetchParameterUtil.getDefaultFetchParameter(getStatementType(format), isEbics30OrNewer(), getBank().getCountryCode());
	}

	/**
	 * Returns null only through the default branch, which none of the current constants reaches.
	 */
	public static StatementType getStatementType(StatementFormat format) {
		switch (format) {
		case MT940:
			return StatementType.mt940Statement;
		case CFONB120:
			return StatementType.cfonb120Statement;
		case CAMT053:
			return StatementType.camt053Statement;
		default:
			return null;
		}
	}

	public String getDefaultFetchType(AdviceFormat format) {
		return FetchParameterUtil.getDefaultFetchParameter(getStatementType(format), isEbics30OrNewer(), getBank().getCountryCode());
	}

	public static StatementType getStatementType(AdviceFormat format) {
		switch (format) {
		case MT942:
			return StatementType.mt942Advice;
		case CAMT052:
			return StatementType.camt052Advice;
		default:
			return null;
		}
	}

	/**
	 * A record without an id is inserted, otherwise updated; get only caches wrappers whose record
	 * has an id.
	 */
	public void save() {
		if (data.getId() == null) {
			DB.save(data);
		} else {
			DB.update(data);
		}
	}

	/**
	 * <p>
	 * Versucht andere Parameter, wenn das Abholen der Umsatzdaten zu einem Fehler geführt hat.
	 * </p>
	 * 
	 * Vertauscht z.B. zwischen MT940 und camt.
	 * 
	 * @return true, wenn ein neuer Parameter probiert werden kann.
	 */
	public boolean tryNextStatementFetchParameters() {
		// Example for a French CFONB120 bank: if the effective fetch type is
		// camt.xxx.cfonb120.stm, the first call switches it to the .eur variant. The next call
		// moves to camt.053 with its default fetch type, a third call moves to MT940, and a fourth
		// returns false. A non-French bank on CFONB120 gets false at once.
		if (isFrenchBank && StatementFormat.CFONB120.equals(getStatementFormat())) {
			if (CAMT_XXX_CFONB120_STM.equals(getStatementFetchType())) {
				setStatementFetchType(CAMT_XXX_CFONB120_STM_EUR);
				return true;
			}
			setStatementFormat(StatementFormat.CAMT053);
			setStatementFetchType(FetchParameterUtil.getDefaultFetchParameter(StatementType.camt053Statement, isEbics30OrNewer(), getBank()
					.getCountryCode()));
			return true;
		}

		// The comparison uses the effective fetch type from getStatementFetchType, so what the
		// first branch matches is the normalised value, not the raw stored one.
		if (StatementFormat.CAMT053.equals(getStatementFormat())) {
			setStatementFormat(StatementFormat.MT940);
			setStatementFetchType(FetchParameterUtil.getDefaultFetchParameter(StatementType.mt940Statement, isEbics30OrNewer(), getBank()
					.getCountryCode()));
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * Versucht andere Parameter, wenn das Abholen der Avi-Daten zu einem Fehler geführt hat.
	 * </p>
	 * 
	 * Vertauscht z.B. zwischen MT942 und camt.
	 * 
	 * @return true, wenn ein neuer Parameter probiert werden kann.
	 */
	public boolean tryNextAdviceFetchParameters() {
		// Only a single fallback exists: camt.052 to MT942 with its default fetch type; once on
		// MT942, or with no advice format stored, the result is false.
		if (AdviceFormat.CAMT052.equals(getAdviceFormat())) {
			setAdviceFormat(AdviceFormat.MT942);
			setAdviceFetchType(FetchParameterUtil.getDefaultFetchParameter(StatementType.mt942Advice, isEbics30OrNewer(), getBank()
					.getCountryCode()));
			return true;
		}
		return false;
	}

	/**
	 * Decides between the EBICS 3.0 style and the older style of fetch parameters based on the
	 * bank's protocol version; every default and normalisation above depends on it.
	 */
	private boolean isEbics30OrNewer() {
		return BankUtils.isProtocolH005OrNewer(data.getBank().getProtocolVersion());
	}

	public BankSettings getBank() {
		return data.getBank();
	}
}
