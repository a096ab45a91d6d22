/*
 * Holds a corrective payment initiation: a group header, three identifiers, an instructed amount
 * and two requested dates. createChild parses them from XML, and printValue prints them in that
 * order. The one-argument constructor fills the instructed amount, the only field without a
 * setter. After the closing tag, endElement asks the parser to check the mandatory children up to
 * index 4, which is the amount's index.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CorrectivePaymentInitiation1 extends EbicsElement { 
    private static final long serialVersionUID=1L;
    private CorrectiveGroupInformation1 grpHdr;
    private Max35Text pmtInfId;
    private Max35Text instrId;
    private Max35Text endToEndId;
    private ActiveOrHistoricCurrencyAndAmount instdAmt;
    private ISODate reqdExctnDt;
    private ISODate reqdColltnDt;

    public CorrectiveGroupInformation1 getGrpHdr() {
        return grpHdr;
    }
    public void setGrpHdr(CorrectiveGroupInformation1 grpHdr) {
        this.grpHdr=grpHdr;
    }
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }
    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId=pmtInfId;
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
    public ActiveOrHistoricCurrencyAndAmount getInstdAmt() {
        return instdAmt;
    }
    public ISODate getReqdExctnDt() {
        return reqdExctnDt;
    }
    public void setReqdExctnDt(ISODate reqdExctnDt) {
        this.reqdExctnDt=reqdExctnDt;
    }
    public ISODate getReqdColltnDt() {
        return reqdColltnDt;
    }
    public void setReqdColltnDt(ISODate reqdColltnDt) {
        this.reqdColltnDt=reqdColltnDt;
    }
    /**
     * Only the instructed amount is taken here; every other field starts null and can be set later
     * through its setter.
     */
    public CorrectivePaymentInitiation1(ActiveOrHistoricCurrencyAndAmount instdAmt){
        this.instdAmt=instdAmt;
    }
    public CorrectivePaymentInitiation1(){
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(uri)) {
            if ("GrpHdr".equals(localName)&&parser.allowChild(0)) {
                return grpHdr=new CorrectiveGroupInformation1();
            }
            if ("PmtInfId".equals(localName)&&parser.allowChild(-1,1)) {
                return pmtInfId=new Max35Text();
            }
            if ("InstrId".equals(localName)&&parser.allowChild(-1,2)) {
                return instrId=new Max35Text();
            }
            if ("EndToEndId".equals(localName)&&parser.allowChild(-1,3)) {
                return endToEndId=new Max35Text();
            }
            if ("InstdAmt".equals(localName)&&parser.allowChild(-1,4)) {
                return instdAmt=new ActiveOrHistoricCurrencyAndAmount();
            }
            // ReqdExctnDt uses the single index 5, while ReqdColltnDt below passes the pair 4 and
            // 6. The two dates are therefore admitted through different allowChild calls, although
            // both follow InstdAmt in output order.
            if ("ReqdExctnDt".equals(localName)&&parser.allowChild(5)) {
                return reqdExctnDt=new ISODate();
            }
            // The first argument 4 is InstdAmt's index, not ReqdExctnDt's 5.
            if ("ReqdColltnDt".equals(localName)&&parser.allowChild(4,6)) {
                return reqdColltnDt=new ISODate();
            }
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        // Index 4 is InstdAmt's index, the field the one-argument constructor requires.
        parser.checkLastMandatory(4);
    }
    @Override
    protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
        // printElement is called for every field in index order, including both dates, whatever
        // combination of them is set.
        ps.printElement(null,"GrpHdr",grpHdr);
        ps.printElement(null,"PmtInfId",pmtInfId);
        ps.printElement(null,"InstrId",instrId);
        ps.printElement(null,"EndToEndId",endToEndId);
        ps.printElement(null,"InstdAmt",instdAmt);
        ps.printElement(null,"ReqdExctnDt",reqdExctnDt);
        ps.printElement(null,"ReqdColltnDt",reqdColltnDt);
    }
}
