/*
 * Holds three child elements, Tp, Nb and RltdDt. createChild creates them for the parser in slot
 * order 0, 1 and 2, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * This class does not override endElement, so closing it requests no checkLastMandatory of its
 * own, unlike ReferredDocumentType2.
 */
public class ReferredDocumentInformation3 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ReferredDocumentType2 tp;
    private Max35Text nb;
    private ISODate rltdDt;

    public ReferredDocumentType2 getTp() {
        return tp;
    }
    public void setTp(ReferredDocumentType2 tp) {
        this.tp = tp;
    }

    public Max35Text getNb() {
        return nb;
    }
    public void setNb(Max35Text nb) {
        this.nb = nb;
    }

    public ISODate getRltdDt() {
        return rltdDt;
    }
    public void setRltdDt(ISODate rltdDt) {
        this.rltdDt = rltdDt;
    }

    public ReferredDocumentInformation3() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Tp is gated by allowChild(0), and Nb and RltdDt by -1 with slots 1 and 2. A name from
        // another namespace, or any name outside these three, returns null.
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0))
                return tp = new ReferredDocumentType2();
            else if ("Nb".equals(localName) && parser.allowChild(-1, 1))
                return nb = new Max35Text();
            else if ("RltdDt".equals(localName) && parser.allowChild(-1, 2))
                return rltdDt = new ISODate();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
    }
}
