/*
 * Frequency period made of a code ("Tp") and a count per period ("CntPerPrd"). Both are read in
 * that order and printed in that order. The all-argument constructor sets both fields, and parsing
 * fills them through createChild.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyPeriod1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Frequency6Code tp;
    private DecimalNumber cntPerPrd;

    public Frequency6Code getTp() {
        return tp;
    }

    public DecimalNumber getCntPerPrd() {
        return cntPerPrd;
    }

    public FrequencyPeriod1(Frequency6Code tp, DecimalNumber cntPerPrd) {
        this.tp = tp;
        this.cntPerPrd = cntPerPrd;
    }

    public FrequencyPeriod1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        if (p.isParentUri(nsUri)) {
            // Child slots follow schema order: Tp is slot 0 and CntPerPrd is slot 1. A name that
            // does not match, or a namespace other than the parent's, returns null.
            if ("Tp".equals(localName) && p.allowChild(0)) {
                return tp = new Frequency6Code();
            } else if ("CntPerPrd".equals(localName) && p.allowChild(1)) {
                return cntPerPrd = new DecimalNumber();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        // Passes index 1, the last slot in this sequence, while the other elements here pass 0.
        p.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        // Printed after Tp, in the same order as parsing.
        ps.printElement(null, "CntPerPrd", cntPerPrd);
    }
}
