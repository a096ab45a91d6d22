/*
 * Holds the group header of a message: a message id, a creation timestamp, and an optional
 * recipient, pagination, original business query and additional text. The two-argument constructor
 * sets the fields that endElement checks up to index 1, and setters fill the rest. While parsing,
 * createChild matches each child tag in the parent's namespace, creates the typed value, stores it
 * and returns it for the parser to fill. printValue emits all six children in the same order as
 * the indices 0 to 5.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader58 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Index 0 while parsing; set only by the constructor or parsing.
     */
    private Max35Text msgId;

    /**
     * Index 1, the last index endElement requires.
     */
    private ISODateTime creDtTm;

    private PartyIdentification43 msgRcpt;

    private Pagination msgPgntn;

    private OriginalBusinessQuery1 orgnlBizQry;

    private Max500Text addtlInf;

    public Max35Text getMsgId() {
        return msgId;
    }

    public ISODateTime getCreDtTm() {
        return creDtTm;
    }

    public PartyIdentification43 getMsgRcpt() {
        return msgRcpt;
    }

    public void setMsgRcpt(PartyIdentification43 msgRcpt) {
        this.msgRcpt = msgRcpt;
    }

    public Pagination getMsgPgntn() {
        return msgPgntn;
    }

    public void setMsgPgntn(Pagination msgPgntn) {
        this.msgPgntn = msgPgntn;
    }

    public OriginalBusinessQuery1 getOrgnlBizQry() {
        return orgnlBizQry;
    }

    public void setOrgnlBizQry(OriginalBusinessQuery1 orgnlBizQry) {
        this.orgnlBizQry = orgnlBizQry;
    }

    public Max500Text getAddtlInf() {
        return addtlInf;
    }

    public void setAddtlInf(Max500Text addtlInf) {
        this.addtlInf = addtlInf;
    }

    /**
     * Takes the two values at indices 0 and 1 that endElement checks; the other four fields start
     * as null.
     */
    public GroupHeader58(Max35Text msgId, ISODateTime creDtTm)
    {
        this.msgId = msgId;
        this.creDtTm = creDtTm;
    }

    public GroupHeader58() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        if (p.isParentUri(namespaceURI))
        {
            if ("MsgId".equals(localName) && p.allowChild(0))
            {
                return (msgId=new Max35Text());
            }
            if ("CreDtTm".equals(localName) && p.allowChild(1))
            {
                return (creDtTm=new ISODateTime());
            }
            // MsgRcpt uses a single index, 2, placed right after the last required child.
            if ("MsgRcpt".equals(localName) && p.allowChild(2))
            {
                return (msgRcpt=new PartyIdentification43());
            }
            // MsgPgntn, OrgnlBizQry and AddtlInf each pass 1 together with their own index, 3, 4
            // or 5; 1 is the index checkLastMandatory names.
            if ("MsgPgntn".equals(localName) && p.allowChild(1,3))
            {
                return (msgPgntn=new Pagination());
            }
            if ("OrgnlBizQry".equals(localName) && p.allowChild(1,4))
            {
                return (orgnlBizQry=new OriginalBusinessQuery1());
            }
            if ("AddtlInf".equals(localName) && p.allowChild(1,5))
            {
                return (addtlInf=new Max500Text());
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        // Names index 1, so the check concerns MsgId and CreDtTm, the two children the constructor
        // takes.
        p.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // The print order follows the parse indices 0 to 5.
        p.printElement(null, "MsgId", msgId);
        p.printElement(null, "CreDtTm", creDtTm);
        p.printElement(null, "MsgRcpt", msgRcpt);
        p.printElement(null, "MsgPgntn", msgPgntn);
        p.printElement(null, "OrgnlBizQry", orgnlBizQry);
        p.printElement(null, "AddtlInf", addtlInf);
    }
}
