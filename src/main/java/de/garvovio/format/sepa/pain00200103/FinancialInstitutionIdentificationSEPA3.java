/*
 * Models an element whose content is a choice between a BIC child and an Othr child, for both
 * reading from XML and writing back. During parsing, the outer createChild uses the nested choice
 * class's matches test, stores a new empty choice in choice1 and returns it. The choice's own
 * createChild then builds the chosen alternative and records it with setElement under its tag
 * name. When building in code, fromBIC or fromOthr create a filled choice to pass to the
 * constructor, and printValue hands output straight to that choice.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * Must be set before printValue is called, because printValue dereferences it without a null
	 * check; the no-argument constructor leaves it null until parsing fills it.
	 */
	private FinancialInstitutionIdentificationSEPA3_C1 choice1;
	
	public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		public BICIdentifier getBIC()
		{
			return get(BICIdentifier.class, "BIC");
		}
		public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC)
		{
			return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC);
		}
		public OthrIdentification getOthr()
		{
			return get(OthrIdentification.class, "Othr");
		}
		public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr)
		{
			return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
		}
		public FinancialInstitutionIdentificationSEPA3_C1()
		{
		}
		/**
		 * Only tests the namespace and tag name, creating nothing, so the outer class can decide
		 * whether to open the choice: true for BIC or Othr in the parent's namespace, false for
		 * any other tag or namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("BIC".equals(localName))
					return true;
				if ("Othr".equals(localName))
					return true;
			}
			return false;
		}
		protected boolean isSubSequence()
		{
			return true;
		}
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives pass the same index 0 to allowChild, and setElement stores the
				// new child under localName, the same string getBIC and getOthr later use to look
				// it up.
				if ("BIC".equals(localName) && parser.allowChild(0))
					return setElement(localName, new BICIdentifier());
				if ("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new OthrIdentification());
			}
			return null;
		}
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	public FinancialInstitutionIdentificationSEPA3_C1 getChoice1()
	{
		return choice1;
	}
	public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1)
	{
		this.choice1 = choice1;
	}
	public FinancialInstitutionIdentificationSEPA3()
	{
	}
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
		return null;
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}
}
