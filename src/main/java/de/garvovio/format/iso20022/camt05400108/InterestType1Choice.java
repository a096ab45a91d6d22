/*
 * Models an element whose content is exactly one of two alternatives: a Cd code or a Prtry text of
 * up to 35 characters. Both are held in one nested choice object. During parsing, the outer
 * createChild passes any Cd or Prtry tag on to a new InterestType1Choice_C1. That object builds
 * the actual child and records its name through setElement. Code that builds the element directly
 * uses fromCd or fromPrtry and passes the result to the outer constructor. Printing is left
 * entirely to the stored choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Set by the one-argument constructor or by createChild during parsing; the no-argument
	 * constructor leaves it null.
	 */
	private InterestType1Choice_C1 choice1;

	public static class InterestType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected InterestType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public InterestType1Code getCd() {
			return get(InterestType1Code.class, "Cd");
		}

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
		}

		/**
		 * Lets the outer element test a tag before the choice object exists, so both levels accept
		 * the same two names in the parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives go through allowChild with the same argument 0, and setElement
				// stores the new child under the tag's local name.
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
			// Called when the choice ends; it passes 0 to checkLastMandatory, the same index that
			// createChild gives to allowChild.
			parser.checkLastMandatory(0);
		}
	}

	public InterestType1Choice_C1 getChoice1() {
		return choice1;
	}

	public InterestType1Choice(InterestType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}


	public InterestType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The assignment stores the new, empty choice and returns that same object; if
			// allowChild admits a second matching tag, the field is replaced by a fresh choice.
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
