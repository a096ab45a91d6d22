/*
 * Models a choice between a code (Cd) and a proprietary text (Prtry) for the technical input
 * channel. The outer element keeps a single TechnicalInputChannel1Choice_C1 wrapper. When the
 * parser meets Cd or Prtry, the outer createChild returns an empty wrapper, and the wrapper's own
 * createChild builds the actual child through setElement, keyed by the element name. Printing is
 * delegated to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies the type of technical input channel.
 *
 */
public class TechnicalInputChannel1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalTechnicalInputChannel1Code getCd() {
			return get(ExternalTechnicalInputChannel1Code.class, "Cd");
		}
		
		/**
		 * Pairs the element name "Cd" with the value, so that getCd can look it up under the same
		 * name.
		 */
		public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) {
			return new TechnicalInputChannel1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) {
			return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
		}

		public TechnicalInputChannel1Choice_C1() {

		}

		/**
		 * Checks only the namespace and the local name, not the parser position, so the outer
		 * createChild can test for either alternative before any wrapper exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives ask for position 0, so Cd and Prtry compete for the same
				// single slot.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalTechnicalInputChannel1Code());

				if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());

			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	private TechnicalInputChannel1Choice_C1 choice1;

	public TechnicalInputChannel1Choice_C1 getChoice1()
	{
		return this.choice1;
	}

	public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public TechnicalInputChannel1Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new TechnicalInputChannel1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	
	/**
	 * Requires choice1 to be set, either by parsing or by the one-argument constructor; if it is
	 * null, this call throws NullPointerException.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		this.choice1.printValue(ps);
	}

}
