package de.garvovio.format.swift;

import java.util.List;

/**
 * Parses the trailer of a SWIFT message.
 */
public class SwiftTrailerHandler extends SwiftHandler {

  @Override
  public int getMaxBlockLength() {
    return 1;
  }

  @Override
  public void handle(List<String> block) throws ParseException {
    // trailer ist komplett wertlos, wir ignorieren ihn einfach nur
  }

  @Override
  public String willHandle(String firstLine) {
    String trimed = firstLine.trim();
    // The "{5:" brace counts as open = 1, so the scan stops at its matching '}' and handles nested
    // blocks.
    if (firstLine.startsWith("-}{5:") || firstLine.startsWith("}{5:")) {
      // verschachtelte Trailer für Block 5
      int open = 1;
      char ch;
      for (int i = 4; i < firstLine.length(); i++) {
        ch = firstLine.charAt(i);
        if (ch == '{')
          open++;
        else if (ch == '}') {
          open--;
          if (open == 0) {
            // einen Endmarker sollten wir verarbeiten
            if ((i + 1 < firstLine.length()) && (firstLine.charAt(i + 1) == '$'))
              i++; // final end marker: {}$
            return firstLine.substring(0, i + 1); // -}{5: ... }
          }
        }
      }
    }
    // "-}$" must be checked before "-}", or the '$' would be left unclaimed.
    if (firstLine.startsWith("-}$")) {
      if (trimed.length() == 3)
        return firstLine;
      // Trailing text after the marker is not claimed and is left for the next handler.
      return firstLine.substring(0, 3); // beliebig viel whitespace nach dem End of message marker ist erlaubt
    }
    if (firstLine.startsWith("-}")) {
      if (trimed.length() == 2)
        return firstLine;
      return firstLine.substring(0, 2); // beliebig viel whitespace nach dem End of message marker ist erlaubt
    }
    // Only the '-' is claimed here, so the following "{1:" is left for the header handler. This
    // check must come before "-{".
    if (firstLine.startsWith("-{1:")) {
      // gehoert eigentlich in den Header
      return firstLine.substring(0, 1);
    }
    if (firstLine.startsWith("-{")) {
      if (trimed.length() == 2)
        return firstLine;
      return firstLine.substring(0, 2); // beliebig viel whitespace nach dem End of message marker ist erlaubt
    }
    // wir nehmen den Trailer selbst auch mit
    if ((trimed.length() == 0) || trimed.equals("-"))
      return firstLine;
    // wir sollen nur den Trailer behandeln
    return null;
  }

  protected boolean headerSeen() {
    return false;
  }
  
}
