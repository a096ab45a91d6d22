package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Nested choice of elements used to identify a party or an agent.
 *
 */
public class Party12Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of Pty (a party) or Agt (a financial institution agent), stored under its
	 * element name.
	 */
	public static class Party12Choice_C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;

		/**
		 * The name and the element are passed together, so the stored name always matches the
		 * chosen branch; fromPty and fromAgt are the public ways to call this.
		 */
		protected Party12Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public PartyIdentification43 getPty() {
			return get(PartyIdentification43.class, "Pty");
		}

		/**
		 * Constructs a new object with the given Pty flag set
		 * 
		 * Identifies a party involved in the execution of the payment instruction.
		 */
		public static Party12Choice_C1 fromPty(PartyIdentification43 pty) {
			return new Party12Choice_C1("Pty", pty);
		}

		public BranchAndFinancialInstitutionIdentification5 getAgt() {
			return get(BranchAndFinancialInstitutionIdentification5.class, "Agt");
		}

		/**
		 * Constructs a new object with the given Agt flag set
		 * 
		 * Identifies a financial institution acting as agent.
		 */
		public static Party12Choice_C1 fromAgt(BranchAndFinancialInstitutionIdentification5 agt) {
			return new Party12Choice_C1("Agt", agt);
		}

		public Party12Choice_C1() {
		}

		/**
		 * Used by the outer Party12Choice to recognise the first child before creating this
		 * holder. The names checked here must match the ones in createChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Pty".equals(localName)) {
					return true;
				}
				if ("Agt".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			// Pty and Agt share slot 0, so only one of them can be accepted.
			if (parser.isParentUri(uri)) {
				if ("Pty".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PartyIdentification43());
				}
				if ("Agt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BranchAndFinancialInstitutionIdentification5());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails when neither Pty nor Agt was present.
			parser.checkLastMandatory(0);
		}
	}

	
	/**
	 * Null until it is set by parsing or by the one-argument constructor.
	 */
	private Party12Choice_C1 choice1;
	
	public Party12Choice_C1 getChoice1() {
		return choice1;
	}
	
	/**
	 * Create a new object with choice 1 enabled
	 */
	public Party12Choice(Party12Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	

	/**
	 * Create a new object with all choices disabled
	 */
	public Party12Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates the choice holder the first time Pty or Agt appears in the parent namespace.
		if (Party12Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new Party12Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// An empty Party12Choice is rejected at its end tag.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen element directly. This throws NullPointerException if no choice was
		// ever set.
		choice1.printValue(ps);
	}
}
