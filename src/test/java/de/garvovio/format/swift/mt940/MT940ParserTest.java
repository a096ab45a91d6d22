package de.garvovio.format.swift.mt940;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * MT940Parser.main prints the MT940 part of a mixed file, then the embedded MT942 (":20:STARTDISP")
 * part.
 */
class MT940ParserTest {

	private static Locale saved;

	// the demos format amounts in the default locale
	@BeforeAll
	static void pinLocale() {
		saved = Locale.getDefault();
		Locale.setDefault(Locale.US);
	}

	@AfterAll
	static void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	void mainPrintsMT940AndEmbeddedMT942Part() throws Exception {
		// main takes a file path, so the resource is turned into one.
		String file = Path.of(getClass().getResource("mixed.sta").toURI()).toString();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(bout, true, StandardCharsets.UTF_8));
		try {
			MT940Parser.main(new String[] { file });
		} finally {
			System.setOut(old);
		}
		String out = bout.toString(StandardCharsets.UTF_8);
		// The line "MT942" separates the two parts. Everything before it belongs to the MT940
		// part.
		int mt942 = out.indexOf("MT942\n");
		assertTrue(mt942 > 0, out);
		String mt940Part = out.substring(0, mt942);
		String mt942Part = out.substring(mt942);
		assertTrue(mt940Part.contains("Auszugnummer 3, Blatt 1"), out);
		assertTrue(mt940Part.contains("SVWZ+Rechnung 17"), out);
		assertTrue(mt940Part.contains("Schlusssaldo: 3,275.00 EUR"), out);
		assertTrue(mt942Part.contains("Auftragsreferenznummer: STARTDISP"), out);
		// :28C: and :34F: were missing in the block and are filled in by the filter
		assertTrue(mt942Part.contains("Kleinster Umsatz: 0.00 EUR"), out);
		assertTrue(mt942Part.contains("SVWZ+Rechnung 42"), out);
		assertTrue(mt942Part.contains("Summe der Haben-Buchungen: 300.00 EUR"), out);
		// No booking of one part may show up in the other.
		assertTrue(!mt940Part.contains("STARTDISP") && !mt942Part.contains("Rechnung 17"), out);
	}
}
