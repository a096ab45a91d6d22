/*
 * Holds a referred document's type, number and related date as optional children. They are parsed
 * from SAX events in that order and printed back in the same order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unambiguous reference to the document.
 */
public class ReferredDocumentInformation3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ReferredDocumentType2 tp;
    public ReferredDocumentType2 getTp() { return tp; }
    public void setTp(ReferredDocumentType2 tp) { this.tp = tp; }

    private Max35Text nb;
    public Max35Text getNb() { return nb; }
    public void setNb(Max35Text nb) { this.nb = nb; }

    private ISODate rltdDt;
    public ISODate getRltdDt() { return rltdDt; }
    public void setRltdDt(ISODate rltdDt) { this.rltdDt = rltdDt; }

    public ReferredDocumentInformation3() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp, the first child, passes a single index. Nb and RltdDt pass -1 with positions 1
            // and 2 so the parser can check their place in the sequence.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new ReferredDocumentType2();
            if ("Nb".equals(localName) && parser.allowChild(-1, 1)) return nb = new Max35Text();
            if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) return rltdDt = new ISODate();
        }
        // Tags from another namespace, unknown names and children the parser refuses all return
        // null.
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The print order matches the positions passed in createChild.
        ps.printElement(null, "Tp", this.tp);
        ps.printElement(null, "Nb", this.nb);
        ps.printElement(null, "RltdDt", this.rltdDt);
    }

}
