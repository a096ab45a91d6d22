package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to identify a message.
 */
public class MessageIdentification2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Name of the ISO20022 message.
	 */
	private Max35Text msgNmId;
	public Max35Text getMsgNmId() {return msgNmId;}
	public void setMsgNmId(Max35Text msgNmId) {this.msgNmId = msgNmId;}

	/**
	 *  Point to point reference as assigned by the instructing party and sent to the next party in the chain to unambiguously identify the message.
	 */
	private Max35Text msgId;
	public Max35Text getMsgId() {return msgId;}
	public void setMsgId(Max35Text msgId) {this.msgId = msgId;}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children from another namespace are not mapped and yield null.
		if (parser.isParentUri(uri))
		{
			// MsgNmId may only appear in the first position; allowChild passes a position index,
			// so the order is fixed.
			if ("MsgNmId".equals(localName) && parser.allowChild(0)) return msgNmId = new Max35Text();
			// MsgId at position 1 may follow MsgNmId or come first, since the -1 lets the earlier
			// element be absent.
			if ("MsgId".equals(localName) && parser.allowChild(-1,1)) return msgId = new Max35Text();
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields are printed in schema order, MsgNmId before MsgId, matching the order the parser
		// accepts.
		ps.printElement(null, "MsgNmId", msgNmId);
		ps.printElement(null, "MsgId", msgId);
	}

}
