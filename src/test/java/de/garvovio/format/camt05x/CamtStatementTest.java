/*
 * Nine parameterized samples cover camt.052, camt.053 and camt.054 in versions 02, 04 and 08. Each
 * one parses an XML resource into one generated Document class, loads its statements and wraps the
 * first statement's first entry, entry details and transaction details into that version's booking
 * class. The parameterized test then checks every sample through the shared Booking interface,
 * plus the account and the closing balance, so all versions are held to the same values. A second
 * test reads a richer camt.053.001.08 sample and checks balances, the page flag, purposes,
 * direct-debit data and charges on a credit and a debit entry.
 */
package de.garvovio.format.camt05x;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt052.Camt052Booking;
import de.garvovio.format.camt052.Camt052Statement;
import de.garvovio.format.camt052.Camt05200104Booking;
import de.garvovio.format.camt052.Camt05200104Statement;
import de.garvovio.format.camt052.Camt05200108Booking;
import de.garvovio.format.camt052.Camt05200108Statement;
import de.garvovio.format.camt053.Camt053Booking;
import de.garvovio.format.camt053.Camt053Statement;
import de.garvovio.format.camt053.Camt05300104Booking;
import de.garvovio.format.camt053.Camt05300104Statement;
import de.garvovio.format.camt053.Camt05300108Booking;
import de.garvovio.format.camt053.Camt05300108Statement;
import de.garvovio.format.camt054.Camt054Booking;
import de.garvovio.format.camt054.Camt054Statement;
import de.garvovio.format.camt054.Camt05400104Booking;
import de.garvovio.format.camt054.Camt05400104Statement;
import de.garvovio.format.camt054.Camt05400108Booking;
import de.garvovio.format.camt054.Camt05400108Statement;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * camt.052, camt.053 and camt.054 documents of versions 02, 04 and 08 load into statements
 * with balances and bookings.
 */
class CamtStatementTest {

	/** What each sample shows: account, closing balance (none in camt.054) and its one booking. */
	record Loaded(String account, BigDecimal closingBalance, Booking booking) {
	}

	/**
	 * Turns a parsed document into the version-neutral Loaded record. Each sample supplies one as
	 * a lambda that casts the document to its own generated class, so the root class given next to
	 * it in samples must match that cast or the load fails with ClassCastException.
	 */
	interface Loader {
		Loaded load(EbicsElement document) throws Exception;
	}

	/**
	 * Registers only the given root class with the parser, so the document element is bound to
	 * that one generated type. The resource path is absolute on the test classpath, and
	 * try-with-resources closes the stream once parsing returns.
	 */
	private static EbicsElement parse(String resource, Class<? extends EbicsElement> root) throws Exception {
		RootChoiceParser parser = new RootChoiceParser();
		parser.addPossibleRoot(root);
		try (InputStream in = CamtStatementTest.class.getResourceAsStream(resource)) {
			return EbicsHandler.parse(in, parser);
		}
	}

	/**
	 * Each entry holds the message name (which also names the XML resource), the root class to
	 * bind and a loader. Every loader takes index 0 at four levels: statement, entry, entry
	 * details and transaction details. A sample missing any of them therefore fails with
	 * IndexOutOfBoundsException rather than with an assertion.
	 */
	static Stream<Arguments> samples() {
		return Stream.of(
			Arguments.of("camt.052.001.02", de.garvovio.format.iso20022.camt05200102.Document.class, (Loader) d -> {
				// The version 02 classes carry no version suffix in their names, unlike the 04 and
				// 08 classes below.
				Camt052Statement s = Camt052Statement.loadStatements((de.garvovio.format.iso20022.camt05200102.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				// The booking constructor takes the entry together with the details block and the
				// one transaction details chosen from it.
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt052Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.052.001.04", de.garvovio.format.iso20022.camt05200104.Document.class, (Loader) d -> {
				Camt05200104Statement s = Camt05200104Statement.loadStatements((de.garvovio.format.iso20022.camt05200104.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt05200104Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.052.001.08", de.garvovio.format.iso20022.camt05200108.Document.class, (Loader) d -> {
				Camt05200108Statement s = Camt05200108Statement.loadStatements((de.garvovio.format.iso20022.camt05200108.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt05200108Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.053.001.02", de.garvovio.format.iso20022.camt05300102.Document.class, (Loader) d -> {
				Camt053Statement s = Camt053Statement.loadStatements((de.garvovio.format.iso20022.camt05300102.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt053Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.053.001.04", de.garvovio.format.iso20022.camt05300104.Document.class, (Loader) d -> {
				Camt05300104Statement s = Camt05300104Statement.loadStatements((de.garvovio.format.iso20022.camt05300104.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt05300104Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.053.001.08", de.garvovio.format.iso20022.camt05300108.Document.class, (Loader) d -> {
				Camt05300108Statement s = Camt05300108Statement.loadStatements((de.garvovio.format.iso20022.camt05300108.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), s.getClosingBalance(), new Camt05300108Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.054.001.02", de.garvovio.format.iso20022.camt05400102.Document.class, (Loader) d -> {
				Camt054Statement s = Camt054Statement.loadStatements((de.garvovio.format.iso20022.camt05400102.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				// A null balance here is what makes loadsEveryVersion skip its closing-balance
				// assertion for the camt.054 samples.
				return new Loaded(s.getAccountIdentifier(), null, new Camt054Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.054.001.04", de.garvovio.format.iso20022.camt05400104.Document.class, (Loader) d -> {
				Camt05400104Statement s = Camt05400104Statement.loadStatements((de.garvovio.format.iso20022.camt05400104.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), null, new Camt05400104Booking(n, t, t.getTxDtlss().get(0)));
			}),
			Arguments.of("camt.054.001.08", de.garvovio.format.iso20022.camt05400108.Document.class, (Loader) d -> {
				Camt05400108Statement s = Camt05400108Statement.loadStatements((de.garvovio.format.iso20022.camt05400108.Document) d).get(0);
				var n = s.getStatement().getNtrys().get(0);
				var t = n.getNtryDtlss().get(0);
				return new Loaded(s.getAccountIdentifier(), null, new Camt05400108Booking(n, t, t.getTxDtlss().get(0)));
			}));
	}

	/** The samples of the binding tests: one debit of 12.50 to Creditor AG, GVC 116, closing balance 100.00. */
	@ParameterizedTest(name = "{0}")
	@MethodSource("samples")
	void loadsEveryVersion(String name, Class<? extends EbicsElement> root, Loader loader) throws Exception {
		// For the sample "camt.053.001.04" this reads
		// /de/garvovio/format/iso20022/camt.053.001.04.xml and binds it to the camt05300104
		// Document class.
		Loaded l = loader.load(parse("/de/garvovio/format/iso20022/" + name + ".xml", root));
		assertEquals("DE89370400440532013000", l.account());
		if (l.closingBalance() != null) {
			// compareTo is used because BigDecimal.equals also compares scale: 100.0 against
			// 100.00 would fail with equals but gives 0 here.
			assertEquals(0, new BigDecimal("100.00").compareTo(l.closingBalance()));
		}
		Booking b = l.booking();
		// The debit comes back from getAmount as a negative amount, -12.50.
		assertEquals(0, new BigDecimal("-12.50").compareTo(b.getAmount()));
		assertEquals("EUR", b.getCurrency().getCurrencyCode());
		assertEquals("116", b.getGvc());
		assertEquals("MSC", b.getBookingKey());
		assertEquals("Creditor AG", b.getCounterParty());
		assertEquals("DE02100100100006820101", b.getCounterPartyAccount());
	}

	@Test
	void statementWithBalancesPurposesAndCharges() throws Exception {
		// This richer sample lies in the camt05x resource folder, not beside the binding samples,
		// and is parsed with the same single-root parser.
		var d = (de.garvovio.format.iso20022.camt05300108.Document) parse("/de/garvovio/format/camt05x/camt.053.001.08.xml",
				de.garvovio.format.iso20022.camt05300108.Document.class);
		List<Camt05300108Statement> statements = Camt05300108Statement.loadStatements(d);
		assertEquals(1, statements.size());
		Camt05300108Statement s = statements.get(0);
		// The opening 1000.00 plus the credit of 100.00 and the debit of -25.00 checked below
		// gives the closing 1075.00.
		assertEquals(0, new BigDecimal("1000.00").compareTo(s.getOpeningBalance()));
		assertEquals(0, new BigDecimal("1075.00").compareTo(s.getClosingBalance()));
		assertTrue(s.isLastPage());

		var credit = s.getStatement().getNtrys().get(0);
		// The first entry is a credit, so its amount is positive. The booking is built from its
		// first details block and first transaction details, as in the samples above.
		Booking b = new Camt05300108Booking(credit, credit.getNtryDtlss().get(0), credit.getNtryDtlss().get(0).getTxDtlss().get(0));
		assertEquals(0, new BigDecimal("100.00").compareTo(b.getAmount()));
		assertEquals("TRF", b.getBookingKey());
		assertEquals("166", b.getGvc());
		assertEquals("9310", b.getPrimanota());
		// the debtor is the counterparty of a credit; a structured block is shown as its text
		assertEquals("Erika Mustermann", b.getCounterParty());
		assertEquals("PBNKDEFFXXX", b.getCounterPartyBankCode());
		assertArrayEquals(new String[] { "Rechnung vom 20.02.", "CINV RE-4711" }, b.getPurpose());
		// For this credit, getTotalChargesAmount returns null rather than zero.
		assertNull(b.getTotalChargesAmount());
		assertFalse(b.isDirectDebit());

		// The second entry is a direct debit: a negative amount, the creditor identifier and
		// mandate of the collecting side, and isDirectDebit true.
		var debit = s.getStatement().getNtrys().get(1);
		b = new Camt05300108Booking(debit, debit.getNtryDtlss().get(0), debit.getNtryDtlss().get(0).getTxDtlss().get(0));
		assertEquals(0, new BigDecimal("-25.00").compareTo(b.getAmount()));
		assertEquals("Verein e.V.", b.getCounterParty());
		assertEquals("DE98ZZZ09999999999", b.getCounterPartyCreditorId());
		assertEquals("M-2", b.getMandateId());
		assertTrue(b.isDirectDebit());
		// a single creditor reference stands alone as the purpose
		assertArrayEquals(new String[] { "RF18539007547034" }, b.getPurpose());
		// Charges are negative like the debit amount. The first charges record at entry level
		// reports them as not included.
		assertEquals(0, new BigDecimal("-0.50").compareTo(b.getTotalChargesAmount()));
		assertFalse(b.getChargesRecordsOnNtryLevel().get(0).isIncluded());
	}
}
