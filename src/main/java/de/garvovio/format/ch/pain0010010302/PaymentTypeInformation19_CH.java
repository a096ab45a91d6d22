/*
 * Models a payment-type element with four children: instruction priority, service level, local
 * instrument and category purpose. While parsing, createChild builds the child object for each tag
 * it recognises and stores it in the matching field. printValue later writes those fields back out
 * in one fixed order. A caller building a message can fill the same fields through the setters
 * instead.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTypeInformation19_CH extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
	public PaymentTypeInformation19_CH() {

	}
	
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
		
	private CategoryPurpose1_CH_Code ctgyPurp;

	public CategoryPurpose1_CH_Code getCtgyPurp() {
		return ctgyPurp;
	}
	
	public void setCtgyPurp(CategoryPurpose1_CH_Code ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}
		
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Only tags in the parent's namespace are considered; a tag from any other namespace, or a
		// name whose allowChild check fails, gets null back.
		if (parser.isParentUri(uri)) {
			
			// The position passed to allowChild rises from 0 for InstrPrty to 3 for CtgyPurp, the
			// same order printValue writes the children in.
			if ("InstrPrty".equals(localName) && parser.allowChild(0)) {
				
				// Assigning and returning in one step means the object the parser goes on to fill
				// is the very one kept in the field.
				return instrPrty = new Priority2Code();
				
			} else if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1)) {
				
				return svcLvl = new ServiceLevel8Choice();
				
			} else if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2)) {
				
				return lclInstrm = new LocalInstrument2Choice();
				
			} else if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 3)) {
				
				return ctgyPurp = new CategoryPurpose1_CH_Code();
				
			}
		}
		
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order mirrors the positions 0 to 3 used in createChild.
		ps.printElement (null, "InstrPrty", instrPrty);
		ps.printElement (null, "SvcLvl", svcLvl);
		ps.printElement (null, "LclInstrm", lclInstrm);
		ps.printElement (null, "CtgyPurp", ctgyPurp);
	}
}
