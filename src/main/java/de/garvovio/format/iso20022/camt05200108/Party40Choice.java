/*
 * Wraps a party given either as a party identification or as an agent, meaning a financial
 * institution with an optional branch. When the parser meets Pty or Agt, the outer element creates
 * the nested choice holder. The holder builds the actual child object and remembers which
 * alternative it was. Printing adds nothing at the outer level and hands everything to the holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party40Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of the two alternatives, keyed by its element name, which the getters and
	 * from factories rely on.
	 */
	public static class Party40Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Party40Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public PartyIdentification135 getPty() {
			return get(PartyIdentification135.class, "Pty");
		}

		/**
		 * Pairs the object with the name "Pty", the same name getPty passes to get.
		 */
		public static Party40Choice_C1 fromPty(PartyIdentification135 pty) {
			return new Party40Choice_C1("Pty", pty);
		}

		public BranchAndFinancialInstitutionIdentification6 getAgt() {
			return get(BranchAndFinancialInstitutionIdentification6.class,
					"Agt");
		}

		public static Party40Choice_C1 fromAgt(
				BranchAndFinancialInstitutionIdentification6 agt) {
			return new Party40Choice_C1("Agt", agt);
		}

		public Party40Choice_C1() {
			super();
		}

		/**
		 * Uses the same names as createChild but without allowChild, so the outer element can
		 * decide to open this holder before any position check.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Pty".equals(localName)) {
					return true;
				} else if ("Agt".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Pty and Agt both ask for index 0 because they are alternatives for one slot.
				if ("Pty".equals(localName) && parser.allowChild(0)) {
					// setElement records the new object under its element name and returns it for
					// the parser to fill.
					return setElement(localName,
							new PartyIdentification135());
				} else if ("Agt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,
							new BranchAndFinancialInstitutionIdentification6());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private Party40Choice_C1 choice1;

	public Party40Choice_C1 getChoice1() {
		return choice1;
	}

	public Party40Choice(Party40Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party40Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is created only when a Pty or Agt tag arrives, and matches tests the name
		// first.
		if (Party40Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return (choice1 = new Party40Choice_C1());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The outer element writes no tag of its own; output comes entirely from the holder.
		choice1.printValue(ps);
	}

}
