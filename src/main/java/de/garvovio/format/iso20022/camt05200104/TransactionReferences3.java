/*
 * Holds the references that identify one transaction: thirteen single text identifiers plus a
 * repeatable list of proprietary references. While parsing, createChild maps each recognised child
 * name to a fresh object, stores it in the matching field and returns it for the parser to fill.
 * printValue writes the fields back in the same fixed order. The single fields are plain get/set
 * pairs, while the proprietary list is reached only through its getter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionReferences3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text msgId;

    public Max35Text getMsgId() {
        return msgId;
    }

    public void setMsgId(Max35Text msgId) {
        this.msgId = msgId;
    }

    private Max35Text acctSvcrRef;

    public Max35Text getAcctSvcrRef() {
        return acctSvcrRef;
    }

    public void setAcctSvcrRef(Max35Text acctSvcrRef) {
        this.acctSvcrRef = acctSvcrRef;
    }

    private Max35Text pmtInfId;

    public Max35Text getPmtInfId() {
        return pmtInfId;
    }

    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId = pmtInfId;
    }

    private Max35Text instrId;

    public Max35Text getInstrId() {
        return instrId;
    }

    public void setInstrId(Max35Text instrId) {
        this.instrId = instrId;
    }

    private Max35Text endToEndId;

    public Max35Text getEndToEndId() {
        return endToEndId;
    }

    public void setEndToEndId(Max35Text endToEndId) {
        this.endToEndId = endToEndId;
    }

    private Max35Text txId;

    public Max35Text getTxId() {
        return txId;
    }

    public void setTxId(Max35Text txId) {
        this.txId = txId;
    }

    private Max35Text mndtId;

    public Max35Text getMndtId() {
        return mndtId;
    }

    public void setMndtId(Max35Text mndtId) {
        this.mndtId = mndtId;
    }

    private Max35Text chqNb;

    public Max35Text getChqNb() {
        return chqNb;
    }

    public void setChqNb(Max35Text chqNb) {
        this.chqNb = chqNb;
    }

    private Max35Text clrSysRef;

    public Max35Text getClrSysRef() {
        return clrSysRef;
    }

    public void setClrSysRef(Max35Text clrSysRef) {
        this.clrSysRef = clrSysRef;
    }

    private Max35Text acctOwnrTxId;

    public Max35Text getAcctOwnrTxId() {
        return acctOwnrTxId;
    }

    public void setAcctOwnrTxId(Max35Text acctOwnrTxId) {
        this.acctOwnrTxId = acctOwnrTxId;
    }

    private Max35Text acctSvcrTxId;

    public Max35Text getAcctSvcrTxId() {
        return acctSvcrTxId;
    }

    public void setAcctSvcrTxId(Max35Text acctSvcrTxId) {
        this.acctSvcrTxId = acctSvcrTxId;
    }

    private Max35Text mktInfrstrctrTxId;

    public Max35Text getMktInfrstrctrTxId() {
        return mktInfrstrctrTxId;
    }

    public void setMktInfrstrctrTxId(Max35Text mktInfrstrctrTxId) {
        this.mktInfrstrctrTxId = mktInfrstrctrTxId;
    }

    private Max35Text prcgId;

    public Max35Text getPrcgId() {
        return prcgId;
    }

    public void setPrcgId(Max35Text prcgId) {
        this.prcgId = prcgId;
    }

    /**
     * Starts empty with capacity 0 and gets one entry per Prtry child parsed. Because there is no
     * setter, callers add entries through the list that getPrtrys returns.
     */
    private List<ProprietaryReference1> prtrys = new ArrayList<>(0);

    /**
     * Returns the field itself, so entries added or removed through it are what printValue writes.
     */
    public List<ProprietaryReference1> getPrtrys() {
        return prtrys;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("MsgId".equals(localName) && parser.allowChild(0)) {
                return msgId = new Max35Text();
            }
            if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1)) {
                return acctSvcrRef = new Max35Text();
            }
            if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2)) {
                return pmtInfId = new Max35Text();
            }
            if ("InstrId".equals(localName) && parser.allowChild(-1, 3)) {
                return instrId = new Max35Text();
            }
            if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4)) {
                return endToEndId = new Max35Text();
            }
            if ("TxId".equals(localName) && parser.allowChild(-1, 5)) {
                return txId = new Max35Text();
            }
            if ("MndtId".equals(localName) && parser.allowChild(-1, 6)) {
                return mndtId = new Max35Text();
            }
            if ("ChqNb".equals(localName) && parser.allowChild(-1, 7)) {
                return chqNb = new Max35Text();
            }
            if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 8)) {
                return clrSysRef = new Max35Text();
            }
            if ("AcctOwnrTxId".equals(localName) && parser.allowChild(-1, 9)) {
                return acctOwnrTxId = new Max35Text();
            }
            if ("AcctSvcrTxId".equals(localName) && parser.allowChild(-1, 10)) {
                return acctSvcrTxId = new Max35Text();
            }
            if ("MktInfrstrctrTxId".equals(localName) && parser.allowChild(-1, 11)) {
                return mktInfrstrctrTxId = new Max35Text();
            }
            if ("PrcgId".equals(localName) && parser.allowChild(-1, 12)) {
                return prcgId = new Max35Text();
            }
            // Prtry uses allowOrIsChild instead of allowChild and appends rather than assigns, so
            // each Prtry child becomes its own list entry instead of replacing the previous one.
            if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 13)) {
                ProprietaryReference1 toReturn = new ProprietaryReference1();
                prtrys.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
        ps.printElement(null, "PmtInfId", pmtInfId);
        ps.printElement(null, "InstrId", instrId);
        ps.printElement(null, "EndToEndId", endToEndId);
        ps.printElement(null, "TxId", txId);
        ps.printElement(null, "MndtId", mndtId);
        ps.printElement(null, "ChqNb", chqNb);
        ps.printElement(null, "ClrSysRef", clrSysRef);
        ps.printElement(null, "AcctOwnrTxId", acctOwnrTxId);
        ps.printElement(null, "AcctSvcrTxId", acctSvcrTxId);
        ps.printElement(null, "MktInfrstrctrTxId", mktInfrstrctrTxId);
        ps.printElement(null, "PrcgId", prcgId);
        ps.printElements(null, "Prtry", prtrys);
    }
}
