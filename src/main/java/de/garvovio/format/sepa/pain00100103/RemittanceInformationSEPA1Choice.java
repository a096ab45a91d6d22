/*
 * Models remittance information that is either free text (Ustrd) or a structured block (Strd).
 * When the outer element sees either tag, it creates a RemittanceInformationSEPA1Choice_C1
 * wrapper. The wrapper's own createChild builds the chosen child and records it with setElement
 * under its tag name. On output the outer element writes nothing of its own and delegates to the
 * wrapper, so only the chosen alternative appears.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}

		/**
		 * These factories let callers build the choice without parsing. The tag name passed here
		 * is the one that getUstrd or getStrd later looks up.
		 */
		public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd) {
			return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
		}

		public StructuredRemittanceInformationSEPA1 getStrd() {
			return get(StructuredRemittanceInformationSEPA1.class, "Strd");
		}

		public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd) {
			return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
		}

		public RemittanceInformationSEPA1Choice_C1() {
		}

		/**
		 * The outer createChild calls this before any wrapper exists. It tests only the namespace
		 * and the tag name and leaves position checks to allowChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Ustrd".equals(localName)) return true;
				if ("Strd".equals(localName)) return true;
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
				// Both alternatives share position 0 because only one of them may occur.
				if ("Ustrd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max140Text());
				}
				if ("Strd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new StructuredRemittanceInformationSEPA1());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private RemittanceInformationSEPA1Choice_C1 choice1;

	public RemittanceInformationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}

	public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public RemittanceInformationSEPA1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new RemittanceInformationSEPA1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set first: with the no-argument constructor and nothing parsed it is
		// null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
