/*
 * Holds three amount limits: per transaction, per period and per bulk submission. They are filled
 * from child elements during parsing and written back in the order MaxAmtByTx, MaxAmtByPrd,
 * MaxAmtByBlkSubmissn. Period limits may repeat, so they are kept in a list, while the other two
 * are single values with setters.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Authorisation2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FixedAmountOrUnlimited1Choice maxAmtByTx;

	public FixedAmountOrUnlimited1Choice getMaxAmtByTx() {
		return maxAmtByTx;
	}

	public void setMaxAmtByTx(FixedAmountOrUnlimited1Choice maxAmtByTx) {
		this.maxAmtByTx = maxAmtByTx;
	}

	/**
	 * There is no setter for this list. getMaxAmtByPrds returns this field itself, so callers
	 * change the limits by adding to or clearing that list.
	 */
	private List<MaximumAmountByPeriod1> maxAmtByPrds = new ArrayList<MaximumAmountByPeriod1>(0);
	private FixedAmountOrUnlimited1Choice maxAmtByBlkSubmissn;

	public List<MaximumAmountByPeriod1> getMaxAmtByPrds() {
		return maxAmtByPrds;
	}

	public FixedAmountOrUnlimited1Choice getMaxAmtByBlkSubmissn() {
		return maxAmtByBlkSubmissn;
	}

	public void setMaxAmtByBlkSubmissn(FixedAmountOrUnlimited1Choice maxAmtByBlkSubmissn) {
		this.maxAmtByBlkSubmissn = maxAmtByBlkSubmissn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MaxAmtByTx".equals(localName) && parser.allowChild(0)) {
				return maxAmtByTx = new FixedAmountOrUnlimited1Choice();
			}
			// Each MaxAmtByPrd element appends a new entry rather than replacing one, so repeated
			// elements pile up in input order. This is the only branch that asks allowOrIsChild
			// instead of allowChild.
			if ("MaxAmtByPrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				MaximumAmountByPeriod1 toReturn = new MaximumAmountByPeriod1();
				maxAmtByPrds.add(toReturn);
				return toReturn;
			}
			if ("MaxAmtByBlkSubmissn".equals(localName) && parser.allowChild(-1, 2)) {
				return maxAmtByBlkSubmissn = new FixedAmountOrUnlimited1Choice();
			}
		}
		// A foreign namespace, an unknown name or a name the parser refuses all fall through to
		// null.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MaxAmtByTx", maxAmtByTx);
		ps.printElements(null, "MaxAmtByPrd", maxAmtByPrds);
		ps.printElement(null, "MaxAmtByBlkSubmissn", maxAmtByBlkSubmissn);
	}
}
