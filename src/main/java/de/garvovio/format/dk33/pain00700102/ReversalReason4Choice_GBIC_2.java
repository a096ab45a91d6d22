/*
 * Same shape as the reversal reason choice, wrapping a Cd ExternalReversalReason1Code in a
 * single-branch choice. In parsing, the outer createChild answers a Cd child from the parent
 * namespace by creating the choice, whose createChild answers Cd by creating the code and storing
 * it with setElement; both endElement methods run the mandatory check for slot 0. Code that builds
 * a document wraps a code with fromCd and hands it to the constructor.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReversalReason4Choice_GBIC_2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ReversalReason4Choice_GBIC_2_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReversalReason4Choice_GBIC_2_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public ReversalReason4Choice_GBIC_2_C1() {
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
				// The code is stored under the matched local name, so getCd finds it only through
				// the key "Cd".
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

		public static ReversalReason4Choice_GBIC_2_C1 fromCd(
				ExternalReversalReason1Code cd) {
			return new ReversalReason4Choice_GBIC_2_C1("Cd", cd);
		}

	}

	private ReversalReason4Choice_GBIC_2_C1 choice1;

	public ReversalReason4Choice_GBIC_2_C1 getChoice1() {
		return choice1;
	}

	public ReversalReason4Choice_GBIC_2(ReversalReason4Choice_GBIC_2_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public ReversalReason4Choice_GBIC_2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Because matches is evaluated first, allowChild(0) is only asked about a Cd element in
		// the parent namespace; everything else returns null and leaves choice1 unchanged.
		if (ReversalReason4Choice_GBIC_2_C1
				.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return (choice1 = new ReversalReason4Choice_GBIC_2_C1());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output is fully delegated to the choice; choice1 must be non-null here, or a
		// NullPointerException follows.
		choice1.printValue(ps);
	}

}
