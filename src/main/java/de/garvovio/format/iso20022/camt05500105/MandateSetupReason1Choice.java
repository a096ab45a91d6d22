/*
 * Models a reason given either as an ExternalMandateSetupReason1Code (Cd) or as a Max70Text
 * (Prtry), wrapped in one MandateSetupReason1Choice_C1 holder. The outer createChild asks matches
 * whether a Cd or Prtry tag arrived and creates an empty holder, whose own createChild then builds
 * the typed value and stores it under the tag name. endElement on both levels passes index 0 to
 * checkLastMandatory, and printValue hands output straight to the holder.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for MandateSetupReason1Choice complex type.
 * 
 */
public class MandateSetupReason1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * <p>
	 * Java class for MandateSetupReason1Choice_C1 sequence type.
	 * 
	 */
	public static class MandateSetupReason1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected MandateSetupReason1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalMandateSetupReason1Code getCd() {
			return get(ExternalMandateSetupReason1Code.class, "Cd");
		}

		public static MandateSetupReason1Choice_C1 fromCd(ExternalMandateSetupReason1Code value) {
			return new MandateSetupReason1Choice_C1("Cd", value);
		}

		public Max70Text getPrtry() {
			return get(Max70Text.class, "Prtry");
		}

		public static MandateSetupReason1Choice_C1 fromPrtry(Max70Text value) {
			return new MandateSetupReason1Choice_C1("Prtry", value);
		}

		public MandateSetupReason1Choice_C1() {
		}

		/**
		 * Accepts the same two names as the holder's createChild below, so a name accepted here is
		 * also accepted there; a new alternative must be added to both.
		 */
		static boolean matches(ElementParser parser, String namespaceUri, String name) {
			if (parser.isParentUri(namespaceUri)) {
				if ("Cd".equals(name))
					return true;
				if ("Prtry".equals(name))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
			if (parser.isParentUri(namespaceUri)) {
				// setElement is given the literal name, which must match what getCd and getPrtry
				// pass to get; both alternatives use index 0 with allowChild.
				if ("Cd".equals(name) && parser.allowChild(0))
					return setElement("Cd", new ExternalMandateSetupReason1Code());
				if ("Prtry".equals(name) && parser.allowChild(0))
					return setElement("Prtry", new Max70Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * 
	 * Object returned by the getter method. You must provide not null value for this field.
	 */
	private MandateSetupReason1Choice_C1 choice1;

	public MandateSetupReason1Choice_C1 getChoice1() {
		return this.choice1;
	}

	/**
	 * 
	 * Creates a new instance and initializes mandatory fields.
	 * 
	 * @param choice1
	 *            The object set as parameter will be referenced with this field.
	 */
	public MandateSetupReason1Choice(MandateSetupReason1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Create new instance.
	 */
	public MandateSetupReason1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Both conditions must hold: a matching name that allowChild rejects returns null just
		// like an unknown name.
		if (MandateSetupReason1Choice_C1.matches(parser, namespaceUri, name) && parser.allowChild(0))
			return choice1 = new MandateSetupReason1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// Throws NullPointerException when choice1 was never set, for example after the
		// no-argument constructor without parsing.
		choice1.printValue(out);
	}
}
