/*
 * Holds one element whose content is either a DocumentType3Code in Cd or a Prtry text. The
 * alternative is held by a nested ChoiceElement. During parsing, the outer createChild checks
 * matches and then creates a new inner choice as choice1, and the inner createChild stores the
 * actual child through setElement keyed by its local name. When building in code, fromCd or
 * fromPrtry creates the inner choice, which the outer constructor wraps. Printing delegates to the
 * inner choice.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Designed to formally capture data elements 
	with XML Schema choice definition.
 */
public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Inner holder for the single alternative present; getCd and getPrtry read it back by the name
	 * it was stored under.
	 */
	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public CreditorReferenceType1Choice_C1() {
		}

		public DocumentType3Code getCd() {
			return get(DocumentType3Code.class, "Cd");
		}
		
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
			return new CreditorReferenceType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		/**
		 * The name "Prtry" stored here is the key that getPrtry reads back through get.
		 */
		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new CreditorReferenceType1Choice_C1("Prtry", prtry);
		}

		/**
		 * Namespace and name must both match; a Cd in another namespace returns false.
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
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new DocumentType3Code());
				// Both alternatives use position 0 because only one of them may appear.
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
parser.checkLastMandatory(0);		}
	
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A new, empty inner choice replaces choice1 each time Cd or Prtry is recognised.
		if (CreditorReferenceType1Choice_C1.matches(parser,  uri, localName) && parser.allowChild(0)) return (choice1 = new CreditorReferenceType1Choice_C1());
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set; on an instance built with the no-argument constructor and
		// never parsed, this throws NullPointerException.
		choice1.printValue(ps);
	}

}
