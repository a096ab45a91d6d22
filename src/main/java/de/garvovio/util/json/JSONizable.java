/*
 * Contract for objects that write their own attributes into a JSONWriter.
 */
package de.garvovio.util.json;

import java.io.IOException;

public interface JSONizable {
  public void writeTo(JSONWriter w) throws IOException;
}
