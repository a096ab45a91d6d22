/*
 * Pairs a management code with a numeric value. The code can be set only by the constructor or by
 * parsing, while the value has a setter. When the element closes, the parser is asked to confirm
 * the child at position 0 was seen.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSecurityInformation1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Has a getter but no setter, so outside parsing it is given only through the one-argument
     * constructor.
     */
    private CSCManagement1Code cSCMgmt;

    private Min3Max4NumericText cSCVal;

    public CSCManagement1Code getCSCMgmt() {
        return cSCMgmt;
    }
    public Min3Max4NumericText getCSCVal() {
        return cSCVal;
    }
    public void setCSCVal(Min3Max4NumericText cSCVal) {
        this.cSCVal = cSCVal;
    }

    /**
     * Builds an instance with the code already in place. The value field stays null until
     * setCSCVal or parsing sets it.
     */
    public CardSecurityInformation1(CSCManagement1Code cSCMgmt) {
        this.cSCMgmt = cSCMgmt;
    }

    public CardSecurityInformation1() {
    }

    /**
     * CSCMgmt is checked at position 0 and CSCVal at position 1. Each creates its typed object,
     * stores it and returns it for the parser to fill.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CSCMgmt".equals(localName) && parser.allowChild(0)) {
                return cSCMgmt = new CSCManagement1Code();
            }
            if ("CSCVal".equals(localName) && parser.allowChild(1)) {
                return cSCVal = new Min3Max4NumericText();
            }
        }
        return null;
    }

    /**
     * Calls checkLastMandatory(0) on the parser, tying the closing check to the CSCMgmt position.
     * It does not call the inherited endElement.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CSCMgmt", cSCMgmt);
        ps.printElement(null, "CSCVal", cSCVal);
    }
}
