/*
 * Holds a transaction's optional dates and timestamps plus a repeating list of proprietary dates,
 * filled while XML is parsed and written back in one fixed order. createChild maps each child name
 * to a new ISODate or ISODateTime, after checking with the parser that the element fits its
 * position, stores it in the matching field and returns it for the parser to fill. printValue
 * writes the fields in that same order, which is the order the position numbers in createChild
 * follow.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to indicate relevant and/or required dates.
 */
public class TransactionDates2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ISODateTime accptncDtTm;

    public ISODateTime getAccptncDtTm() {
        return accptncDtTm;
    }

    public void setAccptncDtTm(ISODateTime accptncDtTm) {
        this.accptncDtTm = accptncDtTm;
    }

    private ISODate tradActvtyCtrctlSttlmDt;

    public ISODate getTradActvtyCtrctlSttlmDt() {
        return tradActvtyCtrctlSttlmDt;
    }

    public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) {
        this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
    }

    private ISODate tradDt;

    public ISODate getTradDt() {
        return tradDt;
    }

    public void setTradDt(ISODate tradDt) {
        this.tradDt = tradDt;
    }

    private ISODate intrBkSttlmDt;

    public ISODate getIntrBkSttlmDt() {
        return intrBkSttlmDt;
    }

    public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
        this.intrBkSttlmDt = intrBkSttlmDt;
    }

    private ISODate startDt;

    public ISODate getStartDt() {
        return startDt;
    }

    public void setStartDt(ISODate startDt) {
        this.startDt = startDt;
    }

    private ISODate endDt;

    public ISODate getEndDt() {
        return endDt;
    }

    public void setEndDt(ISODate endDt) {
        this.endDt = endDt;
    }

    private ISODateTime txDtTm;

    public ISODateTime getTxDtTm() {
        return txDtTm;
    }

    public void setTxDtTm(ISODateTime txDtTm) {
        this.txDtTm = txDtTm;
    }

    /**
     * Has no setter; entries are added through the list returned by getPrtrys or by parsing, and
     * it starts empty.
     */
    private List<ProprietaryDate2> prtrys = new ArrayList<ProprietaryDate2>(0);

    public List<ProprietaryDate2> getPrtrys() {
        return prtrys;
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("AccptncDtTm".equals(localName)) {
                // AccptncDtTm at position 0 is first in the sequence; the others pass -1 and their
                // own position, from 1 for TradActvtyCtrctlSttlmDt up to 6 for TxDtTm.
                if (parser.allowChild(0)) {
                    // AccptncDtTm and TxDtTm become ISODateTime objects while the other five date
                    // fields become ISODate, so the type created must match the field's declared
                    // type.
                    return this.accptncDtTm = new ISODateTime();
                }
            } else if ("TradActvtyCtrctlSttlmDt".equals(localName)) {
                if (parser.allowChild(-1, 1)) {
                    return this.tradActvtyCtrctlSttlmDt = new ISODate();
                }
            } else if ("TradDt".equals(localName)) {
                if (parser.allowChild(-1, 2)) {
                    return this.tradDt = new ISODate();
                }
            } else if ("IntrBkSttlmDt".equals(localName)) {
                if (parser.allowChild(-1, 3)) {
                    return this.intrBkSttlmDt = new ISODate();
                }
            } else if ("StartDt".equals(localName)) {
                if (parser.allowChild(-1, 4)) {
                    return this.startDt = new ISODate();
                }
            } else if ("EndDt".equals(localName)) {
                if (parser.allowChild(-1, 5)) {
                    return this.endDt = new ISODate();
                }
            } else if ("TxDtTm".equals(localName)) {
                if (parser.allowChild(-1, 6)) {
                    return this.txDtTm = new ISODateTime();
                }
            } else if ("Prtry".equals(localName)) {
                // Each accepted Prtry adds a new ProprietaryDate2 at the end of the list, so
                // several can occur, whereas a single field would be replaced if its element came
                // again.
                if (parser.allowOrIsChild(-1, 7)) {
                    ProprietaryDate2 toReturn = new ProprietaryDate2();
                    this.prtrys.add(toReturn);
                    
                    return toReturn;
                }
            }
        }
        // Returned when the namespace differs, the name is unknown, or the parser declines the
        // position.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        ps.printElement(null, "AccptncDtTm", this.accptncDtTm);
        ps.printElement(null, "TradActvtyCtrctlSttlmDt", this.tradActvtyCtrctlSttlmDt);
        ps.printElement(null, "TradDt", this.tradDt);
        ps.printElement(null, "IntrBkSttlmDt", this.intrBkSttlmDt);
        ps.printElement(null, "StartDt", this.startDt);
        ps.printElement(null, "EndDt", this.endDt);
        ps.printElement(null, "TxDtTm", this.txDtTm);
        // Proprietary dates are written last, after all single fields, one Prtry element per list
        // entry.
        ps.printElements(null, "Prtry", this.prtrys);
    }

}
