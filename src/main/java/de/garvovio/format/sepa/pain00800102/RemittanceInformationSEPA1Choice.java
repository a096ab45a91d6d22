/*
 * Represents a choice between unstructured remittance text (Ustrd, Max140Text) and a structured
 * block (Strd, StructuredRemittanceInformationSEPA1). When either name arrives in the parent
 * namespace, createChild creates an empty RemittanceInformationSEPA1Choice_C1 in choice1, and that
 * nested element's createChild stores the real child under its name through setElement. printValue
 * hands over to choice1 alone, so choice1 must exist, from parsing or from the constructor fed by
 * fromUstrd or fromStrd.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Only the static name test is needed here; the concrete child type is picked later inside
		// C1.
		if (RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			choice1 = new RemittanceInformationSEPA1Choice_C1();
			return choice1;
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps)
	{
		// There is no null check, so a default-constructed instance that was never parsed must be
		// given choice1 first.
		choice1.printValue(ps);
	}
	
	public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement
	{
		protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		public Max140Text getUstrd()
		{
			return get(Max140Text.class, "Ustrd");
		}
		
		/**
		 * The name Ustrd stored with the element is the key getUstrd uses.
		 */
		public static RemittanceInformationSEPA1Choice_C1 fromUstrd(
			Max140Text ustrd)
		{
			return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
		}
		
		public StructuredRemittanceInformationSEPA1 getStrd()
		{
			return get(StructuredRemittanceInformationSEPA1.class, "Strd");
		}
		
		/**
		 * The name Strd stored with the element is the key getStrd uses.
		 */
		public static RemittanceInformationSEPA1Choice_C1 fromStrd(
			StructuredRemittanceInformationSEPA1 strd)
		{
			return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
		}
		
		public RemittanceInformationSEPA1Choice_C1()
		{
		}
		
		/**
		 * This is called before any C1 instance exists, and it accepts only Ustrd or Strd in the
		 * parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Ustrd".equals(localName)) return true;
				if ("Strd".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Returning true marks C1 to the framework as a subsequence of its parent rather than an
		 * element of its own.
		 */
		@Override
		protected boolean isSubSequence() { return true; }
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives take child index 0, so whichever comes first occupies the
				// choice's only slot.
				if ("Ustrd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max140Text());
				}
				if ("Strd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new StructuredRemittanceInformationSEPA1());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private static final long serialVersionUID = 1L;
	private RemittanceInformationSEPA1Choice_C1 choice1;
	
	public RemittanceInformationSEPA1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public RemittanceInformationSEPA1Choice(
		RemittanceInformationSEPA1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public RemittanceInformationSEPA1Choice()
	{
	}
}
