package de.garvovio.ebics.schema;

/**
 * A namespace declaration; sorts by prefix, the default namespace first (as C14N writes them).
 */
class NamespaceDecl implements Comparable<NamespaceDecl> {
    final String prefix;
    final String uri;

    NamespaceDecl(String prefix, String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }

    @Override
    public int compareTo(NamespaceDecl o) {
        // Plain String order. The prefix must not be null in either declaration.
        return prefix.compareTo(o.prefix);
    }
}
