package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Element DocumentLineType1Choice from XML schema TypeDefinition.
 */
public class DocumentLineType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Composite element choice1.
	 * Complex-Typ: DocumentLineType1Choice_C1. <br><br>
	 * Mandatory. 	 */
	private DocumentLineType1Choice_C1 choice1;

	/**
	 * Get choice1. First mandatory sub-element.
	 */
	public DocumentLineType1Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * Constructs a DocumentLineType1Choice object from arguments.
	 */
	public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	/**
	 * Constructs a DocumentLineType1Choice object.
	 */
	public DocumentLineType1Choice() {
	}

	/**
	 * Search matching element in choice1.
	 */
	protected EbicsElement createChild(ElementParser parser,String namespaceUri, String localname, String qName)
			throws SAXException {
		// Only a Cd or Prtry element in the parent's namespace starts this choice; any other child
		// name falls through to null.
		if (DocumentLineType1Choice_C1.matches(parser,namespaceUri, localname) && parser.allowChild(0)) {
			// The field is assigned while the child object is returned, so the parser fills the
			// same instance that getChoice1 and printValue later use.
			return choice1 = new DocumentLineType1Choice_C1();
		}
		return null;
	}
	/**
	 * Check mandatory elements.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0 is the choice1 slot that allowChild(0) opened in createChild; the mandatory check
		// at end of element covers it.
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints this element to printstream
	 */
	protected void printValue(EbicsPrintStream ps) {
		// Prints no wrapper element of its own; the chosen Cd or Prtry is written directly, so
		// choice1 must be set before printing.
		choice1.printValue(ps);
	}
	/**
	 * Element DocumentLineType1Choice_C1 from XML schema TypeDefinition.
	 */
	public static class DocumentLineType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/* Constructor for @link DocumentLineType1Choice_C1 */
		protected DocumentLineType1Choice_C1(String name,EbicsElement element) {
			super(name,element);
		}

		/* Getter for element Cd */
		/* Complex-Typ: ExternalDocumentLineType1Code */
		public ExternalDocumentLineType1Code getCd() {
			return get(ExternalDocumentLineType1Code.class,"Cd");
		}
		/* Creates a choice holding element Cd */
		public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
			return new DocumentLineType1Choice_C1("Cd",cd);
		}

		/* Getter for element Prtry */
		/* Complex-Typ: Max35Text */
		public Max35Text getPrtry() {
			return get(Max35Text.class,"Prtry");
		}
		/* Creates a choice holding element Prtry */
		public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DocumentLineType1Choice_C1("Prtry",prtry);
		}

		/**
		 * Constructs a DocumentLineType1Choice_C1 object.
		 */
		public DocumentLineType1Choice_C1() {
		}

		/**
		 * Checks if this element matches to the given uri/localname.
		 * True if on of the sub elements matches.
		 */
		static boolean matches(ElementParser parser, String namespaceUri,String localname) {
			// Both alternatives must share the parent's namespace; a Cd from another namespace
			// does not match.
			if (parser.isParentUri(namespaceUri)) {
				if ("Cd".equals(localname)) {
					return true;
				}
				if ("Prtry".equals(localname)) {
					return true;
				}
			}
			return false;
		}
		/**
		 * Overwrite this method and return true, if this element represents an XML sub sequence.
		 * If so, this element is not visible in the generated Java structure and all sub elements are forwarded to the parent element.
		 */
		protected boolean isSubSequence() {
			// Returning true keeps the choice wrapper out of the XML, so Cd or Prtry appear as
			// direct children of DocumentLineType1Choice.
			return true;
		}
		/**
		 * This method is called, if a new sub element starts. If the sub element is a valid child of
		 * this element, create the corresponding child type and return it. Otherwise null is returned.
		 */
		protected EbicsElement createChild(ElementParser parser,String namespaceUri, String localname, String qName)
				throws SAXException {
					if (parser.isParentUri(namespaceUri)) {
						// Cd and Prtry both use slot 0, so they exclude each other and only one of
						// them can fill the choice.
						if ("Cd".equals(localname) && parser.allowChild(0)) {
							// The local name becomes the key that getCd and getPrtry later look
							// up, so it must stay "Cd" or "Prtry" exactly.
							return setElement(localname,new ExternalDocumentLineType1Code());
						}
						if ("Prtry".equals(localname) && parser.allowChild(0)) {
							return setElement(localname,new Max35Text());
						}
					}
					return null;
		}
		/**
		 * Check mandatory elements.
		 */
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails unless one of the two alternatives was set in slot 0.
			parser.checkLastMandatory(0);
		}

	}
}
