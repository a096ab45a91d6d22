/*
 * Checks field 86 of SWIFT statements. Field86.createField picks a structured parser when the text
 * starts with a three-digit code and '?'-numbered subfields, the Dutch parser for slash-tagged
 * text, and otherwise plain text. The tests split the subfields into booking text, purpose,
 * counterparty and unknown entries, generate lines and parse them back, and reject free text.
 */
package de.garvovio.format.swift;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The structured field 86: "GVC?NNvalue?NNvalue...", lines joined without separator.
 */
class StructuredField86Test {

	@Test
	void subfieldsAreSplitAcrossLines() {
		// The lines are joined without a separator, so "?22CRE" at the end of one line and
		// "D+DE98..." at the start of the next form the single value "CRED+DE98...".
		Field86 f = Field86.createField(new String[] { "105?00SEPA LASTSCHRIFT?10931?20EREF+E2E-001?21MREF+M-77?22CRE",
				"D+DE98ZZZ09999999999?23SVWZ+Was?1 kostet?30BYLADEM1001?31DE02120300000000202051?32Stadtwerke",
				"?33 Muster?34906?35Ich selbst?99rest" });
		StructuredField86 s = assertInstanceOf(StructuredField86.class, f);
		assertEquals("105", s.getGeschaeftsvorfallcode());
		assertEquals("SEPA LASTSCHRIFT", s.getBookingText());
		assertEquals("931", s.getPrimaNota());
		// a '?' not followed by two digits stays in the value
		assertArrayEquals(new String[] { "EREF+E2E-001", "MREF+M-77", "CRED+DE98ZZZ09999999999", "SVWZ+Was?1 kostet" }, s.getPurpose());
		assertEquals("BYLADEM1001", s.getOtherBankcode());
		assertEquals("DE02120300000000202051", s.getOtherAccount());
		// Subfields 32 and 33 each give one name line, and the leading blank of " Muster" is kept.
		assertArrayEquals(new String[] { "Stadtwerke", " Muster" }, s.getOtherName());
		assertEquals("906", s.getTextKeyAppendix());
		assertArrayEquals(new String[] { "Ich selbst" }, s.getMyName());
		// Subfield 99 has no meaning assigned, so it is collected by its number.
		assertEquals(Map.of(99, "rest"), s.getUnknownFields());
		// Purpose lines starting with a key such as "EREF+" or "SVWZ+" are mapped to the text
		// after the plus.
		Map<SepaPurpose, String> sepa = s.getSepaPurpose();
		assertEquals("E2E-001", sepa.get(SepaPurpose.EREF));
		assertEquals("Was?1 kostet", sepa.get(SepaPurpose.SVWZ));
	}

	@Test
	void generatedLinesParseBackToTheSameFields() {
		// Generates a field from a code, booking text, purpose lines, bank code, account and name;
		// the two nulls leave those parts empty.
		StructuredField86 g = StructuredField86.generate("166", "SEPA GUTSCHRIFT", null,
				new String[] { "SVWZ+Rechnung 42 vom 09.01.2024 Kunde 4711", "Zeile 2?" }, "COBADEFFXXX", "DE89370400440532013000",
				new String[] { "Firma Beispiel AG" }, null);
		// The first generated line is exactly 65 characters long.
		assertEquals(65, g.getRawLines()[0].length());
		StructuredField86 s = StructuredField86.tryToParse(g.getRawLines());
		assertEquals("166", s.getGeschaeftsvorfallcode());
		assertEquals("SEPA GUTSCHRIFT", s.getBookingText());
		// The '?' at the end of "Zeile 2?" comes back as '.', so it cannot be read as the start of
		// a subfield.
		assertArrayEquals(new String[] { "SVWZ+Rechnung 42 vom 09.01.2024 Kunde 4711", "Zeile 2." }, s.getPurpose());
		assertEquals("DE89370400440532013000", s.getOtherAccount());
		assertArrayEquals(new String[] { "Firma Beispiel AG" }, s.getOtherName());
	}

	@Test
	void freeTextIsNotStructured() {
		assertFalse(Field86.createField(new String[] { "Kontofuehrung Januar" }) instanceof StructuredField86);
		// A code followed by a blank instead of '?' is not taken as structured.
		assertFalse(Field86.createField(new String[] { "166 SEPA GUTSCHRIFT" }) instanceof StructuredField86);
	}

	@Test
	void dutchFieldGivesUltimateBeneficiaryName() {
		StructuredNLField86 s = assertInstanceOf(StructuredNLField86.class,
				Field86.createField(new String[] { "/EREF/E2E-001/BENM//NAME/Stadtwerke/ULTB//NAME/Jan Jansen" }));
		assertEquals("Jan Jansen", s.getUltimateName());
	}
}
