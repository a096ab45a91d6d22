package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss cheque instruction: an optional ChqTp, then an optional DlvryMtd.
 */
public class Cheque6_CH extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**<p>Specifies the type of cheque to be issued.</p> */
	private ChequeType2Code chqTp;
	/**<p>Specifies the delivery method of the cheque by the debtor's agent.</p> */
	private ChequeDeliveryMethod1Choice dlvryMtd;
	
	/**<p><b>chqTp:</b> Specifies the type of cheque to be issued.</p> */
	public ChequeType2Code getChqTp(){ return chqTp; }
	/**
	 * No endElement here checks for a mandatory child, so a Cheque6_CH with neither child parses.
	 */
	public void setChqTp(ChequeType2Code chqTp){ this.chqTp = chqTp; }
	/**<p><b>dlvryMtd:</b> Specifies the delivery method of the cheque by the debtor's agent.</p> */
	public ChequeDeliveryMethod1Choice getDlvryMtd(){ return dlvryMtd; }
	public void setDlvryMtd(ChequeDeliveryMethod1Choice dlvryMtd){ this.dlvryMtd = dlvryMtd; }
	
	/**
	 * Only a no-argument constructor; both children are set through the setters.
	 */
	public Cheque6_CH(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// ChqTp takes position 0, so it can only come first.
			if ("ChqTp".equals(localName) && parser.allowChild(0)) 
				return chqTp = new ChequeType2Code();
			// Both children are optional, so DlvryMtd may come first.
			if ("DlvryMtd".equals(localName) && parser.allowChild(-1, 1)) 
				return dlvryMtd = new ChequeDeliveryMethod1Choice();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed as ChqTp then DlvryMtd, the same order createChild accepts them in.
		ps.printElement(null, "ChqTp", chqTp);
		ps.printElement(null, "DlvryMtd", dlvryMtd);
	}
}
