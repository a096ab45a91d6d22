package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

/**
 * A file kept in the workspace, by prefix (its directory) and path below it. Deleted entries are
 * only marked; the clean-up removes them once nothing refers to them (per cluster node).
 */
@Entity
public class WorkspaceFile {

	/**
	 * The workspace directory a file belongs to; ABSOLUTE_FILE keeps an absolute path.
	 */
	public enum Prefix {
		ABSOLUTE_FILE, TEMPORARY_FILE, CM, DTI, BKA, BKI, DATA_FETCHED, DATA_SENT, DS, NOTIFICATIONS, DOCUMENTS
	}

	@Id
	private Integer id;

	private Prefix prefix;

	/**
	 * Paths longer than 1024 characters do not fit.
	 */
	@Column(length = 1024)
	private String path;

	private long size;

	/**
	 * Length of an MD5 digest in hex.
	 */
	@Column(length = 32)
	private String md5Hash;

	/**
	 * Length of a SHA-256 digest in hex.
	 */
	@Column(name = "sha256_hash", length = 64)
	private String sha256Hash;

	private boolean deleted;

	/**
	 * The nodes that still hold a copy; a deleted entry can only be removed once no node is
	 * listed.
	 */
	@ManyToMany
	private List<ClusterNode> clusterNodes = new ArrayList<>();

	/**
	 * The files of the prefix whose path matches the LIKE pattern.
	 */
	public static List<WorkspaceFile> findByPrefixAndPath(Prefix prefix, String pathPattern) {
		// Both % and _ in the pattern are wildcards. Deleted entries are never returned.
		return DB.find(WorkspaceFile.class).where().eq("prefix", prefix).like("path", pathPattern).eq("deleted", false).orderBy("id").findList();
	}

	public static List<WorkspaceFile> findDeletedFiles() {
		return DB.find(WorkspaceFile.class).where().eq("deleted", true).orderBy("id").findList();
	}

	/**
	 * The deleted files this node still holds.
	 */
	public static List<WorkspaceFile> findFilesToDelete(ClusterNode node) {
		return DB.find(WorkspaceFile.class).where().eq("deleted", true).eq("clusterNodes.id", node.getId()).orderBy("id").findList();
	}

	/**
	 * Another entry, not deleted, for the same file (prefix and path); null when there is none.
	 */
	public static WorkspaceFile findExisting(WorkspaceFile file) {
		// The ne on id keeps the file from finding itself.
		return DB.find(WorkspaceFile.class).where().eq("prefix", file.getPrefix()).eq("path", file.getPath()).ne("id", file.getId())
				.eq("deleted", false).setMaxRows(1).findOne();
	}

	/**
	 * Marks the files of the prefix that belong to the bank, those below the bank's directory
	 * (named by its unique key), as deleted.
	 */
	public static int deleteByBankAndType(Prefix prefix, BankSettings bank) {
		final String key = bank.getUniqueKey();
		final List<Integer> ids = new ArrayList<>();
		for (WorkspaceFile file : DB.find(WorkspaceFile.class).where().eq("prefix", prefix).eq("deleted", false).findList()) {
			// Backslashes are turned into slashes so paths written either way match. A null path
			// becomes "" and never matches.
			final String path = file.getPath() == null ? "" : file.getPath().replace('\\', '/');
			// The trailing slash stops key "12" from matching a path such as "123/x". Paths with
			// and without a leading slash both count.
			if (path.startsWith("/" + key + "/") || path.startsWith(key + "/")) {
				ids.add(file.getId());
			}
		}
		if (ids.isEmpty()) {
			return 0;
		}
		// The entries are only marked here; the files stay until the clean-up removes them.
		return DB.update(WorkspaceFile.class).set("deleted", true).where().idIn(ids).update();
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public Prefix getPrefix() {
		return prefix;
	}

	public void setPrefix(Prefix prefix) {
		this.prefix = prefix;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getMd5Hash() {
		return md5Hash;
	}

	public void setMd5Hash(String md5Hash) {
		this.md5Hash = md5Hash;
	}

	public String getSha256Hash() {
		return sha256Hash;
	}

	public void setSha256Hash(String sha256Hash) {
		this.sha256Hash = sha256Hash;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public List<ClusterNode> getClusterNodes() {
		return clusterNodes;
	}
}
