/*
 * Holds interest data of a transaction: one total amount (TtlIntrstAndTaxAmt) and any number of
 * InterestRecord1 entries. createChild fills them from parsed child tags in that order, and
 * printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionInterest3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// TtlIntrstAndTaxAmt
	private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;
	public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt() { return this.ttlIntrstAndTaxAmt; }
	
	/**
	 * Sets the ttlIntrstAndTaxAmt property to this instance.
	 * @param pTtlIntrstAndTaxAmt
	 */
	public void setTtlIntrstAndTaxAmt(final ActiveOrHistoricCurrencyAndAmount pTtlIntrstAndTaxAmt) { this.ttlIntrstAndTaxAmt = pTtlIntrstAndTaxAmt; }
	
	//
	// Rcrd
	private List<InterestRecord1> rcrds = new ArrayList<InterestRecord1>(0);
	/**
	 * Returns the live list, never null and initially empty, so entries added by a caller are
	 * printed.
	 */
	public List<InterestRecord1> getRcrds() { return this.rcrds; }
	
	/**
	 * TtlIntrstAndTaxAmt is accepted at index 0 and overwrites the field. Each Rcrd accepted at
	 * index 1 appends a new InterestRecord1, so two Rcrd tags give a list of two. Any other tag
	 * returns null.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("TtlIntrstAndTaxAmt".equals(localName) && parser.allowChild(0)) {
				return this.ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				final InterestRecord1 toReturn = new InterestRecord1();
				this.rcrds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "TtlIntrstAndTaxAmt", this.ttlIntrstAndTaxAmt);
		ps.printElements(null, "Rcrd", this.rcrds);
	}
}
