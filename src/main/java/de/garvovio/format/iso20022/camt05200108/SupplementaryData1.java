package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für SupplementaryData1 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SupplementaryData1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PlcAndNm" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max350Text" minOccurs="0"/>
 *         &lt;element name="Envlp" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}SupplementaryDataEnvelope1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class SupplementaryData1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max350Text plcAndNm;

	/**
     * Ruft den Wert der plcAndNm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Max350Text }
     *     
     */
    public Max350Text getPlcAndNm() {
        return plcAndNm;
    }

    /**
     * Legt den Wert der plcAndNm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Max350Text }
     *     
     */
    public void setPlcAndNm(Max350Text value) {
        this.plcAndNm = value;
    }

    private SupplementaryDataEnvelope1 envlp;

	/**
     * Ruft den Wert der envlp-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SupplementaryDataEnvelope1 }
     *     
     */
    public SupplementaryDataEnvelope1 getEnvlp() {
        return envlp;
    }

    /**
     * Envlp is the only mandatory field, so this constructor takes it alone.
     */
    public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
		super();
		this.envlp = envlp;
	}

	public SupplementaryData1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PlcAndNm".equals(localName) && parser.allowChild(0)) {
				return plcAndNm = new Max350Text();
			}
			// Envlp is slot 1 and may come straight after the start tag when PlcAndNm is absent.
			if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) {
				return envlp = new SupplementaryDataEnvelope1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException  {
		// Slot 1 is mandatory: an element ending without Envlp is rejected.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlcAndNm", plcAndNm);
		// Must stay after PlcAndNm to keep the schema order.
		ps.printElement(null, "Envlp", envlp);
	}

}
