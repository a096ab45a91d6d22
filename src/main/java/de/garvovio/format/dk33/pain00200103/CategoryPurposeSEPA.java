/*
 * Holds one mandatory Cd code of type ExternalCategoryPurpose1Code. createChild builds it,
 * endElement checks it when the element closes, and printValue writes it back as Cd.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalCategoryPurpose1Code cd;

	public ExternalCategoryPurpose1Code getCd() {
		return cd;
	}

	public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd) {
		this.cd = cd;
	}

	public CategoryPurposeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Matching needs both the parent's namespace and the local name Cd. The new code is stored
		// before it is returned, so getCd sees the parsed value.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
			return cd = new ExternalCategoryPurpose1Code();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
