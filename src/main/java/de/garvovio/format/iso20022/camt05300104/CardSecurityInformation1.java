/*
 * Maps an element with children CSCMgmt and CSCVal to two fields during SAX parsing and writes
 * them back in that same order. CSCMgmt has no setter, so it is supplied only through the
 * one-argument constructor or by parsing, and the parser is asked to confirm it when the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CardSecurityInformation1 complex type.
 */
public class CardSecurityInformation1
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private CSCManagement1Code cSCMgmt;
    private Min3Max4NumericText cSCVal;

    /**
     * @return
     *     possible object is
     *     {@link CSCManagement1Code }
     *     
     */
    public CSCManagement1Code getCSCMgmt() {
        return cSCMgmt;
    }

    /**
     * @return
     *     possible object is
     *     {@link Min3Max4NumericText }
     *     
     */
    public Min3Max4NumericText getCSCVal() {
        return cSCVal;
    }

    /**
     * @param cSCVal
     *     allowed object is
     *     {@link Min3Max4NumericText }
     *     
     */
    public void setCSCVal(Min3Max4NumericText cSCVal) {
        this.cSCVal = cSCVal;
    }

    public CardSecurityInformation1(CSCManagement1Code cSCMgmt) {
        this.cSCMgmt = cSCMgmt;
    }

    public CardSecurityInformation1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        if (parser.isParentUri(uri)) {
            // CSCMgmt is registered at position 0 and CSCVal at position 1, and printValue writes
            // them in that order.
            if ("CSCMgmt".equals(localName)&&parser.allowChild(0)) {
                return this.cSCMgmt = new CSCManagement1Code();
            }
            if ("CSCVal".equals(localName)&&parser.allowChild(1)) {
                return this.cSCVal = new Min3Max4NumericText();
            }
        }
        // Any other name, a child in another namespace, or a child the parser refuses at this
        // point gets no object from this class.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 0 is the slot given to CSCMgmt in createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CSCMgmt", this.cSCMgmt);
        ps.printElement(null, "CSCVal", this.cSCVal);
    }

}
