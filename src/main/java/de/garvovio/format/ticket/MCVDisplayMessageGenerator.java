/*
 * Supplies the DTAUS base class with an McvExtractor that reports to the given listener. The
 * Bundesbank subclass sets the inherited isBBKFile flag, which switches the extractor to MCV mode;
 * otherwise its default mode is kept.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.McvExtractor;

import java.io.OutputStream;

public class MCVDisplayMessageGenerator extends BaseDTAUSDisplayMessageGenerator {

  public static class Bundesbank extends MCVDisplayMessageGenerator {

    public Bundesbank() {
      super(true);
    }
  }

  public MCVDisplayMessageGenerator(boolean isBBKFile) {
    this.isBBKFile = isBBKFile;
  }

  public OutputStream getExtractor(DTAUSExtractor.DTAUSListener listener) {
    McvExtractor toReturn = new McvExtractor(listener);
    if (isBBKFile) {
      toReturn.setMode(McvExtractor.Mode.MCV);
    }
    return toReturn;
  }
}
