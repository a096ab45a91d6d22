/*
 * Holds four optional descriptors for a payment's type. Each is read from its own child element or
 * set directly, and all four are written back in the same order. This class does not override
 * endElement, so none of the four is checked as mandatory here.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation19 extends EbicsElement
{
	public PaymentTypeInformation19()
	{
		super();
	}

	private static final long serialVersionUID = 1L;
	
	private Priority2Code instrPrty;
	private ServiceLevel8Choice svcLvl;
	private LocalInstrument2Choice lclInstrm;
	private CategoryPurpose1Choice ctgyPurp;
	
	public Priority2Code getInstrPrty()
	{
		return instrPrty;
	}
	
	public void setInstrPrty(Priority2Code instrPrty)
	{
		this.instrPrty = instrPrty;
	}
	
	public ServiceLevel8Choice getSvcLvl()
	{
		return svcLvl;
	}
	
	public void setSvcLvl(ServiceLevel8Choice svcLvl)
	{
		this.svcLvl = svcLvl;
	}
	
	public LocalInstrument2Choice getLclInstrm()
	{
		return lclInstrm;
	}
	
	public void setLclInstrm(LocalInstrument2Choice lclInstrm)
	{
		this.lclInstrm = lclInstrm;
	}
	
	public CategoryPurpose1Choice getCtgyPurp()
	{
		return ctgyPurp;
	}
	
	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp)
	{
		this.ctgyPurp = ctgyPurp;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			// A matched name stores the new element in its field and returns that instance for the
			// parser to fill. Any other name or namespace gives null.
			if("InstrPrty".equals(localName) && (parser.allowChild(0)))
			{
				return instrPrty = new Priority2Code();	
			}
			// The last three children pass -1 first and their own position (1 to 3) second.
			// InstrPrty, at position 0, uses the single-argument form.
			if("SvcLvl".equals(localName) && (parser.allowChild(-1,1)))
			{
				return svcLvl = new ServiceLevel8Choice();	
			}
			if("LclInstrm".equals(localName) && (parser.allowChild(-1,2)))
			{
				return lclInstrm = new LocalInstrument2Choice();	
			}
			if("CtgyPurp".equals(localName) && (parser.allowChild(-1,3)))
			{
				return ctgyPurp = new CategoryPurpose1Choice();	
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// This order matches the indices 0 to 3 used in createChild.
		ps.printElement(null, "InstrPrty", instrPrty);	
		ps.printElement(null, "SvcLvl", svcLvl);	
		ps.printElement(null, "LclInstrm", lclInstrm);	
		ps.printElement(null, "CtgyPurp", ctgyPurp);	
	}
}
