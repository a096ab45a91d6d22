/*
 * Round-trip tests for the generated SEPA, DK, Swiss, Austrian, camt and container bindings.
 * `parser(boolean)` registers the possible roots; DK 3.3 samples get a parser of their own because
 * their namespaces clash with the SEPA packages. Each sample is parsed, read through an accessor
 * lambda, printed with `EbicsPrintStream`, parsed again and read again. The second print must
 * equal the first byte for byte. Edited samples with values outside the schema must fail to parse,
 * and supplementary data in a foreign namespace must be kept.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.RootChoiceParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.xml.sax.SAXException;

/**
 * Round trips of the SEPA, DK, Swiss and Austrian bindings: each sample parses, reads back, prints
 * and parses again to the same values and the same printed document.
 */
class PainBindingsRoundTripTest {

	/**
	 * Absolute classpath directory of the samples; a file name starting with "dk33" selects the DK
	 * parser.
	 */
	private static final String DIR = "/de/garvovio/format/sepa/roundtrip/";

	/** The roots as GeneralSEPAExtractor and Camt029Extractor register them, found by namespace. */
	private static RootChoiceParser parser(boolean dk33) {
		// Among the registered roots, the parser picks the one whose namespace matches the
		// document.
		RootChoiceParser p = new RootChoiceParser();
		if (dk33) {
			// The DK pain.001/002/008 share their namespaces with the SEPA packages.
			p.addPossibleRoot(de.garvovio.format.dk33.pain00100103.Document.class);
			// Only the four DK 3.3 roots are registered here, since each would clash with a SEPA
			// root of the same namespace.
			p.addPossibleRoot(de.garvovio.format.dk33.pain00200103.Document.class);
			p.addPossibleRoot(de.garvovio.format.dk33.pain00700102.Document.class);
			p.addPossibleRoot(de.garvovio.format.dk33.pain00800102.Document.class);
			return p;
		}
		// pain.001.002.02 is registered as a ready-made parser instance rather than as a root
		// class.
		p.addParser(new de.garvovio.format.sepa.pain00100202.Document.Parser(null));
		p.addPossibleRoot(de.garvovio.format.stuzza.pain00100102at02.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00100103.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00100203.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00100303.Document.class);
		// The Swiss root is registered next to the other "Document" roots and is told apart by
		// namespace alone.
		p.addPossibleRoot(de.garvovio.format.ch.pain0010010302.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00200103.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00200303.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00800102.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00800202.Document.class);
		p.addPossibleRoot(de.garvovio.format.sepa.pain00800302.Document.class);
		p.addPossibleRoot(de.garvovio.format.dk37.pain00700109.Document.class);
		p.addPossibleRoot(de.garvovio.format.dk31.camt02900106.Document.class);
		// Container roots sit in the same parser, so container samples need no special setup.
		p.addPossibleRoot(de.garvovio.format.sepa.containernnn00102.Conxml.class);
		p.addPossibleRoot(de.garvovio.format.sepa.containernnn00302.Conxml.class);
		p.addPossibleRoot(de.garvovio.format.dk36.containernnn00103.Conxml.class);
		p.addPossibleRoot(de.garvovio.format.dk37.containernnn001gbic4.Conxml.class);
		p.addPossibleRoot(de.garvovio.format.dk39.containernnn001gbic5.Conxml.class);
		return p;
	}

	private static EbicsElement parse(InputStream in, String sample) throws Exception {
		// The choice of parser rests only on the sample name prefix; any other name, such as
		// "dk31", gets the general parser.
		return EbicsHandler.parse(in, parser(sample.startsWith("dk33")));
	}

	private static byte[] print(EbicsElement doc) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The element is printed as a complete document, and the raw bytes are kept for comparing
		// the two prints.
		new EbicsPrintStream(out).printOutPossibleRoot(doc);
		return out.toByteArray();
	}

	/**
	 * The lambda is written for the concrete root type and stored as a function over
	 * `EbicsElement`; `roundTrip` applies it only after `assertInstanceOf` has checked the class.
	 */
	@SuppressWarnings("unchecked")
	private static <T> Arguments sample(String file, Class<T> root, Function<T, List<Object>> read, Object... expected) {
		// Expected values go into a list compared with `List.equals`, which uses
		// `BigDecimal.equals`, so scale counts: "12.50" does not equal "12.5".
		return Arguments.of(file, root, (Function<EbicsElement, List<Object>>) read, List.of(expected));
	}

	/**
	 * Each entry holds the sample file, the expected root class, a reader that picks values, and
	 * the values it must return, in the same order.
	 */
	static Stream<Arguments> samples() {
		return Stream.of(
			sample("pain.001.001.03.xml", de.garvovio.format.sepa.pain00100103.Document.class, d -> {
				// Only the first payment information block and its first transaction are read.
				var i = d.getCstmrCdtTrfInitn(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtrAgt().getFinInstnId().getBIC().getValue(), t.getAmt().getInstdAmt().getValue());
			}, "MSG-001-03", "DE02100100100006820101", "DEUTDEFF", new java.math.BigDecimal("12.50")),
			sample("pain.001.002.03.xml", de.garvovio.format.sepa.pain00100203.Document.class, d -> {
				var i = d.getCstmrCdtTrfInitn(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtrAgt().getFinInstnId().getBIC().getValue());
			}, "MSG-002-03", "DE02100100100006820101", "DEUTDEFF"),
			sample("pain.001.003.03.xml", de.garvovio.format.sepa.pain00100303.Document.class, d -> {
				var i = d.getCstmrCdtTrfInitn(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtrAgt().getFinInstnId().getBIC().getValue());
			}, "MSG-003-03", "DE02100100100006820101", "DEUTDEFF"),
			sample("pain.001.002.02.xml", de.garvovio.format.sepa.pain00100202.Document.class, d -> {
				var i = d.getPain_001_001_02(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtrAgt().getFinInstnId().getBIC().getValue());
			}, "MSG-002-02", "DE02100100100006820101", "DEUTDEFF"),
			sample("stuzza-pain.001.001.02.xml", de.garvovio.format.stuzza.pain00100102at02.Document.class, d -> {
				var i = d.getPain_001_001_02(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				// The Austrian sample's last value is the creditor's BEI inside the organisation
				// id choice.
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtr().getId().getChoice1().getOrgId().getChoice1().getBEI().getValue());
			}, "MSG-AT-02", "AT483200000012345864", "RZOOAT2L"),
			sample("ch-pain.001.001.03.ch.02.xml", de.garvovio.format.ch.pain0010010302.Document.class, d -> {
				// The Swiss sample reads the cheque instruction of the second transaction; the
				// other values come from the payment information block and the first transaction.
				var p = d.getCstmrCdtTrfInitn().getPmtInfs().get(0); var cheque = p.getCdtTrfTxInfs().get(1).getChqInstr();
				// IBAN and account type sit inside choice elements in the Swiss schema, hence the
				// `getChoice1` steps.
				return List.of(d.getCstmrCdtTrfInitn().getGrpHdr().getMsgId().getValue(), p.getDbtrAcct().getId().getChoice1().getIBAN().getValue(),
						p.getDbtrAcct().getTp().getChoice1().getCd().getValue(), p.getDbtrAcct().getCcy().getValue(),
						p.getChrgsAcct().getCcy().getValue(), p.getPmtTpInf().getCtgyPurp().getCd().getValue(),
						p.getCdtTrfTxInfs().get(0).getCdtrAcct().getId().getChoice1().getIBAN().getValue(),
						cheque.getChqTp().getValue(), cheque.getDlvryMtd().getChoice1().getCd().getValue());
			}, "MSG-CH-02", "CH9300762011623852957", "CACC", "CHF", "CHF", "SUPP", "CH4431999123000889012", "BCHQ", "MLDB"),
			sample("pain.002.001.03.xml", de.garvovio.format.sepa.pain00200103.Document.class, d -> {
				var r = d.getCstmrPmtStsRpt();
				// The debtor agent BIC sits in a choice inside the group header.
				return List.of(r.getGrpHdr().getMsgId().getValue(), r.getGrpHdr().getChoice1().getDbtrAgt().getFinInstnId().getBIC().getValue(),
						r.getOrgnlGrpInfAndSts().getGrpSts().getValue(), r.getOrgnlGrpInfAndSts().getStsRsnInfs().get(0).getRsn().getCd().getValue());
			}, "STS-001-03", "COBADEFFXXX", "RJCT", "AC01"),
			sample("pain.002.003.03.xml", de.garvovio.format.sepa.pain00200303.Document.class, d -> {
				var r = d.getCstmrPmtStsRpt();
				return List.of(r.getGrpHdr().getMsgId().getValue(), r.getGrpHdr().getChoice1().getDbtrAgt().getFinInstnId().getBIC().getValue());
			}, "STS-003-03", "COBADEFFXXX"),
			sample("pain.008.001.02.xml", de.garvovio.format.sepa.pain00800102.Document.class, d -> {
				var i = d.getCstmrDrctDbtInitn(); var t = i.getPmtInfs().get(0).getDrctDbtTxInfs().get(0);
				// For debits, the debtor account, the debtor agent and the mandate id come from
				// the transaction itself.
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getDbtrAcct().getId().getIBAN().getValue(),
						t.getDbtrAgt().getFinInstnId().getChoice1().getBIC().getValue(), t.getDrctDbtTx().getMndtRltdInf().getMndtId().getValue(),
						t.getInstdAmt().getValue());
			}, "DD-001-02", "DE02100100100006820101", "DEUTDEFF", "MANDATE-7", new java.math.BigDecimal("30.00")),
			sample("pain.008.002.02.xml", de.garvovio.format.sepa.pain00800202.Document.class, d -> {
				var i = d.getCstmrDrctDbtInitn(); var t = i.getPmtInfs().get(0).getDrctDbtTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getDbtrAcct().getId().getIBAN().getValue(),
						t.getDbtrAgt().getFinInstnId().getBIC().getValue());
			}, "DD-002-02", "DE02100100100006820101", "DEUTDEFF"),
			sample("pain.008.003.02.xml", de.garvovio.format.sepa.pain00800302.Document.class, d -> {
				var i = d.getCstmrDrctDbtInitn(); var t = i.getPmtInfs().get(0).getDrctDbtTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getDbtrAcct().getId().getIBAN().getValue(),
						t.getDbtrAgt().getFinInstnId().getChoice1().getBIC().getValue());
			}, "DD-003-02", "DE02100100100006820101", "DEUTDEFF"),
			sample("dk33-pain.001.001.03.xml", de.garvovio.format.dk33.pain00100103.Document.class, d -> {
				var i = d.getCstmrCdtTrfInitn(); var t = i.getPmtInfs().get(0).getCdtTrfTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getCdtrAcct().getId().getIBAN().getValue(),
						t.getCdtrAgt().getFinInstnId().getBIC().getValue());
			}, "MSG-DK33", "DE02100100100006820101", "DEUTDEFF"),
			sample("dk33-pain.002.001.03.xml", de.garvovio.format.dk33.pain00200103.Document.class, d -> {
				var r = d.getCstmrPmtStsRpt();
				return List.of(r.getGrpHdr().getMsgId().getValue(), r.getGrpHdr().getChoice1().getDbtrAgt().getFinInstnId().getBIC().getValue());
			}, "STS-DK33", "COBADEFFXXX"),
			sample("dk33-pain.007.001.02.xml", de.garvovio.format.dk33.pain00700102.Document.class, d -> {
				var r = d.getCstmrPmtRvsl();
				// The reversal reason code is read through the reason choice of the original group
				// information.
				return List.of(r.getGrpHdr().getMsgId().getValue(), r.getGrpHdr().getCdtrAgt().getFinInstnId().getBIC().getValue(),
						r.getOrgnlGrpInf().getRvslRsnInf().getRsn().getChoice1().getCd().getValue());
			}, "RVSL-007-02", "COBADEFFXXX", "AM05"),
			sample("dk33-pain.008.001.02.xml", de.garvovio.format.dk33.pain00800102.Document.class, d -> {
				var i = d.getCstmrDrctDbtInitn(); var t = i.getPmtInfs().get(0).getDrctDbtTxInfs().get(0);
				return List.of(i.getGrpHdr().getMsgId().getValue(), t.getDbtrAcct().getId().getIBAN().getValue(),
						t.getDbtrAgt().getFinInstnId().getChoice1().getBIC().getValue());
			}, "DD-DK33", "DE02100100100006820101", "DEUTDEFF"),
			sample("dk37-pain.007.001.09.xml", de.garvovio.format.dk37.pain00700109.Document.class, d -> {
				var r = d.getCstmrPmtRvsl();
				// From pain.007.001.09 on, the agent BIC is a `BICFI` element.
				return List.of(r.getGrpHdr().getMsgId().getValue(), r.getGrpHdr().getCdtrAgt().getFinInstnId().getBICFI().getValue(),
						r.getOrgnlGrpInf().getRvslRsnInf().getRsn().getChoice1().getCd().getValue());
			}, "RVSL-007-09", "COBADEFFXXX", "AM05"),
			sample("dk31-camt.029.001.06.xml", de.garvovio.format.dk31.camt02900106.Document.class, d -> {
				var r = d.getRsltnOfInvstgtn(); var a = r.getAssgnmt();
				// The assignee is an organisation identified by its BIC and by other ids, whose
				// first issuer is checked.
				var org = a.getAssgne().getChoice1().getPty().getId().getChoice1().getOrgId();
				// The first count-per-status entry of the first original payment information in
				// the first cancellation detail.
				var sts = r.getCxlDtlss().get(0).getOrgnlPmtInfAndStss().get(0).getNbOfTxsPerCxlStss().get(0);
				var chrgs = r.getStmtDtls().getChrgss().get(0);
				// `RjctdMods` index 1 reads the second modification rejection code.
				return List.of(a.getId().getValue(), a.getAssgnr().getChoice1().getAgt().getFinInstnId().getBICFI().getValue(),
						org.getAnyBIC().getValue(), org.getOthrs().get(0).getIssr().getValue(),
						r.getSts().getChoice1().getRjctdMods().get(1).getValue(), sts.getDtldSts().getValue(),
						chrgs.getAmt().getValue(), chrgs.getAgt().getFinInstnId().getBICFI().getValue(),
						chrgs.getTp().getChoice1().getCd().getValue());
			}, "ASSGN-1", "COBADEFFXXX", "MUSTDEFF", "IHK", "UM27", "RJCR", new java.math.BigDecimal("2.50"), "COBADEFFXXX", "COMM"),
			sample("container.nnn.001.02.xml", de.garvovio.format.sepa.containernnn00102.Conxml.class, c -> List.of(
					c.getContainerId().getTimeStamp().getValue(), c.getChoice1().getMsgPain002s().get(0).getHashAlgorithm().getValue(),
					c.getChoice1().getMsgPain002s().get(0).getDocument().getCstmrPmtStsRpt().getGrpHdr().getMsgId().getValue()),
				"101500000", "SHA256", "STS-001-03"),
			sample("container.nnn.003.02.xml", de.garvovio.format.sepa.containernnn00302.Conxml.class, c -> List.of(
					c.getChoice1().getMsgPain002s().get(0).getDocument().getCstmrPmtStsRpt().getGrpHdr().getMsgId().getValue()),
				"STS-003-03"),
			sample("dk36-container.nnn.001.03.xml", de.garvovio.format.dk36.containernnn00103.Conxml.class, c -> List.of(
					c.getChoice1().getMsgPain002s().get(0).getDocument().getCstmrPmtStsRpt().getGrpHdr().getMsgId().getValue()),
				"STS-DK33"),
			sample("dk37-container.nnn.001.GBIC4.xml", de.garvovio.format.dk37.containernnn001gbic4.Conxml.class, c -> List.of(
					c.getChoice1().getMsgPain007s().get(0).getDocument().getCstmrPmtRvsl().getGrpHdr().getMsgId().getValue()),
				"RVSL-007-09"),
			sample("dk39-container.nnn.001.GBIC5.xml", de.garvovio.format.dk39.containernnn001gbic5.Conxml.class, c -> List.of(
					c.getChoice1().getMsgPain007s().get(0).getDocument().getCstmrPmtRvsl().getGrpHdr().getMsgId().getValue()),
				"RVSL-007-09"));
	}

	/**
	 * Each run is named after its sample file.
	 */
	@ParameterizedTest(name = "{0}")
	@MethodSource("samples")
	void roundTrip(String file, Class<?> root, Function<EbicsElement, List<Object>> read, List<Object> expected) throws Exception {
		EbicsElement first;
		try (InputStream in = getClass().getResourceAsStream(DIR + file)) {
			// The first parse reads the resource as stored.
			first = parse(in, file);
		}
		// The root is picked by namespace alone (the Swiss one among the other "Document" roots).
		assertInstanceOf(root, first);
		// The values must match on the first parse, before anything is printed.
		assertEquals(expected, read.apply(first));

		// The printed bytes are parsed again, and the same values must come back.
		byte[] printed = print(first);
		EbicsElement second = parse(new ByteArrayInputStream(printed), file);
		assertEquals(expected, read.apply(second));
		// Printing the reparsed document must give the same bytes; the message lambda builds the
		// XML text only when the check fails.
		assertArrayEquals(printed, print(second), () -> new String(printed, StandardCharsets.UTF_8));
	}

	/**
	 * Each case gives a sample file, text found in it, and the out-of-schema text that replaces
	 * it.
	 */
	static Stream<Arguments> brokenValues() {
		return Stream.of(
			// BIC: no digit in the country code
			Arguments.of("pain.001.001.03.xml", "<BIC>DEUTDEFF</BIC>", "<BIC>DEUT1EFF</BIC>"),
			// IBAN2007Identifier wants an upper-case country code
			Arguments.of("pain.008.003.02.xml", "<IBAN>DE02", "<IBAN>de02"),
			// BEIIdentifier: 8 or 11 characters only
			Arguments.of("stuzza-pain.001.001.02.xml", "<BEI>RZOOAT2L</BEI>", "<BEI>RZOOAT2L1</BEI>"),
			// BICFIDec2014Identifier: country code made of letters
			Arguments.of("dk37-pain.007.001.09.xml", "<BICFI>COBADEFFXXX</BICFI>", "<BICFI>COBA12FFXXX</BICFI>"),
			// Swiss PmtInfId is SWIFT text: no underscore
			Arguments.of("ch-pain.001.001.03.ch.02.xml", "PMT-CH-1", "PMT_CH_1"),
			// CategoryPurpose1_CH_Code has a Cd only
			Arguments.of("ch-pain.001.001.03.ch.02.xml", "<Cd>SUPP</Cd>", "<Prtry>SUPP</Prtry>"),
			// ModificationRejection2Code ends at UM27
			Arguments.of("dk31-camt.029.001.06.xml", "UM27", "UM28"),
			// NumberOfCancellationsPerStatus1 takes cancellation statuses, not transaction statuses
			Arguments.of("dk31-camt.029.001.06.xml", "<DtldSts>RJCR</DtldSts>", "<DtldSts>RJCT</DtldSts>"));
	}

	@ParameterizedTest(name = "{0}: {2}")
	@MethodSource("brokenValues")
	void rejectsValueOutsideTheSchema(String file, String good, String bad) throws Exception {
		String xml;
		try (InputStream in = getClass().getResourceAsStream(DIR + file)) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Fails early with a clear cause if the sample no longer contains the text to replace.
		assertEquals(true, xml.contains(good));
		// `String.replace` changes every occurrence, not just the first.
		byte[] broken = xml.replace(good, bad).getBytes(StandardCharsets.UTF_8);
		// Schema violations surface during parsing as `SAXException`.
		assertThrows(SAXException.class, () -> parse(new ByteArrayInputStream(broken), file));
	}

	@org.junit.jupiter.api.Test
	void supplementaryDataFromAnyNamespaceIsSkipped() throws Exception {
		String xml;
		try (InputStream in = getClass().getResourceAsStream(DIR + "dk31-camt.029.001.06.xml")) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// A supplementary data envelope holding an element from a namespace no binding knows is
		// inserted after the statement details.
		xml = xml.replace("</StmtDtls>", "</StmtDtls><SplmtryData><Envlp><x:Note xmlns:x=\"urn:example:extra\">"
				+ "<x:Text>any</x:Text></x:Note></Envlp></SplmtryData>");
		// The name "dk31" does not start with "dk33", so the general parser is used.
		EbicsElement doc = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "dk31");
		// Exactly one supplementary data element is kept, and its foreign content causes no
		// failure.
		assertEquals(1, ((de.garvovio.format.dk31.camt02900106.Document) doc).getRsltnOfInvstgtn().getSplmtryDatas().size());
	}
}
