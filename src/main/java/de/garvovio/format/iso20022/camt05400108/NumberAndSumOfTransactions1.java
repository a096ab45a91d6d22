/*
 * Element with two children, an entry count (NbOfNtries) and a sum (Sum); each has a setter, and
 * no constructor sets either. The parser fills them through createChild at positions 0 and 1, and
 * printValue writes them in that same order. There is no endElement override, so closing the
 * element adds no check of its own.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberAndSumOfTransactions1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max15NumericText nbOfNtries;
	private DecimalNumber sum;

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NbOfNtries".equals(localName) && parser.allowChild(0)) {
				return this.nbOfNtries = new Max15NumericText();
			} else if ("Sum".equals(localName) && parser.allowChild(-1, 1)) {
				return this.sum = new DecimalNumber();
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "NbOfNtries", nbOfNtries);
		output.printElement(null, "Sum", sum);
	}
}
