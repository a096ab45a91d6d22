/*
 * Holds the payment type parts of a payment (priority, service level, local instrument and
 * category purpose) and moves them between XML and objects. While parsing, createChild builds each
 * child as its tag arrives and stores it in the field that the getter returns. printValue writes
 * the same fields back in one fixed order. The setters let a caller fill the fields directly when
 * building output without parsing.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation19 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;
	public Priority2Code getInstrPrty() {
		return instrPrty;
	}
	public void setInstrPrty(Priority2Code instrPrty) {
		this.instrPrty = instrPrty;
	}
	private ServiceLevel8Choice svcLvl;
	public ServiceLevel8Choice getSvcLvl() {
		return svcLvl;
	}
	public void setSvcLvl(ServiceLevel8Choice svcLvl) {
		this.svcLvl = svcLvl;
	}
	private LocalInstrument2Choice lclInstrm;
	public LocalInstrument2Choice getLclInstrm() {
		return lclInstrm;
	}
	public void setLclInstrm(LocalInstrument2Choice lclInstrm) {
		this.lclInstrm = lclInstrm;
	}
	private CategoryPurpose1Choice ctgyPurp;
	public CategoryPurpose1Choice getCtgyPurp() {
		return ctgyPurp;
	}
	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}
	
	/**
	 * Returns null for a tag in another namespace or with an unknown name. InstrPrty is checked
	 * with allowChild(0) alone. The later children pass -1 together with 1, 2 and 3, which is
	 * their place in the order printValue uses. Each new child is assigned and returned in one
	 * step, so the object the parser fills is the one the getter later returns.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
       		if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
       			return instrPrty = new Priority2Code();
       		}
       		if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) {
       			return svcLvl = new ServiceLevel8Choice();
       		}
           if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2)) {
       			return lclInstrm = new LocalInstrument2Choice();
       		}
           if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 3)) {
       			return ctgyPurp = new CategoryPurpose1Choice();
       		}		
       	}
       	return null;
	}

	/**
	 * Every field is handed to printElement in the order InstrPrty, SvcLvl, LclInstrm, CtgyPurp.
	 * This must stay the same as the order createChild accepts.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElement(null, "SvcLvl", svcLvl);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}
}
