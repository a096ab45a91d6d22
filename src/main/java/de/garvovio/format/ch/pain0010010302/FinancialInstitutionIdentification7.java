package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies a financial institution by BIC, clearing member id, name, postal address or other id,
 * all optional and in that fixed order.
 */
public class FinancialInstitutionIdentification7 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**<p>Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 * <p>Type: BICIdentifier</p>
	 */
	private BICIdentifier bIC;
	/**<p>Information used to identify a member within a clearing system.</p>
	 * <p>Type: ClearingSystemMemberIdentification2</p>
	 */
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	/**<p>Name by which an agent is known and which is usually used to identify that agent.</p>
	 * <p>Type: Max140Text</p>
	 */
	private Max140Text nm;
	/**<p>Information that locates and identifies a specific address, as defined by postal services.</p>
	 * <p>Type: PostalAddress6</p>
	 */
	private PostalAddress6 pstlAdr;
	/**<p>For SEPA purposes.</p>
	 * <p>Type: GenericFinancialIdentification1</p>
	 */
	private GenericFinancialIdentification1 othr;
	
	/**
	 * <p><b>bIC:</b> Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 */
	public BICIdentifier getBIC(){ return bIC; }
	/**
	 * <p><b>bIC:</b> Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 */
	public void setBIC(BICIdentifier v){ bIC = v; }
	/**
	 * <p><b>clrSysMmbId:</b> Information used to identify a member within a clearing system.</p>
	 */
	public ClearingSystemMemberIdentification2 getClrSysMmbId(){ return clrSysMmbId; }
	/**
	 * <p><b>clrSysMmbId:</b> Information used to identify a member within a clearing system.</p>
	 */
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 v){ clrSysMmbId = v; }
	/**
	 * <p><b>nm:</b> Name by which an agent is known and which is usually used to identify that agent.</p>
	 */
	public Max140Text getNm(){ return nm; }
	/**
	 * <p><b>nm:</b> Name by which an agent is known and which is usually used to identify that agent.</p>
	 */
	public void setNm(Max140Text v){ nm = v; }
	/**
	 * <p><b>pstlAdr:</b> Information that locates and identifies a specific address, as defined by postal services.</p>
	 */
	public PostalAddress6 getPstlAdr(){ return pstlAdr; }
	/**
	 * <p><b>pstlAdr:</b> Information that locates and identifies a specific address, as defined by postal services.</p>
	 */
	public void setPstlAdr(PostalAddress6 v){ pstlAdr = v; }
	/**
	 * <p><b>othr:</b> For SEPA purposes.</p>
	 */
	public GenericFinancialIdentification1 getOthr(){ return othr; }
	/**
	 * <p><b>othr:</b> For SEPA purposes.</p>
	 */
	public void setOthr(GenericFinancialIdentification1 v){ othr = v; }
	
	public FinancialInstitutionIdentification7(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Slot numbers fix the order: BIC is slot 0, the later children take slots 1 to 4 and
			// may follow any earlier one (-1 allows a gap), so a child that comes after a later
			// sibling is rejected.
			if ("BIC".equals(localName) && parser.allowChild(0)) 
				return bIC = new BICIdentifier();
			else if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) 
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			else if ("Nm".equals(localName) && parser.allowChild(-1, 2)) 
				return nm = new Max140Text();
			else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) 
				return pstlAdr = new PostalAddress6();
			else if ("Othr".equals(localName) && parser.allowChild(-1, 4)) 
				return othr = new GenericFinancialIdentification1();
		}
		// Unknown tags or tags out of order return null and are not stored.
		return null;
	}
	
	/**
	 * There is no endElement check here, so an empty element is accepted.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Children print in schema order; the order here must match the slot order used while
		// parsing.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
