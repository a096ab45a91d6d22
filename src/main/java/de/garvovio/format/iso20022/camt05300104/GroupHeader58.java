/*
 * Holds a message group header: an identifier, a creation time, and optionally a recipient,
 * pagination, a reference to an original query and free additional text. It converts the header
 * between XML and objects. createChild builds each matched child in the parent's namespace and
 * stores it in its field, endElement asks the parser to check the mandatory part, and printValue
 * writes all six children in the same order. MsgId and CreDtTm are set only by the constructor and
 * have no setters; the other four have setters.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GroupHeader58 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text msgId;

    private ISODateTime creDtTm;

    /**
     * The recipient is a full party identification object, so a whole nested subtree is parsed and
     * printed under MsgRcpt.
     */
    private PartyIdentification43 msgRcpt;

    private Pagination msgPgntn;

    private OriginalBusinessQuery1 orgnlBizQry;

    /**
     * The additional information is Max500Text, the only field here not limited to Max35Text or a
     * structured type.
     */
    private Max500Text addtlInf;


    public Max35Text getMsgId()
    {
        return msgId;
    }


    public ISODateTime getCreDtTm()
    {
        return creDtTm;
    }


    public PartyIdentification43 getMsgRcpt()
    {
        return msgRcpt;
    }


    public void setMsgRcpt(PartyIdentification43 msgRcpt)
    {
        this.msgRcpt = msgRcpt;
    }


    public Pagination getMsgPgntn()
    {
        return msgPgntn;
    }


    public void setMsgPgntn(Pagination msgPgntn)
    {
        this.msgPgntn = msgPgntn;
    }


    public OriginalBusinessQuery1 getOrgnlBizQry()
    {
        return orgnlBizQry;
    }


    public void setOrgnlBizQry(OriginalBusinessQuery1 orgnlBizQry)
    {
        this.orgnlBizQry = orgnlBizQry;
    }


    public Max500Text getAddtlInf()
    {
        return addtlInf;
    }


    public void setAddtlInf(Max500Text addtlInf)
    {
        this.addtlInf = addtlInf;
    }


    /**
     * Both arguments have no setter, so a header built for printing needs them here.
     */
    public GroupHeader58(Max35Text msgId, ISODateTime creDtTm)
    {
        this.msgId = msgId;
        this.creDtTm = creDtTm;
    }


    public GroupHeader58()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            // MsgId and CreDtTm take positions 0 and 1 and MsgRcpt takes 2, each with a single
            // argument; the three later children pass 1 before their positions 3 to 5.
            if("MsgId".equals(localName) && parser.allowChild(0))
                return msgId = new Max35Text();
            if("CreDtTm".equals(localName) && parser.allowChild(1))
                return creDtTm = new ISODateTime();
            if("MsgRcpt".equals(localName) && parser.allowChild(2))
                return msgRcpt = new PartyIdentification43();
            if("MsgPgntn".equals(localName) && parser.allowChild(1, 3))
                return msgPgntn = new Pagination();
            if("OrgnlBizQry".equals(localName) && parser.allowChild(1, 4))
                return orgnlBizQry = new OriginalBusinessQuery1();
            if("AddtlInf".equals(localName) && parser.allowChild(1, 5))
                return addtlInf = new Max500Text();
        }

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 1, the position of CreDtTm, the last field the constructor sets; the two-argument
        // allowChild calls above start with the same 1.
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // The print order matches positions 0 to 5 used during parsing.
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "CreDtTm", creDtTm);
        ps.printElement(null, "MsgRcpt", msgRcpt);
        ps.printElement(null, "MsgPgntn", msgPgntn);
        ps.printElement(null, "OrgnlBizQry", orgnlBizQry);
        ps.printElement(null, "AddtlInf", addtlInf);
    }

}
