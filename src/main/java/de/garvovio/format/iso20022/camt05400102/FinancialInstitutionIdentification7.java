/*
 * Holds five parts that can identify a financial institution, each with its own getter and setter.
 * They are filled by the setters or by parsing, and written back in a fixed order. createChild
 * maps each incoming element name to a new object stored in the matching field. printValue emits
 * the fields in the order BIC, ClrSysMmbId, Nm, PstlAdr, Othr.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private BICIdentifier bIC;
	public BICIdentifier getBIC() { return bIC; }
	public void setBIC(BICIdentifier bIC) { this.bIC = bIC; }
	
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	public ClearingSystemMemberIdentification2 getClrSysMmbId() { return clrSysMmbId; }
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) { this.clrSysMmbId = clrSysMmbId; }
	
	private Max140Text nm;
	public Max140Text getNm() { return nm; }
	public void setNm(Max140Text nm) { this.nm = nm; }
	
	private PostalAddress6 pstlAdr;
	public PostalAddress6 getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(PostalAddress6 pstlAdr) { this.pstlAdr = pstlAdr; }
	
	private GenericFinancialIdentification1 othr;
	public GenericFinancialIdentification1 getOthr() { return othr; }
	public void setOthr(GenericFinancialIdentification1 othr) { this.othr = othr; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// The last number passed to allowChild counts up from 0 to 4 in the same order that
			// printValue writes the fields. A child added here needs a number and a print line
			// that keep that order.
			if ("BIC".equals(localName) && parser.allowChild(0))
			{
				return bIC = new BICIdentifier();
			}
			// Each branch assigns the new object to its field before returning it, so the parser
			// fills the same instance the getter later returns. A second allowed element with the
			// same name replaces the earlier object.
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1))
			{
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			}
			if ("Nm".equals(localName) && parser.allowChild(-1, 2))
			{
				return nm = new Max140Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3))
			{
				return pstlAdr = new PostalAddress6();
			}
			if ("Othr".equals(localName) && parser.allowChild(-1, 4))
			{
				return othr = new GenericFinancialIdentification1();
			}
		}
		
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// The order of these calls fixes the order of the child elements in the output.
		out.printElement(null, "BIC", bIC);
		out.printElement(null, "ClrSysMmbId", clrSysMmbId);
		out.printElement(null, "Nm", nm);
		out.printElement(null, "PstlAdr", pstlAdr);
		out.printElement(null, "Othr", othr);
	}
}
