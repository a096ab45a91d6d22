/*
 * Represents a choice between a Cd element carrying an ExternalPersonIdentification1Code and a
 * Prtry element carrying Max35Text, and is used for both parsing and printing. While parsing,
 * createChild asks the nested class's static matches whether the incoming name belongs to the
 * choice. It then creates an empty PersonIdentificationSchemeName1Choice_C1, whose own createChild
 * builds the chosen child through setElement. printValue delegates entirely to that nested
 * element, so choice1 has to be set, either by parsing or through the constructor given a C1 built
 * with fromCd or fromPrtry.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Cd and Prtry both map to the single child index 0, the one slot this choice has.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			choice1 = new PersonIdentificationSchemeName1Choice_C1();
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
		// choice1 is dereferenced without a check, so it must be non-null before printing.
		choice1.printValue(ps);
	}
	
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		public ExternalPersonIdentification1Code getCd()
		{
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		/**
		 * The name Cd stored here is the key that getCd later passes to get.
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(
			ExternalPersonIdentification1Code cd)
		{
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(
			Max35Text prtry)
		{
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		
		public PersonIdentificationSchemeName1Choice_C1()
		{
		}
		
		/**
		 * This static name test runs in the outer class before any C1 exists; a Cd or Prtry
		 * outside the parent namespace yields false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// setElement records both the local name and the new child, which is how the
				// getters find it again by name.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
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
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	
	public PersonIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public PersonIdentificationSchemeName1Choice(
		PersonIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSchemeName1Choice()
	{
	}
}
