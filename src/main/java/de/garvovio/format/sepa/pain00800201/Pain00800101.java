/*
 * Message body made of one group header and a list of payment instruction blocks, printed in that
 * order. The package-private Parser runs in one of two modes. With a listener, each PmtInf block
 * is announced when it starts and reported again when it ends, and it is not added to pmtInf.
 * Without a listener, every block is appended to the list. The group header is linked into the
 * body before its content is parsed, and the listener also receives it when it ends.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.GroupHeaderSDD;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain00800101 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** Nicht leer */
	private GroupHeaderSDD grpHdr;
	
	/** Mindestens ein Eintrag */
	private List<PaymentInstructionInformationSDD> pmtInf = new ArrayList<PaymentInstructionInformationSDD>();
	
	@SuppressWarnings("unused")
	private Pain00800101() {
	    // nur für Parsen
	}

	public Pain00800101(GroupHeaderSDD grpHdr, List<PaymentInstructionInformationSDD> pmtInf) {
		super();
		this.grpHdr = grpHdr;
		// The caller's list is stored by reference, not copied.
		this.pmtInf = pmtInf;
	}

	public GroupHeaderSDD getGrpHdr() {
		return grpHdr;
	}

	public List<PaymentInstructionInformationSDD> getPmtInf() {
		return pmtInf;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		grpHdr.printOut("GrpHdr", ps);
		ps.printOut("PmtInf", pmtInf);
	}

	static class Parser extends ElementParser {
	    final Pain00800101 toReturn;
	    final Pain00800201Listener listener;
        
        Parser(Pain00800201Listener listener) {
            super(0);
            this.listener = listener;
            toReturn = new Pain00800101();
        }

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (Pain00800201Document.URI.equals(uri)) {
				if ("GrpHdr".equals(localName) && allowChild( 0)) {
					GroupHeaderSDD.Parser p = new GroupHeaderSDD.Parser(uri);
					// The header object is attached before its child parser fills it in place, so
					// endChild does not need to assign it.
					toReturn.grpHdr = p.toReturn;
					return p;
				}
				
				if ("PmtInf".equals(localName) &&
						(currentChild == 1 || // PmtInf darf sich wiederholen
						allowChild(1))) {
					// With a listener, the block is passed out at its start while still empty, and
					// the same object is passed again, filled, from endChild. Without a listener,
					// it is appended to the list before its content is read.
					PaymentInstructionInformationSDD.Parser p = new PaymentInstructionInformationSDD.Parser(uri, listener);
					if (listener != null)
					    listener.startPaymentInstructionInformation(p.toReturn);
					else
					    toReturn.pmtInf.add(p.toReturn);
					return p;
				}
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
		    // Only notifies the listener; the objects were already linked into toReturn in
		    // createChild.
		    if (currentChild == 0 && listener != null)
		        listener.endGroupHeaderSDD((GroupHeaderSDD) element);
		    if (currentChild == 1 && listener != null)
		        listener.endPaymentInstructionInformation((PaymentInstructionInformationSDD) element);
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 1);
			return toReturn;
		}

	}


}
