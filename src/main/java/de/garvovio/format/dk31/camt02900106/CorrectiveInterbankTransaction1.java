/*
 * Holds a corrective interbank record: a group header, three identifiers, a settlement amount and
 * a settlement date. createChild reads these from XML, and printValue writes them back in the same
 * order. The constructor takes only the amount and the date, which have no setters. After the
 * closing tag, endElement checks the mandatory children up to index 5.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CorrectiveInterbankTransaction1 extends EbicsElement { 
    private static final long serialVersionUID=1L;
    private CorrectiveGroupInformation1 grpHdr;
    private Max35Text instrId;
    private Max35Text endToEndId;
    private Max35Text txId;
    private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;
    private ISODate intrBkSttlmDt;

    public CorrectiveGroupInformation1 getGrpHdr() {
        return grpHdr;
    }
    public void setGrpHdr(CorrectiveGroupInformation1 grpHdr) {
        this.grpHdr=grpHdr;
    }
    public Max35Text getInstrId() {
        return instrId;
    }
    public void setInstrId(Max35Text instrId) {
        this.instrId=instrId;
    }
    public Max35Text getEndToEndId() {
        return endToEndId;
    }
    public void setEndToEndId(Max35Text endToEndId) {
        this.endToEndId=endToEndId;
    }
    public Max35Text getTxId() {
        return txId;
    }
    public void setTxId(Max35Text txId) {
        this.txId=txId;
    }
    public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt() {
        return intrBkSttlmAmt;
    }
    public ISODate getIntrBkSttlmDt() {
        return intrBkSttlmDt;
    }
    /**
     * Takes the amount and the date, the two fields without setters; every other field starts
     * null.
     */
    public CorrectiveInterbankTransaction1(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt,ISODate intrBkSttlmDt){
        this.intrBkSttlmAmt=intrBkSttlmAmt;this.intrBkSttlmDt=intrBkSttlmDt;
    }
    public CorrectiveInterbankTransaction1(){
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(uri)) {
            // GrpHdr reuses CorrectiveGroupInformation1, so that class's own endElement check runs
            // for the nested header too.
            if ("GrpHdr".equals(localName)&&parser.allowChild(0)) {
                return grpHdr=new CorrectiveGroupInformation1();
            }
            // InstrId through IntrBkSttlmAmt pass -1 and their own index, while GrpHdr and
            // IntrBkSttlmDt pass a single index. ElementParser decides the rule each form stands
            // for.
            if ("InstrId".equals(localName)&&parser.allowChild(-1,1)) {
                return instrId=new Max35Text();
            }
            if ("EndToEndId".equals(localName)&&parser.allowChild(-1,2)) {
                return endToEndId=new Max35Text();
            }
            if ("TxId".equals(localName)&&parser.allowChild(-1,3)) {
                return txId=new Max35Text();
            }
            if ("IntrBkSttlmAmt".equals(localName)&&parser.allowChild(-1,4)) {
                return intrBkSttlmAmt=new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("IntrBkSttlmDt".equals(localName)&&parser.allowChild(5)) {
                return intrBkSttlmDt=new ISODate();
            }
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        // Index 5 belongs to IntrBkSttlmDt, the later of the two fields the constructor requires.
        parser.checkLastMandatory(5);
    }
    @Override
    protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
        // A header set on this object is printed first, ahead of the identifiers, matching the
        // index order in createChild.
        ps.printElement(null,"GrpHdr",grpHdr);
        ps.printElement(null,"InstrId",instrId);
        ps.printElement(null,"EndToEndId",endToEndId);
        ps.printElement(null,"TxId",txId);
        ps.printElement(null,"IntrBkSttlmAmt",intrBkSttlmAmt);
        ps.printElement(null,"IntrBkSttlmDt",intrBkSttlmDt);
    }
}
