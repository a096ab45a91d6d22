/*
 * Holds one charges entry as an amount paired with a party, built either through the two-argument
 * constructor or by the parser one child at a time. During parsing, createChild stores each new
 * child in its field before returning it, endElement runs the mandatory check, and printValue
 * writes the children back as Amt then Pty.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChargesInformation5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount amt;

    private BranchAndFinancialInstitutionIdentification4 pty;


    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }


    public BranchAndFinancialInstitutionIdentification4 getPty() {
        return pty;
    }


    public ChargesInformation5(ActiveOrHistoricCurrencyAndAmount amt, BranchAndFinancialInstitutionIdentification4 pty) {
        this.amt = amt;
        this.pty = pty;
    }


    public ChargesInformation5() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The index given to allowChild is the child's place in the sequence, 0 for Amt and 1
            // for Pty, the same order printValue uses.
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("Pty".equals(localName) && parser.allowChild(1)) {
                return pty = new BranchAndFinancialInstitutionIdentification4();
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of Pty, the last child.
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "Pty", pty);
    }

}
