/*
 * Identifies a bank from five optional parts: BIC, clearing-system member id, name, postal address
 * and a generic other id. Parsing fills the matching field in createChild, setters allow building
 * one in code, and printValue writes the parts back in the same fixed order. This class overrides
 * no endElement, so nothing here is checked as mandatory when the element closes.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private BICIdentifier bIC;

	public BICIdentifier getBIC()
	{
		return bIC;
	}
	
	public void setBIC(BICIdentifier bIC)
	{
		this.bIC = bIC;
	}
	private ClearingSystemMemberIdentification2 clrSysMmbId;

	public ClearingSystemMemberIdentification2 getClrSysMmbId()
	{
		return clrSysMmbId;
	}
	
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId)
	{
		this.clrSysMmbId = clrSysMmbId;
	}
	private Max140Text nm;

	public Max140Text getNm()
	{
		return nm;
	}
	
	public void setNm(Max140Text nm)
	{
		this.nm = nm;
	}
	private PostalAddress6 pstlAdr;

	public PostalAddress6 getPstlAdr()
	{
		return pstlAdr;
	}
	
	public void setPstlAdr(PostalAddress6 pstlAdr)
	{
		this.pstlAdr = pstlAdr;
	}
	private GenericFinancialIdentification1 othr;

	public GenericFinancialIdentification1 getOthr()
	{
		return othr;
	}
	
	public void setOthr(GenericFinancialIdentification1 othr)
	{
		this.othr = othr;
	}

	public FinancialInstitutionIdentification7()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("BIC".equals(localName) && parser.allowChild(0))
				return bIC = new BICIdentifier();
			// The second argument is the child's sequence position. The first is -1 here and for
			// the later children because no child before them is mandatory. BIC comes first and
			// needs only position 0.
			if("ClrSysMmbId".equals(localName) && parser.allowChild(-1,1))
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if("Nm".equals(localName) && parser.allowChild(-1,2))
				return nm = new Max140Text();
			if("PstlAdr".equals(localName) && parser.allowChild(-1,3))
				return pstlAdr = new PostalAddress6();
			if("Othr".equals(localName) && parser.allowChild(-1,4))
				return othr = new GenericFinancialIdentification1();
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// The order of these calls is the order written out, and it matches the positions used in
		// createChild, so a change to one needs the same change in the other.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
