/*
 * Models a choice between a coded scheme name, Cd, and a free-text one, Prtry, held in one C1.
 * During parsing the outer createChild asks C1.matches about the incoming name, creates an empty
 * C1 and keeps it in choice1, and C1.createChild then stores whichever alternative arrives through
 * setElement. Printing hands straight to choice1, so choice1 must be set, by the constructor or by
 * parsing, before printValue runs.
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
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;


		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


/** Identification scheme name */
			
		public ExternalOrganisationIdentification1Code getCd() {
			// Reads the alternative kept under Cd; getPrtry does the same for Prtry.
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		public static C1 fromCd(ExternalOrganisationIdentification1Code code) {
			// Keys the code under Cd so that getCd finds it.
			return new C1("Cd", code);
		}
/** Name of the identification scheme, in a free text form. */
			
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text string) {
			// Keys the text under Prtry so that getPrtry finds it.
			return new C1("Prtry", string);
		}

		public C1() {
		}

		static boolean matches(ElementParser parser, String uri, String name) {
			if (parser.isParentUri(uri)) {
				// Either alternative name is a match, but only inside the parent namespace.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
			
			if (parser.isParentUri(uri)) {
				// Both alternatives ask allowChild for slot 0, the one slot this choice has.
				if ("Cd".equals(name) && parser.allowChild(0)) return setElement(name, new ExternalOrganisationIdentification1Code());
				// The Prtry text is checked only by Max35Text, so it must be 1 to 35 characters
				// long.
				if ("Prtry".equals(name) && parser.allowChild(0)) return setElement(name, new Max35Text());
			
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

	public OrganisationIdentificationSchemeName1Choice(C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
		if (C1.matches(parser, uri, name) && parser.allowChild(0)) {
			// The match looks only at the name; which alternative is filled is decided later in
			// C1.createChild.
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
