/*
 * Models a clearing-system identification given as one of two alternatives, a code under Cd or
 * free text under Prtry, with the nested C1 holding whichever was chosen. During a parse, the
 * outer createChild builds an empty C1 when C1.matches accepts the element, and C1's own
 * createChild then fills in the Cd or Prtry value. To build one in code, call fromCd or fromPrtry
 * and pass the result to the outer constructor. printValue hands printing straight to the held
 * choice.
 */
package de.garvovio.format.iso20022.pain00100103;

public class ClearingSystemIdentification2Choice
	extends
		de.garvovio.ebics.schema.EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the single chosen alternative as an element name paired with its value, via the
	 * ChoiceElement base.
	 */
	public static class ClearingSystemIdentification2Choice_C1
		extends
			de.garvovio.ebics.schema.ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected so that outside code goes through fromCd or fromPrtry, which pass the matching
		 * element name with the value.
		 */
		protected ClearingSystemIdentification2Choice_C1 (String elementName, de.garvovio.ebics.schema.EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Asks the base get for a value stored under the name Cd, typed as the code class.
		 */
		public de.garvovio.format.iso20022.pain00100103.ExternalClearingSystemIdentification1Code getCd()
		{
			return get(de.garvovio.format.iso20022.pain00100103.ExternalClearingSystemIdentification1Code.class, "Cd");
		}
		
		/**
		 * Pairs the code with the name Cd, so the printed element and the getCd lookup use the
		 * same name.
		 */
		public static de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 fromCd(de.garvovio.format.iso20022.pain00100103.ExternalClearingSystemIdentification1Code cd)
		{
			return new de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1("Cd", cd);
		}
		public de.garvovio.format.iso20022.pain00100103.Max35Text getPrtry()
		{
			return get(de.garvovio.format.iso20022.pain00100103.Max35Text.class, "Prtry");
		}
		
		public static de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 fromPrtry(de.garvovio.format.iso20022.pain00100103.Max35Text prtry)
		{
			return new de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1("Prtry", prtry);
		}
		
		/**
		 * Used by the outer createChild during a parse, where the value is set later by
		 * createChild below.
		 */
		public ClearingSystemIdentification2Choice_C1 ()
		{
		}
		/**
		 * Uses the same namespace check and the same two names as createChild below, so the outer
		 * element only makes a C1 for an element C1 can take; any other name gives false.
		 */
		static boolean matches(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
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
		
		/**
		 * Returns true, marking this holder to the parser as a nested sequence rather than a leaf
		 * value.
		 */
		@Override protected boolean isSubSequence()
		{
			return true;
		}
		
		/**
		 * Both alternatives pass position 0 to allowChild because they compete for one slot.
		 * setElement stores the new value under its element name, and its result goes back to the
		 * parser to be filled. Any other name or namespace gives null.
		 */
		@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name)
			throws
				org.xml.sax.SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName))
				{
					if (parser.allowChild(0))
					{
						return setElement(localName, new de.garvovio.format.iso20022.pain00100103.ExternalClearingSystemIdentification1Code());
					}
				}
				if ("Prtry".equals(localName))
				{
					if (parser.allowChild(0))
					{
						return setElement(localName, new de.garvovio.format.iso20022.pain00100103.Max35Text());
					}
				}
			}
			return null;
		}
		
		@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws
				org.xml.sax.SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	/**
	 * Stays null after the no-argument constructor until a parse sets it through createChild.
	 */
	private de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice1;
	public de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 getChoice1()
	{
		return this.choice1;
	}
	
	public ClearingSystemIdentification2Choice (de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	public ClearingSystemIdentification2Choice () {}
	
	/**
	 * Returns the new C1 as the child for Cd or Prtry and also keeps it in choice1, so the parsed
	 * value can be read later through getChoice1.
	 */
	@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name)
		throws
			org.xml.sax.SAXException
	{
		if (de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName))
		{
			if (parser.allowChild(0))
			{
				return this.choice1 = new de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1();
			}
		}
		return null;
	}
	
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws
			org.xml.sax.SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Writes the held alternative in place of this element. choice1 must already be set, either by
	 * the constructor or by a parse.
	 */
	@Override protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps)
	{
		this.choice1.printValue(ps);
	}
}
