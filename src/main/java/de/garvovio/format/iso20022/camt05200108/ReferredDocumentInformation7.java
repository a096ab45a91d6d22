/*
 * Holds a referred document's type, number, related date and any number of line details, all
 * filled during parsing. createChild maps each child name to its field or list, and printValue
 * writes Tp, Nb, RltdDt and LineDtls in the same order as the positions 0 to 3 passed to the
 * parser.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ReferredDocumentInformation7.
 */
public class ReferredDocumentInformation7 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Specifies the type of referred document.
     */
    private ReferredDocumentType4 tp;

    public ReferredDocumentType4 getTp() {
        return tp;
    }
    public void setTp(ReferredDocumentType4 tp) {
        this.tp = tp;
    }

    /**
     * Unique and unambiguous identifier for a document.
     */
    private Max35Text nb;

    public Max35Text getNb() {
        return nb;
    }
    public void setNb(Max35Text nb) {
        this.nb = nb;
    }

    /**
     * Date associated with the document.
     */
    private ISODate rltdDt;

    public ISODate getRltdDt() {
        return rltdDt;
    }
    public void setRltdDt(ISODate rltdDt) {
        this.rltdDt = rltdDt;
    }

    /**
     * Information related to the individual amounts of a document line item.
     */
    private List<DocumentLineInformation1> lineDtlss = new ArrayList<DocumentLineInformation1>(0);

    /**
     * The list starts empty, is never replaced and has no setter, so callers add line details
     * through the list this returns.
     */
    public List<DocumentLineInformation1> getLineDtlss() {
        return lineDtlss;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new ReferredDocumentType4();
            // Unlike Tp, the later children pass -1 ahead of their position. The positions rise in
            // step with the print order below.
            if ("Nb".equals(localName) && parser.allowChild(-1, 1)) return nb = new Max35Text();
            if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) return rltdDt = new ISODate();
            // Each LineDtls occurrence appends a new entry instead of overwriting a field, so
            // repeated elements keep their document order.
            if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                DocumentLineInformation1 toReturn = new DocumentLineInformation1();
                lineDtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
        ps.printElements(null, "LineDtls", lineDtlss);
    }

}
