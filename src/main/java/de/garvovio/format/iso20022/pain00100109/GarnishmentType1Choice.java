/*
 * Wraps a choice between a garnishment type code (Cd) and a proprietary text (Prtry). The outer
 * element stores a nested C1 in choice1; during parsing its createChild first uses C1.matches to
 * see whether the incoming name is one of the alternatives, and the C1 then keeps the value under
 * its element name through setElement. Printing is handed to choice1.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Built for output through fromCd or fromPrtry, which keep the element name with the value so
	 * get can later return it by name and type.
	 */
	public static class GarnishmentType1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected GarnishmentType1Choice_C1(final String elementName, final EbicsElement element)
		{
			super(elementName, element);
		}
	
		public ExternalGarnishmentType1Code getCd() { return get(ExternalGarnishmentType1Code.class, "Cd"); }
	
		public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code cd) { return new GarnishmentType1Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
	
		public static GarnishmentType1Choice_C1 fromPrtry(Max35Text prtry) { return new GarnishmentType1Choice_C1("Prtry", prtry); }
		
		public GarnishmentType1Choice_C1()
		{
		}
	
		/**
		 * Static so the outer element can test a name before creating a C1; it has to list the
		 * same names as createChild below.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
					if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
	

		@Override protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
			throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives use index 0 with allowChild.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalGarnishmentType1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
	
		@Override
		protected void endElement(final ElementParser parser)
			throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private GarnishmentType1Choice_C1 choice1;
	
	public GarnishmentType1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public GarnishmentType1Choice(final GarnishmentType1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public GarnishmentType1Choice() {};

	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		// A match creates a new C1 each time and replaces any earlier one in choice1.
		if (GarnishmentType1Choice_C1.matches(parser, uri, localName))
			if (parser.allowChild(0)) return choice1 = new GarnishmentType1Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
			parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}

}
