/*
 * Builds store and archive folders under a temporary folder, runs archive or restore through the
 * factory, and checks counts, failure lists and file contents. path resolves names against the
 * temporary root, and write creates parent folders first, so tests can lay out nested type/object
 * files in one call.
 */
package com.elverel.sos;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiverTest {
    @Rule
    public TemporaryFolder m_temp = new TemporaryFolder();

    private Path path(String name) {
        return m_temp.getRoot().toPath().resolve(name);
    }

    private void write(String name, String text) throws Exception {
        Files.createDirectories(path(name).getParent());
        Files.write(path(name), text.getBytes());
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(path(name)));
    }

    private IArchiver archiver() {
        return new ArchiverFactory(path("store")).getArchiver();
    }

    @Test
    public void archivesObjectsOfEachType() throws Exception {
        write("store/doc/1", "a");
        write("store/img/2", "b");
        // A stale archive copy proves that archiving overwrites it with the store's "b".
        write("arch/img/2", "older copy");
        ArchiveResult result = archiver().archive(m_temp.getRoot() + "/arch", null);
        assertEquals(2, result.getNumArchivedObjects());
        assertEquals("b", read("arch/img/2"));
    }

    @Test
    public void countsFailedTypesAndIds() throws Exception {
        write("store/doc/1", "a");
        // A plain file where a type folder belongs cannot be listed, so "plain" becomes a failed
        // type.
        write("store/plain", "not a type folder");
        // A file named doc in the archive stops the doc folder from being made, so doc/1 fails:
        // one id plus one type gives 2 errors.
        write("arch/doc", "blocks the copy");
        ArchiveResult result = archiver().archive(path("arch"), new ArchiverOptions());
        assertEquals(Collections.singleton("plain"), result.getFailedFilterForTypes());
        assertEquals(Arrays.asList("doc/1"), result.getFailedIdsWithType());
        assertEquals(2, result.getNumErrors());
    }

    @Test
    public void anotherHostsSyncRefusesUnlessForced() throws Exception {
        write("store/doc/1", "a");
        write("store/other.sync", "");
        try {
            // The .sync entry belongs to "other", not "me", so archive throws before creating the
            // archive folder.
            archiver().archive(m_temp.getRoot() + "/arch", "me");
            fail();
        } catch (IllegalStateException e) {
            assertFalse(Files.exists(path("arch")));
        }
        // Forcing "other" allows the archive and drops the .sync entry, leaving doc/1 as the only
        // object copied.
        ArchiveResult forced = archiver().archive(m_temp.getRoot() + "/arch", "other");
        assertEquals(1, forced.getNumArchivedObjects());
        assertEquals(0, forced.getNumErrors());
    }

    @Test
    public void restoresAndKeepsTheStoresDuplicates() throws Exception {
        write("arch/doc/1", "archived");
        write("arch/doc/2", "b");
        // The store already holds doc/1, so restore must keep "own" and report doc/1 as a
        // duplicate.
        write("store/doc/1", "own");
        RestoreResult result = archiver().restore(m_temp.getRoot() + "/arch");
        assertEquals(1, result.getNumRestoredObjects());
        assertEquals(Arrays.asList("doc/1"), result.getDuplicatesWithType());
        assertEquals(1, result.getNumDuplicates());
        assertEquals("b", read("store/doc/2"));
        assertEquals("own", read("store/doc/1"));
    }
}
