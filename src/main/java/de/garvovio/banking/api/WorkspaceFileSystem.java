package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.ClusterNode;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.database.vo.WorkspaceFile.Prefix;

import java.io.File;
import java.util.List;

/**
 * Functions for simpler handling of workspace files (local virtual filesystem).
 *
 */
public class WorkspaceFileSystem {

    /**
     * Initialize the workspace file system with the given location.
     * @param workspace
     */
    public static void initialize(File workspace) {
        // Every directory field stays null until this runs; toFile and getFile resolve against
        // these, so initialize must precede any workspace file access.
        CM_DIRECTORY = new File(workspace, "cm");
        DTI_DIRECTORY = new File(workspace, "dti");
        BKA_DIRECTORY = new File(workspace, "bka");
        BKI_DIRECTORY = new File(workspace, "bki");
        FETCH_DIR = new File(new File(workspace, "data"), "fetched");
        SENT_DIR = new File(new File(workspace, "data"), "sent");
        NOTIFICATION_DIR = new File(workspace, "notifications");
        DOCUMENT_DIR = new File(new File(workspace, "payments"), "documents");
        DS_DIRECTORY = new File(workspace, "ds");
        TEMP_DIRECTORY = new File(workspace, "tmp");
    }

    /** The local 'cm' directory */
    public static File CM_DIRECTORY;
    /** The local 'dti' directory */
    public static File DTI_DIRECTORY;
    /** The local 'bka' directory */
    public static File BKA_DIRECTORY;
    /** The local 'bki' directory */
    public static File BKI_DIRECTORY;
    /** The local 'data/fetched' directory for all files that were fetched from the bank */
    public static File FETCH_DIR;
    /** The local 'data/sent' directory for all files that were sent to the bank */
    public static File SENT_DIR;
    /** The local 'notifications' directory for all notifications fetched from the bank server */
    public static File NOTIFICATION_DIR;
    /** The local 'payments/documents' directory for all documents */
    public static File DOCUMENT_DIR;
    /** The local 'ds' directory */
    public static File DS_DIRECTORY;
    /**
     * Directory for temporary files; entries under it are dropped by the clean-up once the file is
     * gone.
     */
    public static File TEMP_DIRECTORY;

    /** Current ClusterNode, may be null */
    public static final ClusterNode MY_NODE = ClusterNode.getThisNode();

    /**
     * Interface for functionality to fetch workspace files that are not present locally
     */
    public static interface FileSync {
        /**
         * Fetches the given workspace file into the target file
         * @param wf WorkspaceFile to fetch
         * @param target File to store at
         */
        public abstract void getFile(WorkspaceFile wf, File target);
    }
    /**
     * Null means no remote fetch; getFile then only looks locally.
     */
    private static FileSync FILE_SYNC = null;
    public static void setFileSync(FileSync fileSync) {
        FILE_SYNC = fileSync;
    }

    public static String AUT_EXPORT_BASE_PATH = null;

    private static File getDirectory(Prefix prefix) {
        switch (prefix) {
        case BKA:
            return BKA_DIRECTORY;
        case BKI:
            return BKI_DIRECTORY;
        case CM:
            return CM_DIRECTORY;
        case DATA_FETCHED:
            return FETCH_DIR;
        case DATA_SENT:
            return SENT_DIR;
        case DTI:
            return DTI_DIRECTORY;
        case DS:
            return DS_DIRECTORY;
        case NOTIFICATIONS:
            return NOTIFICATION_DIR;
        case DOCUMENTS:
            return DOCUMENT_DIR;
        case TEMPORARY_FILE:
            return TEMP_DIRECTORY;
        }
        // Reached for any prefix not listed above, including ones added later to the enum; callers
        // then get a path with no base directory.
        return null;
    }

    /**
     * Creates a workspace file entry for the given file.
     * If the file has any prefix, the local file has to be at that prefix, too.
     * @param prefix prefix to create file under
     * @param file
     * @param size Size, or 0 if unknown
     * @param md5Hash MD5-Hash, may be null
     * @param sha256Hash SHA-256-Hash, may be null
     * @return
     */
    public static WorkspaceFile createFile(Prefix prefix, File file, long size, String md5Hash, String sha256Hash) {
        // A size of 0 means unknown, so the current length of the local file is taken instead; a
        // truly empty file also lands here and records 0 again.
        if (size == 0) {
            size = file.length();
        }
        WorkspaceFile wf = new WorkspaceFile();
        wf.setPrefix(prefix);
        wf.setSize(size);
        wf.setSha256Hash(sha256Hash);
        wf.setMd5Hash(md5Hash);
        File directory = getDirectory(prefix);
        // Prefixes without a mapped directory keep the full absolute path, and toFile then
        // resolves it against a null parent.
        if (directory == null) {
            wf.setPath(file.getAbsolutePath());
        } else {
            // Stores the path relative to the prefix directory by cutting its length off the
            // absolute path, e.g. directory /ws/cm and file /ws/cm/a/b.txt give "/a/b.txt". Only
            // correct if the file really lies below that directory; otherwise the wrong characters
            // are cut off.
            wf.setPath(file.getAbsolutePath().substring(directory.getAbsolutePath().length()));
        }
        // Records that this node holds a local copy, so cluster clean-up knows where the file
        // lives.
        if (MY_NODE != null) {
            wf.getClusterNodes().add(MY_NODE);
        }
        wf.save();
        return wf;
    }

    /**
     * Marks file as deleted and deletes local file.
     * The {@link CleanUpScheduler} removes the entry later, unless it is still referenced by other objects
     * @param wf
     */
    public static void delete(WorkspaceFile wf) {
        if (wf == null) return;
        File f = toFile(wf);
        // The entry is marked deleted even if the local file is missing or the delete fails; the
        // flag, not the file, drives later clean-up.
        if (f.isFile()) {
            f.delete();
        }
        wf.setDeleted(true);
        wf.save();
    }

    /**
     * Returns the local file object for a workspace file.
     * If a {@link FileSync} has been defined, this will *first* try to fetch the file.
     * If this file does not exist locally after that, a message will be printed and the file object
     * returned.
     * If a ClusterNode is defined and the file exists locally, this will add the ClusterNode to the WorkspaceFile entry
     * @param wf
     * @return
     */
    public static File getFile(WorkspaceFile wf) {
        File f = toFile(wf);
        // Only missing files trigger a sync and a node update; a file already present locally
        // never adds this node to the entry.
        if (!f.isFile()) {
            if (FILE_SYNC != null) {
                FILE_SYNC.getFile(wf, f);
            }
            // A failed fetch is only printed, not thrown; the returned File may not exist, so
            // callers must check it.
            if (!f.isFile()) {
                System.out.println("File "+f.getAbsolutePath()+" not found or not a file");
            } else if ((MY_NODE != null) && (!wf.getClusterNodes().contains(MY_NODE))) {
                wf.getClusterNodes().add(MY_NODE);
                wf.save();
            }
        }
        return f;
    }

    public static File toFile(WorkspaceFile wf) {
        String path;
        // Stored paths may use either separator; they are normalised to the local one so entries
        // written on Windows resolve on Unix and vice versa.
        if (File.separatorChar == '/') {
            path = wf.getPath().replace('\\', File.separatorChar);
        } else {
            path = wf.getPath().replace('/', File.separatorChar);
        }
        return new File(getDirectory(wf.getPrefix()), path);
    }

    /**
     * Cleans up workspace files marked for deletion.
     * Without a cluster node, deleted files are removed locally and their entries are deleted unless still referenced;
     * entries of temporary files that no longer exist are deleted, too.
     * With a cluster node, this node is removed from the files to delete, and entries without cluster nodes are deleted.
     */
    public static class CleanUpScheduler implements Runnable {
        @Override
        public void run() {
            // Without a cluster node this process owns the entries and deletes them outright; with
            // one, it only removes its own node and deletes the entry once no node is left.
            if (MY_NODE == null) {
                List<WorkspaceFile> deletes = WorkspaceFile.findDeletedFiles();
                for (WorkspaceFile file : deletes) {
                    // The local file is kept when another entry still points to the same file, so
                    // shared files survive removal of one entry.
                    if (WorkspaceFile.findExisting(file) == null) {
                        File f = toFile(file);
                        if (f.isFile()) {
                            f.delete();
                        }
                    }
                    boolean foundReference = false;
                    // Each prefix is checked against the tables that can reference it; entries
                    // still referenced are kept and only logged, to avoid dangling references.
                    // Prefixes not listed here are never checked and are always deleted.
                    switch (file.getPrefix()) {
                    case BKA:
                    case BKI:
                        if (DB.find(CmPdfStatement.class).where().eq("localFile", file).findCount() > 0) {
                            foundReference = true;
                            System.out.println("file "+file.getPath()+" (Prefix: \""+file.getPrefix()+"\") still referenced, but marked as deleted");
                        }
                        break;
                    case CM:
                    case DTI:
                        if (DB.find(CmStatement.class).where().eq("file", file).findCount() > 0) {
                            foundReference = true;
                        }
                        if (DB.find(CmPage.class).where().eq("file", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    case DATA_FETCHED:
                        if (DB.find(Fetch.class).where().eq("file", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    case DATA_SENT:
                        if (DB.find(Send.class).where().eq("file", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    case DS:
                        if (DB.find(DsOpenOrder.class).where().eq("orderData", file).findCount() > 0) {
                            foundReference = true;
                        }
                        if (DB.find(DsOrderDetails.class).where().eq("dataFile", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    case NOTIFICATIONS:
                        if (DB.find(Notification.class).where().eq("file", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    case DOCUMENTS:
                        if (DB.find(OpenPayment.class).where().eq("document", file).findCount() > 0) {
                            foundReference = true;
                        }
                        if (DB.find(SignedPayment.class).where().eq("document", file).findCount() > 0) {
                            foundReference = true;
                        }
                        break;
                    }
                    if (foundReference) {
                        System.err.println("file "+file.getPath()+" (Prefix: "+file.getPrefix()+") still referenced, but marked as deleted");
                    } else {
                        DB.delete(file);
                    }
                }
                // "%" matches every path, so all temporary entries are scanned and those whose
                // file no longer exists are removed.
                for (WorkspaceFile workspaceFile : WorkspaceFile.findByPrefixAndPath(Prefix.TEMPORARY_FILE, "%")) {
                    File tmp = toFile(workspaceFile);
                    if (!tmp.exists()) {
                        DB.delete(workspaceFile);
                    }
                }
            } else {
                List<WorkspaceFile> deletes = WorkspaceFile.findFilesToDelete(MY_NODE);
                for (WorkspaceFile fileToDelete : deletes) {
                    // remove local copy
                    if (WorkspaceFile.findExisting(fileToDelete) == null) {
                        File f = toFile(fileToDelete);
                        if (f.isFile()) {
                            f.delete();
                        }
                    }
                    // remove from cluster nodes
                    fileToDelete.getClusterNodes().remove(MY_NODE);
                    // The entry itself goes only when the last node has dropped it; otherwise the
                    // shrunken node list is saved.
                    if (fileToDelete.getClusterNodes().isEmpty()) {
                        DB.delete(fileToDelete);
                    } else {
                        fileToDelete.save();
                    }
                }
            }
        }
    }
}
