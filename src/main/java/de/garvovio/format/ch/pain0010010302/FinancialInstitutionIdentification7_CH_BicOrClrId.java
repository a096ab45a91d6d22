package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Restricted Swiss form that only carries BIC and clearing member id; any other child tag is left
 * unparsed.
 */
public class FinancialInstitutionIdentification7_CH_BicOrClrId extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**<p>Code allocated to a financial institution by the ISO 9362 Registration Authority as described in ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".</p>
	 * <p>Type: BICIdentifier</p>
	 */
	private BICIdentifier bIC;
	/**<p>Information used to identify a member within a clearing system.</p>
	 * <p>Type: ClearingSystemMemberIdentification2</p>
	 */
	private ClearingSystemMemberIdentification2 clrSysMmbId;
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

	public FinancialInstitutionIdentification7_CH_BicOrClrId(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// BIC takes slot 0 and ClrSysMmbId slot 1; both are optional, but a BIC that comes
			// after ClrSysMmbId is rejected.
			if ("BIC".equals(localName) && parser.allowChild(0)) 
				return bIC = new BICIdentifier();
			else if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) 
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
		}
		return null;
	}
	
	/**
	 * With no endElement override, an element that carries neither identifier is still accepted.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
	}
}
