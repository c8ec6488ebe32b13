package com.elverel.sos;

import java.nio.file.Path;

/***
 * The interface for Archiver.
 *
 * Instances are obtained from an {@link IArchiverFactory}.
 */
public interface IArchiver {
    /***
     * Archives content to the specified archive location.
     * @param archiveLocation - the path to the archive location
     * @param forceSyncHost - the host whose sync is bypassed, or null
     * @return the archive result
     */
    public ArchiveResult archive(String archiveLocation, String forceSyncHost);

    /**
     * Restores the archived content.
     * 
     * @param archiveLocation - the path to the archive location
     * @return the restore result
     */
    public RestoreResult restore(String archiveLocation);
    
    /**
     * Path-based counterpart of archive(String, String); the force-sync host travels inside the
     * options object instead of as a separate argument.
     */
    public ArchiveResult archive(Path archiveLocation, ArchiverOptions archiveOptions);
    /**
     * Path-based counterpart of restore(String).
     */
    public RestoreResult restore(Path archiveLocation);
}
