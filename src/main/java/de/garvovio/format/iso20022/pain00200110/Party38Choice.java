/*
 * Represents a party identification that is either an organisation or a private person, held
 * through a nested choice holder. When the parser meets an OrgId or PrvtId tag, the outer
 * createChild creates the Party38Choice_C1 holder. The holder's own createChild builds the
 * concrete type and records it with its tag name through setElement. The typed getters read it
 * back by class and name, and the from factories build a filled holder for code that assembles
 * messages directly.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
			-- Party38Choice
	<< choice
	-- OrgId : OrganisationIdentification29
	-- PrvtId : PersonIdentification13
	-- /choice
			-- !Party38Choice
**/

public class Party38Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class Party38Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		public Party38Choice_C1()
		{ }

		/**
		 * The outer createChild uses this test alone to decide whether to create a holder, so it
		 * must accept the same names as the holder's branches below.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("OrgId".equals(localName))
					return true;
				else if("PrvtId".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() { return true; }

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				if("OrgId".equals(localName))
				{
					// Both alternatives ask for position 0, since either one fills the same single
					// slot.
					if(!parser.allowChild(0))
						return null;

					return setElement(localName, new OrganisationIdentification29());
				}
				else if("PrvtId".equals(localName))
				{
					if(!parser.allowChild(0))
						return null;

					return setElement(localName, new PersonIdentification13());
				}
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}

		protected Party38Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public OrganisationIdentification29 getOrgId()
		{
			return get(OrganisationIdentification29.class, "OrgId");
		}

		public static Party38Choice_C1 fromOrgId(OrganisationIdentification29 orgId)
		{
			return new Party38Choice_C1("OrgId", orgId);
		}

		public PersonIdentification13 getPrvtId()
		{
			return get(PersonIdentification13.class, "PrvtId");
		}

		public static Party38Choice_C1 fromPrvtId(PersonIdentification13 prvtId)
		{
			return new Party38Choice_C1("PrvtId", prvtId);
		}
	}

	public Party38Choice()
	{ }

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(Party38Choice_C1.matches(parser, uri, localName))
		{
			if(!parser.allowChild(0))
				return null;

			return (choice1 = new Party38Choice_C1());
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * Writes only the chosen child, with no tag for the wrapper. choice1 must be set, by parsing
	 * or by the one-argument constructor, because it is used without a null check.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}

	private Party38Choice_C1 choice1;
	public Party38Choice_C1 getChoice1() { return choice1; }

	public Party38Choice(Party38Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
}
