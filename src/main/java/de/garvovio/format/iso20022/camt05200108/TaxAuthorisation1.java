package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für TaxAuthorisation1 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TaxAuthorisation1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Titl" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max35Text" minOccurs="0"/>
 *         &lt;element name="Nm" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max140Text" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class TaxAuthorisation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text titl;

	/**
     * Ruft den Wert der titl-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getTitl() {
        return titl;
    }

    /**
     * Legt den Wert der titl-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setTitl(Max35Text value) {
        this.titl = value;
    }

    private Max140Text nm;

	/**
     * Ruft den Wert der nm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Max140Text }
     *     
     */
    public Max140Text getNm() {
        return nm;
    }

    /**
     * Legt den Wert der nm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Max140Text }
     *     
     */
    public void setNm(Max140Text value) {
        this.nm = value;
    }

	/**
	 * Two optional slots: Titl is 0, Nm is 1; Nm may appear without Titl.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Titl".equals(localName) && parser.allowChild(0)) {
				return titl = new Max35Text();
			}
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return nm = new Max140Text();
			}
		}
		// Unknown children are refused; an empty element is accepted, with no mandatory check.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed in schema order so the output parses back through createChild.
		ps.printElement(null, "Titl", titl);
		ps.printElement(null, "Nm", nm);
	}

}
