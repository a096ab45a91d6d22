package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of characteristics shared by all individual transactions included in the cash management report.
 */
public class GroupHeader58 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the message.
	 */
	private Max35Text msgId;
  public Max35Text getMsgId() { return msgId; }
	
	/**
	 * Date and time at which the message was created.
	 */
	private ISODateTime creDtTm;
  public ISODateTime getCreDtTm() { return creDtTm; }
	
	/**
	 * Information used to identify the message recipient(s).
	 */
	private PartyIdentification43 msgRcpt;
  public PartyIdentification43 getMsgRcpt() { return msgRcpt; }
  public void setMsgRcpt(PartyIdentification43 msgRcpt) { this.msgRcpt = msgRcpt; }
	
	/**
	 * Page information of the message.
	 */
	private Pagination msgPgntn;
  public Pagination getMsgPgntn() { return msgPgntn; }
  public void setMsgPgntn(Pagination msgPgntn) { this.msgPgntn = msgPgntn; }
	
	/**
	 * Identifies the original business query.
	 */
	private OriginalBusinessQuery1 orgnlBizQry;
  public OriginalBusinessQuery1 getOrgnlBizQry() { return orgnlBizQry; }
  public void setOrgnlBizQry(OriginalBusinessQuery1 orgnlBizQry) { this.orgnlBizQry = orgnlBizQry; }
	
	/**
	 * Additional information that can not be captured in the structured elements.
	 */
	private Max500Text addtlInf;
  public Max500Text getAddtlInf() { return addtlInf; }
  public void setAddtlInf(Max500Text addtlInf) { this.addtlInf = addtlInf; }
	
	/**
	 * Construct properties.
	 * @param msgId Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the message.
	 * @param creDtTm Date and time at which the message was created.
	 */
	public GroupHeader58(final Max35Text msgId, final ISODateTime creDtTm) {
	  this.msgId = msgId;
	  this.creDtTm = creDtTm;
	}
	
	/**
	 * Construct empty element.
	 */
	public GroupHeader58() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions: MsgId 0, CreDtTm 1, MsgRcpt 2, MsgPgntn 3, OrgnlBizQry 4, AddtlInf 5.
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return (msgId = new Max35Text());
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return (creDtTm = new ISODateTime());
			}
			// MsgRcpt passes only its own position because the child just before it, CreDtTm, is
			// mandatory.
			if ("MsgRcpt".equals(localName) && parser.allowChild(2)) {
				return (msgRcpt = new PartyIdentification43());
			}
			// The optional children after MsgRcpt each pass 1, the index of CreDtTm, with their
			// own position, so any of them may follow CreDtTm when the optional elements between
			// are missing.
			if ("MsgPgntn".equals(localName) && parser.allowChild(1, 3)) {
				return (msgPgntn = new Pagination());
			}
			if ("OrgnlBizQry".equals(localName) && parser.allowChild(1, 4)) {
				return (orgnlBizQry = new OriginalBusinessQuery1());
			}
			if ("AddtlInf".equals(localName) && parser.allowChild(1, 5)) {
				return (addtlInf = new Max500Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// MsgId and CreDtTm are mandatory, so the last mandatory position is 1; these are the two
		// arguments of the value constructor.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Children are written in schema order, which must match the positions used in
		// createChild.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "MsgRcpt", msgRcpt);
		ps.printElement(null, "MsgPgntn", msgPgntn);
		ps.printElement(null, "OrgnlBizQry", orgnlBizQry);
		ps.printElement(null, "AddtlInf", addtlInf);
	}
}
