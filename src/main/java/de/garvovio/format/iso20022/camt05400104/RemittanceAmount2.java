/*
 * Collects the amounts of a remittance: the due payable amount, applied discounts, a credit note,
 * taxes, adjustments and the remitted amount. A single-valued field is reassigned each time
 * createChild accepts its tag. Each DscntApldAmt, TaxAmt and AdjstmntAmtAndRsn tag instead appends
 * a new object to its list. printValue writes all six in the order createChild checks them, which
 * the position indexes 0 to 5 follow.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt; 
	}
	
	
	public void setDuePyblAmt( ActiveOrHistoricCurrencyAndAmount duePyblAmt ) {
		this.duePyblAmt = duePyblAmt; 	
	}
	
	/**
	 * The three lists start empty with capacity 0 and have no setters. Their getters return the
	 * stored list itself, so callers add entries to the returned list.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>( 0 );

	public List<DiscountAmountAndType1> getDscntApldAmts() {
		return dscntApldAmts; 
	}
	
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt; 
	}
	
	
	public void setCdtNoteAmt( ActiveOrHistoricCurrencyAndAmount cdtNoteAmt ) {
		this.cdtNoteAmt = cdtNoteAmt; 	
	}
	
	private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>( 0 );

	public List<TaxAmountAndType1> getTaxAmts() {
		return taxAmts; 
	}
	
	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>( 0 );

	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
		return adjstmntAmtAndRsns; 
	}
	
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return rmtdAmt; 
	}
	
	
	public void setRmtdAmt( ActiveOrHistoricCurrencyAndAmount rmtdAmt ) {
		this.rmtdAmt = rmtdAmt; 	
	}
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {

		if ( parser.isParentUri( uri ) ) {
			if ( "DuePyblAmt".equals( localName ) && parser.allowChild( 0 ) ) {
				return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			// Repeatable children go through allowOrIsChild instead of allowChild. The new object
			// is added to the list before it is returned, so it is kept while its content is
			// parsed afterwards.
			if ( "DscntApldAmt".equals( localName ) && parser.allowOrIsChild( -1, 1 ) ) {
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add( toReturn );
				return toReturn;
			}

			if ( "CdtNoteAmt".equals( localName ) && parser.allowChild( -1, 2 ) ) {
				return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
			}

			if ( "TaxAmt".equals( localName ) && parser.allowOrIsChild( -1, 3 ) ) {
				TaxAmountAndType1 toReturn = new TaxAmountAndType1();
				taxAmts.add( toReturn );
				return toReturn;
			}

			if ( "AdjstmntAmtAndRsn".equals( localName ) && parser.allowOrIsChild( -1, 4 ) ) {
				DocumentAdjustment1 toReturn = new DocumentAdjustment1();
				adjstmntAmtAndRsns.add( toReturn );
				return toReturn;
			}

			if ( "RmtdAmt".equals( localName ) && parser.allowChild( -1, 5 ) ) {
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}

		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps ) {
		ps.printElement( null, "DuePyblAmt", duePyblAmt );
		// Each list is written with printElements under one tag name for every entry, placed
		// between the single fields so the schema order is kept.
		ps.printElements( null, "DscntApldAmt", dscntApldAmts );
		ps.printElement( null, "CdtNoteAmt", cdtNoteAmt );
		ps.printElements( null, "TaxAmt", taxAmts );
		ps.printElements( null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns );
		ps.printElement( null, "RmtdAmt", rmtdAmt );
	}

}
