/*
 * Pairs a type text with an agent's branch and institution identification. Both are required: the
 * constructor takes them, there are no setters, and endElement names position 1, the agent, as the
 * last mandatory child. The parser fills them through createChild, and printValue writes Tp then
 * Agt.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text tp;

    public Max35Text getTp() {
        return tp;
    }

    private BranchAndFinancialInstitutionIdentification4 agt;

    public BranchAndFinancialInstitutionIdentification4 getAgt() {
        return agt;
    }

    public ProprietaryAgent2(Max35Text tp, BranchAndFinancialInstitutionIdentification4 agt) {
        this.tp = tp;
        this.agt = agt;
    }

    public ProprietaryAgent2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp is accepted at position 0 and Agt at position 1; any other name or namespace
            // returns null.
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new Max35Text();
            }
            if ("Agt".equals(localName) && parser.allowChild(1)) {
                return agt = new BranchAndFinancialInstitutionIdentification4();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Agt", agt);
    }

}
