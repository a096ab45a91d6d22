/*
 * Group variant of a pain.001.001.02 message: one GroupHeader23 followed by any number of
 * PaymentInstructionInformation3 entries, read from the pain.001.001.02.grp namespace. The parser
 * attaches each child object as soon as its element starts. With a listener, the header and each
 * payment block are also reported at start and end, and payment blocks are then not collected in
 * the list.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain00100102Grp extends EbicsElement implements Pain00100x02I {

	private static final long serialVersionUID = 1L;

	private GroupHeader23 grpHdr;
	private List<PaymentInstructionInformation3> pmtInf = new ArrayList<PaymentInstructionInformation3>();

	private Pain00100102Grp() {
	}

	public Pain00100102Grp(GroupHeader23 grpHdr, List<PaymentInstructionInformation3> pmtInf) {
		this.grpHdr = grpHdr;
		this.pmtInf = pmtInf;
	}

	public GroupHeader23 getGrpHdr() {
		return grpHdr;
	}

	public List<PaymentInstructionInformation3> getPmtInf() {
		return pmtInf;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		this.grpHdr.printOut("GrpHdr", ps);
		for (PaymentInstructionInformation3 p : this.pmtInf) {
			p.printOut("PmtInf", ps);
		}
	}

	static class Parser extends ElementParser {

		final Pain00100102Grp toReturn = new Pain00100102Grp();

		final Pain00100102GrpListener listener;

		Parser(Pain00100102GrpListener listener) {
			super(0);
			this.listener = listener;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if ("urn:sepade:xsd:pain.001.001.02.grp".equals(uri)) {
				if ("GrpHdr".equals(localName) && allowChild(0)) {
					GroupHeader23.Parser p = new GroupHeader23.Parser(uri);
					// The header is stored even when a listener is set, unlike payment blocks.
					toReturn.grpHdr = p.toReturn;
					if (listener != null) {
						listener.startGroupHeader(p.toReturn);
					}
					return p;
				}
				// currentChild == 1 lets repeated PmtInf elements through after the first without
				// calling allowChild again.
				if ("PmtInf".equals(localName) && (currentChild == 1 || allowChild(1))) {
					PaymentInstructionInformation3.Parser p = new PaymentInstructionInformation3.Parser(listener);
					if (listener != null) {
						listener.startPaymentInstructionInformation(p.toReturn);
					} else {
						// Added at start, so the list holds the object while its parser is still
						// filling it.
						toReturn.pmtInf.add(p.toReturn);
					}
					return p;
				}
			}
			return null;
		}

		protected void endChild(EbicsElement element) {
			switch (currentChild) {
			case 0:
				if (listener != null) {
					listener.endGroupHeader((GroupHeader23)element);
				}
				break;
			case 1:
				if (listener != null) {
					listener.endPaymentInstructionInformation((PaymentInstructionInformation3)element);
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
