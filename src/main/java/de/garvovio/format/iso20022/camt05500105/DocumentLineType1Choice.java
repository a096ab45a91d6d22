package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Specifies the details on the scheme name and the nature of the document line.</p>
 */
public class DocumentLineType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of Cd or Prtry; the element name stored with it decides which getter
	 * returns the value.
	 */
	public static class DocumentLineType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/** Choice for field cd */
		public ExternalDocumentLineType1Code getCd() {
			return get(ExternalDocumentLineType1Code.class, "Cd");
		}

		/** Creates the choice for field cd */
		public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
			return new DocumentLineType1Choice_C1("Cd", cd);
		}

		/** Choice for field prtry */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/** Creates the choice for field prtry */
		public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DocumentLineType1Choice_C1("Prtry", prtry);
		}

		protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Empty constructor.<br/>
		 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
		 */
		public DocumentLineType1Choice_C1() {
		}

		/**
		 * Claims Cd or Prtry in the parent's namespace, because the choice has no wrapper element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				else if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * @see de.garvovio.ebics.schema.ChoiceElement#isSubSequence()
		 */
		@Override
		protected boolean isSubSequence() {
			// Sub-sequence: the alternatives are written directly into the enclosing CdOrPrtry
			// element.
			return true;
		}

		/**
		 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives share index 0, so only one of them is accepted.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalDocumentLineType1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		/**
		 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Requires one alternative to be present.
			parser.checkLastMandatory(0);
		}
	}

	private DocumentLineType1Choice_C1 choice1;

	/**
	 * Field choice1 is a choice. Choose from:
	 * <ul>
	 * <li>{@link DocumentLineType1Choice_C1#getCd()}</li>
	 * <li>{@link DocumentLineType1Choice_C1#getPrtry()}</li>
	 * </ul>
	 */
	public DocumentLineType1Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * Constructor using fields.
	 * 
	 * @param choice1
	 *            <p>
	 *            Field choice1 is a choice. Choose from:
	 *            <ul>
	 *            <li>{@link DocumentLineType1Choice_C1#getCd()}</li>
	 *            <li>{@link DocumentLineType1Choice_C1#getPrtry()}</li>
	 *            </ul>
	 *            </p>
	 */
	public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DocumentLineType1Choice() {
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The matching element starts the choice object, which then handles that element itself.
		if (DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return this.choice1 = new DocumentLineType1Choice_C1();
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The choice is mandatory.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException when choice1 is unset; output carries no wrapper element.
		choice1.printValue(ps);
	}
}
