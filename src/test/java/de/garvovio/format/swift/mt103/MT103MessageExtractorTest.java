/*
 * Parses an MT103 text block with MT103MessageExtractor.getMessage over a byte range into an
 * MT103Message, checks typed fields, and writes it back with writeTo to compare against the input.
 * A message cut before :59: must fail with ParseException.
 */
package de.garvovio.format.swift.mt103;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.format.swift.Field50K;
import de.garvovio.format.swift.ParseException;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MT103MessageExtractorTest {

	/**
	 * Uses CRLF line breaks and ends with a lone "-". It carries two :71F: fields, so charges form
	 * an array.
	 */
	static final String MT103 = ":20:REF103-1\r\n:23B:CRED\r\n:32A:240115EUR1000,\r\n:33B:EUR1000,\r\n"
			+ ":50K:/DE89370400440532013000\r\nMax Mustermann GmbH\r\nHauptstr. 1\r\n:52A:COBADEFFXXX\r\n:57A:BNPAFRPPXXX\r\n"
			+ ":59:/FR7630006000011234567890189\r\nJean Dupont\r\n:70:Invoice 4711\r\n:71A:SHA\r\n"
			+ ":71F:EUR2,5\r\n:71F:EUR0,75\r\n:71G:EUR0,\r\n:72:/INS/COBADEFF\r\n-\r\n";

	@Test
	void readsMessageAndWritesItBack() throws Exception {
		// A leading CRLF is added before parsing. The written output is compared with MT103
		// without it, so the line break is skipped on read.
		byte[] b = ("\r\n" + MT103).getBytes(StandardCharsets.ISO_8859_1);
		MT103Message m = new MT103MessageExtractor().getMessage(b, 0, b.length);
		assertEquals("REF103-1", m.getSendersReference().getReference());
		assertEquals(new BigDecimal("1000"), m.getSettlementAmount().getAmount());
		assertEquals("DE89370400440532013000", m.getLocalPartyAccountNumber());
		assertEquals("Max Mustermann GmbH", ((Field50K) m.getOrderingCustomer()).getAddress()[0]);
		// Both :71F: fields are kept in input order. Index 1 is the second one, 0,75.
		assertEquals(2, m.getSendersCharges().length);
		assertEquals(new BigDecimal("0.75"), m.getSendersCharges()[1].getAmount());
		StringWriter w = new StringWriter();
		m.writeTo(w);
		assertEquals(MT103, w.toString());
	}

	@Test
	void keepsTheSendingInstitutionBesideTheOrderingInstitution() throws Exception {
		// :51A: is inserted directly before :52A:, and the round trip must keep it in that place.
		String mt103 = MT103.replace(":52A:", ":51A:DEUTDEFFXXX\r\n:52A:");
		byte[] b = mt103.getBytes(StandardCharsets.ISO_8859_1);
		MT103Message m = new MT103MessageExtractor().getMessage(b, 0, b.length);
		StringWriter w = new StringWriter();
		m.writeTo(w);
		assertEquals(mt103, w.toString());
	}

	@Test
	void messageEndingBeforeBeneficiaryIsRejected() {
		// Cutting at :59: also drops the closing "-", so the message ends without a beneficiary.
		byte[] b = MT103.substring(0, MT103.indexOf(":59:")).getBytes(StandardCharsets.ISO_8859_1);
		assertThrows(ParseException.class, () -> new MT103MessageExtractor().getMessage(b, 0, b.length));
	}
}
