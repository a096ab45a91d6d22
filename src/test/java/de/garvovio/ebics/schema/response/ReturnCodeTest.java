/*
 * Edits the H004 and H005 response resources, changing the return code and the report text, and
 * parses them into EbicsResponse. Each test checks the exception type thrown by the mutable header
 * or checkOK, the symbolic name, and the English text from the ReportText bundle. It also prints
 * OrderDetails with and without an order attribute, and checks that documents parsed as H005 or
 * S002 reject content that only H004 or S001 allows. The helpers at the end load resources as
 * text, splice them and parse them into a given root.
 */
package de.garvovio.ebics.schema.response;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.orders.HPBResponseOrderData;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderDetails;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.orders.StandardOrderParams;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReturnCode;

/**
 * An error return code of a response gives its text from the ReportText bundles and throws
 * the matching exception; codes and elements that differ between H004 and H005.
 */
class ReturnCodeTest {

    @Test
    void invalidUserOrStateThrowsWithReportText() throws Exception {
        // 091002 is placed in the mutable header, and the report text replaces the resource's OK
        // text.
        EbicsResponse response = response("H004", "091002", "[EBICS_INVALID_USER_OR_USER_STATE] Subscriber unknown");
        ResponseMutableHeader mutable = response.getHeader().getMutable();
        InvalidUserOrStateException e = assertThrows(InvalidUserOrStateException.class, mutable::throwException);
        // The exception message is the code, a colon and the report text from the document.
        assertEquals("091002:[EBICS_INVALID_USER_OR_USER_STATE] Subscriber unknown", e.getMessage());
        // getText comes from the bundle and is independent of the report text carried in the
        // response.
        assertEquals("The user is unknown or not in a state that permits this request.",
                mutable.getReturnCode().getText(Locale.ENGLISH));
        // without a report text the message takes the text of the bundle
        assertEquals("061001:Authentication failed.", new AuthenticationFailedException().getMessage());
    }

    @Test
    void codeMeansWhatItsProtocolVersionSays() throws Exception {
        // The same numeric code 091005 is read under both versions; only the symbolic name and the
        // text differ, not the exception class.
        InvalidOrderTypeException h004 = assertThrows(InvalidOrderTypeException.class,
                () -> response("H004", "091005", "x").getHeader().getMutable().throwException());
        assertEquals(ReturnCode.EBICS_INVALID_ORDER_TYPE.getSymbolicName(), h004.getReturnCode().getSymbolicName());
        assertEquals("The order type is not valid.", h004.getReturnCode().getText(Locale.ENGLISH));

        ResponseMutableHeader h005 = response("H005", "091005", "x").getHeader().getMutable();
        assertThrows(InvalidOrderTypeException.class, h005::throwException);
        assertEquals("EBICS_INVALID_ORDER_IDENTIFIER", h005.getReturnCode().getSymbolicName());
        assertEquals("The order identifier is not valid.", h005.getReturnCode().getText(Locale.ENGLISH));
    }

    @Test
    void orderRelatedCodeOfTheBody() throws Exception {
        EbicsResponse ok = response("H005", "000000", "[EBICS_OK] OK");
        // The printed OK response has its body return code changed. Only the body's ReturnCode
        // carries authenticate="true", so the mutable header's code stays 000000.
        String authorisation = new String(EbicsPrintStream.toByteArray(ok), StandardCharsets.UTF_8)
                .replace("<ReturnCode authenticate=\"true\">000000", "<ReturnCode authenticate=\"true\">090003");
        EbicsResponse failed = (EbicsResponse) parse(authorisation, new EbicsResponse(ProtocolVersion.H005));
        AuthenticatedReturnCode code = failed.getBody().getReturnCode();
        // checkOK throws for a failing body code even though the header code is OK.
        assertThrows(AuthorisationFailedException.class, failed::checkOK);
        assertEquals("EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED", code.getSymbolicName());
        assertEquals("The user is not authorised for this order identifier.", code.getText(Locale.ENGLISH));
    }

    @Test
    void elementsOfH004AndH005() throws Exception {
        // with an order attribute the 2.x form, without it (H005) the administrative order type
        assertTrue(print(new OrderDetails(OrderType.HPD, null, OrderAttribute.DZHNN, new StandardOrderParams(null)))
                .contains("<OrderType>HPD</OrderType><OrderAttribute>DZHNN</OrderAttribute><StandardOrderParams/>"));
        assertTrue(print(new OrderDetails(OrderType.HPD, null, null, null)).contains("<AdminOrderType>HPD</AdminOrderType>"));

        // H005 knows keys as certificates only, and no X509Data parameter in HPD
        String hpb = resource("../orders/h004-hpb.xml").replace("H004", "H005");
        assertThrows(SAXException.class, () -> parse(hpb, new HPBResponseOrderData(ProtocolVersion.H005)));
        String hpd = resource("../orders/h004-hpd.xml");
        // The H004 document must parse without an exception; only the relabelled one below is
        // rejected.
        parse(hpd, new HPDResponseOrderData(ProtocolVersion.H004));
        assertThrows(SAXException.class,
                () -> parse(hpd.replace("H004", "H005"), new HPDResponseOrderData(ProtocolVersion.H005)));

        // A004 signatures (OrderSignature) exist in S001 only
        String s001 = resource("../orders/s001-usersignaturedata.xml");
        // The returned root is of class UserSignatureData and not a subclass.
        assertSame(UserSignatureData.class, parse(s001, new UserSignatureData(ProtocolVersion.H004)).getClass());
        // Relabelling S001 as S002 makes the A004 OrderSignature content invalid.
        assertThrows(SAXException.class,
                () -> parse(s001.replace("S001", "S002"), new UserSignatureData(ProtocolVersion.H005)));
    }

    /**
     * Lower-casing the version name selects the resource file, for example "H005" selects
     * "h005-response.xml". Each replace does nothing when its text is absent, so the resource must
     * contain the unauthenticated OK return code and "[EBICS_OK] OK".
     */
    private static EbicsResponse response(String pv, String returnCode, String reportText) throws Exception {
        String xml = resource("../messages/" + pv.toLowerCase() + "-response.xml")
                .replace("<ReturnCode>000000</ReturnCode>", "<ReturnCode>" + returnCode + "</ReturnCode>")
                .replace("[EBICS_OK] OK", reportText);
        return (EbicsResponse) parse(xml, new EbicsResponse(ProtocolVersion.getInstance(pv)));
    }

    private static EbicsElement parse(String xml, EbicsElement root) throws Exception {
        return EbicsHandler.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                new EbicsRootParser(null, root));
    }

    /**
     * getResourceAsStream returns null for a missing resource, so a wrong name fails here with a
     * NullPointerException.
     */
    private static String resource(String name) throws Exception {
        return new String(ReturnCodeTest.class.getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The element is printed under the name OrderDetails with whitespace between tags removed, so
     * the contains checks can match adjacent tags.
     */
    private static String print(EbicsElement element) {
        return new String(EbicsPrintStream.toByteArray("OrderDetails", element), StandardCharsets.UTF_8)
                .replaceAll(">\\s+<", "><");
    }
}
