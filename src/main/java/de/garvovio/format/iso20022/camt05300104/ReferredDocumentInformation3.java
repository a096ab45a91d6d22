/*
 * Holds three child elements read from or written to XML: a ReferredDocumentType2 under Tp, a
 * Max35Text under Nb and an ISODate under RltdDt. While parsing, createChild builds a child for
 * each recognised tag in the parent's namespace, stores it in the matching field and returns it
 * for the parser to fill. printValue writes the same fields back in the same fixed order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation3
        extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private ReferredDocumentType2 tp;

    public ReferredDocumentType2 getTp() {
        return tp;
    }

    public void setTp(ReferredDocumentType2 tp) {
        this.tp = tp;
    }
    private Max35Text nb;

    public Max35Text getNb() {
        return nb;
    }

    public void setNb(Max35Text nb) {
        this.nb = nb;
    }
    private ISODate rltdDt;

    public ISODate getRltdDt() {
        return rltdDt;
    }

    public void setRltdDt(ISODate rltdDt) {
        this.rltdDt = rltdDt;
    }

    /**
     * Returns null for a tag in another namespace or with an unknown name, or when the parser's
     * allowChild check refuses it. If the parser lets the same tag through twice, the later object
     * replaces the earlier one, since each field holds a single element.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new ReferredDocumentType2();
            }
            if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
                return nb = new Max35Text();
            }
            if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
                return rltdDt = new ISODate();
            }
        }
        return null;
    }

    /**
     * The write order Tp, Nb, RltdDt follows the rising slot numbers 0, 1, 2 used in createChild,
     * so output written here reads back through that method.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
    }
}
