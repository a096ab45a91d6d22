/*
 * Wraps a scheme name that is either a code (Cd) or proprietary text (Prtry). The outer class
 * decides whether an incoming element belongs to the choice and creates a nested holder, and the
 * holder then builds the actual leaf. Printing passes straight through to the holder, which writes
 * whichever alternative it stores.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Name of the identification scheme, either as a code or in a proprietary form.
 */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores one alternative as a pair of element name and element, kept by the ChoiceElement
	 * base.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		
		/**
		 * Reads the stored element through the base class, keyed by the class and the element name
		 * "Cd". fromCd builds a holder already carrying that name.
		 */
		public ExternalOrganisationIdentification1Code getCd() { return get(ExternalOrganisationIdentification1Code.class, "Cd"); }
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) { return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd); }
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry); }
		
		public OrganisationIdentificationSchemeName1Choice_C1() { }
		
		/**
		 * Only checks the namespace and the local name, without creating anything. The outer
		 * createChild uses it to decide whether to open a holder at all.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// setElement records the local name together with the new leaf and returns the
				// leaf for the parser to fill. Both alternatives pass index 0 because they share
				// one position.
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

	/**
	 * Set either by the constructor or by createChild while parsing. printValue dereferences it
	 * directly, so it must be non-null before printing.
	 */
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;
	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
	
	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) { this.choice1 = choice1; }
	
	public OrganisationIdentificationSchemeName1Choice() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The outer class never builds Cd or Prtry itself: it creates an empty holder when matches
		// accepts the name, and the leaves are built only in the holder's createChild.
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes no wrapper of its own. The holder writes the chosen alternative directly.
		choice1.printValue(ps);
	}
}
