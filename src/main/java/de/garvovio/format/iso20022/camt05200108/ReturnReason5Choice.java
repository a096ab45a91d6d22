/*
 * Wraps a choice between a coded return reason and a free-text proprietary reason in a nested
 * holder. The outer createChild creates an empty holder as soon as a Cd or Prtry tag appears. The
 * holder's createChild builds the chosen element and stores it by tag name through setElement.
 * fromCd and fromPrtry give a filled holder for the one-argument constructor, and printValue hands
 * output to that holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * Stores one alternative with its tag name, either built from a factory method or left empty
	 * for parsing.
	 */
	public static class ReturnReason5Choice_C1 extends ChoiceElement
	{

		private static final long serialVersionUID = 1L;
		protected ReturnReason5Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		/**
		 * Returns the element stored under "Cd" with the expected type. getPrtry covers the
		 * proprietary alternative.
		 */
		public ExternalReturnReason1Code getCd()
		{
			return get(ExternalReturnReason1Code.class, "Cd");
		}
		public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd)
		{
			return new ReturnReason5Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new ReturnReason5Choice_C1("Prtry", prtry);
		}
		public ReturnReason5Choice_C1()
		{
		}

		/**
		 * Tests only the namespace and local name. The outer createChild adds the allowChild(0)
		 * position check before creating the holder.
		 */
		static boolean matches( ElementParser parser, String uri, String localName )
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}

		protected boolean isSubSequence()
		{
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Cd and Prtry share position 0 because they are alternatives for the same slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalReturnReason1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		protected void endElement(ElementParser parser)
		throws SAXException
		{
			parser.checkLastMandatory(0);
		}

	}
	private ReturnReason5Choice_C1 choice1;
	public ReturnReason5Choice_C1 getChoice1()
	{
		return choice1;
	}
	public ReturnReason5Choice( 
		ReturnReason5Choice_C1 choice1		)
	{
		this.choice1 = choice1;
	}
	public ReturnReason5Choice() {}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		// An empty holder is returned, and its content comes from the holder's own createChild.
		if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReturnReason5Choice_C1();
		return null;
	}

	protected void endElement( ElementParser parser )
	throws SAXException
	{
		// Position 0 is the only one this class uses.
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		// Emits only what the holder prints for its chosen alternative.
		choice1.printValue(ps);
	}	
}
