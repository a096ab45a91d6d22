/*
 * Category purpose element with one Cd child holding an ExternalCategoryPurpose1Code. The code is
 * passed to the constructor when building output, or created by createChild during parsing.
 * endElement then calls checkLastMandatory(0), matching the allowChild(0) used for Cd.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "CategoryPurposeSEPA"
 */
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
		// do nothing
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ExternalCategoryPurpose1Code();
		}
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
