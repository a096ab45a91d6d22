/*
 * Holds a creditor reference type: a choice whose single alternative is Cd, a DocumentType3Code,
 * plus an optional issuer Issr. The static matches tests the tag, the outer createChild then
 * creates an empty choice, and the choice's own createChild builds the code and registers it
 * through setElement, where getCd finds it. fromCd builds a choice for writing. printValue writes
 * the choice's content through its own printValue, then Issr.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	public static class CreditorReferenceType1_C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;
		
		protected CreditorReferenceType1_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public DocumentType3Code getCd() {
			return get(DocumentType3Code.class, "Cd");
		}
		public static CreditorReferenceType1_C1 fromCd(DocumentType3Code cd) {
			return new CreditorReferenceType1_C1("Cd", cd);
		}
		

		public CreditorReferenceType1_C1() {
		}

		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri) && "Cd".equals(localName))
				return true;
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
				return setElement(localName, new DocumentType3Code());
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private CreditorReferenceType1_C1 choice1;
	private Max35Text issr;

	public CreditorReferenceType1_C1 getChoice1() {
		return choice1;
	}
	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public CreditorReferenceType1(CreditorReferenceType1_C1 choice1) {
		this.choice1 = choice1;
	}

	public CreditorReferenceType1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		// Issr is tested before the choice, but the two tests look for different tag names, so
		// this order never decides between them.
		if (parser.isParentUri(uri)) {
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		if (CreditorReferenceType1_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new CreditorReferenceType1_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the choice, the only argument of the full constructor; Issr at 1 stays
		// optional and has a setter.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
		ps.printElement(null, "Issr", issr);
	}
}
