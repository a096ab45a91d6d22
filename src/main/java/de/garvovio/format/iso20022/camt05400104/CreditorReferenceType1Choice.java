/*
 * Models a choice between a coded value (Cd, read as DocumentType3Code) and a free-text value
 * (Prtry, read as Max35Text). When parsing, the outer createChild checks the child name with the
 * nested class's matches and stores a new, empty nested object in choice1. That object's own
 * createChild then builds the chosen value and files it under its name through setElement.
 * Printing hands straight over to the nested object, so the outer element adds no content of its
 * own.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one of the two alternatives, keyed by its element name. The static factories build it
	 * already filled; the public no-arg constructor leaves it empty for the parser to fill.
	 */
	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected CreditorReferenceType1Choice_C1(String e, EbicsElement v) {
			super(e, v);
		}

		public DocumentType3Code getCd() {
			return get(DocumentType3Code.class, "Cd");
		}

		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code v) {
			return new CreditorReferenceType1Choice_C1("Cd", v);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text v) {
			return new CreditorReferenceType1Choice_C1("Prtry", v);
		}

		public CreditorReferenceType1Choice_C1() {
		}

		/**
		 * Name test shared with the outer createChild: true only for Cd or Prtry in the parent's
		 * namespace, so any other child is left for other handlers.
		 */
		static boolean matches(ElementParser parser, String uri, String name) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(name)) return true;
				if ("Prtry".equals(name)) return true;
			}
			return false;
		}

		@Override 
		protected boolean isSubSequence() {
			return true;
		}

		@Override 
		protected EbicsElement createChild(ElementParser parser, String uri,
				String name, String tostring) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask for position 0 because they share one slot. The choice
				// object itself is the value that gets returned.
				if ("Cd".equals(name) && parser.allowChild(0)) return setElement(name, new DocumentType3Code());
				if ("Prtry".equals(name) && parser.allowChild(0)) return setElement(name, new Max35Text());
			}
			return null;
		}

		@Override 
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private CreditorReferenceType1Choice_C1 choice1;

	public CreditorReferenceType1Choice_C1 getChoice1() {
		return choice1;
	}

	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CreditorReferenceType1Choice() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (CreditorReferenceType1Choice_C1.matches(parser, uri, name) && parser.allowChild(0)) return choice1 = new CreditorReferenceType1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing. An instance built with the no-arg constructor that
		// never parsed a child has null here, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
