/*
 * Models cardholder authentication as two required codes: the method, and the entity that
 * performed it. Neither has a setter, so values come from the two-argument constructor or from
 * parsing. createChild accepts AuthntcnMtd and then AuthntcnNtty, stores each new child in its
 * field and returns null for any other name. endElement runs the mandatory check, and printValue
 * writes both children back in the same order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardholderAuthentication2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getAuthntcnMtd()} Method used to authenticate the cardholder. Nexo: VerificationCapabilities
     */
    private AuthenticationMethod1Code authntcnMtd;
    /**
     * {@link #getAuthntcnNtty()} Entity that performed the cardholder authentication.
     */
    private AuthenticationEntity1Code authntcnNtty;


    public CardholderAuthentication2() {
    }

    /**
     * Both arguments are needed here because neither field can be set after construction.
     */
    public CardholderAuthentication2(AuthenticationMethod1Code authntcnMtd, AuthenticationEntity1Code authntcnNtty) {
        this.authntcnMtd = authntcnMtd;
        this.authntcnNtty = authntcnNtty;
    }

    public AuthenticationMethod1Code getAuthntcnMtd() {
        return authntcnMtd;
    }

    public AuthenticationEntity1Code getAuthntcnNtty() {
        return authntcnNtty;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        if (parser.isParentUri(parentUri)) {
            if ("AuthntcnMtd".equals(name) && parser.allowChild(0)) {
                return authntcnMtd = new AuthenticationMethod1Code();
            } else if ("AuthntcnNtty".equals(name) && parser.allowChild(1)) {
                return authntcnNtty = new AuthenticationEntity1Code();
            }
        }
        // Null is returned for unknown names and for children the parser does not allow at this
        // point.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is AuthntcnNtty, the last of the two children the constructor requires, whereas
        // the single-required classes alongside pass 0.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "AuthntcnMtd", authntcnMtd);
        printer.printElement(null, "AuthntcnNtty", authntcnNtty);
    }
}
