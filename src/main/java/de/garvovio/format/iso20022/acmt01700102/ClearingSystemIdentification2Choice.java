/*
 * Either-or element naming a clearing system by a Cd code or a Prtry text. The outer element
 * stores one C1. C1 extends ChoiceElement and reports itself as a sub-sequence. It stores
 * whichever child is met under its element name through setElement, and its getters read the value
 * back by name and class with get. To build output, create a C1 with fromCd or fromPrtry and pass
 * it to the constructor; printValue then delegates to it.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement ebicselement) {
			super(elementName, ebicselement);
		}

		public de.garvovio.format.iso20022.acmt01700102.ExternalClearingSystemIdentification1Code getCd() {
			// Looks up the element stored under the name Cd, typed as
			// ExternalClearingSystemIdentification1Code.
			return get(ExternalClearingSystemIdentification1Code.class, "Cd");
		}

		public static C1 fromCd(
				de.garvovio.format.iso20022.acmt01700102.ExternalClearingSystemIdentification1Code cd) {
			return new C1("Cd", cd);
		}

		public de.garvovio.format.iso20022.acmt01700102.Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(de.garvovio.format.iso20022.acmt01700102.Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
		}

		/**
		 * Checks namespace and name only; no allowChild call is made, so matching alone moves no
		 * slot.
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

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Either name claims slot 0, the one slot the choice has.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new ExternalClearingSystemIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// The single slot 0 is given to the last-mandatory check when C1 closes.
			parser.checkLastMandatory(0);
		}

	}

	private C1 choice;

	public C1 getChoice1() {
		return choice;
	}

	public ClearingSystemIdentification2Choice(C1 choice) {
		this.choice = choice;
	}

	public ClearingSystemIdentification2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// The outer element records just an empty C1; the Cd or Prtry value itself is created by
		// C1.createChild through setElement.
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0 holds the choice, checked as mandatory when this element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice must be non-null, set by parsing or by the constructor; after the no-argument
		// constructor alone, this throws NullPointerException.
		choice.printValue(ps);
	}

}
