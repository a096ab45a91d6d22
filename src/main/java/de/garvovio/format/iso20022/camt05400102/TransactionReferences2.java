/*
 * Holds the reference identifiers of a transaction, each in its own field with a getter and
 * setter, and reads and writes them through the EbicsElement callbacks. createChild maps each tag
 * name in the parent's namespace to one field, replacing that field with a fresh object.
 * printValue writes the ten fields in the same order as the parse indexes 0 to 9. Unlike the
 * interest entry, this class does not override endElement, so it adds no checkLastMandatory call
 * when the element closes.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionReferences2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Nine of the references are plain Max35Text values; only prtry uses a different type.
     */
    private Max35Text msgId;
    private Max35Text acctSvcrRef;
    private Max35Text pmtInfId;
    private Max35Text instrId;
    private Max35Text endToEndId;
    private Max35Text txId;
    private Max35Text mndtId;
    private Max35Text chqNb;
    private Max35Text clrSysRef;
    private ProprietaryReference1 prtry;
    public Max35Text getMsgId() {
        return msgId;
    }
    public void setMsgId(Max35Text msgId) {
        this.msgId = msgId;
    }
    public Max35Text getAcctSvcrRef() {
        return acctSvcrRef;
    }
    public void setAcctSvcrRef(Max35Text acctSvcrRef) {
        this.acctSvcrRef = acctSvcrRef;
    }
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }
    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId = pmtInfId;
    }
    public Max35Text getInstrId() {
        return instrId;
    }
    public void setInstrId(Max35Text instrId) {
        this.instrId = instrId;
    }
    public Max35Text getEndToEndId() {
        return endToEndId;
    }
    public void setEndToEndId(Max35Text endToEndId) {
        this.endToEndId = endToEndId;
    }
    public Max35Text getTxId() {
        return txId;
    }
    public void setTxId(Max35Text txId) {
        this.txId = txId;
    }
    public Max35Text getMndtId() {
        return mndtId;
    }
    public void setMndtId(Max35Text mndtId) {
        this.mndtId = mndtId;
    }
    public Max35Text getChqNb() {
        return chqNb;
    }
    public void setChqNb(Max35Text chqNb) {
        this.chqNb = chqNb;
    }
    public Max35Text getClrSysRef() {
        return clrSysRef;
    }
    public void setClrSysRef(Max35Text clrSysRef) {
        this.clrSysRef = clrSysRef;
    }
    public ProprietaryReference1 getPrtry() {
        return prtry;
    }
    public void setPrtry(ProprietaryReference1 prtry) {
        this.prtry = prtry;
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // MsgId alone is checked with the one-argument allowChild(0); each later tag passes -1
            // first and then its own index, 1 to 9, in the same order as printValue.
            if ("MsgId".equals(localName) && parser.allowChild(0)) { return msgId = new Max35Text(); }
            if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1)) { return acctSvcrRef = new Max35Text(); }
            if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2)) { return pmtInfId = new Max35Text(); }
            if ("InstrId".equals(localName) && parser.allowChild(-1, 3)) { return instrId = new Max35Text(); }
            if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4)) { return endToEndId = new Max35Text(); }
            if ("TxId".equals(localName) && parser.allowChild(-1, 5)) { return txId = new Max35Text(); }
            if ("MndtId".equals(localName) && parser.allowChild(-1, 6)) { return mndtId = new Max35Text(); }
            if ("ChqNb".equals(localName) && parser.allowChild(-1, 7)) { return chqNb = new Max35Text(); }
            if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 8)) { return clrSysRef = new Max35Text(); }
            // A repeated tag replaces the earlier field value rather than adding one, so if the
            // parser accepts a repeat, only the last occurrence survives.
            if ("Prtry".equals(localName) && parser.allowChild(-1, 9)) { return prtry = new ProprietaryReference1(); }
        }
        // Tags from another namespace, unknown names and names refused by the parser check all
        // yield null.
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
        ps.printElement(null, "Prtry", prtry);
    }
}
