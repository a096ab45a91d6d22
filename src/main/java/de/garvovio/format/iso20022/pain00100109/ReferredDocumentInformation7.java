package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java implementation of the XML element {urn:iso:std:iso:20022:tech:xsd:pain.001.001.09}ReferredDocumentInformation7, based on XML Schema urn:iso:std:iso:20022:tech:xsd:pain.001.001.09</p>
 */
public class ReferredDocumentInformation7 extends EbicsElement {
  
  

	private static final long serialVersionUID = 1L;


  private ReferredDocumentType4 tp;

  /** 
   * Get the value of tp. 
   * @return tp
   */
  public ReferredDocumentType4 getTp() {
    return tp;
  }
  

  /** 
   * Set the value of tp
   * @param tp
   */
  public void setTp(ReferredDocumentType4 tp) {
    this.tp = tp;
  }
  
  
  private Max35Text nb;

  /** 
   * Get the value of nb. 
   * @return nb
   */
  public Max35Text getNb() {
    return nb;
  }
  

  /** 
   * Set the value of nb
   * @param nb
   */
  public void setNb(Max35Text nb) {
    this.nb = nb;
  }
  
  
  private ISODate rltdDt;

  /** 
   * Get the value of rltdDt. 
   * @return rltdDt
   */
  public ISODate getRltdDt() {
    return rltdDt;
  }
  
  
  /** 
   * Set the value of rltdDt. 
   * @param rltdDt
   */
  public void setRltdDt(ISODate rltdDt) {
    this.rltdDt = rltdDt;
  }


  /**
   * Built empty in the constructor with no setter, and LineDtls entries are appended to this list.
   */
  private List<DocumentLineInformation1> lineDtlss ;

  /** 
   * Get the value of lineDtlss. 
   * @return lineDtlss
   */
  public List<DocumentLineInformation1> getLineDtlss() {
    return lineDtlss;
  }
  
    
  /** Constructor */
  public ReferredDocumentInformation7() {
	 this.lineDtlss = new ArrayList<DocumentLineInformation1>(0);
  }
    
  /**
   * Tp, Nb, RltdDt and LineDtls are all optional and must appear in that order, with indexes 0 to
   * 3.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws org.xml.sax.SAXException {
    if (parser.isParentUri(uri)) { 
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return tp = new ReferredDocumentType4();
      }
      if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
        return nb = new Max35Text();
      }
      if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
          return rltdDt = new ISODate();
      }
      
      // Repeated LineDtls elements each add a new entry to the list.
      if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
        DocumentLineInformation1 toReturn = new DocumentLineInformation1();
        lineDtlss.add(toReturn);
        return toReturn;
      }

    }
    return null;
  }
  
  
  /**
   * Null fields are passed to the print stream unchanged, and the order matches the parse order.
   */
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
    ps.printElements(null, "LineDtls", lineDtlss);
  }

}
