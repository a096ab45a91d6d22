/*
 * Holds either a party identification or a financial institution identification. The outer
 * createChild asks Party40Choice_C1.matches whether a Pty or Agt tag is present, and if so creates
 * an empty wrapper. The wrapper's createChild builds PartyIdentification135 or
 * BranchAndFinancialInstitutionIdentification6 for that tag and stores it through setElement. The
 * outer printValue hands output to the wrapper, so the chosen alternative appears directly inside
 * this element.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a party or an agent.
 */
public class Party40Choice extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/**
	 * This class wraps an inner sub sequence element.
	 */
	public static class Party40Choice_C1 extends ChoiceElement {


		private static final long serialVersionUID = 1L;

		/**
		 * Shared by fromPty and fromAgt; the name given must match the alternative's tag.
		 */
		protected Party40Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/** Pty */

		public PartyIdentification135 getPty() {
			return get(PartyIdentification135.class, "Pty"); 
		}

		/**
		 * Factory for code-side construction with the party alternative; fromAgt does the same for
		 * the agent.
		 */
		public static Party40Choice_C1 fromPty(PartyIdentification135 pty) {
			return new Party40Choice_C1("Pty", pty);
		}

		/** Agt */

		public BranchAndFinancialInstitutionIdentification6 getAgt() {
			return get(BranchAndFinancialInstitutionIdentification6.class, "Agt"); 
		}

		public static Party40Choice_C1 fromAgt(BranchAndFinancialInstitutionIdentification6 agt) {
			return new Party40Choice_C1("Agt", agt);
		}

		public Party40Choice_C1() {
			super();
		}

		/**
		 * Lets the outer element recognise either alternative's tag without creating a wrapper
		 * first; keep it in step with the names in createChild below.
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

		/**
		 * Creates the child element
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass position 0 to allowChild, because they fill a single
				// slot.
				if ("Pty".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PartyIdentification135());
				}
				if ("Agt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BranchAndFinancialInstitutionIdentification6());
				}
			}
			return null;
		}

		/**
		 * Ends the element
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	/** Choice1 */
	private Party40Choice_C1 choice1;

	/** Mandatory */
	public Party40Choice_C1 getChoice1() { return choice1; }


	public Party40Choice(Party40Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party40Choice() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (Party40Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Party40Choice_C1();
		}
		return null;
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null; a default-constructed, unparsed instance throws
		// NullPointerException.
		choice1.printValue(ps);
	}
}
