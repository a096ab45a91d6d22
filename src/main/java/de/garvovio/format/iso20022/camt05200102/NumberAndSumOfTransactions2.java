/*
 * Adds a net total amount and a credit/debit code to the count-and-sum structure. createChild
 * creates and stores each of the four children as they are met. printValue writes them in the
 * order NbOfNtries, Sum, TtlNetNtryAmt, CdtDbtInd. There is no endElement override, so the end tag
 * runs no mandatory-child check. Any field may be null after parsing or after building with the
 * no-argument constructor and setters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberAndSumOfTransactions2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private Max15NumericText nbOfNtries;
    public Max15NumericText getNbOfNtries() { return nbOfNtries; }
    public void setNbOfNtries ( Max15NumericText nbOfNtries ) { this.nbOfNtries = nbOfNtries; }

    @SuppressWarnings("hiding")
    private DecimalNumber sum;
    public DecimalNumber getSum() { return sum; }
    public void setSum ( DecimalNumber sum ) { this.sum = sum; }

    @SuppressWarnings("hiding")
    private DecimalNumber ttlNetNtryAmt;
    public DecimalNumber getTtlNetNtryAmt() { return ttlNetNtryAmt; }
    public void setTtlNetNtryAmt ( DecimalNumber ttlNetNtryAmt ) { this.ttlNetNtryAmt = ttlNetNtryAmt; }

    @SuppressWarnings("hiding")
    private CreditDebitCode cdtDbtInd;
    public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
    public void setCdtDbtInd ( CreditDebitCode cdtDbtInd ) { this.cdtDbtInd = cdtDbtInd; }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Positions 0 to 3 follow the order printValue uses. allowChild decides whether a
            // child may appear at that point. A name matching none of the four, or one from
            // another namespace, makes the method return null.
            if ("NbOfNtries".equals(localName) && parser.allowChild(0)) { return nbOfNtries = new Max15NumericText(); } 
            else if ("Sum".equals(localName) && parser.allowChild(-1,1)) { return sum = new DecimalNumber(); } 
            else if ("TtlNetNtryAmt".equals(localName) && parser.allowChild(-1,2)) { return ttlNetNtryAmt = new DecimalNumber(); } 
            else if ("CdtDbtInd".equals(localName) && parser.allowChild(-1,3)) { return cdtDbtInd = new CreditDebitCode(); } 
        }
        return null;
    }

    public NumberAndSumOfTransactions2 () {
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"NbOfNtries",nbOfNtries);
        ps.printElement(null,"Sum",sum);
        ps.printElement(null,"TtlNetNtryAmt",ttlNetNtryAmt);
        ps.printElement(null,"CdtDbtInd",cdtDbtInd);
    }
}
