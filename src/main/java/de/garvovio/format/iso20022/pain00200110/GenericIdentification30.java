/*
 * Holds an identifier of exactly four alphanumeric characters (Id) together with its issuer
 * (Issr); both are required by the constructor and have no setters. A scheme name (SchmeNm) can be
 * added through its setter. All three children use single-argument allowChild positions 0 to 2.
 * printValue writes them in that order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification30 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Exact4AlphaNumericText id;

	public Exact4AlphaNumericText getId() {
		return id;
	}

	private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	private Max35Text schmeNm;

	public Max35Text getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm(Max35Text schmeNm) {
		this.schmeNm = schmeNm;
	}

	public GenericIdentification30(Exact4AlphaNumericText id, Max35Text issr) {
		this.id = id;
		this.issr = issr;
	}

	public GenericIdentification30() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Exact4AlphaNumericText();
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				// Issr and SchmeNm are both Max35Text, so only the element name decides which
				// field is filled.
				return issr = new Max35Text();
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(2)) {
				return schmeNm = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the position of Issr, the last child the constructor requires.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
		ps.printElement(null, "SchmeNm", schmeNm);
	}
}
