/*
 * Holds a total charges-and-tax amount and a list of charge records. While parsing, createChild
 * stores the amount element and appends one new ChargesRecord3 to rcrds for each Rcrd element, in
 * document order. printValue writes the amount and then every record.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Charges6 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount ttlChrgsAndTaxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlChrgsAndTaxAmt() {
		return ttlChrgsAndTaxAmt;
	}
	public void setTtlChrgsAndTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlChrgsAndTaxAmt) {
		this.ttlChrgsAndTaxAmt = ttlChrgsAndTaxAmt;
	}

/**
 * Never null and never replaced; getRcrds returns this live list, so any records that callers add
 * are printed too.
 */
private List<ChargesRecord3> rcrds = new ArrayList<ChargesRecord3>(0);

	public List<ChargesRecord3> getRcrds() {
		return rcrds;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			
			if ("TtlChrgsAndTaxAmt".equals(localName))
				if (parser.allowChild(0)) {
					ttlChrgsAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
					return ttlChrgsAndTaxAmt;
				}

				// Despite its indentation, this test is a separate statement and is not nested
				// under the TtlChrgsAndTaxAmt check.
				if ("Rcrd".equals(localName))
					if (parser.allowOrIsChild(-1, 1)) {
						ChargesRecord3 toReturn = new ChargesRecord3();
						rcrds.add(toReturn);				
						return toReturn;
					}
			

		}
		return null;
	}
	




	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "TtlChrgsAndTaxAmt", ttlChrgsAndTaxAmt);
		
		ps.printElements(null, "Rcrd", rcrds);

	}



}
