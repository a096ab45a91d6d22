/*
 * Pins the static SEPA helpers down with fixed examples. It checks how text is reduced to the
 * allowed character set per format version, and the earliest execution dates counted in business
 * days from today. It also checks creditor id and mandate reference validation, salary payment
 * detection and the service levels allowed in an international pain.001. The two private helpers
 * let the date tests count business days with the same DateUtils calendar the code under test
 * uses.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The SEPA rules the writers, converters and order checks rest on: character set, execution
 * dates, creditor id, mandate reference, salary payments and service levels.
 */
class SEPAUtilTest {

	@Test
	void characterSetDependsOnTheVersion() {
		// up to 2.5 umlauts are written out and & becomes +; from 2.7 on the DTAUS characters stay
		assertEquals("Mueller + Soehne, Koeln", SEPAUtil.getSEPAString("Müller & Söhne, Köln", 70, Version.V25));
		assertEquals("Müller & Söhne, Köln", SEPAUtil.getSEPAString("Müller & Söhne, Köln", 70, Version.V30));
		// accents lose their accent, other characters outside the set become blanks, the result is cut
		assertEquals("Cafe  Noel", SEPAUtil.getSEPAString("Café #Noël", 70, Version.V30));
		// "Straße 12" first becomes "Strasse 12" and is then cut to the maximum length of 7, which
		// gives "Strasse".
		assertEquals("Strasse", SEPAUtil.getSEPAString("Straße 12", 7, Version.V24));
		// Null text yields an empty string even when the version is null.
		assertEquals("", SEPAUtil.getSEPAString(null, 70, null));
	}

	@Test
	void creditTransferMayBeExecutedOnTheNextBusinessDay() {
		Date today = DateUtils.getCurrentDateWithoutTimeStamp();
		Date d = SEPAUtil.getEarliestExecutionDate(Version.V30, true, null, null, 5);
		assertTrue(isTargetDay(d));
		// The count is 0 if today is a business day and the date is today. If today is not a
		// business day, the next one counts 1 and the correction brings it back to 0. Either way
		// the date must be the first business day on or after today.
		assertEquals(0, countTargetDays(today, d) - (isTargetDay(today) ? 0 : 1));
	}

	@ParameterizedTest
	@CsvSource({ "V30, CORE, FRST, 1, 1", "V30, B2B, RCUR, 3, 3", "Iso00800108, CORE, OOFF, 0, 1", "V27, CORE, FRST, 1, 5",
			"V25, CORE, RCUR, 1, 2", "V24, B2B, FRST, 1, 1" })
	void directDebitNeedsLeadDays(Version version, String debitType, String seqType, int leadDays, int expectedDays) {
		Date today = DateUtils.getCurrentDateWithoutTimeStamp();
		Date d = SEPAUtil.getEarliestExecutionDate(version, false, debitType, seqType, leadDays);
		assertTrue(isTargetDay(d));
		assertEquals(expectedDays, countTargetDays(today, d));
	}

	@ParameterizedTest
	@CsvSource({ "DE98ZZZ09999999999, true", "AT61ZZZ01234567890, true", "FR72ZZZ123456, true", "de98ZZZ09999999999, false",
			"DE99ZZZ09999999999, false", "DE51ZZZ12345678901, false", "DE98ZZZ0999999999, false", "'', false" })
	void creditorIdChecksPatternAndCheckDigits(String creditorId, boolean valid) {
		// The invalid rows are a lower-case country code, changed check digits, one digit too few
		// and an empty id.
		assertEquals(valid, SEPAUtil.checkCreditorId(creditorId));
	}

	@Test
	void creditorIdNullIsInvalid() {
		assertFalse(SEPAUtil.checkCreditorId(null));
	}

	@ParameterizedTest
	@CsvSource({ "MANDAT-2024/01, true", "'A+?/-:().,''1', true", "MANDAT 1, false", "MANDAT_1, false", "'', false",
			"123456789012345678901234567890123456, false" })
	void mandateReference(String reference, boolean valid) {
		// Letters, digits and + ? / - : ( ) . , ' are accepted. A blank, an underscore, an empty
		// string and the 36-character value are rejected.
		assertEquals(valid, SEPAUtil.checkMandateReference(reference));
		// Null is rejected, and this is checked again in every row.
		assertFalse(SEPAUtil.checkMandateReference(null));
	}

	@Test
	void salaryPaymentsAndServiceLevels() {
		// Either of the two codes alone is enough. With SUPP the second code decides, so BONU
		// counts and GDDS does not.
		assertTrue(SEPAUtil.isSalaryPayment("SALA", null));
		assertTrue(SEPAUtil.isSalaryPayment(null, "PENS"));
		assertTrue(SEPAUtil.isSalaryPayment("SUPP", "BONU"));
		assertFalse(SEPAUtil.isSalaryPayment("SUPP", "GDDS"));
		assertFalse(SEPAUtil.isSalaryPayment(null, null));

		assertFalse(SEPAServiceLevel.isAllowedForInternationalPain001("SEPA"));
		assertTrue(SEPAServiceLevel.isAllowedForInternationalPain001("URGP"));
		// A missing service level is allowed, while the SEPA level and an unknown code are not.
		assertTrue(SEPAServiceLevel.isAllowedForInternationalPain001(null));
		assertFalse(SEPAServiceLevel.isAllowedForInternationalPain001("XXXX"));
	}

	private static boolean isTargetDay(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// getTargetDay gets a clone, so c keeps the date being tested even if getTargetDay moves
		// its argument. The day counts as a business day when the result is unchanged.
		return DateUtils.getTargetDay((Calendar) c.clone()).equals(c);
	}

	/** Business days after from up to and including to. */
	private static int countTargetDays(Date from, Date to) {
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		int n = 0;
		// Steps one day at a time and counts only business days. It returns 0 when to is not after
		// from.
		while (c.getTime().before(to)) {
			c.add(Calendar.DATE, 1);
			if (isTargetDay(c.getTime())) {
				n++;
			}
		}
		return n;
	}
}
