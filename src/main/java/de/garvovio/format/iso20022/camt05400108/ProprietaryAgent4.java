package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Agent identified other than through a BIC code.
 */
public class ProprietaryAgent4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of the proprietary agent.
     */
    private Max35Text tp;

    /**
     * Type of the proprietary agent.
     */
    public Max35Text getTp() {
        return tp;
    }

    /**
     * Identification of the agent.
     */
    private BranchAndFinancialInstitutionIdentification6 agt;

    /**
     * Identification of the agent.
     */
    public BranchAndFinancialInstitutionIdentification6 getAgt() {
        return agt;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public ProprietaryAgent4(Max35Text tp, BranchAndFinancialInstitutionIdentification6 agt) {
        this.tp = tp;
        this.agt = agt;
    }

    /**
     * Creates a new instance.
     */
    public ProprietaryAgent4() {
    }

    /**
     * Tp then Agt, each at a fixed position; no other child is accepted.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Tp".equals(localName) && parser.allowChild(0))
            return tp = new Max35Text();

        if ("Agt".equals(localName) && parser.allowChild(1))
            return agt = new BranchAndFinancialInstitutionIdentification6();

        return null;
    }

    /**
     * Both children are mandatory; the check requires that position 1, Agt, was reached.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Printed in schema order Tp, Agt, which createChild requires when reading back.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Agt", agt);
    }
}
