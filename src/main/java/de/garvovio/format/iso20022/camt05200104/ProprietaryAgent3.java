/*
 * Pairs a type text with an agent identification, both set either through the constructor or while
 * parsing. During parsing, createChild creates the child object for each recognised name and
 * stores it in its field. endElement checks the mandatory children when the element ends, and
 * printValue writes the type before the agent.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent3 extends EbicsElement {
    private static final long serialVersionUID = 1;

    private Max35Text tp;
    private BranchAndFinancialInstitutionIdentification5 agt;

    public Max35Text getTp() {
        return tp;
    }

    public BranchAndFinancialInstitutionIdentification5 getAgt() {
        return agt;
    }

    public ProprietaryAgent3(Max35Text tp, BranchAndFinancialInstitutionIdentification5 agt) {
        this.tp = tp;
        this.agt = agt;
    }

    public ProprietaryAgent3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // An unrecognised name, another namespace or a child refused by allowChild returns null
        // and leaves both fields unchanged.
        if(parser.isParentUri(uri))
        {
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp = new Max35Text();
            if("Agt".equals(localName) && parser.allowChild(1))
                return agt = new BranchAndFinancialInstitutionIdentification5();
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
