/*
 * Holds one identification made of a four-character Id, an Issr and an optional SchmeNm. The
 * fields are filled either by the constructor or by the XML parser through createChild, and
 * printValue writes them back in the same Id, Issr, SchmeNm order the parser accepts.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification30 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Exact4AlphaNumericText id;
	private Max35Text issr;
	private Max35Text schmeNm;

	public Exact4AlphaNumericText getId() {
		return id;
	}

	public Max35Text getIssr() {
		return issr;
	}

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
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only children in the parent's namespace are considered; any other name or namespace
		// yields null, leaving the decision to the calling parser.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Exact4AlphaNumericText();
			} else if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			} else if ("SchmeNm".equals(localName) && parser.allowChild(2)) {
				return schmeNm = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Issr's index in createChild, and the two-argument constructor takes exactly
		// Id and Issr, the fields without setters.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
		ps.printElement(null, "SchmeNm", schmeNm);
	}
}
