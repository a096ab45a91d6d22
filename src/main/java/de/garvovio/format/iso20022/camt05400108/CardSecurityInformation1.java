/*
 * Models card security information as a required CSC management code and an optional CSC value,
 * read from XML child elements and printed back in the same order. During parsing, createChild
 * stores each new child in its field so the getters see it, and endElement then runs the parser's
 * mandatory-child check.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSecurityInformation1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getCSCMgmt()} Contains the Card Security Code management.
     */
    private CSCManagement1Code cSCMgmt;
    /**
     * {@link #getCSCVal()} Contains the 3 or 4 digits code.
     */
    private Min3Max4NumericText cSCVal;


    public CardSecurityInformation1() {
    }

    /**
     * Takes only the management code because CSCVal is optional; cSCMgmt has no setter, so this
     * constructor or parsing is the only way to fill it.
     */
    public CardSecurityInformation1(CSCManagement1Code cSCMgmt) {
        this.cSCMgmt = cSCMgmt;
    }

    public CSCManagement1Code getCSCMgmt() {
        return cSCMgmt;
    }

    public Min3Max4NumericText getCSCVal() {
        return cSCVal;
    }

    public void setCSCVal(Min3Max4NumericText value) {
        this.cSCVal = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        if (parser.isParentUri(parentUri)) {
            if ("CSCMgmt".equals(name) && parser.allowChild(0)) {
                return cSCMgmt = new CSCManagement1Code();
            } else if ("CSCVal".equals(name) && parser.allowChild(1)) {
                return cSCVal = new Min3Max4NumericText();
            }
        }
        // Null comes back for an unknown name, a name under another parent URI, or a child the
        // parser refuses.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 corresponds to CSCMgmt, the one child this class's constructor requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "CSCMgmt", cSCMgmt);
        printer.printElement(null, "CSCVal", cSCVal);
    }
}
