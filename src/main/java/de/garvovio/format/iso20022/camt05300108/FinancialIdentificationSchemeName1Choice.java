/*
 * Models an element holding one of two alternative children, a Cd code or a Prtry text, through a
 * nested ChoiceElement holder kept in choice1. During parsing, the outer createChild asks the
 * holder's static matches whether the incoming name is one of the alternatives and, if so, stores
 * a fresh empty holder in choice1. The holder's own createChild builds the concrete child and
 * records it under its element name. Printing delegates to the holder, so choice1 must be set by
 * the constructor or by parsing before printValue runs.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1;

	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1;

		protected FinancialIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}

		/**
		 * Builds a holder already tagged with the element name Cd around the given code, for use
		 * with the outer constructor.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(
				final ExternalFinancialInstitutionIdentification1Code cd) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public FinancialIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Accepts the same two names that createChild can build, and only when isParentUri
		 * approves the namespace. As a result, the outer element creates a holder only for names
		 * the holder knows.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are checked with the same position index 0, and the result of
				// setElement, which is given the local name and the new child, is returned as the
				// child to fill.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			// Passes index 0, the position that both alternatives share.
			parser.checkLastMandatory(0);
		}
	}

	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public FinancialIdentificationSchemeName1Choice(final FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0))
			return this.choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 is null, as after the no-argument constructor
		// with no parse.
		this.choice1.printValue(ps);
	}
}
