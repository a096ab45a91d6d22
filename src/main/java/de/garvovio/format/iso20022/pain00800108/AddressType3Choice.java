/*
 * Holds one of two alternatives for an address type: a Cd code element or a Prtry element. The
 * outer createChild tests each child name with the nested matches method, then creates the nested
 * holder, whose own createChild builds the chosen child. Printing forwards to that holder, so the
 * constructor or a parse must set it first.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AddressType3Choice
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class AddressType3Choice_C1
		extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AddressType3Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public AddressType2Code getCd()
		{
			return get(AddressType2Code.class, "Cd");
		}

		/**
		 * fromCd and fromPrtry build a holder with its branch already chosen, for writing a
		 * message without parsing.
		 */
		public static AddressType3Choice_C1 fromCd(AddressType2Code cd)
		{
			return new AddressType3Choice_C1("Cd", cd);
		}

		public GenericIdentification30 getPrtry()
		{
			return get(GenericIdentification30.class, "Prtry");
		}

		public static AddressType3Choice_C1 fromPrtry(GenericIdentification30 prtry)
		{
			return new AddressType3Choice_C1("Prtry", prtry);
		}

		public AddressType3Choice_C1()
		{
		}

		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName,
				String name)
			throws SAXException
		{
			// A child outside the parser's parent namespace is never matched and falls through to
			// null.
			if(parser.isParentUri(uri))
			{
				if("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new AddressType2Code());
				}
				
				if("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new GenericIdentification30());
				}
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
		
		/**
		 * Must list the same names as createChild; it skips allowChild so the outer element can
		 * test a name before the holder exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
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
		
	}
	
	private AddressType3Choice_C1 choice1;
	
	public AddressType3Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public AddressType3Choice(AddressType3Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public AddressType3Choice()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		// The holder is created only when the name matches and allowChild accepts index 0.
		if (AddressType3Choice_C1.matches(parser,uri, localName) && parser.allowChild(0))
		{
			return choice1 = new AddressType3Choice_C1();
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
		choice1.printValue(ps);
	}
	
}
