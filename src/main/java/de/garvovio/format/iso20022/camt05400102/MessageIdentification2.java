/*
 * Holds two Max35Text children, MsgNmId then MsgId, set through the setters or by createChild, and
 * prints them in that same order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MessageIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text msgNmId;
	private Max35Text msgId;

	public Max35Text getMsgNmId() {
		return msgNmId;
	}

	public void setMsgNmId(Max35Text msgNmId) {
		this.msgNmId = msgNmId;
	}

	public Max35Text getMsgId() {
		return msgId;
	}

	public void setMsgId(Max35Text msgId) {
		this.msgId = msgId;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {		
		if(!parser.isParentUri(uri)) {
			return null;
		}
	    // Each recognised name creates an empty Max35Text, stores it in its field and returns it.
	    // MsgNmId is gated by allowChild(0) and MsgId by allowChild(-1, 1), and names from another
	    // namespace return null.
	    if("MsgNmId".equals(localName) && parser.allowChild(0)) {
	    	return msgNmId = new Max35Text();
	    }
	    if("MsgId".equals(localName) && parser.allowChild(-1, 1)) {
	    	return msgId = new Max35Text();
	    }
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgNmId", msgNmId);
		ps.printElement(null, "MsgId", msgId);
	}
}
