/*
 * Holds the proxy host, port, user and password, stored as four ApplicationInfo rows keyed by
 * PROXY_HOST, PROXY_PORT, PROXY_USER and PROXY_PASSWORD, and installs them as the JVM-wide
 * ProxySelector and Authenticator. updateData reloads the rows into the static PROXY instance,
 * writing a blank set first when none exist. setupProxy calls it and then installs handlers that
 * read PROXY on each request, so a later updateData takes effect without reinstalling them. save
 * writes only the database; the handlers see new values after updateData replaces PROXY.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Transaction;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProxyServer {

    private static final Logger LOGGER = Logger.getLogger(ProxyServer.class.getName());

    /**
     * Current settings shared by the installed handlers; null until the first updateData, then
     * replaced by a new instance on each reload.
     */
    private static ProxyServer PROXY = null;

    /**
     * The four setting names, used as the IN list both when loading and when deleting old rows.
     */
    private static final ArrayList<String> keyNames = new ArrayList<>();

    private String proxyHost;
    private Integer proxyPort;
    private String proxyUser;
    private String proxyPassword;

    static {
        keyNames.add(ApplicationInfo.PropKey.PROXY_HOST.name());
        keyNames.add(ApplicationInfo.PropKey.PROXY_PORT.name());
        keyNames.add(ApplicationInfo.PropKey.PROXY_USER.name());
        keyNames.add(ApplicationInfo.PropKey.PROXY_PASSWORD.name());
    }

    public static void updateData() {
        List<ApplicationInfo> settings = DB.find(ApplicationInfo.class).where().in("propName", keyNames).findList();
        // With no rows stored, a blank instance is saved, so host, user and password rows hold
        // null and the port row holds an empty string.
        if (settings.isEmpty()) {
            PROXY = new ProxyServer();
            PROXY.save();
        } else {
            // A fresh instance each time means a key absent from the table leaves its field null
            // instead of keeping an earlier value.
            PROXY = new ProxyServer();
            for (ApplicationInfo i : settings) {
                // The query only returns names taken from PropKey, so valueOf finds a match for
                // each row.
                ApplicationInfo.PropKey k = ApplicationInfo.PropKey.valueOf(i.getPropName());
                switch (k) {
                case PROXY_HOST:
                    PROXY.setProxyHost(i.getPropValue());
                    break;
                case PROXY_PORT:
                    // An empty or null port, as save writes for a missing port, leaves proxyPort
                    // null; a non-numeric value throws NumberFormatException.
                    if (i.getPropValue() != null && i.getPropValue().length() > 0) {
                        PROXY.setProxyPort(Integer.valueOf(i.getPropValue()));
                    }
                    break;
                case PROXY_USER:
                    PROXY.setProxyUser(i.getPropValue());
                    break;
                case PROXY_PASSWORD:
                    PROXY.setProxyPassword(i.getPropValue());
                    break;
                }
            }
        }
    }

    public static void setupProxy() {
        updateData();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                List<Proxy> PROXIES = new ArrayList<>();
                // A null or empty host sends every URI on a direct connection.
                if (PROXY.getProxyHost() == null || PROXY.getProxyHost().length() == 0) {
                    LOGGER.log(Level.FINE, "No proxy configured");
                    PROXIES.add(Proxy.NO_PROXY);
                    return PROXIES;
                }
                // Used when only a host is set: host set and port row empty gives host:8080.
                int port = 8080;
                if (PROXY.getProxyPort() != null) {
                    port = PROXY.getProxyPort();
                }
                LOGGER.log(Level.FINE, "Proxy selected for uri {0}", uri);
                // Every URI, whatever its scheme, goes through one HTTP proxy.
                PROXIES.add(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(PROXY.getProxyHost(), port)));
                return PROXIES;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                LOGGER.log(Level.WARNING, "Proxy '" + PROXY.getProxyHost() + ":" + PROXY.getProxyPort() + "' failed for URL " + uri, ioe);
            }
        });
        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // The stored credentials belong to the proxy; other servers asking get none.
                if (getRequestorType() != RequestorType.PROXY) {
                    return null;
                }
                // A null password is passed on as an empty char array.
                char[] pwd = new char[0];
                if (PROXY.getProxyPassword() != null) {
                    pwd = PROXY.getProxyPassword().toCharArray();
                }
                return new PasswordAuthentication(PROXY.getProxyUser(), pwd);
            }
        });
    }

    /**
     * First call runs setupProxy, which also installs the global handlers; later calls return the
     * cached instance without reading the database.
     */
    public static ProxyServer getProxyServer() {
        if (PROXY == null) {
            setupProxy();
        }
        return PROXY;
    }

    /**
     * @return the proxyHost
     */
    public String getProxyHost() {
        return proxyHost;
    }

    /**
     * @param proxyHost the proxyHost to set
     */
    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    /**
     * @return the proxyPort
     */
    public Integer getProxyPort() {
        return proxyPort;
    }

    /**
     * @param proxyPort the proxyPort to set
     */
    public void setProxyPort(Integer proxyPort) {
        this.proxyPort = proxyPort;
    }

    /**
     * @return the proxyUser
     */
    public String getProxyUser() {
        return proxyUser;
    }

    /**
     * @param proxyUser the proxyUser to set
     */
    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    /**
     * @return the proxyPassword
     */
    public String getProxyPassword() {
        return proxyPassword;
    }

    /**
     * @param proxyPassword the proxyPassword to set
     */
    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public void save() {
        ArrayList<ApplicationInfo> settings = new ArrayList<>();
        settings.add(ApplicationInfo.createInstance(ApplicationInfo.PropKey.PROXY_HOST, getProxyHost()));
        // A null port is stored as an empty string, which updateData reads back as null.
        String port = "";
        if (getProxyPort() != null) {
            port = String.valueOf(getProxyPort());
        }
        settings.add(ApplicationInfo.createInstance(ApplicationInfo.PropKey.PROXY_PORT, port));
        settings.add(ApplicationInfo.createInstance(ApplicationInfo.PropKey.PROXY_USER, getProxyUser()));
        settings.add(ApplicationInfo.createInstance(ApplicationInfo.PropKey.PROXY_PASSWORD, getProxyPassword()));

        // Old rows are deleted and new ones inserted in one transaction; if either step throws,
        // try-with-resources closes it uncommitted and the old rows stay.
        try (Transaction t = DB.beginTransaction()) {
            List<ApplicationInfo> existing = DB.find(ApplicationInfo.class).where().in("propName", keyNames).findList();
            if (!existing.isEmpty()) {
                DB.deleteAll(existing);
            }
            DB.saveAll(settings);
            t.commit();
        }
    }
}
