/*
 * Category purpose with one Cd child, an ExternalCategoryPurpose1Code. createChild builds and
 * stores the code when Cd arrives in the parent's namespace and allowChild(0) agrees. endElement
 * checks position 0 with checkLastMandatory, and printValue writes the field under Cd.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalCategoryPurpose1Code cd;
	/**
	 * @return the cd
	 */
	public ExternalCategoryPurpose1Code getCd() {
		return cd;
	}
	/**
	 * @param cd the cd to set
	 */
	public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd) {
		this.cd = cd;
	}
	public CategoryPurposeSEPA() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Name matching is exact and case-sensitive, so CD or cd falls through to null, as does a
		// Cd in another namespace.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) {
			return cd = new ExternalCategoryPurpose1Code();
		}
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
		ps.printElement(null, "Cd", cd);
	}
}
