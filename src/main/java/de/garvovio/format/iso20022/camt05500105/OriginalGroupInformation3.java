/*
 * Refers back to an original message by its id, its message name id and its creation time.
 * createChild fills the three fields from children in the parent namespace at positions 0, 1 and
 * 2, endElement runs the parser's mandatory check with index 1, and printValue writes the three in
 * that same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalGroupInformation3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text orgnlMsgId;
	public Max35Text getOrgnlMsgId() {
		return orgnlMsgId;
	}

	private Max35Text orgnlMsgNmId;
	public Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}

	private ISODateTime orgnlCreDtTm;
	public ISODateTime getOrgnlCreDtTm() {
		return orgnlCreDtTm;
	}

	public void setOrgnlCreDtTm(ISODateTime orgnlCreDtTm) {
		this.orgnlCreDtTm = orgnlCreDtTm;
	}

	/**
	 * Fills positions 0 and 1, the ones up to the index endElement checks; OrgnlCreDtTm stays null
	 * until set or parsed.
	 */
	public OriginalGroupInformation3(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public OriginalGroupInformation3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMsgId".equals(localName) && parser.allowChild(0)) {
				return orgnlMsgId = new Max35Text();
			}
			// Here allowChild takes only the position, 0 to 2, with no first argument.
			if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1)) {
				return orgnlMsgNmId = new Max35Text();
			}
			if ("OrgnlCreDtTm".equals(localName) && parser.allowChild(2)) {
				return orgnlCreDtTm = new ISODateTime();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "OrgnlCreDtTm", orgnlCreDtTm);
	}
}
