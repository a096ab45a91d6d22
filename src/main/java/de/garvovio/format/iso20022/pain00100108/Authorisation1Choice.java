/*
 * Models an authorisation given as one of two alternatives: an Authorisation1Code under the name
 * Cd, or free text held in Max128Text under the name Prtry. The outer createChild accepts a Cd or
 * Prtry child through the static matches test and opens an empty Authorisation1Choice_C1 wrapper.
 * The wrapper's createChild then creates the concrete element and stores it with setElement so
 * that getCd or getPrtry can return it. printValue writes only through the wrapper.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to the authorisation, given as a coded information or a proprietary information.
 *  
 *
 */
public class Authorisation1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class Authorisation1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected Authorisation1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public Authorisation1Code getCd()
		{
			return get(Authorisation1Code.class, "Cd");
		}

		/**
		 * Coded information on the type of authorisation.
		 */
		public static Authorisation1Choice_C1 fromCd(Authorisation1Code cd)
		{
			return new Authorisation1Choice_C1("Cd", cd);
		}

		public Max128Text getPrtry()
		{
			return get(Max128Text.class, "Prtry");
		}

		/**
		 * Proprietary information on the authorisation, for example in a text form.
		 */
		public static Authorisation1Choice_C1 fromPrtry(Max128Text prtry)
		{
			return new Authorisation1Choice_C1("Prtry", prtry);
		}

		public Authorisation1Choice_C1()
		{
		}

		/**
		 * Checks the namespace and the local name only; allowChild is consulted later by the
		 * caller, and these two names must match the ones createChild handles.
		 */
		static boolean matches(ElementParser parser, String childUri, String localName)
		{
			if (parser.isParentUri(childUri))
			{
				if ("Cd".equals(localName))
				{
					return true;
				}

				if ("Prtry".equals(localName))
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
		protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
				throws SAXException
		{

			if (parser.isParentUri(childUri))
			{
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					// The code element starts empty; its allowed values are checked by
					// Authorisation1Code when its own element ends.
					return setElement(localName, new Authorisation1Code());
				}

				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max128Text());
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

	private Authorisation1Choice_C1 choice1;

	public Authorisation1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public Authorisation1Choice(Authorisation1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public Authorisation1Choice()
	{

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
			throws SAXException
	{

		// Only a Cd or Prtry child in the parent's namespace creates the wrapper; anything else
		// returns null.
		if (Authorisation1Choice_C1.matches(parser, childUri, localName) && parser.allowChild(0))
		{
			return choice1 = new Authorisation1Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// choice1 must have been set by the parameterised constructor or by parsing, otherwise
		// this throws NullPointerException.
		choice1.printValue(out);
	}

}
