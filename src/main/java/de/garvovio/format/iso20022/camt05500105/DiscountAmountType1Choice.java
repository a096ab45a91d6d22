package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** 
 * <p>Specifies how the amount is used in the discount calculation.</p>
 */
public class DiscountAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Holds exactly one of Cd or Prtry; whichever is set decides the element name written out.
	 */
	public static class DiscountAmountType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		
		/** Choice for field cd */
		public ExternalDiscountAmountType1Code getCd() {
			// Returns the value only when the choice was built for Cd.
			return get(ExternalDiscountAmountType1Code.class, "Cd");
		}

		
		/** Creates the choice for field cd */
		public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd) {
			return new DiscountAmountType1Choice_C1("Cd", cd);
		}

		
		/** Choice for field prtry */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		
		/** Creates the choice for field prtry */
		public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DiscountAmountType1Choice_C1("Prtry", prtry);
		}

		
		protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		
		/**
		 * Empty constructor.<br/>
		 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
		 */
		public DiscountAmountType1Choice_C1() {}
		
		
		/**
		 * Lets the outer type claim Cd or Prtry directly, since the choice has no wrapping element
		 * of its own.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				else if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		
		/**
		 * @see de.garvovio.ebics.schema.ChoiceElement#isSubSequence()
		 */
		@Override
		protected boolean isSubSequence() {
			// Marks the choice as part of the parent's sequence rather than a nested element,
			// which is why Cd and Prtry sit straight under the parent.
			return true;
		}

		
		/**
		 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use index 0 because they occupy the same slot; only one of
				// them may be present.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalDiscountAmountType1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		
		/**
		 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Requires one alternative to have been set.
			parser.checkLastMandatory(0);
		}
	}


	private DiscountAmountType1Choice_C1 choice1;

	
	/**
	 * Field choice1 is a choice. Choose from:<ul>
	 * <li>{@link DiscountAmountType1Choice_C1#getCd()}</li>
	 * <li>{@link DiscountAmountType1Choice_C1#getPrtry()}</li>
	 * </ul>
	 */
	public DiscountAmountType1Choice_C1 getChoice1() {
		return choice1;
	}

	
	/**
	 * Constructor using fields.
	 * 
	 * @param choice1	<p>Field choice1 is a choice. Choose from:<ul>
	 * <li>{@link DiscountAmountType1Choice_C1#getCd()}</li>
	 * <li>{@link DiscountAmountType1Choice_C1#getPrtry()}</li>
	 * </ul></p>
	 */
	public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	
	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DiscountAmountType1Choice() {}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A new choice object is created when the first alternative element is seen, and that same
		// element is then handled by the choice.
		if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return this.choice1 = new DiscountAmountType1Choice_C1();
		return null;
	}

	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The choice itself is mandatory.
		parser.checkLastMandatory(0);
	}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if no alternative was set; the choice prints its inner
		// element with no wrapper.
		choice1.printValue(ps);
	}
}
