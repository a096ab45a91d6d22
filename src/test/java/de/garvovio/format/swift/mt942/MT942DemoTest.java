/*
 * Runs MT942Demo.main on the intraday.sta resource with System.out captured and checks the German
 * report: header, smallest debit and credit, creation time, bookings with signed amounts, and the
 * counts and sums of debits and credits.
 */
package de.garvovio.format.swift.mt942;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MT942DemoTest {

	private static Locale saved;

	// the demos format amounts in the default locale
	@BeforeAll
	static void pinLocale() {
		// The locale is pinned to US so that amounts read like "300.00" in the expected lines.
		saved = Locale.getDefault();
		Locale.setDefault(Locale.US);
	}

	@AfterAll
	static void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	void mainPrintsIntradayData() throws Exception {
		// main takes a file name, so the classpath resource URL is turned into a file system path.
		String file = Path.of(getClass().getResource("intraday.sta").toURI()).toString();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(bout, true, StandardCharsets.UTF_8));
		try {
			MT942Demo.main(new String[] { file });
		} finally {
			System.setOut(old);
		}
		String out = bout.toString(StandardCharsets.UTF_8);
		assertTrue(out.startsWith("Kontoauszug für Konto (BLZ=10020030, Kontonummer=1234567890)\n"), out);
		// The smallest debit prints with a minus sign, while the sum of debits further below
		// prints 12.34 without one.
		assertTrue(out.contains("  Kleinster Sollumsatz: -10.00 EUR\n  Kleinster Habenumsatz: 20.00 EUR\n"), out);
		assertTrue(out.contains("  Aviserstellung: 2401091030\n"), out);
		assertTrue(out.contains("    Betrag: 300.00 EUR\n"), out);
		assertTrue(out.contains("    Empfänger/Sender\n      Firma Beispiel AG\n"), out);
		assertTrue(out.contains("    Betrag: -12.34 EUR\n"), out);
		assertTrue(out.contains("  Anzahl Soll-Buchungen: 1\n  Summe der Soll-Buchungen: 12.34 EUR\n"), out);
		assertTrue(out.contains("  Anzahl Haben-Buchungen: 1\n  Summe der Haben-Buchungen: 300.00 EUR\n"), out);
	}
}
