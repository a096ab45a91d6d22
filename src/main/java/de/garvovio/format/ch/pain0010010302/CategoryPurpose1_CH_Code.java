package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss category purpose that holds only the mandatory Cd (no Prtry).
 */
public class CategoryPurpose1_CH_Code extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**<p>Category purpose, as published in an external category purpose code list.</p> */
	private ExternalCategoryPurpose1Code cd;
	
	/**<p><b>cd:</b> Category purpose, as published in an external category purpose code list.</p> */
	public ExternalCategoryPurpose1Code getCd(){ return cd; }
	
	/**
	 * cd has no setter, so it is fixed by this constructor or by parsing.
	 */
	public CategoryPurpose1_CH_Code(ExternalCategoryPurpose1Code cd){
		this.cd = cd;
	}
	/**
	 * For the parser; createChild fills cd when the Cd tag arrives.
	 */
	public CategoryPurpose1_CH_Code(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Cd is the only child allowed; any other tag is not stored.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) 
			return cd = new ExternalCategoryPurpose1Code();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A missing Cd fails the parse.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the single Cd child; no Prtry is ever printed.
		ps.printElement(null, "Cd", cd);
	}
}
