/*
 * Runs MT940Demo in two ways: as the handler of an MT940Parser writing to a StringWriter, where
 * the German report lines are matched as substrings, and as a separate JVM on a malformed file,
 * where the exit code and the merged console output are checked. The default locale is pinned to
 * US for the whole class because the demo formats amounts with it, and the expected thousands
 * commas depend on that.
 */
package de.garvovio.format.swift.mt940;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.swift.ParseException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MT940Demo prints statements, balances and bookings; a malformed file ends the program with exit
 * code 1.
 */
class MT940DemoTest {

	/**
	 * Holds the default locale from before this class ran, so restoreLocale can put it back for
	 * other test classes.
	 */
	private static Locale saved;

	// the demos format amounts in the default locale
	@BeforeAll
	static void pinLocale() {
		saved = Locale.getDefault();
		// Under US, 2500 prints as "2,500.00"; another default locale would change the separators
		// and fail the assertions.
		Locale.setDefault(Locale.US);
	}

	@AfterAll
	static void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	void printsStatementsBalancesAndBookings() throws Exception {
		StringWriter sw = new StringWriter();
		// statements.sta is looked up relative to this class's package on the classpath.
		try (InputStream in = getClass().getResourceAsStream("statements.sta")) {
			// The PrintWriter flushes automatically, so all output is in sw once parse returns.
			new MT940Parser(new MT940Demo(new PrintWriter(sw, true))).parse(in);
		}
		String out = sw.toString();
		assertTrue(out.contains("Kontoauszug für Konto (BLZ=10020030, Kontonummer=1234567890)\n  Auszugnummer 1, Blatt 1"), out);
		assertTrue(out.contains("  Auszugnummer 2, Blatt 1"), out);
		// the structured field 86 of the debit, subfield by subfield
		assertTrue(out.contains("    Betrag: -150.50 EUR\n"), out);
		assertTrue(out.contains("    Geschäftsvorfallcode: 105\n    Buchungstext: SEPA LASTSCHRIFT\n    Primanota: 931\n"), out);
		assertTrue(out.contains("      CRED+DE98ZZZ09999999999\n"), out);
		assertTrue(out.contains("    Konto: DE02120300000000202051\n"), out);
		assertTrue(out.contains("    Textschlüsselergänzung: 906\n"), out);
		// credit, reversal, unstructured 86 and the balances of the second statement
		assertTrue(out.contains("    Betrag: 2,500.00 EUR\n"), out);
		// A reversal is announced by the Storno line, printed before its customer reference and
		// amount.
		assertTrue(out.contains("  ****** Storno ******\n    Kundenreferenz: NONREF\n    Betrag: -100.00 EUR\n"), out);
		assertTrue(out.contains("    Mehrzweckfeld (unstrukturiert)\n      Kontofuehrung Januar\n"), out);
		assertTrue(out.contains("  Schlusssaldo: 3,349.50 EUR\n"), out);
		assertTrue(out.contains("  Anfangssaldo: 3,349.50 EUR\n"), out);
		// This balance line gives its date in dd.MM.yyyy form.
		assertTrue(out.contains("  Valutarischer Saldo am 05.01.2024: 3,200.00 EUR\n"), out);
	}

	@Test
	void malformedFileEndsWithParseErrorAndExitCode1(@TempDir Path dir) throws Exception {
		// The position of the credit or debit flag after the two dates holds X, so field 61 cannot
		// be read.
		String bad = ":20:STARTUMS\n:25:10020030/1234567890\n:28C:1/1\n:60F:C240102EUR1000,00\n"
				+ ":61:2401020102X150,50NDDTNONREF\n:62F:C240103EUR849,50\n-\n";
		// Parsing with a null handler raises the error, and the child process below must report
		// the same message.
		ParseException pe = assertThrows(ParseException.class,
				() -> new MT940Parser(null).parse(new ByteArrayInputStream(bad.getBytes(StandardCharsets.ISO_8859_1))));
		assertTrue(pe.getMessage().startsWith("Credit or debit flag expected"), pe.getMessage());

		File f = dir.resolve("bad.sta").toFile();
		Files.writeString(f.toPath(), bad);
		// the demo needs only the project's own classes
		String classes = Path.of(MT940Demo.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// The child uses the java binary of the running JVM from java.home, not whatever java is
		// on the PATH.
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				classes, MT940Demo.class.getName(), f.getPath()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(1, p.waitFor(), out);
		// The demo names the file and then quotes the line that failed in the parse message.
		assertTrue(out.contains("Error parsing file: " + f.getPath()), out);
		assertTrue(out.contains("Credit or debit flag expected in line: :61:2401020102X150,50NDDTNONREF"), out);
	}
}
