package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss variant of FinancialInstitutionIdentification7: the name is limited to Max70Text and the
 * address and other id use their _CH types.
 */
public class FinancialInstitutionIdentification7_CH extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BICIdentifier bIC;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private Max70Text nm;
	private PostalAddress6_CH pstlAdr;
	private GenericFinancialIdentification1_CH othr;
	
	/**<p><b>bIC:</b> Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 </p>
	 * <p>- ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 */
	public BICIdentifier getBIC(){ return bIC; }
	/**<p><b>bIC:</b> Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 </p>
	 * <p>- ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 */
	public void setBIC(BICIdentifier v){ bIC = v; }
	/**<p><b>clrSysMmbId:</b> Information used to identify a member within a clearing system.</p> */
	public ClearingSystemMemberIdentification2 getClrSysMmbId(){ return clrSysMmbId; }
	/**<p><b>clrSysMmbId:</b> Information used to identify a member within a clearing system.</p> */
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 v){ clrSysMmbId = v; }
	/**<p><b>nm:</b> Name by which an agent is known and which is usually used to identify that agent.</p> */
	public Max70Text getNm(){ return nm; }
	/**<p><b>nm:</b> Name by which an agent is known and which is usually used to identify that agent.</p> */
	public void setNm(Max70Text v){ nm = v; }
	/**<p><b>pstlAdr:</b> Information that locates and identifies a specific address, as defined by postal services.</p> */
	public PostalAddress6_CH getPstlAdr(){ return pstlAdr; }
	/**<p><b>pstlAdr:</b> Information that locates and identifies a specific address, as defined by postal services.</p> */
	public void setPstlAdr(PostalAddress6_CH v){ pstlAdr = v; }
	public GenericFinancialIdentification1_CH getOthr(){ return othr; }
	public void setOthr(GenericFinancialIdentification1_CH v){ othr = v; }
	
	public FinancialInstitutionIdentification7_CH(){ }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Same slot order as the general type: BIC in slot 0, then slots 1 to 4, each of them
			// optional.
			if ("BIC".equals(localName) && parser.allowChild(0)) 
				return bIC = new BICIdentifier();
			else if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) 
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			else if ("Nm".equals(localName) && parser.allowChild(-1, 2)) 
				return nm = new Max70Text();
			else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) 
				return pstlAdr = new PostalAddress6_CH();
			else if ("Othr".equals(localName) && parser.allowChild(-1, 4)) 
				return othr = new GenericFinancialIdentification1_CH();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must stay the same as the slot order used in createChild.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
