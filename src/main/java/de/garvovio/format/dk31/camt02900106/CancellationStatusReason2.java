/*
 * Gives the reason for a cancellation status: an originator, a reason choice and any number of
 * additional information texts. createChild creates the single Orgtr and Rsn objects into their
 * fields, and appends a new Max105Text to addtlInfs for each AddtlInf. printValue writes the
 * children in that same order. There is no endElement override, so no child is required here.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CancellationStatusReason2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private PartyIdentification43 orgtr;
	public PartyIdentification43 getOrgtr() {
		return orgtr;
	}
	
	public void setOrgtr(PartyIdentification43 orgtr) {
		this.orgtr = orgtr;
	}

	private CancellationStatusReason2Choice rsn;
	public CancellationStatusReason2Choice getRsn() {
		return rsn;
	}
	
	public void setRsn(CancellationStatusReason2Choice rsn) {
		this.rsn = rsn;
	}


	/**
	 * Starts empty and only grows; each AddtlInf adds an entry instead of replacing one, so three
	 * AddtlInf elements give a list of three.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<>(0);
	
	
	/**
	 * Returns the field itself, so callers add texts by adding to this list.
	 */
	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Orgtr".equals(localName) && parser.allowChild(0)) {
				orgtr = new PartyIdentification43();
				return orgtr;
			}
			
			if ("Rsn".equals(localName) && parser.allowChild(-1, 1)) {
				rsn = new CancellationStatusReason2Choice();
				return rsn;
			}
			
			// Uses allowOrIsChild where the single children use allowChild; this is the form used
			// for the repeating child.
			if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				Max105Text toReturn = new Max105Text();
				addtlInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}		
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Orgtr", orgtr);
		ps.printElement(null, "Rsn", rsn);
		// printElements writes one AddtlInf per list entry, in list order.
		ps.printElements(null, "AddtlInf", addtlInfs);
	}	

}
