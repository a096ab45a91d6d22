/*
 * Holds a return reason given either as a Cd code or as Prtry text, using the same two-level
 * layout as the other choice types. The outer element recognises the child names through
 * ReturnReason5Choice_C1.matches and creates the wrapper. The wrapper then creates and stores the
 * actual value keyed by element name, and the outer printValue delegates to it.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores one alternative under its element name; getCd and getPrtry read it through the base
	 * class get using that name and the expected class.
	 */
	public static class ReturnReason5Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReturnReason5Choice_C1(final String elementName,
				final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalReturnReason1Code getCd() {
			return get(ExternalReturnReason1Code.class, "Cd");
		}

		/**
		 * Factory for building a message in code: the wrapper holds cd under Cd from the start,
		 * and fromPrtry is the Prtry counterpart.
		 */
		public static ReturnReason5Choice_C1 fromCd(
				final ExternalReturnReason1Code cd) {
			return new ReturnReason5Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReturnReason5Choice_C1 fromPrtry(final Max35Text prtry) {
			return new ReturnReason5Choice_C1("Prtry", prtry);
		}

		public ReturnReason5Choice_C1() {

		}

		/**
		 * Pure name and namespace test with no parser position check, so it can be called before
		 * any wrapper exists.
		 */
		static boolean matches(final ElementParser parser, final String uri,
				final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser,
				final String uri, final String localName, final String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry share index 0 because the schema position holds only one of them.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName,
							new ExternalReturnReason1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser)
				throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private ReturnReason5Choice_C1 choice1;

	public ReturnReason5Choice_C1 getChoice1() {
		return choice1;
	}

	public ReturnReason5Choice(final ReturnReason5Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public ReturnReason5Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		// A matching child name makes this element create and keep the wrapper rather than the
		// value itself.
		if (ReturnReason5Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0))
			return (choice1 = new ReturnReason5Choice_C1());
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 0 is the only position, used by both alternatives.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
