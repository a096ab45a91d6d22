/*
 * Holds up to five batch details, MsgId, PmtInfId, NbOfTxs, TtlAmt and CdtDbtInd, each with a
 * getter and a setter. createChild builds the child object for a parsed tag and stores it in its
 * field. printValue writes all five back in that fixed order. No endElement override is present,
 * so closing the element runs no checkLastMandatory call here.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BatchInformation2
 */
public class BatchInformation2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element MsgId
     */
    private Max35Text msgId;

    public Max35Text getMsgId() {
        return msgId;
    }

    public void setMsgId(Max35Text msgId) {
        this.msgId = msgId;
    }

    /**
     * Camt.052 element PmtInfId
     */
    private Max35Text pmtInfId;

    /**
     * Point to point reference.
     */
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }

    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId = pmtInfId;
    }

    /**
     * Camt.052 element NbOfTxs
     */
    private Max15NumericText nbOfTxs;

    /**
     * Camt.052 element NbOfTxs
     */
    public Max15NumericText getNbOfTxs() {
        return nbOfTxs;
    }

    public void setNbOfTxs(Max15NumericText nbOfTxs) {
        this.nbOfTxs = nbOfTxs;
    }

    /**
     * Camt.052 element TtlAmt
     */
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;

    /**
     * Camt.052 element TtlAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
        return ttlAmt;
    }

    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
        this.ttlAmt = ttlAmt;
    }

    /**
     * Camt.052 element CdtDbtInd
     */
    private CreditDebitCode cdtDbtInd;

    /**
     * {@link CreditDebitCode}
     */
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    /**
     * Creates BatchInformation2 element.
     */
    public BatchInformation2() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            // Each branch replaces its field with a new empty object and returns it to be filled,
            // so if a tag arrives twice and is allowed again, the later one wins.
            if ("MsgId".equals(name)) {
                if (parser.allowChild(0)) {
                    msgId = new Max35Text();
                    return msgId;
                }
            } else if ("PmtInfId".equals(name)) {
                // From here on the two-argument form is used, with -1 first and a second argument
                // counting up from 1 to 4 in the order of printValue; only MsgId uses the
                // single-argument form with 0.
                if (parser.allowChild(-1, 1)) {
                    pmtInfId = new Max35Text();
                    return pmtInfId;
                }
            } else if ("NbOfTxs".equals(name)) {
                if (parser.allowChild(-1, 2)) {
                    nbOfTxs = new Max15NumericText();
                    return nbOfTxs;
                }
            } else if ("TtlAmt".equals(name)) {
                if (parser.allowChild(-1, 3)) {
                    ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
                    return ttlAmt;
                }
            } else if ("CdtDbtInd".equals(name)) {
                if (parser.allowChild(-1, 4)) {
                    cdtDbtInd = new CreditDebitCode();
                    return cdtDbtInd;
                }
            }
        }

        // A tag in another namespace, or a name outside these five, gets null.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // The output order mirrors the positions given to allowChild, from MsgId first to
        // CdtDbtInd last, and null fields are still passed to printElement.
        out.printElement(null, "MsgId", msgId);
        out.printElement(null, "PmtInfId", pmtInfId);
        out.printElement(null, "NbOfTxs", nbOfTxs);
        out.printElement(null, "TtlAmt", ttlAmt);
        out.printElement(null, "CdtDbtInd", cdtDbtInd);
    }
}
