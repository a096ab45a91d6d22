/*
 * Models the choice between a coded person identification scheme name ("Cd") and a free-text one
 * ("Prtry"), for both parsing and printing. While parsing, the outer createChild asks the nested
 * class's static matches test whether an incoming tag belongs to the choice. If it does, it opens
 * an empty holder, and that holder's own createChild then builds the actual value and stores it
 * under its tag with setElement. When building by hand, fromCd or fromPrtry create the holder to
 * pass to the constructor; printValue delegates to that holder.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	/**
	 * Holder for the single chosen alternative, stored together with its element name; getCd and
	 * getPrtry look the value up by class and tag.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		public PersonIdentificationSchemeName1Choice_C1() {}
		/**
		 * Checks only the namespace and the two tag names, without consulting allowChild, so the
		 * caller can apply that check itself before opening the holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) {
					return true;
				}
				if("Prtry".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// Both alternatives pass the same index 0 to allowChild, since they compete for a
				// single slot.
				if("Cd".equals(localName)&&parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if("Prtry".equals(localName)&&parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {return choice1;}
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public PersonIdentificationSchemeName1Choice() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A matching tag creates the holder and returns it; the Cd or Prtry element itself is then
		// created by the holder's createChild, not here.
		if(PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
