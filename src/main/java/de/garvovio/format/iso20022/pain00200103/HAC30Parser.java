/*
 * Reads a pain.002.001.03 customer payment status report as SAX events and turns each
 * OrgnlPmtInfAndSts block into a HAC30Entry that is handed to the Listener. Text captured at the
 * annotated paths fills the current entry. The initiating party's Othr Id becomes the host ID.
 * OrgnlPmtInfId starts a new entry and picks its action. Each Othr Id and SchmeNm pair under the
 * originator becomes a key/value setting. Optionally, every SAX event inside a block is also
 * forwarded to an OutputContentHandler writing into a byte buffer, which is stored on the entry
 * when the block ends.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.OutputContentHandler;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class HAC30Parser extends SmartDefaultHandler {

  private final static Logger LOGGER = Logger.getLogger(HAC30Parser.class.getName());

  public interface Listener {

    void handle(HAC30Entry entry);
  }

  public static final Path P213_HOST_ID;
  public static final Path P213_OPI;
  public static final Path P213_PMT_INF_ID;
  public static final Path P213_RSN;
  public static final Path P213_ORG_ID;
  public static final Path P213_KEY;
  public static final Path P213_VALUE;
  public static final Path P213_ADDT_INF;
  static {
    Path document = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.002.001.03", "Document");
    Path cstmrPmtStsRpt = new Path(document, "CstmrPmtStsRpt");
    Path path;
    path = new Path(cstmrPmtStsRpt, "GrpHdr");
    path = new Path(path, "InitgPty");
    path = new Path(path, "Id");
    path = new Path(path, "OrgId");
    path = new Path(path, "Othr");
    P213_HOST_ID = new Path(path, "Id");
    P213_OPI = new Path(cstmrPmtStsRpt, "OrgnlPmtInfAndSts");
    P213_PMT_INF_ID = new Path(P213_OPI, "OrgnlPmtInfId");
    Path stsRsnInf = new Path(P213_OPI, "StsRsnInf");
    path = new Path(stsRsnInf, "Orgtr");
    path = new Path(path, "Id");
    P213_ORG_ID = new Path(path, "OrgId");
    Path othr = new Path(P213_ORG_ID, "Othr");
    P213_VALUE = new Path(othr, "Id");
    path = new Path(othr, "SchmeNm");
    P213_KEY = new Path(path, "Prtry");
    path = new Path(stsRsnInf, "Rsn");
    P213_RSN = new Path(path, "Cd");
    P213_ADDT_INF = new Path(stsRsnInf, "AddtlInf");
  }

  private final Listener listener;

  public HAC30Parser(Listener listener) {
    this.listener = listener;
  }

  /**
   * Collects the AddtlInf texts of the current block; endOpi moves them into the entry and empties
   * the builder for the next block.
   */
  private final StringBuilder addtInf = new StringBuilder();

  /**
   * Buffer for the serialized OrgnlPmtInfAndSts block; null means storing is off.
   */
  private ByteArrayOutputStream opi;

  public boolean isStoreOpi() {
    return opi != null;
  }

  /**
   * The buffer is replaced only when the flag changes, so enabling twice keeps the existing
   * buffer, while disabling drops it.
   */
  public void setStoreOpi(boolean storeOpi) {
    if (isStoreOpi() != storeOpi) {
      this.opi = (storeOpi ? new ByteArrayOutputStream() : null);
    }
  }

  private String hostId;

  @Override
  public void startDocument() throws SAXException {
    super.startDocument();
    // The host ID is read from the group header once per document and copied into every entry of
    // that document, so a value from an earlier parse must not carry over.
    this.hostId = null;
  }

  @Callback("P213_HOST_ID")
  public void setHostId() {
    this.hostId = getString();
  }

  /**
   * Holds the last Othr Id text until the matching SchmeNm/Prtry key arrives; endOrgId clears it.
   */
  private String value;

  private HAC30Entry entry;

  @Callback("P213_OPI")
  public void startOpi(Attributes atts) throws IOException {
    // Set only when storing is on; endOpi relies on this handler being present whenever opi is
    // non-null.
    if (opi != null) this.subHandler = new OutputContentHandler(opi);
  }

  private ContentHandler subHandler;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
    // super runs first, so if its handling installs subHandler, this same start tag is forwarded
    // as well.
    super.startElement(uri, localName, qName, attributes);
    if (subHandler != null) subHandler.startElement(uri, localName, qName, attributes);
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    // Forwarding before super keeps the closing tag in the sub-handler's output even if super's
    // handling ends and clears the sub-handler.
    if (subHandler != null) subHandler.endElement(uri, localName, qName);
    super.endElement(uri, localName, qName);
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    super.characters(ch, start, length);
    if (subHandler != null) subHandler.characters(ch, start, length);
  }

  @Override
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    super.startPrefixMapping(prefix, uri);
    if (subHandler != null) subHandler.startPrefixMapping(prefix, uri);
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    super.ignorableWhitespace(ch, start, length);
    if (subHandler != null) subHandler.ignorableWhitespace(ch, start, length);
  }

  @Override
  public void processingInstruction(String target, String data) throws SAXException {
    super.processingInstruction(target, data);
    if (subHandler != null) subHandler.processingInstruction(target, data);
  }

  @Override
  public void skippedEntity(String name) throws SAXException {
    super.skippedEntity(name);
    if (subHandler != null) subHandler.skippedEntity(name);
  }

  @Callback("P213_PMT_INF_ID")
  public void setAction() {
    String action = getString();
    // ELAPSED_ORDER is read as ES_VERIFICATION; any other text must match an Action constant name
    // exactly, since Enum.valueOf throws IllegalArgumentException otherwise.
    if ("ELAPSED_ORDER".equals(action)) action = "ES_VERIFICATION";
    // A new entry is created for each OrgnlPmtInfId; the rsn and key callbacks of this block write
    // into it, so they depend on this having run first.
    entry = new HAC30Entry(hostId, HAC30Entry.Action.valueOf(action));
  }

  @Callback("P213_RSN")
  public void setRsn() {
    entry.rsn = getString();
  }

  @Callback("P213_VALUE")
  public void setValue() {
    this.value = getString();
  }

  @Callback("P213_KEY")
  public void setKey() {
    // The key says where the previously captured value goes; for example, Id "ABC" followed by
    // Prtry "UserID" sets userID to "ABC". BTF parts go into a holder created on demand, and the
    // ...Ref keys go into a separate one.
    String key = getString();
    switch (key) {
      case "UserID":
        entry.userID = value;
        break;
      case "PartnerID":
        entry.partnerID = value;
        break;
      case "FileFormat":
        entry.fileFormat = value;
        break;
      case "AdminOrderType":
        entry.h005 = true;
        // falls through: an admin order type is stored as order type as well
      case "OrderType":
        entry.orderType = value;
        break;
      case "ServiceName":
        entry.ensureBTF().setServiceName(value);
        break;
      case "Scope":
        entry.ensureBTF().setScope(value);
        break;
      case "ServiceOption":
        entry.ensureBTF().setServiceOption(value);
        break;
      case "ContainerType":
        entry.ensureBTF().setContainer(value);
        break;
      case "MsgName":
        entry.ensureBTF().setMsgName(value);
        break;
      case "TimeStamp":
        entry.timeStamp = value;
        break;
      case "OrderID":
        entry.orderID = value;
        break;
      case "SystemID":
        entry.systemID = value;
        break;
      case "PartnerIDRef":
        entry.partnerIDRef = value;
        break;
      case "AdminOrderTypeRef":
        entry.h005 = true;
        // falls through: an admin order type is stored as order type as well
      case "OrderTypeRef":
        entry.orderTypeRef = value;
        break;
      case "ServiceNameRef":
        entry.ensureBTFRef().setServiceName(value);
        break;
      case "ScopeRef":
        entry.ensureBTFRef().setScope(value);
        break;
      case "ServiceOptionRef":
        entry.ensureBTFRef().setServiceOption(value);
        break;
      case "ContainerTypeRef":
        entry.ensureBTFRef().setContainer(value);
        break;
      case "MsgNameRef":
        entry.ensureBTFRef().setMsgName(value);
        break;
      case "OrderIDRef":
        entry.orderIDRef = value;
        break;
      // DataDigest is accepted but not stored; unknown keys are only logged.
      case "DataDigest":
        break;
      default:
        LOGGER.warning("Unknown key " + key);
    }
  }

  @Callback("P213_ORG_ID")
  public void endOrgId() {
    // Clearing the value after each OrgId stops an Othr value from being paired with a key from a
    // later OrgId.
    this.value = null;
  }

  @Callback("P213_ADDT_INF")
  public void addAddtInf() {
    // Each text is followed by CRLF, so "A" then "B" give A, CRLF, B, CRLF.
    addtInf.append(getString()).append("\r\n");
  }

  @Callback("P213_OPI")
  public void endOpi() throws SAXException {
    // When no AddtlInf was seen, the entry's addtlInfs is left untouched.
    if (addtInf.length() > 0) {
      entry.addtlInfs = addtInf.toString();
      addtInf.setLength(0);
    }
    if (opi != null) {
      // Ending the sub-handler's document completes its output before the bytes are taken, and
      // reset lets the same buffer serve the next block.
      subHandler.endDocument();
      subHandler = null;
      entry.opi = opi.toByteArray();
      opi.reset();
    }
    // The entry is dropped after it is handed on, so the next block starts again from its own
    // OrgnlPmtInfId.
    listener.handle(entry);
    entry = null;
  }
}
