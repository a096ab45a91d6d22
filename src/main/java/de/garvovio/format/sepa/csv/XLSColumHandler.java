/*
 * Converts spreadsheet column letters such as "B" into zero-based indexes using Apache POI's
 * CellReference.
 */
package de.garvovio.format.sepa.csv;

import org.apache.poi.ss.util.CellReference;

public class XLSColumHandler implements ColumnHandler {
    @Override
    public int convertColStringToIndex(String string) {
        return CellReference.convertColStringToIndex(string);
    }
}
