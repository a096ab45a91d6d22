package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies whether price is expressed as yielded or as a value.
 */
public class YieldedOrValueType1Choice extends EbicsElement {

	/**
	 * Serialization version.
	 */
	private static final long							serialVersionUID	= 1L;

	/**
	 * Choice between Yldd and ValTp.
	 */
	public static class YieldedOrValueType1Choice_C1 extends ChoiceElement {

		/**
		 * Serialization version.
		 */
		private static final long	serialVersionUID	= 1L;

		/**
		 * Constructor.
		 */
		protected YieldedOrValueType1Choice_C1(String elementName, EbicsElement element) {

			// elementName names the single chosen branch, which must be either Yldd or ValTp.
			super(elementName, element);
		}

		/**
		 * Get element from parent choice element.
		 */
		public YesNoIndicator getYldd() {

			// Returns the element for Yldd only when that is the branch chosen.
			return get(YesNoIndicator.class, "Yldd");
		}

		/**
		 * Construct choice element from value.
		 */
		public static YieldedOrValueType1Choice_C1 fromYldd(YesNoIndicator yldd) {

			return new YieldedOrValueType1Choice_C1("Yldd", yldd);
		}

		/**
		 * Get element from parent choice element.
		 */
		public PriceValueType1Code getValTp() {

			return get(PriceValueType1Code.class, "ValTp");
		}

		/**
		 * Construct choice element from value.
		 */
		public static YieldedOrValueType1Choice_C1 fromValTp(PriceValueType1Code valTp) {

			return new YieldedOrValueType1Choice_C1("ValTp", valTp);
		}

		/**
		 * Constructor for parsing.
		 */
		public YieldedOrValueType1Choice_C1() {

		}

		/**
		 * Helper to check if URI and localName match this choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {

			// Lets the outer createChild decide whether a tag starts this choice without creating
			// anything first.
			if (parser.isParentUri(uri))
				if ("Yldd".equals(localName))
					return true;
				else if ("ValTp".equals(localName))
					return true;

			return false;
		}

		/**
		 * Marks the choice as nested inside the parent's sequence, so the parser hands the start
		 * tag on to this object's createChild.
		 */
		@Override
		protected boolean isSubSequence() {

			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

			// Both branches use position 0, because only one of Yldd and ValTp can be present.
			if (parser.isParentUri(uri))
				if ("Yldd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new YesNoIndicator());
				else if ("ValTp".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PriceValueType1Code());

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {

			// Fails if neither branch was present by the end of the choice.
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Mandatory choice.
	 */
	private YieldedOrValueType1Choice_C1	choice1;

	/**
	 * Return choice1.
	 */
	public YieldedOrValueType1Choice_C1 getChoice1() {

		return choice1;
	}

	/**
	 * Constructor.
	 */
	public	YieldedOrValueType1Choice(YieldedOrValueType1Choice_C1 choice1) {

		// Pass a choice built by fromYldd or fromValTp. printValue dereferences choice1, so it
		// must not be null when printing.
		this.choice1 = choice1;
	}

	/**
	 * Constructor.
	 */
	public YieldedOrValueType1Choice() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Check for choice start
		if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {

			// The choice object is created first, and the same start tag is then expected to reach
			// its createChild.
			return this.choice1 = new YieldedOrValueType1Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		// The choice is mandatory, so parsing fails when no Yldd or ValTp element appeared.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {

		// The choice writes its elements straight into this element, without a wrapping tag of its
		// own. A null choice1 throws a NullPointerException here.
		this.choice1.printValue(ps);
	}
}
