/*
 * Pairs a transaction count with a status and an optional control sum. A message is built through
 * the two-argument constructor plus setDtldCtrlSum, or filled during parsing by createChild, which
 * assigns each field as its element arrives. endElement checks that the required children were
 * seen, and printValue writes all three in the same order the parser accepts them.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberOfTransactionsPerStatus3 extends EbicsElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

        
    /**
     * Required and set only by the constructor or parsing, as no setter exists.
     */
    private Max15NumericText dtldNbOfTxs;

    /**
     * Can be accessed via <em>dtldNbOfTxs</em>.
     *
     * @return the current value
     */
    public Max15NumericText getDtldNbOfTxs() {
    return dtldNbOfTxs;
    }

    
        
    private TransactionIndividualStatus3Code dtldSts;

    /**
     * Can be accessed via <em>dtldSts</em>.
     *
     * @return the current value
     */
    public TransactionIndividualStatus3Code getDtldSts() {
    return dtldSts;
    }

    /**
     * The only optional child, and the only field with a setter.
     */
    private DecimalNumber dtldCtrlSum;

    /**
     * Can be accessed via <em>dtldCtrlSum</em>.
     *
     * @return the current value
     */
    public DecimalNumber getDtldCtrlSum() {
    return dtldCtrlSum;
    }

    /**
     * Can be accessed via <em>this.dtldCtrlSum</em>.
     *
     * @param dtldCtrlSum the new value
     */
    public void setDtldCtrlSum(DecimalNumber dtldCtrlSum) {
    this.dtldCtrlSum = dtldCtrlSum;
    }


                    /**
                     * For constructing message
                     */
            public NumberOfTransactionsPerStatus3(Max15NumericText dtldNbOfTxs, TransactionIndividualStatus3Code dtldSts) {
        // Takes the two required children, leaving dtldCtrlSum null until set.
        this.dtldNbOfTxs = dtldNbOfTxs;this.dtldSts = dtldSts;
        }
        
    public NumberOfTransactionsPerStatus3() {
        }
        
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
        // The indexes 0, 1 and 2 passed to allowChild follow the order DtldNbOfTxs, DtldSts,
        // DtldCtrlSum, matching printValue below.
        if("DtldNbOfTxs".equals(localName) && parser.allowChild(0)) {
        return dtldNbOfTxs = new Max15NumericText();
        }
        if("DtldSts".equals(localName) && parser.allowChild(1)) {
        return dtldSts = new TransactionIndividualStatus3Code();
        }
        // Each branch assigns a fresh element and returns it, so the parser fills that same
        // object.
        if("DtldCtrlSum".equals(localName) && parser.allowChild(2)) {
        return dtldCtrlSum = new DecimalNumber();
        }
        }
        return null;
        }

        @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of DtldSts, the last of the two children the constructor
        // requires.
        parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
        // The order here must match the indexes in createChild so that printed output parses back.
        ps.printElement(null, "DtldNbOfTxs", dtldNbOfTxs);
        ps.printElement(null, "DtldSts", dtldSts);
        ps.printElement(null, "DtldCtrlSum", dtldCtrlSum);
    }
}
