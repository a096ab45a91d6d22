/*
 * Single-instruction pain.001.001.02 message: one GroupHeader20 followed by one
 * PaymentInstructionInformation4, printed as GrpHdr then PmtInf. The package-private Parser
 * rebuilds it from elements in the Document namespace, child indexes 0 and 1 following that order.
 * It reports the group header's start and end to an optional listener and passes the listener on
 * to the payment parser.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pain00100102 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private GroupHeader20 grpHdr;
	private PaymentInstructionInformation4 pmtInf;

	private Pain00100102() {
	}

	public Pain00100102(GroupHeader20 grpHdr, PaymentInstructionInformation4 pmtInf) {
		this.grpHdr = grpHdr;
		this.pmtInf = pmtInf;
	}

	public GroupHeader20 getGrpHdr() {
		return grpHdr;
	}

	public PaymentInstructionInformation4 getPmtInf() {
		return pmtInf;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		this.grpHdr.printOut("GrpHdr", ps);
		this.pmtInf.printOut("PmtInf", ps);
	}

	static class Parser extends ElementParser {

		final Pain00100102 toReturn = new Pain00100102();

		final Pain00100102Listener listener;

		Parser(Pain00100102Listener listener) {
			super(0);
			this.listener = listener;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (Pain00100102Document.URI.equals(uri)) {
				if ("GrpHdr".equals(localName) && allowChild(0)) {
					// A fresh header is created and announced to the listener before its content
					// is parsed.
					toReturn.grpHdr = new GroupHeader20();
					if (listener != null) {
						listener.startGroupHeader(toReturn.grpHdr);
					}
					return toReturn.grpHdr.createParser();
				}
				if ("PmtInf".equals(localName) && allowChild(1)) {
					PaymentInstructionInformation4.Parser p = new PaymentInstructionInformation4.Parser(listener);
					// The payment parser's object is attached up front; its end is not reported
					// here, since endChild only handles index 0.
					toReturn.pmtInf = p.toReturn;
					return p;
				}
			}
			return null;
		}

		protected void endChild(EbicsElement element) {
			switch (currentChild) {
			case 0:
				if (listener != null) {
					listener.endGroupHeader((GroupHeader20)element);
				}
				break;
			}
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(1);
			return toReturn;
		}

	}

}
