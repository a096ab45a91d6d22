package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide details on the type of period to which the tax record refers.
 *  
 *
 */
public class TaxRecordDetails1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private TaxPeriod1 prd;

	/**
	 * Set of elements used to provide details on the tax period.
	 */
	public TaxPeriod1 getPrd()
	{
		return prd;
	}

	/**
	 * Set of elements used to provide details on the tax period.
	 */
	public void setPrd(TaxPeriod1 value)
	{
		this.prd = value;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	/**
	 * Amount of the tax record that is reported in the same currency as the related amount of the transaction.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt()
	{
		return amt;
	}

	/**
	 * Creates a new instance with the specified parameters.
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt)
	{
		this.amt = amt;
	}

	/**
	 * Creates an empty instance.
	 */
	public TaxRecordDetails1()
	{

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
			throws SAXException
	{
		// Only children in the parent's namespace are considered; any other element returns null
		// and is left to the parser's handling of unknown children.
		if (parser.isParentUri(childUri))
		{
			// Prd is matched with allowChild(0) and Amt with allowChild(-1, 1), so the two are
			// checked in schema order, Prd first.
			if ("Prd".equals(localName) && parser.allowChild(0))
			{
				return prd = new TaxPeriod1();
			}

			if ("Amt".equals(localName) && parser.allowChild(-1, 1))
			{
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Amt is the mandatory last child; ending the element without it fails here even though
		// Prd may be absent.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// Prd is written before Amt to keep the schema order the parser enforces on reading.
		out.printElement(null, "Prd", prd);
		out.printElement(null, "Amt", amt);
	}

}
