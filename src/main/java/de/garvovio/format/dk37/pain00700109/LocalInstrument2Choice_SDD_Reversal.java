/*
 * Models a choice element whose only alternative is a Cd code, held in one C1. During parsing the
 * outer createChild asks C1.matches whether the incoming name is Cd, creates an empty C1 and keeps
 * it in choice1, and C1.createChild then stores the code through setElement. Printing hands
 * straight to choice1, so choice1 must be set, by the constructor or by parsing, before printValue
 * runs.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice
 */
public class LocalInstrument2Choice_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;


		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


/** Code as an element */
			
		public ExternalLocalInstrument1Code_SDD_Reversal getCd() {
			// Asks the inherited get for the alternative kept under the name Cd with this type.
			return get(ExternalLocalInstrument1Code_SDD_Reversal.class, "Cd");
		}

		public static C1 fromCd(ExternalLocalInstrument1Code_SDD_Reversal code) {
			// Keys the code under Cd, the same name getCd reads back.
			return new C1("Cd", code);
		}


		public C1() {
		}

		static boolean matches(ElementParser parser, String uri, String name) {
			// Only names in the parent's namespace count, so a Cd from another namespace makes the
			// outer createChild return null.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(name)) return true;
	
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
			
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(name) && parser.allowChild(0)) return setElement(name, new ExternalLocalInstrument1Code_SDD_Reversal());
			
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private C1 choice1;

	public C1 getChoice1() {
		return choice1;
	}

	public LocalInstrument2Choice_SDD_Reversal(C1 choice1) {
		this.choice1 = choice1;
	}

	public LocalInstrument2Choice_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
		if (C1.matches(parser, uri, name) && parser.allowChild(0)) {
			// The new C1 starts empty; its own createChild adds the code when the Cd element
			// arrives.
			return choice1 = new C1();
		
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the same slot that allowChild was given for the choice.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		choice1.printValue(out);

	}
}
