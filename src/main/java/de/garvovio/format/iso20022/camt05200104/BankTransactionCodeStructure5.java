/*
 * Holds a transaction domain code together with its family structure. createChild reads them as
 * children 0 and 1, and endElement checks index 1 on close. printValue writes Cd and then Fmly. An
 * empty object is built for parsing; the two-argument constructor gives a filled one for writing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Transaktionsdomain, Familie des Transaktionscodes.
 * 
 */
public class BankTransactionCodeStructure5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private ExternalBankTransactionDomain1Code cd;

	public ExternalBankTransactionDomain1Code getCd()
	{
		return cd;
	}

	private BankTransactionCodeStructure6 fmly;

	public BankTransactionCodeStructure6 getFmly()
	{
		return fmly;
	}

	/**
	 * There are no setters, so this constructor and parsing are the only ways to fill the two
	 * fields.
	 */
	public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly)
	{
		super();
		this.cd = cd;
		this.fmly = fmly;
	}
	
	public BankTransactionCodeStructure5()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Cd".equals(localName) && parser.allowChild(0))
			{
				// The code object is kept in cd and returned so the parser fills in its text.
				return cd = new ExternalBankTransactionDomain1Code();
			}
			else if ("Fmly".equals(localName) && parser.allowChild(1))
			{
				return fmly = new BankTransactionCodeStructure6();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Index 1 is Fmly's position, the last of the two children.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Fmly", fmly);
	}



}
