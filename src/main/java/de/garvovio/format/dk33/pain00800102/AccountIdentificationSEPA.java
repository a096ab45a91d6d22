/*
 * Holds one IBAN child as an element that the schema parser fills and the print stream writes back
 * out. During parsing, createChild builds the IBAN2007Identifier when an IBAN element in the
 * parent's namespace arrives, stores it in the field and hands it back to the parser. endElement
 * then calls checkLastMandatory with index 0, and printValue writes the same field under the name
 * IBAN.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private IBAN2007Identifier iBAN;
	/**
	 * @return the iBAN
	 */
	public IBAN2007Identifier getIBAN() {
		return iBAN;
	}
	/**
	 * @param iBAN the iBAN to set
	 */
	public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
		this.iBAN = iBAN;
	}
	public AccountIdentificationSEPA() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("IBAN".equals(localName) && parser.allowChild(0)) {
				return iBAN = new IBAN2007Identifier();
			}
		}
		// Any other name, or an IBAN outside the parent's namespace, yields null and leaves the
		// field untouched.
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}
}
