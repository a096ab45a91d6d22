/*
 * Tests IbanUtil on known IBANs: mod 97 check digits are computed and verified, and German IBANs
 * are split into bank code and account number or grouped by four.
 */
package de.garvovio.iban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * ISO 13616 check digits (mod 97) and the German parts of an IBAN.
 */
class IbanUtilTest {

	@Test
	void checkDigits() {
		// The account 532013000 is padded to ten digits, 0532013000, behind the eight-digit bank
		// code.
		assertEquals("DE89370400440532013000", IbanUtil.calculateUncheckedGermanIban("532013000", "37040044"));
		// check digits below 10 keep their leading zero
		assertEquals("DE02120300000000202051", IbanUtil.calculateIban("DE", "120300000000202051"));
		assertEquals("GB29NWBK60161331926819", IbanUtil.calculateIban("GB", "NWBK60161331926819"));
		assertTrue(IbanUtil.checkIban("DE89 3704 0044 0532 0130 00"));
		assertFalse(IbanUtil.checkIban("DE89 3704 0044 0532 0130 00", false));
		// Check digits 98 instead of 89 fail the mod 97 test.
		assertFalse(IbanUtil.checkIban("DE98370400440532013000"));
		// right check digits, wrong length for Germany
		assertFalse(IbanUtil.checkIban(IbanUtil.calculateIban("DE", "3704004405320130001")));
		assertFalse(IbanUtil.checkIban(null));
	}

	@Test
	void germanParts() {
		assertEquals("37040044", IbanUtil.getBankCode("DE89370400440532013000"));
		// The account comes back without the padding zero.
		assertEquals("532013000", IbanUtil.getAccountNumber("DE89370400440532013000"));
		assertNull(IbanUtil.getAccountNumber("GB29NWBK60161331926819"));
		assertEquals("DE89 3704 0044 0532 0130 00", IbanUtil.formatIfIBAN("DE89370400440532013000"));
		// Input that is not an IBAN is returned unchanged.
		assertEquals("532013000", IbanUtil.formatIfIBAN("532013000"));
	}
}
