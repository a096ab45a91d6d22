/*
 * Identifies a financial institution only by its BIC child. createChild builds the BIC when the
 * parser meets that tag, endElement checks the block on close, and printValue writes it out.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private BICIdentifier bIC;


	public BICIdentifier getBIC() {
		return this.bIC;
	}


	/**
	 * bIC can be set only here or by parsing; there is no setter.
	 */
	public FinancialInstitutionIdentificationSEPA1( final BICIdentifier bIC ) {
		this.bIC = bIC;
	}


	public FinancialInstitutionIdentificationSEPA1() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		// A BIC tag outside the parent namespace, or one that allowChild(0) refuses, returns null.
		if ( parser.isParentUri(uri) && "BIC".equals(localName) && parser.allowChild(0) ) {
			return this.bIC = new BICIdentifier();
		} else {
			return null;
		}
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// Index 0 is the BIC's position, the only child.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		ps.printElement(null, "BIC", this.bIC);
	}

}
