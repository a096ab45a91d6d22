/*
 * Identifies a financial institution through a single choice that here allows only a BIC. The
 * outer element holds one choice object; its createChild uses the static matches test to spot a
 * BIC tag in the parent's namespace before any choice exists, then creates the choice at position
 * 0 and returns it. The choice stores the BICIdentifier under its tag name via setElement and
 * reads it back with get. Printing delegates straight to the choice's printValue, so no tag is
 * written for the choice itself.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class FinancialInstitutionIdentification5Choice extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	public static class FinancialInstitutionIdentification5Choice_C1 extends ChoiceElement
	{
		/** Explicit serial version UID */
		private static final long serialVersionUID = 1L;

		protected FinancialInstitutionIdentification5Choice_C1 (String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		/** 
		 * maxOccurs 1 In Stuzza ist nur BIC erlaubt.<br>
		 */
		public BICIdentifier getBIC()
		{
			return get(BICIdentifier.class, "BIC");
		}

		/**
		 * Builds a choice already holding the given BIC under the tag name "BIC", for messages
		 * built in code.
		 */
		public static FinancialInstitutionIdentification5Choice_C1 fromBIC(BICIdentifier element)
		{
			return new FinancialInstitutionIdentification5Choice_C1("BIC", element);
		}

		public FinancialInstitutionIdentification5Choice_C1()
		{
			super();
		}

		/**
		 * Static so the outer createChild can test a tag before any choice object exists; true
		 * only for "BIC" in the parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
				if ("BIC".equals(localName))
					return true;
			return false;
		}

		/**
		 * Returns true, so the choice is handled as part of the enclosing sequence; the outer
		 * printValue likewise writes its content without a tag of its own.
		 */
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("BIC".equals(localName))
				{
					if (parser.allowChild(0))
					{
						return setElement (localName, new BICIdentifier());
					}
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

	/** 
	 * maxOccurs 1 In Stuzza ist nur BIC erlaubt.<br>
	 */
	private FinancialInstitutionIdentification5Choice_C1 choice1;

	public FinancialInstitutionIdentification5Choice_C1 getChoice1()
	{
		return choice1;
	}

	public FinancialInstitutionIdentification5Choice (FinancialInstitutionIdentification5Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public FinancialInstitutionIdentification5Choice ()
	{
		super();
	}

	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (FinancialInstitutionIdentification5Choice_C1.matches(parser, uri, localName))
		{
			if (parser.allowChild(0))
			{
				this.choice1 = new FinancialInstitutionIdentification5Choice_C1();
				return choice1;
			}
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
		choice1.printValue(ps);
	}
}
