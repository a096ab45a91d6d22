/*
 * Holds payment type details: an optional priority, any number of service levels, a local
 * instrument and a category purpose. createChild builds and stores each child as it is parsed, and
 * printValue writes them back in the same order. No endElement override exists here, so no closing
 * mandatory check runs.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTypeInformation26 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Priority2Code instrPrty;

	public Priority2Code getInstrPrty() {
		return instrPrty;
	}

	public void setInstrPrty(Priority2Code value) {
		this.instrPrty = value;
	}

	/**
	 * Has no setter; callers add service levels through the returned list, and parsing appends one
	 * entry per SvcLvl element.
	 */
	private List<ServiceLevel8Choice> svcLvls = new ArrayList<ServiceLevel8Choice>(0);

	public List<ServiceLevel8Choice> getSvcLvls() {
		return svcLvls;
	}

	private LocalInstrument2Choice lclInstrm;

	public LocalInstrument2Choice getLclInstrm() {
		return lclInstrm;
	}

	public void setLclInstrm(LocalInstrument2Choice value) {
		this.lclInstrm = value;
	}

	private CategoryPurpose1Choice ctgyPurp;

	public CategoryPurpose1Choice getCtgyPurp() {
		return ctgyPurp;
	}

	public void setCtgyPurp(CategoryPurpose1Choice value) {
		this.ctgyPurp = value;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrPrty".equals(localName) && parser.allowChild(0))
				return instrPrty = new Priority2Code();
			// The two-index checks here pass -1 as the earlier index, since this class has no
			// constructor-required child; the repeatable SvcLvl uses allowOrIsChild while the
			// single-valued children use allowChild.
			if ("SvcLvl".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				ServiceLevel8Choice toReturn = new ServiceLevel8Choice();
				svcLvls.add(toReturn);
				return toReturn;
			}
			if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2))
				return lclInstrm = new LocalInstrument2Choice();
			if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 3))
				return ctgyPurp = new CategoryPurpose1Choice();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrPrty", instrPrty);
		ps.printElements(null, "SvcLvl", svcLvls);
		ps.printElement(null, "LclInstrm", lclInstrm);
		ps.printElement(null, "CtgyPurp", ctgyPurp);
	}

}
