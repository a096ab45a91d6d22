/*
 * Models a purpose given either as a code (Cd) or as free text (Prtry). The outer element holds
 * one Purpose1Choice_C1, which stores the chosen alternative under its tag name. When parsing, the
 * outer createChild uses matches to spot either tag and creates the choice holder, and the
 * holder's createChild builds the concrete child. Printing calls the holder's printValue rather
 * than printing a wrapping element, so no tag of the holder's own is written.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class Purpose1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected Purpose1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalPurposeCode getCd() {
			return get(ExternalPurposeCode.class, "Cd"); // $NON-NLS-1$
		}
		
		/**
		 * Builds a choice holding a code; the name passed here is the key getCd reads back.
		 */
		public static Purpose1Choice_C1 fromCd(ExternalPurposeCode cd) {
			return new Purpose1Choice_C1("Cd", cd); // $NON-NLS-1$
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry"); // $NON-NLS-1$
		}
		
		public static Purpose1Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose1Choice_C1("Prtry", prtry); // $NON-NLS-1$
		}
		
		// Constructor for serialization.
		public Purpose1Choice_C1() {
		}
		
		/**
		 * Tells the parent whether a tag starts this choice; it must list the same names
		 * createChild accepts, or a matched element would find no child to build.
		 */
		static boolean matches(ElementParser parser, String parentUri,
				String localName)
		{
			if (parser.isParentUri(parentUri))
			{
				if ("Cd".equals(localName))
					return true;
				
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String parentUri, String localName, String qName)
					throws SAXException
		{
			if (parser.isParentUri(parentUri))
			{
				// Both alternatives ask for position 0, since they compete for one slot.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalPurposeCode());
				
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private Purpose1Choice_C1 choice1;
	
	public Purpose1Choice_C1 getChoice1() {
		return choice1;
	}
	
	// Constructor for mandatory elements.
	public Purpose1Choice(Purpose1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	// Constructor for serialization.
	public Purpose1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		if (Purpose1Choice_C1.matches(parser, parentUri, localName) &&
				parser.allowChild(0)) {
			return choice1 = new Purpose1Choice_C1();
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
