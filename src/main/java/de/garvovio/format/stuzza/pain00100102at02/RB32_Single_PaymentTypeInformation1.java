/*
 * Holds the payment type information for a single payment: a service level and a category purpose.
 * Each is set directly or created when its child element is parsed. printValue writes SvcLvl then
 * CtgyPurp, the same order in which createChild checks them.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Single_PaymentTypeInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ServiceLevel2Choice svcLvl;
	private PaymentCategoryPurpose1Code ctgyPurp;

	public ServiceLevel2Choice getSvcLvl() {
		return svcLvl;
	}

	public void setSvcLvl(final ServiceLevel2Choice svcLvl) {
		this.svcLvl = svcLvl;
	}

	public PaymentCategoryPurpose1Code getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(final PaymentCategoryPurpose1Code ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("SvcLvl".equals(localName) && parser.allowChild(0)) {
				return svcLvl = new ServiceLevel2Choice();
			}
			// CtgyPurp passes the index pair -1 and 1 to allowChild, while SvcLvl passes the
			// single index 0. There is no endElement override, so closing the element runs no
			// checkLastMandatory here.
			if("CtgyPurp".equals(localName) && parser.allowChild(-1, 1)) {
				return ctgyPurp = new PaymentCategoryPurpose1Code();
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
