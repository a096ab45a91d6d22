/*
 * Represents a financial institution identified by one of two alternatives, a BICFI code or an
 * Othr block, held in the nested C1 choice. During parsing, the outer createChild asks C1.matches
 * whether the incoming name belongs to the choice and, if it does, creates and stores an empty C1.
 * C1's own createChild builds the concrete child and records it under its element name with
 * setElement. Printing hands the stored choice to the stream.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The factories fromBICFI and fromOthr each build a choice holding one alternative under its
	 * element name; the getters pass that name to get together with the expected type.
	 */
	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * BICFI: Business Identifier Code
		 * 
		 */
		public BICFIDec2014Identifier getBICFI() {
			return get( BICFIDec2014Identifier.class, "BICFI");
		}

		public static C1 fromBICFI(
				final BICFIDec2014Identifier bICFI) {
			return new C1( "BICFI", bICFI);
		}

		/**
		 * Othr: Unique identification of an organisation, as assigned by an
		 * institution, using an identification scheme.
		 * 
		 */
		public GenericFinancialIdentification1 getOthr() {
			return get( GenericFinancialIdentification1.class, "Othr");
		}

		public static C1 fromOthr(
				final GenericFinancialIdentification1 othr) {
			return new C1( "Othr", othr);
		}

		protected C1( final String elementName, final EbicsElement element) {
			super( elementName, element);
		}

		public C1() {
		}

		/**
		 * Static, so the parent can test a name before any C1 exists; only BICFI or Othr in the
		 * parent's namespace qualify.
		 */
		static boolean matches( final ElementParser parser, final String uri,
				final String localName) {

			if ( parser.isParentUri( uri)) {
				if ( "BICFI".equals( localName)) {
					return true;
				}
				if ( "Othr".equals( localName)) {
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
		protected EbicsElement createChild( final ElementParser parser, final String uri,
				final String localName, final String name) throws SAXException {

			if ( parser.isParentUri( uri)) {
				if ( "BICFI".equals( localName) && parser.allowChild( 0)) {
					return setElement( localName, new BICFIDec2014Identifier());
				}
				// Othr passes -1 and 0 to allowChild, whereas BICFI passes 0 alone.
				if ( "Othr".equals( localName) && parser.allowChild( -1, 0)) {
					return setElement( localName,
							new GenericFinancialIdentification1());
				}
			}
			// Any other name, or a namespace other than the parent's, yields null.
			return null;
		}
	}

	private C1 choice;

	public C1 getChoice1() {
		return choice;
	}

	public void setChoice1( final C1 choice) {
		this.choice = choice;
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		if ( C1.matches( parser, uri, localName)
				&& parser.allowChild( 0)) {
			// Assigning and returning in one step keeps the parent's reference to the same C1 that
			// is handed back to the parser.
			return choice = new C1();
		}
		return null;
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		// When no choice was set or parsed, this element writes no content.
		if ( choice != null) {
			choice.printValue( ps);
		}
	}
}
