/*
 * Wraps a single purpose code under the "Cd" tag. Parsing creates the code in createChild, the
 * one-argument constructor sets it directly, and printValue writes it back as the only child.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalPurpose1Code cd;
	
	public ExternalPurpose1Code getCd() {
		return cd;
	}

	public PurposeSEPA(
			ExternalPurpose1Code cd
			) {
		this.cd = cd;
	}
	
	public PurposeSEPA() {
	}

	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			// Cd is the only known child, at position 0; any other tag, or one outside the parent
			// namespace, yields null.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalPurpose1Code();
			}		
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
