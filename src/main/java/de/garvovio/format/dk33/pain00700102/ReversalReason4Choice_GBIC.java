/*
 * Represents a reversal reason given as one choice branch, a Cd code. In parsing, the outer
 * createChild answers a Cd child by creating the choice, and the choice's createChild answers Cd
 * by creating an ExternalReversalReason1Code and storing it; each endElement runs the parser's
 * mandatory check for slot 0. To build a value in code, wrap a code with fromCd and pass the
 * result to the constructor.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReversalReason4Choice_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ReversalReason4Choice_GBIC_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReversalReason4Choice_GBIC_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public ReversalReason4Choice_GBIC_C1() {
		}

		static boolean matches(final ElementParser parser,
				final String uri, final String localName) {
			if (parser.isParentUri(uri) && "Cd".equals(localName)) {
				return true;
			} else
				return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri) && "Cd".equals(localName)
					&& parser.allowChild(0)) {
				// setElement keys the code by the matched local name, which is why getCd reads it
				// back with the key "Cd".
				return setElement(localName,
						new ExternalReversalReason1Code());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

		public ExternalReversalReason1Code getCd() {
			return get(ExternalReversalReason1Code.class, "Cd");
		}

		public static ReversalReason4Choice_GBIC_C1 fromCd(
				ExternalReversalReason1Code cd) {
			return new ReversalReason4Choice_GBIC_C1("Cd", cd);
		}

	}

	private ReversalReason4Choice_GBIC_C1 choice1;

	public ReversalReason4Choice_GBIC_C1 getChoice1() {
		return choice1;
	}

	public ReversalReason4Choice_GBIC(ReversalReason4Choice_GBIC_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public ReversalReason4Choice_GBIC() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// matches runs first, so allowChild(0) is consulted only for a Cd element from the parent
		// namespace; any other element yields null.
		if (ReversalReason4Choice_GBIC_C1
				.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return (choice1 = new ReversalReason4Choice_GBIC_C1());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing a Cd child, before printing, or
		// this call throws NullPointerException.
		choice1.printValue(ps);
	}

}
