package com.elverel.sos;

/***
 * Simple interface for building {@link IArchiver}s.
 */
public interface IArchiverFactory {
  /**
   * Construct an archiver.
   * 
   * @return archiver an instance of IArchiver.
   */
  IArchiver getArchiver();
}
