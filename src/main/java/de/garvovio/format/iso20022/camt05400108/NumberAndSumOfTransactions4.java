/*
 * Extends the count-and-sum shape with a third child, TtlNetNtry of type AmountAndDirection35. All
 * three children have a getter and a setter, and no constructor sets any of them. createChild
 * builds and stores whichever child matches by local name and position, and printValue writes them
 * in the order NbOfNtries, Sum, TtlNetNtry. There is no endElement override, so closing the
 * element performs no extra check.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberAndSumOfTransactions4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max15NumericText nbOfNtries;
	private DecimalNumber sum;
	private AmountAndDirection35 ttlNetNtry;

	public Max15NumericText getNbOfNtries() {
		return nbOfNtries;
	}

	public void setNbOfNtries(Max15NumericText nbOfNtries) {
		this.nbOfNtries = nbOfNtries;
	}

	public DecimalNumber getSum() {
		return sum;
	}

	public void setSum(DecimalNumber sum) {
		this.sum = sum;
	}

	public AmountAndDirection35 getTtlNetNtry() {
		return ttlNetNtry;
	}

	public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) {
		this.ttlNetNtry = ttlNetNtry;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NbOfNtries".equals(localName) && parser.allowChild(0)) {
				return this.nbOfNtries = new Max15NumericText();
			} else if ("Sum".equals(localName) && parser.allowChild(-1, 1)) {
				return this.sum = new DecimalNumber();
			} else if ("TtlNetNtry".equals(localName)
					&& parser.allowChild(-1, 2)) {
				return this.ttlNetNtry = new AmountAndDirection35();
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "NbOfNtries", nbOfNtries);
		output.printElement(null, "Sum", sum);
		output.printElement(null, "TtlNetNtry", ttlNetNtry);
	}
}
