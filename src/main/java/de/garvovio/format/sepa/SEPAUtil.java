package de.garvovio.format.sepa;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.Date;

import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.DateUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

/**
 * Rules shared by the SEPA formats: the character set, execution dates, salary payments and the
 * checks of creditor identifiers and mandate references.
 */
public class SEPAUtil {

	private static final String[] SALARY_CODES = { "BONU", "PENS", "SALA" };

	/** Maximum length of a mandate reference (Max35Text). */
	private static final int MAX_LENGTH_MANDATE_REFERENCE = 35;

	private SEPAUtil() {
	}

	/**
	 * Reduces s to the characters the version allows and cuts it to maxLength. The SEPA base set is
	 * always kept; from version 2.7 on (and for a null version) the DTAUS characters (umlauts, ß, &amp;,
	 * *, $, %) are kept as well, else umlauts and ß are written out and &amp; becomes +. Accented
	 * letters lose their accent, every other character becomes a blank. Null gives "".
	 */
	public static String getSEPAString(String s, int maxLength, Version version) {
		if (s == null) {
			return "";
		}
		boolean dtaus = GeneralSEPAWriter.allowDTAUSChars(version);
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			String ch = String.valueOf(c);
			// Each character is tested alone as a one-character string, so these patterns decide
			// per character, not per word.
			if (RegularExpressions.SEPA.matches(ch) || (dtaus && RegularExpressions.DTAUS_GUI.matches(ch))) {
				sb.append(c);
				continue;
			}
			// Reached only for characters that were not kept above.
			switch (c) {
			case 'ä': sb.append("ae"); break;
			case 'ö': sb.append("oe"); break;
			case 'ü': sb.append("ue"); break;
			case 'Ä': sb.append("Ae"); break;
			case 'Ö': sb.append("Oe"); break;
			case 'Ü': sb.append("Ue"); break;
			case 'ß': sb.append("ss"); break;
			case '&': sb.append('+'); break;
			default:
				// NFD splits 'é' into 'e' and a combining accent, which \p{M} removes, giving "e".
				// A character that leaves no single SEPA base character becomes a blank.
				String base = Normalizer.normalize(ch, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
				sb.append(base.length() == 1 && RegularExpressions.SEPA.matches(base) ? base : " ");
			}
		}
		// The cut comes after replacement because "ä" to "ae" lengthens the text. Without DTAUS
		// characters, "Müller" cut to 6 becomes "Muelle".
		return StringUtils.shorten(sb.toString(), maxLength);
	}

	/**
	 * The earliest execution (credit transfer) or collection (direct debit) date from today on, a
	 * TARGET2 business day. A credit transfer may be executed today. A direct debit needs leadDays
	 * business days (at least one); before version 3.0 a first or one-off CORE debit needs five and
	 * a recurrent CORE debit two.
	 */
	public static Date getEarliestExecutionDate(Version version, boolean isCredit, String debitType, String seqType, int leadDays) {
		Calendar cal = Calendar.getInstance();
		// Counting starts from today's date with no time part, so the result carries no time of
		// day either.
		cal.setTime(DateUtils.getCurrentDateWithoutTimeStamp());
		if (isCredit) {
			return DateUtils.getTargetDay(cal).getTime();
		}
		// A lead of zero or less still needs one business day.
		int days = Math.max(leadDays, 1);
		if (!GeneralSEPAWriter.isVersion30orNewer(version) && GeneralSEPAWriter.DebitType.CORE.name().equals(debitType)) {
			boolean first = "FRST".equals(seqType) || "OOFF".equals(seqType);
			// A larger leadDays is kept. For example, before 3.0 a CORE FRST debit with leadDays 2
			// needs max(2, 5) = 5 business days, and RCUR with leadDays 1 needs 2.
			days = Math.max(days, first ? 5 : 2);
		}
		// The return value is ignored, so the days are counted on cal itself.
		for (int i = 0; i < days; i++) {
			DateUtils.getNextWorkingDay(cal);
		}
		return cal.getTime();
	}

	/**
	 * True when the category purpose or the purpose code is one of BONU, PENS, SALA; either may be
	 * null.
	 */
	public static boolean isSalaryPayment(String category, String purpose) {
		return StringUtils.isContainedInArray(category, SALARY_CODES) || StringUtils.isContainedInArray(purpose, SALARY_CODES);
	}

	/**
	 * Checks a creditor identifier: the pattern of its country, then the check digits (ISO 7064 mod
	 * 97-10 over the national identifier, the country code and "00"; the creditor business code in
	 * positions 5 to 7 does not count). Null is invalid.
	 */
	public static boolean checkCreditorId(String creditorId) {
		// The length test guards substring(7) and substring(0, 4) below, so a matching id shorter
		// than 8 is still rejected.
		if (creditorId == null || !RegularExpressions.SEPA_CREDITOR_ID.matches(creditorId) || creditorId.length() < 8) {
			return false;
		}
		// Upper-casing first lets a lower-case id such as "de..." pass like "DE...".
		String id = creditorId.toUpperCase();
		// special characters of the national identifier do not count
		String nationalId = id.substring(7).replaceAll("[^A-Z0-9]", "");
		// Only the first four characters are compared: the country code and the check digits
		// recomputed from country and national id.
		return IbanUtil.calculateIban(id.substring(0, 2), nationalId).startsWith(id.substring(0, 4));
	}

	/**
	 * A mandate reference has 1 to 35 characters of A-Z a-z 0-9 + ? / - : ( ) . , ' and no blank.
	 */
	public static boolean checkMandateReference(String mandateReference) {
		return mandateReference != null && mandateReference.length() <= MAX_LENGTH_MANDATE_REFERENCE
				&& RegularExpressions.SEPA_RESTRICTED_IDENTIFICATION_1_WITHOUT_SPACE.matches(mandateReference);
	}
}
