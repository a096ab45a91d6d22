/*
 * Holds an interest record made of a type choice, a list of Rate3 entries, a period and a reason
 * text. During parsing, createChild creates each child when the parser allows its slot and stores
 * it in the matching field or list. printValue writes them back in the order Tp, Rate, FrToDt,
 * Rsn.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private InterestType1Choice tp;

	public InterestType1Choice getTp()
	{
		return tp;
	}

	public void setTp(InterestType1Choice tp)
	{
		this.tp = tp;
	}

	/**
	 * Has no setter: the parser and callers add to this live list, which starts empty with
	 * capacity 0.
	 */
	private List<Rate3> rates = new ArrayList<Rate3>(0);

	public List<Rate3> getRates()
	{
		return rates;
	}

	private DateTimePeriodDetails frToDt;

	public DateTimePeriodDetails getFrToDt()
	{
		return frToDt;
	}

	public void setFrToDt(DateTimePeriodDetails frToDt)
	{
		this.frToDt = frToDt;
	}

	private Max35Text rsn;

	public Max35Text getRsn()
	{
		return rsn;
	}

	public void setRsn(Max35Text rsn)
	{
		this.rsn = rsn;
	}

	public AccountInterest2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new InterestType1Choice();
			// Rate may repeat, so it uses allowOrIsChild, and each match appends a new Rate3
			// instead of overwriting a field.
			if ("Rate".equals(localName) && parser.allowOrIsChild(-1, 1))
			{
				Rate3 toReturn = new Rate3();
				rates.add(toReturn);
				return toReturn;
			}
			if ("FrToDt".equals(localName) && parser.allowChild(-1, 2))
				return frToDt = new DateTimePeriodDetails();
			if ("Rsn".equals(localName) && parser.allowChild(-1, 3))
				return rsn = new Max35Text();
		}

		return null;
	}

	/**
	 * This class has no endElement override, so no mandatory check runs when the element closes.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElements(null, "Rate", rates);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
	}
}
