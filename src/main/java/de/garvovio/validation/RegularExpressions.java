/*
 * Holds a fixed set of named regular expressions for validating payment, banking, scheduling,
 * file-name and identifier input. Each constant stores only its expression string and compiles it
 * into a Pattern on the first call to getPattern(). matches() and getPattern() both go through
 * that cached Pattern. A few strings are built while the enum initializes: GERMAN_BANK_CODE can be
 * replaced through a system property of the same qualified name, IBAN_OR_EXPERIMENTAL_IBAN joins
 * two constants declared before it, and the date and time fields call getRegExp(int, int).
 */
package de.garvovio.validation;

import java.util.regex.Pattern;

/**
 * General assortment of finance related regular expressions.
 */
public enum RegularExpressions {

	/**
	 * matches() tests the whole input, so an expression ending in "*" also accepts the empty
	 * string. IBAN_OR_EXPERIMENTAL_IBAN reads IBAN.regexp and EXPERIMENTAL_IBAN.regexp, which are
	 * set only because those two constants come earlier in the list; moving it above them would
	 * break class initialization.
	 */
	UPPER_CASE_CHARACHTERS_AND_DIGITS("[A-Z0-9]*"), ALPHANUMERIC("[A-Za-z0-9]*"), JAVA_PACKAGE(
			"[[A-Za-z]{1}[.^;]*\\.]*[A-Za-z]{1}[.^;]*"), CFONB_FILE("[A-Z0-9\\]\\[ \\.\\-/\\*()]*"), CFONB_GUI(
			"[A-Za-z0-9ÁáÀàÂâÄäÆæÇçÉéÈèÊêËëÍíÌìÎîÏïÓóÒòÔôÖöŒœÚúÙùÛûÜüŸÿ\\]\\[ \\.\\-/\\*()]*"), CFONB_GUI_WITH_PLACEHOLDER(
			"[A-Za-z0-9ÁáÀàÂâÄäÆæÇçÉéÈèÊêËëÍíÌìÎîÏïÓóÒòÔôÖöŒœÚúÙùÛûÜüŸÿ\\]\\[ \\.\\-/\\*()$+]*"), DTAUS(
			"[A-Z0-9ÄÖÜüß \\.,&\\-/\\+\\*$%]*"), DTAUS_GUI("[A-Za-z0-9ÄäÖöÜüß \\.,&\\-/\\+\\*$%]*"), DTAUS_GUI_WITH_PLACEHOLDER(
			"[A-Za-z0-9ÄäÖöÜüß \\.,&\\-/\\+\\*$%)(]*"), DTAZV_GUI(
			"[A-Za-z0-9ÄäÖöÜüß \\.,&\\-/\\+\\*$%]*"), SEPA("[A-Za-z0-9 \\.,\\-/\\+)(?:']*"), SEPA_GUI(
			"[A-Za-z0-9ßÁáÀàÂâÄäÆæÇçÉéÈèÊêËëÍíÌìÎîÏïÓóÒòÔôÖöŒœÚúÙùÛûÜüŸÿøæØå_ \\.,\\-/\\+)(?&*$%:']*"), SEPA_FOREIGN_GUI(
			"[A-Za-z0-9ßÁáÀàÂâÄäÆæÇçÉéÈèÊêËëÍíÌìÎîÏïÓóÒòÔôÖöŒœÚúÙùÛûÜüŸÿøæØå_ \\.,\\-/\\+)(?&:'<>@]*"), SEPA_FOREIGN_GUI_WITH_PLACEHOLDER(
			"[A-Za-z0-9ßÁáÀàÂâÄäÆæÇçÉéÈèÊêËëÍíÌìÎîÏïÓóÒòÔôÖöŒœÚúÙùÛûÜüŸÿøæØå_ \\.,\\-/\\+)(?&:'<>@$]*"), SEPA_CREDITOR_ID(
			"DE\\d{2}[A-Za-z0-9]{3}0\\d{10}|AT\\d{2}[A-Za-z0-9]{3}0\\d{10}|CH\\d{2}[A-Za-z0-9]{3}\\d{11}|BE\\d{2}[A-Za-z0-9]{3}\\d{10}|BE\\d{2}[A-Za-z0-9]{3}\\d{3}D\\d{9}|(?!DE)(?!AT)(?!CH)(?!BE)([A-Z]{2})[0-9]{2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){4,31}"), SEPA_LEI(
			"[A-Z0-9]{18,18}[0-9]{2,2}"), SEPA_RESTRICTED_IDENTIFICATION_1(
			"([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}"), @Deprecated
	SEPA_RESTRICTED_IDENTIFICATION_2("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}"), SEPA_RESTRICTED_IDENTIFICATION_1_WITHOUT_SPACE(
			"([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,35}"), SWIFT(
			"[A-Za-z0-9 \\.,\\-/\\+)(?:']*"), DIGITS("[0-9]*"), NUMERIC("[0-9\\.,-]*"), POSITIVE_NUMERIC(
			"[0-9\\.,]*"), DATE("[0-9\\.,/]*"), EMAIL("[A-Za-z0-9._%+-]+@(?:[A-Za-z0-9-]+\\.)+[A-Za-z]+"), EUR(
			"EUR"), PHONE("^[0-9,+,(), ,#,'\\-',*,/,]{1,}(,[0-9,-, ,]+){0,}$"), ALPHA("([A-Za-z])*"), ALL(".*"), ALL_CR_LF(
			"(?s).*"), BIC("[A-Z]{6,6}[A-Z2-9][A-NP-Z0-9]([A-Z0-9]{3,3}){0,1}"), COUNTRY_CODE("[A-Z]{2,2}"), CREDITOR_REFERENCE_ISO11649(
			"RF\\d{2}\\p{Alnum}{0,21}"), GERMAN_BANK_CODE(System.getProperty("de.garvovio.validation.RegularExpressions.GERMAN_BANK_CODE",
					"[1-8]{1}[0-9]{7}")), FRENCH_BANK_CODE("[0-9]{5}"), IBAN(
			"AD\\d{2}\\d{4}\\d{4}\\p{Alnum}{12}|AE\\d{2}\\d{3}\\d{16}|AL\\d{2}\\d{8}\\p{Alnum}{16}|AT\\d{2}\\d{5}\\d{11}|AZ\\d{2}[A-Z]{4}\\p{Alnum}{20}|BA\\d{2}\\d{3}\\d{3}\\d{8}\\d{2}|BE\\d{2}\\d{3}\\d{7}\\d{2}|BG\\d{2}[A-Z]{4}\\d{4}\\d{2}\\p{Alnum}{8}|BH\\d{2}[A-Z]{4}\\p{Alnum}{14}|BI\\d{2}\\d{5}\\d{5}\\d{11}\\d{2}|BR\\d{2}\\d{8}\\d{5}\\d{10}[A-Z]{1}\\p{Alnum}{1}|BY\\d{2}\\p{Alnum}{4}\\d{4}\\p{Alnum}{16}|CH\\d{2}\\d{5}\\p{Alnum}{12}|CR\\d{2}\\d{4}\\d{14}|CY\\d{2}\\d{3}\\d{5}\\p{Alnum}{16}|CZ\\d{2}\\d{4}\\d{6}\\d{10}|DE\\d{2}\\d{8}\\d{10}|DJ\\d{2}\\d{5}\\d{5}\\d{11}\\d{2}|DK\\d{2}\\d{4}\\d{9}\\d{1}|DO\\d{2}\\p{Alnum}{4}\\d{20}|EE\\d{2}\\d{2}\\d{2}\\d{11}\\d{1}|EG\\d{2}\\d{4}\\d{4}\\d{17}|ES\\d{2}\\d{4}\\d{4}\\d{1}\\d{1}\\d{10}|FI\\d{2}\\d{3}\\d{11}|FK\\d{2}[A-Z]{2}\\d{12}|FO\\d{2}\\d{4}\\d{9}\\d{1}|FR\\d{2}\\d{5}\\d{5}\\p{Alnum}{11}\\d{2}|GB\\d{2}[A-Z]{4}\\d{6}\\d{8}|GE\\d{2}[A-Z]{2}\\d{16}|GI\\d{2}[A-Z]{4}\\p{Alnum}{15}|GL\\d{2}\\d{4}\\d{9}\\d{1}|GR\\d{2}\\d{3}\\d{4}\\p{Alnum}{16}|GT\\d{2}\\p{Alnum}{4}\\p{Alnum}{20}|HN\\d{2}[A-Z]{4}\\d{20}|HR\\d{2}\\d{7}\\d{10}|HU\\d{2}\\d{3}\\d{4}\\d{1}\\d{15}\\d{1}|IE\\d{2}[A-Z]{4}\\d{6}\\d{8}|IL\\d{2}\\d{3}\\d{3}\\d{13}|IQ\\d{2}[A-Z]{4}\\d{3}\\d{12}|IS\\d{2}\\d{4}\\d{2}\\d{6}\\d{10}|IT\\d{2}[A-Z]{1}\\d{5}\\d{5}\\p{Alnum}{12}|JO\\d{2}[A-Z]{4}\\d{4}\\p{Alnum}{18}|KW\\d{2}[A-Z]{4}\\p{Alnum}{22}|KZ\\d{2}\\d{3}\\p{Alnum}{13}|LB\\d{2}\\d{4}\\p{Alnum}{20}|LC\\d{2}[A-Z]{4}\\p{Alnum}{24}|LI\\d{2}\\d{5}\\p{Alnum}{12}|LT\\d{2}\\d{5}\\d{11}|LU\\d{2}\\d{3}\\p{Alnum}{13}|LV\\d{2}[A-Z]{4}\\p{Alnum}{13}|LY\\d{2}\\d{3}\\d{3}\\d{15}|MC\\d{2}\\d{5}\\d{5}\\p{Alnum}{11}\\d{2}|MD\\d{2}\\p{Alnum}{2}\\p{Alnum}{18}|ME\\d{2}\\d{3}\\d{13}\\d{2}|MK\\d{2}\\d{3}\\p{Alnum}{10}\\d{2}|MN\\d{2}\\d{4}\\d{12}|MR\\d{2}\\d{5}\\d{5}\\d{11}\\d{2}|MT\\d{2}[A-Z]{4}\\d{5}\\p{Alnum}{18}|MU\\d{2}[A-Z]{4}\\d{2}\\d{2}\\d{12}\\d{3}[A-Z]{3}|NI\\d{2}[A-Z]{4}\\d{20}|NL\\d{2}[A-Z]{4}\\d{10}|NO\\d{2}\\d{4}\\d{6}\\d{1}|OM\\d{2}\\d{3}\\p{Alnum}{16}|PK\\d{2}[A-Z]{4}\\p{Alnum}{16}|PL\\d{2}\\d{8}\\d{16}|PS\\d{2}[A-Z]{4}\\p{Alnum}{21}|PT\\d{2}\\d{4}\\d{4}\\d{11}\\d{2}|QA\\d{2}[A-Z]{4}\\p{Alnum}{21}|RO\\d{2}[A-Z]{4}\\p{Alnum}{16}|RS\\d{2}\\d{3}\\d{13}\\d{2}|RU\\d{2}\\d{9}\\d{5}\\p{Alnum}{15}|SA\\d{2}\\d{2}\\p{Alnum}{18}|SC\\d{2}[A-Z]{4}\\d{2}\\d{2}\\d{16}[A-Z]{3}|SD\\d{2}\\d{2}\\d{12}|SE\\d{2}\\d{3}\\d{16}\\d{1}|SI\\d{2}\\d{5}\\d{8}\\d{2}|SK\\d{2}\\d{4}\\d{6}\\d{10}|SM\\d{2}[A-Z]{1}\\d{5}\\d{5}\\p{Alnum}{12}|SO\\d{2}\\d{4}\\d{3}\\d{12}|ST\\d{2}\\d{4}\\d{4}\\d{11}\\d{2}|SV\\d{2}[A-Z]{4}\\d{20}|TL\\d{2}\\d{3}\\d{14}\\d{2}|TN\\d{2}\\d{2}\\d{3}\\d{13}\\d{2}|TR\\d{2}\\d{5}\\d{1}\\p{Alnum}{16}|UA\\d{2}\\d{6}\\p{Alnum}{19}|VA\\d{2}\\d{3}\\d{15}|VG\\d{2}[A-Z]{4}\\d{16}|XK\\d{2}\\d{4}\\d{10}\\d{2}|YE\\d{2}[A-Z]{4}\\d{4}\\p{Alnum}{18}"), EXPERIMENTAL_IBAN(
			"AO\\d{2}\\p{Alnum}{21}|BF\\d{2}\\p{Alnum}{2}\\d{3}\\d{19}|BJ\\d{2}\\p{Alnum}{24}|CF\\d{2}\\p{Alnum}{23}|CG\\d{2}\\p{Alnum}{23}|CI\\d{2}\\p{Alnum}{2}\\d{3}\\d{19}|CM\\d{2}\\d{10}\\d{13}|CV\\d{2}\\p{Alnum}{21}|DZ\\d{2}\\p{Alnum}{2}\\d{3}\\d{17}|GA\\d{2}\\p{Alnum}{23}|GQ\\d{2}\\p{Alnum}{23}|GW\\d{2}\\p{Alnum}{21}|IR\\d{2}\\p{Alnum}{22}|KM\\d{2}\\p{Alnum}{23}|MA\\d{2}\\p{Alnum}{24}|MG\\d{2}\\d{10}\\d{13}|ML\\d{2}\\p{Alnum}{24}|MZ\\d{2}\\p{Alnum}{21}|NE\\d{2}\\p{Alnum}{24}|SN\\d{2}\\p{Alnum}{2}\\d{3}\\d{19}|TD\\d{2}\\p{Alnum}{23}|TG\\d{2}\\p{Alnum}{24}"), IBAN_OR_EXPERIMENTAL_IBAN(
			IBAN.regexp + "|" + EXPERIMENTAL_IBAN.regexp), GERMAN_ACCOUNT_NUMBER("[0-9]{1,10}"), YEAR("(\\*)|"
			+ getRegExp(1970, 2099)), MONTH("(\\*)|" + getRegExp(1, 12)), HOUR("(\\*)|" + getRegExp(0, 23)), MINUTE(
			"(\\*)|" + getRegExp(0, 59)), DAY_OF_MONTH("(\\*)|(\\?)|" + getRegExp(1, 31)), HEX_CHAR("[A-F0-9]"), HEX_STRING(
			"[a-fA-F0-9]*"), HOST_ID("[A-Za-z0-9\\-]*"), UNCHECKED(""), EBICS_V24_PARTNER_ID(
			"[a-zA-Z0-9,=]{1,35}"), EBICS_V24_HOST_ID("\\S{1,35}"), EBICS_V24_USER_ID(
			"[a-zA-Z0-9,=]{1,35}"), SUBSITUTION_PATTERN("(?s)(((?!\\$\\().)|(\\$\\(((?!\\$\\().)*\\)))*"),
	/**
	 * ORDER_NUMBER needs an uppercase letter followed by three uppercase letters or digits, so
	 * "A1B2" matches and "1ABC" does not.
	 */
	ORDER_NUMBER("[A-Z][A-Z0-9]{3}"), ORDER_TYPE("[A-Z0-9]{3}"), FRENCH_FILE_TYPE("[a-z0-9]+(\\.[a-z0-9]+)*"),

	/**
	 * The Austrian bank code is exactly five digits, while the account number may have one to
	 * eleven digits.
	 */
	AUSTRIA_BANK_CODE("[0-9]{5}"), AUSTRIA_ACCOUNT_NUMBER("[0-9]{1,11}"),

	/**
	 * Allows one to thirty-five characters drawn from digits, slash, hyphen and space.
	 */
	AUSTRIA_TAX_NUMBER("([0-9]|[/|\\-| ]){1,35}"),

	CZ_BANK_CODE("[0-9]{4}"), CZ_ACCOUNT_NUMBER("[0-9]{1,16}"),

	SK_BANK_CODE("[0-9]{4}"), SK_ACCOUNT_NUMBER("[0-9]{1,16}"),

	/**
	 * The Hungarian and Polish bank codes accept a variable length of one to eight digits, unlike
	 * the fixed-length Czech, Slovak, Bosnian, Montenegrin and Serbian codes around them.
	 */
	HUNGARY_BANK_CODE("[0-9]{1,8}"), HUNGARY_ACCOUNT_NUMBER("[0-9]{1,16}"),

	BA_BANK_CODE("[0-9]{6}"), BA_ACCOUNT_NUMBER("[0-9]{1,10}"),

	ME_BANK_CODE("[0-9]{3}"), ME_ACCOUNT_NUMBER("[0-9]{1,15}"),

	RS_BANK_CODE("[0-9]{3}"), RS_ACCOUNT_NUMBER("[0-9]{1,15}"),

	PL_BANK_CODE("[0-9]{1,8}"), PL_ACCOUNT_NUMBER("[0-9]{1,16}"),

	/**
	 * Accepts either three digits alone, such as "123", or four uppercase letters or digits, a
	 * plus sign and three digits, such as "PMNT+201", followed by an optional tail.
	 */
	CAMT53_BKTXCD("([0-9]{3}|[A-Z0-9]{4}\\+[0-9]{3}[\\+.{0,10}[[\\+]{1}.{0,15}]{0,1}]{0,1})"),
	/**
	 * Accepts one to thirty-five letters or digits with no structure beyond that.
	 */
	ANY_BANK_CODE("[a-zA-Z0-9]{1,35}"),
	/**
	 * In the clearing-code constants that follow, a quantifier written as {n,n} means exactly n
	 * characters; here "{6,6}" accepts "123456" and rejects "12345".
	 */
	AUBSB_BANK_CODE("[0-9]{6,6}"),
	ATBLZ_BANK_CODE("[0-9]{5,5}"),
	CACPA_BANK_CODE("[0-9]{9,9}"),
	CHBCC_BANK_CODE("[0-9]{3,5}"),
	CHSIC_BANK_CODE("[0-9]{6,6}"),
	CNAPS_BANK_CODE("[0-9]{12,12}"),
	CNCIP_BANK_CODE("[a-zA-Z0-9]{11}"),
	ESNCC_BANK_CODE("[0-9]{8,9}"),
	GBDSC_BANK_CODE("[0-9]{6,6}"),
	GRBIC_BANK_CODE("[0-9]{7,7}"),
	HKNCC_BANK_CODE("[0-9]{3,3}"),
	IENCC_BANK_CODE("[0-9]{6,6}"),
	INFSC_BANK_CODE("[a-zA-Z0-9]{11,11}"),
	ITNCC_BANK_CODE("[0-9]{10,10}"),
	JPZGN_BANK_CODE("[0-9]{7,7}"),
	KRBOK_BANK_CODE("[0-9]{4,4}"),
	MZBMO_BANK_CODE("[a-zA-Z0-9]{1,15}"),
	NZNCC_BANK_CODE("[0-9]{6,6}"),
	NZRSA_BANK_CODE("[0-9A-Z]{8,15}"),
	PLKNR_BANK_CODE("[0-9]{8,8}"),
	PTNCC_BANK_CODE("[0-9]{8,8}"),
	RUCBC_BANK_CODE("[0-9]{9,9}"),
	SESBA_BANK_CODE("[0-9]{4,4}"),
	/**
	 * Accepts either three or four digits or exactly seven digits, so "12345" fails.
	 */
	SGIBG_BANK_CODE("[0-9]{3,4}|[0-9]{7,7}"),
	THCBC_BANK_CODE("[0-9]{3,3}"),
	TWNCC_BANK_CODE("[0-9]{7,7}"),
	USABA_BANK_CODE("[0-9]{9,9}"),
	USPID_BANK_CODE("[0-9]{4,4}"),
	ZANCC_BANK_CODE("[0-9]{6,6}"),

	/**
	 * The ESR number is "01" plus six digits (eight characters) or "03" plus seven digits (nine
	 * characters), as in "01123456" and "031234567".
	 */
	SWISS_REFERENCE_NUMBER("[0-9]{27}"), SWISS_ESR_NUMBER("01[0-9]{6}|03[0-9]{7}"), SWISS_POST_ACCOUNT_NUMBER(
			"[0-9]{9}"),

	/**
	 * The first digit must be from 1 to 9, so "09000" fails and "10000" matches.
	 */
	SWISS_IID("[1-9]{1}[0-9]{4}"),

	/**
	 * Flags values that start with a carriage return, a tab, "@", "+", "=" or "-". The "-" stands
	 * last in the class, so it is literal rather than a range.
	 */
	INJECTION_CSV("^[\r\t@+=-].*"),

	//includes 1,11 and -.1111 and .11, but not 11a or 11.11.11 etc.
	NUMBER_OR_DECIMALS("[+-]?([0-9]+[\\.,]?[0-9]*|\\.[0-9]+)"),

	//check for any invalid character in a file name
	INVALID_FILE_NAME_CHARS(".*[\\\\/:*?\"<>|].*"),

	//define invalid character list. as one regex character list [], because some character are treated as special characters /,\,*,[,]
	FORBIDDEN_FILE_NAME_CHARS("[\\\\/:*?\"<>|]"),

	/**
	 * The named groups let callers use getPattern().matcher(...).group(name) to read the parts.
	 * For "PSR:DE_pain.002:001:03_ZIP", serviceName is "PSR", scope is "DE", msgName is
	 * "pain.002", variant is "001", version is "03" and container is "ZIP".
	 */
	BTF_SERVICE_PATTERN(
			"(?<serviceName>\\p{Alnum}{3})(:(?<scope>\\p{Alnum}{2,3})?(:(?<option>\\p{Alnum}{3,10}))?)?_(?<msgName>[\\p{Alnum}.]{1,10})(:(?<variant>\\d{3})?(:(?<version>\\d{2})?(:(?<format>\\p{Alnum}{1,4}))?))?(_(?<container>\\p{Alpha}{3}))?"), CREDITOR_REFERENCE_AUSTRIA(
			"((([\\-A-Za-z0-9+?:().,' ]+/)+[\\-A-Za-z0-9+?:().,' ]+)|(( *[\\-A-Za-z0-9+?:().,'])+ *))"),;

	/**
	 * Holds the raw expression string. The deprecated getter returns it, getPattern() compiles it,
	 * and IBAN_OR_EXPERIMENTAL_IBAN reads it while the enum initializes.
	 */
	private final String regexp;

	/**
	 * Stays null until the first getPattern() call, so a malformed expression throws
	 * PatternSyntaxException on first use rather than when the class loads.
	 */
	private Pattern pattern;

	// builds alternatives for the inclusive range start..end, allowing comma separated lists and ranges
	private static String getRegExp(int start, int end) {
		// Collects every number from start to end as its own parenthesized alternative.
		StringBuilder sb = new StringBuilder();
		for (int i = start; i <= end; i++) {
			sb.append("(").append(i).append(")");
			// Adds the "|" only between entries, so no empty alternative appears. Numbers are not
			// zero-padded, so for MINUTE the input "5" matches and "05" does not.
			if (i < end) {
				sb.append("|");
			}
		}

		// For start 1 and end 3 this returns "((1)|(2)|(3))(((,)|(-))((1)|(2)|(3)))*". The first group
		// requires one listed number. After it, each repetition of the second group is a comma or
		// "-" followed by one listed number. So "1", "1-3" and "1,2" match, and "1,,3" does not.
		return "(" + sb + ")(((,)" + "|(-))(" + sb + "))*";
	}

	/**
	 * Only stores the string; compilation waits for getPattern().
	 */
	private RegularExpressions(String regexp) {
		this.regexp = regexp;
	}

	/**
	 * Returns the regular expression.
	 * 
	 * @return the regular expression.
	 * @deprecated Do not use it!
	 */
	@Deprecated
	public String getRegExp() {
		// Returns the string exactly as built, including any GERMAN_BANK_CODE override taken from
		// the system property.
		return this.regexp;
	}

	/**
	 * Returns true, if the pattern matches the complete provided input.
	 * 
	 * @param input
	 *            Input for validation; null is treated as empty.
	 * @return true, if there is a match.
	 */
	public boolean matches(final String input) {
		// Treating null as "" means DIGITS.matches(null) is true, while
		// EBICS_V24_PARTNER_ID.matches(null) is false because of its {1,35} bound. For UNCHECKED,
		// the empty expression matches only "" and null.
		return this.getPattern().matcher((input == null) ? "" : input).matches();
	}

	/**
	 * Returns the java pattern.
	 * 
	 * @return the java pattern.
	 */
	public Pattern getPattern() {
		// Compiles once per constant and keeps the result. Because each enum constant is a single
		// shared instance, every caller reuses the same Pattern.
		if (this.pattern == null) {
			this.pattern = Pattern.compile(this.regexp);
		}

		return this.pattern;
	}
}
