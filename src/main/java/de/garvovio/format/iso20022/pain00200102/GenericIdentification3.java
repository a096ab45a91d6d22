/*
 * Holds an identification made of an Id, taken by the one-argument constructor, and an issuer that
 * can be set afterwards, both Max35Text. Parsing fills the fields from the Id and Issr child
 * elements, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsRootElement {

	@Override
	public String name() {
		return "GenericIdentification3";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// NOTHING
	}

	public Max35Text getId() {
		return id;
	}

	public Max35Text getIssr() {
		return issr;
	}

	/**
	 * The only setter; Id can be given only through the constructor or by parsing.
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	private Max35Text id;
	private Max35Text issr;
		
	public GenericIdentification3(Max35Text id) {
		this.id = id;
	}
		
	public GenericIdentification3() {
	}
			
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id takes index 0 and Issr index 1, matching the order printValue writes them.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				this.id = new Max35Text();
				return this.id;
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				this.issr = new Max35Text();
				return this.issr;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument matches the highest index among the children the constructor requires: Id
		// at 0, while Issr at 1 has no constructor argument.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Issr", this.issr);
	}

	private static final long serialVersionUID = 1L;
}
