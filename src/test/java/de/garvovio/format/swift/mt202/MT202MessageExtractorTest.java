/*
 * Round-trips one MT202 text: the extractor parses a byte range into a message, and writeTo must
 * reproduce it exactly, CRLF line ends and the closing "-" included.
 */
package de.garvovio.format.swift.mt202;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MT202MessageExtractorTest {

	@Test
	void readsMessageAndWritesItBack() throws Exception {
		String text = ":20:REF202-1\r\n:21:REL-77\r\n:32A:240116EUR250000,\r\n:52A:COBADEFFXXX\r\n:56A:DEUTDEFFXXX\r\n"
				+ ":57A:BNPAFRPPXXX\r\n:58A:/FR7630006000011234567890189\r\nSOGEFRPPXXX\r\n:72:/BNF/COVER\r\n-\r\n";
		byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
		MT202Message m = new MT202MessageExtractor().getMessage(b, 0, b.length);
		assertEquals("REF202-1", m.getSendersReference().getReference());
		// The first six digits of field 32A are the value date, which is kept as the string
		// "240116".
		assertEquals("240116", m.getSettlementAmount().getValueDate());
		StringWriter w = new StringWriter();
		m.writeTo(w);
		assertEquals(text, w.toString());
	}
}
