/*
 * A listener collects statements from CFONB120Parser callbacks. An 01 record opens a statement,
 * each 04 record starts a booking on it, and 05 records extend the current booking. The 07 record
 * sets the trailer, parses the content and completes the statement, while 08 and 09 records are
 * ignored. The tests read a sample file, check the parsed statement and booking, store it back,
 * swap one complement record, and exercise the signed amount format and an unknown record code.
 */
package de.garvovio.format.cfonb120;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * CFONB120Parser reads a French statement file (records 01, 04, 05, 07) into statements,
 * which store back the same records.
 */
class CFONB120Test {

	/** Collects statements the way the statement import does. */
	static class Collector implements CFONB120Listener {
		final List<CFONB120Statement> statements = new ArrayList<>();
		/**
		 * These hold the statement and booking currently open. An 04 record before any 01, or an
		 * 05 before any 04, meets a null field here and throws NullPointerException.
		 */
		CFONB120Statement statement;
		CFONB120Booking booking;

		public void handleBlock01(CFONB120Block01 block) {
			statement = new CFONB120Statement(block);
		}

		public void handleBlock04(CFONB120Block04 block) {
			booking = new CFONB120Booking(block);
			statement.getBookings().add(booking);
		}

		public void handleBlock05(CFONB120Block05 block) {
			booking.addBlock(block);
		}

		public void handleBlock07(CFONB120Block07 block) {
			statement.setTrailer(block);
			// parseContent runs only after the trailer is set, and only then is the statement
			// added, so statements holds only completed ones.
			statement.parseContent();
			statements.add(statement);
		}

		public void handleBlock08(CFONB120Block08 block) {
		}

		public void handleBlock09(CFONB120Block09 block) {
		}
	}

	@Test
	void readsAndStoresAStatement() throws Exception {
		byte[] file;
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/cfonb120/statement.cfonb120")) {
			file = in.readAllBytes();
		}
		Collector c = new Collector();
		new CFONB120Parser(c).parse(new ByteArrayInputStream(file));

		assertEquals(1, c.statements.size());
		CFONB120Statement s = c.statements.get(0);
		// The account identifier and the RIB share bank, branch and account and differ in the last
		// part: the currency versus a two-digit key.
		assertEquals("30003/01234/00012345678/EUR", s.getAccountIdentifier());
		assertEquals("30003/01234/00012345678/54", s.getRIB());
		assertEquals(0, new BigDecimal("1000.00").compareTo(s.getOpeningBalance()));
		assertEquals(0, new BigDecimal("987.50").compareTo(s.getBalance()));
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals("2024-03-01", f.format(s.getOpeningDate()));
		assertEquals("2024-03-05", f.format(s.getDate()));

		CFONB120Booking b = s.getBookings().get(0);
		assertEquals(0, new BigDecimal("-12.50").compareTo(b.getAmount()));
		assertEquals("0005", b.getTransactionCode());
		assertEquals("05", b.getInterbankTransactionCode());
		assertEquals("2024-03-05", f.format(b.getValueDate()));
		// The 04 label and the 05 LIB complement each give one purpose line.
		assertEquals(List.of("PRLV SEPA MUSTER", "FACTURE 4711 MARS"), b.getPurposeLines());
		assertEquals("0000001", b.getEntryNumber());

		// stored without line breaks, record by record as read
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		s.store(out);
		// The sample separates records with CRLF and store writes none, so the expected bytes are
		// the file with every CRLF removed.
		assertArrayEquals(new String(file, StandardCharsets.US_ASCII).replace("\r\n", "").getBytes(StandardCharsets.US_ASCII), out.toByteArray());
	}

	@Test
	void idoComplementNamesTheOriginator() throws Exception {
		String file;
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/cfonb120/statement.cfonb120")) {
			file = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
		}
		// the 05 record becomes an IDO complement: bank, branch, account and name of the originator
		file = file.replace("LIBFACTURE 4711 MARS" + " ".repeat(19), "IDO    300040056700098765432DUPONT SARL");
		Collector c = new Collector();
		new CFONB120Parser(c).parse(new ByteArrayInputStream(file.getBytes(StandardCharsets.US_ASCII)));

		CFONB120Booking b = c.statements.get(0).getBookings().get(0);
		assertEquals("DUPONT SARL", b.getOriginator());
		assertEquals("30004", b.getOriginatorBankCode());
		// With the LIB complement gone, only the 04 label is left as a purpose line.
		assertEquals(List.of("PRLV SEPA MUSTER"), b.getPurposeLines());
	}

	@Test
	void amountsCarryTheSignInTheLastCharacter() {
		// 123.45 becomes 12345, written as the thirteen digits 0000000001234 followed by E, which
		// carries the last digit 5 with a positive sign. Negative 123.45 puts N there instead, and
		// 5 becomes 500 with a trailing positive zero written as {.
		assertEquals("0000000001234E", CFONB120AmountConverter.convertToString(new BigDecimal("123.45")));
		assertEquals("0000000001234N", CFONB120AmountConverter.convertToString(new BigDecimal("-123.45")));
		assertEquals("0000000000050{", CFONB120AmountConverter.convertToString(new BigDecimal("5")));
		// 1000000000000 with two decimals needs 15 digits, more than the 13 the field holds before
		// its sign character, so the converter returns null.
		assertNull(CFONB120AmountConverter.convertToString(new BigDecimal("1000000000000")));
		assertEquals(0, new BigDecimal("-123.45").compareTo(CFONB120AmountConverter.convertToBigDecimal("0000000001234N", 2)));
		// The second argument is the number of decimals, so the same characters read with 3
		// decimals give 12.345. An X in the sign position yields null.
		assertEquals(0, new BigDecimal("12.345").compareTo(CFONB120AmountConverter.convertToBigDecimal("0000000001234E", 3)));
		assertNull(CFONB120AmountConverter.convertToBigDecimal("0000000001234X", 2));
	}

	@Test
	void unknownRecordStopsTheParser() {
		// A record of 120 characters with the unknown code 99 makes parse throw IOException.
		String record = "99" + " ".repeat(118);
		assertThrows(IOException.class, () -> new CFONB120Parser(new Collector()).parse(
				new ByteArrayInputStream(record.getBytes(StandardCharsets.US_ASCII))));
	}
}
