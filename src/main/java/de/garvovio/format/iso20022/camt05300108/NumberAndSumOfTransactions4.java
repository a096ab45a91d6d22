package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies the amount and number of transactions for a specific entry.
 */
public class NumberAndSumOfTransactions4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 *  Total number of individual transaction entries.
	 */
	private Max15NumericText nbOfNtries;
	public Max15NumericText getNbOfNtries() { return nbOfNtries; }
	public void setNbOfNtries(Max15NumericText nbOfNtries) { this.nbOfNtries = nbOfNtries; }
	
	/**
	 * A value used for control totaling the sum of the individual amounts.
	 */
	private DecimalNumber sum;
	public DecimalNumber getSum() { return sum; }
	public void setSum(DecimalNumber sum) { this.sum = sum; }

	/**
	 * Sum total of the transactions in an amount and direction.
	 */
	private AmountAndDirection35 ttlNetNtry;
	public AmountAndDirection35 getTtlNetNtry() { return ttlNetNtry; }
	public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) { this.ttlNetNtry = ttlNetNtry; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children from another namespace are not mapped and yield null.
		if (parser.isParentUri(uri))
		{
			// NbOfNtries may only appear first, at position 0.
			if ("NbOfNtries".equals(localName) && parser.allowChild(0)) return nbOfNtries = new Max15NumericText();
			// Sum at position 1 may follow NbOfNtries or come first, since the -1 lets the earlier
			// element be absent.
			if ("Sum".equals(localName) && parser.allowChild(-1,1)) return sum = new DecimalNumber();
			// TtlNetNtry at position 2 may follow Sum or appear with earlier elements absent,
			// since the -1 allows that.
			if ("TtlNetNtry".equals(localName) && parser.allowChild(-1,2)) return ttlNetNtry = new AmountAndDirection35();
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order NbOfNtries, Sum, TtlNetNtry matches the positions the parser accepts.
		ps.printElement(null, "NbOfNtries", nbOfNtries);
		ps.printElement(null, "Sum", sum);
		ps.printElement(null, "TtlNetNtry", ttlNetNtry);
	}
	
}
