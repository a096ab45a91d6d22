/*
 * Describes a credit line by an included flag and an amount. createChild stores Incl at position 0
 * and Amt at position 1 as their elements arrive. endElement passes index 0 to the parser's
 * closing check, and printValue writes Incl and then Amt.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Details on the credit line applied to the account.
*/
public class CreditLine2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * incl has no setter and comes only from the one-argument constructor or from parsing, while
     * amt can also be set through setAmt.
     */
    private TrueFalseIndicator incl;
    private ActiveOrHistoricCurrencyAndAmount amt;

    /**
		* Indicates whether the credit line is included in the balance.
	*/
    public TrueFalseIndicator getIncl() {
        return incl;
    }

    /**
		* Amount of the credit line.
	*/
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public void setAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.amt = value;
    }

    /**
     * Leaves amt null. Set it through setAmt when an amount is wanted.
     */
    public CreditLine2(TrueFalseIndicator incl) {
        this.incl = incl;
    }

    public CreditLine2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Incl".equals(localName) && parser.allowChild(0)) {
                return incl = new TrueFalseIndicator();
            }
            if ("Amt".equals(localName) && parser.allowChild(1)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Incl", incl);
        ps.printElement(null, "Amt", amt);
    }
}
