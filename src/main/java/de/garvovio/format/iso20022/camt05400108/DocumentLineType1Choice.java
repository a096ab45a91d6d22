/*
 * Wraps a choice between a coded line type (Cd) and a proprietary text (Prtry) in the nested
 * holder class, whose base ChoiceElement keeps the chosen element together with its name. During
 * parsing the outer createChild uses matches to recognise either name, creates an empty holder and
 * returns it. The holder reports itself as a sub-sequence and builds the concrete value in its own
 * createChild. In code, fromCd or fromPrtry builds a holder to pass to the outer constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private DocumentLineType1Choice_C1 choice1;

	/**
	 * @return the choice1
	 */
	public DocumentLineType1Choice_C1 getChoice1() {
		return choice1;
	}


	public static class DocumentLineType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * get receives the expected class and the name "Cd", the same name fromCd and createChild
		 * store the element under.
		 */
		public ExternalDocumentLineType1Code getCd() {
			return get(ExternalDocumentLineType1Code.class, "Cd");
		}

		public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
			return new DocumentLineType1Choice_C1("Cd",  cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DocumentLineType1Choice_C1("Prtry",  prtry);
		}

		public DocumentLineType1Choice_C1() {
		}

		/**
		 * Checks only namespace and local name, with no parser index, so the outer class can
		 * decide whether to create the holder before any child exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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


		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {

				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalDocumentLineType1Code());
				}

				// Both alternatives use index 0, since whichever arrives fills the holder's single
				// slot through setElement.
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


	//Constructor
	public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}


	//Empty Constructor
	public DocumentLineType1Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new DocumentLineType1Choice_C1();
			return choice1;
		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced without a null check, so it must come from the constructor or
		// from parsing before printing; the holder writes whichever alternative it holds.
		choice1.printValue(ps);
	}

}
