/*
 * Holds an optional total interest and tax amount followed by any number of interest records,
 * reading them from XML children and writing them back in the same order. createChild either fills
 * the amount field or appends a new record, and printValue emits the amount before all records.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionInterest3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt() {
		return ttlIntrstAndTaxAmt;
	}

	public void setTtlIntrstAndTaxAmt(
			ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt) {
		this.ttlIntrstAndTaxAmt = ttlIntrstAndTaxAmt;
	}

	private List<InterestRecord1> rcrds = new ArrayList<>(0);

	public List<InterestRecord1> getRcrds() {
		return rcrds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("TtlIntrstAndTaxAmt".equals(localName) && parser.allowChild(0))
				return ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			// Each accepted Rcrd appends a fresh InterestRecord1 at position 1, so repeated
			// records accumulate rather than overwrite one another.
			if("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				InterestRecord1 toReturn = new InterestRecord1();
				rcrds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TtlIntrstAndTaxAmt", ttlIntrstAndTaxAmt);
		ps.printElements(null, "Rcrd", rcrds);
	}
}
