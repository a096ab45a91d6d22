/*
 * Round-trip tests for `GeneralSEPAWriter`. Builders create a credit transfer or a direct debit
 * with fixed accounts, agents and execution date. The writer turns them into XML for a given
 * `Version`, and `GeneralSEPAExtractor` reads the bytes back into `SEPAPaymentData`. The
 * parameterized tests run for every `Version` constant, and further cases cover an empty
 * initiating party and a structured recipient address.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;

/**
 * GeneralSEPAWriter writes credit transfers and direct debits for every version, and each
 * file parses again into the same payment.
 */
class GeneralSEPAWriterTest {

	/**
	 * `GregorianCalendar` months start at zero, so the month argument 0 is the first month of the
	 * year.
	 */
	static final Date EXECUTION = new GregorianCalendar(2030, 0, 15).getTime();

	/**
	 * The amount is passed as a string, so `BigDecimal` keeps the exact decimal value; the fields
	 * not needed for a transfer are null.
	 */
	static SEPAPaymentData credit(String recipient, String amount, String endToEndId) {
		return new SEPAPaymentData("MSG1", "Muster GmbH", "Muster GmbH", "DE02120300000000202051", "BYLADEM1001", null, recipient,
				"DE02100100109307118603", "PBNKDEFFXXX", null, new BigDecimal(amount), EXECUTION, "Rechnung 4711", null, endToEndId, null);
	}

	/**
	 * A debit adds debit type, sequence type, creditor id, mandate id and mandate signature date
	 * after the transfer fields.
	 */
	static SEPAPaymentData debit() {
		return new SEPAPaymentData("MSG1", "Verein e.V.", "Verein e.V.", "DE02120300000000202051", "BYLADEM1001", null, "Erika Mustermann",
				"DE02100100109307118603", "PBNKDEFFXXX", null, new BigDecimal("25.00"), EXECUTION, "Beitrag", null, "E2E-D", null, "CORE",
				"RCUR", "DE98ZZZ09999999999", "MANDAT-1", new GregorianCalendar(2020, 0, 1).getTime());
	}

	/**
	 * `List.of(payments)` wraps all payments into a single group, and the initiating party is the
	 * first payment's originator.
	 */
	static byte[] write(Version version, boolean isCredit, List<SEPAPaymentData> payments) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The writer streams the whole document into the supplied output stream.
		GeneralSEPAWriter.write(version, isCredit, "MSG1", payments.get(0).getOriginator(), List.of(payments), out);
		return out.toByteArray();
	}

	@ParameterizedTest
	@EnumSource(Version.class)
	void creditTransferParsesAgain(Version version) throws Exception {
		// Two payments are written so the check on the second one also shows that order is kept.
		byte[] xml = write(version, true, List.of(credit("Erika Mustermann", "12.34", "E2E-1"), credit("Max Muster", "7.66", "E2E-2")));
		// `getPaymentsFromCCT` reads the transfers back in file order.
		List<SEPAPaymentData> back = GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(xml));

		assertEquals(2, back.size());
		SEPAPaymentData p = back.get(1);
		assertEquals(0, new BigDecimal("7.66").compareTo(p.getAmount()));
		assertEquals("Muster GmbH", p.getOriginator());
		assertEquals("DE02120300000000202051", p.getOriginatorIban());
		assertEquals("Max Muster", p.getRecipient());
		assertEquals("DE02100100109307118603", p.getRecipientIban());
		assertEquals("Rechnung 4711", p.getPurpose());
		assertEquals("E2E-2", p.getEndToEndId());
		// Payments read from a credit transfer file are marked as credits.
		assertTrue(p.isCredit());
	}

	@ParameterizedTest
	@EnumSource(Version.class)
	void directDebitParsesAgain(Version version) throws Exception {
		byte[] xml = write(version, false, List.of(debit()));
		// The single debit is read back through the debit path of the extractor.
		SEPAPaymentData p = GeneralSEPAExtractor.getDebitPayments(new ByteArrayInputStream(xml)).get(0);

		assertEquals(0, new BigDecimal("25.00").compareTo(p.getAmount()));
		assertEquals("Verein e.V.", p.getOriginator());
		assertEquals("Erika Mustermann", p.getRecipient());
		assertEquals("DE02100100109307118603", p.getRecipientIban());
		assertEquals("DE98ZZZ09999999999", p.getCreditorId());
		assertEquals("MANDAT-1", p.getMandateId());
		// Sequence type and debit type survive the trip unchanged.
		assertEquals("RCUR", p.getSequenceType());
		assertEquals("CORE", p.getDebitType());
	}

	/**
	 * Only the listed version and direction pairs are run.
	 */
	@ParameterizedTest
	@CsvSource({ "V24, true", "V25, true", "V27, true", "V27, false" })
	void fileWithoutInitiatingPartyParsesAgain(Version version, boolean isCredit) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An empty string is given as the initiating party name, and the file must still parse
		// back.
		GeneralSEPAWriter.write(version, isCredit, "MSG1", "", List.of(List.of(isCredit ? credit("Erika Mustermann", "12.34", "E2E-1") : debit())), out);
		byte[] xml = out.toByteArray();
		List<SEPAPaymentData> back = isCredit ? GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(xml))
				: GeneralSEPAExtractor.getDebitPayments(new ByteArrayInputStream(xml));
		assertEquals("Erika Mustermann", back.get(0).getRecipient());
		// One group of payments yields exactly one logical file.
		assertEquals(1, GeneralSEPAExtractor.getLogicalFiles(new ByteArrayInputStream(xml)).size());
	}

	@Test
	void structuredAddressSurvivesPain00100109() throws Exception {
		SEPAPaymentData p = credit("Erika Mustermann", "1.00", "E2E-1");
		// The street line is split into street name and building number, and the town line into
		// post code and town name.
		p.setRecipientAddressData(AddressData.getStructuredAddress("Hauptstr. 12a", "10115 Berlin", "DE"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// This overload writes a single payment.
		GeneralSEPAWriter.write(Version.Iso00100109, p, out);
		String xml = out.toString(StandardCharsets.UTF_8);
		// pain.001.001.09 writes the address as separate structured elements in this order.
		assertTrue(xml.contains("<StrtNm>Hauptstr.</StrtNm><BldgNb>12a</BldgNb><PstCd>10115</PstCd><TwnNm>Berlin</TwnNm><Ctry>DE</Ctry>"), xml);

		// The structured parts are read back field by field.
		AddressData a = GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(out.toByteArray())).get(0).getRecipientAddressData();
		assertEquals("Hauptstr.", a.getStreetName());
		assertEquals("12a", a.getBuildingNumber());
		assertEquals("10115", a.getPostCode());
		assertEquals("Berlin", a.getTownName());
		assertEquals("DE", a.getCountry());
	}
}
