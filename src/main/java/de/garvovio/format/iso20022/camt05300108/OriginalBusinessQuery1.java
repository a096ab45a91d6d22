/*
 * Holds a reference to an earlier query: a message id plus an optional message name id and an
 * optional creation time. Parsing fills the fields through createChild, and printValue writes them
 * as MsgId, MsgNmId, CreDtTm.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reference to the original business query.
 */
public class OriginalBusinessQuery1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text msgId;
	public Max35Text getMsgId() { return msgId; }
	private Max35Text msgNmId;
	public Max35Text getMsgNmId() { return msgNmId; }
	public void setMsgNmId(Max35Text element) { this.msgNmId = element; }
	private ISODateTime creDtTm;
	public ISODateTime getCreDtTm() { return creDtTm; }
	public void setCreDtTm(ISODateTime element) { this.creDtTm = element; }
	
	/**
	 * MsgId has no setter, so it is given only here. MsgNmId and CreDtTm are set afterwards
	 * through their setters.
	 */
	public OriginalBusinessQuery1(Max35Text msgId) {
		this.msgId = msgId;
	}
	
	public OriginalBusinessQuery1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
			if ("MsgNmId".equals(localName) && parser.allowChild(1)) return msgNmId = new Max35Text();
			// Unlike the other two children, CreDtTm passes two arguments, 0 and its position 2.
			if ("CreDtTm".equals(localName) && parser.allowChild(0, 2)) return creDtTm = new ISODateTime();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes index 0, the index createChild uses for MsgId.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "MsgNmId", msgNmId);
		ps.printElement(null, "CreDtTm", creDtTm);
	}
}
