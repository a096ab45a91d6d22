/*
 * Checks that the direct debit parser rejects each of seven single edits to a known-good resource
 * with a SAXParseException that names the fault and points at the edited line. faults supplies the
 * edits. The parameterised test loads the resource and parses it unchanged first. It then replaces
 * the first occurrence of the find text and parses again through DirectDebitRoundTripTest.parse.
 */
package de.garvovio.ebics.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.xml.sax.SAXParseException;

/**
 * Each fault in the direct debit file is rejected with a SAXParseException at its line; the
 * unchanged file (with xsi:schemaLocation) parses.
 */
class ParseErrorTest {

    /**
     * Each case holds a display name, the text to find, its replacement and a fragment the
     * exception message must contain. If the find text is absent, indexOf gives -1 and the
     * substring call throws StringIndexOutOfBoundsException instead of failing an assertion.
     */
    static Stream<Arguments> faults() {
        return Stream.of(
                Arguments.of("out of order", "<PmtMtd>DD</PmtMtd>", "<BtchBookg>true</BtchBookg><PmtMtd>DD</PmtMtd>",
                        "Unexpected child element 'BtchBookg'"),
                Arguments.of("missing mandatory element", "<DtOfSgntr>2023-05-01</DtOfSgntr>", "",
                        "Mandatory element missing"),
                Arguments.of("pattern", "<IBAN>DE89370400440532013000</IBAN>", "<IBAN>de89370400440532013000</IBAN>",
                        "Unmatched value 'de89370400440532013000'"),
                Arguments.of("fraction digits", ">100.00</InstdAmt>", ">100.001</InstdAmt>", "fraction digits"),
                Arguments.of("total digits", "<CtrlSum>150.25</CtrlSum>", "<CtrlSum>12345678901234567.25</CtrlSum>",
                        "Too many digits"),
                Arguments.of("unread attribute", "<MsgId>", "<MsgId lang=\"de\">",
                        "did not evaluate the following attributes: lang"),
                Arguments.of("missing mandatory attribute", "<InstdAmt Ccy=\"EUR\">", "<InstdAmt>",
                        "Mandatory attribute 'Ccy' missing"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("faults")
    void faultIsRejectedAtItsLine(String fault, String from, String to, String message) throws Exception {
        String xml;
        try (InputStream is = getClass().getResourceAsStream("pain.008.002.02.xml")) {
            xml = new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The unchanged file must parse first, so a later rejection can only come from the edit.
        assertNotNull(DirectDebitRoundTripTest.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));

        int at = xml.indexOf(from);
        int line = xml.substring(0, at).split("\n", -1).length;
        // Only the first occurrence is spliced out, so the error must be reported at the line
        // computed above.
        String broken = xml.substring(0, at) + to + xml.substring(at + from.length());
        SAXParseException e = assertThrows(SAXParseException.class,
                () -> DirectDebitRoundTripTest.parse(new ByteArrayInputStream(broken.getBytes(StandardCharsets.UTF_8))));
        assertTrue(e.getMessage().contains(message), e.getMessage());
        // Checking the line as well as the message makes sure the error is raised at the edited
        // element and not later in the document.
        assertEquals(line, e.getLineNumber(), e.getMessage());
    }
}
