package de.garvovio.format;

import de.garvovio.validation.RegularExpressions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Enumeration of the clearing systems defined by ISO 20022.
 * 
 */
public enum ClearingSystem {

	/** Austria */
	ATBLZ(RegularExpressions.ATBLZ_BANK_CODE),
	/** Australia */
	AUBSB(RegularExpressions.AUBSB_BANK_CODE),
	/** Canada */
	CACPA(RegularExpressions.CACPA_BANK_CODE),
	/** Switzerland */
	CHBCC(RegularExpressions.CHBCC_BANK_CODE),
	/** Switzerland SIC */
	CHSIC(RegularExpressions.CHSIC_BANK_CODE),
	/** China */
	CNAPS(RegularExpressions.CNAPS_BANK_CODE),
	/** China CIPS */
	CNCIP(RegularExpressions.CNCIP_BANK_CODE),
	/** Germany */
	DEBLZ(RegularExpressions.GERMAN_BANK_CODE),
	/** Spain */
	ESNCC(RegularExpressions.ESNCC_BANK_CODE),
	/** United Kingdom */
	GBDSC(RegularExpressions.GBDSC_BANK_CODE),
	/** Greece */
	GRBIC(RegularExpressions.GRBIC_BANK_CODE),
	/** Hong Kong */
	HKNCC(RegularExpressions.HKNCC_BANK_CODE),
	/** Ireland */
	IENCC(RegularExpressions.IENCC_BANK_CODE),
	/** India */
	INFSC(RegularExpressions.INFSC_BANK_CODE),
	/** Italy */
	ITNCC(RegularExpressions.ITNCC_BANK_CODE),
	/** Japan */
	JPZGN(RegularExpressions.JPZGN_BANK_CODE),
	/** Korea, Republic Of */
	KRBOK(RegularExpressions.KRBOK_BANK_CODE),
	/** Mozambique */
	MZBMO(RegularExpressions.MZBMO_BANK_CODE),
	/** New Zealand */
	NZNCC(RegularExpressions.NZNCC_BANK_CODE),
	/** New Zealand RSA */
	NZRSA(RegularExpressions.NZRSA_BANK_CODE),
	/** Poland */
	PLKNR(RegularExpressions.PLKNR_BANK_CODE),
	/** Portugal */
	PTNCC(RegularExpressions.PTNCC_BANK_CODE),
	/** Russian Federation */
	RUCBC(RegularExpressions.RUCBC_BANK_CODE),
	/** Sweden */
	SESBA(RegularExpressions.SESBA_BANK_CODE),
	/** Singapore */
	SGIBG(RegularExpressions.SGIBG_BANK_CODE),
	/** Thailand */
	THCBC(RegularExpressions.THCBC_BANK_CODE),
	/** Taiwan */
	TWNCC(RegularExpressions.TWNCC_BANK_CODE),
	/** United States */
	USABA(RegularExpressions.USABA_BANK_CODE),
	/** United States */
	USPID(RegularExpressions.USPID_BANK_CODE),
	/** South Africa */
	ZANCC(RegularExpressions.ZANCC_BANK_CODE),
	/**
	 * Constants from here on carry no pattern, so getRegularExpression() returns null for them.
	 */
	AD(null),
	AE(null),
	AF(null),
	AI(null),
	AL(null),
	AM(null),
	AO(null),
	AR(null),
	AS(null),
	AW(null),
	AZ(null),
	BA(null),
	BD(null),
	BG(null),
	BH(null),
	BI(null),
	BL(null),
	BM(null),
	BN(null),
	BO(null),
	BRISP(null),
	BS(null),
	BT(null),
	BW(null),
	BY(null),
	BZ(null),
	CD(null),
	CL(null),
	CO(null),
	CR(null),
	CV(null),
	CW(null),
	CY(null),
	CZ(null),
	DO(null),
	DZ(null),
	EC(null),
	EE(null),
	EGNCC(null),
	GE(null),
	GH(null),
	GN(null),
	GT(null),
	GY(null),
	HN(null),
	HR(null),
	HT(null),
	HU(null),
	ID(null),
	IL(null),
	IQ(null),
	IS(null),
	JM(null),
	JO(null),
	KE(null),
	KG(null),
	KH(null),
	KM(null),
	KW(null),
	KZ(null),
	LB(null),
	LK(null),
	LR(null),
	LS(null),
	LT(null),
	LV(null),
	LY(null),
	MA(null),
	MD(null),
	ME(null),
	MG(null),
	MK(null),
	MN(null),
	MO(null),
	MR(null),
	MT(null),
	MU(null),
	MW(null),
	MX(null),
	MY(null),
	NACSC(null),
	NG(null),
	NI(null),
	NP(null),
	OM(null),
	PA(null),
	PE(null),
	PG(null),
	PH(null),
	PK(null),
	PS(null),
	PY(null),
	QA(null),
	RO(null),
	RS(null),
	RW(null),
	SA(null),
	SC(null),
	SD(null),
	SI(null),
	SK(null),
	SL(null),
	ST(null),
	SV(null),
	SZ(null),
	TJ(null),
	TL(null),
	TM(null),
	TN(null),
	TR(null),
	TT(null),
	TZ(null),
	UA(null),
	UG(null),
	UY(null),
	UZ(null),
	VA(null),
	VE(null),
	VN(null),
	XK(null),
	ZM(null),
	ZWTSS(null);
	
	/** 
	 * The maximum length of a clearing code is the same for all types. 
	 */
	public static final int MAX_LENGTH_CLEARING_CODE = 15;

	/**
	 * Cached per language only, so every country variant of a language shares the bundle loaded
	 * first for it.
	 */
	private static final Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

	private final RegularExpressions regularExpression;

	/**
	 * A null pattern means any pattern of any type may be allowed.
	 */
	private ClearingSystem(RegularExpressions regularExpression) {
		this.regularExpression = regularExpression;
	}

	/**
	 * The pattern for clearing codes is different for some of the types. 
	 * @return the regular expression pattern of this clearing code type. If 
	 * null, then all patterns of all types may be allowed.
	 */
	public RegularExpressions getRegularExpression() {
		return regularExpression;
	}
	
	/**
	 * Gets the description of the clearing system according to the default locale.
	 * @return display text
	 */
	public String getDescription() {
		return getDescription(Locale.getDefault());
	}
	
	/**
	 * Gets the description of the clearing system according to the given locale.
	 * @param locale of the display text
	 * @return display text
	 */
	public String getDescription(Locale locale) {
		ResourceBundle bundle = bundles.get(locale.getLanguage());
		if (bundle == null) {
			bundle = ResourceBundle.getBundle("de.garvovio.format.ClearingSystem", locale);
			bundles.put(locale.getLanguage(), bundle);
		}
		try {
			// The key is built from the constant name, so renaming a constant changes its resource
			// key.
			return bundle.getString("ClearingSystem." + this.name());
		} catch (MissingResourceException e) {
			// A missing translation shows up in the text as "!ClearingSystem.NAME!" instead of
			// throwing.
			return "!ClearingSystem." + this.name() + "!";
		}
	}
}
