/*
 * Holds a financial institution identification plus an optional branch block. Parsing fills the
 * two fields through createChild, and endElement checks the mandatory slot. printValue writes
 * FinInstnId then BrnchId, the same order in which createChild indexes them.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter, so it is set only by the one-argument constructor or by parsing a FinInstnId
	 * child.
	 */
	private FinancialInstitutionIdentification8 finInstnId;
	private BranchData2 brnchId;
	
	
	
	public FinancialInstitutionIdentification8 getFinInstnId() {
		return finInstnId;
	}

	public BranchData2 getBrnchId() {
		return brnchId;
	}

	public void setBrnchId(BranchData2 brnchId) {
		this.brnchId = brnchId;
	}



	public BranchAndFinancialInstitutionIdentification5( FinancialInstitutionIdentification8 finInstnId ) {
		this.finInstnId	= finInstnId;
	}
	
	
	
	public BranchAndFinancialInstitutionIdentification5() {
	}
	

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName,
			String name ) throws SAXException {

		if( parser.isParentUri( uri )) {

			if( "FinInstnId".equals( localName ) ) {
				// FinInstnId uses index 0 and BrnchId uses index 1, matching the order printValue
				// writes them. A name the parser refuses falls through to the null return.
				if( parser.allowChild( 0 ) ) {
					this.finInstnId = new FinancialInstitutionIdentification8();
					return finInstnId;
				}
			} else if( "BrnchId".equals( localName ) ) {
				if( parser.allowChild( 1 ) ) {
					this.brnchId = new BranchData2();
					return brnchId;
				}
			}
		}

		return null;
	}
	
	
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		// Passes index 0, the slot createChild uses for FinInstnId.
		parser.checkLastMandatory( 0 );
	}
	

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "FinInstnId", this.finInstnId );
		ps.printElement( null, "BrnchId", this.brnchId );
	}
	
}
