/*
 * Round-trips a pain.008.002.02 direct debit file from the test resources. It is parsed through a
 * RootChoiceParser that knows both this Document class and the pain.008.001.02 one, and its values
 * are checked. It is then printed plain and pretty, and each printout is parsed again, checked
 * again and printed plain. That final printout must equal the first plain printout byte for byte.
 */
package de.garvovio.ebics.schema;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import de.garvovio.format.sepa.pain00800202.CustomerDirectDebitInitiationV02;
import de.garvovio.format.sepa.pain00800202.DirectDebitTransactionInformationSDD;
import de.garvovio.format.sepa.pain00800202.Document;
import de.garvovio.format.sepa.pain00800202.PaymentInstructionInformationSDD;

/**
 * A pain.008.002.02 direct debit file is parsed, read, printed (plain and pretty) and parsed
 * again to the same values.
 */
class DirectDebitRoundTripTest {

    /**
     * Both Document classes are registered, so the root element decides which one is built.
     */
    static RootChoiceParser rootParser() {
        RootChoiceParser parser = new RootChoiceParser();
        parser.addPossibleRoot(de.garvovio.format.iso20022.pain00800102.Document.class);
        parser.addPossibleRoot(Document.class);
        return parser;
    }

    static Document parse(InputStream is) throws Exception {
        // The cast assumes a pain.008.002.02 root; a pain.008.001.02 file would yield the other
        // Document class and fail here.
        return (Document) EbicsHandler.parse(is, rootParser(), null);
    }

    static byte[] print(EbicsElement document, boolean pretty) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        EbicsPrintStream ps = new EbicsPrintStream(bos);
        // Set before printing, since it decides whether printOutPossibleRoot writes indentation
        // and line breaks.
        ps.setPretty(pretty);
        ps.printOutPossibleRoot(document);
        return bos.toByteArray();
    }

    @Test
    void parsePrintAndParseAgain() throws Exception {
        Document document;
        try (InputStream is = getClass().getResourceAsStream("pain.008.002.02.xml")) {
            document = parse(is);
        }
        assertValues(document);

        byte[] plain = print(document, false);
        byte[] pretty = print(document, true);
        String prettyText = new String(pretty, StandardCharsets.UTF_8);
        // Pretty output indents two spaces per level, so GrpHdr at depth 2 gets four spaces and
        // MsgId at depth 3 gets six.
        assertTrue(prettyText.contains("\n    <GrpHdr>\n      <MsgId>MSG-2024-0001</MsgId>"), prettyText);
        // Plain output puts no whitespace between the declaration and the tags.
        assertTrue(new String(plain, StandardCharsets.UTF_8).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:pain.008.002.02\"><CstmrDrctDbtInitn><GrpHdr>"));

        // Both printouts must parse to the same values and print back to identical plain bytes.
        // This shows the indentation of pretty output does not end up in any value.
        for (byte[] printed : new byte[][] { plain, pretty }) {
            Document again = parse(new ByteArrayInputStream(printed));
            assertValues(again);
            assertArrayEquals(plain, print(again, false));
        }
    }

    private static void assertValues(Document document) {
        CustomerDirectDebitInitiationV02 initiation = document.getCstmrDrctDbtInitn();
        assertEquals("MSG-2024-0001", initiation.getGrpHdr().getMsgId().getValue());
        assertEquals(1705314600000L, initiation.getGrpHdr().getCreDtTm().getDate().getTime());
        assertEquals("Muster GmbH", initiation.getGrpHdr().getInitgPty().getNm().getValue());
        assertEquals(1, initiation.getPmtInfs().size());
        PaymentInstructionInformationSDD pmtInf = initiation.getPmtInfs().get(0);
        assertTrue(pmtInf.getBtchBookg().booleanValue());
        assertEquals(new BigDecimal("150.25"), pmtInf.getCtrlSum().getValue());
        assertEquals("RCUR", pmtInf.getPmtTpInf().getSeqTp().getValue());
        assertEquals("DE89370400440532013000", pmtInf.getCdtrAcct().getId().getIBAN().getValue());
        assertEquals(2, pmtInf.getDrctDbtTxInfs().size());
        DirectDebitTransactionInformationSDD first = pmtInf.getDrctDbtTxInfs().get(0);
        assertEquals("E2E-1", first.getPmtId().getEndToEndId().getValue());
        assertEquals(new BigDecimal("100.00"), first.getInstdAmt().getValue());
        assertEquals("EUR", first.getInstdAmt().getCcy().getValue());
        assertEquals("Erika Mustermann & Sohn", first.getDbtr().getNm().getValue());
        assertEquals("Rechnung 4711", first.getRmtInf().getChoice1().getUstrd().getValue());
        // Only the unstructured branch of the remittance choice is filled; the structured one
        // stays null.
        assertNull(first.getRmtInf().getChoice1().getStrd());
        DirectDebitTransactionInformationSDD second = pmtInf.getDrctDbtTxInfs().get(1);
        assertEquals(new BigDecimal("50.25"), second.getInstdAmt().getValue());
        // The second transaction has no remittance information, so its optional element stays
        // null.
        assertNull(second.getRmtInf());
    }
}
