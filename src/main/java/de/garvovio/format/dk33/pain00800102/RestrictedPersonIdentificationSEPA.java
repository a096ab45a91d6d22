/*
 * Pairs an identifier Id with its scheme name SchmeNm, parsed as children at positions 0 and 1 and
 * printed back in that order. When the element closes, the parser's mandatory check runs with 1 as
 * the last position.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RestrictedPersonIdentifierSEPA id;
	private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;

	public RestrictedPersonIdentifierSEPA getId() {
		return id;
	}
	public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm() {
		return schmeNm;
	}
	
	/**
	 * There are no setters, so this constructor or parsing is the only way to fill both parts.
	 */
	public RestrictedPersonIdentificationSEPA(RestrictedPersonIdentifierSEPA id, RestrictedPersonIdentificationSchemeNameSEPA schmeNm) {
		this.id = id;
		this.schmeNm = schmeNm;
	}
	
	public RestrictedPersonIdentificationSEPA() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		if(parser.isParentUri(namespaceURI)) {
			// Each branch stores the new child and returns it, so the parser fills the same object
			// that the getter exposes.
			if("Id".equals(localName) && parser.allowChild(0)) return id = new RestrictedPersonIdentifierSEPA();
			if("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Id is printed before SchmeNm, matching the positions used when parsing.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
	}
	
}
