/*
 * Loads the bank-code list once into a shared BankInfoCache for the direct check, IBAN and
 * reverse-IBAN calls. The command line is driven through main, with System.out swapped for a
 * buffer so its printed lines can be compared exactly. The single-method tests build their own
 * Check_ objects and need no cache.
 */
package de.garvovio.account;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The BankInfoCache command line on the shipped bank-code list, and the
 * check methods it rests on with the Bundesbank's test numbers.
 */
class BankInfoCacheTest {

	/**
	 * Relative path handed to the command line, while load reads the classpath resource of the
	 * same name.
	 */
	private static final String BLZ_FILE = "src/main/resources/BLZ2_20260907.txt";

	private static BankInfoCache cache;

	@BeforeAll
	static void load() throws Exception {
		// The leading slash makes the name absolute on the classpath rather than relative to this
		// package.
		cache = new BankInfoCache(BankInfoCacheTest.class.getResourceAsStream("/BLZ2_20260907.txt"));
	}

	/**
	 * Captures what main prints by pointing System.out at an autoflushing UTF-8 stream over a
	 * buffer. The finally block restores the real stream even if main throws, so later tests and
	 * JUnit output reach the console again.
	 */
	private static String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bout, true, StandardCharsets.UTF_8));
		try {
			BankInfoCache.main(args);
		} finally {
			System.setOut(old);
		}
		// Decoded with the charset it was written in, so the umlaut in "Köln" compares intact.
		return bout.toString(StandardCharsets.UTF_8);
	}

	@Test
	void checkCommand() {
		// The two numbers differ only in their last digit, so one VALID and one INVALID shows the
		// check digit itself is tested and not just the format.
		assertEquals("Checking test account 9290701 37050198: VALID\n", run("-check", BLZ_FILE, "9290701", "37050198"));
		assertEquals("Checking test account 9290702 37050198: INVALID\n", run("-check", BLZ_FILE, "9290702", "37050198"));
	}

	@Test
	void findCommands() {
		String byCode = run("-findBankCode", BLZ_FILE, "37040044");
		// Each printed entry is one line, so two lines means two entries for this bank code.
		assertEquals(2, byCode.lines().count());
		assertTrue(byCode.contains("City: Köln") && byCode.contains("City: Bergisch Gladbach"));
		String byAlgorithm = run("-findAlgorithm", BLZ_FILE, "52");
		assertEquals(1, byAlgorithm.lines().count());
		assertTrue(byAlgorithm.startsWith("BankCode: 13051172"));
	}

	@Test
	void convertCommand() {
		assertEquals("IBAN: DE10370501980009290701\nBIC : COLSDE33XXX\n", run("-convert", BLZ_FILE, "9290701", "37050198"));
	}

	/** Test numbers of the Bundesbank's descriptions of the methods, and one changed digit. */
	@Test
	void checkMethods() {
		// 00
		for (String acc : new String[] { "9290701", "539290858", "1501824", "1501832" })
			assertEquals(Result.VALID, cache.checkAccount(acc, "37050198"), acc);
		// 1501832 with its last digit changed from 2 to 3 must fail.
		assertEquals(Result.INVALID, cache.checkAccount("1501833", "37050198"));
		// 52: the old ESER number is built from the bank code
		assertEquals(Result.VALID, cache.checkAccount("43001500", "13051172"));
		assertEquals(Result.VALID, cache.checkAccount("48726458", "13051172"));
		assertEquals(Result.INVALID, cache.checkAccount("43001501", "13051172"));
		// 63: check digit in place 8, sub-account 9-10 not counted
		assertEquals(Result.VALID, cache.checkAccount("123456600", "10070000"));
		assertEquals(Result.INVALID, cache.checkAccount("123456700", "10070000"));
		// 06: remainder 1 gives check digit 0
		assertEquals(Result.VALID, cache.checkAccount("94012341", "87654321"));
		assertEquals(Result.VALID, cache.checkAccount("5073321010", "87654321"));
		assertEquals(Result.INVALID, cache.checkAccount("94012342", "87654321"));
		// 13
		assertEquals(Result.VALID, cache.checkAccount("532013000", "37040044"));
		assertEquals(Result.INVALID, cache.checkAccount("532013100", "37040044"));
		assertEquals(Result.VALID, new Check_21().check("50223939"));
	}

	/** 46: remainder 0 needs check digit 0, as remainder 1 does. */
	@Test
	void method46RemainderZero() {
		assertEquals(Result.VALID, new Check_46().check("0837810001"));
	}

	/** 50: a seven-digit number that fails is checked again as sub-account 000 (1234560000). */
	@Test
	void method50RetriesWithSubAccount() {
		assertEquals(Result.VALID, new Check_50().check("1234560"));
	}

	/** 59: only numbers of fewer than nine digits go unchecked. */
	@Test
	void method59ChecksNineDigits() {
		assertEquals(Result.VALID, new Check_59().check("539290858"));
		assertEquals(Result.INVALID, new Check_59().check("539290859"));
	}

	@Test
	void checkAccountGivesNullWhenItCannotCheck() {
		// checkAccount gives null rather than a Result when the number holds a non-digit, is null,
		// or the bank code is not in the list. getIban takes the bank code first, and a trailing
		// letter on the account also gives null.
		assertNull(cache.checkAccount("12a45", "37050198"));
		assertNull(cache.checkAccount(null, "37050198"));
		assertNull(cache.checkAccount("9290701", "99999999"));
		assertNull(cache.getIban("87654321", "94012341X"));
	}

	@Test
	void reverseIban() {
		// The account comes back as ten digits with its leading zero. An IBAN whose bank code is
		// unknown, as 99999999 is above, gives null.
		assertArrayEquals(new String[] { "37040044", "0532013000" }, cache.reverseIBAN("DE89370400440532013000"));
		assertNull(cache.reverseIBAN("DE02999999990000000000"));
	}
}
