/*
 * Models the choice between a document type code (Cd) and a free text (Prtry) for a creditor
 * reference type, built the same way as ClearingSystemIdentification2Choice. The outer element
 * owns one C1 choice object. Parsing goes from the outer createChild, which tests the tag with
 * C1.matches and makes an empty C1, to C1.createChild, which stores the typed alternative with
 * setElement under its tag name. Writing is passed straight to C1.printValue.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until parsing meets Cd or Prtry or a C1 is given to the constructor; printValue
	 * dereferences it.
	 */
	private CreditorReferenceType1Choice_C1 choice1;

	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


		/**
		 * Returns the stored alternative through ChoiceElement.get, typed as DocumentType3Code and
		 * keyed by the name Cd.
		 */
		public DocumentType3Code getCd() {
			return this.get(DocumentType3Code.class,"Cd");
		}

		/**
		 * Factory for building the code alternative in code; fromPrtry does the same for the text
		 * alternative.
		 */
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
			return new CreditorReferenceType1Choice_C1("Cd", cd);
		}


		public Max35Text getPrtry() {
			return this.get(Max35Text.class,"Prtry");
		}

		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new CreditorReferenceType1Choice_C1("Prtry", prtry);
		}


		public CreditorReferenceType1Choice_C1() {
			super();
		}

		/**
		 * Checks only namespace and name, so the outer createChild can decide before any C1
		 * exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Cd and Prtry both ask allowChild(0), the single slot the two alternatives compete for.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException {
			if(!parser.isParentUri(uri))return null;
			if("Cd".equals(localName) && parser.allowChild(0))
				return this.setElement(localName,new DocumentType3Code());
			if("Prtry".equals(localName) && parser.allowChild(0))
				return this.setElement(localName,new Max35Text());
			return null;
		}


		/**
		 * Passes 0 to checkLastMandatory when the choice group ends.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}


	public CreditorReferenceType1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CreditorReferenceType1Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		// No separate isParentUri test is needed, since matches already checks the namespace.
		if(CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return this.choice1=new CreditorReferenceType1Choice_C1();
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Hands output to C1 without a ps.printElement wrapper.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		this.choice1.printValue(ps);
	}
}
