/*
 * Parses and prints a group of three fields: MsgId, MsgNmId and CreDtTm, in that order. The
 * two-argument constructor fills the first two, and createChild accepts the three at indices 0, 1
 * and 2. When the element closes, endElement asks the parser to check the mandatory children up to
 * index 1.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CorrectiveGroupInformation1 extends EbicsElement { 
    private static final long serialVersionUID=1L;
    private Max35Text msgId;
    private Max35Text msgNmId;
    private ISODateTime creDtTm;

    public Max35Text getMsgId() {
        return msgId;
    }
    public Max35Text getMsgNmId() {
        return msgNmId;
    }
    public ISODateTime getCreDtTm() {
        return creDtTm;
    }
    public void setCreDtTm(ISODateTime creDtTm) {
        this.creDtTm=creDtTm;
    }
    /**
     * Fills only MsgId and MsgNmId, which are also the only fields without a setter; CreDtTm can
     * be set afterwards through its setter.
     */
    public CorrectiveGroupInformation1(Max35Text msgId,Max35Text msgNmId){
        this.msgId=msgId;this.msgNmId=msgNmId;
    }
    public CorrectiveGroupInformation1(){
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(uri)) {
            if ("MsgId".equals(localName)&&parser.allowChild(0)) {
                return msgId=new Max35Text();
            }
            if ("MsgNmId".equals(localName)&&parser.allowChild(1)) {
                return msgNmId=new Max35Text();
            }
            if ("CreDtTm".equals(localName)&&parser.allowChild(2)) {
                return creDtTm=new ISODateTime();
            }
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        // Index 1 is MsgNmId's index, and MsgNmId is the last field the two-argument constructor
        // takes.
        parser.checkLastMandatory(1);
    }
    @Override
    protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
        ps.printElement(null,"MsgId",msgId);
        ps.printElement(null,"MsgNmId",msgNmId);
        ps.printElement(null,"CreDtTm",creDtTm);
    }
}
