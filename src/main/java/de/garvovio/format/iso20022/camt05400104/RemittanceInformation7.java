/*
 * Carries unstructured text lines and structured remittance blocks. Every Ustrd or Strd tag that
 * createChild accepts appends a fresh object to its list, and printValue writes all Ustrd entries
 * before all Strd entries.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * The getters return these stored lists themselves, which is how callers fill them when
	 * building a message in code.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>( 0 );

	public List<Max140Text> getUstrds() {
		return ustrds; 
	}
	
	private List<StructuredRemittanceInformation9> strds = new ArrayList<StructuredRemittanceInformation9>( 0 );

	public List<StructuredRemittanceInformation9> getStrds() {
		return strds; 
	}
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {

		if ( parser.isParentUri( uri ) ) {
			// Ustrd passes only index 0, while Strd also passes -1 along with its position 1.
			if ( "Ustrd".equals( localName ) && parser.allowOrIsChild( 0 ) ) {
				Max140Text toReturn = new Max140Text();
				ustrds.add( toReturn );
				return toReturn;
			}

			if ( "Strd".equals( localName ) && parser.allowOrIsChild( -1, 1 ) ) {
				StructuredRemittanceInformation9 toReturn = new StructuredRemittanceInformation9();
				strds.add( toReturn );
				return toReturn;
			}
		}

		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElements( null, "Ustrd", ustrds );
		ps.printElements( null, "Strd", strds );
	}

}
