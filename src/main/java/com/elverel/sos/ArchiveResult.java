package com.elverel.sos;

import java.util.List;
import java.util.Set;

/***
 * Represents the result after archiving.
 */
public class ArchiveResult {
    private final int m_numErrors;
    private final int m_numArchivedObjects;
    private final List<String> m_failedIdsWithType;
    private final Set<String> m_failedFilterForTypes;

    /**
     * Argument order differs from field order: failed ids, archived count, error count, failed
     * filter types. Collections are kept by reference without copying or null checks, so getters
     * return the caller's own instances.
     */
    public ArchiveResult(List<String> failedIdsWithType, int numArchivedFiles,
            int numErrors, Set<String> failedFilterForTypes) {
        m_numArchivedObjects = numArchivedFiles;
        m_numErrors = numErrors;
        m_failedIdsWithType = failedIdsWithType;
        m_failedFilterForTypes = failedFilterForTypes;
    }

    /***
     * @return the number of failures.
     */
    public int getNumErrors() {
        return m_numErrors;
    }

    /***
     * @return the number of objects archived.
     */
    public int getNumArchivedObjects() {
        return m_numArchivedObjects;
    }

    /***
     * @return the failed ids with their type.
     */
    public List<String> getFailedIdsWithType() {
        return m_failedIdsWithType;
    }

    /***
     * @return the types whose filter failed.
     */
    public Set<String> getFailedFilterForTypes() {
        return m_failedFilterForTypes;
    }
}
