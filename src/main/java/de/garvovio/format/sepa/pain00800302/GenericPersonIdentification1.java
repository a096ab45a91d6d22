/*
 * Same shape as the organisation variant, but for a person: an Id fixed at construction or parse
 * time, plus SchmeNm and Issr, each with a setter. Parsing fills the fields through createChild,
 * and printValue writes them back as Id, SchmeNm, Issr.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement{
	
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	private PersonIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;
	public Max35Text getId() {
		return id;
	}

	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}
	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	public GenericPersonIdentification1(Max35Text id) {
		super();
		this.id = id;
	}
	public GenericPersonIdentification1() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		// A matching tag gets a new element stored in its field and returned; any other tag, or
		// one that allowChild refuses, yields null.
		if ( parser.isParentUri(namespace) ){
			if ("Id".equals(localName)) {
				if(parser.allowChild(0))
					return id = new Max35Text();
			}
			if ("SchmeNm".equals(localName)) {
				if(parser.allowChild(1))
					return schmeNm = new PersonIdentificationSchemeName1Choice();
			}
			if ("Issr".equals(localName)) {
				// Unlike the single-index checks for Id and SchmeNm, Issr passes both 0 and 2 to
				// allowChild.
				if(parser.allowChild(0,2))
					return issr = new Max35Text();
			}
		}
		return null;
	}
    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	// On close, index 0 (Id) is the value handed to checkLastMandatory.
    	parser.checkLastMandatory(0);
    }
	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
