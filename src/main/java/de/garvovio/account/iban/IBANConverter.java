/*
 * Resolves an IBAN rule code (four-digit rule plus two-digit version) to a converter subclass and
 * provides shared helpers that turn a German account number and bank code into an IBAN. The static
 * registry is filled once, and get falls back to lower versions and then to Converter0000_00.
 * BLZ_CACHE must be assigned before any bank-code lookup works. Without it, getWithBLZCache and
 * mod0000_00 return null. Subclasses implement convert, typically via mod0000_00, which checks the
 * account before building the IBAN.
 */
package de.garvovio.account.iban;

import de.garvovio.account.AccountCheckAlgorithm;
import de.garvovio.account.BankInfo;
import de.garvovio.account.Result;
import de.garvovio.iban.IbanUtil;

import java.util.HashMap;
import java.util.Set;

public abstract class IBANConverter {

	private static final String BASE_VERSION = "00";
	
	/**
	 * Keys are the six-character rule-plus-version codes, filled only by the static block below.
	 */
	private static HashMap<String, Class<? extends IBANConverter>> CONVERTER = new HashMap<String, Class<? extends IBANConverter>>();
	
	
	/**
	 * Shared by all converters. While null, bank lookups yield nothing and check algorithms cannot
	 * be found.
	 */
	public static SimpleCache BLZ_CACHE = null;

		

	/**
	 * Returns null when no cache is set or the bank code is unknown. Otherwise it returns the
	 * converter for that bank's rule.
	 */
	public static IBANConverter getWithBLZCache(String blz) {
		if (BLZ_CACHE == null) {
			return null;
		}
		BankInfo bankInfo = BLZ_CACHE.getBankInfo(blz);
		if (bankInfo == null) {
			return null;
		}
		return get(bankInfo.getIBANRule());
	}
	
	/**
	 * Exact matches win. Otherwise the version steps down, e.g. "002003" tries "002002", then
	 * "002001" and finds Converter0020_01. The loop stops at "00", so if rule plus "00" is
	 * unregistered the result is null. Codes shorter than six characters also give null.
	 */
	public static Class<? extends IBANConverter> getClass(String rule) {
		if (rule == null || rule.length() < 6) return null;
		Class<? extends IBANConverter> converter = CONVERTER.get(rule);
		if (converter != null) return converter;
		// Everything after the fourth character is the version, so longer codes keep extra
		// characters there.
		String version = rule.substring(4);
		rule = rule.substring(0,4);
		// fall back to the next lower registered version of the rule
		while (converter == null && !BASE_VERSION.equals(version)) { 
			version = getPreviousVersion(version);
			converter = CONVERTER.get(rule + version);
		}
		return converter;
	}
	
	/**
	 * A non-numeric version returns "00", which ends the lookup loop. Zero stays zero, and single
	 * digits are padded, e.g. 10 gives "09".
	 */
	private static String getPreviousVersion(String version) {
		int v = 0;
		try {
			v = Integer.parseInt(version);
		} catch (Exception e) {
			return BASE_VERSION;
		}
		if (v > 0) --v;
		if (v >= 10) return Integer.toString(v);
		return "0" + v;
	}

	/**
	 * An unresolvable rule yields the default Converter0000_00, while a registered class that
	 * cannot be instantiated reflectively yields null.
	 */
	public static IBANConverter get(String rule) {  
		Class<? extends IBANConverter> converter = getClass(rule);
		if (converter != null) {
			try {
				return converter.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			return null;
		}
		return new Converter0000_00();
	}
	
	/**
	 * Left null here; subclasses may set it to report how a conversion ended.
	 */
	protected Integer resultCode = null;

	public Integer getResultCode() {
		return resultCode;
	}
	
	static {
		CONVERTER.put("000000", Converter0000_00.class);
		CONVERTER.put("000100", Converter0001_00.class);
		CONVERTER.put("000200", Converter0002_00.class);
		CONVERTER.put("000300", Converter0003_00.class);
		CONVERTER.put("000400", Converter0004_00.class);
		CONVERTER.put("000500", Converter0005_00.class);
		CONVERTER.put("000600", Converter0006_00.class);
		CONVERTER.put("000700", Converter0007_00.class);
		CONVERTER.put("000800", Converter0008_00.class);
		CONVERTER.put("000900", Converter0009_00.class);
		CONVERTER.put("001000", Converter0010_00.class);
		CONVERTER.put("001100", Converter0011_00.class);
		CONVERTER.put("001200", Converter0012_00.class);
		CONVERTER.put("001300", Converter0013_00.class);
		CONVERTER.put("001400", Converter0014_00.class);
		CONVERTER.put("001500", Converter0015_00.class);
		CONVERTER.put("001600", Converter0016_00.class);
		CONVERTER.put("001700", Converter0017_00.class);
		CONVERTER.put("001800", Converter0018_00.class);
		CONVERTER.put("001900", Converter0019_00.class);
		CONVERTER.put("002000", Converter0020_00.class);
		CONVERTER.put("002001", Converter0020_01.class);
		CONVERTER.put("002100", Converter0021_00.class);
		CONVERTER.put("002200", Converter0022_00.class);
		CONVERTER.put("002300", Converter0023_00.class);
		CONVERTER.put("002400", Converter0024_00.class);
		CONVERTER.put("002500", Converter0025_00.class);
		CONVERTER.put("002600", Converter0026_00.class);
		CONVERTER.put("002700", Converter0027_00.class);
		CONVERTER.put("002800", Converter0028_00.class);
		CONVERTER.put("002900", Converter0029_00.class);
		CONVERTER.put("003000", Converter0030_00.class);
		CONVERTER.put("003100", Converter0031_00.class);
		CONVERTER.put("003200", Converter0032_00.class);
		CONVERTER.put("003300", Converter0033_00.class);
		CONVERTER.put("003400", Converter0034_00.class);
		CONVERTER.put("003500", Converter0035_00.class);
		CONVERTER.put("003600", Converter0036_00.class);
		CONVERTER.put("003700", Converter0037_00.class);
		CONVERTER.put("003800", Converter0038_00.class);
		CONVERTER.put("003900", Converter0039_00.class);
		CONVERTER.put("004000", Converter0040_00.class);
		CONVERTER.put("004100", Converter0041_00.class);
		CONVERTER.put("004200", Converter0042_00.class);
		CONVERTER.put("004300", Converter0043_00.class);
		CONVERTER.put("004400", Converter0044_00.class);
		CONVERTER.put("004500", Converter0045_00.class);
		CONVERTER.put("004600", Converter0046_00.class);
		CONVERTER.put("004700", Converter0047_00.class);
		CONVERTER.put("004800", Converter0048_00.class);
		CONVERTER.put("004900", Converter0049_00.class);
		CONVERTER.put("004901", Converter0049_01.class);
		CONVERTER.put("005000", Converter0050_00.class);
		CONVERTER.put("005100", Converter0051_00.class);
		CONVERTER.put("005200", Converter0052_00.class);
		CONVERTER.put("005300", Converter0053_00.class);
		CONVERTER.put("005400", Converter0054_00.class);
		CONVERTER.put("005500", Converter0055_00.class);
		CONVERTER.put("005600", Converter0056_00.class);
		CONVERTER.put("005700", Converter0057_00.class);
	}
	
	/**
	 * Implementations return null for an unknown bank code, which every caller here checks for.
	 */
	public static interface SimpleCache {
		BankInfo getBankInfo(String blz);
	}	
	
	/**
	 * Note the argument order: account first, bank code second, the reverse of the helpers below.
	 */
	public abstract String convert(String kto, String blz); 
	
	/**
	 * The bank code is first swapped for its successor, and that code picks the check algorithm
	 * and goes into the IBAN. Returns null when there is no algorithm or the result is neither
	 * VALID nor UNKNOWN.
	 */
	protected String mod0000_00(String blz, String kto) {
		blz = updateBLZ(blz);
		AccountCheckAlgorithm checkAlgorithm = getCheckAlgorithm(blz);
		if (checkAlgorithm != null) {
			Result res = checkAlgorithm.check(kto, blz);
			if (!(res.equals(Result.VALID) || res.equals(Result.UNKNOWN))) {
				return null;
			}
			return calculateGermanIban(kto, blz);
		}
		return null;
	}
	
	/**
	 * Leading zeros are stripped before the lookup, so set entries must be unpadded. Listed
	 * accounts skip checking and use the bank code without the successor swap.
	 */
	protected String mod0000_00(String blz, String kto, Set<String> uncheckedAccountNumbers) {
		kto = trimAccount(kto);
		if (uncheckedAccountNumbers != null && uncheckedAccountNumbers.contains(kto)) {
			return calculateGermanIban(kto, blz);
		}
		return mod0000_00(blz, kto);
		
	}
	
	/**
	 * Prefers the successor bank code. An unknown code is returned unchanged.
	 */
	private String updateBLZ(String blz) {
		if (BLZ_CACHE != null) {
			BankInfo bankInfo = BLZ_CACHE.getBankInfo(blz);
			if (bankInfo == null) {
				return blz;
			}
			if (bankInfo.hasNextBankCode() ) {
				return bankInfo.getNextBankCode();
			}
			return bankInfo.getBankCode();
		}
		return blz;
	}

	protected AccountCheckAlgorithm getCheckAlgorithm(String blz) {
		if (BLZ_CACHE != null) {
			BankInfo bankInfo = BLZ_CACHE.getBankInfo(blz);
			if (bankInfo != null) {
				return AccountCheckAlgorithm.get(bankInfo.getCheckDigit());
			}
		}
		return null;
	}
	
	/**
	 * Only VALID counts here; UNKNOWN is treated as invalid, unlike the next method.
	 */
	protected boolean isBankConnectionValid(String blz, String kto) {
		AccountCheckAlgorithm checkAlgorithm = getCheckAlgorithm(blz);
		if (checkAlgorithm != null) {
			Result res = checkAlgorithm.check(kto, blz);
			return res.equals(Result.VALID); 
		}
		return false;
	}
	protected boolean isBankConnectionValidOrUnknown(String blz, String kto) {
		AccountCheckAlgorithm checkAlgorithm = getCheckAlgorithm(blz);
		if (checkAlgorithm != null) {
			Result res = checkAlgorithm.check(kto, blz);
			if (res.equals(Result.VALID) || res.equals(Result.UNKNOWN) ) {
				return true;
			}
		}
		return false;
	}
	
	protected String calculateGermanIban(String kto, String blz) {
		return IbanUtil.calculateUncheckedGermanIban(kto, blz);
	}
	
	/**
	 * Always returns null.
	 */
	protected static String mod0001_00() {
		return null;
	}
	
	
	private static String ZERO_FILLER = "0000000000";
		
	/**
	 * Pads to ten digits, e.g. "1234" becomes "0000001234". Longer input is accepted only if the
	 * excess leading characters are zeros: "0000000123400" becomes "0000123400".
	 */
	public static String normalizeAccount(String kto) {
		if (kto == null) {
			throw new NullPointerException("null not allowed as account number");
		}
		if (kto.length() == 10) return kto;
		if (kto.length() < 10) {
			return ZERO_FILLER.substring(kto.length()) + kto;
		}
		for (int i = 0; i < kto.length() - 10; i++) {
			if (kto.charAt(i) != '0') {
				throw new IllegalArgumentException("non leading zeros in account number '" + kto + "'");
			}
		}
		return kto.substring(kto.length() - 10);
	}
	
	/**
	 * Strips all leading zeros, e.g. "0000000123400" becomes "123400". An all-zero string becomes
	 * empty.
	 */
	public static String trimAccount(String kto) {
		int skip = 0;
		for (int i = 0; i < kto.length(); i++) {
			if (kto.charAt(i) == '0') {
				skip++;
			} else {
				break;
			}
		}
		if (skip != 0) {
			return kto.substring(skip);
		}
		return kto;
	}
	
	/**
	 * Prints normalizeAccount and trimAccount results for three sample inputs.
	 */
	public static void main(String[] args) {
		System.out.println("normalized: " +normalizeAccount("1234"));
		System.out.println("normalized: " +normalizeAccount("123400"));
		System.out.println("normalized: " +normalizeAccount("0000000123400"));
		System.out.println("trim: " +trimAccount("1234"));
		System.out.println("trim: " +trimAccount("123400"));
		System.out.println("trim: " +trimAccount("0000000123400"));
	}
	
}
