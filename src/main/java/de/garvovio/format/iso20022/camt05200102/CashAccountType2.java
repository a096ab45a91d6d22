package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Nature or use of the account.
 * 
 */

public class CashAccountType2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Choice of formats in which an account characteristic can be expressed.
	 * 
	 */

	public static class CashAccountType2_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected CashAccountType2_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		// Instance access: Cd
		/**
		 * Category of cash account.
		 * 
		 */
		public CashAccountType4Code getCd() {
			// Asks for the element stored under "Cd". What comes back for a Prtry choice depends
			// on ChoiceElement.get.
			return get(CashAccountType4Code.class, "Cd");
		}

		/**
		 * Factories fix the element name "Cd" or "Prtry" to the matching type, so a code and a
		 * proprietary value cannot be swapped.
		 */
		public static CashAccountType2_C1 fromCd(CashAccountType4Code cd) {
			return new CashAccountType2_C1("Cd", cd);
		}

		// Instance access: Prtry
		/**
		 * Proprietary identification of the nature or use of the account.
		 * 
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static CashAccountType2_C1 fromPrtry(Max35Text prtry) {
			return new CashAccountType2_C1("Prtry", prtry);
		}

		/**
		 * The constructor used for de-serialization.
		 */
		public CashAccountType2_C1() {
			super();
		}

		/**
		 * Returns true if the given URI and local name match an acceptable
		 * child element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Keep these names the same as in createChild below, since the outer element opens a
			// choice only for names accepted here.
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
		/**
		 * This choice is implemented as a sequence with optional elements.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both use position 0, so only one of them is accepted.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CashAccountType4Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// An empty account type choice fails when it ends.
			parser.checkLastMandatory(0);
		}
	}

	// Member variables
	private CashAccountType2_C1 choice1;

	// Accessor methods
	public CashAccountType2_C1 getChoice1() {
		return choice1;
	}

	/**
	 * The constructor used to instantiate a finished instance.
	 * @param choice1
	 */
	public CashAccountType2(CashAccountType2_C1 choice1) {
		// choice1 should come from fromCd or fromPrtry. printValue needs it to be set.
		super();
		this.choice1 = choice1;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public CashAccountType2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Like the account choice, its children sit directly under this element without a wrapper.
		if (CashAccountType2_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new CashAccountType2_C1();
		}
		// Unknown names fall through to null, and so does a second choice once position 0 is
		// taken.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// An account type with neither Cd nor Prtry fails when it ends.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints only the chosen child; choice1 must be set, because a null value throws here.
		choice1.printValue(ps);
	}
}
