/*
 * Holds the code (Cd) of a category purpose as its single mandatory child. createChild creates an
 * ExternalCategoryPurpose1Code when a Cd tag in the parent namespace passes the slot 0 check.
 * endElement checks that slot, and printValue writes the code back under Cd.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] Cd: ExternalCategoryPurpose1Code
	 */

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Other names or namespaces, or a failed slot check, give null.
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
