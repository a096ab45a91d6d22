/*
 * Models the type of a referred document as either a DocumentType2Code under Cd or free text under
 * Prtry, plus an issuer text. Parsing routes Issr to its own field and either alternative to a
 * ReferredDocumentType1_C1, whose createChild creates the value and records its name. Printing
 * writes the chosen alternative, then Issr.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1 extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds Cd or Prtry; the factory and the getter for each alternative use the same literal
	 * name.
	 */
	public static class ReferredDocumentType1_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReferredDocumentType1_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public DocumentType2Code getCd() {
			return get(DocumentType2Code.class, "Cd");
		}
		public static ReferredDocumentType1_C1 fromCd(DocumentType2Code cd) {
			return new ReferredDocumentType1_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static ReferredDocumentType1_C1 fromPrtry(Max35Text prtry) {
			return new ReferredDocumentType1_C1("Prtry", prtry);
		}
		

		public ReferredDocumentType1_C1() {}

		/**
		 * Must list exactly the names that createChild below handles. Otherwise the parent would
		 * accept an element that the choice then rejects with null.
		 */
		static boolean matches(ElementParser p, String uri, String localName) {
			if(p.isParentUri(uri)) {
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false;
		}

		@Override
		protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
			if(p.isParentUri(uri)) {
				if("Cd".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new DocumentType2Code());
				}
				if("Prtry".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				
			}
			return null;
		}
		protected void endElement(ElementParser p) throws SAXException {
			p.checkLastMandatory(0);
		}
	}

	@Override
	public String name() {
		return "ReferredDocumentType1";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream s) {}
	
	private ReferredDocumentType1_C1 choice1;
	private Max35Text issr;

	public ReferredDocumentType1_C1 getChoice1() {
		return choice1;
	}
	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text newIssr) {
		this.issr = newIssr;
	}

	public ReferredDocumentType1(ReferredDocumentType1_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType1() {}

	/**
	 * Issr at index 1 and the choice at index 0 follow print order. Since Issr is not among the
	 * choice names, the order of the two tests does not matter.
	 */
	@Override
	protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
		if(p.isParentUri(uri)) {
			if("Issr".equals(localName) && p.allowChild(1)) {
				return issr = new Max35Text();
			}
			if(ReferredDocumentType1_C1.matches(p, uri, localName) && p.allowChild(0)) {
				choice1 = new ReferredDocumentType1_C1();
				return choice1;
			}
		}
		return null;
	}
	/**
	 * Only the choice, at index 0, is checked here.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		p.checkLastMandatory(0);
	}
	/**
	 * Assumes choice1 is set. With the no-argument constructor and nothing parsed it is null, and
	 * this line throws.
	 */
	@Override
	protected void printValue(EbicsPrintStream s) {
		choice1.printValue(s);
		s.printElement(null, "Issr", issr);
	}
}
