/*
 * Models an element whose content is one of two alternatives: a Cd code or a Prtry proprietary
 * text. A nested ChoiceElement holds whichever one is present. During parsing, the outer element
 * creates an empty holder for either start tag, and the holder's createChild stores the parsed
 * child under its tag name. When building, fromCd or fromPrtry wrap a ready child with its name.
 * Printing delegates to the holder.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the constructor or createChild sets it; printValue needs it set, or it throws
	 * NullPointerException.
	 */
	private OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd()
		{
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code element)
		{
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", element);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text element)
		{
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", element);
		}

		public OrganisationIdentificationSchemeName1Choice_C1()
		{
		}

		/**
		 * Accepts exactly the names, in the parent's namespace, that the holder's createChild
		 * handles, so the outer element only makes a holder it can fill.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
	
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// At most one branch applies because the names differ. A parsed Prtry becomes a
				// Max35Text, so it must have 1 to 35 characters when it ends. Any other tag gives
				// null.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalOrganisationIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}

	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// A holder is created only when matches accepts the tag and the parser allows the child;
		// otherwise null is returned and choice1 keeps its value.
		if (OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return
				choice1 = new OrganisationIdentificationSchemeName1Choice.OrganisationIdentificationSchemeName1Choice_C1();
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
