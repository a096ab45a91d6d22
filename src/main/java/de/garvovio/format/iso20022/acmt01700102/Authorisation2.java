/*
 * Authorisation limits element with three children in fixed order: MaxAmtByTx, a repeatable
 * MaxAmtByPrd and MaxAmtByBlkSubmissn. During parsing, createChild matches each local name within
 * the parent namespace, asks the parser whether slot 0, 1 or 2 may come next, and stores the new
 * child before returning it for the parser to fill. printValue writes the three back in the same
 * order. No endElement check is added here.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Authorisation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice maxAmtByTx;

	public de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice getMaxAmtByTx() {
		return maxAmtByTx;
	}

	public void setMaxAmtByTx(de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice maxAmtByTx) {
		this.maxAmtByTx = maxAmtByTx;
	}

	/**
	 * Each MaxAmtByPrd is appended, so document order is kept, and the getter hands out this live
	 * list.
	 */
	private List<de.garvovio.format.iso20022.acmt01700102.MaximumAmountByPeriod1> maxAmtByPrds = new ArrayList<MaximumAmountByPeriod1>(
			0);
	private de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice maxAmtByBlkSubmissn;

	public List<MaximumAmountByPeriod1> getMaxAmtByPrds() {
		return maxAmtByPrds;
	}

	public de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice getMaxAmtByBlkSubmissn() {
		return maxAmtByBlkSubmissn;
	}

	public void setMaxAmtByBlkSubmissn(
			de.garvovio.format.iso20022.acmt01700102.FixedAmountOrUnlimited1Choice maxAmtByBlkSubmissn) {
		this.maxAmtByBlkSubmissn = maxAmtByBlkSubmissn;
	}

	public Authorisation2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MaxAmtByTx".equals(localName) && parser.allowChild(0)) {
				return this.maxAmtByTx = new FixedAmountOrUnlimited1Choice();
			}
			// The repeated slot 1 goes through allowOrIsChild instead of allowChild, matching its
			// list field.
			if ("MaxAmtByPrd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				MaximumAmountByPeriod1 toReturn = new MaximumAmountByPeriod1();
				maxAmtByPrds.add(toReturn);
				return toReturn;
			}
			if ("MaxAmtByBlkSubmissn".equals(localName) && parser.allowChild(-1, 2)) {
				// A second MaxAmtByBlkSubmissn, if the parser allows it, replaces the field rather
				// than adding to it.
				return this.maxAmtByBlkSubmissn = new FixedAmountOrUnlimited1Choice();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MaxAmtByTx", this.maxAmtByTx);
		ps.printElements(null, "MaxAmtByPrd", this.maxAmtByPrds);
		// The order of the printElement calls follows the slot numbers 0 to 2 that createChild
		// checks.
		ps.printElement(null, "MaxAmtByBlkSubmissn", this.maxAmtByBlkSubmissn);
	}

}
