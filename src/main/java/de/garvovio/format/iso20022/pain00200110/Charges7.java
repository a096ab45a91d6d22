package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds a charge amount and the agent that took it; both children are read in document order, Amt
 * before Agt.
 */
public class Charges7 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount amt;

    private BranchAndFinancialInstitutionIdentification6 agt;


    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }


    public BranchAndFinancialInstitutionIdentification6 getAgt() {
        return agt;
    }


    /**
     * Neither argument is checked for null.
     */
    public Charges7(ActiveOrHistoricCurrencyAndAmount amt, BranchAndFinancialInstitutionIdentification6 agt) {
        this.amt = amt;
        this.agt = agt;
    }


    /**
     * Both fields stay null until Amt and Agt are parsed.
     */
    public Charges7() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // A tag from another namespace gets null and sets no field.
        if (parser.isParentUri(uri)) {
            // The index passed to allowChild is the child's position in the sequence, so Amt must
            // come before Agt.
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Agt".equals(localName) && parser.allowChild(1)) {
                return agt = new BranchAndFinancialInstitutionIdentification6();
            }
        }
        // Unknown names return null and are not stored.
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is the last mandatory child, so ending the element without Agt is rejected.
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Elements print in schema order; reordering these calls would change the output sequence.
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "Agt", agt);
    }

}
