/*
 * Holds a message group header in which MsgId and CreDtTm come from the constructor and have no
 * setters, while MsgRcpt, MsgPgntn, OrgnlBizQry and AddtlInf are optional and settable. While
 * parsing, createChild builds a fresh element for each recognised tag and stores it in the
 * matching field, and endElement runs the mandatory check. printValue emits the six fields in the
 * index order 0 to 5 that createChild uses, so written XML follows the sequence the parser
 * accepts.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader81 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max35Text msgId;
	private ISODateTime creDtTm;
	private PartyIdentification135 msgRcpt;
	private Pagination1 msgPgntn;
	private OriginalBusinessQuery1 orgnlBizQry;
	private Max500Text addtlInf;

	public Max35Text getMsgId() {
		return msgId;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public PartyIdentification135 getMsgRcpt() {
		return msgRcpt;
	}

	public void setMsgRcpt(PartyIdentification135 msgRcpt) {
		this.msgRcpt = msgRcpt;
	}

	public Pagination1 getMsgPgntn() {
		return msgPgntn;
	}

	public void setMsgPgntn(Pagination1 msgPgntn) {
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

	public GroupHeader81(Max35Text msgId, ISODateTime creDtTm) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
	}

	public GroupHeader81() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new Max35Text();
			} else if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return creDtTm = new ISODateTime();
			} else if ("MsgRcpt".equals(localName) && parser.allowChild(2)) {
				// MsgRcpt checks only its own index 2, while the three later children pass 1
				// first, the same index endElement hands to checkLastMandatory.
				return msgRcpt = new PartyIdentification135();
			} else if ("MsgPgntn".equals(localName) && parser.allowChild(1, 3)) {
				return msgPgntn = new Pagination1();
			} else if ("OrgnlBizQry".equals(localName)
					&& parser.allowChild(1, 4)) {
				return orgnlBizQry = new OriginalBusinessQuery1();
			} else if ("AddtlInf".equals(localName) && parser.allowChild(1, 5)) {
				return addtlInf = new Max500Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is CreDtTm's index, the last of the two fields the constructor requires.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order must stay in step with the indices in createChild; MsgId, index 0, comes
		// first.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "MsgRcpt", msgRcpt);
		ps.printElement(null, "MsgPgntn", msgPgntn);
		ps.printElement(null, "OrgnlBizQry", orgnlBizQry);
		ps.printElement(null, "AddtlInf", addtlInf);
	}
}
