/*
 * Identifies a financial institution by a BIC, a clearing system member id, a name and postal
 * address, or a generic identification. Each part has a getter and a setter, and createChild fills
 * the fields from parsed child tags. printValue writes them back in the order BICFI, ClrSysMmbId,
 * Nm, PstlAdr, Othr. There is no endElement override, so no mandatory-child check runs for this
 * element.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * The field name keeps the lower-case first letter of the BICFI tag, while its accessors are
	 * getBICFI and setBICFI.
	 */
	private BICFIIdentifier bICFI;
	
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	
	private Max140Text nm;
	
	private PostalAddress6 pstlAdr;
	
	private GenericFinancialIdentification1 othr;

	public BICFIIdentifier getBICFI() {
		return bICFI;
	}

	public void setBICFI(BICFIIdentifier bICFI) {
		this.bICFI = bICFI;
	}

	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}

	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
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

	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}

	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only BICFI passes index 0 alone to allowChild. The other four pass -1 followed by their
		// positions 1 to 4. A tag from another namespace, or a name that allowChild refuses,
		// yields null.
		if( parser.isParentUri(uri) ) {
			if( "BICFI".equals(localName) && parser.allowChild(0) ) {
				this.bICFI = new BICFIIdentifier();
				return this.bICFI;
			}
			if( "ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1) ) {
				this.clrSysMmbId = new ClearingSystemMemberIdentification2();
				return this.clrSysMmbId;
			}
			if( "Nm".equals(localName) && parser.allowChild(-1, 2) ) {
				this.nm = new Max140Text();
				return this.nm;
			}
			if( "PstlAdr".equals(localName) && parser.allowChild(-1, 3) ) {
				this.pstlAdr = new PostalAddress6();
				return this.pstlAdr;
			}
			if( "Othr".equals(localName) && parser.allowChild(-1, 4) ) {
				this.othr = new GenericFinancialIdentification1();
				return this.othr;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BICFI", bICFI);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
	
}
