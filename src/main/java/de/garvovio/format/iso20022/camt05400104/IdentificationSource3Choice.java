/*
 * Wraps a single choice between a code (Cd) and a proprietary text (Prtry) for a security
 * identification source. The outer element only recognises the tag name through the nested class's
 * matches method and creates an empty wrapper. That wrapper's own createChild stores the chosen
 * child under its local name, and the wrapper's getters read it back by that name. Printing is
 * delegated to the wrapper.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the source of the security identification.
 */
public class IdentificationSource3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps one child under its element name, set either by fromCd, by fromPrtry or during parsing
	 * through setElement.
	 */
	public static class IdentificationSource3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected IdentificationSource3Choice_C1(final String elementName, final EbicsElement element) {
		  super(elementName, element);
		}

		public ExternalFinancialInstrumentIdentificationType1Code getCd() { return get(ExternalFinancialInstrumentIdentificationType1Code.class, "Cd"); }

		public static IdentificationSource3Choice_C1 fromCd(ExternalFinancialInstrumentIdentificationType1Code cd) { return new IdentificationSource3Choice_C1("Cd", cd); }

		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }

		public static IdentificationSource3Choice_C1 fromPrtry(Max35Text prtry) { return new IdentificationSource3Choice_C1("Prtry", prtry); }

		public IdentificationSource3Choice_C1() {
			super();
		}

		/**
		 * Lists the same two names that createChild accepts, so adding an alternative means
		 * updating both methods.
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
				// Both alternatives share position 0, which endElement then checks.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalFinancialInstrumentIdentificationType1Code());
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

	private IdentificationSource3Choice_C1 choice1;
	public IdentificationSource3Choice_C1 getChoice1() { return choice1; }

	public IdentificationSource3Choice(IdentificationSource3Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public IdentificationSource3Choice() {
		super();
	}

	/**
	 * An empty wrapper is returned and kept in choice1; this outer element never stores Cd or
	 * Prtry itself.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (IdentificationSource3Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return (choice1 = new IdentificationSource3Choice_C1());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Adds no output of its own; everything written is what choice1 prints.
		choice1.printValue(ps);
	}
}
