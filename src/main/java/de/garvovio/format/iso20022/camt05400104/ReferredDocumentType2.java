/*
 * Pairs a type choice with an optional issuer. createChild fills cdOrPrtry from a CdOrPrtry tag
 * and issr from an Issr tag, endElement checks position 0 with checkLastMandatory, and printValue
 * writes both fields in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * This field has no setter, so it is supplied only through the one-argument constructor or by
	 * parsing.
	 */
	private ReferredDocumentType1Choice cdOrPrtry;

	public ReferredDocumentType1Choice getCdOrPrtry(){ 
		return cdOrPrtry;
	}
	
	private Max35Text issr;

	public Max35Text getIssr(){
		return issr; 
	}
	
	
	public void setIssr( Max35Text issr ) {
		this.issr = issr; 	
	}
	
	/**
	 * Builds a type in code; the issuer can still be added afterwards with setIssr.
	 */
	public ReferredDocumentType2( ReferredDocumentType1Choice cdOrPrtry ) {
		
		this.cdOrPrtry = cdOrPrtry;
	}
	
	public ReferredDocumentType2() {
	}
	
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {

		if ( parser.isParentUri( uri ) ) {
			if ( "CdOrPrtry".equals( localName ) && parser.allowChild( 0 ) ) {
				return cdOrPrtry = new ReferredDocumentType1Choice();
			}

			if ( "Issr".equals( localName ) && parser.allowChild( 1 ) ) {
				return issr = new Max35Text();
			}
		}

		return null;
	}
	
	

	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		parser.checkLastMandatory( 0 );
	}
	
	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "CdOrPrtry", cdOrPrtry );
		ps.printElement( null, "Issr", issr );
	}

}
