/*
 * Holds the identification of a financial institution, made up of six optional parts. During
 * parsing, createChild creates each part as its tag arrives and stores it in the matching field.
 * When writing, printValue emits the parts in the same fixed order. The setters let callers build
 * the structure directly for output.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18 extends EbicsElement
{
	private static final long serialVersionUID=1L;
	private BICFIDec2014Identifier bICFI;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private LEIIdentifier lEI;
	private Max140Text nm;
	private PostalAddress24 pstlAdr;
	private GenericFinancialIdentification1 othr;

	public BICFIDec2014Identifier getBICFI()
	{
		return bICFI;
	}

	public void setBICFI( BICFIDec2014Identifier bICFI)
	{
		this.bICFI=bICFI;
	}

	public ClearingSystemMemberIdentification2 getClrSysMmbId()
	{
		return clrSysMmbId;
	}

	public void setClrSysMmbId( ClearingSystemMemberIdentification2 clrSysMmbId)
	{
		this.clrSysMmbId=clrSysMmbId;
	}

	public LEIIdentifier getLEI()
	{
		return lEI;
	}

	public void setLEI( LEIIdentifier lEI)
	{
		this.lEI=lEI;
	}

	public Max140Text getNm()
	{
		return nm;
	}

	public void setNm( Max140Text nm)
	{
		this.nm=nm;
	}

	public PostalAddress24 getPstlAdr()
	{
		return pstlAdr;
	}

	public void setPstlAdr( PostalAddress24 pstlAdr)
	{
		this.pstlAdr=pstlAdr;
	}

	public GenericFinancialIdentification1 getOthr()
	{
		return othr;
	}

	public void setOthr( GenericFinancialIdentification1 othr)
	{
		this.othr=othr;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String namespace, String localName, String qName) throws SAXException
	{
		// Tags outside the parent's namespace return null, so no child is created for them.
		if (parser.isParentUri(namespace))
		{
			// The positions passed to allowChild are 0 through 5, matching the order in which
			// printValue writes these children. BICFI uses the single-argument form, while the
			// rest pass -1 together with their position.
			if("BICFI".equals(localName) && parser.allowChild(0))
			{
				return this.bICFI = new BICFIDec2014Identifier();
			}
			if("ClrSysMmbId".equals(localName) && parser.allowChild(-1,1))
			{
				return this.clrSysMmbId = new ClearingSystemMemberIdentification2();
			}
			if("LEI".equals(localName) && parser.allowChild(-1,2))
			{
				return this.lEI = new LEIIdentifier();
			}
			if("Nm".equals(localName) && parser.allowChild(-1,3))
			{
				return this.nm = new Max140Text();
			}
			if("PstlAdr".equals(localName) && parser.allowChild(-1,4))
			{
				return this.pstlAdr = new PostalAddress24();
			}
			if("Othr".equals(localName) && parser.allowChild(-1,5))
			{
				// A repeated tag replaces the earlier child, because each field holds only one
				// value.
				return this.othr = new GenericFinancialIdentification1();
			}
		}
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps)
	{
		// The order of these calls fixes the order of the child elements in the output, which
		// mirrors the positions used in createChild. A null namespace is passed for every child.
		ps.printElement(null,"BICFI",this.bICFI);
		ps.printElement(null,"ClrSysMmbId",this.clrSysMmbId);
		ps.printElement(null,"LEI",this.lEI);
		ps.printElement(null,"Nm",this.nm);
		ps.printElement(null,"PstlAdr",this.pstlAdr);
		ps.printElement(null,"Othr",this.othr);
	}
}
