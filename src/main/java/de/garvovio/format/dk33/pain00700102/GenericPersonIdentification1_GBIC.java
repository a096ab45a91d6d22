/*
 * Person identification variant limited to Id and a GBIC scheme-name choice, with no Issr child.
 * createChild recognises "Id" at position 0 and "SchmeNm" at position 1 in the parent's namespace
 * and stores the new objects. endElement runs checkLastMandatory(0), and printValue writes Id then
 * SchmeNm.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;
	private PersonIdentificationSchemeName1Choice_GBIC schmeNm;

	public Max35Text getId() {
		return id;
	}

	public PersonIdentificationSchemeName1Choice_GBIC getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm(PersonIdentificationSchemeName1Choice_GBIC schmeNm) {
		this.schmeNm = schmeNm;
	}

	/**
	 * Id can only be set here or by parsing, since it has no setter.
	 */
	public GenericPersonIdentification1_GBIC(Max35Text id) {
		this.id = id;
	}


	public GenericPersonIdentification1_GBIC() {
		
	}

	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild (0)) {
				return id = new Max35Text ();
			}
			// Uses the GBIC scheme-name choice type, so the stored field and the getter return
			// that type.
			if ("SchmeNm".equals(localName) &&	parser.allowChild (1)) {
				return schmeNm = new PersonIdentificationSchemeName1Choice_GBIC();
			}
		}
		// An "Issr" child is not recognised by this variant and yields null like any unknown name.
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory (0);
	}

	
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Id", id);
		ps.printElement (null, "SchmeNm", schmeNm);
	}

}
