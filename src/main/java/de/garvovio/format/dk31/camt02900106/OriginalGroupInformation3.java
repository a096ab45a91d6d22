/*
 * Holds the original message identifier, message name identifier and optional creation time of an
 * earlier message, parsed from XML child elements and printed back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OriginalGroupInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * OrgnlMsgId and OrgnlMsgNmId have no setters; they come from the two-argument constructor or
	 * from parsing.
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlMsgId() {
		return orgnlMsgId;
	}
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgNmId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}
	private de.garvovio.format.dk31.camt02900106.ISODateTime orgnlCreDtTm;
	public de.garvovio.format.dk31.camt02900106.ISODateTime getOrgnlCreDtTm() {
		return orgnlCreDtTm;
	}
	public void setOrgnlCreDtTm(de.garvovio.format.dk31.camt02900106.ISODateTime orgnlCreDtTm) {
		this.orgnlCreDtTm = orgnlCreDtTm;
	}
	public OriginalGroupInformation3(de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgId,
			de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}
	public OriginalGroupInformation3() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMsgId".equals(localName)) {
				// Positions 0, 1 and 2 follow the order in which printValue writes the elements; a
				// repeated name, if the parser allows it, overwrites the field.
				if (parser.allowChild(0)) {
					return orgnlMsgId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("OrgnlMsgNmId".equals(localName)) {
				if (parser.allowChild(1)) {
					return orgnlMsgNmId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("OrgnlCreDtTm".equals(localName)) {
				if (parser.allowChild(2)) {
					return orgnlCreDtTm = new de.garvovio.format.dk31.camt02900106.ISODateTime();
				}
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// 1 is the position of OrgnlMsgNmId, the later of the two constructor arguments.
		// OrgnlCreDtTm at position 2 lies past it and can be set through its setter.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "OrgnlCreDtTm", orgnlCreDtTm);
	}
}
