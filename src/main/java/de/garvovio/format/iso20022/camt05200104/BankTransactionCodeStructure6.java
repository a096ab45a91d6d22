/*
 * Holds a family code and a sub-family code, read by createChild as children 0 and 1 and written
 * by printValue in that order. endElement hands index 1 to the parser's mandatory check. Objects
 * come empty for parsing, or filled from the two-argument constructor for writing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private ExternalBankTransactionFamily1Code cd;

	public ExternalBankTransactionFamily1Code getCd()
	{
		return cd;
	}

	private ExternalBankTransactionSubFamily1Code subFmlyCd;

	public ExternalBankTransactionSubFamily1Code getSubFmlyCd()
	{
		return subFmlyCd;
	}

	/**
	 * There are no setters, so the fields are filled only here or during parsing.
	 */
	public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd, ExternalBankTransactionSubFamily1Code subFmlyCd)
	{
		super();
		this.cd = cd;
		this.subFmlyCd = subFmlyCd;
	}
	
	public BankTransactionCodeStructure6()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Cd".equals(localName) && parser.allowChild(0))
			{
				return cd = new ExternalBankTransactionFamily1Code();
			}
			else if ("SubFmlyCd".equals(localName) && parser.allowChild(1))
			{
				// Both children use the one-argument allowChild, with their index in schema order.
				return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 1 is SubFmlyCd's position in createChild's numbering.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "SubFmlyCd", subFmlyCd);
	}

}
