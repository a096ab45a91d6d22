/*
 * Represents remittance information as a choice between one unstructured text and one structured
 * block. Parsing takes two steps. First the outer createChild uses matches to recognise Ustrd or
 * Strd and creates an empty choice wrapper. Then the wrapper's createChild creates the concrete
 * child and stores it by name with setElement. Code that builds a message instead calls fromUstrd
 * or fromStrd and passes the result to the one-argument constructor.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_RemittanceInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before printing, because printValue calls through it without a null check.
	 */
	private RB32_RemittanceInformation1_C1 choice1;

	public static class RB32_RemittanceInformation1_C1 extends
		ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected RB32_RemittanceInformation1_C1(
			final String elementName,
			final EbicsElement element) {
			super(elementName, element);
		}
	
		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}
	
		public static RB32_RemittanceInformation1_C1 fromUstrd(final Max140Text value) {
			return new RB32_RemittanceInformation1_C1("Ustrd", value);
		}

		public StructuredRemittanceInformation6 getStrd() {
			return get(StructuredRemittanceInformation6.class, "Strd");
		}
	
		public static RB32_RemittanceInformation1_C1 fromStrd(final StructuredRemittanceInformation6 value) {
			return new RB32_RemittanceInformation1_C1("Strd", value);
		}

		public RB32_RemittanceInformation1_C1() {
		}

		/**
		 * Only Ustrd and Strd in the parent's namespace match. An element such as Nm, or a Ustrd
		 * under another namespace URI, returns false, and the outer createChild then returns null.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if(parser.isParentUri(uri)) {
				if("Ustrd".equals(localName)) return true;
				if("Strd".equals(localName)) return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(
			final ElementParser parser,
			final String uri,
			final String localName,
			final String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use index 0, the single position that the choice occupies.
				if("Ustrd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max140Text());
				}
				if("Strd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new StructuredRemittanceInformation6());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser)
				throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	public RB32_RemittanceInformation1_C1 getChoice1() {
		return choice1;
	}

	public RB32_RemittanceInformation1(final RB32_RemittanceInformation1_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public RB32_RemittanceInformation1() {
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		// Assigning here replaces any wrapper stored earlier in choice1.
		if(RB32_RemittanceInformation1_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new RB32_RemittanceInformation1_C1();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
