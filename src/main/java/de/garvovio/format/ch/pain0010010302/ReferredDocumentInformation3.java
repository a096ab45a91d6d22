/*
 * Holds the data for an XML element with three children, Tp, Nb and RltdDt, each kept in its own
 * field with a plain getter and setter. When reading, createChild maps each recognized child name
 * to a fresh object stored in the matching field. When writing, printValue emits the three fields
 * in that same fixed order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation3 extends EbicsElement {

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
     * Only names in the parent's namespace are checked. The position passed to allowChild rises 0,
     * 1, 2 in the same order printValue uses. The new object is both stored in its field and
     * returned so the caller can fill it, and any other name yields null.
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

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
    }

}
