package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** Set of elements describing the total of debit entries, credit entries and net of all entries in an account. */
public class TotalTransactions6 extends EbicsElement {

    private static final long serialVersionUID = 1L;

     /** Total number of entries in an account, regardless of total debits or total credits. */
    private NumberAndSumOfTransactions4 ttlNtries;
    public NumberAndSumOfTransactions4 getTtlNtries() { return ttlNtries; }
    public void setTtlNtries(NumberAndSumOfTransactions4 value) { ttlNtries = value; }

     /** Total number of credit entries in an account. */
    private NumberAndSumOfTransactions1 ttlCdtNtries;
    public NumberAndSumOfTransactions1 getTtlCdtNtries() { return ttlCdtNtries; }
    public void setTtlCdtNtries(NumberAndSumOfTransactions1 value) { ttlCdtNtries = value; }

     /** Total number of debit entries in an account. */
    private NumberAndSumOfTransactions1 ttlDbtNtries;
    public NumberAndSumOfTransactions1 getTtlDbtNtries() { return ttlDbtNtries; }
    public void setTtlDbtNtries(NumberAndSumOfTransactions1 value) { ttlDbtNtries = value; }

     /** Total number of entries for each type of bank transaction in an account. */
    private List<TotalsPerBankTransactionCode5> ttlNtriesPerBkTxCds = new ArrayList<>(0);
    public List<TotalsPerBankTransactionCode5> getTtlNtriesPerBkTxCds() { return ttlNtriesPerBkTxCds; }

    /**
     * All four children are optional, so any of them may come first, but each must follow those
     * listed before it.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TtlNtries".equals(localName) && parser.allowChild(0))
                return ttlNtries = new NumberAndSumOfTransactions4();
            if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1))
                return ttlCdtNtries = new NumberAndSumOfTransactions1();
            if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2))
                return ttlDbtNtries = new NumberAndSumOfTransactions1();
            // allowOrIsChild lets TtlNtriesPerBkTxCd repeat at position 3; each occurrence adds a
            // new entry in document order.
            if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TotalsPerBankTransactionCode5 toReturn = new TotalsPerBankTransactionCode5();
                ttlNtriesPerBkTxCds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * No endElement override, so an empty TotalTransactions6 is accepted.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TtlNtries", ttlNtries);
        ps.printElement(null, "TtlCdtNtries", ttlCdtNtries);
        ps.printElement(null, "TtlDbtNtries", ttlDbtNtries);
        // An empty list prints nothing, matching the zero-or-more occurrence.
        ps.printElements(null, "TtlNtriesPerBkTxCd", ttlNtriesPerBkTxCds);
    }
}
