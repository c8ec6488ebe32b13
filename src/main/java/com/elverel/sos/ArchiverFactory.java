/*
 * Holds one store folder and gives out a new Archiver bound to it on every getArchiver call.
 */
package com.elverel.sos;

import java.nio.file.Path;

/***
 * Builds the {@link Archiver}s of one store folder.
 */
public class ArchiverFactory implements IArchiverFactory {
    private final Path m_store;

    /***
     * @param store - the store folder.
     */
    public ArchiverFactory(Path store) {
        m_store = store;
    }

    @Override
    public IArchiver getArchiver() {
        return new Archiver(m_store);
    }
}
