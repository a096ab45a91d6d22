/*
 * Holds the identification of a financial institution as five child elements: BIC, clearing system
 * member id, name, postal address and other id, each with a getter and setter. While reading,
 * createChild matches each child name in the parent's namespace, stores a fresh typed object in
 * the matching field and returns it for the parser to fill. printValue writes the fields back in
 * that same order. Unlike its siblings here, the class has no argument constructor and overrides
 * no endElement.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7 extends EbicsElement
{
	private static final long serialVersionUID = 1;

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			// Only BIC uses the one-argument allowChild; the later names pass -1 together with
			// their place in the order, 1 to 4.
			if("BIC".equals(localName) && parser.allowChild(0)) return bIC = new BICIdentifier();
			if("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if("Nm".equals(localName) && parser.allowChild(-1, 2)) return nm = new Max140Text();
			if("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) return pstlAdr = new PostalAddress6();
			if("Othr".equals(localName) && parser.allowChild(-1, 4)) return othr = new GenericFinancialIdentification1();
		}
		// Unknown names, or names from another namespace, give null and are left to the parser.
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The order of these calls fixes the order of the written children and follows the indexes
		// used in createChild.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
