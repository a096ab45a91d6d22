/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry). The outer element holds one
 * LocalInstrument2Choice_C1, and its createChild uses the static matches test to open that wrapper
 * when either name appears. The wrapper's own createChild then builds the concrete child through
 * setElement. Code can also build a branch directly with fromCd or fromPrtry and pass it to the
 * constructor.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class LocalInstrument2Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected LocalInstrument2Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		public ExternalLocalInstrument1Code getCd()
		{
			return get(ExternalLocalInstrument1Code.class, "Cd");
		}
		public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd)
		{
			return new LocalInstrument2Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new LocalInstrument2Choice_C1("Prtry", prtry);
		}
		
		public LocalInstrument2Choice_C1() { }
		
		/**
		 * Tests only the namespace and the name, with no parser gating, so the outer createChild
		 * can decide whether an element belongs to the choice before calling allowChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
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
		protected EbicsElement createChild(ElementParser parser, String uri,String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Cd and Prtry both pass the same argument 0, matching their role as alternatives.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalLocalInstrument1Code());
				
				if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException 
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private LocalInstrument2Choice_C1 choice1;
	public LocalInstrument2Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) 
	{
		this.choice1 = choice1;
	}

	public LocalInstrument2Choice() { } 

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new LocalInstrument2Choice_C1();
		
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
		// Delegates directly to the chosen branch instead of calling printElement, so no element
		// name for the wrapper is supplied here.
		choice1.printValue(ps);
	}
}
