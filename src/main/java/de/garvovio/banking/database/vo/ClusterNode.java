package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A server of a cluster sharing one database and workspace; workspace files record the nodes
 * holding a local copy.
 */
@Entity
public class ClusterNode {

	/**
	 * System property naming this node; without it the application runs without a cluster.
	 */
	public static final String NODE_PROPERTY = "de.garvovio.banking.clusterNode";

	@Id
	private Integer id;

	/**
	 * One row per node name; getThisNode relies on this to find the node again.
	 */
	@Column(length = 100, nullable = false, unique = true)
	private String name;

	/**
	 * The node named by the system property, stored on first use; null when no node is named.
	 */
	public static ClusterNode getThisNode() {
		final String name = System.getProperty(NODE_PROPERTY);
		// An empty property counts as unset.
		if (name == null || name.isEmpty()) {
			return null;
		}
		ClusterNode node = DB.find(ClusterNode.class).where().eq("name", name).findOne();
		// On the first start under this name the row is created here, and it is reused from then
		// on.
		if (node == null) {
			node = new ClusterNode();
			node.name = name;
			DB.save(node);
		}
		return node;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
