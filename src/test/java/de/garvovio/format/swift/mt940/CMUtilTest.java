/*
 * Exercises CMUtil's static lookups: main prints the mapping from text key appendix codes to SEPA
 * reasons, the describe methods join a code with a text from resource bundles, and the predicates
 * sort business transaction codes into groups.
 */
package de.garvovio.format.swift.mt940;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class CMUtilTest {

	@Test
	void mainPrintsAppendixToSepaReasonMap() {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// main writes to System.out, so its output goes into a buffer, and the old stream is
		// restored in finally even if main throws.
		System.setOut(new PrintStream(bout, true, StandardCharsets.UTF_8));
		try {
			CMUtil.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String out = bout.toString(StandardCharsets.UTF_8);
		// There must be exactly 49 mapped codes, one per line; passing the output as the message
		// shows it when the assertion fails.
		assertEquals(49, out.lines().count(), out);
		// every mapped SEPA code has a description
		assertTrue(out.lines().allMatch(l -> l.matches("(\\d{3}) \\1 - \\S.*")), out);
		assertTrue(out.contains("901 901 - Incorrect account number\n"), out);
		assertTrue(out.contains("912 912 - Refund request by end customer\n"), out);
		assertTrue(out.contains("011 011 - Direct debit return\n"), out);
	}

	@Test
	void descriptionsComeFromTheBundles() {
		Locale l = Locale.ROOT;
		// With Locale.ROOT the base bundle texts are used, and a known code comes back as "code -
		// text".
		assertEquals("166 - SEPA credit transfer credit", CMUtil.getGvcWithDescription("166", l));
		// A code without an entry comes back unchanged, without a dash, and null gives null
		// further below.
		assertEquals("999", CMUtil.getGvcWithDescription("999", l));
		assertEquals("TRF - Transfer", CMUtil.getBookingKeyWithDescription("TRF", l));
		assertEquals("906 - Insufficient funds", CMUtil.getTextKeyAppendixWithDescription("906", l));
		// no SEPA code is mapped to 931
		assertEquals("931", CMUtil.getTextKeyAppendixWithDescription("931", l));
		assertEquals("MD06 - Refund request by end customer", CMUtil.getRejectionWithDescription("MD06", l));
		assertEquals("XX99", CMUtil.getRejectionWithDescription("XX99", l));
		assertNull(CMUtil.getGvcWithDescription(null, l));
	}

	@Test
	void codeGroups() {
		assertTrue(CMUtil.isReversal("109"));
		assertFalse(CMUtil.isReversal("9"));
		assertTrue(CMUtil.isDirectDebit("105"));
		// The three-argument form counts 166 as a direct debit when the third argument is set, but
		// not when the second is blank and the third is null.
		assertTrue(CMUtil.isDirectDebit("166", null, "M-77"));
		assertFalse(CMUtil.isDirectDebit("166", " ", null));
		assertTrue(CMUtil.isCollectiveBooking("191"));
		// A leading zero is accepted, so "0166" counts like 166, while 158 is not in this group.
		assertTrue(CMUtil.isSinglePositiveCreditTransfer("0166"));
		assertFalse(CMUtil.isSinglePositiveCreditTransfer("158"));
		// The three non-null parts are joined with hyphens, and the two null arguments add
		// nothing.
		assertEquals("PMNT-RDDT-ESDD", CMUtil.getIsoBTC("PMNT", "RDDT", "ESDD", null, null));
	}
}
