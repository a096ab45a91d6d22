/*
 * Models an element with two Max35Text children, FrstTx and LastTx. createChild creates the
 * matching field object for each child tag and returns it to the ElementParser. printValue writes
 * them back in the same order, and no check runs at the close tag.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSequenceNumberRange1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Max35Text frstTx;
	private Max35Text lastTx;
	
	

	public Max35Text getFrstTx() {
		return frstTx;
	}

	public void setFrstTx(Max35Text frstTx) {
		this.frstTx = frstTx;
	}

	public Max35Text getLastTx() {
		return lastTx;
	}

	public void setLastTx(Max35Text lastTx) {
		this.lastTx = lastTx;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName,
			String name ) throws SAXException {

		// Since both fields share one type, only the local name decides which is set; unknown
		// names, other namespaces or refusals give null.
		if( parser.isParentUri( uri )) {
			
			if( "FrstTx".equals( localName ) ) {
				if( parser.allowChild( 0 ) ) {
					this.frstTx = new Max35Text();
					return frstTx;
				}
			} else if( "LastTx".equals( localName ) ) {
				// LastTx passes -1 before index 1, while FrstTx uses the one-argument form at 0.
				if( parser.allowChild( -1, 1 ) ) {
					this.lastTx = new Max35Text();
					return lastTx;
				}
			}
		}

		return null;
	}
	
	

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "FrstTx", this.frstTx );
		ps.printElement( null, "LastTx", this.lastTx );
	}
	
}
