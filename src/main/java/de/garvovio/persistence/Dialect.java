package de.garvovio.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The SQL of one database product: column types by JDBC type and the statements for schema
 * changes. The defaults here are standard SQL; each DBType dialect overrides what its database
 * does differently.
 */
public abstract class Dialect {

    /**
     * Per JDBC type: the type names by the largest length they hold (Integer.MAX_VALUE for the
     * one registered without a length).
     */
    private final Map<Integer, TreeMap<Integer, String>> types = new HashMap<>();

    private final String dateLiteralPattern;

    /**
     * @param dateLiteralPattern SimpleDateFormat pattern writing a timestamp as an SQL literal
     */
    protected Dialect(String dateLiteralPattern) {
        this.dateLiteralPattern = dateLiteralPattern;
    }

    protected void registerType(int code, String name) {
        // Registered under Integer.MAX_VALUE, so it serves every length above the sized types.
        // Registering again replaces the earlier unsized name.
        registerType(code, Integer.MAX_VALUE, name);
    }

    /**
     * Registers the type name used for lengths up to capacity.
     */
    protected void registerType(int code, int capacity, String name) {
        // A second name for the same code and capacity replaces the first.
        types.computeIfAbsent(code, k -> new TreeMap<>()).put(capacity, name);
    }

    /**
     * The column type for the JDBC type: the narrowest type registered for the length, with $l,
     * $p and $s replaced by length, precision and scale; null if none is registered.
     */
    public String getTypeName(int code, int length, int precision, int scale) {
        TreeMap<Integer, String> byCapacity = types.get(code);
        if (byCapacity == null) {
            return null;
        }
        // Picks the smallest capacity at or above the length. Example: with 255 -> "varchar($l)"
        // and MAX_VALUE -> "clob", length 100 gives "varchar(100)" and length 1000 gives "clob".
        // Without an unsized entry, a length above every capacity gives null.
        Map.Entry<Integer, String> e = byCapacity.ceilingEntry(length);
        if (e == null) {
            return null;
        }
        // Replaced in the order $l, $p, $s. The inserted numbers contain no '$', so nothing is
        // replaced twice.
        return e.getValue().replace("$l", Integer.toString(length)).replace("$p", Integer.toString(precision))
                .replace("$s", Integer.toString(scale));
    }

    /**
     * The timestamp as an SQL literal of this database.
     */
    public String getDateLiteral(Date date) {
        // A new formatter on each call, so concurrent calls share no formatter state. The time is
        // formatted in the JVM's default time zone.
        return new SimpleDateFormat(dateLiteralPattern).format(date);
    }

    public String[] dropIndexOn(String indexName, String tableName) {
        return new String[]{"DROP INDEX " + indexName};
    }

    public String[] dropUniqueConstraint(String table, String constraintName) {
        return new String[]{"ALTER TABLE " + table + " DROP CONSTRAINT " + constraintName};
    }

    public String[] dropForeignKey(String table, String foreignKeyName) {
        return new String[]{"ALTER TABLE " + table + " DROP CONSTRAINT " + foreignKeyName};
    }

    public String dropPrimaryKey(String table) {
        return "ALTER TABLE " + table + " DROP PRIMARY KEY";
    }

    public String dropTable(String tableName) {
        return "DROP TABLE " + tableName;
    }

    public String dropView(String view) {
        return "DROP VIEW " + view;
    }

    /**
     * The statements changing the column's type and nullability; null when nothing changes.
     */
    public String[] modifyColumn(String tableName, String columnName, String oldType, boolean oldNotNull, String newType, boolean newNotNull) {
        // Type names are compared exactly, so a difference in case or blanks counts as a change.
        // oldType must not be null. The result is null, not an empty array, so callers must check
        // for null.
        if (oldType.equals(newType) && oldNotNull == newNotNull) {
            return null;
        }
        // At most two statements, always the type change before the nullability change.
        List<String> toReturn = new ArrayList<>(2);
        if (!oldType.equals(newType)) {
            toReturn.add("ALTER TABLE " + tableName + " ALTER COLUMN " + columnName + " SET DATA TYPE " + newType);
        }
        if (oldNotNull != newNotNull) {
            toReturn.add("ALTER TABLE " + tableName + " ALTER COLUMN " + columnName + (newNotNull ? " SET" : " DROP") + " NOT NULL");
        }
        return toReturn.toArray(new String[0]);
    }

    public String[] renameColumn(String tableName, String oldColumnName, String newColumnName, String dataType, boolean notNull) {
        return new String[]{"ALTER TABLE " + tableName + " RENAME COLUMN " + oldColumnName + " TO " + newColumnName};
    }

    public String[] renameForeignKey(String table, String matchingFK, String oldIndexName, String fkName, String[] myColumns, String referredTable, String[] referredColumns) {
        return new String[]{"ALTER TABLE " + table + " RENAME CONSTRAINT " + matchingFK + " TO " + fkName};
    }

    public String[] renameIndex(String table, String oldIndexName, String newIndexName, String[] columns) {
        return new String[]{"ALTER INDEX " + oldIndexName + " RENAME TO " + newIndexName};
    }

    public String renameTable(String oldName, String newName) {
        return "ALTER TABLE " + oldName + " RENAME TO " + newName;
    }

    /**
     * The value to insert into an auto-generated key column; null where the database fills it
     * itself (identity column) and the column is left out.
     */
    public String getInsertAutoGenKey() {
        return null;
    }

    public String getLiteralBoolean(boolean b) {
        // Booleans are written as the numbers 1 and 0.
        return b ? "1" : "0";
    }

    public String charLength(String column) {
        return "CHAR_LENGTH(" + column + ")";
    }

    public String substring(String column, int start, int length) {
        // start and length are inserted as given. SQL counts positions from 1, so start 1 is the
        // first character.
        return "SUBSTRING(" + column + "," + start + "," + length + ")";
    }

    /**
     * The insert statement as it must be run to write explicit values into an identity column.
     */
    public String addSetIdentityInsert(String sql) {
        return sql;
    }

    public PreparedStatement getPreparedStatementReturningId(Connection con, String sql) throws SQLException {
        // The generated keys are then read with getGeneratedKeys() on the returned statement.
        return con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    }

    public String getSchema(Connection c) throws SQLException {
        return c.getSchema();
    }

    public String getCatalog(Connection c) throws SQLException {
        return c.getCatalog();
    }

    /**
     * The sequences of the database; none by default.
     */
    public List<String> getSequenceNames(Connection con) throws SQLException {
        // A new mutable list on each call.
        return new ArrayList<>();
    }

    public void setFetchSize(Statement s, int fetchSize) throws SQLException {
        // Only a hint to the JDBC driver.
        s.setFetchSize(fetchSize);
    }
}
