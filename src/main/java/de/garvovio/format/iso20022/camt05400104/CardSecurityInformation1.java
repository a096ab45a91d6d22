/*
 * Models an element with two children, CSCMgmt and CSCVal. createChild creates and returns each
 * child for the ElementParser to fill. endElement hands index 0 to checkLastMandatory at the close
 * tag, and printValue writes both children back in index order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSecurityInformation1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private CSCManagement1Code cSCMgmt;
	private Min3Max4NumericText cSCVal;
	
	

	public CSCManagement1Code getCSCMgmt() {
		return cSCMgmt;
	}

	public Min3Max4NumericText getCSCVal() {
		return cSCVal;
	}

	public void setCSCVal(Min3Max4NumericText cSCVal) {
		this.cSCVal = cSCVal;
	}



	/**
	 * Sets only CSCMgmt, which has no setter; CSCVal stays null until setCSCVal is called.
	 */
	public CardSecurityInformation1( CSCManagement1Code cSCMgmt ) {
		this.cSCMgmt	= cSCMgmt;
	}
	
	
	
	public CardSecurityInformation1() {
	}
	

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName,
			String name ) throws SAXException {

		// Both children use the one-argument allowChild, at index 0 and 1. Other names, namespaces
		// or refusals return null, and an allowed repeat replaces the field.
		if( parser.isParentUri( uri )) {

			if( "CSCMgmt".equals( localName ) ) {
				if( parser.allowChild( 0 ) ) {
					this.cSCMgmt = new CSCManagement1Code();
					return cSCMgmt;
				}
			} else if( "CSCVal".equals( localName ) ) {
				if( parser.allowChild( 1 ) ) {
					this.cSCVal = new Min3Max4NumericText();
					return cSCVal;
				}
			}
		}

		return null;
	}
	
	
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		// Index 0 is the CSCMgmt slot; this class runs no check for CSCVal.
		parser.checkLastMandatory( 0 );
	}
	

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "CSCMgmt", this.cSCMgmt );
		ps.printElement( null, "CSCVal", this.cSCVal );
	}
	
}
