/*
 * Holds an organisation's generic identification with three parts, Id, SchmeNm and Issr, each
 * built from parsed children or set in code. createChild maps each child name to a position for
 * the parser's allowChild check, stores the new object in its field and returns it for filling.
 * endElement runs checkLastMandatory(0) on close, and printValue writes the three parts in schema
 * order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	public Max35Text getId() {
		return id;
	}

	public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	/**
	 * Only the Id is taken here, and it has no setter. SchmeNm and Issr are added afterwards
	 * through their setters.
	 */
	public GenericOrganisationIdentification1(Max35Text id) {
		this.id = id;
	}
	
	public GenericOrganisationIdentification1() {
		
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild (0)) {
				return id = new Max35Text ();
			}
			// SchmeNm uses position 1, directly after Id at position 0.
			if ("SchmeNm".equals(localName) &&	parser.allowChild (1)) {
				return schmeNm = new OrganisationIdentificationSchemeName1Choice ();
			}
			// Issr passes two positions, 0 and 2, to allowChild, where the other two children pass
			// one each.
			if ("Issr".equals(localName) &&	parser.allowChild (0, 2)) {
				return issr = new Max35Text ();
			}
		}
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// Index 0 is the Id slot, the first child in this type's order.
		parser.checkLastMandatory (0);
	}

	
	/**
	 * Print order matches the parse positions: Id, then SchmeNm, then Issr.
	 */
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Id", id);
		ps.printElement (null, "SchmeNm", schmeNm);
		ps.printElement (null, "Issr", issr);
	}

}
