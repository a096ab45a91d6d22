/*
 * Holds a rate type as exactly one alternative: a Pctg percentage rate or an Othr free text.
 * During parsing, the outer createChild creates a RateType4Choice_C1 holder only when
 * RateType4Choice_C1.matches sees Pctg or Othr in the parent namespace. The holder then builds the
 * concrete child through setElement, which records the tag name with the element. printValue
 * writes whichever alternative the holder keeps.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of format for the rate type.
 */
public class RateType4Choice extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	public static class RateType4Choice_C1 extends ChoiceElement
	{
		
		/**
		 * Serialization version.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Kept protected so that fromPctg and fromOthr are the only public ways to pair a name
		 * with an element.
		 */
		protected RateType4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Returns the element stored under Pctg as a PercentageRate; with Othr held, the result
		 * depends on ChoiceElement.get.
		 */
		public PercentageRate getPctg() {
			return get(PercentageRate.class, "Pctg");
		}
		
		/**
		 * For example, fromPctg(rate) stores rate under the name Pctg, so getPctg later finds it
		 * and printing emits a Pctg element.
		 */
		public static RateType4Choice_C1 fromPctg(PercentageRate pctg) {
			return new RateType4Choice_C1("Pctg", pctg);
		}
		
		public Max35Text getOthr() {
			return get(Max35Text.class, "Othr");
		}
		
		public static RateType4Choice_C1 fromOthr(Max35Text othr) {
			return new RateType4Choice_C1("Othr", othr);
		}
		
		/**
		 * Constructor with optional elements set to null.
		 */
		public RateType4Choice_C1() { }
		
		/**
		 * Returns true, if the given state matches with the underlying element state.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			// Tags from another namespace fail here even if the local name is Pctg or Othr.
			if (parser.isParentUri(uri))
			{
				if ("Pctg".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Override isSubSequence method.
		 */
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}
		
		/**
		 * Override createChild method.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both branches claim slot 0: Pctg and Othr are alternatives for one position, not
				// a sequence.
				if ("Pctg".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new PercentageRate());
				}
				if ("Othr".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		
		/**
		 * Override endElement method.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Slot 0 is the holder's only position and is passed as the last mandatory one.
			parser.checkLastMandatory(0);
		}
	}
	
	private RateType4Choice_C1 choice1;
	
	public RateType4Choice_C1 getChoice1() {
		return choice1;
	}
	
	public RateType4Choice(RateType4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public RateType4Choice() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		// The holder is created only for a tag it can itself accept, so a tag that matches never
		// leaves an unusable holder.
		if (RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new RateType4Choice_C1();
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Requires choice1 to be non-null; an instance built with the no-argument constructor and
		// never parsed has nothing to print.
		choice1.printValue(ps);
	}
}
