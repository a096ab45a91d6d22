/*
 * Parses Bundesbank SWIFT-style input by streaming it through a BundesbankSwiftExtractor and
 * collecting each logical file the extractor reports, then wraps them in a Ticket. The expected
 * file type set by a subclass constructor goes to the extractor. For type WT, the listener also
 * records whether each logical file uses a single foreign currency. Errors and warnings are both
 * rethrown, so any warning aborts the parse.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.BundesbankDtaLogicalFile;
import de.garvovio.format.dta.BundesbankForeignSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftExtractor;
import de.garvovio.format.dta.BundesbankSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftListener;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.format.dta.SLF;
import de.garvovio.io.Streams;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HBVSwiftDisplayMessageGenerator implements DisplayMessageGenerator {

  public static class GT extends HBVSwiftDisplayMessageGenerator {
    public GT() {
      super("GT");
    }
  }

  public static class DT extends HBVSwiftDisplayMessageGenerator {
    public DT() {
      super("DT");
    }
  }

  public static class WT extends HBVSwiftDisplayMessageGenerator {
    public WT() {
      super("WT");
    }
  }

  public static class TG extends HBVSwiftDisplayMessageGenerator {
    public TG() {
      super("TG");
    }
  }

  /**
   * Filled by the listener during getMessage and cleared at its start, so results of an earlier
   * parse do not carry over.
   */
  private List<DTAUSLogicalFile> logicalFiles = new ArrayList<>();
  private String expectedFileType;

  public HBVSwiftDisplayMessageGenerator(String expectedFileType) {
    this.expectedFileType = expectedFileType;
  }

  public HBVSwiftDisplayMessageGenerator() {
    this.expectedFileType = null;
  }

  public Ticket getMessage(InputStream in) throws Exception {
    logicalFiles.clear();
    BundesbankSwiftListener listener = new MyBundesbankForeignSwiftListener();
    OutputStream out = new BundesbankSwiftExtractor(listener, SLF.SLF_6_UNCOMPRESSED, expectedFileType);
    Streams.copy(in, out);
    return new Ticket(logicalFiles);
  }

  private class MyBundesbankForeignSwiftListener implements BundesbankSwiftListener {

    /**
     * Evaluated once when the listener is created, and only type WT enables currency tracking.
     */
    private boolean hasForeignCurrency = "WT".equals(expectedFileType);
    private String uniqueCurrency;

    @Override
    public void startLogicalFile(DTAUSLogicalFile logicalFile) {
      if (hasForeignCurrency) {
        uniqueCurrency = null;
      }
    }

    @Override
    public void handleItem(DTAUSItem item) {
    }

    @Override
    public void handleSwiftItem(BundesbankSwiftItem item) {
      if ((hasForeignCurrency) && (item instanceof BundesbankForeignSwiftItem)) {
        String currency = ((BundesbankForeignSwiftItem) item).getCurrency().getCurrencyCode();
        if (uniqueCurrency == null) {
          uniqueCurrency = currency;
        } else if (!uniqueCurrency.equals(currency)) {
          // NONE marks mixed currencies and stays set for the rest of the logical file. For
          // example, EUR, EUR keeps EUR, while EUR, USD, EUR ends as NONE.
          uniqueCurrency = "NONE";
        }
      }
    }

    @Override
    public void endLogicalFile(DTAUSLogicalFile logicalFile) {
      if (hasForeignCurrency && (logicalFile instanceof BundesbankDtaLogicalFile)) {
        // The sentinel becomes null, as does a file with no foreign items, so only a
        // single-currency file gets a code.
        String currency = "NONE".equals(uniqueCurrency) ? null : uniqueCurrency;
        ((BundesbankDtaLogicalFile) logicalFile).setUniqueCurrencyCode(currency);
      }
      // Every logical file is kept, whatever its type or currency.
      logicalFiles.add(logicalFile);
    }

    @Override
    public void consumeError(InvalidFileException ife) throws InvalidFileException {
      // Rethrowing makes getMessage fail, which tryGenerators treats as not applicable.
      throw ife;
    }

    @Override
    public void handleWarning(InvalidFileException ife) throws InvalidFileException {
      throw ife;
    }
  }
}
