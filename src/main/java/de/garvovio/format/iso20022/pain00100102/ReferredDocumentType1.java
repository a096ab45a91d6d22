/*
 * Describes a referred document's type as a choice between a Cd code (DocumentType2Code) and a
 * Prtry text (Max35Text), plus a separate Issr text. createChild first tests for Issr at position
 * 1 and then falls back to the nested choice at position 0. The nested class creates the Cd or
 * Prtry object under that same name. printValue writes the chosen alternative first and Issr after
 * it.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Only one of Cd or Prtry is kept, under the name passed to setElement or to a factory. getCd
	 * and getPrtry look up their own names, so each one sees only a value stored under that exact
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

		public ReferredDocumentType1_C1() {
		}

		/**
		 * Must list the same names as createChild below, because the outer element decides from
		 * this alone whether to open a choice object.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DocumentType2Code());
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

	/**
	 * Filled by the one-argument constructor or by parsing; no setter exists, so a value built in
	 * code must go through that constructor.
	 */
	private ReferredDocumentType1_C1 choice1;

	public ReferredDocumentType1_C1 getChoice1() {
		return choice1;
	}

	private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public ReferredDocumentType1(ReferredDocumentType1_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Issr is tested first and is not among the names matches accepts, so the two branches
		// never compete for the same name. A child named Prtry, for example, skips this test and
		// goes to the choice branch.
		if (parser.isParentUri(uri) && "Issr".equals(localName) && parser.allowChild(1)) {
			return issr = new Max35Text();
		}
		if (ReferredDocumentType1_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ReferredDocumentType1_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Written in schema order, the chosen alternative before Issr. This is the reverse of the
		// order the branches are tested in createChild.
		choice1.printValue(ps);
		ps.printElement(null, "Issr", issr);
	}
}
