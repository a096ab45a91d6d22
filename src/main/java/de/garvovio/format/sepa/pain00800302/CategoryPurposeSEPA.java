/*
 * Wraps a single Cd child of type ExternalCategoryPurpose1Code, set through the constructor or
 * created while parsing, and prints it back as Cd.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalCategoryPurpose1Code cd; // field 0

	public ExternalCategoryPurpose1Code getCd() {
		return cd;
	}

	public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd) {
		this.cd = cd;
	}

	public CategoryPurposeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName )
			throws SAXException {
		// A Cd child in the parent's namespace is built only if allowChild(0) permits it. It is
		// kept in cd so printValue can write it. Other children return null.
		if (parser.isParentUri(namespaceURI)) {
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ExternalCategoryPurpose1Code();
		}
		return null;
	}

	/**
	 * Index 0 is passed because Cd is the only field.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Cd", cd);
	}
}
