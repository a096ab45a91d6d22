/*
 * Wraps a choice between a Cd child, held as ExternalPersonIdentification1Code, and a Prtry child,
 * held as Max35Text. The outer element keeps one nested choice object. When the parser meets
 * either tag, the outer createChild makes an empty choice object, whose own createChild then
 * builds the real child and records it under its tag name with setElement. printValue hands output
 * to that object, so choice1 must be set, by parsing or the constructor, before printing.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The constructor taking a name and an element is protected. Outside code builds a filled
	 * choice through fromCd or fromPrtry, which pair each value with the tag name its getter later
	 * looks up.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		
		public ExternalPersonIdentification1Code getCd() { return get(ExternalPersonIdentification1Code.class, "Cd"); }
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) { return new PersonIdentificationSchemeName1Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry); }
		
		public PersonIdentificationSchemeName1Choice_C1() { super(); }
		
		/**
		 * Acts as a test before creation: it returns true only for Cd or Prtry in the parent's
		 * namespace, so the outer createChild never makes a choice object for other tags.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri))
				if ("Cd".equals(localName)) return true;
				else if ("Prtry".equals(localName)) return true;
			return false;
		}
		
		@Override protected boolean isSubSequence() { return true; }
		
		@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri))
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalPersonIdentification1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			return null;
		}
		
		@Override protected void endElement(ElementParser parser) throws SAXException {
			// 0 matches the index both alternatives pass to allowChild.
			parser.checkLastMandatory(0);
		}
	}
	
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
	
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) { super();
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSchemeName1Choice() { super(); }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// No isParentUri call is needed here, because matches already checks the namespace.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PersonIdentificationSchemeName1Choice_C1();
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
