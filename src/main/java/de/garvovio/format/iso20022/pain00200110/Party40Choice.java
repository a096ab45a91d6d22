/*
 * Represents a party that is either a party identification under Pty or a financial institution
 * under Agt, wrapped in a nested choice holder. OriginalTransactionReference28 uses it for its
 * debtor and creditor parties. The outer createChild answers a Pty or Agt tag with a new
 * Party40Choice_C1 holder. The holder's createChild then builds the concrete object and stores it
 * with its tag name through setElement. The from factories create a filled holder for building
 * messages in code.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
			-- Party40Choice
	<< choice
	-- Pty : PartyIdentification135
	-- Agt : BranchAndFinancialInstitutionIdentification6
	-- /choice
			-- !Party40Choice
**/

public class Party40Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class Party40Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		public Party40Choice_C1()
		{ }

		/**
		 * Keep this test in step with the branches of createChild below, since the outer element
		 * decides by this test alone whether to create a holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("Pty".equals(localName))
					return true;
				else if("Agt".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() { return true; }

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				if("Pty".equals(localName))
				{
					if(!parser.allowChild(0))
						return null;

					return setElement(localName, new PartyIdentification135());
				}
				else if("Agt".equals(localName))
				{
					if(!parser.allowChild(0))
						return null;

					return setElement(localName, new BranchAndFinancialInstitutionIdentification6());
				}
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}

		protected Party40Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public PartyIdentification135 getPty()
		{
			return get(PartyIdentification135.class, "Pty");
		}

		public static Party40Choice_C1 fromPty(PartyIdentification135 pty)
		{
			return new Party40Choice_C1("Pty", pty);
		}

		public BranchAndFinancialInstitutionIdentification6 getAgt()
		{
			return get(BranchAndFinancialInstitutionIdentification6.class, "Agt");
		}

		/**
		 * The name stored here, "Agt", is the one getAgt looks up, so the factory and the getter
		 * must use the same name.
		 */
		public static Party40Choice_C1 fromAgt(BranchAndFinancialInstitutionIdentification6 agt)
		{
			return new Party40Choice_C1("Agt", agt);
		}
	}

	public Party40Choice()
	{ }

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(Party40Choice_C1.matches(parser, uri, localName))
		{
			if(!parser.allowChild(0))
				return null;

			return (choice1 = new Party40Choice_C1());
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * Delegates straight to the holder, so nothing is printed for the wrapper itself and choice1
	 * must not be null.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}

	private Party40Choice_C1 choice1;
	public Party40Choice_C1 getChoice1() { return choice1; }

	public Party40Choice(Party40Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
}
