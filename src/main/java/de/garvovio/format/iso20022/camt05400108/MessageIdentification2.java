/*
 * Holds two 35-character text children, MsgNmId and MsgId. They are filled either through the
 * setters or by createChild as their tags arrive during parsing. Both are printed back in a fixed
 * order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MessageIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// MsgNmId
	private Max35Text msgNmId;
	// MsgId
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
		if (parser.isParentUri(uri)) {
			// The two names pass through different allowChild arguments: 0 for MsgNmId and (-1, 1)
			// for MsgId. Each new Max35Text is stored in its field and returned as the created
			// child.
			if ("MsgNmId".equals(localName) && parser.allowChild(0)) {
				return msgNmId = new Max35Text();
			}
			if ("MsgId".equals(localName) && parser.allowChild(-1, 1)) {
				return msgId = new Max35Text();
			}
		}
		// Any other tag, or one outside the parent's namespace, yields null and no field changes.
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order is always MsgNmId then MsgId, whatever order the setters were called in; a
		// null field is handed to printElement unchanged.
		ps.printElement(null, "MsgNmId", msgNmId);
		ps.printElement(null, "MsgId", msgId);
	}
}
