package com.elverel.sos;

import java.util.List;

/***
 * Represents the result after restoring.
 */
public class RestoreResult {
    private final int m_numRestoredObjects;
    private final int m_numDuplicates;
    private final List<String> m_duplicatesWithType;

    /**
     * The duplicate list is kept by reference without copying or a null check, so
     * getDuplicatesWithType returns the caller's own instance.
     */
    public RestoreResult(List<String> duplicates, int numRestoredObjects, int numDuplicates) {
        m_numRestoredObjects = numRestoredObjects;
        m_duplicatesWithType = duplicates;
        m_numDuplicates = numDuplicates;
    }

    /***
     * @return the number of objects that were restored.
     */
    public int getNumRestoredObjects() {
        return m_numRestoredObjects;
    }

    /***
     * @return the number of duplicates.
     */
    public int getNumDuplicates() {
        return m_numDuplicates;
    }
    
    /***
     * @return the ids of the duplicates with their type.
     */
    public List<String> getDuplicatesWithType() {
        return m_duplicatesWithType;
    }
}
