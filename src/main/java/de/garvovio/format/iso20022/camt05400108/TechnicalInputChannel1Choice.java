/*
 * Reads and writes an XML group that carries either a Cd code or a Prtry text. The Cd or Prtry tag
 * appears directly in the parent, with no tag of its own for the choice. During parsing, the outer
 * createChild asks the static matches test whether the incoming tag is one of these two names. If
 * it is, createChild stores a new empty holder in choice1 and returns it, and the holder's own
 * createChild then builds the value element. When writing, printValue hands off to that holder.
 * For building messages in code, fromCd or fromPrtry makes a holder that already holds one value,
 * which is then passed to the outer constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TechnicalInputChannel1Choice extends EbicsElement
{
	public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Reads the value stored under the name "Cd". fromCd and createChild store under the same
		 * string, so the three must stay spelled alike; the same holds for "Prtry" below.
		 */
		public ExternalTechnicalInputChannel1Code getCd() {
			return get(ExternalTechnicalInputChannel1Code.class, "Cd");
		}
		public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) {
			return new TechnicalInputChannel1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) {
			return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
		}
		
		public TechnicalInputChannel1Choice_C1()
		{
		}
		
		/**
		 * Static so the outer element can test a tag before any holder exists. It must accept
		 * exactly the names that createChild below handles.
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
				if ("Cd".equals(localName))
				{
					// Both names pass the same index 0, whereas the sequence types in this package
					// pass rising indices.
					if (parser.allowChild(0))
						return setElement(localName, new ExternalTechnicalInputChannel1Code());
				}
				if ("Prtry".equals(localName))
				{
					if (parser.allowChild(0))
						return setElement(localName, new Max35Text());
				}
			}
			
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private static final long serialVersionUID = 1L;
	
	private TechnicalInputChannel1Choice_C1 choice1;
	/**
	 * @return the choice1
	 */
	public TechnicalInputChannel1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	/**
	 * @param choice1 the choice1 to set
	 */
	public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public TechnicalInputChannel1Choice()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Here the tag being opened is Cd or Prtry itself, not a wrapper. The outer element
		// therefore creates the holder and keeps it in choice1.
		if (TechnicalInputChannel1Choice_C1.matches(parser, uri, localName))
		{
			if (parser.allowChild(0))
				return choice1 = new TechnicalInputChannel1Choice_C1();
		}
		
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
		// Writes only what the holder contains, because the choice has no tag name of its own to
		// print around it.
		choice1.printValue(ps);
	}
}
