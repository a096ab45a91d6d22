/*
 * Holds a person identifier (Id) and its scheme name (SchmeNm) in that order, filled by the
 * constructor or by SAX parsing. createChild maps each tag to its field, checking positions 0 and
 * 1. printValue writes both children in the same order.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;


	private RestrictedPersonIdentifierSEPA id;

	/**
	 *
	 * of the element Id
	 *
	 * @return value of the element Id
	 */
	public RestrictedPersonIdentifierSEPA getId() {
		return id;
	}

	private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;

	/**
	 *
	 * of the element SchmeNm
	 *
	 * @return value of the element SchmeNm
	 */
	public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm() {
		return schmeNm;
	}

	public RestrictedPersonIdentificationSEPA(RestrictedPersonIdentifierSEPA id, RestrictedPersonIdentificationSchemeNameSEPA schmeNm) {
		super();
		this.id = id;
		this.schmeNm = schmeNm;
	}

	public RestrictedPersonIdentificationSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Id is checked at position 0 and SchmeNm at position 1, matching their order in
			// printValue. Each new child is stored in its field and returned to the parser to
			// fill.
			if("Id".equals(localName) && parser.allowChild(0)) {
				return id = new RestrictedPersonIdentifierSEPA();
			}
			if("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1, the index of SchmeNm, is passed as the last mandatory slot when the element
		// closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		// SchmeNm is written after Id, keeping the order in which parsing accepted them.
		ps.printElement(null, "SchmeNm", schmeNm);
	}

}
