/*
 * Scheme name given either as a code or as proprietary text of up to 35 characters. The nested C1
 * holds whichever was chosen, built by fromCd or fromPrtry or by parsing. The outer element
 * creates C1 when it sees either tag, and C1's own createChild builds the Cd or Prtry value.
 * printValue needs choice1 set, since it calls it directly.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}
		
		public static C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
			super();
		}

		/**
		 * Lets the outer createChild check the tag name before any C1 exists. It tests only
		 * namespace and name, not position.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both use slot 0, as the two are alternatives for the one position.
				// setElement stores the child under its tag name, the name the getters look up.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalOrganisationIdentification1Code()); 
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text()); 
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
		super();
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// C1 takes slot 0. A tag outside the two choices gets null.
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This delegates to C1 instead of printElement, so the chosen Cd or Prtry is written
		// directly inside this element with no wrapper tag of its own.
		choice1.printValue(ps);
	}

}
