/*
 * Holds a transaction code given as a domain-structured code, a proprietary code, or both.
 * createChild builds the object for Domn or Prtry, keeps it in its field and returns it to be
 * filled. printValue writes them back in the same Domn-then-Prtry order, and the setters let
 * callers fill the fields without parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Transaktionscode für den Berichtsposten. 
 * 
 */
public class BankTransactionCodeStructure4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private BankTransactionCodeStructure5 domn;

	public BankTransactionCodeStructure5 getDomn()
	{
		return domn;
	}

	public void setDomn(BankTransactionCodeStructure5 domn)
	{
		this.domn = domn;
	}

	private ProprietaryBankTransactionCodeStructure1 prtry;

	public ProprietaryBankTransactionCodeStructure1 getPrtry()
	{
		return prtry;
	}

	public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry)
	{
		this.prtry = prtry;
	}

	public BankTransactionCodeStructure4()
	{
		super();
	}

	/**
	 * The class has no endElement override, so no mandatory-child check runs when the element
	 * closes.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Domn".equals(localName) && parser.allowChild(0))
			{
				return domn = new BankTransactionCodeStructure5();
			}
			else if ("Prtry".equals(localName) && parser.allowChild(-1, 1))
			{
				return prtry = new ProprietaryBankTransactionCodeStructure1();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Domn", domn);
		ps.printElement(null, "Prtry", prtry);
	}




}
