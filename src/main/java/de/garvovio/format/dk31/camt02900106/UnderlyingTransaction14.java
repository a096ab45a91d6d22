/*
 * Maps an element with one OrgnlGrpInfAndSts child and two repeatable children, OrgnlPmtInfAndSts
 * and TxInfAndSts, kept in lists. During parsing, createChild stores the single child in its field
 * and appends each repeated child to its list in document order. printValue writes the single
 * child first, then each list in full, matching the createChild indexes 0, 1 and 2.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class UnderlyingTransaction14 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private OriginalGroupHeader5 orgnlGrpInfAndSts;

	public OriginalGroupHeader5 getOrgnlGrpInfAndSts() {
		return orgnlGrpInfAndSts;
	}

	public void setOrgnlGrpInfAndSts(OriginalGroupHeader5 orgnlGrpInfAndSts) {
		this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
	}

	/**
	 * Both lists start empty rather than null and have no setters; callers add entries through the
	 * list returned by the getter.
	 */
	private List<OriginalPaymentInstruction17> orgnlPmtInfAndStss = new ArrayList<OriginalPaymentInstruction17>(0);

	public List<OriginalPaymentInstruction17> getOrgnlPmtInfAndStss() {
		return orgnlPmtInfAndStss;
	}

	private List<PaymentTransaction67> txInfAndStss = new ArrayList<PaymentTransaction67>(0);

	public List<PaymentTransaction67> getTxInfAndStss() {
		return txInfAndStss;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// A second OrgnlGrpInfAndSts accepted by the parser replaces the first, because the
			// field is reassigned.
			if ("OrgnlGrpInfAndSts".equals(localName) && parser.allowChild(0)) {
				return orgnlGrpInfAndSts = new OriginalGroupHeader5();
			}
			// allowOrIsChild is the form used for list children here. Each accepted tag appends a
			// new object, so two OrgnlPmtInfAndSts tags followed by five TxInfAndSts tags give
			// lists of two and five.
			if ("OrgnlPmtInfAndSts".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				OriginalPaymentInstruction17 toReturn = new OriginalPaymentInstruction17();
				orgnlPmtInfAndStss.add(toReturn);
				return toReturn;
			}
			if ("TxInfAndSts".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				PaymentTransaction67 toReturn = new PaymentTransaction67();
				txInfAndStss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the fields in index order with a null namespace; printElements writes each list
		// under the singular tag name.
		ps.printElement(null, "OrgnlGrpInfAndSts", orgnlGrpInfAndSts);
		ps.printElements(null, "OrgnlPmtInfAndSts", orgnlPmtInfAndStss);
		ps.printElements(null, "TxInfAndSts", txInfAndStss);
	}

}
