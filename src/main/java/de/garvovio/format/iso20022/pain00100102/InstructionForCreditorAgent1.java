package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 * 	&lt;xs:element name="InstrForCdtrAgt" minOccurs="0" maxOccurs="unbounded"> 
 * 		&lt;xs:complexType name="InstructionForCreditorAgent1"> 
 * 			&lt;xs:sequence> 
 * 				&lt;xs:element name="Cd" type="Instruction3Code" minOccurs="0"/> 
 *				&lt;xs:element name="InstrInf" type="Max140Text" minOccurs="0"/> 
 *			&lt;/xs:sequence> 
 *		&lt;/xs:complexType> 
 *	&lt;/xs:element> 
 * </pre>
 */
public class InstructionForCreditorAgent1 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private Instruction3Code cd;
	public Instruction3Code getCd() { return this.cd; }
	public void setCd(Instruction3Code cd) {
		this.cd = cd;
	}

	private Max140Text instrInf;
	public Max140Text getInstrInf() { return this.instrInf; }
	public void setInstrInf(Max140Text instrInf) {
		this.instrInf = instrInf;
	}

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 *			&lt;xs:element name="Cd" type="Instruction3Code" minOccurs="0"/>
	 *			&lt;xs:element name="InstrInf" type="Max140Text" minOccurs="0"/>
	 * </pre>
	 */
	public InstructionForCreditorAgent1() {
	}

	protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
		if (p.isParentUri(namespaceURI)) {
			// Both children are optional, so the element may be empty; the constructor therefore
			// takes no arguments.
			if ("Cd".equals(localName) && p.allowChild(0)) {
				return (this.cd = new Instruction3Code());
			}
			// InstrInf may come first when Cd is absent; -1 means no earlier slot is required
			// before slot 1.
			if ("InstrInf".equals(localName) && p.allowChild(-1, 1)) {
				return (this.instrInf = new Max140Text());
			}
		}
		return null;
	}

	/**
	 * There is no endElement check, because neither child is mandatory; null children are left for
	 * the print stream to skip.
	 */
	protected void printValue(EbicsPrintStream pw) {
		pw.printElement(null, "Cd", this.cd);
		pw.printElement(null, "InstrInf", this.instrInf);
	}
}
