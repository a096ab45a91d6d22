package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unique identification of an account, as assigned by the account servicer.
 * 
 */

public class AccountIdentification3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Choice of formats in which an account identification can be expressed.
	 * 
	 */

	public static class AccountIdentification3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected so callers pick the alternative through the from* factories, which pin the
		 * element name to the matching child type.
		 */
		protected AccountIdentification3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		// Instance access: IBAN
		/**
		 * International Bank Account Number (IBAN) - identifier used
		 * internationally by financial institutions to uniquely identify the
		 * account of a customer
		 * 
		 */
		public IBANIdentifier getIBAN() {
			// Looks up the held alternative by type and name "IBAN"; which alternative is actually
			// held is decided by the choice element.
			return get(IBANIdentifier.class, "IBAN");
		}

		public static AccountIdentification3Choice_C1 fromIBAN(IBANIdentifier iBAN) {
			return new AccountIdentification3Choice_C1("IBAN", iBAN);
		}

		// Instance access: BBAN
		/**
		 * Basic Bank Account Number (BBAN) - identifier used nationally by
		 * financial institutions to uniquely identify the account of a customer
		 * at that financial institution
		 * 
		 */
		public BBANIdentifier getBBAN() {
			return get(BBANIdentifier.class, "BBAN");
		}

		public static AccountIdentification3Choice_C1 fromBBAN(BBANIdentifier bBAN) {
			return new AccountIdentification3Choice_C1("BBAN", bBAN);
		}

		// Instance access: UPIC
		/**
		 * Universal Payment Identification Code (UPIC) - assigned to a
		 * Corporate or person by SWIFT to identify the financial institution at
		 * which the person maintains his account
		 * 
		 */
		public UPICIdentifier getUPIC() {
			return get(UPICIdentifier.class, "UPIC");
		}

		public static AccountIdentification3Choice_C1 fromUPIC(UPICIdentifier uPIC) {
			return new AccountIdentification3Choice_C1("UPIC", uPIC);
		}

		// Instance access: PrtryAcct
		/**
		 * Account identification according to owner specification.
		 * 
		 */
		public SimpleIdentificationInformation2 getPrtryAcct() {
			return get(SimpleIdentificationInformation2.class, "PrtryAcct");
		}

		public static AccountIdentification3Choice_C1 fromPrtryAcct(SimpleIdentificationInformation2 prtryAcct) {
			return new AccountIdentification3Choice_C1("PrtryAcct", prtryAcct);
		}

		/**
		 * The constructor used for de-serialization.
		 */
		public AccountIdentification3Choice_C1() {
			super();
		}

		/**
		 * Returns true if the given URI and local name match an acceptable
		 * child element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Only children in the parent's namespace qualify; a foreign namespace with a matching
			// local name is rejected.
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName)) {
					return true;
				}
				if ("BBAN".equals(localName)) {
					return true;
				}
				if ("UPIC".equals(localName)) {
					return true;
				}
				if ("PrtryAcct".equals(localName)) {
					return true;
				}
			}
			// Lets the enclosing type test a child name before creating the choice, so unknown
			// names fall through to null.
			return false;
		}
		/**
		 * This choice is implemented as a sequence with optional elements.
		 */
		@Override
		protected boolean isSubSequence() {
			// Parsed as a sequence of optional elements, so each alternative is checked by
			// position rather than by a separate choice rule.
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Every alternative uses position 0, so the alternatives share a single slot and
				// only one of them is accepted.
				if ("IBAN".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new IBANIdentifier());
				}
				if ("BBAN".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BBANIdentifier());
				}
				if ("UPIC".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new UPICIdentifier());
				}
				if ("PrtryAcct".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new SimpleIdentificationInformation2());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Position 0 is mandatory, so an empty choice element fails when it ends.
			parser.checkLastMandatory(0);
		}
	}

	// Member variables
	private AccountIdentification3Choice_C1 choice1;

	// Accessor methods
	public AccountIdentification3Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * The constructor used to instantiate a finished instance.
	 * @param choice1
	 */
	public AccountIdentification3Choice(AccountIdentification3Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public AccountIdentification3Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice has no wrapper element; its children appear directly under this element, so
		// matching delegates to the choice's name test.
		if (AccountIdentification3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountIdentification3Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects an element that ended without any account identification child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen child directly with no wrapper tag; choice1 must be set, because a
		// null value throws here.
		choice1.printValue(ps);
	}
}
