/*
 * Models an element whose content is one of two alternatives: a BICOrBEI identifier or an Othr
 * organisation identification. A nested ChoiceElement holds whichever one is present. During
 * parsing, the outer element creates an empty holder for either start tag, and the holder's own
 * createChild stores the parsed child under its tag name. When building, the from factories wrap a
 * ready child with its name. Printing passes straight through to the holder.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the constructor or createChild sets it; printValue needs it set, or it throws
	 * NullPointerException.
	 */
	private OrganisationIdentificationSEPAChoice.OrganisationIdentificationSEPAChoice_C1 choice1;

	public OrganisationIdentificationSEPAChoice.OrganisationIdentificationSEPAChoice_C1 getChoice1()
	{
		return choice1;
	}

	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public AnyBICIdentifier getBICOrBEI()
		{
			return get(AnyBICIdentifier.class, "BICOrBEI");
		}

		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier element)
		{
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", element);
		}

		public GenericOrganisationIdentification1 getOthr()
		{
			return get(GenericOrganisationIdentification1.class, "Othr");
		}

		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 element)
		{
			return new OrganisationIdentificationSEPAChoice_C1("Othr", element);
		}

		public OrganisationIdentificationSEPAChoice_C1()
		{
		}

		/**
		 * Accepts the same two names, in the parent's namespace, that createChild handles, so the
		 * outer element only makes a holder for a tag the holder can take.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("BICOrBEI".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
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
				// The two names differ, so at most one branch applies. setElement records the tag
				// name with the new child. A tag in another namespace or with another name gives
				// null.
				if ("BICOrBEI".equals(localName) && parser.allowChild(0)) return setElement(localName, new AnyBICIdentifier());
				if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericOrganisationIdentification1());
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}

	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice.OrganisationIdentificationSEPAChoice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// A holder is created only when matches accepts the tag and the parser allows the child;
		// otherwise null is returned and choice1 keeps its value.
		if (OrganisationIdentificationSEPAChoice.OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return
				choice1 = new OrganisationIdentificationSEPAChoice.OrganisationIdentificationSEPAChoice_C1();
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
