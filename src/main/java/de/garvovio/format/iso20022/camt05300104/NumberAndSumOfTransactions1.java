/*
 * Holds an entry count and a sum, each settable directly or filled by the parser through
 * createChild, and writes them back in that order. This class enforces no mandatory child when the
 * element closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberAndSumOfTransactions1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private Max15NumericText nbOfNtries;
    public Max15NumericText getNbOfNtries() { return nbOfNtries; }
    public void setNbOfNtries ( Max15NumericText nbOfNtries ) { this.nbOfNtries = nbOfNtries; }

    @SuppressWarnings("hiding")
    private DecimalNumber sum;
    public DecimalNumber getSum() { return sum; }
    public void setSum ( DecimalNumber sum ) { this.sum = sum; }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // NbOfNtries takes slot 0 and Sum slot 1; each new object is stored in its field
            // before being returned, so the parser fills the same instance the getters expose.
            if ("NbOfNtries".equals(localName) && parser.allowChild(0)) { return nbOfNtries = new Max15NumericText(); } 
            else if ("Sum".equals(localName) && parser.allowChild(-1,1)) { return sum = new DecimalNumber(); } 
        }
        return null;
    }

    public NumberAndSumOfTransactions1 () {
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"NbOfNtries",nbOfNtries);
        ps.printElement(null,"Sum",sum);
    }
}
