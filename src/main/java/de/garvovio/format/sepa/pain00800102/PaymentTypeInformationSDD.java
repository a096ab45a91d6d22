/*
 * Models the payment type block of a direct debit: service level, local instrument and sequence
 * type, which the three-argument constructor requires, and an optional category purpose that has a
 * setter. createChild fills the fields from parsed tags at slots 0 to 3, endElement checks the
 * required part, and printValue writes the four fields in slot order.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PaymentTypeInformationSDD"</p>
 *
 */
public class PaymentTypeInformationSDD extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;
  
  private ServiceLevel svcLvl;
  public ServiceLevel getSvcLvl() {
    return svcLvl;
  }

  private LocalInstrumentSEPA lclInstrm;
  public LocalInstrumentSEPA getLclInstrm() {
    return lclInstrm;
  }

  private SequenceType1Code seqTp;
  public SequenceType1Code getSeqTp() {
    return seqTp;
  }

  private CategoryPurposeSEPA ctgyPurp;
  public CategoryPurposeSEPA getCtgyPurp() {
    return ctgyPurp;
  }

  /**
   * <p>Description: Sets the field <strong>ctgyPurp</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param ctgyPurp CategoryPurposeSEPA 
   */
  public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp)
  {
    this.ctgyPurp = ctgyPurp;
  }
  

  /**
   * Takes exactly the three required children; ctgyPurp stays null until setCtgyPurp is called.
   */
  public PaymentTypeInformationSDD(ServiceLevel svcLvl,
    LocalInstrumentSEPA lclInstrm, SequenceType1Code seqTp) {
    this.svcLvl = svcLvl;
    this.lclInstrm = lclInstrm;
    this.seqTp = seqTp;
  }
  public PaymentTypeInformationSDD() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // Each child passes one fixed slot: SvcLvl 0, LclInstrm 1, SeqTp 2, CtgyPurp 3. There is no
      // two-index form here, because every child before the optional CtgyPurp is required by the
      // constructor.
      if("SvcLvl".equals(localName) && parser.allowChild(0)) {
        return (svcLvl = new ServiceLevel());
      }
      if("LclInstrm".equals(localName) && parser.allowChild(1)) {
        return (lclInstrm = new LocalInstrumentSEPA());
      }
      if("SeqTp".equals(localName) && parser.allowChild(2)) {
        return (seqTp = new SequenceType1Code());
      }
      if("CtgyPurp".equals(localName) && parser.allowChild(3)) {
        return (ctgyPurp = new CategoryPurposeSEPA());
      }
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 2 is the SeqTp slot, the last required child; CtgyPurp at slot 3 may be absent.
    parser.checkLastMandatory(2);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "SvcLvl", svcLvl);
    ps.printElement(null, "LclInstrm", lclInstrm);
    ps.printElement(null, "SeqTp", seqTp);
    ps.printElement(null, "CtgyPurp", ctgyPurp);
  }
}
