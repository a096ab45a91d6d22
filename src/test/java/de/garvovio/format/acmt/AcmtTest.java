/*
 * Writes account limit requests with the acmt.013 and acmt.017 writers, parses each output back
 * against the matching generated Document root, and looks for key XML fragments in it. It then
 * reads the bank's sample answers with the acmt.014 and acmt.011 readers into AccountLimitInfo and
 * AccountLimitRejectionInfo. Further answer variants are made by string replacement on one sample
 * file, to cover per-transaction, daily, unlimited and reasonless cases. Parsing what was written
 * shows that the bytes are readable as that message type, and the string checks then pin the
 * content.
 */
package de.garvovio.format.acmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The account limit requests (acmt.013, acmt.017) and the bank's answers (acmt.011,
 * acmt.014).
 */
class AcmtTest {

	/**
	 * A single account is used for every request; the expected fragments below repeat its IBAN,
	 * BIC and currency.
	 */
	private static final Account ACCOUNT = new Account("DE89370400440532013000", "COBADEFFXXX", "EUR");

	/**
	 * The parser is given one allowed root class, so the element comes back as that message type
	 * and callers cast it to the matching Document.
	 */
	private static EbicsElement parse(byte[] xml, Class<? extends EbicsElement> root) throws Exception {
		RootChoiceParser parser = new RootChoiceParser();
		parser.addPossibleRoot(root);
		return EbicsHandler.parse(new ByteArrayInputStream(xml), parser);
	}

	/**
	 * Loads a sample from the iso20022 folder on the class path and decodes it as UTF-8;
	 * try-with-resources closes the stream.
	 */
	private static String sample(String name) throws Exception {
		try (InputStream in = AcmtTest.class.getResourceAsStream("/de/garvovio/format/iso20022/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Removes whitespace between tags, so ">\n  <" becomes "><" and contains() does not depend on
	 * the writer's indentation; text inside elements is kept.
	 */
	private static String written(byte[] xml) {
		return new String(xml, StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
	}

	@Test
	void writesRequests() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The customer id CUST-1 is written as an organisation id with the proprietary scheme
		// EBICS, as the fragment below requires.
		Acmt01300102Writer.write(out, "MSG-13", "PRC-1", "CUST-1", ACCOUNT);
		parse(out.toByteArray(), de.garvovio.format.iso20022.acmt01300102.Document.class);
		String xml = written(out.toByteArray());
		assertTrue(xml.contains("<AcctId><Id><IBAN>DE89370400440532013000</IBAN></Id><Ccy>EUR</Ccy></AcctId>"
				+ "<AcctSvcrId><FinInstnId><BICFI>COBADEFFXXX</BICFI></FinInstnId></AcctSvcrId>"
				+ "<OrgId><Othr><Id>CUST-1</Id><SchmeNm><Prtry>EBICS</Prtry></SchmeNm></Othr></OrgId>"), xml);

		// reset() empties the stream so that each written message is checked on its own.
		out.reset();
		// A transaction limit is written as a maximum amount per transaction, in the account's
		// currency.
		Acmt01700102Writer.write(out, "MSG-17", "PRC-1", "CUST-1", new AccountLimitInfo(ACCOUNT, LimitType.TRANSACTION_LIMIT, new BigDecimal("250.00")));
		parse(out.toByteArray(), de.garvovio.format.iso20022.acmt01700102.Document.class);
		xml = written(out.toByteArray());
		assertTrue(xml.contains("<Authstn><MaxAmtByTx><Amt Ccy=\"EUR\">250.00</Amt></MaxAmtByTx></Authstn>"), xml);

		out.reset();
		// A day limit becomes a per-period maximum over one day; this message is only checked by
		// fragment, not parsed back.
		Acmt01700102Writer.write(out, "MSG-18", "PRC-1", "CUST-1", new AccountLimitInfo(ACCOUNT, LimitType.DAY_LIMIT, new BigDecimal("5000.00")));
		xml = written(out.toByteArray());
		assertTrue(xml.contains("<MaxAmtByPrd><MaxAmt Ccy=\"EUR\">5000.00</MaxAmt><NbOfDays>1</NbOfDays></MaxAmtByPrd>"), xml);

		out.reset();
		// NO_LIMIT takes a null amount and is written as a not-limited marker.
		Acmt01700102Writer.write(out, "MSG-19", "PRC-1", "CUST-1", new AccountLimitInfo(ACCOUNT, LimitType.NO_LIMIT, null));
		parse(out.toByteArray(), de.garvovio.format.iso20022.acmt01700102.Document.class);
		xml = written(out.toByteArray());
		assertTrue(xml.contains("<MaxAmtByTx><NotLtd>"), xml);
	}

	@Test
	void readsAnswers() throws Exception {
		String report = sample("acmt.014.001.02.xml");
		AccountLimitInfo day = Acmt01400102Reader.readAccountLimitInfo((de.garvovio.format.iso20022.acmt01400102.Document) parse(
				report.getBytes(StandardCharsets.UTF_8), de.garvovio.format.iso20022.acmt01400102.Document.class));
		assertEquals("DE89370400440532013000", day.getAccount().getIban());
		assertEquals("COBADEFFXXX", day.getAccount().getBic());
		assertEquals("EUR", day.getAccount().getCurrencyCode());
		assertEquals(LimitType.DAY_LIMIT, day.getLimitType());
		// compareTo is used because BigDecimal.equals also compares scale, so 5000.0 would not
		// equal 5000.00.
		assertEquals(0, new BigDecimal("5000.00").compareTo(day.getAmount()));
		// The answer carries MSG-13, the message id used for the acmt.013 request above.
		assertEquals("MSG-13", day.getMsgId());
		assertNotNull(day.getLimitTime());

		// The greedy ".*" replaces everything from the first opening to the last closing Authstn
		// tag; without DOTALL it matches only while that block sits on one line of the sample.
		String perTx = report.replaceFirst("<Authstn>.*</Authstn>", "<Authstn><MaxAmtByTx><Amt Ccy=\"EUR\">250.00</Amt></MaxAmtByTx></Authstn>");
		AccountLimitInfo tx = Acmt01400102Reader.readAccountLimitInfo((de.garvovio.format.iso20022.acmt01400102.Document) parse(
				perTx.getBytes(StandardCharsets.UTF_8), de.garvovio.format.iso20022.acmt01400102.Document.class));
		assertEquals(LimitType.TRANSACTION_LIMIT, tx.getLimitType());
		assertEquals(0, new BigDecimal("250.00").compareTo(tx.getAmount()));

		// a VIEW report without any limit means no limit
		String none = report.replaceFirst("<Authstn>.*</Authstn>", "<Authstn/>");
		AccountLimitInfo unlimited = Acmt01400102Reader.readAccountLimitInfo((de.garvovio.format.iso20022.acmt01400102.Document) parse(
				none.getBytes(StandardCharsets.UTF_8), de.garvovio.format.iso20022.acmt01400102.Document.class));
		assertEquals(LimitType.NO_LIMIT, unlimited.getLimitType());
		assertNull(unlimited.getAmount());

		// The rejection sample gives one reason, returned as a list of strings.
		AccountLimitRejectionInfo rejection = Acmt01100102Reader.readErrorInfo((de.garvovio.format.iso20022.acmt01100102.Document) parse(
				sample("acmt.011.001.02.xml").getBytes(StandardCharsets.UTF_8), de.garvovio.format.iso20022.acmt01100102.Document.class));
		assertEquals("DE89370400440532013000", rejection.getAccount().getIban());
		assertEquals(List.of("Limit not allowed"), rejection.getReasons());
		assertNotNull(rejection.getLimitTime());

		// a rejection may give no reason at all
		AccountLimitRejectionInfo noReason = Acmt01100102Reader.readErrorInfo((de.garvovio.format.iso20022.acmt01100102.Document) parse(
				sample("acmt.011.001.02.xml").replace("<RjctnRsn>Limit not allowed</RjctnRsn>", "").getBytes(StandardCharsets.UTF_8),
				de.garvovio.format.iso20022.acmt01100102.Document.class));
		// Without any RjctnRsn element, the reasons come back as an empty list, not null.
		assertEquals(List.of(), noReason.getReasons());
	}
}
