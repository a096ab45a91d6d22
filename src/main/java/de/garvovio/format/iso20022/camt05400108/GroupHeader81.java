/*
 * Models a message group header element with a message id, a creation timestamp and four optional
 * parts: recipient, pagination, original query and extra text. Parsing goes through createChild,
 * which picks the field by tag name, stores a new object and returns it for filling. endElement
 * then runs the mandatory check, and printValue writes all six children in the order createChild
 * accepts them.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader81 extends EbicsElement
  {
    private static final long serialVersionUID = 1L;

    public Max35Text getMsgId()
    {
      return msgId;
    }

    public ISODateTime getCreDtTm()
    {
      return creDtTm;
    }

    public PartyIdentification135 getMsgRcpt()
    {
      return msgRcpt;
    }

    public void setMsgRcpt(PartyIdentification135 msgRcpt)
    {
      this.msgRcpt = msgRcpt;
    }

    public Pagination1 getMsgPgntn()
    {
      return msgPgntn;
    }

    public void setMsgPgntn(Pagination1 msgPgntn)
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
     * MsgId and CreDtTm are the two values without setters, so they are fixed here or by parsing;
     * the other four start null.
     */
    public GroupHeader81(Max35Text msgId, ISODateTime creDtTm)
    {
      super();
      this.msgId = msgId;
      this.creDtTm = creDtTm;
    }

    public GroupHeader81()
    {
      super();
    }

    private Max35Text msgId;
    private ISODateTime creDtTm;
    private PartyIdentification135 msgRcpt;
    private Pagination1 msgPgntn;
    private OriginalBusinessQuery1 orgnlBizQry;
    private Max500Text addtlInf;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      // Each recognised name creates a fresh object, so a repeated tag accepted by allowChild
      // replaces the earlier field value.
      if ( parser.isParentUri( uri))
      {
        // MsgId, CreDtTm and MsgRcpt pass one position to allowChild (0, 1, 2); the last three
        // pass two numbers, 1 followed by 3, 4 or 5.
        if ("MsgId".equals( localName) && parser.allowChild(0))
        {
          return msgId = new Max35Text();
        }
        else if ("CreDtTm".equals( localName) && parser.allowChild(1))
        {
          return creDtTm = new ISODateTime();
        }
        else if ("MsgRcpt".equals( localName) && parser.allowChild(2))
        {
          return msgRcpt = new PartyIdentification135();
        }
        else if ("MsgPgntn".equals( localName) && parser.allowChild(1,3))
        {
          return msgPgntn = new Pagination1();
        }
        else if ("OrgnlBizQry".equals( localName) && parser.allowChild(1,4))
        {
          return orgnlBizQry = new OriginalBusinessQuery1();
        }
        else if ("AddtlInf".equals( localName) && parser.allowChild(1,5))
        {
          return addtlInf = new Max500Text();
        }
      }
      // Reached for a foreign namespace, an unknown name or a refused child.
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      // 1 is the position of CreDtTm, the last of the two children the full constructor requires.
      parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
      // Printing follows the same MsgId-to-AddtlInf order as the positions used in createChild.
      ps.printElement( null, "MsgId", msgId);
      ps.printElement( null, "CreDtTm", creDtTm);
      ps.printElement( null, "MsgRcpt", msgRcpt);
      ps.printElement( null, "MsgPgntn", msgPgntn);
      ps.printElement( null, "OrgnlBizQry", orgnlBizQry);
      ps.printElement( null, "AddtlInf", addtlInf);
    }
  }
