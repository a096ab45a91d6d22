/*
 * Holds a message header with six children: message id and creation time, which the two-argument
 * constructor requires, followed by an optional recipient, pagination, original query reference
 * and additional text. Parsing calls createChild once per child element. Each accepted name is
 * stored in its field and the new object is returned, and printValue later writes all six back in
 * the same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GroupHeader81 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text msgId;
    /**
     * An ISODateTime, which wraps a java.util.Date through its constructor.
     */
    private ISODateTime creDtTm;
    private PartyIdentification135 msgRcpt;
    private Pagination1 msgPgntn;
    private OriginalBusinessQuery1 orgnlBizQry;
    /**
     * Uses Max500Text, the longest text type in this header.
     */
    private Max500Text addtlInf;
    
    public Max35Text getMsgId()
    {return msgId;}
    
    public ISODateTime getCreDtTm()
    {return creDtTm;}
    
    public PartyIdentification135 getMsgRcpt()
    {return msgRcpt;}
    public void setMsgRcpt(PartyIdentification135 msgRcpt)
    {this.msgRcpt = msgRcpt;}
    
    public Pagination1 getMsgPgntn()
    {return msgPgntn;}
    public void setMsgPgntn(Pagination1 msgPgntn)
    {this.msgPgntn = msgPgntn;}
    
    public OriginalBusinessQuery1 getOrgnlBizQry()
    {return orgnlBizQry;}
    public void setOrgnlBizQry(OriginalBusinessQuery1 orgnlBizQry)
    {this.orgnlBizQry = orgnlBizQry;}
    
    public Max500Text getAddtlInf()
    {return addtlInf;}
    public void setAddtlInf(Max500Text addtlInf)
    {this.addtlInf = addtlInf;}
    
    public GroupHeader81(Max35Text msgId, ISODateTime creDtTm)
    {
        this.msgId = msgId;
        this.creDtTm = creDtTm;
    }
    
    public GroupHeader81()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // MsgId and CreDtTm pass the single indexes 0 and 1, and so does MsgRcpt with 2. The
            // later children pass 1 with positions 3 to 5. For example, a header with MsgId,
            // CreDtTm and then AddtlInf reaches allowChild with 0, then 1, then 1 and 5.
            if ("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
            if ("CreDtTm".equals(localName) && parser.allowChild(1)) return creDtTm = new ISODateTime();
            if ("MsgRcpt".equals(localName) && parser.allowChild(2)) return msgRcpt = new PartyIdentification135();
            if ("MsgPgntn".equals(localName) && parser.allowChild(1, 3)) return msgPgntn = new Pagination1();
            if ("OrgnlBizQry".equals(localName) && parser.allowChild(1, 4)) return orgnlBizQry = new OriginalBusinessQuery1();
            if ("AddtlInf".equals(localName) && parser.allowChild(1, 5)) return addtlInf = new Max500Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(1);}
    
    @Override
    protected void printValue(EbicsPrintStream s)
    {
        s.printElement(null, "MsgId", msgId);
        s.printElement(null, "CreDtTm", creDtTm);
        s.printElement(null, "MsgRcpt", msgRcpt);
        s.printElement(null, "MsgPgntn", msgPgntn);
        s.printElement(null, "OrgnlBizQry", orgnlBizQry);
        s.printElement(null, "AddtlInf", addtlInf);
    }
}
