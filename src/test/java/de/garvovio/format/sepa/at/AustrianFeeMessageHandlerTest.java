/*
 * Checks parsing and writing of Austrian tax office purposes against the fee types shipped in
 * AustrianFeeTypes.txt. The purposes are built from a period, a signed amount in cents and a fee
 * type code. A provider built on a file that does not exist falls back to that shipped list, and
 * it is passed to the parsing methods. The tests cover the sample output of main, merging messages
 * that share a period, two-digit years, the period types each fee type allows and the allowed
 * amount ranges.
 */
package de.garvovio.format.sepa.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.sepa.at.AustrianFeeTypeProvider.DateType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Austrian tax office purposes ("period, signed cents, tax code") read with the fee types
 * shipped in AustrianFeeTypes.txt.
 */
class AustrianFeeMessageHandlerTest {

	/** A file that does not exist makes the provider read the shipped list. */
	private static AustrianFeeTypeProvider shipped() throws Exception {
		return new AustrianFeeTypeProvider(new File("no-such-dir", "AustrianFeeTypes.txt"));
	}

	@Test
	void mainPrintsTheSamplePurposes() throws Exception {
		// System.out is swapped for a buffer while main runs and restored in finally, so later
		// tests write to the real stream even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Auto-flush and UTF-8 make sure every line main prints is in the buffer and decodes
		// correctly.
		System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
		try {
			AustrianFeeMessageHandler.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String s = captured.toString(StandardCharsets.UTF_8);
		assertTrue(s.contains("Zeitraum: 08\nAbgabentyp: AZ - Anspruchszinsen\nBetrag: 1.00 EUR"), s);
		assertTrue(s.contains("Zeitraum: 1601/04\nAbgabentyp: U - Umsatzsteuervorauszahlung\nBetrag: 12.34 EUR"), s);
	}

	@Test
	void parsesPurposes() throws Exception {
		AustrianFeeTypeProvider provider = shipped();
		// A fee type is looked up by its code together with a period string.
		assertEquals("Körperschaftsteuervorauszahlung", provider.getFeeType("K", "2401/03").getDescription());

		// the same period twice is merged into one message; credits count negative
		List<AustrianFeeMessage> messages = AustrianFeeMessageHandler.getFeeMessagesAsList("2403+150000U2403-2500L2404+700DB", provider);
		assertEquals(2, messages.size());
		assertEquals(0, new BigDecimal("1482.00").compareTo(AustrianFeeMessageHandler.getAmountSum(messages)));
		// Writing the merged messages back puts the shared period once in front of both amounts
		// and codes.
		assertEquals("2403+150000U-2500L2404+700DB", AustrianFeeMessageHandler.getPurpose(List.of(
				messages.stream().filter(m -> m.getDateInfo().equals("2403")).findFirst().get(),
				messages.stream().filter(m -> m.getDateInfo().equals("2404")).findFirst().get())));

		// An amount with a leading zero does not match the pattern.
		assertFalse(AustrianFeeMessageHandler.isValidPattern("2403+0150000U"));
		assertFalse(AustrianFeeMessageHandler.isValidPattern("Miete Maerz"));
		// Text that is not a fee purpose yields null rather than an empty result.
		assertNull(AustrianFeeMessageHandler.getFeeMessages("Miete Maerz", provider));
	}

	@Test
	void periodOfAYearBefore2010ParsesAgain() throws Exception {
		// A March 2008 period comes out with a two-digit year as "0803", and the check below shows
		// that it can be parsed again.
		String period = AustrianFeeMessageHandler.FeeMessageDate.getDateInfo(DateType.MONTH, 2008, "03", "", "", null);
		assertEquals("0803", period);
		assertEquals(1, AustrianFeeMessageHandler.getFeeMessagesAsList(period + "+150000U", shipped()).size());
	}

	@Test
	void periodsAndAmountsAllowedPerType() throws Exception {
		AustrianFeeTypeProvider provider = shipped();
		AustrianFeeType vat = provider.getFeeType("U", DateType.QUARTER);
		assertTrue(provider.isDateTypeAllowed(vat, provider.getDateType("2401/03")));
		assertTrue(provider.isDateTypeAllowed(vat, DateType.MONTH));
		assertFalse(provider.isDateTypeAllowed(vat, DateType.YEAR));
		// Both periods have the same form; the second part decides the type, as 05 gives INTERVAL
		// and 12 gives YEAR_01_12.
		assertEquals(DateType.INTERVAL, provider.getDateType("2402/05"));
		assertEquals(DateType.YEAR_01_12, provider.getDateType("2401/12"));
		assertTrue(provider.getHighPriorityFeeTypes(DateType.MONTH).contains(vat));

		// VAT may be a credit, an income tax prepayment must be positive
		assertTrue(AustrianFeeType.isValidAmount(vat, new BigDecimal("-10.00")));
		AustrianFeeType income = provider.getFeeType("E", DateType.YEAR);
		// For income tax prepayment both zero and an amount of one trillion are out of range.
		assertFalse(AustrianFeeType.isValidAmount(income, BigDecimal.ZERO));
		assertFalse(AustrianFeeType.isValidAmount(income, new BigDecimal("1000000000000.00")));
		// Amounts are written in cents with an explicit sign: 12.34 becomes "+1234".
		assertEquals("+1234", AustrianFeeMessageHandler.getAmountString(new BigDecimal("12.34")));
	}
}
