/*
 * Holds contact details: a name prefix, a name, three phone-type numbers, an e-mail address and an
 * other field, each optional and each with a getter and setter. During a parse, createChild
 * matches the element name, creates an empty value of the field's type, stores it and returns it
 * for the parser to fill. printValue writes the seven fields in the same order that createChild
 * checks them. The class has no endElement override, so it makes no checkLastMandatory call of its
 * own.
 */
package de.garvovio.format.iso20022.pain00100103;

public class ContactDetails2
	extends
		de.garvovio.ebics.schema.EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each of the seven fields starts as null and stays null unless a setter or a parse fills it.
	 */
	private de.garvovio.format.iso20022.pain00100103.NamePrefix1Code nmPrfx;
	public de.garvovio.format.iso20022.pain00100103.NamePrefix1Code getNmPrfx()
	{
		return this.nmPrfx;
	}
	
	public void setNmPrfx(de.garvovio.format.iso20022.pain00100103.NamePrefix1Code nmPrfx)
	{
		this.nmPrfx = nmPrfx;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Max140Text nm;
	public de.garvovio.format.iso20022.pain00100103.Max140Text getNm()
	{
		return this.nm;
	}
	
	public void setNm(de.garvovio.format.iso20022.pain00100103.Max140Text nm)
	{
		this.nm = nm;
	}
	
	/**
	 * PhneNb, MobNb and FaxNb all share the PhoneNumber type. Only the element name decides which
	 * field gets filled.
	 */
	private de.garvovio.format.iso20022.pain00100103.PhoneNumber phneNb;
	public de.garvovio.format.iso20022.pain00100103.PhoneNumber getPhneNb()
	{
		return this.phneNb;
	}
	
	public void setPhneNb(de.garvovio.format.iso20022.pain00100103.PhoneNumber phneNb)
	{
		this.phneNb = phneNb;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PhoneNumber mobNb;
	public de.garvovio.format.iso20022.pain00100103.PhoneNumber getMobNb()
	{
		return this.mobNb;
	}
	
	public void setMobNb(de.garvovio.format.iso20022.pain00100103.PhoneNumber mobNb)
	{
		this.mobNb = mobNb;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PhoneNumber faxNb;
	public de.garvovio.format.iso20022.pain00100103.PhoneNumber getFaxNb()
	{
		return this.faxNb;
	}
	
	public void setFaxNb(de.garvovio.format.iso20022.pain00100103.PhoneNumber faxNb)
	{
		this.faxNb = faxNb;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Max2048Text emailAdr;
	public de.garvovio.format.iso20022.pain00100103.Max2048Text getEmailAdr()
	{
		return this.emailAdr;
	}
	
	public void setEmailAdr(de.garvovio.format.iso20022.pain00100103.Max2048Text emailAdr)
	{
		this.emailAdr = emailAdr;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Max35Text othr;
	public de.garvovio.format.iso20022.pain00100103.Max35Text getOthr()
	{
		return this.othr;
	}
	
	public void setOthr(de.garvovio.format.iso20022.pain00100103.Max35Text othr)
	{
		this.othr = othr;
	}
	
	/**
	 * Elements outside the parent namespace, or with an unknown name, fall through to null.
	 */
	@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name)
		throws
			org.xml.sax.SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("NmPrfx".equals(localName))
			{
				// NmPrfx takes position 0 with a one-argument allowChild. Every later field passes
				// -1 and its own position, from 1 for Nm up to 6 for Othr.
				if (parser.allowChild(0))
				{
					return this.nmPrfx = new de.garvovio.format.iso20022.pain00100103.NamePrefix1Code();
				}
			}
			if ("Nm".equals(localName))
			{
				if (parser.allowChild(-1, 1))
				{
					return this.nm = new de.garvovio.format.iso20022.pain00100103.Max140Text();
				}
			}
			if ("PhneNb".equals(localName))
			{
				// If the same name appears again and allowChild accepts it, the field is replaced
				// by a new value, so the last occurrence wins.
				if (parser.allowChild(-1, 2))
				{
					return this.phneNb = new de.garvovio.format.iso20022.pain00100103.PhoneNumber();
				}
			}
			if ("MobNb".equals(localName))
			{
				if (parser.allowChild(-1, 3))
				{
					return this.mobNb = new de.garvovio.format.iso20022.pain00100103.PhoneNumber();
				}
			}
			if ("FaxNb".equals(localName))
			{
				if (parser.allowChild(-1, 4))
				{
					return this.faxNb = new de.garvovio.format.iso20022.pain00100103.PhoneNumber();
				}
			}
			if ("EmailAdr".equals(localName))
			{
				if (parser.allowChild(-1, 5))
				{
					return this.emailAdr = new de.garvovio.format.iso20022.pain00100103.Max2048Text();
				}
			}
			if ("Othr".equals(localName))
			{
				if (parser.allowChild(-1, 6))
				{
					return this.othr = new de.garvovio.format.iso20022.pain00100103.Max35Text();
				}
			}
		}
		return null;
	}
	
	/**
	 * The order here must match the positions in createChild, so that printed output can be parsed
	 * back in the same sequence.
	 */
	@Override protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps)
	{
		ps.printElement(null, "NmPrfx", this.nmPrfx);
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PhneNb", this.phneNb);
		ps.printElement(null, "MobNb", this.mobNb);
		ps.printElement(null, "FaxNb", this.faxNb);
		ps.printElement(null, "EmailAdr", this.emailAdr);
		ps.printElement(null, "Othr", this.othr);
	}
}
