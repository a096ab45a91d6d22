/*
 * Holds a message header. MsgId and CreDtTm are required by the constructor and have no setters;
 * MsgRcpt, MsgPgntn and AddtlInf follow and do have setters. createChild builds each child into
 * its field as the parser reports it. endElement calls checkLastMandatory with 1, the number used
 * for CreDtTm. printValue writes the five fields in the same order as their allowChild numbers 0
 * to 4.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader42
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text msgId;
	public Max35Text getMsgId() { return msgId; }
	
	private ISODateTime creDtTm;
	public ISODateTime getCreDtTm() { return creDtTm; }
	
	private PartyIdentification32 msgRcpt;
	public PartyIdentification32 getMsgRcpt() { return msgRcpt; }
	public void setMsgRcpt(PartyIdentification32 msgRcpt) { this.msgRcpt = msgRcpt; }
	
	private Pagination msgPgntn;
	public Pagination getMsgPgntn() { return msgPgntn; }
	public void setMsgPgntn(Pagination msgPgntn) { this.msgPgntn = msgPgntn; }
	
	private Max500Text addtlInf;
	public Max500Text getAddtlInf() { return addtlInf; }
	public void setAddtlInf(Max500Text addtlInf) { this.addtlInf = addtlInf; }
	
	public GroupHeader42(Max35Text msgId, ISODateTime creDtTm)
	{
		this.msgId = msgId;
		this.creDtTm = creDtTm;
	}
	
	public GroupHeader42() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("MsgId".equals(localName) && parser.allowChild(0))
			{
				return msgId = new Max35Text();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1))
			{
				return creDtTm = new ISODateTime();
			}
			// MsgRcpt uses the one-number form allowChild(2). MsgPgntn and AddtlInf instead pass
			// 1, the number of CreDtTm, before their own numbers 3 and 4.
			if ("MsgRcpt".equals(localName) && parser.allowChild(2))
			{
				return msgRcpt = new PartyIdentification32();
			}
			if ("MsgPgntn".equals(localName) && parser.allowChild(1, 3))
			{
				return msgPgntn = new Pagination();
			}
			if ("AddtlInf".equals(localName) && parser.allowChild(1, 4))
			{
				return addtlInf = new Max500Text();
			}
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		// Passes 1, the allowChild number of CreDtTm, the later of the two fields the constructor
		// takes.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// The order of these calls sets the order of the child elements in the output and matches
		// the allowChild numbers used in createChild.
		out.printElement(null, "MsgId", msgId);
		out.printElement(null, "CreDtTm", creDtTm);
		out.printElement(null, "MsgRcpt", msgRcpt);
		out.printElement(null, "MsgPgntn", msgPgntn);
		out.printElement(null, "AddtlInf", addtlInf);
	}
}
