/*
 * Collects, for the encryption handler, the workspace file of every CmPdfStatement row in the
 * database, one file per row in query order, with no filtering by the given directory.
 */
package de.garvovio.banking.mt940.bka;

import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.core.EncryptionHandler;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.CmPdfStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Encryption implements EncryptionHandler {

    @Override
    public File[] getItems(File workspaceDirectory) {
        List<CmPdfStatement> stmts = DB.find(CmPdfStatement.class).findList();
        List<File> result = new ArrayList<>();
        for (CmPdfStatement stmt : stmts) {
            result.add(WorkspaceFileSystem.getFile(stmt.getLocalFile()));
        }
        return result.toArray(new File[0]);
    }
}
