/*
 * Garnishment type made of a code-or-proprietary choice ("CdOrPrtry") and an issuer ("Issr"). Both
 * are parsed and printed in that order. The choice is set through the constructor or by parsing,
 * and the issuer through its setter or by parsing.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Has no setter, so it is fixed after construction unless parsing replaces it.
     */
    private GarnishmentType1Choice cdOrPrtry;
    private Max35Text issr;

    public GarnishmentType1Choice getCdOrPrtry() {
        return cdOrPrtry;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GarnishmentType1(GarnishmentType1Choice cdOrPrtry) {
        this.cdOrPrtry = cdOrPrtry;
    }

    public GarnishmentType1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        if (p.isParentUri(nsUri)) {
            // CdOrPrtry takes slot 0 and Issr takes slot 1, and the same order holds in
            // printValue.
            if ("CdOrPrtry".equals(localName) && p.allowChild(0)) {
                return cdOrPrtry = new GarnishmentType1Choice();
            } else if ("Issr".equals(localName) && p.allowChild(1)) {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }
}
