/*
 * Wraps a single choice between a Cd child and a Prtry child. The outer createChild recognises
 * either name and creates an empty nested choice. The nested choice's own createChild stores the
 * actual Cd or Prtry element through setElement, under that element's name. Printing is handed
 * entirely to the nested choice.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

	
		/**
		 * Pairs an element name with its element. Code elsewhere builds instances through fromCd
		 * or fromPrtry, which fix the name so it matches the element type.
		 */
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public ExternalPersonIdentification1Code getCd()
		{
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd)
		{
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
	

		public PersonIdentificationSchemeName1Choice_C1()
		{
			super();
			
		}

		
		/**
		 * Used by the outer createChild to decide whether a name belongs to this choice. It
		 * returns true only for Cd or Prtry in the parent namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("Cd".equals(localName))
				{
					return true;
				}
				if("Prtry".equals(localName))
				{
					return true;
				}
			}
			return false;
		}
		
		
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Both alternatives check index 0, because they occupy the same single position.
				if("Cd".equals(localName) && (parser.allowChild(0)))
				{
					return setElement(localName, new ExternalPersonIdentification1Code());	
				}
				if("Prtry".equals(localName) && (parser.allowChild(0)))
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
	
	
	private PersonIdentificationSchemeName1Choice_C1 choice1; 	

	public PersonIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1)
	{
		super();
		this.choice1 = choice1;
	}

	public PersonIdentificationSchemeName1Choice()
	{
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// The nested choice is created empty here. A name that fails matches, or fails the index-0
		// check, gives null.
		if(PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && (parser.allowChild(0)))
		{
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();	
		}		
		
		return null;	
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// This line dereferences choice1 directly, so choice1 must be set by the constructor or by
		// parsing before printing.
		choice1.printValue(ps);
	}
}
