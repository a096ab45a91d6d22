/*
 * Pairs a type text with an agent identification as a node in the message tree. createChild stores
 * each recognised child in its field and returns it for the parser to fill. endElement runs the
 * parser's closing check, and printValue writes Tp, then Agt.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent4 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Neither field has a setter; both come from the two-argument constructor or from parsing.
     */
    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    private BranchAndFinancialInstitutionIdentification6 agt;
    public BranchAndFinancialInstitutionIdentification6 getAgt() {
        return agt;
    }

    public ProprietaryAgent4(Max35Text tp, BranchAndFinancialInstitutionIdentification6 agt) {
        this.tp = tp;
        this.agt = agt;
    }

    public ProprietaryAgent4() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Agt".equals(localName) && parser.allowChild(1)) return agt = new BranchAndFinancialInstitutionIdentification6();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is the same index that createChild passes to allowChild for Agt, not the 0 used
        // for Tp.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Agt", agt);
    }
}
