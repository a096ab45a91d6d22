/*
 * Holds the amounts of a remittance line and maps them to and from XML. During parsing,
 * createChild is called for each child tag. It accepts only tags in the parent's namespace and
 * asks the parser whether the tag may appear at its position. It then creates the matching object,
 * stores it in a field and returns it so the parser can fill it. printValue writes the same
 * children back in the same order.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance Information
 * 
 */
public class RemittanceAmount1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Amount due for payment.
	 */
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt()
	{
		return duePyblAmt;
	}
	public void setDuePyblAmt( ActiveOrHistoricCurrencyAndAmount duePyblAmt )
	{
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * Amount of discount applied.
	 */
	private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

	public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt()
	{
		return dscntApldAmt;
	}
	public void setDscntApldAmt( ActiveOrHistoricCurrencyAndAmount dscntApldAmt )
	{
		this.dscntApldAmt = dscntApldAmt;
	}

	/**
	 * Amount of credit note.
	 */
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt()
	{
		return cdtNoteAmt;
	}
	public void setCdtNoteAmt( ActiveOrHistoricCurrencyAndAmount cdtNoteAmt )
	{
		this.cdtNoteAmt = cdtNoteAmt;
	}

	/**
	 * Amount of tax.
	 */
	private ActiveOrHistoricCurrencyAndAmount taxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTaxAmt()
	{
		return taxAmt;
	}
	public void setTaxAmt( ActiveOrHistoricCurrencyAndAmount taxAmt )
	{
		this.taxAmt = taxAmt;
	}

	/**
	 * Amount and reason for document adjustment (e.g., payment discount, return).
	 */
	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>( 0 );

	/**
	 * Returns the live list held in the field. There is no setter, so adjustments are added to
	 * this list directly.
	 */
	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns()
	{
		return adjstmntAmtAndRsns;
	}

	/**
	 * Amount remitted for payment.
	 */
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt()
	{
		return rmtdAmt;
	}
	public void setRmtdAmt( ActiveOrHistoricCurrencyAndAmount rmtdAmt )
	{
		this.rmtdAmt = rmtdAmt;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		// A tag from another namespace is not treated as a child, and it gets the same null result
		// as an unknown name.
		if (!parser.isParentUri( uri ))
		{
			return null;
		}

		// The position numbers 0 to 5 passed to the parser follow the order in which printValue
		// writes the children. A new child must get the number of its place in that order.
		if ("DuePyblAmt".equals( localName ) && parser.allowChild( 0 ))
		{
			// Assigning and returning in one step makes the parser fill the same object the getter
			// later returns. A repeated tag, if the parser allows it, replaces the earlier value.
			return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
		}

		if ("DscntApldAmt".equals( localName ) && parser.allowChild( -1, 1 ))
		{
			return dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
		}

		if ("CdtNoteAmt".equals( localName ) && parser.allowChild( -1, 2 ))
		{
			return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
		}

		if ("TaxAmt".equals( localName ) && parser.allowChild( -1, 3 ))
		{
			return taxAmt = new ActiveOrHistoricCurrencyAndAmount();
		}

		// This child may occur many times. Each occurrence appends a new DocumentAdjustment1 to
		// the list instead of replacing a field.
		if ("AdjstmntAmtAndRsn".equals( localName ) && parser.allowOrIsChild( -1, 4 ))
		{
			DocumentAdjustment1 toReturn = new DocumentAdjustment1();
			adjstmntAmtAndRsns.add( toReturn );
			return toReturn;
		}

		if ("RmtdAmt".equals( localName ) && parser.allowChild( -1, 5 ))
		{
			return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
		}


		// Names not matched above also yield null.
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "DuePyblAmt", duePyblAmt );
		ps.printElement( null, "DscntApldAmt", dscntApldAmt );
		ps.printElement( null, "CdtNoteAmt", cdtNoteAmt );
		ps.printElement( null, "TaxAmt", taxAmt );
		// printElements writes one AdjstmntAmtAndRsn tag per list entry, in list order.
		ps.printElements( null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns );
		ps.printElement( null, "RmtdAmt", rmtdAmt );

	}

}
