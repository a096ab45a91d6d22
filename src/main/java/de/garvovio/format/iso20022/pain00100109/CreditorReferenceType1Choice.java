/*
 * Models a choice between a document type code (Cd) and a proprietary text (Prtry) by wrapping a
 * nested choice element. The outer createChild uses the static matches test to see whether the
 * local name is Cd or Prtry in the parent's namespace and, if so, creates an empty nested choice.
 * The nested createChild then builds the actual value and stores it under that name with
 * setElement. Printing delegates to the nested choice, so choice1 must first be set by the
 * constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Document: pain.001.001.09</p>
 */
public class CreditorReferenceType1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	
	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		
		protected CreditorReferenceType1Choice_C1(String name, EbicsElement xe) {
			super(name, xe);
		}


		/**
		 * Key of the reference type.
		 */
		public DocumentType3Code getCd() {
			return get(DocumentType3Code.class, "Cd");
		}


		/**
		 * Builds a choice whose only stored value is the given code under the key Cd, for
		 * assembling a message in code rather than by parsing.
		 */
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code xe) {
			return new CreditorReferenceType1Choice_C1("Cd", xe);
		}


		/**
		 * Proprietary attribute of the reference type. Identifies the type of reference
		 * determined by the reference issuer, or agreed by business partners.
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}


		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text xe) {
			return new CreditorReferenceType1Choice_C1("Prtry", xe);
		}


	    public CreditorReferenceType1Choice_C1() {
	    }


		/**
		 * Only tests the name and creates nothing, so the outer element can open a nested choice
		 * before any value exists; a name outside the parent's namespace returns false.
		 */
		static boolean matches(ElementParser parser, String namespaceUri, String localName) {
			if (parser.isParentUri(namespaceUri)) {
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


	    @Override
	    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
	        if (parser.isParentUri(namespaceUri)) {
	            // Both alternatives are checked with the same index 0, and each stores its value
	            // under its own local name, which is the key getCd and getPrtry read back.
	            if ("Cd".equals(localName) && parser.allowChild(0)) {
	                return setElement(localName, new DocumentType3Code());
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

	
	private CreditorReferenceType1Choice_C1 choice1;


    public CreditorReferenceType1Choice_C1 getChoice1() {
		return choice1;
	}


	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}


	public CreditorReferenceType1Choice() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (CreditorReferenceType1Choice_C1.matches(parser, namespaceUri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes the chosen element's content directly at this level, with no wrapper element for
        // the choice itself; a null choice1 throws NullPointerException here.
        choice1.printValue(ps);
    }

}
