package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Definition: Unique and unambiguous identification of a financial institution or a branch of a financial institution.
 */
public class FinancialInstitutionIdentification18 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Definition: Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 Banking - Banking telecommunication messages - Business identifier code (BIC).
	 */
	private BICFIDec2014Identifier bICFI;
	
	/**
	 * Definition: Information related to the identification of a member of a clearing system.
	 */
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	
	/**
	 * Definition: Legal entity identifier of the financial institution as defined in the ISO17442 Financial Services - Legal Entity Identifier (LEI) norm.
	 */
	private LEIIdentifier lEI;
	
	/**
	 * Definition: Name by which an agent is known and which is usually used to identify that agent.
	 */
	private Max140Text nm;
	
	/**
	 * Definition: Information that locates and identifies a specific address, as defined by postal services.
	 */
	private PostalAddress24 pstlAdr;
	
	/**
	 * Definition: Other identification of the financial institution.
	 */
	private GenericFinancialIdentification1 othr;
	
	public BICFIDec2014Identifier getBICFI() {
		return bICFI;
	}
	
	public void setBICFI( BICFIDec2014Identifier bICFI ) {
		this.bICFI = bICFI;
	}
	
	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}
	
	public void setClrSysMmbId( ClearingSystemMemberIdentification2 clrSysMmbId ) {
		this.clrSysMmbId = clrSysMmbId;
	}
	
	public LEIIdentifier getLEI() {
		return lEI;
	}
	
	public void setLEI( LEIIdentifier lEI ) {
		this.lEI = lEI;
	}
	
	public Max140Text getNm() {
		return nm;
	}
	
	public void setNm( Max140Text nm ) {
		this.nm = nm;
	}
	
	public PostalAddress24 getPstlAdr() {
		return pstlAdr;
	}
	
	public void setPstlAdr( PostalAddress24 pstlAdr ) {
		this.pstlAdr = pstlAdr;
	}
	
	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}
	
	public void setOthr( GenericFinancialIdentification1 othr ) {
		this.othr = othr;
	}
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
		if( parser.isParentUri( uri ) ) {
			// Slots 0 to 5 follow the schema order BICFI, ClrSysMmbId, LEI, Nm, PstlAdr, Othr.
			// BICFI uses the single-index form for the first slot, while the later elements pass
			// -1 with their own index.
			if( "BICFI".equals( localName ) && parser.allowChild( 0 ) )
				return bICFI = new BICFIDec2014Identifier();
			if( "ClrSysMmbId".equals( localName ) && parser.allowChild( -1, 1 ) )
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if( "LEI".equals( localName ) && parser.allowChild( -1, 2 ) )
				return lEI = new LEIIdentifier();
			if( "Nm".equals( localName ) && parser.allowChild( -1, 3 ) )
				return nm = new Max140Text();
			if( "PstlAdr".equals( localName ) && parser.allowChild( -1, 4 ) )
				return pstlAdr = new PostalAddress24();
			if( "Othr".equals( localName ) && parser.allowChild( -1, 5 ) )
				return othr = new GenericFinancialIdentification1();
		}
		return null;
	}
	
	@Override
	protected void printValue( EbicsPrintStream ps ) {
		// Printing order must match the slot order used in createChild so that written output
		// parses back in the same sequence.
		ps.printElement( null, "BICFI", bICFI );
		ps.printElement( null, "ClrSysMmbId", clrSysMmbId );
		ps.printElement( null, "LEI", lEI );
		ps.printElement( null, "Nm", nm );
		ps.printElement( null, "PstlAdr", pstlAdr );
		ps.printElement( null, "Othr", othr );
	}
	
}
