/*
 * Holds a branch's identifier, name and postal address, each with a getter and setter. Parsing
 * assigns the fields through createChild, and printValue writes Id, Nm, PstlAdr in the order
 * createChild indexes them. There is no endElement override, so no checkLastMandatory call is made
 * for this element.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Max35Text id;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	
	

	public Max35Text getId() {
		return id;
	}

	public void setId(Max35Text id) {
		this.id = id;
	}

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName,
			String name ) throws SAXException {

		if( parser.isParentUri( uri )) {
			
			if( "Id".equals( localName ) ) {
				if( parser.allowChild( 0 ) ) {
					this.id = new Max35Text();
					return id;
				}
			} else if( "Nm".equals( localName ) ) {
				// Nm and PstlAdr pass -1 as the first argument with indexes 1 and 2, while Id
				// passes index 0 alone. A name the parser refuses at this point yields null, and
				// the field keeps its earlier value.
				if( parser.allowChild( -1, 1 ) ) {
					this.nm = new Max140Text();
					return nm;
				}
			} else if( "PstlAdr".equals( localName ) ) {
				if( parser.allowChild( -1, 2 ) ) {
					this.pstlAdr = new PostalAddress6();
					return pstlAdr;
				}
			}
		}

		return null;
	}

	

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "Id", this.id );
		ps.printElement( null, "Nm", this.nm );
		ps.printElement( null, "PstlAdr", this.pstlAdr );
	}
	
}
