/*
 * Models an element with one optional total amount followed by any number of interest records.
 * During parsing, createChild builds an object for each recognized tag and stores it in a field or
 * list. printValue writes the same children back in the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements to describe the amount of interest linked to the transaction.
 */
public class TransactionInterest4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Null until a TtlIntrstAndTaxAmt child is parsed or the setter is called.
     */
    private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;

    /**
     * Total amount of interest and tax.
     */
    public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt() {
        return ttlIntrstAndTaxAmt;
    }

    /**
     * Total amount of interest and tax.
     */
    public void setTtlIntrstAndTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt) {
        this.ttlIntrstAndTaxAmt = ttlIntrstAndTaxAmt;
    }

    /**
     * Starts empty and is filled in document order by createChild. getRcrds returns this same list
     * object, so callers add or remove records through it.
     */
    private List<InterestRecord2> rcrds = new ArrayList<InterestRecord2>(0);

    /**
     * Individual interest records.
     */
    public List<InterestRecord2> getRcrds() {
        return rcrds;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // The total uses sequence position 0 and records use position 1, which matches the
            // order printValue writes them.
            if ("TtlIntrstAndTaxAmt".equals(localName) && parser.allowChild(0)) {
                return ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // Each accepted Rcrd tag appends a new record instead of replacing a field. Three Rcrd
            // tags, for example, give a list of size 3.
            if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                InterestRecord2 toReturn = new InterestRecord2();
                rcrds.add(toReturn);
                return toReturn;
            }
        }
        // A tag from another namespace or with an unknown name gets no child object here.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes the total first and then every record, the same order the parser's sequence
        // positions expect.
        ps.printElement(null, "TtlIntrstAndTaxAmt", ttlIntrstAndTaxAmt);
        ps.printElements(null, "Rcrd", rcrds);
    }
}
