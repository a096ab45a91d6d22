/*
 * Holds one scheme-name alternative, either a Cd code or a Prtry text, wrapped in the nested C1
 * choice. During parsing, the outer createChild accepts only a child whose name C1.matches, then
 * creates an empty C1 and keeps it in choice1. C1's own createChild stores the actual value under
 * its local name through setElement, and getCd and getPrtry read it back by that same name. To
 * write one, callers build a C1 with fromCd or fromPrtry and pass it to the constructor;
 * printValue hands all output to choice1.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Protected, so outside code picks the alternative through fromCd or fromPrtry, which fix
		 * elementName to the tag that get later looks up.
		 */
		protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName,element);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd()
		{
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd)
		{
			return new FinancialIdentificationSchemeName1Choice_C1("Cd",cd);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry",prtry);
		}

		public FinancialIdentificationSchemeName1Choice_C1()
		{
		}

		/**
		 * Checks only the namespace and the local name, not the sequence position; the enclosing
		 * element uses it to decide whether to open a C1 at all.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName,	String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Cd and Prtry both claim position 0, so they are alternatives for one slot rather
				// than two children in sequence.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName,	new ExternalFinancialInstitutionIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName,	new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Passes 0, the position shared by Cd and Prtry, as the last mandatory position.
			parser.checkLastMandatory(0);
		}
	}

	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must already be set, by the constructor or by parsing, because it is used here
		// without a null check.
		choice1.printValue(ps);
	}
}
