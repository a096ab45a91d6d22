package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * RemittanceAmount3
 *
 * Provides details on the amount of the related remittance.
 */
public class RemittanceAmount3 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * DuePyblAmt + SimpleAttribute [0..1]
	 *
	 * Amount due for payment. If an amount prior to the payment of any discount, credit note, tax and adjustment should display a different value, this amount is displayed in this field.
	 */
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt()
	{
		return duePyblAmt;
	}

	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt)
	{
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * DscntApldAmt + SimpleAttribute [0..?]
	 *
	 * Specifies the amount of specific discounts applied to the payment amount due.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);

	/**
	 * The list is returned live; adding to it changes what printValue writes. It starts empty,
	 * never null.
	 */
	public List<DiscountAmountAndType1> getDscntApldAmts()
	{
		return dscntApldAmts;
	}

	/**
	 * CdtNoteAmt + SimpleAttribute [0..1]
	 *
	 * Amount of credit note applied to the document.
	 */
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt()
	{
		return cdtNoteAmt;
	}

	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt)
	{
		this.cdtNoteAmt = cdtNoteAmt;
	}

	/**
	 * TaxAmt + SimpleAttribute [0..?]
	 *
	 * Taxes applied to the payment amount.
	 */
	private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);

	public List<TaxAmountAndType1> getTaxAmts()
	{
		return taxAmts;
	}

	/**
	 * AdjstmntAmtAndRsn + SimpleAttribute [0..?]
	 *
	 * Amount and reason of the remittance adjustment.
	 */
	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns()
	{
		return adjstmntAmtAndRsns;
	}

	/**
	 * RmtdAmt + SimpleAttribute [0..1]
	 *
	 * Remitted amount.
	 */
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt()
	{
		return rmtdAmt;
	}

	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt)
	{
		this.rmtdAmt = rmtdAmt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Children from any other namespace fall through to null and are not bound to a field.
		if (parser.isParentUri(uri))
		{
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0))
				return (duePyblAmt = new ActiveOrHistoricCurrencyAndAmount());
			else if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1))
			{
				// Each DscntApldAmt element appends a new entry, so repeated elements accumulate
				// in document order rather than replacing one another.
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add(toReturn);
				return toReturn;
			}
			else if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2))
				return (cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount());
			else if ("TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3))
			{
				TaxAmountAndType1 toReturn = new TaxAmountAndType1();
				taxAmts.add(toReturn);
				return toReturn;
			}
			else if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4))
			{
				DocumentAdjustment1 toReturn = new DocumentAdjustment1();
				adjstmntAmtAndRsns.add(toReturn);
				return toReturn;
			}
			else if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5))
				return (rmtdAmt = new ActiveOrHistoricCurrencyAndAmount());
		}

		// An unknown or out-of-order child yields null, leaving the parser to decide how to treat
		// it.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The print order matches the order createChild accepts, so a printed element parses back
		// in the same sequence.
		ps.printElement(null, "DuePyblAmt", duePyblAmt);
		ps.printElements(null, "DscntApldAmt", dscntApldAmts);
		ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
		ps.printElements(null, "TaxAmt", taxAmts);
		ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
		ps.printElement(null, "RmtdAmt", rmtdAmt);
	}
}
