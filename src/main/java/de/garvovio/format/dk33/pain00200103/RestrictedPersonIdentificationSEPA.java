/*
 * Models a person identification made of an Id value and a scheme name, which are parsed child by
 * child and written back in the same order. createChild treats Id as index 0 and SchmeNm as index
 * 1. It accepts each only in the parent's namespace and only when allowChild agrees for that
 * index, and stores the new object in the matching field. endElement passes index 1 to
 * checkLastMandatory.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	

	
	private RestrictedPersonIdentifierSEPA id;
	public RestrictedPersonIdentifierSEPA getId() {
		return id;
	}
	
	
	private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;
	public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm() {
		return schmeNm;
	}
	
	
	
	public RestrictedPersonIdentificationSEPA(RestrictedPersonIdentifierSEPA id,
			RestrictedPersonIdentificationSchemeNameSEPA schmeNm) {
		super();
		this.id = id;
		this.schmeNm = schmeNm;
	}

	
	
	public RestrictedPersonIdentificationSEPA() {
		super();
	}

	
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// An unexpected tag such as Nm, or Id from another namespace, yields null.
			if("Id".equals(localName) && parser.allowChild(0)) 
				return id = new RestrictedPersonIdentifierSEPA();
			if("SchmeNm".equals(localName) && parser.allowChild(1)) 
				return schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(1);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Both children are written with a null first argument, Id before SchmeNm, in the same
		// order as the indices 0 and 1 used when parsing.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
	}

	

}
