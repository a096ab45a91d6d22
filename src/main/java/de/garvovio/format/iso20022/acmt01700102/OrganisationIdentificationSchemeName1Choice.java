/*
 * Wraps a two-way choice between a code and a proprietary text. The outer createChild uses
 * C1.matches to see whether the element names one of the alternatives and, if so, creates an empty
 * C1. C1 reports itself as a sub-sequence, and its own createChild builds the Cd or Prtry value
 * and records it with setElement. Both levels require their single child at index 0 in endElement,
 * and printing delegates to the chosen C1.
 */
package de.garvovio.format.iso20022.acmt01700102;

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
		
		/**
		 * Each factory pairs a value with the element name that its getter passes to get, for
		 * building a choice in code.
		 */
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
		}
		
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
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
				// Cd and Prtry share index 0, so either one fills the single required slot that
				// endElement checks.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	private C1 choice;
	
	public C1 getChoice1() {
		return choice;
	}
	
	public OrganisationIdentificationSchemeName1Choice(C1 choice) {
		this.choice = choice;
	}
	public OrganisationIdentificationSchemeName1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice = new C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice must be set, by the constructor or by parsing, before printing; the output comes
		// entirely from the chosen C1.
		choice.printValue(ps);
	}
	
}
