/*
 * Models a choice between a document type code (Cd) and a proprietary text (Prtry) as an outer
 * element holding one nested ChoiceElement. During parsing the outer createChild returns a new C1
 * holder once either name is seen. The holder's own createChild then stores the actual element
 * under its local name via setElement. Output delegates straight to the holder's printValue, and
 * both levels pass slot 0 to checkLastMandatory at the end.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public DocumentType3Code getCd() {
			return get(DocumentType3Code.class, "Cd");
		}
		/**
		 * The factories tag the wrapped element with its element name, which the matching getter
		 * passes to get together with the expected class.
		 */
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
			return new CreditorReferenceType1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new CreditorReferenceType1Choice_C1("Prtry", prtry);
		}
		public CreditorReferenceType1Choice_C1() {}
		/**
		 * Static pre-check used by the outer element. It returns true for Cd or Prtry in the
		 * parent's namespace and does not consult allowChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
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
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new DocumentType3Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Does not call the base end handling. It only passes slot 0, which both alternatives
			// use, to checkLastMandatory.
			parser.checkLastMandatory(0);
		}
	}
	private CreditorReferenceType1Choice_C1 choice1;
	public CreditorReferenceType1Choice_C1 getChoice1() {
		return choice1;
	}
	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public CreditorReferenceType1Choice() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new CreditorReferenceType1Choice_C1();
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
