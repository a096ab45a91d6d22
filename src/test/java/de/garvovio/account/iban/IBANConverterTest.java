package de.garvovio.account.iban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.garvovio.account.BankInfoCache;

/**
 * IBAN and BIC by the banks' IBAN rules.
 */
class IBANConverterTest {

	private static BankInfoCache cache;

	@BeforeAll
	static void load() throws Exception {
		cache = new BankInfoCache(IBANConverterTest.class.getResourceAsStream("/BLZ2_20260907.txt"));
		// The static cache is set here, before any conversion in this class.
		IBANConverter.BLZ_CACHE = cache;
	}

	@Test
	void ruleIsPickedByVersion() {
		assertEquals(Converter0020_01.class, IBANConverter.getClass("002003"));
		assertEquals(Converter0005_00.class, IBANConverter.getClass("000501"));
		// getClass gives null for a version it has no class for, while get falls back to
		// Converter0000_00.
		assertNull(IBANConverter.getClass("009900"));
		assertEquals(Converter0000_00.class, IBANConverter.get("009900").getClass());
	}

	@Test
	void commerzbankAppendsSubAccount() {
		// rule 0005: a 7-digit account valid with "00" appended is the account with sub-account 00
		SEPABankConnection c = cache.getSEPABankConnection("37040044", "5320130");
		assertEquals("DE89370400440532013000", c.getIban());
		assertEquals("COBADEFFXXX", c.getBic());
	}

	@Test
	void sparkasseKoelnBonnSpecialAccount() {
		// rule 0007 maps the donation account 111 to its real account
		assertEquals("DE15370501980000001115", cache.getIban("37050198", "111"));
		assertEquals("DE10370501980009290701", cache.getIban("37050198", "9290701"));
	}

	@Test
	void invalidAccountGivesNoIban() {
		assertNull(cache.getIban("37050198", "9290702"));
		assertNull(cache.getSEPABankConnection("37050198", "9290702"));
	}

	@Test
	void converter0029ShiftsDigits() {
		// rule 0029: fourth digit 0, so the first three digits move one place right (0539290858)
		assertEquals("DE20370501980539290858", new Converter0029_00().convert("37050198", "5390290858"));
		// Without rule 0029 the unshifted number does not convert, so the shift is what makes it
		// valid.
		assertNull(new Converter0000_00().convert("37050198", "5390290858"));
		// Run with no arguments; the test only needs it not to throw.
		Converter0029_00.main(new String[0]);
	}
}
