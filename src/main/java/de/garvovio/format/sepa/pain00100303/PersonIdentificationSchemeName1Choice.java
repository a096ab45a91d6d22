/*
 * Models a choice between an ExternalPersonIdentification1Code under "Cd" and a Max35Text under
 * "Prtry", for both parsing and printing. During parsing, the outer createChild tests each start
 * tag with the nested class's static matches(). If the tag is accepted, it stores a fresh nested
 * wrapper in choice1, and the wrapper's own createChild builds the concrete Cd or Prtry element
 * through setElement. Built by hand, a wrapper comes from fromCd or fromPrtry and is passed to the
 * one-argument constructor. Printing is handed to the wrapper.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	/**
	 * Keeps the chosen alternative in the ChoiceElement base as an element name plus element.
	 * getCd and getPrtry both read it back with get(), each giving its own class and name.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		private static final long serialVersionUID = 1L;

		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		/**
		 * Pairs the code with "Cd", the same name getCd() looks up, so a wrapper built here is
		 * read through getCd() rather than getPrtry().
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		
		public PersonIdentificationSchemeName1Choice_C1() {
		}


		/**
		 * Static, so the outer createChild can test a tag before any wrapper exists. It accepts
		 * "Cd" or "Prtry" only when isParentUri approves the URI; any other name or URI gives
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}


		/**
		 * Both branches check allowChild(0), so Cd and Prtry are alternatives for the same
		 * position 0. setElement records the freshly constructed element under the tag name and
		 * returns it for the parser to fill. Other tags yield null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
		
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentificationSchemeName1Choice() {
	}

	/**
	 * Creates only the wrapper; the concrete Cd or Prtry element is built afterwards by the
	 * wrapper's createChild. matches() accepts exactly the two names that createChild builds, so
	 * the two levels agree on which tags start the choice.
	 */
	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Delegates to the wrapper, so choice1 must be set, by the one-argument constructor or by
	 * parsing, before printing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}




}
