/*
 * Models a remittance-information element whose content is one of two alternatives: unstructured
 * text (Max140Text) under the name Ustrd, or a StructuredRemittanceInformationSEPA2 under Strd.
 * The outer class holds one choice wrapper, RemittanceInformationSEPA2Choice_C1, which stores
 * whichever alternative is present under its element name. During parsing, the outer createChild
 * creates an empty wrapper when either name arrives, and the wrapper's own createChild creates the
 * concrete child. When writing, the outer printValue hands off to the wrapper.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA2Choice extends EbicsElement {

	private RemittanceInformationSEPA2Choice_C1 choice1;

	private static final long serialVersionUID = 1L;

	public RemittanceInformationSEPA2Choice_C1 getChoice1() { return choice1; }
	
	public RemittanceInformationSEPA2Choice(final RemittanceInformationSEPA2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public RemittanceInformationSEPA2Choice() { }

	/* Choices */

	public static class RemittanceInformationSEPA2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		public Max140Text getUstrd() { return get(Max140Text.class, "Ustrd"); }
		/**
		 * Builds a wrapper that already holds the Ustrd alternative; fromStrd does the same for
		 * Strd, so the factory called decides which alternative a built message carries.
		 */
		public static RemittanceInformationSEPA2Choice_C1 fromUstrd(final Max140Text ustrd) { return new RemittanceInformationSEPA2Choice_C1("Ustrd", ustrd); }
		public StructuredRemittanceInformationSEPA2 getStrd() { return get(StructuredRemittanceInformationSEPA2.class, "Strd"); }
		public static RemittanceInformationSEPA2Choice_C1 fromStrd(final StructuredRemittanceInformationSEPA2 strd) { return new RemittanceInformationSEPA2Choice_C1("Strd", strd); }
		protected RemittanceInformationSEPA2Choice_C1(final String elementName, final EbicsElement element) { super(elementName, element); }
		public RemittanceInformationSEPA2Choice_C1() { }

		/**
		 * Used by the outer createChild to decide whether an incoming element starts this choice:
		 * true only for Ustrd or Strd in the parent's namespace, false for any other name or
		 * namespace.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if ("Ustrd".equals(localName)) return true;
				if ("Strd".equals(localName)) return true;
			}
			return false;
		}

		protected boolean isSubSequence() { return true; }

		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
		final String name) throws SAXException {
			if (!parser.isParentUri(uri)) return null;
			if ("Ustrd".equals(localName)) {
				// Both alternatives are checked against index 0, the single slot of the choice.
				if (!parser.allowChild(0)) return null;
				return setElement(localName, new Max140Text());
			}
			if ("Strd".equals(localName)) {
				if (!parser.allowChild(0)) return null;
				return setElement(localName, new StructuredRemittanceInformationSEPA2());
			}
			return null;
		}

		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		// Returns the new empty wrapper rather than the Ustrd or Strd child itself; the wrapper's
		// createChild tests the same two names again and builds the actual child.
		if (RemittanceInformationSEPA2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return (choice1 = new RemittanceInformationSEPA2Choice_C1());
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		// choice1 is dereferenced without a check, so it must be set by the constructor or by
		// parsing before printing.
		choice1.printValue(ps);
	}

}
