/*
 * Removes the absolute path of the workspace's "bka" folder from the local_file paths stored on
 * cm_pdf_statement rows. For example, with workspace /data, "/data/bka/x.pdf" becomes "/x.pdf".
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class DatabaseUpdateHandler215 implements DatabaseUpdateHandler {
	
	/**
	 * Must be set before prepareForUpdate runs. With a null workspace, new File(null, "bka") is
	 * just "bka", and it resolves against the current directory instead.
	 */
	private File workspace;

	@Override
	public void setWorkspace(File workspace) {
		this.workspace = workspace;
	}

	@Override
	public void setSchema(String schema) {
		//Do nothing
	}

	@Override
	public void prepareForUpdate(final Connection con, final DBType dbType) throws SQLException {
		// SQL replace removes the prefix wherever it appears in the value. Rows that do not
		// contain it stay unchanged, because the update has no where clause.
		final PreparedStatement pStmt = con.prepareStatement("update cm_pdf_statement set local_file=replace(local_file, ?, ?)");
		pStmt.setString(1, new File(workspace, "bka").getAbsolutePath());
		pStmt.setString(2, "");
		pStmt.execute();
		pStmt.close();
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
