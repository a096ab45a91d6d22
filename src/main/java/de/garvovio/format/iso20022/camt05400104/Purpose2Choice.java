/*
 * Wraps a purpose given either as a code or as proprietary text. The outer element holds one
 * nested choice object, which it creates when a Cd or Prtry tag arrives. That object then creates
 * the actual child and records it under the tag name with setElement. Code that builds one by hand
 * picks the alternative with fromCd or fromPrtry, and reads it back with the getter of the same
 * name.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class Purpose2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Purpose2Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

		/**
		 * Fetches the child stored under the name Cd through the base class's get, typed as
		 * ExternalPurpose1Code.
		 */
		public ExternalPurpose1Code getCd() { return get(ExternalPurpose1Code.class, "Cd"); }

		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
			return new Purpose2Choice_C1("Cd", cd);			
		}

		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }

		public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose2Choice_C1("Prtry", prtry);			
		}

		public Purpose2Choice_C1() {}

		/**
		 * Checks only namespace and name, not position; the outer createChild adds the allowChild
		 * test.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				else if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use slot 0, so they compete for the same position and
				// setElement stores whichever arrives.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalPurpose1Code());
				else if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Purpose2Choice_C1 choice1;

	public Purpose2Choice_C1 getChoice1() { return choice1; }

	public Purpose2Choice(Purpose2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public Purpose2Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new Purpose2Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set here, because a null choice1 throws NullPointerException.
		choice1.printValue(ps);
	}
}
