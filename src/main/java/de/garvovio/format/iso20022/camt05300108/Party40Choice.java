/*
 * Identifies a transaction party either as a general party (Pty) or as an agent (Agt). The outer
 * class checks each incoming name with the holder's matches method and, on a match, creates a
 * holder, whose createChild then builds the chosen identification. printValue passes straight to
 * the holder, so only the chosen element appears in the output.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the identification of a party to a transaction.
 */
public class Party40Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Keeps the chosen alternative as a pair of element name and object through the ChoiceElement
	 * base. Code builds one with fromPty or fromAgt, and parsing uses the no-argument constructor.
	 */
	public static class Party40Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party40Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		
		/**
		 * Reads the stored element through the base class, keyed by class and the name "Pty".
		 * fromPty stores under that same name.
		 */
		public PartyIdentification135 getPty() { return get(PartyIdentification135.class, "Pty"); }
		public static Party40Choice_C1 fromPty(PartyIdentification135 pty) { return new Party40Choice_C1("Pty", pty); }
		public BranchAndFinancialInstitutionIdentification6 getAgt() { return get(BranchAndFinancialInstitutionIdentification6.class, "Agt"); }
		public static Party40Choice_C1 fromAgt(BranchAndFinancialInstitutionIdentification6 agt) { return new Party40Choice_C1("Agt", agt); }
		
		public Party40Choice_C1() { }
		
		/**
		 * Only tests namespace and local name, creating nothing. It lets the outer class decide
		 * whether to open a holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Pty".equals(localName)) return true;
				if ("Agt".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Pty and Agt share index 0 because only one of them fills the position.
				// setElement records the name and returns the new object for the parser to fill.
				if ("Pty".equals(localName) && parser.allowChild(0)) return setElement(localName, new PartyIdentification135());
				if ("Agt".equals(localName) && parser.allowChild(0)) return setElement(localName, new BranchAndFinancialInstitutionIdentification6());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Assigned by the constructor or during parsing. printValue calls it directly, so it must be
	 * non-null before printing.
	 */
	private Party40Choice_C1 choice1;
	public Party40Choice_C1 getChoice1() { return choice1; }
	
	public Party40Choice(Party40Choice_C1 choice1) { this.choice1 = choice1; }
	
	public Party40Choice() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A new holder replaces any earlier one each time matches and allowChild accept.
		if (Party40Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Party40Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The holder writes Pty or Agt itself, with no wrapper element added here.
		choice1.printValue(ps);
	}
}
