/*
 * Holds a generic organisation identifier made of Id, SchmeNm and Issr children. Id is fixed by
 * the constructor or by parsing and has no setter, while SchmeNm and Issr have setters. printValue
 * writes the three children in the order Id, SchmeNm, Issr.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement{
	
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
	public GenericOrganisationIdentification1(Max35Text id) {
		super();
		this.id = id;
	}
	public GenericOrganisationIdentification1() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		// Each recognised tag in the parent namespace creates a fresh element, stores it in its
		// field and returns it so the parser can fill it; tags that are unknown or rejected by
		// allowChild fall through to null.
		if ( parser.isParentUri(namespace) ){
			if ("Id".equals(localName)) {
				if(parser.allowChild(0))
					return id = new Max35Text();
			}
			if ("SchmeNm".equals(localName)) {
				if(parser.allowChild(1))
					return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			}
			if ("Issr".equals(localName)) {
				// Issr is checked with two indices, 0 and 2, while Id uses only 0 and SchmeNm only
				// 1.
				if(parser.allowChild(0,2))
					return issr = new Max35Text();
			}
		}
		return null;
	}
    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	// Only index 0, the Id position, is passed to checkLastMandatory when the element closes.
    	parser.checkLastMandatory(0);
    }

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
