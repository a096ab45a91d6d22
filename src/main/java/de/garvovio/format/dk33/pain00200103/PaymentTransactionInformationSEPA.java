package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements required to provide information on the status for the transaction.
 */
public class PaymentTransactionInformationSEPA extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  // [StsId]
  private RestrictedIdentificationSEPA1 stsId;
  
  public RestrictedIdentificationSEPA1 getStsId() {
    return stsId;
  }
  
  public void setStsId(RestrictedIdentificationSEPA1 stsId) {
    this.stsId = stsId;
  }
  
  private Max35Text orgnlInstrId;
  
  /**
   * Unique identification, as assigned by the sending party, to unambiguously identify the instruction.
   * (Unique identification as assigned by an instructing party for an instructed party to 
   * unambiguously identify the instruction.)
   */
  public Max35Text getOrgnlInstrId() {
    return orgnlInstrId;
  }
  
  public void setOrgnlInstrId(Max35Text orgnlInstrId) {
    this.orgnlInstrId = orgnlInstrId;
  }
  
  private Max35Text orgnlEndToEndId;
  
  /**
   * Unique identification, as assigned by the original initiating party, to unambiguously identify 
   * the transaction.
   * This identification is passed on, unchanged, throughout the entire end-to-end chain.
   */
  public Max35Text getOrgnlEndToEndId() {
    return orgnlEndToEndId;
  }
  
  public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
    this.orgnlEndToEndId = orgnlEndToEndId;
  }
  
  private TransactionIndividualStatus3Code txSts;
  
  /**
   * Specifies the status of the transaction.
   */
  public TransactionIndividualStatus3Code getTxSts() {
    return txSts;
  }
  
  public void setTxSts(TransactionIndividualStatus3Code txSts) {
    this.txSts = txSts;
  }
  
  private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);
  
  /**
   * Additional information about the status of the transaction.
   */
  public List<StatusReasonInformationSEPA> getStsRsnInfs() {
    return stsRsnInfs;
  }
  
  private OriginalTransactionReferenceSEPA orgnlTxRef;
  
  /**
   * Information about the original transaction(s) to which the status report message refers.
   */
  public OriginalTransactionReferenceSEPA getOrgnlTxRef() {
    return orgnlTxRef;
  }
  
  public void setOrgnlTxRef(OriginalTransactionReferenceSEPA orgnlTxRef) {
    this.orgnlTxRef = orgnlTxRef;
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // StsId is slot 0 and must come first; each later child passes -1 with its own slot, which
      // appears to let earlier optional slots be skipped while keeping schema order.
      if ("StsId".equals(localName) && parser.allowChild(0))
        return stsId = new RestrictedIdentificationSEPA1();
      if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 1))
        return orgnlInstrId = new Max35Text();
      if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 2))
        return orgnlEndToEndId = new Max35Text();
      if ("TxSts".equals(localName) && parser.allowChild(-1, 3))
        return txSts = new TransactionIndividualStatus3Code();
      // This is the only repeatable child. The allow-or-is check accepts further StsRsnInf
      // elements while slot 4 is current, and each one is appended in document order.
      if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 4)) {
        StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
        // The list is populated during parsing, and its getter hands back the live list, so
        // callers add entries through the getter rather than a setter.
        stsRsnInfs.add(toReturn);
        return toReturn;
      }
      if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1, 5))
        return orgnlTxRef = new OriginalTransactionReferenceSEPA();
    }
    return null;
  }
  
  /**
   * Elements are written in the same order as the parser's slot numbers 0 to 5. Reordering them
   * would produce output that this class would refuse to read back.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // A null field here stands for an absent optional element.
    ps.printElement(null, "StsId", stsId);
    ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
    ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
    ps.printElement(null, "TxSts", txSts);
    ps.printElements(null, "StsRsnInf", stsRsnInfs);
    ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
  }
  
}
