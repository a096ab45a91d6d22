/*
 * Models a status-reason entry with an originator, a reason and any number of
 * additional-information texts. createChild picks the target by local name within the parent's
 * namespace. Orgtr and Rsn each overwrite their field, while every AddtlInf appends a new
 * Max105Text, so repeated entries keep document order. printValue writes Orgtr, then Rsn, then all
 * AddtlInf entries.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StatusReasonInformationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	

	
	private PartyIdentificationSEPA6Choice orgtr;
	public PartyIdentificationSEPA6Choice getOrgtr() {
		return orgtr;
	}
	public void setOrgtr(PartyIdentificationSEPA6Choice orgtr) {
		this.orgtr = orgtr;
	}
	
	
	private StatusReasonSEPA rsn;
	public StatusReasonSEPA getRsn() {
		return rsn;
	}
	public void setRsn(StatusReasonSEPA rsn) {
		this.rsn = rsn;
	}
	
	
	/**
	 * Starts empty rather than null, so getAddtlInfs never returns null. The getter returns this
	 * same list, so entries added through it are printed too.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);
	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}
	
 


	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Orgtr".equals(localName) && parser.allowChild(0)) 
				return orgtr = new PartyIdentificationSEPA6Choice();
			if("Rsn".equals(localName) && parser.allowChild(-1, 1)) 
				return rsn = new StatusReasonSEPA();
			// Uses allowOrIsChild with index 2 instead of allowChild because this child can
			// repeat. Three AddtlInf tags give a list of three.
			if("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 2)) { 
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
		ps.printElements(null, "AddtlInf", addtlInfs);
	}

	

}
