package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements to describe the date and date time linked to the transaction execution.
 */
public class TransactionDates3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ISODateTime accptncDtTm;
    private ISODate tradActvtyCtrctlSttlmDt;
    private ISODate tradDt;
    private ISODate intrBkSttlmDt;
    private ISODate startDt;
    private ISODate endDt;
    private ISODateTime txDtTm;

    /**
     * Date and time at which the transaction was accepted.
     * <p>
     * Optional
     */
    public ISODateTime getAccptncDtTm() {
        return accptncDtTm;
    }

    /**
     * Date and time at which the transaction was accepted.
     * <p>
     * Optional
     */
    public void setAccptncDtTm(ISODateTime accptncDtTm) {
        this.accptncDtTm = accptncDtTm;
    }

    /**
     * Contractual settlement date of the trade activity.
     * <p>
     * Optional
     */
    public ISODate getTradActvtyCtrctlSttlmDt() {
        return tradActvtyCtrctlSttlmDt;
    }

    /**
     * Contractual settlement date of the trade activity.
     * <p>
     * Optional
     */
    public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt) {
        this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
    }

    /**
     * Date on which the trade was executed.
     * <p>
     * Optional
     */
    public ISODate getTradDt() {
        return tradDt;
    }

    /**
     * Date on which the trade was executed.
     * <p>
     * Optional
     */
    public void setTradDt(ISODate tradDt) {
        this.tradDt = tradDt;
    }

    /**
     * Date on which the transaction is settled between the instructing and instructed agents.
     * 
     * <p>
     * Optional
     */
    public ISODate getIntrBkSttlmDt() {
        return intrBkSttlmDt;
    }

    /**
     * Date on which the transaction is settled between the instructing and instructed agents.
     * 
     * <p>
     * Optional
     */
    public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
        this.intrBkSttlmDt = intrBkSttlmDt;
    }

    /**
     * Start date of the underlying transaction.
     * <p>
     * Optional
     */
    public ISODate getStartDt() {
        return startDt;
    }

    /**
     * Start date of the underlying transaction.
     * <p>
     * Optional
     */
    public void setStartDt(ISODate startDt) {
        this.startDt = startDt;
    }

    /**
     * End date of the underlying transaction.
     * <p>
     * Optional
     */
    public ISODate getEndDt() {
        return endDt;
    }

    /**
     * End date of the underlying transaction.
     * <p>
     * Optional
     */
    public void setEndDt(ISODate endDt) {
        this.endDt = endDt;
    }

    /**
     * Date and time as recorded by the sending party's transaction channel (for example a web site used by an
     * investor).
     * 
     * <p>
     * Optional
     */
    public ISODateTime getTxDtTm() {
        return txDtTm;
    }

    /**
     * Date and time as recorded by the sending party's transaction channel (for example a web site used by an
     * investor).
     * 
     * <p>
     * Optional
     */
    public void setTxDtTm(ISODateTime txDtTm) {
        this.txDtTm = txDtTm;
    }

    /**
     * Starts empty rather than null, so callers can add entries or iterate the list without a null
     * check; the getter returns the live list.
     */
    private List<ProprietaryDate3> prtrys = new ArrayList<ProprietaryDate3>(0);

    /**
     * Proprietary representation of the date linked to the transaction execution.
     */
    public List<ProprietaryDate3> getPrtrys() {
        return prtrys;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Elements from another namespace are never matched here and fall through to null.
        if (parser.isParentUri(uri)) {
            // Only the first field uses allowChild(0); every later field passes -1 with its
            // position, so each of them may be skipped.
            if ("AccptncDtTm".equals(localName) && parser.allowChild(0)) {
                return accptncDtTm = new ISODateTime();
            }
            if ("TradActvtyCtrctlSttlmDt".equals(localName) && parser.allowChild(-1, 1)) {
                return tradActvtyCtrctlSttlmDt = new ISODate();
            }
            if ("TradDt".equals(localName) && parser.allowChild(-1, 2)) {
                return tradDt = new ISODate();
            }
            if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 3)) {
                return intrBkSttlmDt = new ISODate();
            }
            if ("StartDt".equals(localName) && parser.allowChild(-1, 4)) {
                return startDt = new ISODate();
            }
            if ("EndDt".equals(localName) && parser.allowChild(-1, 5)) {
                return endDt = new ISODate();
            }
            if ("TxDtTm".equals(localName) && parser.allowChild(-1, 6)) {
                return txDtTm = new ISODateTime();
            }
            // allowOrIsChild lets Prtry repeat at position 7; each occurrence appends a new entry
            // in document order.
            if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 7)) {
                ProprietaryDate3 toReturn = new ProprietaryDate3();
                prtrys.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printing order matches the order createChild accepts, so the output keeps the sequence
        // the parser requires.
        ps.printElement(null, "AccptncDtTm", accptncDtTm);
        ps.printElement(null, "TradActvtyCtrctlSttlmDt", tradActvtyCtrctlSttlmDt);
        ps.printElement(null, "TradDt", tradDt);
        ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
        ps.printElement(null, "StartDt", startDt);
        ps.printElement(null, "EndDt", endDt);
        ps.printElement(null, "TxDtTm", txDtTm);
        ps.printElements(null, "Prtry", prtrys);
    }
}
