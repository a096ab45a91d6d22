/*
 * Holds the IBAN child of an account identification element. The IBAN comes either from the
 * one-argument constructor or from the parser. During parsing, createChild builds the
 * IBAN2007Identifier, endElement passes index 0 to checkLastMandatory, and printValue writes the
 * value back under the tag IBAN.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class AccountIdentificationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * IBAN                  Typ: IBAN2007Identifier
     */
    private IBAN2007Identifier iBAN;




    /**
     * IBAN                  Typ: IBAN2007Identifier
     */
    public IBAN2007Identifier getIBAN() {
        return this.iBAN;
    }




    /**
     * @param iBAN {@link #getIBAN}
     */
    public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
        super();
        this.iBAN = iBAN;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public AccountIdentificationSEPA() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // The child is created only when the local name is IBAN and parser.allowChild(0)
            // agrees. It is stored in the field before it is returned, so the parser fills the
            // same instance that getIBAN later hands out.
            if ("IBAN".equals(localName) && parser.allowChild(0)) {
                this.iBAN = new IBAN2007Identifier();
                return this.iBAN;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the same index passed to allowChild for IBAN in createChild.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "IBAN", this.iBAN);
    }


}
