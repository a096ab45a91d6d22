/*
 * Identifies one document line by type, number and related date, all three set through setters
 * since only the implicit no-argument constructor exists. Unlike its neighbours, this class
 * overrides no endElement, so no checkLastMandatory call is made here when its element closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineIdentification1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DocumentLineType1 tp;

    public DocumentLineType1 getTp() {
        return tp;
    }

    public void setTp(DocumentLineType1 tp) {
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
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp passes index 0 alone, while Nb and RltdDt pass -1 ahead of their positions 1 and
            // 2.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new DocumentLineType1();
            if ("Nb".equals(localName) && parser.allowChild(-1, 1)) return nb = new Max35Text();
            if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) return rltdDt = new ISODate();
        }
        return null;
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Written in the same order as the positions used in createChild.
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nb", nb);
        ps.printElement(null, "RltdDt", rltdDt);
    }
}
