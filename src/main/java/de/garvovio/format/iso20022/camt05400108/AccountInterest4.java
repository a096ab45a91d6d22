/*
 * Holds one interest record with an optional type, any number of rates, a period, a reason and
 * tax. During parsing, createChild maps each child name to a new field value and returns it for
 * the parser to fill. printValue writes the fields back in the same order, so positions 0 to 4
 * passed to the parser match the print order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private InterestType1Choice tp;
	public InterestType1Choice getTp() //0:1
	{
		return tp;
	}
	public void setTp(InterestType1Choice tp)
	{
		this.tp = tp;
	}
	
	/**
	 * Starts empty and each parsed Rate appends a new entry; there is no setter, so callers add to
	 * the list returned by getRates.
	 */
	private List<Rate4> rates = new ArrayList<Rate4>(0);
	private DateTimePeriod1 frToDt;
	private Max35Text rsn;
	private TaxCharges2 tax;
	public List<Rate4> getRates() //0:unbounded
	{
		return rates;
	}
	public DateTimePeriod1 getFrToDt() //0:1
	{
		return frToDt;
	}
	public void setFrToDt(DateTimePeriod1 frToDt)
	{
		this.frToDt = frToDt;
	}
	public Max35Text getRsn() //0:1
	{
		return rsn;
	}
	public void setRsn(Max35Text rsn)
	{
		this.rsn = rsn;
	}
	public TaxCharges2 getTax() //0:1
	{
		return tax;
	}
	public void setTax(TaxCharges2 tax)
	{
		this.tax = tax;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0)) {
				tp = new InterestType1Choice();
				return tp;
			}
			// Rate can repeat, so it uses allowOrIsChild and appends instead of replacing a field;
			// -1 appears in every check here because no child of this type is marked 1:1.
			if("Rate".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Rate4 toReturn = new Rate4();
				rates.add(toReturn);
				return toReturn;
			}
			if("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				frToDt = new DateTimePeriod1();
				return frToDt;
			}
			if("Rsn".equals(localName) && parser.allowChild(-1, 3)) {
				rsn = new Max35Text();
				return rsn;
			}
			if("Tax".equals(localName) && parser.allowChild(-1, 4)) {
				tax = new TaxCharges2();
				return tax;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElements(null, "Rate", rates);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "Tax", tax);
	}
}
