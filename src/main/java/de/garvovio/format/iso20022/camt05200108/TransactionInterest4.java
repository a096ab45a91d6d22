package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionInterest4" javaDoc=""
 * @xsd.type name="TransactionInterest4"
 */
public class TransactionInterest4 extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Total interest and tax on interest being reimbursed.
	 * 
	 * @return the ttlIntrstAndTaxAmt
	 * @xsd.element name="TtlIntrstAndTaxAmt" type="ActiveOrHistoricCurrencyAndAmount" minOccurs="0" maxOccurs="1" javaDoc="Total interest and tax on interest being reimbursed."
	 */
	public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt() {
		return this.ttlIntrstAndTaxAmt;
	}

	/**
	 * Total interest and tax on interest being reimbursed.
	 * 
	 * @param ttlIntrstAndTaxAmt the ttlIntrstAndTaxAmt to set
	 */
	public void setTtlIntrstAndTaxAmt( ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt) {
		this.ttlIntrstAndTaxAmt = ttlIntrstAndTaxAmt;
	}
	private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;
	
	/**
	 * This element is not part of a sequence choice.
	 * 
	 * @return the rcrds
	 * @xsd.element 	name="Rcrd" 
	 * 					type="InterestRecord2" 
	 * 					minOccurs="0" 
	 * 					maxOccurs="unbounded"
	 * 					javaDoc="Specifies information about interest breakdown, or tax details, per individual account."
	 */
	public List<InterestRecord2> getRcrds() {
		return this.rcrds;
	}

	/**
	 * Never null, so getRcrds can be used straight away and an empty list prints no Rcrd elements.
	 */
	private List<InterestRecord2> rcrds = new ArrayList<InterestRecord2>(0); 

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// "TtlIntrstAndTaxAmt" order="0"
			if ("TtlIntrstAndTaxAmt".equals(localName) && parser.allowChild(0)) {
				this.ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
				return this.ttlIntrstAndTaxAmt;
			}
			
			// "Rcrd" order="1"
			if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				InterestRecord2 toReturn = new InterestRecord2();
				this.rcrds.add(toReturn);
				return toReturn;
			}
		}
		
		return null;
	}

	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed in the same order as the slots parsed in createChild.
		ps.printElement(null, "TtlIntrstAndTaxAmt", this.ttlIntrstAndTaxAmt);
		ps.<InterestRecord2>printElements(null, "Rcrd", this.rcrds);
	}

}
