/*
 * Represents an organisation identification that holds one of nine identifier alternatives inside
 * the nested choice type. When parsing, the outer createChild asks the static matches method
 * whether a child name is one of the alternatives; if so, it creates an empty choice wrapper. The
 * wrapper's own createChild then builds the concrete identifier and records it with setElement
 * under the element's local name. To build one in code, a from* factory creates a wrapper that
 * already holds one alternative, and each getter reads it back by type and name. Printing is left
 * entirely to the wrapper.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_OrganisationIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before printing, because printValue dereferences it without a null check; an
	 * instance made with the no-argument constructor and never filled by parsing cannot be
	 * printed.
	 */
	private RB32_OrganisationIdentification2_C1 choice1;

	/**
	 * Choice wrapper that stores one element together with its name. That name, passed to the
	 * protected constructor or to setElement, is the same element name that get later uses for
	 * lookup.
	 */
	public static class RB32_OrganisationIdentification2_C1 extends
		ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected RB32_OrganisationIdentification2_C1(
			final String elementName,
			final EbicsElement element) {
			super(elementName, element);
		}
	
		public BICIdentifier getBIC() {
			return get(BICIdentifier.class, "BIC");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromBIC(final BICIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("BIC", value);
		}

		public IBEIIdentifier getIBEI() {
			return get(IBEIIdentifier.class, "IBEI");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromIBEI(final IBEIIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("IBEI", value);
		}

		public BEIIdentifier getBEI() {
			return get(BEIIdentifier.class, "BEI");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromBEI(final BEIIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("BEI", value);
		}

		public EANGLNIdentifier getEANGLN() {
			return get(EANGLNIdentifier.class, "EANGLN");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromEANGLN(final EANGLNIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("EANGLN", value);
		}

		public CHIPSUniversalIdentifier getUSCHU() {
			return get(CHIPSUniversalIdentifier.class, "USCHU");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromUSCHU(final CHIPSUniversalIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("USCHU", value);
		}

		public DunsIdentifier getDUNS() {
			return get(DunsIdentifier.class, "DUNS");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromDUNS(final DunsIdentifier value) {
			return new RB32_OrganisationIdentification2_C1("DUNS", value);
		}

		public Max35Text getBkPtyId() {
			return get(Max35Text.class, "BkPtyId");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromBkPtyId(final Max35Text value) {
			return new RB32_OrganisationIdentification2_C1("BkPtyId", value);
		}

		/**
		 * BkPtyId and TaxIdNb share the type Max35Text, so only the name argument passed to get
		 * tells these two alternatives apart.
		 */
		public Max35Text getTaxIdNb() {
			return get(Max35Text.class, "TaxIdNb");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromTaxIdNb(final Max35Text value) {
			return new RB32_OrganisationIdentification2_C1("TaxIdNb", value);
		}

		public GenericIdentification3 getPrtryId() {
			return get(GenericIdentification3.class, "PrtryId");
		}
	
		public static RB32_OrganisationIdentification2_C1 fromPrtryId(final GenericIdentification3 value) {
			return new RB32_OrganisationIdentification2_C1("PrtryId", value);
		}

		public RB32_OrganisationIdentification2_C1() {
		}

		/**
		 * A pure name test that changes no parser state, so the outer class can decide whether to
		 * open a wrapper before it commits to a child. Keep this list in step with the names
		 * createChild accepts; otherwise a matched element would create a wrapper whose
		 * createChild then returns null for it.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if(parser.isParentUri(uri)) {
				if("BIC".equals(localName)) return true;
				if("IBEI".equals(localName)) return true;
				if("BEI".equals(localName)) return true;
				if("EANGLN".equals(localName)) return true;
				if("USCHU".equals(localName)) return true;
				if("DUNS".equals(localName)) return true;
				if("BkPtyId".equals(localName)) return true;
				if("TaxIdNb".equals(localName)) return true;
				if("PrtryId".equals(localName)) return true;
			}
			return false;
		}

		/**
		 * Marks the wrapper as a sub-sequence for the parser framework. The outer class prints it
		 * by calling printValue directly, without wrapping it in a named element.
		 */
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
			// Every alternative is checked at index 0, because they are alternatives for one
			// position.
			if(parser.isParentUri(uri)) {
				if("BIC".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BICIdentifier());
				}
				if("IBEI".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new IBEIIdentifier());
				}
				if("BEI".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BEIIdentifier());
				}
				if("EANGLN".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new EANGLNIdentifier());
				}
				if("USCHU".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CHIPSUniversalIdentifier());
				}
				if("DUNS".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DunsIdentifier());
				}
				if("BkPtyId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("TaxIdNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("PrtryId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericIdentification3());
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
	
	public RB32_OrganisationIdentification2_C1 getChoice1() {
		return choice1;
	}

	public RB32_OrganisationIdentification2(final RB32_OrganisationIdentification2_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public RB32_OrganisationIdentification2() {
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		// For a child named DUNS in the parent's namespace, matches returns true and allowChild(0)
		// decides. A child named Nm fails matches, so null is returned.
		if(RB32_OrganisationIdentification2_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new RB32_OrganisationIdentification2_C1();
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
