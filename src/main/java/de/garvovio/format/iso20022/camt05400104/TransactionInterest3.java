/*
 * Holds an optional total interest-and-tax amount followed by any number of interest records.
 * createChild creates the amount at position 0, or appends a new InterestRecord1 for each accepted
 * Rcrd at position 1, and returns the new object for the parser to fill; printValue writes the
 * amount first and then every record in list order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to indicate interest information related to the amount.
 */
public class TransactionInterest3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;

    public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt() {
        return ttlIntrstAndTaxAmt;
    }

    public void setTtlIntrstAndTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt) {
        this.ttlIntrstAndTaxAmt = ttlIntrstAndTaxAmt;
    }

    /**
     * Has no setter; records are added through getRcrds or by parsing, and the list starts empty.
     */
    private List<InterestRecord1> rcrds = new ArrayList<InterestRecord1>(0);

    public List<InterestRecord1> getRcrds() {
        return rcrds;
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TtlIntrstAndTaxAmt".equals(localName)) {
                if (parser.allowChild(0)) {
                    return this.ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
                }
            } else if ("Rcrd".equals(localName)) {
                // allowOrIsChild is used because Rcrd repeats, so every accepted occurrence
                // becomes its own list entry rather than replacing an earlier one.
                if (parser.allowOrIsChild(-1, 1)) {
                    InterestRecord1 toReturn = new InterestRecord1();
                    this.rcrds.add(toReturn);
                    
                    return toReturn;
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        ps.printElement(null, "TtlIntrstAndTaxAmt", this.ttlIntrstAndTaxAmt);
        ps.printElements(null, "Rcrd", this.rcrds);
    }

}
