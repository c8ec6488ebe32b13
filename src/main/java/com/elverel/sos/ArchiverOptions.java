package com.elverel.sos;

/***
 * The archiver options.
 */
public final class ArchiverOptions {
    private final String m_forceSyncHost;

    /***
     * @param forceSyncHost - the host whose sync is bypassed, or null if no
     *            sync is bypassed.
     */
    public ArchiverOptions(String forceSyncHost) {
        m_forceSyncHost = forceSyncHost;
    }

    /**
     * Same as passing null: no host's sync is bypassed.
     */
    public ArchiverOptions() {
        m_forceSyncHost = null;
    }

    /***
     * @return the host whose sync is bypassed, or null.
     */
    public String getForceSyncHost() {
        return m_forceSyncHost;
    }

    @Override
    public String toString() {
        // A null host prints as 'null' inside the quotes.
        return "ArchiverOptions{" + "m_forceSyncHost='" + m_forceSyncHost
                + '\'' + '}';
    }
}
