package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides further details specific to the payment transaction.
 */
public class PaymentTypeInformationSEPA extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  /**
   * The element exposes five optional children with slots 0 to 4 in schema order. This class calls
   * no mandatory check, so an empty PaymentTypeInformationSEPA is accepted.
   */
  private Priority2Code instrPrty;
  
  /**
   * Sets the priority for processing.
   */
  public Priority2Code getInstrPrty() {
    return instrPrty;
  }
  
  public void setInstrPrty(Priority2Code instrPrty) {
    this.instrPrty = instrPrty;
  }
  
  private ServiceLevel svcLvl;
  
  /**
   * Agreement under which or rules under which the transaction should be processed.
   */
  public ServiceLevel getSvcLvl() {
    return svcLvl;
  }
  
  public void setSvcLvl(ServiceLevel svcLvl) {
    this.svcLvl = svcLvl;
  }
  
  private LocalInstrumentSEPA lclInstrm;
  
  /**
   * Reference to a local instrument agreed between the initiating party and the debtor bank.
   */
  public LocalInstrumentSEPA getLclInstrm() {
    return lclInstrm;
  }
  
  public void setLclInstrm(LocalInstrumentSEPA lclInstrm) {
    this.lclInstrm = lclInstrm;
  }
  
  private SequenceType1Code seqTp;
  
  /**
   * Specifies the sequence of a direct debit transaction within a series of direct debits.
   */
  public SequenceType1Code getSeqTp() {
    return seqTp;
  }
  
  public void setSeqTp(SequenceType1Code seqTp) {
    this.seqTp = seqTp;
  }
  
  private CategoryPurposeSEPA ctgyPurp;
  
  /**
   * Specifies the high level purpose of the instruction based on a set of pre-defined categories.
   */
  public CategoryPurposeSEPA getCtgyPurp() {
    return ctgyPurp;
  }
  
  public void setCtgyPurp(CategoryPurposeSEPA ctgyPurp) {
    this.ctgyPurp = ctgyPurp;
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("InstrPrty".equals(localName) && parser.allowChild(0))
        return instrPrty = new Priority2Code();
      // The -1 first argument together with slot 1 lets SvcLvl follow InstrPrty or open the
      // element, but an InstrPrty coming after SvcLvl is refused.
      if ("SvcLvl".equals(localName) && parser.allowChild(-1, 1))
        return svcLvl = new ServiceLevel();
      if ("LclInstrm".equals(localName) && parser.allowChild(-1, 2))
        return lclInstrm = new LocalInstrumentSEPA();
      if ("SeqTp".equals(localName) && parser.allowChild(-1, 3))
        return seqTp = new SequenceType1Code();
      if ("CtgyPurp".equals(localName) && parser.allowChild(-1, 4))
        return ctgyPurp = new CategoryPurposeSEPA();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "InstrPrty", instrPrty);
    ps.printElement(null, "SvcLvl", svcLvl);
    ps.printElement(null, "LclInstrm", lclInstrm);
    ps.printElement(null, "SeqTp", seqTp);
    ps.printElement(null, "CtgyPurp", ctgyPurp);
  }
  
}
