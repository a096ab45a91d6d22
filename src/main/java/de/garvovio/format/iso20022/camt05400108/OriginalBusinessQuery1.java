/*
 * Element with one constructor-set child, MsgId, and two setter-backed children, MsgNmId and
 * CreDtTm. createChild stores each child at position 0, 1 or 2 as it is parsed. endElement hands
 * position 0, the MsgId slot, to checkLastMandatory, and printValue writes MsgId, MsgNmId and
 * CreDtTm in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalBusinessQuery1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text msgId;
	private Max35Text msgNmId;
	private ISODateTime creDtTm;

	public Max35Text getMsgId() {
		return msgId;
	}

	public Max35Text getMsgNmId() {
		return msgNmId;
	}

	public void setMsgNmId(Max35Text msgNmId) {
		this.msgNmId = msgNmId;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public void setCreDtTm(ISODateTime creDtTm) {
		this.creDtTm = creDtTm;
	}

	public OriginalBusinessQuery1(Max35Text msgId) {
		this.msgId = msgId;
	}

	public OriginalBusinessQuery1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return this.msgId = new Max35Text();
			} else if ("MsgNmId".equals(localName) && parser.allowChild(1)) {
				return this.msgNmId = new Max35Text();
			} else if ("CreDtTm".equals(localName) && parser.allowChild(0, 2)) {
				return this.creDtTm = new ISODateTime();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "MsgId", msgId);
		output.printElement(null, "MsgNmId", msgNmId);
		output.printElement(null, "CreDtTm", creDtTm);
	}
}
