/*
 * Checks the SWIFT field handlers in isolation: each handler gets the lines of one field through
 * handle and keeps the parsed field in a member, and that field's toString writes it back with a
 * decimal comma and CRLF. The error cases also run the whole MT940 parser and the MT101 extractor
 * and expect a ParseException with an exact message, so changing a message text breaks these
 * tests.
 */
package de.garvovio.format.swift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt940.MT940Parser;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Amount fields with decimal commas (32B, 33B, 71F, 71G), field 61 and malformed input.
 */
class SwiftFieldsTest {

	@Test
	void amountFieldsReadAndWriteDecimalCommas() throws Exception {
		Field32BHandler h32 = new Field32BHandler() {};
		h32.handle(List.of(":32B:USD1100,5 "));
		assertEquals("USD", h32.field32B.getCurrency().getCurrencyCode());
		// The decimal comma becomes a point and the trailing blank is dropped, so "1100,5 " reads
		// as 1100.5; BigDecimal equals also checks scale, so the value must have exactly one
		// decimal.
		assertEquals(new BigDecimal("1100.5"), h32.field32B.getAmount());
		// Writing back keeps the scale that was read, so 1100.5 prints as "1100,5" and is not
		// padded to two decimals.
		assertEquals(":32B:USD1100,5\r\n", h32.field32B.toString());

		// a trailing blank after the 33B amount is accepted like in 32B
		Field33BHandler h33 = new Field33BHandler() {};
		h33.handle(List.of(":33B:EUR1000, "));
		// A comma with nothing after it is a whole amount: "1000," equals 1000 with scale 0 and is
		// written back as "1000,".
		assertEquals(new BigDecimal("1000"), h33.field33B.getAmount());
		assertEquals(":33B:EUR1000,\r\n", h33.field33B.toString());

		Field71FHandler h71f = new Field71FHandler() {};
		h71f.handle(List.of(":71F:EUR0,05"));
		assertEquals(":71F:EUR0,05\r\n", h71f.field71F.toString());
		Field71GHandler h71g = new Field71GHandler() {};
		h71g.handle(List.of(":71G:JPY1200,"));
		// A JPY amount without decimals still carries the comma when written.
		assertEquals("JPY", h71g.field71G.getCurrency().getCurrencyCode());
		assertEquals(":71G:JPY1200,\r\n", h71g.field71G.toString());

		// 1E+2 is written in plain digits as "100," rather than in exponent form.
		assertEquals(":36:100,\r\n", new Field36(new BigDecimal("1E+2")).toString());
		// The sign is not written and the trailing zero is stripped, so -1234.50 becomes "1234,5".
		assertEquals(":36:1234,5\r\n", new Field36(new BigDecimal("-1234.50")).toString());

		// willHandle returns null for a 32B line whose amount has no decimal comma, so this
		// handler does not take the line.
		assertNull(h32.willHandle(":32B:EUR1"));
		// The message quotes only the amount text after the currency, "12a,00", not the whole
		// line.
		ParseException pe = assertThrows(ParseException.class, () -> h32.handle(List.of(":32B:EUR12a,00")));
		assertEquals("12a,00 is not a number", pe.getMessage());
	}

	@Test
	void field61() throws Exception {
		Field61Handler h = new Field61Handler();
		// reversal of a debit: positive amount; booking date with a missing zero
		h.handle(List.of(":61:240102012RD150,50NDDTKREF//BREF", "additional"));
		assertTrue(h.field61.isReversal());
		// The amount of a reversal stays positive and keeps the input's scale: 150.50, not 150.5.
		assertEquals(new BigDecimal("150.50"), h.field61.getAmount());
		// The three letters after N are the booking key; the customer reference runs up to "//"
		// and the bank reference follows it.
		assertEquals("DDT", h.field61.getBookingKey());
		assertEquals("KREF", h.field61.getCustomerReference());
		assertEquals("BREF", h.field61.getBankReference());
		// the funds code letter after C is skipped
		h.handle(List.of(":61:240103CR2500,NTRFNONREF"));
		assertEquals(new BigDecimal("2500"), h.field61.getAmount());
		// Without "//" the bank reference is null; the handler is reused, so each handle call
		// replaces field61.
		assertNull(h.field61.getBankReference());
		// An X where the credit or debit flag must follow the date gives this error.
		ParseException pe = assertThrows(ParseException.class, () -> h.handle(List.of(":61:240102X1,NTRFNONREF")));
		assertTrue(pe.getMessage().startsWith("Credit or debit flag expected"));
	}

	@Test
	void malformedInputGivesParseException() {
		// statement without opening balance
		ParseException pe = assertThrows(ParseException.class, () -> new MT940Parser(null).parse(
				new ByteArrayInputStream(":20:X\n:25:1/2\n:28C:1\n".getBytes(StandardCharsets.ISO_8859_1))));
		// Input ends after :28C:, so the handler for the opening balance never runs and the parser
		// reports it as missing.
		assertTrue(pe.getMessage().startsWith("Missing mandatory handler"), pe.getMessage());
		pe = assertThrows(ParseException.class, () -> new MT940Parser(null).parse(
				new ByteArrayInputStream(":20:X\n:25:1/2\n:28C:1/x\n".getBytes(StandardCharsets.ISO_8859_1))));
		// The part after the slash in :28C: must be numeric; only the bad text "x" is quoted.
		assertEquals("x is not a number", pe.getMessage());
		// unknown charges code in an MT101 transaction
		String mt101 = ":20:R\n:28D:1/1\n:30:240115\n:21:T\n:32B:EUR1,\n:59:/DE1\nA\n:71A:XYZ\n-}";
		pe = assertThrows(ParseException.class, () -> new MT101Extractor().getLogicalFiles(
				new ByteArrayInputStream(mt101.getBytes(StandardCharsets.ISO_8859_1))));
		// The message names only the unknown :71A: code; the 32B amount "1," with a bare comma is
		// read without error.
		assertEquals("Unknown code XYZ", pe.getMessage());
	}

	@Test
	void field52CIsWrittenBackAsRead() throws Exception {
		Field52CHandler h = new Field52CHandler() {};
		String line = ":52C:/37040044";
		// handle gets the string that willHandle returned, and toString must give back the input
		// line exactly, plus CRLF.
		h.handle(List.of(h.willHandle(line)));
		assertEquals(line + "\r\n", h.field52C.toString());
	}
}
