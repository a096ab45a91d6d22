/*
 * Maps order-type codes to DisplayMessageGenerator classes and turns an input into a
 * DisplayMessage with the chosen generator. It can also render that message as an A4 PDF dispatch
 * note. Lookup tries the exact-code table first, then pattern registrations in the order they were
 * added. In the two methods that read streams, an unresolved code falls back to BinaryGenerator.
 * The PDF is built in a fixed sequence: createDocument opens it on the stream, then the headline,
 * info paragraph, message text and signature fields are added before close.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.sepa.CCTTicketWrapper;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLParagraph;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class DispatchNote {

  /**
   * Exact order-type table shared by all callers. A key mapped to null counts as unregistered in
   * findGenerator, so codes such as CCM or the pain.* keys fall through to pattern matching and
   * then to BinaryGenerator. Several codes share one class, and announceGenerator can replace any
   * entry.
   */
  private static final HashMap<String, Class<? extends DisplayMessageGenerator>> GENERATORS = new HashMap<>();
  /**
   * Pattern registrations, scanned only when the exact table yields null, and kept in insertion
   * order so the first matching pattern wins.
   */
  private static final List<PatternConfig> PATTERN_CONFIGS = new ArrayList<>();

  static {
    GENERATORS.put("DTAUS", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("DTAZV", DTAZVGenerator.class);

    GENERATORS.put("DTAUS_EBCDIC", BundesbankDtaU4DisplayMessageGenerator.class);
    GENERATORS.put("DTAUS_EBCDIC_PACKED", McvGenerator.class);
    GENERATORS.put("STEP2_EBCDIC", Step2PaymentDisplayMessageGenerator.class);
    GENERATORS.put("STEP2_EBCDIC_PACKED", PackedStep2PaymentDisplayMessageGenerator.class);
    GENERATORS.put("HBV_SWIFT", HBVSwiftDisplayMessageGenerator.class);

    GENERATORS.put("AZV", DTAZVGenerator.class);
    GENERATORS.put("C1C", CDxContainerDisplayMessageGenerator.class);
    GENERATORS.put("C2C", CDxContainerDisplayMessageGenerator.class);
    GENERATORS.put("CCC", CCCDisplayMessageGenerator.class);
    GENERATORS.put("CCM", null);
    GENERATORS.put("CCS", CCCDisplayMessageGenerator.class);
    GENERATORS.put("CCT", SEPACreditDisplayMessageGenerator.class);
    GENERATORS.put("CTV", SEPACreditDisplayMessageGenerator.class);
    GENERATORS.put("CCU", SEPACreditDisplayMessageGenerator.class);
    GENERATORS.put("AXZ", SEPACreditDisplayMessageGenerator.class);
    GENERATORS.put("ATX", SEPACreditDisplayMessageGenerator.class);
    GENERATORS.put("CCX", CCCDisplayMessageGenerator.class);
    GENERATORS.put("CD1", CDxDisplayMessageGenerator.class);
    GENERATORS.put("CDB", CDxDisplayMessageGenerator.class);
    GENERATORS.put("CDC", CDxContainerDisplayMessageGenerator.class);
    GENERATORS.put("CDD", CDxDisplayMessageGenerator.class);
    GENERATORS.put("CIP", CIPDisplayMessageGenerator.class);
    GENERATORS.put("CIV", CIPDisplayMessageGenerator.class);
    GENERATORS.put("DTE", DTAUSDisplayMessageGenerator.IZG.class);
    GENERATORS.put("DTT", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("DTV", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("ECS", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("EDC", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("ESU", DTAZVGenerator.class);
    GENERATORS.put("EUE", DTAZVGenerator.class);
    GENERATORS.put("GKT", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("IZG", DTAUSDisplayMessageGenerator.IZG.class);
    GENERATORS.put("IZL", DTAUSDisplayMessageGenerator.IZL.class);
    GENERATORS.put("IZV", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("MCV", McvGenerator.class);
    GENERATORS.put("MC2", McvGenerator.class);
    GENERATORS.put("MC4", McvGenerator.class);
    GENERATORS.put("POZ", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("RDT", DTAUSDisplayMessageGenerator.IZV.class);
    GENERATORS.put("RFT", MT101Generator.class);
    GENERATORS.put("XG1", BundesbankDtaU4DisplayMessageGenerator.GT.class);
    GENERATORS.put("XGK", BundesbankDtaU4DisplayMessageGenerator.GK.class);
    GENERATORS.put("XLK", BundesbankDtaU4DisplayMessageGenerator.LK.class);

    GENERATORS.put("QG1", BundesbankDtaU4DisplayMessageGenerator.GT.class);
    GENERATORS.put("QE9", BundesbankDtaU4DisplayMessageGenerator.GB.class);
    GENERATORS.put("QEA", BundesbankDtaU4DisplayMessageGenerator.LB.class);
    GENERATORS.put("XCG", MCVDisplayMessageGenerator.Bundesbank.class);
    GENERATORS.put("XCL", MCVDisplayMessageGenerator.Bundesbank.class);
    GENERATORS.put("QE1", MCVDisplayMessageGenerator.Bundesbank.class);
    GENERATORS.put("QE3", MCVDisplayMessageGenerator.Bundesbank.class);
    GENERATORS.put("XGS", Step2PaymentDisplayMessageGenerator.class);
    GENERATORS.put("XCS", PackedStep2PaymentDisplayMessageGenerator.class);
    GENERATORS.put("QE7", PackedStep2PaymentDisplayMessageGenerator.class);
    GENERATORS.put("QE8", Step2PaymentDisplayMessageGenerator.class);

    GENERATORS.put("XG2", HBVSwiftDisplayMessageGenerator.GT.class);
    GENERATORS.put("XDT", HBVSwiftDisplayMessageGenerator.DT.class);
    GENERATORS.put("XWT", HBVSwiftDisplayMessageGenerator.WT.class);
    GENERATORS.put("XTG", HBVSwiftDisplayMessageGenerator.TG.class);


    GENERATORS.put("pain.001.001.02.sct", null);
    GENERATORS.put("pain.008.001.01.sdd", null);
    GENERATORS.put("pain.008.001.01.sbb", null);

    GENERATORS.put("pain.xxx.cfonb160.dct", null);
    GENERATORS.put("pain.xxx.cfonb160.ict", null);
    GENERATORS.put("pain.xxx.cfonb160.ddd", null);
    GENERATORS.put("pain.xxx.cfonb160.dda", null);
    GENERATORS.put("pain.xxx.cfonb160.dco", null);

    GENERATORS.put("C07", C07DisplayMessageGenerator.class);
    GENERATORS.put("CC7", CC7DisplayMessageGenerator.class);
  }

  public DispatchNote() {
  }

  /**
   * The set removes duplicates, so a class mapped by many codes is tried once, and the null value
   * is skipped because it fails inside the try. HashSet order is unspecified, so if several
   * generators accept the file, which result comes back is not fixed.
   */
  public static DisplayMessage tryAllGenerators(File file) {
    Set<Class<? extends DisplayMessageGenerator>> classes = new HashSet<Class<? extends DisplayMessageGenerator>>(GENERATORS.values());
    return tryGenerators(classes, file);
  }

  /**
   * Returns the result of the first generator that constructs through a public no-arg constructor
   * and parses without throwing, or null when all fail. The file is reopened for each attempt
   * because a failed parse may have consumed the stream. A generator that returns null without
   * throwing ends the search with null.
   */
  public static DisplayMessage tryGenerators(Set<Class<? extends DisplayMessageGenerator>> generators, File file) {
    for (Class<? extends DisplayMessageGenerator> clazz : generators) {
      try {
        DisplayMessageGenerator g = clazz.getConstructor().newInstance();
        try (FileInputStream in = new FileInputStream(file)) {
          return g.getMessage(in);
        }
      } catch (Exception ex) {
        // generator not applicable, try the next one
      }
    }
    return null;
  }

  /**
   * Resolves a code to a fresh generator, or null when neither the table nor any pattern gives a
   * class. For example, CCT yields a SEPACreditDisplayMessageGenerator built with true, the only
   * class not made through its no-arg constructor. An unknown code with no matching pattern yields
   * null.
   */
  public static DisplayMessageGenerator findGenerator(String orderType) {
    Class<? extends DisplayMessageGenerator> c = GENERATORS.get(orderType);
    if (c == null) {
      for (PatternConfig pc : PATTERN_CONFIGS) {
        // matches() requires the whole code to fit the pattern, not just a prefix.
        if (pc.pattern.matcher(orderType).matches()) {
          c = pc.generator;
          break;
        }
      }
    }
    try {
      if (c == null) {
        return null;
      } else if (SEPACreditDisplayMessageGenerator.class.equals(c)) {
        return new SEPACreditDisplayMessageGenerator(true);
      } else {
        // Needs an accessible no-arg constructor, and construction failures are rethrown
        // unchecked. Each call returns a new instance, so per-parse state is never shared between
        // calls.
        return c.newInstance();
      }
    } catch (InstantiationException ex) {
      throw new RuntimeException(ex);
    } catch (IllegalAccessException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Unresolved codes are read as binary, so any code produces a message unless parsing throws.
   */
  public static DisplayMessage createDisplayMessage(InputStream in, String orderType) throws Exception {
    DisplayMessageGenerator g = findGenerator(orderType);
    if (g == null) {
      g = new BinaryGenerator();
    }
    return g.getMessage(in);
  }

  /**
   * Parsing finishes before any PDF output starts, so a parse exception leaves out unwritten.
   */
  public static void createDispatchNote(InputStream in, OutputStream out, String orderType, String orderNumber, String customerId, Locale l) throws PDFException, Exception {
    DisplayMessageGenerator g = findGenerator(orderType);
    if (g == null) {
      g = new BinaryGenerator();
    }
    createDispatchNote(g.getMessage(in), out, orderType, orderNumber, customerId, l);
  }

  public static void createDispatchNote(DisplayMessage dMsg, OutputStream out, String orderType, String orderNumber, String customerId, Locale l) throws PDFException {
    // A null locale means the JVM default, both for bundle lookups and for the message text.
    if (l == null) {
      l = Locale.getDefault();
    }

    BLDocument document = createDocument(out, l);
    addTitle(document, l);
    String msg = null;
    // The info line depends on which identifiers are present: without a customer or an order
    // number, info3 gets only the type. Without a customer, info2 gets the type and number. A
    // customer id selects info with all three, even if orderNumber is null.
    if (customerId == null) {
      if (orderNumber == null) {
        msg = MessageFormat.format(Messages.getString("DispatchNote.info3", l), orderType);
      } else {
        msg = MessageFormat.format(Messages.getString("DispatchNote.info2", l), orderType, orderNumber);
      }
    } else {
      msg = MessageFormat.format(Messages.getString("DispatchNote.info", l), orderType, orderNumber, customerId);
    }
    BLParagraph<?> p = PDFCreator.getInstance().createParagraph(msg, BLFont.FONT_LARGE);
    p.setTextAlignment(Alignment.ALIGN_CENTER);
    document.add(p);
    addText(document, dMsg, l);
    addSignature(document, l);
    // Runs after every add, ending the document.
    document.close();
  }

  /**
   * A null message still adds an empty paragraph, so the layout between the info line and the
   * signature stays the same. The text is set in a small monospaced Courier font with five units
   * of spacing above.
   */
  public static void addText(BLDocument document, DisplayMessage dMsg, Locale l) throws PDFException {
    StringBuilder b = new StringBuilder();
    if (dMsg != null) {
      dMsg.appendText(l, b);
    }
    BLParagraph<?> p = PDFCreator.getInstance().createParagraph(b.toString(), BLFont.COURIER_SMALL);
    p.setSpacingBefore(5);
    document.add(p);
  }

  public static void addSignature(BLDocument document, Locale l) throws PDFException {
    document.addSignatureFields(BLFont.FONT_LARGE, Alignment.ALIGN_CENTER, Messages.getString("DispatchNote.place.and.date", l), Messages.getString("DispatchNote.signature", l));

  }

  /**
   * Metadata from the bundle is set before open(out). The returned document is already open, so
   * callers only add content and then close it.
   */
  public static BLDocument createDocument(OutputStream out, Locale l) throws PDFException {

    BLDocument document = PDFCreator.getInstance().createDocument(BLDocument.PageLayout.A4);
    document.addMetaInformation(Messages.getString("DispatchNote.title", l), Messages.getString("DispatchNote.author", l), Messages.getString("DispatchNote.creator", l), true, true);
    document.open(out);
    return document;
  }

  public static void addTitle(BLDocument document, Locale l) throws PDFException {
    document.addHeadline(Messages.getString("DispatchNote.paper.title", l), Alignment.ALIGN_CENTER);
  }

  /**
   * Prints the display message text of the given file. Pass the order type
   * as the second argument. Exits with status 1 for a credit transfer ticket
   * with exactly one transaction.
   *
   * @param aArgs Input filename and order type.
   */
  public static void main(String[] aArgs) throws Exception {
    // Expects the file path in aArgs[0] and the order type in aArgs[1]. The stream is closed in
    // finally even when parsing throws.
    FileInputStream fin = new FileInputStream(aArgs[0]);
    DisplayMessage msg;
    try {
      msg = DispatchNote.createDisplayMessage(fin, aArgs[1]);
    } finally {
      fin.close();
    }
    StringBuilder b = new StringBuilder();
    msg.appendText(Locale.getDefault(), b);
    System.out.println(b.toString());

    // Any other result, including a multi-transaction CCTTicketWrapper, returns normally.
    if (msg instanceof CCTTicketWrapper) {
      if (((CCTTicketWrapper) msg).getNumberOfTxs() == 1) {
        System.exit(1);
      }
    }
  }

  /**
   * Registers a generator class for the given order type.
   *
   * @param orderType
   * @param generator
   */
  public static synchronized void announceGenerator(String orderType, Class<? extends DisplayMessageGenerator> generator) {
    // Replaces any existing mapping, built-in ones included. Mapping a code to null makes it
    // resolve through the patterns instead.
    GENERATORS.put(orderType, generator);
  }

  /**
   * Registers a generator class for order types matching the given pattern.
   *
   * @param pattern
   * @param g
   */
  public static synchronized void announceGenerator(Pattern pattern, Class<? extends DisplayMessageGenerator> g) {
    // Appended last, so earlier patterns win when several match. A non-null exact-table entry
    // takes precedence over any pattern.
    PATTERN_CONFIGS.add(new PatternConfig(pattern, g));
  }

  /**
   * Immutable pair of a code pattern and the generator class it selects.
   */
  private static class PatternConfig {

    final Pattern pattern;
    final Class<? extends DisplayMessageGenerator> generator;

    private PatternConfig(Pattern pattern, Class<? extends DisplayMessageGenerator> g) {
      this.pattern = pattern;
      generator = g;
    }
  }
}
