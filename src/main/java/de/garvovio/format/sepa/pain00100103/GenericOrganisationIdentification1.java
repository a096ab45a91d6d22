/*
 * Holds an organisation identifier with a mandatory Id and optional SchmeNm and Issr children. It
 * is filled either by the constructor and setters, or by the parser, which calls createChild for
 * each child tag and endElement at the close tag. printValue writes the three children back in the
 * same order the parser accepts them.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/*1:1*/private Max35Text id;
	/*0:1*/private OrganisationIdentificationSchemeName1Choice schmeNm;
	/*0:1*/private Max35Text issr;
	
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
	 * Id has no setter, so this constructor or parsing is the only way to fill it.
	 */
	public GenericOrganisationIdentification1(Max35Text id){
		this.id = id;
	}

	public GenericOrganisationIdentification1(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			// Each branch stores the new child in its field and returns it for the parser to fill;
			// the positions given to allowChild follow the field order: Id 0, SchmeNm 1, and Issr
			// both 0 and 2.
			if("Id".equals(localName) && parser.allowChild(0)){
				return id = new Max35Text();
			}else if("SchmeNm".equals(localName) && parser.allowChild(1)){
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			}else if("Issr".equals(localName) && parser.allowChild(0,2)){
				return issr = new Max35Text();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Id, the only 1:1 child.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
