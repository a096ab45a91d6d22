package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Specifies the identification of the invoice or credit note referred by the
 * payment instruction.
 */
public class ReferredDocumentInformation7 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Document type of the referred invoice. It is identified in coded form or
     * as a propriatary form.
     */
    private ReferredDocumentType4 tp;
    /**
     * Returns Document type of the referred invoice. It is identified in coded form or
     * as a propriatary form.
     */
    public ReferredDocumentType4 getTp() {
        return tp;
    }
    /**
     * Sets Document type of the referred invoice. It is identified in coded form or
     * as a propriatary form.
     */
    public void setTp(ReferredDocumentType4 tp) {
        this.tp = tp;
    }

    /**
     * Unique and unambiguous identifier of the document, as assigned by the
     * creditor.
     */
    private Max35Text nb;
    /**
     * Returns Unique and unambiguous identifier of the document, as assigned by the
     * creditor.
     */
    public Max35Text getNb() {
        return nb;
    }
    /**
     * Sets Unique and unambiguous identifier of the document, as assigned by the
     * creditor.
     */
    public void setNb(Max35Text nb) {
        this.nb = nb;
    }

    /**
     * Date on which the document was issued by the creditor.
     */
    private ISODate rltdDt;
    /**
     * Returns Date on which the document was issued by the creditor.
     */
    public ISODate getRltdDt() {
        return rltdDt;
    }
    /**
     * Sets Date on which the document was issued by the creditor.
     */
    public void setRltdDt(ISODate rltdDt) {
        this.rltdDt = rltdDt;
    }

    /**
     * Set of elements used to provide details on the referred document line.
     */
    private List<DocumentLineInformation1> lineDtlss = new ArrayList<DocumentLineInformation1>(0);
    /**
     * Returns Set of elements used to provide details on the referred document line.
     */
    public List<DocumentLineInformation1> getLineDtlss() {
        return lineDtlss;
    }

    /**
     * Tp is optional and comes first; Nb and RltdDt follow in order. Each of these three is
     * accepted at most once by the parser.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Elements for this element
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new ReferredDocumentType4();
            } else
            if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
                return nb = new Max35Text();
            } else
            if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
                return rltdDt = new ISODate();
            } else
            if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                DocumentLineInformation1 toReturn = new DocumentLineInformation1();
                lineDtlss.add(toReturn);
                return toReturn;
            }
        }
        // This element was not handled by this method
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
        // An empty lineDtlss list prints nothing, which matches an element that may occur zero
        // times.
        ps.printElements(null, "LineDtls", lineDtlss);
    }
}
