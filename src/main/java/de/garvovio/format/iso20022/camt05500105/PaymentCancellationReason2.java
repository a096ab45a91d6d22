/*
 * Carries who originated a cancellation, the reason, and any number of additional-information
 * texts. A parsed Orgtr or Rsn replaces its field, while AddtlInf children accumulate in a list.
 * printValue writes the two single children first, then every list entry.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentCancellationReason2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PartyIdentification43 orgtr;

	public PartyIdentification43 getOrgtr() {
return orgtr;
}

public void setOrgtr(PartyIdentification43 orgtr) {
this.orgtr = orgtr;	
}

	private CancellationReason14Choice rsn;

	public CancellationReason14Choice getRsn() {
return rsn;
}

public void setRsn(CancellationReason14Choice rsn) {
this.rsn = rsn;	
}

	/**
	 * Starts empty and has no setter. Callers read or add to the returned list directly, and
	 * parsing appends to it in document order.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);

	public List<Max105Text> getAddtlInfs() {
return addtlInfs;
}



	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Orgtr".equals(localName)) {
				if (parser.allowChild(0))
					return orgtr=new PartyIdentification43();
				}
	if ("Rsn".equals(localName)) {
		if (parser.allowChild(- 1, 1))
			return rsn=new CancellationReason14Choice();
	}
	if ("AddtlInf".equals(localName)) {
		// Each accepted AddtlInf appends a new entry rather than replacing one, so three such tags
		// in a row give a list of three.
		if (parser.allowOrIsChild(-1,2)) {	
			Max105Text toReturn=new Max105Text();
			addtlInfs.add(toReturn);
			return toReturn;
	}
	}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "Orgtr", orgtr);
	ps.printElement(null, "Rsn", rsn);
	ps.printElements(null, "AddtlInf", addtlInfs);
			}
	}
