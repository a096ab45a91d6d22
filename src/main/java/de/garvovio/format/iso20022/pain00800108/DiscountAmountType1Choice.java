/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry) for a discount amount type.
 * The outer class keeps a single DiscountAmountType1Choice_C1, which stores the chosen alternative
 * under its element name through ChoiceElement's setElement and get. In code, the static fromCd
 * and fromPrtry factories build that choice. During parsing, the outer createChild makes an empty
 * C1 once matches recognizes the tag, and C1's own createChild stores the actual child. printValue
 * delegates straight to the inner choice.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * @see #getChoice1()
 *
 */
public class DiscountAmountType1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * <ul>
	 * <li>DiscountAmountType1Choice_C1(String elementName, EbicsElement element) is the base constructor</li>
	 * <li>DiscountAmountType1Choice_C1 fromCd(de.garvovio.format.iso20022.pain00800108.ExternalDiscountAmountType1Code)</li>
	 * <li>DiscountAmountType1Choice_C1 fromPrtry(de.garvovio.format.iso20022.pain00800108.Max35Text)</li>
	 * </ul>
	 */
	public static class DiscountAmountType1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Records the chosen alternative's element name together with its value; both factories
		 * call this, so the name strings "Cd" and "Prtry" must match the ones that getCd and
		 * getPrtry pass to get.
		 */
		protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element)
        {
			super(elementName, element);
		}
		/**
		 * Looks up the stored element by the Cd type and the name "Cd"; what get returns when
		 * Prtry was chosen instead is decided in ChoiceElement.
		 */
		public de.garvovio.format.iso20022.pain00800108.ExternalDiscountAmountType1Code getCd()
        {
			return get(de.garvovio.format.iso20022.pain00800108.ExternalDiscountAmountType1Code.class, "Cd");
		}
		public static DiscountAmountType1Choice_C1 fromCd(de.garvovio.format.iso20022.pain00800108.ExternalDiscountAmountType1Code cd)
        {
			return new DiscountAmountType1Choice_C1("Cd", cd);
		}
		public de.garvovio.format.iso20022.pain00800108.Max35Text getPrtry()
        {
			return get(de.garvovio.format.iso20022.pain00800108.Max35Text.class, "Prtry");
		}
		public static DiscountAmountType1Choice_C1 fromPrtry(de.garvovio.format.iso20022.pain00800108.Max35Text prtry)
        {
			return new DiscountAmountType1Choice_C1("Prtry", prtry);
		}
		public DiscountAmountType1Choice_C1()
        {
		}
		
		/**
		 * Lets the outer createChild decide whether a tag starts this choice; it accepts only Cd
		 * or Prtry in the parent namespace and makes no ordering check of its own.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
        {
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		/**
		 * Reports to the parsing framework that C1 is a subsequence of its parent.
		 */
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives use position 0, so they share one slot, and the accepted child
				// is stored through setElement under its local name.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new de.garvovio.format.iso20022.pain00800108.ExternalDiscountAmountType1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new de.garvovio.format.iso20022.pain00800108.Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private DiscountAmountType1Choice_C1 choice1;
	public DiscountAmountType1Choice_C1 getChoice1()
    {
		return choice1;
	}
	/**
	 * Does not allow optional children
	 */
	public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1)
    {
		this.choice1 = choice1;
	}
	public DiscountAmountType1Choice()
    {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Only the empty C1 is created here; storing the Cd or Prtry child is left to
		// C1.createChild.
		if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new DiscountAmountType1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must be non-null before printing because it is dereferenced directly; the output
		// is whatever the inner choice prints, with no wrapper element from this class.
		choice1.printValue(ps);
	}
}
