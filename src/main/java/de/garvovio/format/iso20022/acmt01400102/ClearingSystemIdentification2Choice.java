/*
 * Carries a clearing system identification as either an external code (Cd) or proprietary text
 * (Prtry), stored in a nested C1. Parsing goes from the outer createChild, which checks the name
 * and opens an empty C1, to C1's own createChild, which creates and records the chosen
 * alternative. Output is produced only by C1.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Used by the static factories, which pass the alternative's name together with its
		 * element. The public no-argument constructor serves parsing.
		 */
		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalClearingSystemIdentification1Code getCd() {
			return get(ExternalClearingSystemIdentification1Code.class, "Cd");
		}

		public static C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
			return new C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
		}

		/**
		 * A pure name test with no parser side effects. It returns false for any name from another
		 * namespace, even if the name is Cd or Prtry.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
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

		/**
		 * setElement stores the new child under localName and returns it, so the parser gets the
		 * same object that getCd or getPrtry later reads.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalClearingSystemIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		/**
		 * Index 0 is the shared slot both alternatives occupy, so the closing check applies
		 * whichever one was parsed.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private C1 choice1;

	public C1 getChoice1() {
		return choice1;
	}

	public ClearingSystemIdentification2Choice(C1 choice1) {
		this.choice1 = choice1;
	}

	public ClearingSystemIdentification2Choice() {
	}

	/**
	 * A second matching child cannot sneak past here without passing allowChild(0) again; when it
	 * is accepted, choice1 is replaced by a fresh C1.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes only C1's content, so choice1 must be non-null. Otherwise this line throws
		// NullPointerException.
		choice1.printValue(ps);
	}
}
