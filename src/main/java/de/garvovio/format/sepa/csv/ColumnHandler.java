/*
 * Maps a column name string to a numeric column index.
 */
package de.garvovio.format.sepa.csv;

public interface ColumnHandler
{
    int convertColStringToIndex (String columnName);
}
