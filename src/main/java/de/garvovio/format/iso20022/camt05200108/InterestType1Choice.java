/*
 * Wraps a two-way choice between a code and a free text, each under its own tag, inside one holder
 * element. The outer class first tests a tag name with the nested class's matches and creates the
 * nested choice object. The nested createChild then stores the actual Cd or Prtry child through
 * setElement. Printing is delegated to that nested object, and the getters read the stored child
 * back by tag name and class.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class InterestType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected InterestType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public InterestType1Code getCd() {
			return get(InterestType1Code.class, "Cd");
		}
		
		/**
		 * fromCd and fromPrtry build a filled choice for code that constructs a record rather than
		 * parsing one.
		 */
		public static InterestType1Choice_C1 fromCd(InterestType1Code cd) {
			return new InterestType1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static InterestType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new InterestType1Choice_C1("Prtry", prtry);
		}
		
		public InterestType1Choice_C1() {
			super();
		}

		/**
		 * This uses the same namespace test and the same two names as createChild below, so the
		 * two lists must change together.
		 */
		static boolean matches (ElementParser parser,
				String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both branches pass index 0, so Cd and Prtry share one slot. setElement records
				// which name was taken, and getCd and getPrtry look it up by that name.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new InterestType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}

	private InterestType1Choice_C1 choice1;

	public InterestType1Choice_C1 getChoice1() {
		return choice1;
	}

	public InterestType1Choice(InterestType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	
	public InterestType1Choice() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		// The name test runs before allowChild, so an unrelated tag never reaches the slot check
		// and simply yields null.
		if (InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new InterestType1Choice_C1();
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
